/*
 * Shows the member's e-pins in a list. ReportListActivity inflates activity_e_pin and runs the
 * call built here once, on create. On status 200 it passes the returned rows to
 * ListViewViewEPinSAdapter.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewViewEPinSAdapter;
import com.app.okflip.Bean.BeanEPin;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseEPin;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The e-pins issued for the member.
 */
public class EPinActivity extends ReportListActivity<BeanEPin> {

    @Override
    protected int layout() {
        return R.layout.activity_e_pin;
    }

    @Override
    protected Call<ResponseEPin> request(ABInterface api) {
        // The request is keyed by msrNo from preferences. appPreferences already exists here,
        // because the base class creates it before it calls request.
        return api.GetEPinList(APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{appPreferences.getStringValue("msrNo")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanEPin> data) {
        ListViewViewEPinSAdapter adapter = new ListViewViewEPinSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
