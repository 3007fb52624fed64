/*
 * Shows beancontact items as a single name per row in the contactlist layout, with a
 * case-insensitive name filter. setList must be called before any row appears. The first call
 * inserts all rows, and later calls diff the currently displayed list against the new one by name.
 * getFilter narrows the full list into productBeanListFiltered, the field that binding and
 * counting read.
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
import com.app.okflip.Recharge.Model.beancontact;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ContactSAdapter extends RecyclerView.Adapter<ContactSAdapter.MyViewHolder> implements Filterable {

    private Context context;
    Timer timer;
    Handler handler;
    private String[] assign={"Depender", "Engineer"};
    /**
     * Full list from setList; the filter searches this one.
     */
    private List<beancontact> productBeanList;
    /**
     * Rows on screen. This is the same object as the full list unless a non-empty query has been
     * published.
     */
    private List<beancontact> productBeanListFiltered;

    public ContactSAdapter() {
    }


    /**
     * The first call inserts all rows from position 0, so null input throws. Later calls diff the
     * on-screen rows against the new list and then replace both fields, so an active filter is
     * lost.
     */
    public void setList(final Context context, final List<beancontact> productBeanList){
        this.context=context;
        timer = new Timer();
        handler = new Handler();
        if(this.productBeanList==null) {
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }else {
            // This must run before the fields change, because the callback takes the old side from
            // the field. The parameter productBeanList shadows the field and is the new side.
            final DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ContactSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity and content are both decided by name alone, using TextUtils.equals,
                    // so two null names also count as equal.
                    return TextUtils.equals(ContactSAdapter.this.productBeanListFiltered.get(oldItemPosition).getName(), productBeanList.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    beancontact oldRow = ContactSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    beancontact newRow= productBeanList.get(newItemPosition);
                    return TextUtils.equals(oldRow.getName(), newRow.getName());
                }
            });
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            result.dispatchUpdatesTo(ContactSAdapter.this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public MyViewHolder( View view)
        {
            super(view);
            // Only the name view is looked up; categoryImage is not assigned here.
            categoryName = view.findViewById(R.id.contactTxt);


        }

        TextView categoryName;
        ImageView categoryImage;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contactlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        // A null name shows as "null" because of String.valueOf.
        holder.categoryName.setText(String.valueOf(productBeanListFiltered.get(position).getName()));

    }



    private void setTime(int position){
    }

    @Override
    public int getItemCount()
    {
        // Zero until setList has supplied a list.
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
                List<beancontact> shown;
                if (charString.isEmpty()) {
                    // An empty query returns the full list itself.
                    shown = productBeanList;
                } else {
                    List<beancontact> filteredList = new ArrayList<>();
                    for (beancontact row : productBeanList) {


                        // Case-insensitive substring match. For example, the query "an" keeps
                        // "Anand" and "Ranjit" but not "Ravi".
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
                // Publishes on the UI thread and rebinds everything, since filter changes are not
                // diffed.
                productBeanListFiltered = (ArrayList<beancontact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
