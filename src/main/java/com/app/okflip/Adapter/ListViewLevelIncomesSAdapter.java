/*
 * Shows level-income rows in a RecyclerView and lets the user narrow them by member name. setList
 * supplies the data: the first call takes the list as it is, and later calls diff the rows now on
 * screen against the new list and dispatch only the changes. Two references are kept, the full
 * list and the shown list. Binding and the item count read the shown list, while the filter
 * searches the full list and replaces the shown list with its result. setList must run before any
 * filtering, because the filter walks the full list.
 */
package com.app.okflip.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Bean.BeanLevelIncomess;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewLevelIncomesSAdapter extends RecyclerView.Adapter<ListViewLevelIncomesSAdapter.MyViewHolder> implements Filterable {

    private List<BeanLevelIncomess> productBeanList;
    private List<BeanLevelIncomess> productBeanListFiltered;
    private Context context;
    private String[] assign = {"Depender", "Engineer"};

    Timer timer;
    Handler handler;

    /**
     * Each call creates a new Timer and Handler. The no-argument Handler binds to the calling
     * thread's Looper, so this must be called from a thread that has one, normally the main
     * thread. The list must not be null, because its size is read right away.
     */
    public void setList(Context context, List<BeanLevelIncomess> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();


        // On the first load the full and shown lists are the same object, and every row is
        // announced as inserted; for example, 12 rows give an insert of positions 0 to 11.
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // Old list is the adapter's field, new list is the parameter
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return ListViewLevelIncomesSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Names are compared by their text, so equal names from a fresh parse match.
                    return TextUtils.equals(ListViewLevelIncomesSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                // Only the name feeds this check too, so any pair that areItemsTheSame matches
                // also counts as unchanged.
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanLevelIncomess oldRow = ListViewLevelIncomesSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanLevelIncomess newRow = productBeanList.get(newItemPosition);
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });
            // The fields are swapped only after calculateDiff returns, because the callbacks read
            // the shown-list field while the diff runs; swapping first would diff the new list
            // against itself. Any active filter is dropped here.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            // Dispatch comes after the swap, so that getItemCount and onBindViewHolder already see
            // the new list when RecyclerView applies the changes.
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from the parent and
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanlevelincome, parent, false);
        return new MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Serial numbers follow the shown order, so after filtering the first visible row reads 1
        // wherever it sits in the full list.
        holder.Sno.setText(String.valueOf(position + 1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName.setText(productBeanListFiltered.get(position).getMemberName());
        holder.rankName.setText(productBeanListFiltered.get(position).getRankName());
        holder.income.setText(productBeanListFiltered.get(position).getIncome());
        holder.adminCharges.setText(productBeanListFiltered.get(position).getAdminCharges());
        holder.repurchaseWallet.setText(String.valueOf(productBeanListFiltered.get(position).getRepurchaseWallet()));
        holder.tds.setText(productBeanListFiltered.get(position).getTds());
        holder.income.setText(productBeanListFiltered.get(position).getIncome());
        holder.incomeDate.setText(productBeanListFiltered.get(position).getIncomeDate());


    }

    private void setTime(int position) {

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setList first runs; both fields are set together there.
        if (productBeanList != null) {
            return productBeanListFiltered.size();
        }
        return 0;
    }

    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs this off the UI thread. An empty query returns the full list
            // itself; any other query builds a new list of the rows whose name contains it,
            // ignoring case, so the query "ra" keeps "Ravi" and "Kiran".
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanLevelIncomess> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanLevelIncomess> filteredList = new ArrayList<>();
                    for (BeanLevelIncomess row : productBeanList) {
                        // String.valueOf turns a null name into the text "null" instead of
                        // throwing.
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

            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                productBeanListFiltered = (ArrayList<BeanLevelIncomess>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The TextViews are looked up once, when the row is inflated, so binding only has to set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno, MID, MName, rankName, income, adminCharges,
                repurchaseWallet, tds, netAmount, incomeDate;

        public MyViewHolder(@NonNull View view) {
            super(view);

            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            rankName = view.findViewById(R.id.rankName);
            income = view.findViewById(R.id.income);
            adminCharges = view.findViewById(R.id.adminCharges);
            repurchaseWallet = view.findViewById(R.id.repurchaseWallet);
            tds = view.findViewById(R.id.tds);
            adminCharges = view.findViewById(R.id.adminCharges);
            netAmount = view.findViewById(R.id.netAmount);
            incomeDate = view.findViewById(R.id.incomeDate);
        }

    }


}
