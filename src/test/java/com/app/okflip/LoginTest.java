/*
 * Checks the two login forms, the sign-up form and what a login leaves in AppPreferences. Most
 * login tests type through logIn, which fills the user name and password, taps Login and waits for
 * the expected toast, so each refusal is told apart by its message. Tests check that a refused,
 * failing or unreachable attempt starts no activity and leaves RememberMe false. Sign-up
 * validation is driven through submit, which reports one field error per tap, and filledSignUp
 * gives a form that passes every local check.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.LoginScreen;
import com.app.okflip.Activity.MainActivity;
import com.app.okflip.Activity.RegisterUsers;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Fragment.LoginFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppCase {
    /**
     * Builds a new AppPreferences on the application context for each read.
     */
    static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** Types the user name and password, taps Login, and waits for this toast. */
    static void logIn(Activity screen, String user, String password, String toast) {
        type(screen, R.id.userName, user);
        type(screen, R.id.passWord, password);
        // Login is tapped only after both fields are typed, so the form reads the values just
        // entered.
        click(screen, R.id.LogInBtn);
        waitForToast(toast);
    }

    @Test
    public void rightPasswordStoresTheMemberAndOpensTheDashboard() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        AppPreferences preferences = new AppPreferences(dashboard);
        assertEquals("Ravi Kumar", preferences.getStringValue("memberName"));
        assertEquals("OK100001", preferences.getStringValue("memberID"));
        assertEquals("1", preferences.getStringValue("msrNo"));
        // A successful login is expected to store both password entries as empty strings, not the
        // typed password.
        assertEquals("", preferences.getStringValue("password"));
        assertEquals("", preferences.getStringValue("transactionPassword"));
        // The balance reaches the dashboard after login, so the stored MainBalance is read only
        // once the view shows it.
        waitFor(() -> text(dashboard, R.id.DashBalance).equals("25000.00"));
        assertEquals("25000.00", preferences.getStringValue("MainBalance"));
    }

    @Test
    public void distributorShowsTheLoginFormThatChecksAndLogsIn() {
        MainActivity main = start(MainActivity.class);
        MainActivityTest.drawer(main, R.id.nav_distributor);
        assertTrue(MainActivityTest.shown(main) instanceof LoginFragment);
        // The three refusals come in the order the form checks them: an empty user name first,
        // then an empty password, then a password the server rejects.
        logIn(main, "", "", "Please Enter Username");
        logIn(main, "OK100002", "", "Please Enter Password");
        logIn(main, "OK100002", "wrong", "Invalid User Name or Password");
        assertNull(shadowOf(main).getNextStartedActivity());
        // The user name field still holds OK100002 from the last logIn call, so only the password
        // is retyped.
        type(main, R.id.passWord, "sunita@123");
        click(main, R.id.LogInBtn);
        nextIntent(main, DashBoardActivity.class);
        assertTrue(prefs().getBooleanValue("RememberMe"));
        assertEquals("Sunita Sharma", prefs().getStringValue("memberName"));
        // MemberTest later expects this msrNo, 2, as the introMsrNo of a member this login
        // sponsors.
        assertEquals("2", prefs().getStringValue("msrNo"));
        assertEquals("", prefs().getStringValue("password"));
        assertEquals("", prefs().getStringValue("transactionPassword"));
    }

    @Test
    public void loginScreenRefusesEmptyFieldsAndAWrongPassword() {
        LoginScreen screen = start(LoginScreen.class);
        logIn(screen, "", "", "Please Enter Username");
        logIn(screen, "OK100001", "", "Please Enter Password");
        logIn(screen, "OK100001", "ravi@12", "Invalid User Name or Password");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(prefs().getBooleanValue("RememberMe"));
    }

    @Test
    public void bothLoginFormsStopWaitingAndSayWhenTheServerFailsOrCannotBeReached() throws Exception {
        LoginScreen screen = start(LoginScreen.class);
        MainActivity main = start(MainActivity.class);
        MainActivityTest.drawer(main, R.id.nav_distributor);
        // Runs the same failing and unreachable sequence against both forms. serverFails and
        // serverUnreachable are set again before each attempt, and neither form may start an
        // activity.
        for (Activity form : new Activity[]{screen, main}) {
            serverFails();
            logIn(form, "OK100001", "ravi@123", "Something went wrong. Please try again.");
            stopsWaitingAndSays("Something went wrong. Please try again.");
            serverUnreachable();
            logIn(form, "OK100001", "ravi@123", "Please check your Internet Connection.");
            stopsWaitingAndSays("Please check your Internet Connection.");
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        assertFalse(prefs().getBooleanValue("RememberMe"));
    }

    @Test
    public void rememberedLoginGoesStraightToTheDashboard() {
        // Setting RememberMe before the main screen starts makes the distributor item open the
        // dashboard directly instead of showing the login form.
        prefs().setBooleanValue("RememberMe", true);
        MainActivity main = start(MainActivity.class);
        MainActivityTest.drawer(main, R.id.nav_distributor);
        nextIntent(main, DashBoardActivity.class);
    }

    /**
     * Taps Submit and scans the five fields in a fixed order, returning the first error text found
     * or null when none is set. The error is cleared once read, because otherwise it would stay on
     * the field and be reported again by the next call after that field was fixed.
     */
    static String submit(RegisterUsers form) {
        click(form, R.id.Submit);
        for (int id : new int[]{R.id.sponserID, R.id.NameEd, R.id.MobileEd, R.id.PasswordEd, R.id.ConfirmEd}) {
            CharSequence error = ((EditText) form.findViewById(id)).getError();
            if (error != null) {
                ((EditText) form.findViewById(id)).setError(null);
                return error.toString();
            }
        }
        return null;
    }

    @Test
    public void signUpChecksTheFormAndRegistersAMemberWhoCanLogIn() {
        RegisterUsers form = start(RegisterUsers.class);
        // Each submit reveals one problem at a time, in the order sponsor, name, mobile, password,
        // confirmation. A nine-digit mobile number is refused and the ten-digit one is accepted.
        assertEquals("Invalid Sponser ID", submit(form));
        type(form, R.id.sponserID, "OK999999");
        assertEquals("Invalid Name", submit(form));
        type(form, R.id.NameEd, "Karan Mehta");
        type(form, R.id.MobileEd, "987650006");
        assertEquals("Invalid Mobile Number", submit(form));
        type(form, R.id.MobileEd, "9876500006");
        assertEquals("Invalid Password", submit(form));
        type(form, R.id.PasswordEd, "karan@123");
        type(form, R.id.ConfirmEd, "karan@12");
        assertEquals("Password Not Match", submit(form));
        type(form, R.id.ConfirmEd, "karan@123");
        // With every local check passed, submit returns null and the request goes to the server.
        // The server refuses the unknown sponsor OK999999 with a toast rather than a field error.
        assertNull(submit(form));
        waitForToast("Invalid Sponsor ID");
        type(form, R.id.sponserID, "OK100001");
        // The result of submit is ignored here because success shows only in the toast that
        // carries the new member ID.
        submit(form);
        waitForToast("Registration successful. Your Member ID is OK100007");
        DashBoardActivity dashboard = login("OK100007", "karan@123");
        assertEquals("Karan Mehta", text(dashboard, R.id.DashName));
    }

    /**
     * Returns a sign-up form with all five fields valid, so a Submit tap reaches the server
     * without a field error.
     */
    static RegisterUsers filledSignUp() {
        RegisterUsers form = start(RegisterUsers.class);
        type(form, R.id.sponserID, "OK100001");
        type(form, R.id.NameEd, "Karan Mehta");
        type(form, R.id.MobileEd, "9876500006");
        type(form, R.id.PasswordEd, "karan@123");
        type(form, R.id.ConfirmEd, "karan@123");
        return form;
    }

    @Test
    public void signUpStopsWaitingAndSaysWhenTheServerFailsOrCannotBeReached() throws Exception {
        RegisterUsers form = filledSignUp();
        serverFails();
        click(form, R.id.Submit);
        stopsWaitingAndSays("Something went wrong. Please try again.");
        serverUnreachable();
        click(form, R.id.Submit);
        stopsWaitingAndSays("Please check your Internet Connection.");
    }

    @Test
    public void offlineSignUpWarnsAndSendsNothing() {
        RegisterUsers form = filledSignUp();
        // Keeps the current network info so it can be put back after the offline attempt. A null
        // active network is what the form is expected to treat as offline.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo on = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        click(form, R.id.Submit);
        waitForToast("Please check your Internet Connection.");
        // Restoring the network lets the following login reach the server, and the server's
        // refusal of OK100007 shows that the offline submit registered no one.
        shadowOf(network).setActiveNetworkInfo(on);
        // the stand-in never got the member
        logIn(start(LoginScreen.class), "OK100007", "karan@123", "Invalid User Name or Password");
    }
}
