/*
 * Checks the main screen: the drawer header, the home banner and product grid, the bottom tabs and
 * their icons, the drawer items and the double back press. Helpers let tests read which fragment
 * sits in the container, trigger a drawer item and read which drawable resource an image view was
 * built from. The shown helper idles the main looper first, so fragment changes from a tap or menu
 * action are committed before the container is read.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.okflip.Activity.Legal;
import com.app.okflip.Activity.MainActivity;
import com.app.okflip.Activity.YouTubeVideo;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Fragment.AboutFragment;
import com.app.okflip.Fragment.CartFragment;
import com.app.okflip.Fragment.ContactFragment;
import com.app.okflip.Fragment.HomeFragment;
import com.app.okflip.Recharge.Recharge.RechargeActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppCase {
    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Performs the menu item's action straight from the navigation view's menu, without opening
     * the drawer first.
     */
    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
    }

    static int icon(Activity a, int id) {
        // Uses the drawable's shadow to get the resource id it was created from, so icons are
        // compared by resource rather than by pixels.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsTheMemberTheBannerAndTheProducts() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setStringValue("memberName", "Ravi Kumar");
        prefs.setStringValue("memberID", "OK100001");
        // The package's launch intent must name MainActivity. The screen is then started with that
        // same intent, so the test covers the screen the launcher opens.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, launch);
        assertNotNull(main.getSupportActionBar());
        View header = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
        assertEquals("Ravi Kumar", ((TextView) header.findViewById(R.id.headname)).getText().toString());
        assertEquals("OK100001", ((TextView) header.findViewById(R.id.headid)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Jumps to page 3 without a smooth scroll, so the page is set at once and gives a known
        // value to watch change.
        pager.setCurrentItem(3, false);
        waitFor(() -> pager.getCurrentItem() != 3); // the banner's timer moves the pager
        assertTrue(shown(main) instanceof HomeFragment);
        RecyclerView grid = rows(main, R.id.RecycleProduct);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Aloe Vera Juice 1L", cell(grid, 0, R.id.nameTxt));
    }

    @Test
    public void homeStopsWaitingAndSaysWhenTheProductsCannotBeHad() throws Exception {
        serverFails();
        start(MainActivity.class);
        stopsWaitingAndSays("Something went wrong. Please try again.");
        serverUnreachable();
        start(MainActivity.class);
        stopsWaitingAndSays("Please check your Internet Connection.");
    }

    @Test
    public void homeBannerTimerEndsWithItsView() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Keeps the home fragment itself so its timer can still be checked after another tab
        // replaces it in the container.
        Fragment home = shown(main);
        assertFalse(timerCancelled(home));
        click(main, R.id.cartMenu);
        shown(main);
        assertTrue(timerCancelled(home));
    }

    @Test
    public void tabsSwapIconsAndDrawerItemsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.cartMenu);
        assertTrue(shown(main) instanceof CartFragment);
        // Each tab swap changes both icons: the selected tab gets its highlighted drawable and the
        // other goes back to its plain one.
        assertEquals(R.drawable.ic_homeicon, icon(main, R.id.homeMenu));
        assertEquals(R.drawable.ic_carticonblack, icon(main, R.id.cartMenu));
        click(main, R.id.homeMenu);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(R.drawable.ic_icon_homeyellow, icon(main, R.id.homeMenu));
        assertEquals(R.drawable.ic_carticon, icon(main, R.id.cartMenu));
        drawer(main, R.id.nav_contact);
        assertTrue(shown(main) instanceof ContactFragment);
        drawer(main, R.id.nav_about);
        assertTrue(shown(main) instanceof AboutFragment);
        // Recharge, media and legal open activities rather than fragments, so they are checked
        // through the started intent or the next activity.
        drawer(main, R.id.nav_recharge);
        nextIntent(main, RechargeActivity.class);
        drawer(main, R.id.nav_media);
        assertTrue(next(main) instanceof YouTubeVideo);
        drawer(main, R.id.nav_legal);
        assertTrue(next(main) instanceof Legal);
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = start(MainActivity.class);
        // The first press only shows the exit prompt. The wait searches the whole window for the
        // prompt's text, and the screen must still be running afterwards.
        main.onBackPressed();
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, "Double Click To Exit", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertFalse(main.isFinishing());
        // Advancing the clock 2100 ms, past the two-second window, makes the next press count as a
        // first press again, so it does not finish. The press right after falls inside the new
        // window and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
