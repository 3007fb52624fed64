/*
 * Lists the members in the logged-in member's downline. It supplies the activity_view_downline
 * layout, the downline call and a ListViewDownlineSAdapter to ReportListActivity.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewDownlineSAdapter;
import com.app.okflip.Bean.BeanViewDownline;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseViewDownline;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * Every member below the logged-in member, with the leg each stands on.
 */
public class ViewDownlineActivity extends ReportListActivity<BeanViewDownline> {

    @Override
    protected int layout() {
        return R.layout.activity_view_downline;
    }

    @Override
    protected Call<ResponseViewDownline> request(ABInterface api) {
        // The request sends MemberID alone, taken from the memberID preference. Any reload needs a
        // new activity, because the base class calls request only in onCreate.
        return api.GetViewDownline(APIClient.createBuilder(new String[]{"MemberID"},
                new String[]{appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanViewDownline> data) {
        ListViewDownlineSAdapter adapter = new ListViewDownlineSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
