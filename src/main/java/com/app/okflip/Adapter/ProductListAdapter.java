/*
 * Shows products as a searchable RecyclerView grid or list of beanproduct rows, each with name,
 * dealer price, selling price and an image loaded through Glide. setList supplies the data and
 * builds the Glide request options, so it must run before any row binds; getItemCount reports 0
 * until then, which makes sure of this. The filter narrows the on-screen list by product name
 * while the full list stays intact. Tapping a row opens ProductDetailActivity with that product's
 * details passed as extras.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.ProductDetailActivity;
import com.app.okflip.Bean.BeanProduct;
import com.app.okflip.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements Filterable {
    /**
     * The full list and the shown list start as the same reference after each setList. Only
     * publishResults replaces the shown one with a filtered list.
     */
    private List<BeanProduct> productBeanList, productBeanListFiltered;
    private Context context;
    Timer timer;
    Handler handler;
    /**
     * Built in setList: centre-cropped, with the loading drawable used both while the image loads
     * and when it fails.
     */
    RequestOptions options;
    private String[] assign = {
            "Depender",
            "Engineer"
    };

    /**
     * On the first call every row is reported as inserted, and a null list cannot be passed
     * because its size is read. Later calls diff against the rows on screen, so a view filtered to
     * 4 products diffed against 10 new ones reports 4 against 10.
     */
    public void setList(final Context context, final List<BeanProduct> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading);
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // calculateDiff completes before the fields change. The outer reference therefore
            // still holds the old shown rows, and the parameter holds the new ones.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                    return TextUtils.equals(ProductListAdapter.this.productBeanListFiltered.get(oldItemPosition).getProductName(), productBeanList.get(newItemPosition).getProductName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanProduct oldRow = ProductListAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanProduct newRow = productBeanList.get(newItemPosition);
                    // Contents are compared on product name alone, the same test as identity, so a
                    // price or image change on a product with an unchanged name is not signalled
                    // by the diff.
                    return TextUtils.equals(oldRow.getProductName(), newRow.getProductName());
                }
            });
            // Both fields must hold the new list before dispatching, since the notifications make
            // the RecyclerView call getItemCount and rebind from them.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanproduct, parent, false);
        return new ProductListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListAdapter.MyViewHolder holder, final int position) {

        holder.name.setText(String.valueOf(productBeanListFiltered.get(position).getProductName()));
        holder.dealingPrice.setText(String.valueOf(productBeanListFiltered.get(position).getDealerPrice()));
        holder.sellingPrice.setText(String.valueOf(productBeanListFiltered.get(position).getSellingPrice()));

        // Appends the row's image file name to a fixed base path. Glide cancels any earlier
        // request into the same ImageView, so a recycled row shows the right image.
        Glide.with(context)
                .load("https://store.example/Upload/ProductImages/Medium/" + productBeanListFiltered.get(position).getImage())
                .apply(options)
                .into(holder.proimg);

        // The listener looks up the product by the position captured at bind time, in the
        // on-screen list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeanProduct product = productBeanListFiltered.get(position);
                // FLAG_ACTIVITY_NEW_TASK lets this start an activity when the stored context is
                // not an Activity. The detail screen receives name, selling price, mrp and
                // description under the keys "name", "price", "mrp" and "desc".
                context.startActivity(new Intent(context, ProductDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("name", product.getProductName()).putExtra("price", product.getSellingPrice())
                        .putExtra("mrp", product.getMrp()).putExtra("desc", product.getDescription()));
            }
        });
    }

    private void setTime(final int position) {
    }


    @Override
    public int getItemCount() {
        // Returns 0 until setList first runs. After that, the filtered field holds either the
        // full list or a filtered copy.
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
                // Runs on a worker thread under Filter. An empty query returns the full list
                // itself instead of a copy.
                String charString = charSequence.toString();
                List<BeanProduct> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanProduct> filteredList = new ArrayList<>();
                    for (BeanProduct row : productBeanList) {
                        // Matches product names containing the query, ignoring case: "sh" keeps
                        // "Shirt" and "Brush".
                        if (String.valueOf(row.getProductName()).toLowerCase().contains(charString.toLowerCase())) {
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
                // On the main thread, the shown list is swapped and every row is rebound, with no
                // diff for filter changes.
                productBeanListFiltered = (ArrayList<BeanProduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, dealingPrice, sellingPrice;
        ImageView proimg;
        public MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.nameTxt);
            dealingPrice = view.findViewById(R.id.dealingPrice);
            sellingPrice = view.findViewById(R.id.sellingPrice);
            proimg = view.findViewById(R.id.proimg);

        }
    }
}
