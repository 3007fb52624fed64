/*
 * Lists the member's repurchase income. It plugs the activity_repurchase_income layout, a
 * repurchase-income call and a ListViewRepurchaseIncomeSAdapter into ReportListActivity's
 * single-request list.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewRepurchaseIncomeSAdapter;
import com.app.okflip.Bean.BeanRepurchaseIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseRepurchaseIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The member's repurchase income.
 */
public class RepurchaseIncomeActivity extends ReportListActivity<BeanRepurchaseIncome> {

    @Override
    protected int layout() {
        return R.layout.activity_repurchase_income;
    }

    @Override
    protected Call<ResponseRepurchaseIncome> request(ABInterface api) {
        // The call carries three keys, with their values in matching order. FromDate and ToDate
        // are sent empty, and MemberID comes from the stored memberID preference.
        return api.GetRepurchaseIncome(APIClient.createBuilder(new String[]{"FromDate", "ToDate", "MemberID"},
                new String[]{"", "", appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanRepurchaseIncome> data) {
        ListViewRepurchaseIncomeSAdapter adapter = new ListViewRepurchaseIncomeSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
