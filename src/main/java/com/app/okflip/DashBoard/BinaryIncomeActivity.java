/*
 * Fills the ReportListActivity hooks for the binary income report: its layout, a GetBinaryIncome
 * request for the stored memberID, and a ListBinaryIncomeSAdapter over the rows it is handed.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListBinaryIncomeSAdapter;
import com.app.okflip.Bean.BeanListBinaryIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseBinaryIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's binary (sales matching) income closings.
 */
public class BinaryIncomeActivity extends ReportListActivity<BeanListBinaryIncome> {

    @Override
    protected int layout() {
        return R.layout.activity_binary_income;
    }

    @Override
    protected Call<ResponseBinaryIncome> request(ABInterface api) {
        // FromDate and ToDate are sent empty. appPreferences is inherited from ReportListActivity,
        // and a memberID that was never stored goes out as "", the default AppPreferences returns.
        return api.GetBinaryIncome(APIClient.createBuilder(new String[]{"FromDate", "ToDate", "MemberID"},
                new String[]{"", "", appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanListBinaryIncome> data) {
        ListBinaryIncomeSAdapter adapter = new ListBinaryIncomeSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
