/*
 * Lists the member's support tickets. ReportListActivity inflates activity_ticket_list, runs the
 * ticket call and shows the rows through ListTicketSAdapter.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListTicketSAdapter;
import com.app.okflip.Bean.BeanTicketList;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseTicketList;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's support tickets; each row opens its chat or toggles its status.
 */
public class TicketListActivity extends ReportListActivity<BeanTicketList> {

    @Override
    protected int layout() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected Call<ResponseTicketList> request(ABInterface api) {
        return api.GetTicketList(APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{appPreferences.getStringValue("msrNo")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanTicketList> data) {
        ListTicketSAdapter adapter = new ListTicketSAdapter();
        // This is the only adapter in these screens that also receives the msrNo preference along
        // with the context and rows.
        adapter.setList(getApplicationContext(), data, appPreferences.getStringValue("msrNo"));
        return adapter;
    }
}
