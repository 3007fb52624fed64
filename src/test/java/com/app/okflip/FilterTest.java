package com.app.okflip;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.MainActivity;
import com.app.okflip.DashBoard.TicketListActivity;
import com.app.okflip.Recharge.Recharge.ToContactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FilterTest extends AppCase {
    private static void filter(RecyclerView list, String query, int count) {
        boolean[] done = {false};
        ((Filterable) list.getAdapter()).getFilter().filter(query, n -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals(query, count, list.getAdapter().getItemCount());
    }

    @Test
    public void adapterFiltersMatchTheirOwnField() {
        // Adapter/ProductListAdapter: product name, any case
        RecyclerView products = rows(start(MainActivity.class), R.id.RecycleProduct);
        filter(products, "hair OIL", 1);
        filter(products, "399", 0);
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
        assertEquals("Asha", cell(rows(screen, R.id.RecycleContact), 0, R.id.tvName));
        filter(contacts, "Asha", 0);
    }
}
