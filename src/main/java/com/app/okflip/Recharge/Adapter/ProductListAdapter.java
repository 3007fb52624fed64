/*
 * Shows model items by name in the beanproduct row layout, with a case-insensitive name filter.
 * setList must be called before rows appear. The first call inserts all rows, and later calls diff
 * the displayed list against the new one by name. setList also builds Glide request options.
 * getFilter narrows the full list into productBeanListFiltered, which onBindViewHolder and
 * getItemCount read.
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
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Glide options built in setList; they are rebuilt on every call.
     */
    RequestOptions options;
    Timer timer;
    Handler handler;
    private String[] assign={"Depender", "Engineer"};
    /**
     * Full list from setList; the filter searches this one.
     */
    private List<model> productBeanList;
    /**
     * Displayed rows. This is the same reference as the full list until a non-empty query is
     * published.
     */
    private List<model> productBeanListFiltered;

    public ProductListAdapter() {
    }


    /**
     * Both the first call and later calls replace the stored lists. The first inserts every row
     * from 0, so null input throws. Later calls diff the on-screen rows against the new list,
     * which also clears any active filter.
     */
    public void setList(final Context context, final List<model> productBeanList){
        this.context=context;
        timer = new Timer();
        handler = new Handler();
        // Center-crop, with the same drawable used as the placeholder while loading and as the
        // image on error.
        options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.insurance)
                .error(R.drawable.insurance);
        if(this.productBeanList==null) {
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }else {
            // Computed before the fields are reassigned, because the callback reads the old side
            // from the field. The parameter productBeanList is the new side and shadows the field.
            final DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ProductListAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity is the name, via TextUtils.equals, so two null names match too.
                    return TextUtils.equals(ProductListAdapter.this.productBeanListFiltered.get(oldItemPosition).getName(), productBeanList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    model oldRow = ProductListAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    model newRow= productBeanList.get(newItemPosition);
                    // Content equality also uses only the name, so a matched row is never reported
                    // as changed.
                    return TextUtils.equals(oldRow.getName(), newRow.getName());
                }
            });
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            result.dispatchUpdatesTo(ProductListAdapter.this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public MyViewHolder( View view)
        {
            super(view);
            // Only the name view is looked up; dealingPrice, sellingPrice and proimg are not
            // assigned here.
            name = view.findViewById(R.id.nameTxt);

        }

        TextView name,dealingPrice,sellingPrice;
        ImageView proimg;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beanproduct, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        // String.valueOf shows a null name as the text "null".
        holder.name.setText(String.valueOf(productBeanListFiltered.get(position).getName()));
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
        // Zero rows until setList has supplied a list.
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
                    // An empty query restores the full list itself, not a copy.
                    shown = productBeanList;
                } else {
                    List<model> filteredList = new ArrayList<>();
                    for (model row : productBeanList) {


                        // Case-insensitive substring test. For example, the query "Ins" becomes
                        // "ins" and keeps "Life Insurance".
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
                // Publishes on the UI thread and rebinds every row, since filter results are not
                // diffed.
                productBeanListFiltered = (ArrayList<model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
