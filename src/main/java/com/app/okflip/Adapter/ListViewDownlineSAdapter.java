/*
 * Lists downline-member records in a RecyclerView, each with a placement position column, and
 * narrows them by a case-insensitive substring match on the member name. setList owns the data. It
 * stores a full list and a shown list, inserts every row on the first call, and on later calls
 * diffs the shown rows against the incoming list before switching both fields. The Filter from
 * getFilter replaces only the shown list. Binding and counting read that shown list, so setList
 * has to run first.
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

import com.app.okflip.Bean.BeanViewDownline;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewDownlineSAdapter extends RecyclerView.Adapter<ListViewDownlineSAdapter.MyViewHolder>
        implements Filterable {
    private String[] assign = {"Depender" , "Engineer"  };
    Handler handler;
    Timer timer;
    /**
     * productBeanList is the complete last-set list; productBeanListFiltered is the list currently
     * drawn. It is either the same object or a filtered subset.
     */
    private List<BeanViewDownline> productBeanList, productBeanListFiltered;
    private Context context;

    @Override
    public ListViewDownlineSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row's layout params come from the
        // RecyclerView while RecyclerView does the attaching.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beanviewdownline, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final ListViewDownlineSAdapter.MyViewHolder holder, final int position) {
        // The row number is position + 1 in the shown list, so the third visible match reads 3
        // even if it is tenth in the full list.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName.setText(productBeanListFiltered.get(position).getMemberName());
        holder.doj.setText(productBeanListFiltered.get(position).getDoj());
        holder.doa.setText(productBeanListFiltered.get(position).getDoa());
        // The sponsor ID goes through String.valueOf so it is always set as text, never read as a
        // resource id.
        holder.sponsorID.setText(String.valueOf(productBeanListFiltered.get(position).getSponsorID()));
        holder.sponsorName.setText(productBeanListFiltered.get(position).getSponsorName());
        holder.memberStatus.setText(productBeanListFiltered .get(position).getMemberStatus());
        holder.packageName.setText(productBeanListFiltered.get(position).getPackageName());
        // Unlike the direct-member list, this row also fills the position TextView from the
        // record.
        holder.position.setText(productBeanListFiltered.get(position).getPosition());
    }

    public ListViewDownlineSAdapter() { }

    private void setTime(final int position) {
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first setList call.
        if (productBeanList != null) {
            return productBeanListFiltered.size();
        } else {
            return 0;
        }

    }

    @Override
    public Filter getFilter() {
        // getFilter returns a fresh Filter each time. Filtering runs off the main thread, and the
        // result is published on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanViewDownline> shown;
                // With no query, the shown list becomes the full list object again.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanViewDownline> filteredList = new ArrayList<>();
                    for (BeanViewDownline row : productBeanList) {
                        // A null member name becomes "null" through String.valueOf. Matching
                        // lowercases both sides, so query "Bc" keeps "abcd".
                        if ((String.valueOf(row.getMemberName())).toLowerCase().contains(charString.toLowerCase())) {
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
                // The new shown list replaces the old one and every row rebinds together.
                productBeanListFiltered = (ArrayList<BeanViewDownline>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Each holder caches its row's TextViews so onBindViewHolder avoids repeated findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno, MID , MName , doj, doa , sponsorID , sponsorName ,  memberStatus,position,packageName;

        public MyViewHolder(View view) {
            super(view);
            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            doj = view.findViewById(R.id.doj);
            doa = view.findViewById(R.id.doa);
            sponsorID = view.findViewById(R.id.sponsorID);
            sponsorName = view.findViewById(R.id.sponsorName);
            memberStatus = view.findViewById(R.id.memberStatus);
            packageName = view.findViewById(R.id.packageName);
            position = view.findViewById(R.id.position);
        }
    }

    /**
     * A new Timer and Handler are made on every call. Handler() needs a Looper on the calling
     * thread, which means calling from the main thread in practice.
     */
    public void setList(Context context, List<BeanViewDownline> list) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // On the first call there are no rows yet, so the whole list is announced as an insertion;
        // 8 records give notifyItemRangeInserted(0, 8).
        if (productBeanList == null) {
            productBeanList = list;
            productBeanListFiltered = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            // Computed while productBeanListFiltered still holds the shown rows; the callback reads
            // it as the old list.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity is the member name: old "A" and new "A" are the same row, and two
                    // null names also match.
                    return TextUtils.equals(productBeanListFiltered.get(oldItemPosition).getMemberName(), list.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanViewDownline oldRow = productBeanListFiltered.get(oldItemPosition);
                    BeanViewDownline newRow = list.get(newItemPosition);

                    // Only the name decides content equality, so a row whose other fields changed
                    // but whose name did not gets no change notification.
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });

            // Assigning the new list to both fields clears any filter that was in effect.
            productBeanList = list;
            productBeanListFiltered = list;

            // Dispatching after the swap means rows rebound for these updates read from the new
            // list.
            result.dispatchUpdatesTo(this);
        }
    }

}
