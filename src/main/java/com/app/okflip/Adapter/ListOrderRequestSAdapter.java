/*
 * Shows order lines (product name, quantity, tax amounts, amount and net amount) in a RecyclerView
 * and narrows them by product name. Nothing is shown until setList is called. Its first call
 * inserts every row, and later calls diff the rows on screen against the new list by product name.
 * productBeanList holds the whole list and productBeanListFiltered the rows on screen. getFilter
 * swaps the shown list for a subset, each setList call resets both fields to the same new list,
 * and binding and counting read only the shown list.
 */
package com.app.okflip.Adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Bean.BeanListOrderRequest;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListOrderRequestSAdapter extends RecyclerView.Adapter<ListOrderRequestSAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private List<BeanListOrderRequest> productBeanList;
    /**
     * Rows currently displayed. This is either the same list object as productBeanList or a subset
     * built by the filter, and every position RecyclerView passes in indexes into it.
     */
    private List<BeanListOrderRequest> productBeanListFiltered;
   private String[] assign = new String[]{"Depender", "Engineer"};

    Timer timer;
    Handler handler;
    public void setList(Context context, List<BeanListOrderRequest> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // A null full list marks the first call. The given list must not be null here, because its
        // size is read for the insert notice.
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());

        } else {
            // Compare the current list with the new one and dispatch only the changes.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // The old side is the shown list, so while a filter is active the diff runs
                    // from the filtered rows to the whole new list.
                    return ListOrderRequestSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by product name alone, and TextUtils.equals treats two null
                    // names as equal. With old names [A, B] and new names [B, C], A is removed, B
                    // is kept and C is inserted.
                    return TextUtils.equals(ListOrderRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition).getProductName(), productBeanList.get(newItemPosition).getProductName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanListOrderRequest oldRow = ListOrderRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanListOrderRequest newRow = productBeanList.get(newItemPosition);

                    // Contents compare the same name that identity uses, so a matched row is never
                    // reported as changed. A new quantity or amount for the same product does not
                    // rebind that row.
                    return TextUtils.equals(oldRow.getProductName(), newRow.getProductName());
                }
            });
            // The lists are replaced before dispatch, so binds triggered by the dispatched notices
            // read the new rows.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ListOrderRequestSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beandetailorder, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field reads the shown list at this position, so after filtering, position 0 is the
        // first match rather than the first order line.
        holder.productName.setText(productBeanListFiltered.get(position).getProductName());
        holder.quantity.setText(String.valueOf(productBeanListFiltered.get(position).getQuantity()));
        holder.cgstAmount.setText(productBeanListFiltered.get(position).getCgstAmount());
        holder.sgstAmount.setText(productBeanListFiltered.get(position).getSgstAmount());
        holder.netAmount.setText(productBeanListFiltered.get(position).getNetAmount());
        holder.amount.setText(productBeanListFiltered.get(position).getAmount());
    }


    private void setTime(int position) {
    }

    @Override
    public int getItemCount() {
        // The full list tells whether setList has run yet. Before that the count is 0, and
        // afterwards it is the number of shown rows.
        if (productBeanList != null) {
            return productBeanListFiltered.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanListOrderRequest> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanListOrderRequest> filteredList = new ArrayList<>();
                    for (BeanListOrderRequest row : productBeanList) {
                        // String.valueOf turns a null name into "null", so a row with no name does
                        // not throw and matches queries such as "nul".
                        if (String.valueOf(row.getProductName()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the main thread with the result of performFiltering. A full refresh is
                // used because the shown rows can change in any way.
                productBeanListFiltered = (ArrayList<BeanListOrderRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds a row's text views, looked up once when the row is inflated, so each bind only sets
     * text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productName, quantity, cgstAmount, sgstAmount, amount,igstAmount, tehsil, chiefGuest, address,contactPerson,netAmount;
        public MyViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.productName);
            quantity = view.findViewById(R.id.quantity);
            amount = view.findViewById(R.id.amount);
            cgstAmount = view.findViewById(R.id.memberName);
            sgstAmount = view.findViewById(R.id.sgstAmount);
            igstAmount = view.findViewById(R.id.igstAmount);
            netAmount = view.findViewById(R.id.netAmount);
        }
    }
}
