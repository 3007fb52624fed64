/*
 * Shows model items as a name over a drawable in the beanpayment row layout, with a
 * case-insensitive name filter. setList must be called first. It keeps a full list and a displayed
 * list, and on later calls animates changes by diffing the displayed list against the new one by
 * name. getFilter derives the displayed list from the full list and publishes it into the field
 * that onBindViewHolder and getItemCount use.
 */
package com.app.okflip.Recharge.Adapter;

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

import com.app.okflip.R;
import com.app.okflip.Recharge.Model.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PaymentSAdapter extends RecyclerView.Adapter<PaymentSAdapter.MyViewHolder> implements Filterable {

    private Context context;
    Timer timer;
    Handler handler;
    private String[] assign={"Depender", "Engineer"};
    /**
     * Full list from setList; the filter always reads this one.
     */
    private List<model> productBeanList;
    /**
     * Rows on screen. This is the same reference as the full list until a non-empty query is
     * published.
     */
    private List<model> productBeanListFiltered;

    public PaymentSAdapter() {
    }


    /**
     * The first call reports every row as inserted at 0, so a null list throws on size(). Later
     * calls diff the current on-screen rows against the new list, then set both fields to it,
     * which discards any filter.
     */
    public void setList(final Context context, final List<model> productBeanList){
        this.context=context;
        timer = new Timer();
        handler = new Handler();
        if(this.productBeanList==null) {
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }else {
            // The order matters: the callback reads the old list from the field, so the fields may
            // only be replaced after calculateDiff returns. Inside, productBeanList is the new
            // list parameter.
            final DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return PaymentSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Matches rows by name. TextUtils.equals treats two null names as equal.
                    return TextUtils.equals(PaymentSAdapter.this.productBeanListFiltered.get(oldItemPosition).getName(), productBeanList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    model oldRow = PaymentSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    model newRow= productBeanList.get(newItemPosition);
                    // Contents are compared by the same name as identity, so a matched row never
                    // counts as changed, even if its image differs.
                    return TextUtils.equals(oldRow.getName(), newRow.getName());
                }
            });
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            result.dispatchUpdatesTo(PaymentSAdapter.this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public MyViewHolder( View view)
        {
            super(view);
            nameHome = view.findViewById(R.id.nameHome);
            imageHome = view.findViewById(R.id.imageHome);

        }

        TextView nameHome;
        ImageView imageHome;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beanpayment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        // String.valueOf prints a null name as "null" rather than throwing.
        holder.nameHome.setText(String.valueOf(productBeanListFiltered.get(position).getName()));
        // getImg is treated as a drawable resource id and applied as the view background.
        holder.imageHome.setBackgroundResource(productBeanListFiltered.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }



    private void setTime(int position){
    }

    @Override
    public int getItemCount()
    {
        // No rows until setList has been called.
        if(productBeanList!=null){
            return productBeanListFiltered.size();

        }
        return  0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<model> shown;
                if (charString.isEmpty()) {
                    // An empty query brings back the full list, by reference.
                    shown = productBeanList;
                } else {
                    List<model> filteredList = new ArrayList<>();
                    for (model row : productBeanList) {


                        // Both sides are lowercased. For example, "PAY" becomes "pay" and is found
                        // in "upi payment".
                        if (String.valueOf(row.getName()).toLowerCase().contains(charString.toLowerCase())) {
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
                // Swaps in the result on the UI thread and rebinds all rows, without a diff.
                productBeanListFiltered = (ArrayList<model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
