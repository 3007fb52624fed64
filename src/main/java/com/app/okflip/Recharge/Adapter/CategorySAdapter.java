/*
 * Shows model items as a name plus a drawable in the beanpayment row layout, with a
 * case-insensitive name filter. setList must run before rows appear. It keeps both the full list
 * and the displayed list, and later calls animate changes by diffing the displayed list against
 * the new one by name. getFilter builds a subset of the full list and publishes it into the same
 * field that onBindViewHolder and getItemCount read.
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

public class CategorySAdapter extends RecyclerView.Adapter<CategorySAdapter.MyViewHolder> implements Filterable {

    private Context context;
    Timer timer;
    Handler handler;
    private String[] assign={"Depender", "Engineer"};
    /**
     * Full list from setList; filtering always starts from this one.
     */
    private List<model> productBeanList;
    /**
     * Displayed rows. This is the same reference as the full list until a non-empty query narrows
     * it.
     */
    private List<model> productBeanListFiltered;

    public CategorySAdapter() {
    }


    /**
     * The first call announces all rows as inserted at 0, so passing null throws. Later calls diff
     * against what is on screen, then reset both lists, which clears any filter in effect.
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
            // The diff is calculated while the field still holds the old displayed list. The
            // callback's productBeanList is the new list passed in, not the field.
            final DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return CategorySAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by name with TextUtils.equals, which also treats two null
                    // names as equal. Because areContentsTheSame checks that same name, a matched
                    // row is never reported as changed, so a new image under an unchanged name is
                    // not rebound by this diff.
                    return TextUtils.equals(CategorySAdapter.this.productBeanListFiltered.get(oldItemPosition).getName(), productBeanList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    model oldRow = CategorySAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    model newRow= productBeanList.get(newItemPosition);
                    return TextUtils.equals(oldRow.getName(), newRow.getName());
                }
            });
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            result.dispatchUpdatesTo(CategorySAdapter.this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public MyViewHolder( View view)
        {
            super(view);
            categoryName = view.findViewById(R.id.nameHome);
            categoryImage = view.findViewById(R.id.imageHome);

        }

        TextView categoryName;
        ImageView categoryImage;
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

        // String.valueOf turns a null name into the text "null" instead of throwing.
        holder.categoryName.setText(String.valueOf(productBeanListFiltered.get(position).getName()));
        // getImg is used as a drawable resource id and set as the background of the ImageView.
        holder.categoryImage.setBackgroundResource(productBeanListFiltered.get(position).getImg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productBeanListFiltered.get(position).getName().equals("To Contact")){

                }else if (productBeanListFiltered.get(position).getName().equals("To Account")){

                }else if (productBeanListFiltered.get(position).getName().equals("To Self")){

                }else if (productBeanListFiltered.get(position).getName().equals("Bank Balance")){

                }
            }
        });

    }



    private void setTime(int position){
    }

    @Override
    public int getItemCount()
    {
        // Zero rows until setList has been called.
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
                    // An empty query shows the whole list again, by reference.
                    shown = productBeanList;
                } else {
                    List<model> filteredList = new ArrayList<>();
                    for (model row : productBeanList) {


                        // Lowercases both sides before the substring test. For example, "BAL"
                        // becomes "bal", and "Bank Balance" becomes "bank balance", so the row is
                        // kept.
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
                // Replaces the displayed list on the UI thread and rebinds every row, without a
                // diff.
                productBeanListFiltered = (ArrayList<model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
