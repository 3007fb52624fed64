/*
 * Adapter for a RecyclerView of binary income rows, with a filter on member name. It holds two
 * lists: productBeanList is the full data and productBeanListFiltered is the list currently shown.
 * The first setList call stores a list and reports the rows as inserted. Later calls compute a
 * DiffUtil diff from the shown list to the new one, keyed on member name. The filter builds a
 * subset from the full list, and publishResults makes it the shown list. onBindViewHolder and
 * getItemCount read only the shown list.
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

import com.app.okflip.Bean.BeanListBinaryIncome;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListBinaryIncomeSAdapter extends RecyclerView.Adapter<ListBinaryIncomeSAdapter.MyViewHolder> implements Filterable {
    /**
     * After setList both fields point to the same list, so a new list clears any active filter
     * until the filter is run again.
     */
    private List<BeanListBinaryIncome> productBeanList ,productBeanListFiltered;
    private Context context;
    Timer timer;
    Handler handler;
    private String[] assign = {"Depender" ,"Engineer"};
    /**
     * The list must not be null, because its size is read on both paths. Each call replaces the
     * stored context, timer and handler.
     */
    public void setList(Context applicationContext, List<BeanListBinaryIncome> productBeanList) {
        this.context = applicationContext;
        timer = new Timer();
        handler = new Handler();
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            // Items 0 to size minus 1 are reported as inserted into an empty adapter, which
            // matches the count of 0 that getItemCount returned before this call.
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // calculateDiff runs synchronously, before the fields are reassigned, so the callback
            // diffs the shown list, productBeanListFiltered, against the new one.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ListBinaryIncomeSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by member name alone, using the null-safe TextUtils.equals,
                    // so two rows with the same name count as the same item.
                    return TextUtils.equals(ListBinaryIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanListBinaryIncome oldRow = ListBinaryIncomeSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanListBinaryIncome newRow = productBeanList.get(newItemPosition);


                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beanbinaryincome, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // The serial number comes from the adapter position, so after filtering the visible rows
        // are numbered 1 to n in their shown order, not by their place in the full list.
        holder.Sno.setText(String.valueOf(i + 1));
        holder.MID.setText(productBeanListFiltered.get(i).getMemberID());

        holder.MName.setText(productBeanListFiltered.get(i).getMemberName());
        holder.MatchingPV.setText(productBeanListFiltered.get(i).getMatchingPV());
        holder.binaryIncome.setText(productBeanListFiltered.get(i).getBinaryIncome());
        // String.valueOf turns the closing number into text before it is passed to setText.
        holder.closingNo.setText(String.valueOf(productBeanListFiltered.get(i).getClosingNo()));
        holder.closingDate.setText(productBeanListFiltered.get(i).getClosingDate());
        holder.payoutStatus.setText(productBeanListFiltered.get(i).getPayoutStatus());
    }

    private void setTime(int position) {
    }


    @Override
    public int getItemCount() {
        // The count is 0 until setList has stored a list.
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
                // An empty query returns the full list itself rather than a copy. Otherwise a new
                // list holds each row whose lowercased name contains the lowercased query; for
                // example, the query "AB" matches the name "xaby".
                String charString = charSequence.toString();
                List<BeanListBinaryIncome> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanListBinaryIncome> filteredList = new ArrayList<>();
                    for (BeanListBinaryIncome row : productBeanList) {

                        // case-insensitive match on member name
                        if (String.valueOf(row.getMemberName()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The chosen list is returned and assigned in publishResults on the main thread,
                // before the views are notified.
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. The cast expects the filter result to be an ArrayList,
                // and notifyDataSetChanged redraws every row because no finer-grained change is
                // reported.
                productBeanListFiltered = (ArrayList<BeanListBinaryIncome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks up each row view by id once per inflated layout, so binding only sets text and does no
     * further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno;
        TextView MID;
        TextView MName;
        TextView MatchingPV;
        TextView binaryIncome;
        TextView closingNo;
        TextView closingDate;
        TextView payoutStatus;
        public MyViewHolder(View v) {
            super(v);
            Sno = v.findViewById(R.id.Sno);
            MID = v.findViewById(R.id.MID);
            MName = v.findViewById(R.id.MName);
            MatchingPV = v.findViewById(R.id.MatchingPV);
            binaryIncome = v.findViewById(R.id.BinaryIncome);
            closingNo = v.findViewById(R.id.ClosingNo);
            closingDate = v.findViewById(R.id.closingDate);
            payoutStatus = v.findViewById(R.id.PayoutStatus);
        }
    }
}
