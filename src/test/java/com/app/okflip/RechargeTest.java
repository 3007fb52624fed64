/*
 * Tests the recharge area: the recharge home with its banner, grids and contacts permission
 * request, DTH and mobile recharges with their checks and balance change, and the end of the
 * banner timer when the screen is destroyed. Contacts is a content provider that answers every
 * query with the same fixed rows, and the mobile recharge test registers it so the contact list
 * reads from it. Tiles are tapped through tile, which reads the started intent from the
 * application and checks its new-task flag. Recharges go through rechargeWith, which types an
 * amount, taps recharge and waits for the given toast.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.okflip.Activity.MainActivity;
import com.app.okflip.Recharge.Recharge.DTHActivity;
import com.app.okflip.Recharge.Recharge.MobileRechargeActivity;
import com.app.okflip.Recharge.Recharge.RechargeActivity;
import com.app.okflip.Recharge.Recharge.ToContactActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class RechargeTest extends AppCase {
    /** The device's contact store: two contacts, as ContactsContract.Data rows. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Builds the cursor with the caller's projection as its columns and ignores the uri,
            // selection and sort order. MatrixCursor.addRow rejects a row whose length differs
            // from the column count, so the projection must have exactly four columns, filled in
            // row order with an id, a name, a mime type and a value.
            MatrixCursor c = new MatrixCursor(p);
            String phone = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            // Three rows describe two contacts: contact 1 has a phone row and an email row,
            // contact 2 only a phone row. The list screen is expected to merge them into two
            // entries.
            c.addRow(new Object[]{1L, "Asha", phone, "9876543210"});
            c.addRow(new Object[]{1L, "Asha", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "asha@mail.in"});
            c.addRow(new Object[]{2L, "Vikram", phone, "9123456780"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static RechargeActivity recharge() {
        return start(RechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
    }

    /** Taps the tile of the transfer grid and returns the intent it starts from the application context. */
    private static Intent tile(RechargeActivity screen, int position, String name) {
        RecyclerView grid = rows(screen, R.id.recycleTransfer);
        assertEquals(name, cell(grid, position, R.id.nameHome));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The activity is read from the application's shadow, not the screen's, because the tile
        // starts it from the application context. Android requires FLAG_ACTIVITY_NEW_TASK for such
        // a start, which the next line checks.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    private static void rechargeWith(Activity screen, String amount, String answer) {
        type(screen, R.id.Amount, amount);
        click(screen, R.id.RechargeSuccess);
        waitForToast(answer);
    }

    @Test
    public void rechargeHomeShowsBannerGridsAsksForContactsAndOpensDth() {
        MainActivity main = start(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_recharge, 0);
        Activity screen = next(main);
        assertTrue(screen instanceof RechargeActivity);
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.ViewPagerHome)).getAdapter().getCount());
        ViewGroup dots = screen.findViewById(R.id.dots_indicate);
        // Waits until the dots container has a first child holding two views, matching the two
        // banner pages counted above.
        waitFor(() -> dots.getChildCount() > 0 && ((ViewGroup) dots.getChildAt(0)).getChildCount() == 2);
        assertEquals(8, rows(screen, R.id.recyclePayment).getAdapter().getItemCount());
        assertEquals(9, rows(screen, R.id.recycleTransfer).getAdapter().getItemCount());
        // Opening the screen is expected to request READ_CONTACTS with request code 1 without any
        // tap.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        Intent dth = tile((RechargeActivity) screen, 1, "DTH");
        assertEquals(DTHActivity.class.getName(), dth.getComponent().getClassName());
    }

    @Test
    public void dthRechargeChecksItsFieldsAndMovesTheBalance() {
        login("OK100001", "ravi@123");
        // The login just before supplies the member whose balance the recharge draws on.
        DTHActivity dth = start(DTHActivity.class);
        Spinner operators = dth.findViewById(R.id.OperaterSpinner);
        waitFor(() -> operators.getAdapter() != null && operators.getAdapter().getCount() == 4);
        assertEquals("Tata Play", operators.getSelectedItem());
        // Fields are checked in order: amount, then DTH number, then balance. 25001 is refused
        // against 25000.00, and 499 succeeds, leaving 25000.00 − 499 = 24501.00.
        click(dth, R.id.RechargeSuccess);
        waitForToast("Please Enter Amount");
        rechargeWith(dth, "499", "Please Enter DTH Number");
        type(dth, R.id.DthNo, "1234567890");
        rechargeWith(dth, "25001", "Insufficient Balance");
        rechargeWith(dth, "499", "Recharge Successful: Tata Play 1234567890 for 499.00");
        // Logging in again opens a fresh dashboard that reloads the balance the recharge lowered.
        Activity dashboard = login("OK100001", "ravi@123");
        waitFor(() -> text(dashboard, R.id.DashBalance).equals("24501.00"));
    }

    @Test
    public void dthStopsWaitingAndSaysWhenTheServerFails() throws Exception {
        login("OK100001", "ravi@123");
        DTHActivity dth = start(DTHActivity.class);
        Spinner operators = dth.findViewById(R.id.OperaterSpinner);
        waitFor(() -> operators.getAdapter() != null && operators.getAdapter().getCount() == 4);
        serverFails();
        type(dth, R.id.DthNo, "1234567890");
        rechargeWith(dth, "499", "Something went wrong. Please try again.");
        stopsWaitingAndSays("Something went wrong. Please try again.");
        // The server is still set to fail, so reopening the screen must report the same message.
        start(DTHActivity.class);
        stopsWaitingAndSays("Something went wrong. Please try again.");
    }

    @Test
    public void rechargeHomeBannerTimerEndsWithTheScreen() throws Exception {
        // setup drives the activity through create, start and resume, and destroy ends it, so the
        // timer is checked on the same instance before and after.
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class).setup();
        assertFalse(timerCancelled(screen.get()));
        screen.destroy();
        assertTrue(timerCancelled(screen.get()));
    }

    @Test
    public void mobileRechargeTileListsContactsAndRechargesTheTappedNumber() {
        // Registering Contacts under ContactsContract.AUTHORITY makes the contact list's queries
        // return its fixed rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        login("OK100001", "ravi@123");
        Intent intent = tile(recharge(), 0, "mobile recharge");
        assertEquals(ToContactActivity.class.getName(), intent.getComponent().getClassName());
        ToContactActivity contacts = start(ToContactActivity.class, intent);
        RecyclerView list = rows(contacts, R.id.RecycleContact);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Asha", cell(list, 0, R.id.tvName));
        assertEquals("asha@mail.in", cell(list, 0, R.id.tvEmail));
        assertEquals("9123456780", cell(list, 1, R.id.tvPhone));
        // Tapping the second contact opens mobile recharge with that contact's phone number filled
        // in.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity mobile = next(contacts);
        assertTrue(mobile instanceof MobileRechargeActivity);
        assertEquals("9123456780", text(mobile, R.id.MobileNo));
        Spinner operators = mobile.findViewById(R.id.OperaterSpinner);
        waitFor(() -> operators.getAdapter() != null && operators.getAdapter().getCount() == 4);
        rechargeWith(mobile, "199", "Recharge Successful: Airtel 9123456780 for 199.00");
    }
}
