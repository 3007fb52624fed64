/*
 * Checks the list adapters' filters against data from the StandInApi and a fake contacts provider.
 * One helper runs a filter the normal way and waits for its completion callback before counting
 * rows; the other splits a filter into its worker and publish steps by reflection, to show the
 * shown rows change only on publish. Login runs before the screens opened after it.
 */
package com.app.okflip;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.MainActivity;
import com.app.okflip.DashBoard.TicketListActivity;
import com.app.okflip.Recharge.Recharge.ToContactActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FilterTest extends AppCase {
    private static void filter(RecyclerView list, String query, int count) {
        // A one-element array lets the lambda set the flag; the listener fires once the results
        // have been published.
        boolean[] done = {false};
        ((Filterable) list.getAdapter()).getFilter().filter(query, n -> done[0] = true);
        waitFor(() -> done[0]);
        // The query is the assertion message, so a failure names the query that gave the wrong
        // count.
        assertEquals(query, count, list.getAdapter().getItemCount());
    }

    /**
     * Runs the filter's worker step as Android's filter thread does (Robolectric runs filters on
     * the calling thread), and checks that the shown rows change only when the results publish.
     */
    private static void publishesOnTheMainThread(RecyclerView list, String query, int count) throws Exception {
        int all = list.getAdapter().getItemCount();
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        Method work = filter.getClass().getDeclaredMethod("performFiltering", CharSequence.class);
        work.setAccessible(true);
        Object[] results = new Object[1];
        // Running performFiltering alone on its own thread shows the worker step leaves the
        // adapter's rows untouched.
        Thread worker = new Thread(() -> {
            try {
                results[0] = work.invoke(filter, query);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        worker.start();
        // join makes results[0] visible here and ensures the worker step finished before the count
        // is checked.
        worker.join();
        assertEquals(query, all, list.getAdapter().getItemCount());
        // getDeclaredMethod matches parameter types exactly, so this finds publishResults only
        // when the worker returned a plain FilterResults.
        Method publish = filter.getClass().getDeclaredMethod("publishResults", CharSequence.class, results[0].getClass());
        publish.setAccessible(true);
        publish.invoke(filter, query, results[0]);
        assertEquals(query, count, list.getAdapter().getItemCount());
    }

    @Test
    public void filteredRowsChangeOnlyWhenPublished() throws Exception {
        DashBoardActivity dashboard = login("OK100001", "ravi@123");
        publishesOnTheMainThread(rows(start(TicketListActivity.class), R.id.RecycleReport), "tkt102", 1);
        publishesOnTheMainThread(rows(openMenu(dashboard, "View Downline"), R.id.RecycleReport), "Neha", 1);
    }

    @Test
    public void adapterFiltersMatchTheirOwnField() {
        // Adapter/ProductListAdapter: product name, any case
        RecyclerView products = rows(start(MainActivity.class), R.id.RecycleProduct);
        filter(products, "hair OIL", 1);
        // A price-like query matches nothing, as only the name is searched.
        filter(products, "399", 0);
        // An empty query restores all four rows.
        filter(products, "", 4);
        // Adapter/ListTicketSAdapter: ticket code, not subject
        login("OK100001", "ravi@123");
        RecyclerView tickets = rows(start(TicketListActivity.class), R.id.RecycleReport);
        filter(tickets, "tkt102", 1);
        filter(tickets, "Payout", 0);
        // Recharge/Adapter/AllContactListSAdapter: phone numbers, not names
        Robolectric.setupContentProvider(RechargeTest.Contacts.class, ContactsContract.AUTHORITY);
        ToContactActivity screen = start(ToContactActivity.class);
        RecyclerView contacts = rows(screen, R.id.RecycleContact);
        filter(contacts, "98765", 1);
        // Calls rows again to lay out the filtered list before reading its first cell.
        assertEquals("Asha", cell(rows(screen, R.id.RecycleContact), 0, R.id.tvName));
        filter(contacts, "Asha", 0);
    }
}
