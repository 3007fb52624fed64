/*
 * Shows the member's top-up account entries as a list. The layout, the call and the adapter are
 * filled in for ReportListActivity.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.TopUpAccountSAdapter;
import com.app.okflip.Bean.BeanTopupAccount;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseTopUpAccount;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's top-up account ledger.
 */
public class TopUpAccountActivity extends ReportListActivity<BeanTopupAccount> {

    @Override
    protected int layout() {
        return R.layout.activity_top_up_account;
    }

    @Override
    protected Call<ResponseTopUpAccount> request(ABInterface api) {
        // The request is keyed by msrNo, not memberID. Both values come from the same preferences
        // object that the base class created.
        return api.GetTopUpAccount(APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{appPreferences.getStringValue("msrNo")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanTopupAccount> data) {
        TopUpAccountSAdapter adapter = new TopUpAccountSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
