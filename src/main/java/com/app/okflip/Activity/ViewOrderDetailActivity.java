/*
 * Fills the ReportListActivity hooks for one order: its layout, a GetOrderDetail request and the
 * adapter for its lines. The request takes its OrderID and SellerType from the "ID" and
 * "sellerType" intent extras, and each BeanListOrderRequest it is handed goes to a
 * ListOrderRequestSAdapter.
 */
package com.app.okflip.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListOrderRequestSAdapter;
import com.app.okflip.Bean.BeanListOrderRequest;
import com.app.okflip.DashBoard.ReportListActivity;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseOrderDetail;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;

import java.util.List;

import retrofit2.Call;

/**
 * The lines of one order, whose ID and seller type the order list row passes in.
 */
public class ViewOrderDetailActivity extends ReportListActivity<BeanListOrderRequest> {

    @Override
    protected int layout() {
        return R.layout.activity_view_order_detail;
    }

    @Override
    protected Call<ResponseOrderDetail> request(ABInterface api) {
        // Keys and values are listed in the same order, and getStringExtra returns null when the
        // starting Intent lacks an extra.
        return api.GetOrderDetail(APIClient.createBuilder(new String[]{"OrderID", "SellerType"},
                new String[]{getIntent().getStringExtra("ID"), getIntent().getStringExtra("sellerType")}).build());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BeanListOrderRequest> data) {
        ListOrderRequestSAdapter adapter = new ListOrderRequestSAdapter();
        adapter.setList(getApplicationContext(), data);
        return adapter;
    }
}
