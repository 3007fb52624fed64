package com.app.okflip;

import static org.junit.Assert.assertEquals;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.AppPrefrence.AppPreferences;

import org.junit.Test;

public class LoginTest extends AppCase {
    @Test
    public void rightPasswordStoresTheMemberAndOpensTheDashboard() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        AppPreferences preferences = new AppPreferences(dashboard);
        assertEquals("Ravi Kumar", preferences.getStringValue("memberName"));
        assertEquals("OK100001", preferences.getStringValue("memberID"));
        assertEquals("1", preferences.getStringValue("msrNo"));
        waitFor(() -> text(dashboard, R.id.DashBalance).equals("25000.00"));
        assertEquals("25000.00", preferences.getStringValue("MainBalance"));
    }
}
