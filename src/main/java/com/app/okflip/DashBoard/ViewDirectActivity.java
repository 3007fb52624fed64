/*
 * Lists the member's direct members. ReportListActivity inflates activity_view_direct, enqueues
 * the call below on create and shows the rows through ListViewDirectSAdapter.
 */
package com.app.okflip.DashBoard;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewDirectSAdapter;
import com.app.okflip.Bean.BeanViewDirect;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseViewDirect;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The members whose sponsor is the logged-in member.
 */
public class ViewDirectActivity extends ReportListActivity<BeanViewDirect> {

    @Override
    protected int layout() {
        return R.layout.activity_view_direct;
    }

    @Override
    protected Call<ResponseViewDirect> request(ABInterface api) {
        // Only MemberID is sent, read from preferences when the screen is created.
        return api.GetViewDirect(APIClient.createBuilder(new String[]{"MemberID"},
                new String[]{appPreferences.getStringValue("memberID")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanViewDirect> data) {
        ListViewDirectSAdapter adapter = new ListViewDirectSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
