/*
 * Fills the ReportListActivity hooks for the cash ledger: its layout, a GetCashAccount request,
 * and a ViewCashListAccountSAdapter over the BeanViewCash rows it is given.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ViewCashListAccountSAdapter;
import com.app.okflip.Bean.BeanViewCash;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseCashAccount;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's cash account ledger.
 */
public class CashAccountActivity extends ReportListActivity<BeanViewCash> {

    @Override
    protected int layout() {
        return R.layout.activity_cash_account;
    }

    @Override
    protected Call<ResponseCashAccount> request(ABInterface api) {
        // Keyed by the stored msrNo, the same value the dashboard posts for the balance, and not
        // by memberID as the binary income report is.
        return api.GetCashAccount(APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{appPreferences.getStringValue("msrNo")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanViewCash> data) {
        ViewCashListAccountSAdapter adapter = new ViewCashListAccountSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
