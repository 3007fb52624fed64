/*
 * Shows cash account rows from BeanViewCash objects in a RecyclerView and lets them be narrowed by
 * a member ID search. setList is the entry point: its first call reports every row as inserted,
 * and later calls use DiffUtil to compare the rows now shown with the new list. Two list fields
 * are shared by all methods: productBeanList is the full list that the filter searches, and
 * productBeanListFiltered is the list that binding and counting read. setList sets both to the new
 * list, so any active search is dropped until the filter runs again.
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

import com.app.okflip.Bean.BeanViewCash;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ViewCashListAccountSAdapter extends RecyclerView.Adapter<ViewCashListAccountSAdapter.MyViewHolder> implements Filterable {
    private String[] assign = new String[]{"Depender","Engineer"};
    Timer timer;
    Handler handler;
    private List<BeanViewCash> productBeanList;
    private List<BeanViewCash> productBeanListFiltered;
    private Context context;
    /**
     * Rows can only appear after this call, because the count stays 0 until a list is stored. The
     * adapter keeps the caller's list object itself rather than a copy, so both hold the same
     * instance.
     */
    public void setList(final Context context, final List<BeanViewCash> productBeanList){
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: nothing was shown before, so every row is reported as new. For example, 5
        // rows gives notifyItemRangeInserted(0, 5).
        if( this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }
        else {
            // Later calls diff against the filtered list, not the full one, because those are the
            // positions the RecyclerView currently holds.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ViewCashListAccountSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows count as the same item when their member IDs match, and
                    // TextUtils.equals treats two null IDs as equal.
                    return TextUtils.equals(ViewCashListAccountSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberID(), productBeanList.get(newItemPosition).getMemberID());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanViewCash oldRow = ViewCashListAccountSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanViewCash newRow = productBeanList.get(newItemPosition);
                    // Content equality is also decided by member ID alone, so DiffUtil reports no
                    // change for a matched row even when its balance or narration differs.
                    return  (TextUtils.equals(oldRow.getMemberID(), newRow.getMemberID()));
                }
            });
            // The fields are replaced only after calculateDiff, because the callback reads the old
            // filtered list through the adapter field while the diff runs. Dispatching afterwards
            // makes the RecyclerView see the new size.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public ViewCashListAccountSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanviewcash, parent, false);
        return new ViewCashListAccountSAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewCashListAccountSAdapter.MyViewHolder holder, final int position) {
        // The serial number is the 1-based position in the shown list, so it renumbers after a
        // search: position 0 shows 1.
        holder.Sno.setText(String.valueOf(position+1));
        // Each text is read from the filtered list at the same position, which matches the count
        // that getItemCount reports.
        holder.Balance.setText(productBeanListFiltered.get(position).getBalance());
        holder.Credit.setText(productBeanListFiltered.get(position).getCredit());
        holder.Debit.setText(productBeanListFiltered.get(position).getDebit());
        holder.Narration.setText(productBeanListFiltered.get(position).getNarration());
        holder.Date.setText(productBeanListFiltered.get(position).getDate());
        holder.EID.setText(productBeanListFiltered.get(position).getMemberID());
    }
    private void setTime(int pos) {
    }
    /**
     * Stays 0 until setList has stored a list.
     */
    @Override
    public int getItemCount() {
        if(productBeanList!=null) {
            // This is the full list's size unless a search has published a narrower list.
            return productBeanListFiltered.size();
        }
        else return 0;
    }
    /**
     * Holds one row's seven TextViews, looked up once when the row view is inflated so that
     * binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Balance,Debit,Credit,Narration,Date,EID,Sno;
        public MyViewHolder(View view) {
            super(view);
            Balance = view.findViewById(R.id.Balance);
            Debit = view.findViewById(R.id.Debit);
            Credit = view.findViewById(R.id.Credit);
            Narration = view.findViewById(R.id.Narration);
            Date = view.findViewById(R.id.Date);
            EID = view.findViewById(R.id.EID);
            Sno = view.findViewById(R.id.Sno);
        }
    }
    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that reads productBeanList and replaces
        // productBeanListFiltered.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanViewCash> shown;
                // An empty query shows the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanViewCash> filteredList = new ArrayList<>();
                    for (BeanViewCash row : productBeanList) {
                        // Case-insensitive substring match on the member ID. String.valueOf turns
                        // a null ID into the text "null", so the query "nul" matches such rows.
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
                // Android's Filter calls publishResults on the main thread after performFiltering
                // has run in the background. Here the shown list is swapped and every row is
                // rebound.
                productBeanListFiltered = (ArrayList<BeanViewCash>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
