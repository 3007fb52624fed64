/*
 * Lists wallet income records in a searchable RecyclerView, binding each BeanWalletIncome into a
 * beanwalletincome row. Two references are kept: the full list from setList and the list on
 * screen, which the filter from getFilter narrows by member name. setList has to run first, since
 * getItemCount stays 0 until it does. A later setList compares the shown rows with the new list
 * through DiffUtil and replaces both references, which clears any filter.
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

import com.app.okflip.Bean.BeanWalletIncome;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewWalletIncomeSAdapter extends RecyclerView.Adapter<ListViewWalletIncomeSAdapter.MyViewHolder> implements Filterable {
    /**
     * Right after setList both fields refer to one list object. Only the filter's publishResults
     * points productBeanListFiltered at a different list.
     */
    private List<BeanWalletIncome> productBeanList, productBeanListFiltered;
    private Context context;
    Timer timer;
    Handler handler;

    private String[] assign = {
            "Depender",
            "Engineer"
    };

    /**
     * The first call announces all rows as inserted and reads the list's size, so a null list is
     * not accepted. Every later call diffs against what is currently shown, not against the full
     * list, so a filtered view of 2 rows compared with 5 new rows is diffed as 2 against 5.
     */
    public void setList(final Context context, final List<BeanWalletIncome> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // The diff is computed while the fields still hold the old data. The outer reference
            // gives the old rows and the parameter gives the new ones.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ListViewWalletIncomeSAdapter.this.productBeanListFiltered.size();
                }
                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return TextUtils.equals(ListViewWalletIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanWalletIncome oldRow = ListViewWalletIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanWalletIncome newRow = productBeanList.get(newItemPosition);
                    // This repeats the identity test on member name, so a row keeping its name but
                    // changing income or date gets no change notification from the diff.
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });
            // Assigning before dispatchUpdatesTo matters: the dispatched notifications make the
            // RecyclerView query getItemCount and bind from these fields, which must already hold
            // the new list.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanwalletincome, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The number shown is the position in the filtered list plus one, so filtering renumbers
        // the rows from 1.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName .setText(productBeanListFiltered.get(position).getMemberName());
        holder.DueToMID.setText(productBeanListFiltered.get(position).getDueToMemberID());
        holder.DueToMName.setText(productBeanListFiltered.get(position).getDueToMemberName());
        holder.levelNo.setText(productBeanListFiltered.get(position).getLevelNo());
        holder.amount .setText(String.valueOf(productBeanListFiltered.get(position).getIncome()));
        holder.percentage.setText(productBeanListFiltered.get(position).getPercentage());
        holder.walletIncome.setText(productBeanListFiltered.get(position).getWallet_Income());
        holder.incomeDate.setText(productBeanListFiltered.get(position).getIncomeDate());
    }

    private void setTime(final int position) {
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setList call. Once set, the filtered field is the full
        // list or a filtered copy.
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
                // Called on a background thread by Filter. An empty query hands back the full list
                // reference itself.
                String charString = charSequence.toString();
                List<BeanWalletIncome> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanWalletIncome> filteredList = new ArrayList<>();
                    for (BeanWalletIncome row : productBeanList) {
                        // Keeps rows whose member name contains the query, ignoring case: the
                        // query "ab" matches "Abc" and "cAB".
                        if (String.valueOf(row.getMemberName()).toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the main thread. A full redraw follows, because the filter result is not
                // diffed against the previous view.
                productBeanListFiltered = (ArrayList<BeanWalletIncome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView Sno, MID, MName, DueToMID, DueToMName, levelNo, amount, percentage, walletIncome, incomeDate;
        public MyViewHolder(View view) {
            super(view);

            // Each lookup happens once per inflated row, and reused holders only receive new text
            // in onBindViewHolder.
            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            DueToMID = view.findViewById(R.id.DueToMID);
            DueToMName = view.findViewById(R.id.DueToMName);
            levelNo = view.findViewById(R.id.levelNo);
            amount = view.findViewById(R.id.amount);
            percentage = view.findViewById(R.id.percentage);
            walletIncome = view.findViewById(R.id.walletIncome);
            incomeDate = view.findViewById(R.id.incomeDate);
        }
    }
}
