/*
 * Lists order requests (date, order ID, member ID, member name, seller type and net amount) in a
 * RecyclerView, filters them by member name, and opens an order's detail screen when the row's
 * viewss control is tapped. The first setList call inserts every row. Later calls diff what is
 * shown against the new list by member name and reset any filter. productBeanList is the full list
 * and productBeanListFiltered the rows on screen. Binding, counting and the click handler all read
 * the shown list, and the click starts the activity with the context stored by setList.
 */
package com.app.okflip.Adapter;

import android.content.Context;
import android.content.Intent;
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

import com.app.okflip.Activity.ViewOrderDetailActivity;
import com.app.okflip.Bean.BeanListRequest;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListRequestSAdapter extends RecyclerView.Adapter<ListRequestSAdapter.MyViewHolder> implements Filterable {
    /**
     * Replaced on each setList call and used by row clicks to start activities. Rows only exist
     * after setList has run, so a click always finds it set.
     */
    private Context context;
    private List<BeanListRequest> productBeanList;
    /**
     * Rows on screen. This is either the same object as productBeanList or a subset built by the
     * filter.
     */
    private List<BeanListRequest> productBeanListFiltered;
   private String[] assign = new String[]{"Depender", "Engineer"};

    Timer timer;
    Handler handler;
    public void setList(Context context, List<BeanListRequest> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        // A null full list marks the first call. The given list must not be null, because its size
        // is read for the insert notice.
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());

        } else {
            // Compare the current list with the new one and dispatch only the changes.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    // The old side is the shown list, so an active filter makes the diff run from
                    // the filtered rows to the whole new list.
                    return ListRequestSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Requests are matched by member name only. Two requests from the same member
                    // share that key, so DiffUtil may pair either of them with a new row.
                    return TextUtils.equals(ListRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanListRequest oldRow = ListRequestSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanListRequest newRow = productBeanList.get(newItemPosition);

                    // Contents compare the same name as identity, so a matched request is never
                    // reported as changed. A new net amount or seller type for the same member
                    // does not rebind its row.
                    return TextUtils.equals(oldRow.getMemberName(), newRow.getMemberName());
                }
            });
            // The lists are replaced before dispatch, so binds caused by the dispatched notices
            // read the new data.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ListRequestSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanlistrequest, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field reads the shown list at this position. After filtering, position 0 is the
        // first matching request.
        holder.date.setText(productBeanListFiltered.get(position).getDate());
        holder.orderID.setText(String.valueOf(productBeanListFiltered.get(position).getOrderID()));
        holder.memberName.setText(productBeanListFiltered.get(position).getMemberName());
        holder.sellerType.setText(productBeanListFiltered.get(position).getSellerType());
        holder.netAmount.setText(productBeanListFiltered.get(position).getNetAmount());
        holder.memberID.setText(productBeanListFiltered.get(position).getMemberID());

        // A new listener is set on every bind, replacing the one from the view's previous row, so
        // a recycled view opens the order it currently shows.
        holder.viewss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity. The adapter only has whatever context setList was given.
                Intent intent =  new Intent(context,ViewOrderDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both extras are strings: the order ID under "ID" and the seller type under
                // "sellerType". String.valueOf turns a null into the text "null".
                intent.putExtra("ID",String.valueOf(productBeanListFiltered.get(position).getOrderID()));
                intent.putExtra("sellerType",String.valueOf(productBeanListFiltered.get(position).getSellerType()));
                context.startActivity(intent);
            }
        });
    }


    private void setTime(int position) {
    }

    @Override
    public int getItemCount() {
        // A null full list means setList has not run, so the count is 0. Otherwise the count is
        // the number of shown rows.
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
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BeanListRequest> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanListRequest> filteredList = new ArrayList<>();
                    for (BeanListRequest row : productBeanList) {
                        // A null member name becomes "null" through String.valueOf, so it does not
                        // throw and matches queries such as "ul".
                        if (String.valueOf(row.getMemberName()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the main thread. The whole list is refreshed because the shown rows may
                // differ in any way from the previous ones.
                productBeanListFiltered = (ArrayList<BeanListRequest>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches a row's text views, including the viewss control that takes the click, so each bind
     * only sets text and the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, memberID, orderID, memberName, sellerType, netAmount, tehsil, chiefGuest, address,contactPerson,viewss;
        public MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            memberID = view.findViewById(R.id.memberID);
            orderID = view.findViewById(R.id.orderID);
            memberName = view.findViewById(R.id.memberName);
            sellerType = view.findViewById(R.id.sellerType);
            netAmount = view.findViewById(R.id.netAmount);
            viewss = view.findViewById(R.id.viewss);
        }
    }
}
