/*
 * Follows taps from one screen into the next: dashboard to member activation, login to sign-up, a
 * product row to its detail and quantity counter, and the recharge screen to its shopping list.
 * Each test starts a screen, taps a view, takes the activity or intent that the tap produced and
 * checks what the new screen shows. The banner test instead finds the home fragment's paging step
 * in the main looper's queue and runs it by hand.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.LoginScreen;
import com.app.okflip.Activity.MainActivity;
import com.app.okflip.Activity.ProductDetailActivity;
import com.app.okflip.Activity.RegisterUsers;
import com.app.okflip.Recharge.Ecommerce.MainsActivity;
import com.app.okflip.Recharge.Recharge.RechargeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public class JoinedScreensTest extends AppCase {

    @Test
    public void memberActivationShowsTheLoggedInMembersName() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        click(dashboard, R.id.MemberActivation);
        assertEquals("Ravi Kumar", text(next(dashboard), R.id.memberName));
    }

    @Test
    public void signUpButtonOpensRegistration() {
        LoginScreen login = start(LoginScreen.class);
        click(login, R.id.SignUpBtn);
        nextIntent(login, RegisterUsers.class);
    }

    @Test
    public void tappingAProductOpensItsDetail() {
        MainActivity main = start(MainActivity.class);
        RecyclerView products = rows(main, R.id.RecycleProduct);
        // Index 1 is the second row, and the detail screen checked below must show that row's
        // product.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProductDetailActivity detail = (ProductDetailActivity) start(ProductDetailActivity.class,
                nextIntent(main, ProductDetailActivity.class));
        assertEquals("Neem Face Wash 100ml", text(detail, R.id.ProductName));
        assertEquals("169.00", text(detail, R.id.ProductPrice));
        assertEquals("199.00", text(detail, R.id.ProductMrp));
        assertEquals("Gentle neem and tulsi face wash.", text(detail, R.id.description));
        // Two adds and one remove give 1, and the next remove reaches 0. At 0 the remove button
        // must be disabled, so the count cannot go negative.
        click(detail, R.id.add);
        click(detail, R.id.add);
        click(detail, R.id.remove);
        assertEquals("1", text(detail, R.id.number));
        click(detail, R.id.remove);
        assertEquals("0", text(detail, R.id.number));
        assertFalse(detail.findViewById(R.id.remove).isEnabled());
    }

    @Test
    public void homeBannerReachesItsLastPageBeforeWrapping() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        Object home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's timer posts its page step to the main thread; take that step and run it.
        Runnable step = null;
        // Polls up to 800 rounds of 10 ms, about eight seconds. Each round walks the queue from
        // its head along each message's next link and keeps only a callback whose class name
        // contains HomeFragment and whose this$0 field is this fragment. If none shows up, step
        // stays null and the first run() fails with a NullPointerException.
        for (int i = 0; i < 800 && step == null; i++) {
            Thread.sleep(10);
            Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
            for (; m != null && step == null; m = ReflectionHelpers.getField(m, "next")) {
                if (m.getCallback() != null && m.getCallback().getClass().getName().contains("HomeFragment")
                        && ReflectionHelpers.getField(m.getCallback(), "this$0") == home) {
                    step = m.getCallback();
                }
            }
        }
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            step.run();
            pages.add(pager.getCurrentItem());
        }
        // Wherever the timer had got to, eight steps pass the last banner (6) and wrap to 0.
        assertTrue(pages.toString(), pages.contains(6));
        // Pages 0 to 6 make seven pages, so eight steps reach 6 within the first seven entries and
        // indexOf(6) + 1 stays inside the list. Starting from page 5, for example, the list reads
        // 6, 0, 1, 2, 3, 4, 5, 6, and the entry after the first 6 is 0.
        assertEquals(0, (int) pages.get(pages.indexOf(6) + 1));
    }

    @Test
    public void ecommerceFragmentShowsItsProductList() {
        RechargeActivity recharge = start(RechargeActivity.class);
        click(recharge, R.id.Ecommerce);
        Activity mains = start(MainsActivity.class, nextIntent(recharge, MainsActivity.class));
        assertEquals(5, rows(mains, R.id.RecycleProduct).getAdapter().getItemCount());
    }
}
