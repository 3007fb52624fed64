/*
 * Lists support tickets in a RecyclerView with a serial number, ID, subject, department, priority,
 * solution time, status and creation date. Tapping a row's Ticket view opens the ticket chat for
 * that ticket ID. Tapping closeOpen sends a status request for that ticket and opens the ticket
 * list screen. setList stores the context, a preferences helper and MsrNo, then inserts every row
 * on the first call or diffs the shown rows against the new list by getTicket on later calls,
 * which also resets any filter. productBeanListFiltered is what binding, counting and clicks read;
 * the filter replaces it with a subset of productBeanList.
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
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.TicketChat;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanTicketList;
import com.app.okflip.DashBoard.TicketListActivity;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseCloseTicket;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTicketSAdapter extends RecyclerView.Adapter<ListTicketSAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private List<BeanTicketList> productBeanList;
    /**
     * Rows on screen. This is either the same object as productBeanList or a subset built by the
     * filter.
     */
    private List<BeanTicketList> productBeanListFiltered;
    private String[] assign = new String[]{"Depender", "Engineer"};
    /**
     * Rebuilt from the given context on every setList call.
     */
    AppPreferences appPreferences;
    Timer timer;
    /**
     * Stored by setList. getStatusTicket has a parameter with the same name that shadows this
     * field, so the request sends the value passed to that method, not this field.
     */
    String MsrNo = "";
    Handler handler;

    public void setList(Context context, List<BeanTicketList> productBeanList, String MsrNo) {
        this.context = context;
        appPreferences = new AppPreferences(context);
        this.MsrNo = MsrNo;
        timer = new Timer();
        handler = new Handler();
        // A null full list marks the first call, which inserts every row. The given list must not
        // be null, because its size is read.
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
                    // the filtered rows to the full new list.
                    return ListTicketSAdapter.this.productBeanListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return productBeanList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Tickets are matched by getTicket, and TextUtils.equals counts two null
                    // values as equal. With old keys [T1, T2] and new keys [T2, T3], T1 is
                    // removed, T2 is kept and T3 is inserted.
                    return TextUtils.equals(ListTicketSAdapter.this.productBeanListFiltered.get(oldItemPosition).getTicket(), productBeanList.get(newItemPosition).getTicket());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    BeanTicketList oldRow = ListTicketSAdapter.this.productBeanListFiltered.get(oldItemPosition);
                    BeanTicketList newRow = productBeanList.get(newItemPosition);

                    // Contents compare the same key as identity, so a matched ticket is never
                    // reported as changed. A new status or priority for the same ticket does not
                    // rebind its row.
                    return TextUtils.equals(oldRow.getTicket(), newRow.getTicket());
                }
            });
            // The lists are replaced before dispatch, so the rebinds that the dispatch triggers
            // read the new rows.
            this.productBeanList = productBeanList;
            this.productBeanListFiltered = productBeanList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ListTicketSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanticketlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The serial number is the position in the shown list plus one, so the third shown row
        // reads "3", and numbering restarts at 1 after filtering.
        holder.Sno.setText(String.valueOf(position + 1));
        // The ticket ID and solution time go through String.valueOf before display; the other
        // fields are set as returned.
        holder.TID.setText(String.valueOf(productBeanListFiltered.get(position).getTicketID()));
        holder.subject.setText(productBeanListFiltered.get(position).getSubject());
        holder.deptName.setText(productBeanListFiltered.get(position).getDeptName());
        holder.priority.setText(productBeanListFiltered.get(position).getPriorityName());
        holder.solutionTime.setText(String.valueOf(productBeanListFiltered.get(position).getSolutionTime()));
        holder.Status.setText(productBeanListFiltered.get(position).getStatus());
        holder.createDate.setText(productBeanListFiltered.get(position).getAddDate());


        // A new listener is set on every bind, so a recycled view opens the ticket it now shows.
        // The ticket ID travels as a string under "TID".
        holder.Ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =  new Intent(context,TicketChat.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("TID",String.valueOf(productBeanListFiltered.get(position).getTicketID()));
                context.startActivity(intent);
            }
        });

        holder.closeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getStatusTicket only queues the call, so TicketListActivity starts before the
                // server answers. The reply's message is toasted later from the callback.
                getStatusTicket(String.valueOf(productBeanListFiltered.get(position).getTicketID()));
                Intent intent = new Intent(context, TicketListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                List<BeanTicketList> shown;
                if (charString.isEmpty()) {
                    shown = productBeanList;
                } else {
                    List<BeanTicketList> filteredList = new ArrayList<>();
                    for (BeanTicketList row : productBeanList) {
                        // String.valueOf turns a null key into "null", so a row without one does
                        // not throw.
                        if (String.valueOf(row.getTicket()).toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the main thread with the list built above, then redraws every row
                // because the shown set may change arbitrarily.
                productBeanListFiltered = (ArrayList<BeanTicketList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds a row's text views, looked up once per inflated row. Ticket and closeOpen also receive
     * the click listeners set in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Sno, TID,subject,deptName,priority,solutionTime,Status,createDate,Ticket,closeOpen;

        public MyViewHolder(View view) {
            super(view);
            Sno = view.findViewById(R.id.Sno);
            TID = view.findViewById(R.id.TID);
            subject = view.findViewById(R.id.subject);
            deptName = view.findViewById(R.id.deptName);
            priority = view.findViewById(R.id.priority);
            solutionTime = view.findViewById(R.id.solutionTime);
            Status = view.findViewById(R.id.Status);
            createDate = view.findViewById(R.id.createDate);
            Ticket = view.findViewById(R.id.Ticket);
            closeOpen = view.findViewById(R.id.closeOpen);
        }
    }

    /**
     * Builds a form with one field named "MsrNo" holding the value passed in, which is the ticket
     * ID from the tapped row, and posts it to GetTicketStatus. Without a network connection only a
     * toast is shown and nothing is sent.
     */
    private void getStatusTicket(final String MsrNo) {
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient.createBuilder(new String[]{
                "MsrNo"
        }, new String[]{
                MsrNo
        });

        if (CommonUtils.isNetworkAvailable(context)) {
            Call<ResponseCloseTicket> call = service.GetTicketStatus(builder.build());
            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, where showing a toast is allowed.
            call.enqueue(new Callback<ResponseCloseTicket>() {
                @Override
                public void onResponse(Call<ResponseCloseTicket> call, Response<ResponseCloseTicket> response) {
                    try {
                        // Status "1" and any other status both toast the server's message, and the
                        // "" prefix turns a null message into the text "null". Any exception while
                        // reading the body, such as a null body, is caught and nothing is shown.
                        if (response.body().getStatus().equals("1")){
                            Toast.makeText(context,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context,""+response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseCloseTicket> call, Throwable t) {

                }
            });
        } else {
            Toast.makeText(context, "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
