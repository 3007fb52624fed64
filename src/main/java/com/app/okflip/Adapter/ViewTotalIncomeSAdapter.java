/*
 * Shows income rows from BeanTotalIncome objects in a RecyclerView and lets them be narrowed by
 * searching the income value. setList stores the data: its first call reports every row as
 * inserted, and later calls diff the rows now shown against the new list, matching rows by income.
 * The shared fields are productBeanList, the full list the filter searches, and
 * productBeanListFiltered, the rows that binding and counting read. Each setList call sets both to
 * the new list, which clears any active search.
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

import com.app.okflip.Bean.BeanTotalIncome;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ViewTotalIncomeSAdapter extends RecyclerView.Adapter<ViewTotalIncomeSAdapter.MyViewHolder> implements Filterable {
    private String[] assign = new String[]{"Depender","Engineer"};
    Timer timer;
    Handler handler;
    private List<BeanTotalIncome> productBeanList;
    private List<BeanTotalIncome> productBeanListFiltered;
    private Context context;

    /**
     * Must run before any row shows, since the count is 0 until a list is stored. The list is kept
     * by reference, so later changes made to it by the caller are seen here without a notify call.
     */
    public void setList(final Context context, final List<BeanTotalIncome> productBeanList){
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: every row is reported as inserted at positions 0 to size minus 1. For
        // example, 3 rows gives notifyItemRangeInserted(0, 3).
        if( this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }
        else {
            // Later calls compare against the currently shown, possibly filtered, list, because
            // its positions are the ones the RecyclerView holds.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ViewTotalIncomeSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by income value. If an old row and a new row both have
                    // income "500", they count as the same item even if their income types differ.
                    return TextUtils.equals(ViewTotalIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition).getIncome(), productBeanList.get(newItemPosition).getIncome());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanTotalIncome oldRow = ViewTotalIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanTotalIncome newRow = productBeanList.get(newItemPosition);
                    // Content equality uses the same income comparison, so DiffUtil never reports
                    // a content change for a matched pair.
                    return  (TextUtils.equals(oldRow.getIncome(), newRow.getIncome()));
                }
            });
            // The fields are swapped only after the diff, because the callback reads the old
            // filtered list through the field. The dispatch then applies the computed moves,
            // inserts and removals.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public ViewTotalIncomeSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanviewtotalincome, parent, false);
        return new ViewTotalIncomeSAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewTotalIncomeSAdapter.MyViewHolder holder, final int position) {
        // Serial numbers follow the position in the shown list, starting at 1, so they renumber
        // after a search.
        holder.Sno.setText(String.valueOf(position+1));
        // The MName view shows the income type, profitSharingIncome shows the income, and
        // totalIncome shows the repurchase wallet. String.valueOf prints a null value as "null".
        holder.MName.setText(productBeanListFiltered.get(position).getIncomeType());
        holder.profitSharingIncome.setText(String.valueOf(productBeanListFiltered.get(position).getIncome()));
        holder.totalIncome.setText(String.valueOf(productBeanListFiltered.get(position).getRepurchaseWallet()));
    }
    private void setTime(int pos) {
    }
    /**
     * Stays 0 until setList has stored a list.
     */
    @Override
    public int getItemCount() {
        if(productBeanList!=null) {
            // This is the full list's size unless a search has published a smaller list.
            return productBeanListFiltered.size();
        }
        else return 0;
    }
    /**
     * Caches the row's TextViews once per inflated view. Binding writes to Sno, MName,
     * profitSharingIncome and totalIncome.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno,MID,MName,mobile,binaryIncome,profitSharingIncome,totalIncome;
        public MyViewHolder(View view) {
            super(view);
            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            mobile = view.findViewById(R.id.mobile);
            binaryIncome = view.findViewById(R.id.binaryIncome);
            profitSharingIncome = view.findViewById(R.id.profitSharingIncome);
            totalIncome = view.findViewById(R.id.totalIncome);
        }
    }
    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. It reads productBeanList and replaces
        // productBeanListFiltered.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanTotalIncome> shown;
                // An empty query returns the full list object itself, so every row shows again.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanTotalIncome> filteredList = new ArrayList<>();
                    for (BeanTotalIncome row : productBeanList) {
                        // Case-insensitive substring match on the income text. For example, the
                        // query "50" keeps incomes "500" and "150".
                        if (String.valueOf(row.getIncome()).toLowerCase().contains(charString.toLowerCase())) {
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
                // Android's Filter runs publishResults on the main thread after performFiltering,
                // so the shown list is replaced and all rows are rebound here.
                productBeanListFiltered = (ArrayList<BeanTotalIncome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
