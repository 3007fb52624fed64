/*
 * Presents top-up account entries in a searchable RecyclerView, one beancashlistacc row per
 * BeanTopupAccount showing date, credit, debit, narration and balance. The full list comes from
 * setList, and getItemCount stays 0 until the first call. A second reference holds the rows on
 * screen, which the filter narrows by member ID. Later setList calls diff the shown rows against
 * the new list by member ID and reset the view to the whole new list.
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

import com.app.okflip.Bean.BeanTopupAccount;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TopUpAccountSAdapter extends RecyclerView.Adapter<TopUpAccountSAdapter.MyViewHolder> implements Filterable {
    /**
     * After setList both fields hold the same list. The filter's publishResults is the only place
     * they diverge.
     */
    private List<BeanTopupAccount> productBeanList, productBeanListFiltered;
    private Context context;
    Timer timer;
    Handler handler;

    private String[] assign = {
            "Depender",
            "Engineer"
    };

    /**
     * The first call reports all rows as inserted and needs a non-null list, because its size is
     * read. Later calls diff the on-screen rows against the new list, so an unfiltered view of 6
     * entries replaced by 8 is diffed as 6 against 8.
     */
    public void setList(final Context context, final List<BeanTopupAccount> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // The callbacks run inside calculateDiff, before reassignment. The outer reference
            // gives the old shown rows and the parameter gives the new ones.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return TopUpAccountSAdapter.this.productBeanListFiltered.size();
                }
                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return TextUtils.equals(TopUpAccountSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberID(), productBeanList.get(newItemPosition).getMemberID());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanTopupAccount oldRow = TopUpAccountSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanTopupAccount newRow = productBeanList.get(newItemPosition);
                    // Contents reuse the member ID test. Entries with the same ID but a different
                    // balance or date therefore raise no change notification, and several entries
                    // sharing one ID all count as the same item.
                    return TextUtils.equals(oldRow.getMemberID(), newRow.getMemberID());
                }
            });
            // The fields are updated first because dispatchUpdatesTo makes the RecyclerView read
            // getItemCount and bind from them.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beancashlistacc, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The serial number counts from 1 within the on-screen list, so it changes when a filter
        // is applied.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.date.setText(productBeanListFiltered.get(position).getDate());
        holder.credit.setText(productBeanListFiltered.get(position).getCredit());
        holder.debit.setText(productBeanListFiltered.get(position).getDebit());
        holder.narration.setText(String.valueOf(productBeanListFiltered.get(position).getNarration()));
        holder.balance.setText(productBeanListFiltered.get(position).getBalance());
    }
    private void setTime(final int position) {
    }
    @Override
    public int getItemCount() {
        // Returns 0 until setList first runs.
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
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Executed on a background thread by Filter. An empty query yields the full list
                // reference itself.
                String charString = charSequence.toString();
                List<BeanTopupAccount> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanTopupAccount> filteredList = new ArrayList<>();
                    for (BeanTopupAccount row : productBeanList) {
                        // Case-insensitive substring match on member ID: the query "a1" keeps
                        // "A100" and "xa1".
                        if (String.valueOf(row.getMemberID()).toLowerCase().contains(charString.toLowerCase())) {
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
                // On the main thread, the result replaces the shown list and all rows are redrawn,
                // since no diff is computed here.
                productBeanListFiltered = (ArrayList<BeanTopupAccount>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView Sno, MID, date, narration, credit, debit,  balance;
        public MyViewHolder(View view) {
            super(view);

            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            date = view.findViewById(R.id.Date);
            narration = view.findViewById(R.id.Narration);
            credit = view.findViewById(R.id.Credit);
            debit = view.findViewById(R.id.Debit);
            balance = view.findViewById(R.id.Balance);

        }
    }
}
