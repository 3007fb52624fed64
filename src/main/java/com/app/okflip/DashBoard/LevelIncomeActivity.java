/*
 * Lists the member's level income. It supplies ReportListActivity with the
 * activity_level_income_list layout, a level-income call and a ListViewLevelIncomeSAdapter over
 * the returned rows.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewLevelIncomeSAdapter;
import com.app.okflip.Bean.BeanLevelIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseLevelIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's level income, one row per member it is due to.
 */
public class LevelIncomeActivity extends ReportListActivity<BeanLevelIncome> {

    @Override
    protected int layout() {
        return R.layout.activity_level_income_list;
    }

    @Override
    protected Call<ResponseLevelIncome> request(ABInterface api) {
        // The three keys and three values are given in the same order. FromDate and ToDate go as
        // empty strings, and only MemberID carries a value, taken from the memberID preference.
        return api.GetLevelIncome(APIClient.createBuilder(new String[]{"FromDate", "ToDate", "MemberID"},
                new String[]{"", "", appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanLevelIncome> data) {
        ListViewLevelIncomeSAdapter adapter = new ListViewLevelIncomeSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
