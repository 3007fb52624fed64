/*
 * Shows e-pin records as a searchable RecyclerView list, one beanepin row per BeanEPin. The
 * adapter holds the full list passed to setList and the list currently on screen, and getFilter's
 * filter narrows the on-screen list by member name. Nothing appears until setList runs, because
 * getItemCount stays 0 until then. Each later setList diffs the rows on screen against the new
 * list and drops any active filter. Binding reads only the on-screen list, so positions and row
 * numbers always refer to the filtered view.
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

import com.app.okflip.Bean.BeanEPin;
import com.app.okflip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListViewViewEPinSAdapter extends RecyclerView.Adapter<ListViewViewEPinSAdapter.MyViewHolder> implements Filterable {
    /**
     * productBeanList is the full data set from the last setList; productBeanListFiltered is what
     * the RecyclerView shows. Both point to the same list right after setList, and only
     * publishResults makes them differ.
     */
    private List<BeanEPin> productBeanList, productBeanListFiltered;
    private Context context;
    Timer timer;
    Handler handler;

    private String[] assign = {
            "Depender",
            "Engineer"
    };

    /**
     * The first call stores the list and reports every row as inserted, and the list must not be
     * null because its size is read. Later calls diff the rows on screen against the new list, so
     * a view filtered to 3 rows that gets 12 new rows is diffed as 3 against 12.
     */
    public void setList(final Context context, final List<BeanEPin> productBeanList) {
        this.context = context;
        timer = new Timer();
        handler = new Handler();
        if (this.productBeanList == null) {
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            notifyItemRangeInserted(0, productBeanList.size());
        } else {
            // calculateDiff finishes before the fields are reassigned, so the callbacks read the
            // old on-screen list through the outer reference and the new list through the
            // parameter.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ListViewViewEPinSAdapter.this.productBeanListFiltered.size();
                }
                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return TextUtils.equals(ListViewViewEPinSAdapter.this.productBeanListFiltered.get(oldItemPosition).getForMemberName(), productBeanList.get(newItemPosition).getForMemberName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BeanEPin oldRow = ListViewViewEPinSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanEPin newRow = productBeanList.get(newItemPosition);
                    // Identity and contents both compare member name only, with two null names
                    // counted as equal. A row whose name is unchanged but whose other fields
                    // differ raises no change notification.
                    return TextUtils.equals(oldRow.getForMemberName(), newRow.getForMemberName());
                }
            });
            // The fields must hold the new list before dispatching, because the notifications make
            // the RecyclerView call getItemCount and rebind from these fields.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanepin, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Numbering follows the on-screen position, so after filtering down to two rows they read
        // 1 and 2, whatever their place in the full list.
        holder.Sno.setText(String.valueOf(position+1));
        holder.MID.setText(productBeanListFiltered.get(position).getForMemberID());
        holder.MName .setText(productBeanListFiltered.get(position).getForMemberName());
        holder.MType.setText(productBeanListFiltered.get(position).getMemberType());
        holder.PinNumber.setText(productBeanListFiltered.get(position).getPinNumber());
        holder.SerialNo.setText(productBeanListFiltered.get(position).getSerialNumber());
        holder.PackageName.setText(String.valueOf(productBeanListFiltered.get(position).getPackageName()));
        holder.PinStatus.setText(productBeanListFiltered.get(position).getPinStatus());
        holder.generateDate.setText(productBeanListFiltered.get(position).getGenerateDate());
        holder.usedByMID .setText(productBeanListFiltered.get(position).getUsebyMemberID());
        holder.usedByMName .setText(productBeanListFiltered.get(position).getUsebyMemberName());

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
                // Runs off the main thread under Android's Filter. An empty query returns the full
                // list itself rather than a copy.
                String charString = charSequence.toString();
                List<BeanEPin> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanEPin> filteredList = new ArrayList<>();
                    for (BeanEPin row : productBeanList) {
                        // Case-insensitive substring match on member name: the query "bc" keeps
                        // "ABC" and "xbcy" but drops "acb".
                        if (String.valueOf(row.getForMemberName()).toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the main thread. It swaps the on-screen list and redraws every row,
                // since filter changes compute no diff.
                productBeanListFiltered = (ArrayList<BeanEPin>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView Sno, MID, MName, MType, PinNumber, SerialNo, PackageName, PinStatus, generateDate, usedByMID, usedByMName;
        public MyViewHolder(View view) {
            super(view);

            Sno = view.findViewById(R.id.Sno);
            MID = view.findViewById(R.id.MID);
            MName = view.findViewById(R.id.MName);
            MType = view.findViewById(R.id.MType);
            PinNumber = view.findViewById(R.id.PinNumber);
            SerialNo = view.findViewById(R.id.SerialNo);
            PackageName = view.findViewById(R.id.PackageName);
            PinStatus = view.findViewById(R.id.PinStatus);
            generateDate = view.findViewById(R.id.generateDate);
            usedByMID = view.findViewById(R.id.usedByMID);
            usedByMName = view.findViewById(R.id.usedByMName);
        }
    }
}
