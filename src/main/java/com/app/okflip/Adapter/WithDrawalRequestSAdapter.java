/*
 * Shows withdrawal requests from BeanWithdrawListRequest objects in a RecyclerView, with the
 * member, amount, charges, bank details, date and status for each request, and lets them be
 * narrowed by member name. setList loads data: its first call reports all rows as inserted, and
 * later calls diff the rows now shown against the new list, matching rows by member name.
 * productBeanList is the full list that the filter searches, and productBeanListFiltered holds the
 * rows that binding and counting read. setList points both at the new list, so any active search
 * is discarded on every reload.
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

import com.app.okflip.Bean.BeanWithdrawListRequest;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WithDrawalRequestSAdapter extends RecyclerView.Adapter<WithDrawalRequestSAdapter.MyViewHolder> implements Filterable {
    private String[] assign = new String[]{"Depender","Engineer"};
    Timer timer;
    Handler handler;
    private List<BeanWithdrawListRequest> productBeanList;
    private List<BeanWithdrawListRequest> productBeanListFiltered;
    private Context context;
    /**
     * Has to be called before rows appear, because the count is 0 while no list is stored. The
     * caller's list is stored by reference, not copied.
     */
    public void setList(final Context context, final List<BeanWithdrawListRequest> productBeanList){
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // First call: nothing was shown, so all rows are reported as inserted. For example, 4
        // requests gives notifyItemRangeInserted(0, 4).
        if( this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }
        else {
            // Later calls diff from the filtered list the RecyclerView is now showing, not from
            // the full list, so the reported positions match the screen.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return WithDrawalRequestSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Requests are matched by member name. Two requests from the same name, in the
                    // same relative order, pair up as the same item, and two null names count as
                    // equal.
                    return TextUtils.equals(WithDrawalRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanWithdrawListRequest oldRow = WithDrawalRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanWithdrawListRequest newRow = productBeanList.get(newItemPosition);
                    // Content equality uses member name only, so a matched request whose status or
                    // amount changed is not reported as changed.
                    return  (TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName()));
                }
            });
            // The list fields change only after calculateDiff has finished reading the old
            // filtered list through the adapter field. The dispatch then tells the RecyclerView
            // about the new size and positions.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public WithDrawalRequestSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanwithdrawalrequest, parent, false);
        return new WithDrawalRequestSAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final WithDrawalRequestSAdapter.MyViewHolder holder, final int position) {
        // The serial number is the position in the shown list plus one, so it restarts at 1 after
        // a search.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getMemberID());
        holder.MName.setText(productBeanListFiltered.get(position).getMemberName());
        holder.mobile.setText(productBeanListFiltered.get(position).getMobile());
        holder.amount.setText(productBeanListFiltered.get(position).getAmount());
        // TDS is passed through String.valueOf, which prints a null as "null". The other fields
        // are passed to setText as returned.
        holder.tds.setText(String.valueOf(productBeanListFiltered.get(position).getTds()));
        holder.adminCharges.setText(productBeanListFiltered.get(position).getAdminCharges());
        holder.netAmount.setText(productBeanListFiltered.get(position).getNetAmount());
        holder.bankerName.setText(productBeanListFiltered.get(position).getBankerName());
        holder.accountNumber.setText(productBeanListFiltered.get(position).getAccountNumber());
        holder.ifscCode.setText(productBeanListFiltered.get(position).getIfscCode());
        holder.bankBranch.setText(productBeanListFiltered.get(position).getBankBranch());
        holder.requestDate.setText(productBeanListFiltered.get(position).getRequestDate());
        // All fourteen fields are written on every bind, so a recycled row keeps no text from an
        // earlier request.
        holder.status.setText(productBeanListFiltered.get(position).getStatus());
    }
    private void setTime(int pos) {
    }
    @Override
    public int getItemCount() {
        // Stays 0 until setList has stored a list.
        if(productBeanList!=null) {
            // This is the full list's size unless a search has published a narrower list.
            return productBeanListFiltered.size();
        }
        else return 0;
    }
    /**
     * Caches the fourteen TextViews of a request row once per inflated view, so binding does not
     * call findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno,MID,MName,mobile,amount,tds,adminCharges,netAmount,bankerName,accountNumber,ifscCode,bankBranch,requestDate,status;
        public MyViewHolder(View view) {
            super(view);
            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            mobile = view.findViewById(R.id.mobile);
            amount = view.findViewById(R.id.amount);
            tds = view.findViewById(R.id.tds);
            adminCharges = view.findViewById(R.id.adminCharges);
            netAmount = view.findViewById(R.id.netAmount);
            bankerName = view.findViewById(R.id.bankerName);
            accountNumber = view.findViewById(R.id.accountNumber);
            ifscCode = view.findViewById(R.id.ifscCode);
            bankBranch = view.findViewById(R.id.bankBranch);
            requestDate = view.findViewById(R.id.requestDate);
            status = view.findViewById(R.id.status);
        }
    }
    @Override
    public Filter getFilter() {
        // Each call returns a new Filter over this adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanWithdrawListRequest> shown;
                // An empty query shows the full list object itself, which undoes an earlier
                // search.
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanWithdrawListRequest> filteredList = new ArrayList<>();
                    for (BeanWithdrawListRequest row : productBeanList) {
                        // Case-insensitive substring match on member name. For example, the query
                        // "an" keeps "Anita" and "Rohan", and a null name becomes the text "null".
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
                // Android's Filter delivers results on the main thread, after performFiltering has
                // built them in the background. The shown list is swapped here, and
                // notifyDataSetChanged rebinds every row.
                productBeanListFiltered = (ArrayList<BeanWithdrawListRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
