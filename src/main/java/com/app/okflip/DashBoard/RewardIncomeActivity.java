/*
 * Lists the member's rewards. ReportListActivity inflates activity_reward_income, runs the
 * reward-income call below and shows the rows through ListViewRewardSAdapter.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewRewardSAdapter;
import com.app.okflip.Bean.BeanRewardIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseRewardIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's rewards (bonanza tour, travel bonus).
 */
public class RewardIncomeActivity extends ReportListActivity<BeanRewardIncome> {

    @Override
    protected int layout() {
        return R.layout.activity_reward_income;
    }

    @Override
    protected Call<ResponseRewardIncome> request(ABInterface api) {
        // Only MemberID is sent, with no date keys, unlike the level, repurchase and wallet income
        // calls. Its value is the memberID preference.
        return api.GetRewardIncome(APIClient.createBuilder(new String[]{"MemberID"},
                new String[]{appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanRewardIncome> data) {
        ListViewRewardSAdapter adapter = new ListViewRewardSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
