/*
 * Lists phone contacts, one row per Contact with its name, first email and first phone number, and
 * opens MobileRechargeActivity with the shown number when a row is tapped. setList must run before
 * any row appears. It keeps two lists: the full one and the one on screen. Later calls diff the
 * on-screen list against the new one. getFilter computes a subset of the full list off the UI
 * thread and publishes it into productBeanListFiltered, which onBindViewHolder and getItemCount
 * read.
 */
package com.app.okflip.Recharge.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.R;
import com.app.okflip.Recharge.Contact.Contact;
import com.app.okflip.Recharge.Recharge.MobileRechargeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AllContactListSAdapter extends RecyclerView.Adapter<AllContactListSAdapter.MyViewHolder> implements Filterable {

    private Context context;
    Timer timer;
    Handler handler;
    private String[] assign={"Depender", "Engineer"};
    /**
     * Full list from the last setList call; the filter always searches this one, never the
     * filtered subset.
     */
    private List<Contact> productBeanList;
    /**
     * Rows actually displayed. This is the same reference as productBeanList until a non-empty
     * query is published.
     */
    private List<Contact> productBeanListFiltered;

    public AllContactListSAdapter() {
    }


    /**
     * On the first call every row is reported as inserted from position 0, so a null list throws
     * on size(). On later calls the diff runs against the rows currently shown, then both fields
     * are replaced, which drops any active filter.
     */
    public void setList(final Context context, final List<Contact> productBeanList){
        this.context=context;
        timer = new Timer();
        handler = new Handler();
        if(this.productBeanList==null) {
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        }else {
            // The diff must be computed before the fields are reassigned, because the callback
            // reads the old on-screen list from the field. Inside the callback, productBeanList is
            // the parameter (the new list), which shadows the field.
            final DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return AllContactListSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // == compares the numbers fields as references, so two rows match only when
                    // they hold the very same list object.
                    return AllContactListSAdapter.this.productBeanListFiltered.get(oldItemPosition).numbers==productBeanList.get(newItemPosition).numbers;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Contact oldRow = AllContactListSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    Contact newRow= productBeanList.get(newItemPosition);
                    return oldRow.numbers==newRow.numbers;
                }
            });
            this.productBeanList=productBeanList;
            productBeanListFiltered=productBeanList;
            result.dispatchUpdatesTo(AllContactListSAdapter.this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public MyViewHolder( View view)
        {
            super(view);
            rll = view.findViewById(R.id.rll);
            tvName = view.findViewById(R.id.tvName);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvPhone = view.findViewById(R.id.tvPhone);


        }

        LinearLayout rll;
        TextView tvName;
        TextView tvEmail;
        TextView tvPhone;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_contact_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        holder.tvName.setText(productBeanListFiltered.get(position).name);

        // Both fields are cleared first because holders are recycled. Otherwise a contact with no
        // email or number would keep the previous row's text.
        holder.tvEmail.setText("");
        holder.tvPhone.setText("");
        holder.rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MobileRechargeActivity.class);
                // The number is read from the TextView at tap time, so the extra is the first
                // listed number, or an empty string when the contact has none.
                i.putExtra("contact",holder.tvPhone.getText().toString());
                context.startActivity(i);
            }
        });

        // Shows only the first email, and only when the list is non-empty and its first entry is
        // not null. Otherwise the field stays blank from the clearing above.
        if (productBeanListFiltered.get(position).emails.size()> 0 && productBeanListFiltered.get(position).emails.get(0) != null) {
            holder.tvEmail.setText(productBeanListFiltered.get(position).emails.get(0).address);
        }

        if (productBeanListFiltered.get(position).numbers.size()> 0 && productBeanListFiltered.get(position).numbers.get(0) != null) {
            holder.tvPhone.setText(productBeanListFiltered.get(position).numbers.get(0).number);
        }

    }



    private void setTime(int position){
    }

    @Override
    public int getItemCount()
    {
        // Reports zero rows until setList has supplied a list.
        if(productBeanList!=null){
            // Counts the filtered list, so the row count follows the last published query.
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
                List<Contact> shown;
                if (charString.isEmpty()) {
                    // An empty query restores the full list itself, not a copy.
                    shown = productBeanList;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : productBeanList) {


                        // The query is matched case-insensitively against the string form of the
                        // whole numbers list. For example, the query "98" keeps a row if that text
                        // contains "98" anywhere.
                        if (String.valueOf(row.numbers).toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the UI thread after performFiltering and rebinds every row, since no
                // diff is computed for filter changes.
                productBeanListFiltered = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
