/*
 * Lists the member's wallet income. The activity_wallet_income layout, a wallet-income call and a
 * ListViewWalletIncomeSAdapter are plugged into ReportListActivity.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewWalletIncomeSAdapter;
import com.app.okflip.Bean.BeanWalletIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseWalletIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's wallet income.
 */
public class WalletIncomeActivity extends ReportListActivity<BeanWalletIncome> {

    @Override
    protected int layout() {
        return R.layout.activity_wallet_income;
    }

    @Override
    protected Call<ResponseWalletIncome> request(ABInterface api) {
        // FromDate and ToDate are sent as empty strings beside MemberID, with the keys and values
        // in matching order, as in the level and repurchase income calls.
        return api.GetWalletIncome(APIClient.createBuilder(new String[]{"FromDate", "ToDate", "MemberID"},
                new String[]{"", "", appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanWalletIncome> data) {
        ListViewWalletIncomeSAdapter adapter = new ListViewWalletIncomeSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
