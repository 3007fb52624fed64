/*
 * Checks the member report screens one at a time: the ID card, income lists, fund requests, orders
 * with their detail lines, and support tickets. It also checks what a failing server shows. Each
 * test logs in, opens a screen by its menu title, and reads cells from the screen's RecyclerView.
 * Some tests then tap a row control and follow the activity it starts. The ticket test depends on
 * state from earlier in the same test: a ticket closed by one tap is expected to still be closed
 * on the restarted screen.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.ViewOrderDetailActivity;

import org.junit.Test;

public class ReportsTest extends AppCase {
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list
     * must already show the position. Otherwise this throws NullPointerException.
     */
    static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void idCardShowsTheMember() {
        Activity card = openMenu(login("OK100002", "sunita@123"), "ID Card");
        // The other fields are read only after the name has appeared.
        waitFor(() -> text(card, R.id.Name).equals("Sunita Sharma"));
        assertEquals("OK100002", text(card, R.id.MemberID));
        assertEquals("9876500002", text(card, R.id.MobileNo));
        assertEquals("45 Lajpat Nagar", text(card, R.id.Address));
    }

    @Test
    public void levelIncomeListsTheMembersRows() {
        RecyclerView list = rows(openMenu(login("OK100001", "ravi@123"), "Sales Level Income"), R.id.recyclerRewardIncome);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Silver Star", cell(list, 0, R.id.rankName));
        assertEquals("800.00", cell(list, 1, R.id.income));
        assertEquals("03/10/2026", cell(list, 1, R.id.incomeDate));
    }

    @Test
    public void totalIncomeFollowsTheDateRange() {
        Activity screen = openMenu(login("OK100001", "ravi@123"), "My Total Income");
        // The dates are typed as month/day with a two-digit year. The bounds 01/01/26 to 01/31/26
        // select January only.
        type(screen, R.id.fromDate, "01/01/26");
        type(screen, R.id.toDate, "01/31/26");
        click(screen, R.id.Search);
        RecyclerView list = rows(screen, R.id.RecycleTotalIncomeBonus);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Sales Matching Incentive", cell(list, 0, R.id.MName));
        assertEquals("600.00", cell(list, 2, R.id.profitSharingIncome));
        assertEquals("60.00", cell(list, 2, R.id.totalIncome));
        // The January adapter is kept so the test can tell when the second search has put a new
        // adapter in place.
        RecyclerView.Adapter<?> january = list.getAdapter();
        type(screen, R.id.fromDate, "04/01/26");
        type(screen, R.id.toDate, "04/30/26");
        click(screen, R.id.Search);
        // Without this wait, the checks below could still read the January rows.
        waitFor(() -> list.getAdapter() != january);
        // rows is called again for the new adapter before any of its cells are read.
        rows(screen, R.id.RecycleTotalIncomeBonus);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Repurchase Income", cell(list, 0, R.id.MName));
        assertEquals("5000.00", cell(list, 1, R.id.profitSharingIncome));
    }

    @Test
    public void fundRequestsListTheMembersRequests() {
        RecyclerView list = rows(openMenu(login("OK100001", "ravi@123"), "View Fund Request"), R.id.RecycleFundRequest);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("UTR26010812345", cell(list, 0, R.id.TID));
        assertEquals("Pending", cell(list, 1, R.id.Status));
    }

    @Test
    public void requestListsStopWaitingAndSayWhenTheServerFails() throws Exception {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        // The failure is set up after login, so only the two list screens opened afterwards meet
        // it. Each must stop waiting and show the message.
        serverFails();
        openMenu(dashboard, "View Fund Request");
        stopsWaitingAndSays("Something went wrong. Please try again.");
        openMenu(dashboard, "List Request");
        stopsWaitingAndSays("Something went wrong. Please try again.");
    }

    @Test
    public void orderRowOpensItsLines() {
        Activity orders = openMenu(login("OK100001", "ravi@123"), "List Request");
        RecyclerView list = rows(orders, R.id.RecycleListRequest);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1002", cell(list, 1, R.id.orderID));
        // Tapping the view control on row 0 should start the detail screen for that order.
        tap(list, 0, R.id.viewss);
        Activity detail = next(orders);
        assertTrue(detail instanceof ViewOrderDetailActivity);
        RecyclerView lines = rows(detail, R.id.RecycleReport);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Aloe Vera Juice 1L", cell(lines, 0, R.id.productName));
        assertEquals("199.42", cell(lines, 1, R.id.netAmount));
    }

    @Test
    public void ticketsListOpenChatAndToggle() {
        Activity tickets = openMenu(login("OK100001", "ravi@123"), "Ticket List");
        RecyclerView list = rows(tickets, R.id.RecycleReport);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("102", cell(list, 1, R.id.TID));
        assertEquals("Open", cell(list, 0, R.id.Status));
        // Row 0 is ticket 101, so its chat page URL must end with that ticket id.
        tap(list, 0, R.id.Ticket);
        WebView chat = next(tickets).findViewById(R.id.webview);
        assertTrue(shadowOf(chat).getLastLoadedUrl().endsWith("TicketID=101"));
        // Toggling an Open ticket gives the Closed toast, and the screen comes up again as a new
        // activity, read through next.
        tap(list, 0, R.id.closeOpen);
        waitForToast("Ticket 101 Closed Successfully");
        Activity again = next(tickets);
        RecyclerView closed = rows(again, R.id.RecycleReport);
        assertEquals("Close", cell(closed, 0, R.id.Status));
        // A second toggle on the restarted list reopens the same ticket, and the next restart must
        // show it Open again.
        tap(closed, 0, R.id.closeOpen);
        waitForToast("Ticket 101 Reopened Successfully");
        assertEquals("Open", cell(rows(next(again), R.id.RecycleReport), 0, R.id.Status));
    }
}
