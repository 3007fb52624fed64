/*
 * Shows a grid of named items, each with an icon, lets a text query narrow them, and opens a
 * screen when certain items are tapped. The adapter keeps two lists: the full list and the shown
 * list. setList installs a new list. On the first call it reports every row as inserted. On later
 * calls it diffs the currently shown rows against the new list by name and dispatches the changes.
 * getFilter's background step picks matching rows from the full list, and its publish step swaps
 * the shown list and redraws. Binding and item counts read only the shown list.
 */
package com.app.okflip.Recharge.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.R;
import com.app.okflip.Recharge.Model.model;
import com.app.okflip.Recharge.Recharge.DTHActivity;
import com.app.okflip.Recharge.Recharge.ToContactActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TransferSAdapter extends RecyclerView.Adapter<TransferSAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * Full source list; every filter pass starts from this, never from the shown list.
     */
    private List<model> productBeanList;
    /**
     * Rows actually displayed: either the same list object as productBeanList or a new ArrayList
     * built by the filter.
     */
    private List<model> productBeanListFiltered;
    private String[] assign = {"Depender", "Engineer"};
    Timer timer;
    Handler handler;

    public void setList(Context context, List<model> productBeanList) {
      this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: there is nothing to diff against, so the whole range is reported inserted;
        // with nine items that is positions 0 to 8.
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // The diff's old side is the shown list, which may be filtered, so a narrowed view is
            // moved to the full new list with per-row updates.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return TransferSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by name; two rows with equal names are treated as the same
                    // item.
                    return TextUtils.equals(TransferSAdapter.this.productBeanListFiltered.get(oldItemPosition).getName(), productBeanList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    model oldRow = TransferSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    model newRow = productBeanList.get(newItemPosition);
                    return TextUtils.equals(oldRow.getName(), newRow.getName());
                }
            });
            // Both lists are replaced only after calculateDiff, because the callback reads the old
            // shown list during the calculation; the updates are dispatched last so the adapter
            // already reports the new size.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.beanpayment, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        holder.nameHome.setText(String.valueOf(productBeanListFiltered.get(position).getName()));
        // getImg is used as a drawable resource id and set as the image view's background.
        holder.imageHome.setBackgroundResource(productBeanListFiltered.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation depends on an exact, case-sensitive name match: "mobile recharge"
                // opens ToContactActivity, "DTH" opens DTHActivity, and any other name does
                // nothing.
                if (productBeanListFiltered.get(position).getName().equals("mobile recharge")) {
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the stored context is not
                    // an Activity, as when RechargeActivity passes the application context.
                    context.startActivity(new Intent(context, ToContactActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                if (productBeanListFiltered.get(position).getName().equals("DTH")) {
                    context.startActivity(new Intent(context, DTHActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }
    private void setTime(int position) {
    }
    /**
     * Holds the name text and icon views found once in the inflated beanpayment layout, so binding
     * does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameHome;
        ImageView imageHome;
        public MyViewHolder(View view) {
            super(view);
            nameHome = view.findViewById(R.id.nameHome);
            imageHome = view.findViewById(R.id.imageHome);
        }
    }

    @Override
    public int getItemCount() {
        // This returns 0 until setList has run, so the RecyclerView can be attached before
        // data arrives.
        return productBeanList != null ? productBeanListFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the main thread,
        // so only the publish step touches adapter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<model> shown;
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<model> filteredList = new ArrayList<>();
                    for (model row : productBeanList) {
                        // The match is a case-insensitive substring test: the query "re" matches
                        // "mobile recharge" and "Credit Card Bill", and "dt" matches "DTH".
                        if (String.valueOf(row.getName()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the shown list and calling notifyDataSetChanged redraws every row with
                // no per-item animation.
                productBeanListFiltered = (ArrayList<model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
