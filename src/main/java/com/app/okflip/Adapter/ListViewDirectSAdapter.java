/*
 * Shows direct-member records in a RecyclerView, one inflated row per record, and narrows the rows
 * by a case-insensitive substring match on the member name. Data arrives through setList, which
 * keeps a full list and a shown list. The first call reports every row as inserted; later calls
 * diff the shown rows against the new list and dispatch only the differences. getFilter rebuilds
 * the shown list from the full list. onBindViewHolder and getItemCount read only the shown list,
 * so nothing appears until setList has run.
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

import com.app.okflip.Bean.BeanViewDirect;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewDirectSAdapter extends RecyclerView.Adapter<ListViewDirectSAdapter.MyViewHolder>
        implements Filterable {
    private String[] assign = {"Depender" , "Engineer"  };
    Handler handler;
    Timer timer;
    /**
     * productBeanList holds every record from the last setList; productBeanListFiltered is what
     * the rows display, either that same list object or a subset built by the filter.
     */
    private List<BeanViewDirect> productBeanList, productBeanListFiltered;
    private Context context;

    @Override
    public ListViewDirectSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beanviewdirect, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final ListViewDirectSAdapter.MyViewHolder holder, final int position) {
        // The serial number is the 1-based position in the shown list, so it renumbers after
        // filtering: the first match shows 1 whatever its place in the full list.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName.setText(productBeanListFiltered.get(position).getMemberName());
        holder.doj.setText(productBeanListFiltered.get(position).getDoj());
        holder.doa.setText(productBeanListFiltered.get(position).getDoa());
        // String.valueOf turns the sponsor ID into text, so setText never takes a number as a
        // resource id.
        holder.sponsorID.setText(String.valueOf(productBeanListFiltered.get(position).getSponsorID()));
        holder.sponsorName.setText(productBeanListFiltered.get(position).getSponsorName());
        holder.memberStatus.setText(productBeanListFiltered .get(position).getMemberStatus());
        holder.packageName.setText(productBeanListFiltered.get(position).getPackageName());
    }

    public ListViewDirectSAdapter() { }

    private void setTime(final int position) {
    }

    @Override
    public int getItemCount() {
        // 0 until setList has set both lists.
        if (productBeanList != null) {
            return productBeanListFiltered.size();
        } else {
            return 0;
        }

    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults back on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanViewDirect> shown;
                // An empty query brings back the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanViewDirect> filteredList = new ArrayList<>();
                    for (BeanViewDirect row : productBeanList) {
                        // String.valueOf turns a null name into the text "null", so the loop does
                        // not fail on it. Example: query "bc" keeps "ABCD" but drops "ACB".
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
                // Swaps in the shown list and redraws all rows at once, with no per-item
                // animations.
                productBeanListFiltered = (ArrayList<BeanViewDirect>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each row's TextViews once per inflated view, so binding only has to set text.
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
     * Creates a fresh Timer and Handler on each call. The no-argument Handler binds to the calling
     * thread's Looper, so this must be called on a thread that has one, normally the main thread.
     */
    public void setList(Context context, List<BeanViewDirect> list) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: nothing is shown yet, so all rows are reported as inserted from 0. A 5-item
        // list gives notifyItemRangeInserted(0, 5). Both fields then refer to the caller's list
        // object.
        if (productBeanList == null) {
            productBeanList = list;
            productBeanListFiltered = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            // Must run before the reassignment below, since the callback reads the shown list,
            // productBeanListFiltered, as the old list.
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
                    // Rows are treated as the same item when their member names match;
                    // TextUtils.equals counts two null names as equal.
                    return TextUtils.equals(productBeanListFiltered.get(oldItemPosition).getMemberName(), list.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanViewDirect oldRow = productBeanListFiltered.get(oldItemPosition);
                    BeanViewDirect newRow = list.get(newItemPosition);

                    // Contents are compared by name too, so only a name change counts as a content
                    // change. Edits to other fields get no change notification from the dispatch.
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });

            // Both fields point to the new list, so any active filter is dropped.
            productBeanList = list;
            productBeanListFiltered = list;

            // This runs after the reassignment so that onBindViewHolder, called for the notified
            // positions, reads the new list.
            result.dispatchUpdatesTo(this);
        }
    }

}
