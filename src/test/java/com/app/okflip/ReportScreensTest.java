/*
 * Logs in as seeded members, opens report screens from the side menu or from dashboard buttons,
 * and reads one text column of each screen's report list to compare with the expected rows. Every
 * screen read through column must show its rows in a RecyclerView with id RecycleReport. The
 * withdrawal test chains screens: it submits a request, comes back to the dashboard, and then
 * checks the request list.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.DashBoard.WithdrawActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReportScreensTest extends AppCase {

    /**
     * The click must come before next, because next looks for the activity that the click started.
     */
    static Activity openButton(DashBoardActivity dashboard, int button) {
        click(dashboard, button);
        return next(dashboard);
    }

    /** The texts of one column of the screen's report list. */
    static List<String> column(Activity screen, int id) {
        RecyclerView list = rows(screen, R.id.RecycleReport);
        List<String> values = new ArrayList<>();
        // The count is read from the adapter, so only rows the adapter holds are read, in adapter
        // order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            values.add(cell(list, i, id));
        }
        return values;
    }

    /**
     * Builds a mutable list of n equal values. For example, times(3, "OK100001") gives three
     * copies of the member's own id, which is what a screen shows when it lists only that member's
     * rows.
     */
    static List<String> times(int n, String value) {
        return new ArrayList<>(java.util.Collections.nCopies(n, value));
    }

    @Test
    public void directShowsTheSponsoredMembersAndDownlineEveryoneBelow() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        assertEquals(Arrays.asList("OK100002", "OK100003"), column(openMenu(dashboard, "View Direct"), R.id.MID));
        Activity downline = openMenu(dashboard, "View Downline");
        // List equality is element by element, so the rows must arrive in this exact order, not
        // just as this set.
        assertEquals(Arrays.asList("OK100002", "OK100003", "OK100004", "OK100005", "OK100006"), column(downline, R.id.MID));
        assertEquals(Arrays.asList("Left", "Right", "Left", "Right", "Left"), column(downline, R.id.position));
    }

    @Test
    public void incomeMenuScreensShowOnlyTheMembersRows() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        assertEquals(times(3, "OK100001"), column(openMenu(dashboard, "Sales Matching Incentive"), R.id.MID));
        assertEquals(times(2, "OK100001"), column(openMenu(dashboard, "Repurchase Income"), R.id.MID));
        assertEquals(times(2, "OK100001"), column(openMenu(dashboard, "Bonanza Tour"), R.id.MID));
        assertEquals(times(2, "OK100001"), column(openMenu(dashboard, "Travel Bonus"), R.id.MID));
    }

    @Test
    public void dashboardButtonScreensShowOnlyTheMembersRows() {
        DashBoardActivity dashboard = login("OK100002", "sunita@123");
        assertEquals(times(1, "OK100002"), column(openButton(dashboard, R.id.LevelIncome), R.id.MID));
        assertEquals(times(1, "OK100002"), column(openButton(dashboard, R.id.EPins), R.id.MID));
        assertEquals(times(1, "OK100002"), column(openButton(dashboard, R.id.TopUpAccount), R.id.MID));
        // The cash account screen is checked on its EID column rather than MID.
        assertEquals(times(2, "OK100002"), column(openButton(dashboard, R.id.CashAccount), R.id.EID));
        // A second member logs in within the same test, and the wallet screen must show only that
        // member's rows.
        DashBoardActivity other = login("OK100003", "amit@123");
        assertEquals(times(1, "OK100003"), column(openButton(other, R.id.WalletIncome), R.id.MID));
    }

    @Test
    public void aWithdrawalMadeOnWithdrawShowsInWithdrawalRequests() {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        // The withdrawal only starts after the dashboard shows the loaded balance.
        waitFor(() -> text(dashboard, R.id.DashBalance).equals("25000.00"));
        WithdrawActivity withdraw = (WithdrawActivity) openButton(dashboard, R.id.Withdraw);
        type(withdraw, R.id.Withdrawalrequest, "1000");
        click(withdraw, R.id.Submit);
        // A successful submit is expected to lead back to the dashboard, which then opens the
        // request list.
        nextIntent(withdraw, DashBoardActivity.class);
        Activity requests = openButton(dashboard, R.id.WithdrawalRequests);
        assertEquals(times(2, "OK100001"), column(requests, R.id.MID));
        // The existing Approved request stays first, and the new Pending one is added after it. So
        // index 1 is the new request, and its amount of 1000 is shown with two decimals.
        assertEquals(Arrays.asList("Approved", "Pending"), column(requests, R.id.status));
        assertEquals("1000.00", column(requests, R.id.amount).get(1));
    }
}
