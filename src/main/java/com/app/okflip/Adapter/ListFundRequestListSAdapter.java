/*
 * Adapter for a RecyclerView of fund request rows, each showing member, bank, amount, transaction
 * ID, status and an image loaded with Glide. setList stores the data on its first call and reports
 * the rows as inserted. Later calls compute a DiffUtil diff from the shown list to the new one,
 * keyed on member name. getFilter narrows the full list by member name, and publishResults swaps
 * in the result as the shown list. Binding and item counts read only the shown list,
 * productBeanListFiltered, while filtering always starts from the full list, productBeanList.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Bean.BeanViewFundRequestList;
import com.app.okflip.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListFundRequestListSAdapter extends RecyclerView.Adapter<ListFundRequestListSAdapter.MyViewHolder> implements Filterable {
    /**
     * productBeanList is the full data and productBeanListFiltered is what the RecyclerView shows.
     * setList points both at the new list, which clears any active filter.
     */
    private List<BeanViewFundRequestList> productBeanList ,productBeanListFiltered;
    private Context context;
    private String[] assign = {"Depender" ,"Engineer"};
    Timer timer;
    Handler handler;
    RequestOptions Options;

    /**
     * The list must not be null, because its size is read on both paths. The context stored here
     * is the one Glide uses in onBindViewHolder, so setList must run before any row is bound.
     */
    public void setList(Context applicationContext, List<BeanViewFundRequestList> productBeanList) {
        this.context = applicationContext;
        timer = new Timer();
        handler = new Handler();
        // Rebuilt on every setList call. The same drawable serves as placeholder and error
        // image, so a failed load looks the same as one still in progress.
        Options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading);
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            // The first list is reported as inserted starting at position 0, which matches the
            // count of 0 that getItemCount returned before any list was stored.
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // calculateDiff runs synchronously, before the fields are reassigned, so the callback
            // diffs the shown list, productBeanListFiltered, against the new one.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ListFundRequestListSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Items are matched by member name alone, using the null-safe
                    // TextUtils.equals, so several requests from one member can be paired with
                    // each other during the diff.
                    return TextUtils.equals(ListFundRequestListSAdapter.this.productBeanListFiltered.get(oldItemPosition).getMemberName(), productBeanList.get(newItemPosition).getMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanViewFundRequestList oldRow = ListFundRequestListSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanViewFundRequestList newRow = productBeanList.get(newItemPosition);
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

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beanfundtransfer, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // The serial number follows the shown position, so it restarts at 1 in a filtered view and
        // does not show a row's place in the full list.
        holder.Sno.setText(String.valueOf(i + 1));
        holder.MID.setText(productBeanListFiltered.get(i).getMemberID());

        holder.MName.setText(productBeanListFiltered.get(i).getMemberName());
        holder.BName.setText(productBeanListFiltered.get(i).getBankName());
        holder.Amount.setText(productBeanListFiltered.get(i).getAmount());
        // String.valueOf turns the transaction ID into text before setText receives it.
        holder.TID.setText(String.valueOf(productBeanListFiltered.get(i).getTransactionID()));

        // The URL is a fixed prefix plus the row's image file name. The load runs with the context
        // given to setList, so with an application context it is not cancelled when the
        // screen closes.
        Glide.with(context)
                .load("https://media.example/Upload/Profile/"+productBeanListFiltered.get(i).getImage())
                .apply(Options)
                .into(holder.Image);

        // The status text from the bean is shown as it is, with no change of colour or mapping.
        holder.Status.setText(productBeanListFiltered.get(i).getStatus());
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
                // An empty query gives back the full list. Otherwise a new list collects each row
                // whose lowercased member name contains the lowercased query; for example, the
                // query "AB" keeps a row named "xaby". The rows keep their order from the full
                // list.
                String charString = charSequence.toString();
                List<BeanViewFundRequestList> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanViewFundRequestList> filteredList = new ArrayList<>();
                    for (BeanViewFundRequestList row : productBeanList) {

                        // case-insensitive match on member name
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
                // The result is cast to ArrayList and becomes the shown list, then
                // notifyDataSetChanged rebinds every visible row, which also starts a new image
                // load for each one.
                productBeanListFiltered = (ArrayList<BeanViewFundRequestList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds the views of one inflated beanfundtransfer row, found by id once so that binding only
     * fills them in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno;
        TextView MID;
        TextView MName;
        TextView BName;
        TextView Amount;
        TextView TID;
        TextView Status;
        /**
         * Glide loads the request image into this view, and it shows the loading drawable while
         * the load runs and when it fails.
         */
        ImageView Image;

        public MyViewHolder(View v) {
            super(v);
            Sno = v.findViewById(R.id.Sno);
            MID = v.findViewById(R.id.MID);
            MName = v.findViewById(R.id.MName);
            BName = v.findViewById(R.id.BName);
            Amount = v.findViewById(R.id.Amount);
            TID = v.findViewById(R.id.TID);
            Image = v.findViewById(R.id.Image);
            Status = v.findViewById(R.id.Status);
        }
    }
}
