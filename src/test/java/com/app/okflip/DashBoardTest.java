/*
 * Logs in through the login screen and checks the dashboard header, that a menu label with no
 * screen starts nothing, that ID Card opens its screen, and that logging out clears the remember
 * flag, returns to login and finishes the dashboard.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.LoginScreen;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.DashBoard.IDCardActivity;

import org.junit.Test;

public class DashBoardTest extends AppCase {
    @Test
    public void dashboardShowsTheMemberOpensMenuScreensAndLogsOut() {
        DashBoardActivity dashboard = login("OK100003", "amit@123");
        assertEquals("Amit Verma", text(dashboard, R.id.DashName));
        assertEquals("OK100003", text(dashboard, R.id.DashID));
        AppPreferences prefs = new AppPreferences(dashboard);
        tapMenu(dashboard, "Level Certificate"); // a label with no screen
        // A null right after the tap shows it queued no start, so the next intent checked comes
        // from ID Card alone.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        tapMenu(dashboard, "ID Card");
        nextIntent(dashboard, IDCardActivity.class);
        // Checked before logout, so the later false shows that logout cleared what login set.
        assertTrue(prefs.getBooleanValue("RememberMe"));
        click(dashboard, R.id.Logout);
        assertFalse(prefs.getBooleanValue("RememberMe"));
        nextIntent(dashboard, LoginScreen.class);
        assertTrue(dashboard.isFinishing());
    }
}
