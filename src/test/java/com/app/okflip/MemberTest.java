/*
 * Exercises the member screens reached from the dashboard: package activation, profile, joining a
 * new member and withdrawal, each through its refusals and the balance it changes. Tests log in
 * with a seeded member and open a screen by tapping a dashboard view or a menu entry. They wait
 * for spinners and fields to load before typing. Results are read from toasts and, for balance
 * moves, from a fresh dashboard started from the intent the screen fires.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.AppPrefrence.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends AppCase {
    /**
     * The wait ends only at exactly count items, so an adapter that is still empty or holds a
     * partial list keeps the test waiting.
     */
    static Spinner spinner(Activity a, int id, int count) {
        Spinner s = a.findViewById(id);
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() == count);
        return s;
    }

    static String item(Spinner s, int position) {
        return s.getAdapter().getItem(position).toString();
    }

    static DashBoardActivity dashboard(Activity from) {
        // Starts the dashboard from the intent the given screen fired and waits until its balance
        // text is non-empty, so the caller reads a loaded balance.
        DashBoardActivity d = start(DashBoardActivity.class, nextIntent(from, DashBoardActivity.class));
        waitFor(() -> !text(d, R.id.DashBalance).isEmpty());
        return d;
    }

    @Test
    public void activationChargesTheBalanceOnce() {
        DashBoardActivity home = login("OK100001", "ravi@123");
        click(home, R.id.MemberActivation);
        Activity screen = next(home);
        // The activation screen shows the balance it loads, so the test waits for 25000.00 before
        // searching.
        waitFor(() -> text(screen, R.id.BalanceEd).equals("25000.00"));
        assertEquals("Silver", item(spinner(screen, R.id.PackageSpinner, 3), 0));
        assertEquals("Neem Face Wash 100ml", item(spinner(screen, R.id.ProductSpinner, 4), 1));
        click(screen, R.id.Search);
        // Searching with the member ID field empty is refused first.
        waitForToast("Please Enter Member ID");
        type(screen, R.id.memberID, "OK100005");
        click(screen, R.id.Search);
        waitForToast("Member OK100005 activated with package Silver");
        // Activating OK100005 with the first package takes 1000 from the balance, from 25000.00
        // down to 24000.00.
        assertEquals("24000.00", text(dashboard(screen), R.id.DashBalance));
        // The same ID is still typed, so this repeat search hits a member already activated and
        // must not charge again.
        click(screen, R.id.Search);
        waitForToast("Member Already Active");
    }

    @Test
    public void profileLoadsFollowsTheStateAndStoresTheUpdate() {
        DashBoardActivity home = login("OK100001", "ravi@123");
        Activity profile = openMenu(home, "My Profile");
        waitFor(() -> text(profile, R.id.mNameP).equals("Ravi Kumar"));
        assertEquals("OK100001", text(profile, R.id.memberIDP));
        assertEquals("SBIN0000456", text(profile, R.id.IFSCP));
        assertEquals("HDFC Bank", item(spinner(profile, R.id.SpinnerBank, 3), 1));
        Spinner state = spinner(profile, R.id.SpinnerState, 3);
        Spinner city = spinner(profile, R.id.SpinnerDistrict, 2);
        assertEquals("Mumbai", item(city, 0));
        // Picking the state at index 2 reloads the city spinner, and its first two entries change
        // to that state's cities.
        state.setSelection(2);
        waitFor(() -> item(city, 0).equals("Bengaluru"));
        assertEquals("Mysuru", item(city, 1));
        type(profile, R.id.mNameP, "Ravi K Kumar");
        type(profile, R.id.BranchP, "Powai");
        click(profile, R.id.Submit);
        waitForToast("Profile Updated Successfully");
        // Reopening the profile reloads it, so the new name, branch, state and city must come back
        // as stored.
        Activity again = openMenu(home, "My Profile");
        waitFor(() -> text(again, R.id.mNameP).equals("Ravi K Kumar"));
        assertEquals("Powai", text(again, R.id.BranchP));
        waitFor(() -> "Bengaluru".equals(spinner(again, R.id.SpinnerDistrict, 2).getSelectedItem()));
        assertEquals("Karnataka", spinner(again, R.id.SpinnerState, 3).getSelectedItem());
    }

    @Test
    public void memberScreensStopWaitingAndSayWhenTheServerFailsOrCannotBeReached() throws Exception {
        DashBoardActivity home = login("OK100001", "ravi@123");
        Activity profile = openMenu(home, "My Profile");
        spinner(profile, R.id.SpinnerDistrict, 2);
        waitFor(() -> text(profile, R.id.mNameP).equals("Ravi Kumar"));
        click(home, R.id.MemberActivation);
        Activity activation = next(home);
        waitFor(() -> !text(activation, R.id.BalanceEd).isEmpty());
        type(activation, R.id.memberID, "OK100005");
        Activity join = openMenu(home, "Join Now");
        type(join, R.id.Name, "Kiran Rao");
        type(join, R.id.MobileNo, "9876500007");
        type(join, R.id.Password, "kiran@1");
        type(join, R.id.CPassword, "kiran@1");
        click(home, R.id.Withdraw);
        Activity withdraw = next(home);
        type(withdraw, R.id.Withdrawalrequest, "100");
        // Earlier screens showed toasts while loading; clearing them keeps those toasts from
        // matching the failure messages checked below.
        ShadowToast.reset();
        // The false pass sets a failing server and the true pass an unreachable one. Each pass
        // submits all four forms, with activation using its Search button, then opens three menu
        // screens and the activation screen again.
        for (boolean down : new boolean[]{false, true}) {
            String says = down ? "Please check your Internet Connection." : "Something went wrong. Please try again.";
            if (down) {
                serverUnreachable();
            } else {
                serverFails();
            }
            for (Activity form : new Activity[]{profile, activation, join, withdraw}) {
                click(form, form == activation ? R.id.Search : R.id.Submit);
                stopsWaitingAndSays(says);
            }
            for (String screen : new String[]{"ID Card", "Sales Level Income", "My Profile"}) {
                openMenu(home, screen);
                stopsWaitingAndSays(says, screen.equals("My Profile") ? 3 : 1);
            }
            click(home, R.id.MemberActivation);
            next(home);
            stopsWaitingAndSays(says, 3);
        }
    }

    @Test
    public void profileShowsAndKeepsTheMembersBankAndDistrict() {
        DashBoardActivity home = login("OK100006", "neha@123");
        // Two rounds check that saving the profile unchanged keeps the stored bank and district,
        // so the second round reloads what the first round saved.
        for (int round = 0; round < 2; round++) {
            Activity profile = openMenu(home, "My Profile");
            waitFor(() -> text(profile, R.id.mNameP).equals("Neha Gupta"));
            waitFor(() -> "HDFC Bank".equals(spinner(profile, R.id.SpinnerBank, 3).getSelectedItem()));
            waitFor(() -> "Mysuru".equals(spinner(profile, R.id.SpinnerDistrict, 2).getSelectedItem()));
            click(profile, R.id.Submit);
            waitForToast("Profile Updated Successfully");
            // Clears recorded toasts so the second round's wait cannot be met by the first round's
            // message.
            ShadowToast.reset();
        }
    }

    @Test
    public void newRegistrationAddsAMemberUnderTheSponsor() {
        Activity join = openMenu(login("OK100002", "sunita@123"), "Join Now");
        // The join form comes prefilled with the logged-in member's ID as sponsor.
        assertEquals("OK100002", text(join, R.id.sponserID));
        type(join, R.id.Name, "Kiran Rao");
        type(join, R.id.MobileNo, "9876500007");
        type(join, R.id.Email, "kiran@example.com");
        type(join, R.id.Password, "kiran@1");
        type(join, R.id.CPassword, "kiran@1");
        click(join, R.id.Submit);
        waitForToast("Registration successful. Your Member ID is OK100007");
        AppPreferences member = new AppPreferences(login("OK100007", "kiran@1"));
        assertEquals("Kiran Rao", member.getStringValue("memberName"));
        // 2 is the msrNo that LoginTest expects to be stored for OK100002, so the new member is
        // linked to the sponsor by that number.
        assertEquals("2", member.getStringValue("introMsrNo"));
    }

    @Test
    public void balanceMovesAreRefused() {
        DashBoardActivity home = login("OK100006", "neha@123");
        // This member holds 500.00, less than the 1000 an activation took in
        // activationChargesTheBalanceOnce, so a real member ID is refused for balance.
        waitFor(() -> text(home, R.id.DashBalance).equals("500.00"));
        click(home, R.id.MemberActivation);
        Activity activation = next(home);
        spinner(activation, R.id.PackageSpinner, 3);
        spinner(activation, R.id.ProductSpinner, 4);
        waitFor(() -> !text(activation, R.id.BalanceEd).isEmpty());
        // With the balance already short, an unknown ID still yields Invalid Member ID, so the ID
        // is checked before the balance.
        type(activation, R.id.memberID, "OK199999");
        click(activation, R.id.Search);
        waitForToast("Invalid Member ID");
        type(activation, R.id.memberID, "OK100005");
        click(activation, R.id.Search);
        waitForToast("Insufficient Balance");
        click(home, R.id.Withdraw);
        Activity withdraw = next(home);
        // A zero amount is refused as invalid rather than as a balance problem.
        type(withdraw, R.id.Withdrawalrequest, "0");
        click(withdraw, R.id.Submit);
        waitForToast("Invalid Amount");
    }

    @Test
    public void formsRefuseBadInput() {
        DashBoardActivity home = login("OK100002", "sunita@123");
        Activity join = openMenu(home, "Join Now");
        type(join, R.id.Name, "Kiran Rao");
        type(join, R.id.MobileNo, "9876500007");
        type(join, R.id.Password, "kiran@1");
        type(join, R.id.CPassword, "kiran@2");
        click(join, R.id.Submit);
        waitForToast("Password Doesn't match");
        type(join, R.id.CPassword, "kiran@1");
        // The confirmation is corrected first, so this submit fails only on the unknown sponsor.
        type(join, R.id.sponserID, "OK199999");
        click(join, R.id.Submit);
        waitForToast("Invalid Sponsor ID");
        Activity profile = openMenu(home, "My Profile");
        waitFor(() -> text(profile, R.id.mNameP).equals("Sunita Sharma"));
        spinner(profile, R.id.SpinnerBank, 3);
        spinner(profile, R.id.SpinnerDistrict, 2);
        type(profile, R.id.mNameP, "");
        click(profile, R.id.Submit);
        waitForToast("Please Enter Name");
        type(profile, R.id.mNameP, "Sunita S");
        // A nominee age written in words is refused as invalid.
        type(profile, R.id.AgeP, "thirteen");
        click(profile, R.id.Submit);
        waitForToast("Invalid Nominee Age");
    }

    @Test
    public void withdrawLowersTheBalance() {
        DashBoardActivity home = login("OK100001", "ravi@123");
        waitFor(() -> text(home, R.id.DashBalance).equals("25000.00"));
        click(home, R.id.Withdraw);
        Activity screen = next(home);
        assertEquals("25000.00", text(screen, R.id.Balance));
        click(screen, R.id.Submit);
        waitForToast("Please Enter Withdraw Amount");
        // One hundredth over the 25000.00 balance is enough to be refused.
        type(screen, R.id.Withdrawalrequest, "25000.01");
        click(screen, R.id.Submit);
        waitForToast("Insufficient Balance");
        type(screen, R.id.Withdrawalrequest, "5000");
        click(screen, R.id.Submit);
        // 5000 taken from 25000.00 leaves 20000.00, and the refreshed dashboard must show that
        // before the confirming toast is checked.
        assertEquals("20000.00", text(dashboard(screen), R.id.DashBalance));
        waitForToast("Withdrawal request of 5000.00 submitted successfully");
    }
}
