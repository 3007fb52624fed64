/*
 * Lists the member's withdrawal requests. ReportListActivity inflates
 * activity_withdrawal_requests, runs the call below and shows each request through
 * WithDrawalRequestSAdapter.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.WithDrawalRequestSAdapter;
import com.app.okflip.Bean.BeanWithdrawListRequest;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseWithdrawalRequestList;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's withdrawal requests, with their status.
 */
public class WithdrawalRequestsActivity extends ReportListActivity<BeanWithdrawListRequest> {

    @Override
    protected int layout() {
        return R.layout.activity_withdrawal_requests;
    }

    @Override
    protected Call<ResponseWithdrawalRequestList> request(ABInterface api) {
        // The request is keyed by msrNo from preferences and sends no other fields.
        return api.GetWithdrawalRequestList(APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{appPreferences.getStringValue("msrNo")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanWithdrawListRequest> data) {
        WithDrawalRequestSAdapter adapter = new WithDrawalRequestSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
