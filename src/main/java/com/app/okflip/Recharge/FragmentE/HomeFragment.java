/*
 * Inflates the home fragment and fills its vertical list with five placeholder rows through
 * ProductListAdapter. onCreateView finds the RecyclerView, builds the data, hands it to the
 * adapter, and attaches a LinearLayoutManager and the adapter. The list field is overwritten by
 * getData each time the view is created.
 */
package com.app.okflip.Recharge.FragmentE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.R;
import com.app.okflip.Recharge.Adapter.ProductListAdapter;
import com.app.okflip.Recharge.Model.model;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    List<model> list;
    RecyclerView RecycleProduct;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run first: RecycleProduct stays null until it is looked up here, and the layout
        // manager and adapter calls below depend on it.
        initializeView(root);
        list = getData();
        ProductListAdapter productListAdapter = new ProductListAdapter();
        // The fragment's context is passed in together with the data before the adapter is
        // attached to the view.
        productListAdapter.setList(getContext(), list);
        RecycleProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleProduct.setAdapter(productListAdapter);
        return root;
    }
    /**
     * Returns five identical rows, each with an empty name and the same mobile drawable; the field
     * list is replaced with this new list on every call.
     */
    private List<model> getData() {
        list = new ArrayList<>();
        list.add(new model("", R.drawable.mobile));
        list.add(new model("", R.drawable.mobile));
        list.add(new model("", R.drawable.mobile));
        list.add(new model("", R.drawable.mobile));
        list.add(new model("", R.drawable.mobile));
        return list;
    }
    private void initializeView(View root) {
        RecycleProduct = root.findViewById(R.id.RecycleProduct);
    }
}
