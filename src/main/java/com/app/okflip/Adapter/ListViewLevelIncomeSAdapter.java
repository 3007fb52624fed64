/*
 * Displays level-income records in a RecyclerView: who earned, the member the income is due to,
 * level, amount, deductions, income and date. It filters rows by a case-insensitive substring of
 * the earning member's name. setList supplies the data. The first call inserts all rows, and later
 * calls compute a DiffUtil result against the currently shown rows, then replace both lists and
 * dispatch the changes. The Filter only ever replaces the shown list from the full one, and
 * onBindViewHolder and getItemCount read the shown list alone.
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

import com.app.okflip.Bean.BeanLevelIncome;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewLevelIncomeSAdapter extends RecyclerView.Adapter<ListViewLevelIncomeSAdapter.MyViewHolder>
        implements Filterable {
    private String[] assign = {"Depender" , "Engineer"  };
    Handler handler;
    Timer timer;
    /**
     * productBeanList keeps the full set from setList; productBeanListFiltered is the visible set.
     * It is the same object or a subset produced by filtering.
     */
    private List<BeanLevelIncome> productBeanList, productBeanListFiltered;
    private Context context;

    @Override
    public ListViewLevelIncomeSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView places the row into the parent on its
        // own.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beanviewlevelincome, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final ListViewLevelIncomeSAdapter.MyViewHolder holder, final int position) {
        // The serial number counts from 1 within the visible list, so it changes as filtering
        // narrows the rows.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName.setText(productBeanListFiltered.get(position).getMemberName());
        // DueToMID and DueToMName show the member the income is credited because of, alongside the
        // earning member in MID and MName.
        holder.DueToMID.setText(productBeanListFiltered.get(position).getDueToMemberID());
        holder.DueToMName.setText(productBeanListFiltered.get(position).getDueToMemberName());
        holder.levelNo.setText(productBeanListFiltered.get(position).getLevelNo());
        // String.valueOf makes the amount text, so a numeric amount is not passed to setText as a
        // resource id.
        holder.amount.setText(String.valueOf(productBeanListFiltered.get(position).getAmount()));
        holder.tds.setText(productBeanListFiltered.get(position).getTds());
        holder.adminCharges.setText(productBeanListFiltered.get(position).getAdminCharges());
        holder.income.setText(productBeanListFiltered .get(position).getIncome());
        holder.incomeDate.setText(productBeanListFiltered.get(position).getIncomeDate());
    }

    public ListViewLevelIncomeSAdapter() { }

    private void setTime(final int position) {
    }

    @Override
    public int getItemCount() {
        // 0 before setList; both lists are assigned together there.
        if (productBeanList != null) {
            return productBeanListFiltered.size();
        } else {
            return 0;
        }

    }

    @Override
    public Filter getFilter() {
        // A new Filter per call. Android filters on a background thread and calls publishResults
        // on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanLevelIncome> shown;
                // An empty query restores the full list object itself.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanLevelIncome> filteredList = new ArrayList<>();
                    for (BeanLevelIncome row : productBeanList) {
                        // Only the earning member's name is searched, not the due-to name; query
                        // "xy" keeps "AXYB", and a null name is matched as the text "null".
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
                // Replaces the visible list and redraws all rows at once.
                productBeanListFiltered = (ArrayList<BeanLevelIncome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the eleven TextViews of one income row, found once when the view is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno, MID , MName , DueToMID, DueToMName, levelNo , amount , tds ,  adminCharges, income,incomeDate;

        public MyViewHolder(View view) {
            super(view);
            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            DueToMID = view.findViewById(R.id.DueToMID);
            DueToMName = view.findViewById(R.id.DueToMName);
            levelNo = view.findViewById(R.id.levelNo);
            amount = view.findViewById(R.id.amount);
            tds = view.findViewById(R.id.tds);
            adminCharges = view.findViewById(R.id.adminCharges);
            income = view.findViewById(R.id.income);
            incomeDate = view.findViewById(R.id.incomeDate);
        }
    }

    /**
     * Fresh Timer and Handler objects are made on each call. The no-argument Handler requires the
     * caller's thread to have a Looper, normally the main thread.
     */
    public void setList(Context context, List<BeanLevelIncome> list) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: the full list is announced as inserted from position 0; a 12-entry list
        // gives notifyItemRangeInserted(0, 12).
        if (productBeanList == null) {
            productBeanList = list;
            productBeanListFiltered = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            // Diff is taken before the reassignment, since the callback compares the shown
            // productBeanListFiltered as old against list as new.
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
                    // Two entries are the same row when their earning member names match, with
                    // null equal to null. Several entries for one member therefore look alike to
                    // the diff.
                    return TextUtils.equals(productBeanListFiltered.get(oldItemPosition).getMemberName(), list.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanLevelIncome oldRow = productBeanListFiltered.get(oldItemPosition);
                    BeanLevelIncome newRow = list.get(newItemPosition);

                    // Content equality also uses only the name, so changed amounts or dates under
                    // an unchanged name raise no change notification.
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });

            // Both fields now refer to the new list, which drops any current filter.
            productBeanList = list;
            productBeanListFiltered = list;

            // Dispatch follows the swap so that rows rebound for these updates read the new list.
            result.dispatchUpdatesTo(this);
        }
    }

}
