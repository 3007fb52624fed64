/*
 * Builds a report screen from three parts that each subclass supplies: its layout, its Retrofit
 * call and an adapter for the returned rows. onCreate sets the layout, wires the back button and
 * creates the preferences and a progress dialog, in that order. It then enqueues the call, but
 * only while the network is available. The callback always dismisses the dialog. On status 200 it
 * installs a vertical list with the subclass's adapter.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseList;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A report screen, shaped like ListRequestActivity: a back button and one list that a single
 * request fills. Each screen names its layout, its request and the adapter that shows the rows.
 */
public abstract class ReportListActivity<T> extends AppCompatActivity implements View.OnClickListener {

    /**
     * This field is protected so that subclasses can read member keys in request and adapter. It
     * is assigned in onCreate before request is called, so that order must stay.
     */
    protected AppPreferences appPreferences;
    private ProgressDialog progressDialog;
    private RecyclerView RecycleReport;
    private ImageView back;

    protected abstract int layout();

    /**
     * The wildcard lets each screen return its own response subtype, for example
     * Call<ResponseEPin>.
     */
    protected abstract Call<? extends ResponseList<T>> request(ABInterface api);

    protected abstract RecyclerView.Adapter<?> adapter(List<T> data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must contain views with the ids RecycleReport and back, or the
        // lookups below find nothing.
        setContentView(layout());
        RecycleReport = findViewById(R.id.RecycleReport);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        appPreferences = new AppPreferences(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            enqueue(request(APIClient.getClient().create(ABInterface.class)));
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The type variable captures the wildcard from request, so the callback works on one concrete
     * ResponseList subtype.
     */
    private <R extends ResponseList<T>> void enqueue(Call<R> call) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                progressDialog.dismiss();
                // Only a non-null body with status 200 fills the list. Any other body shows its
                // message as a toast. A null body, or a failure, leaves the list empty with no
                // message.
                if (response.body() != null && response.body().getStatus() == 200) {
                    RecycleReport.setHasFixedSize(true);
                    RecycleReport.setLayoutManager(new LinearLayoutManager(ReportListActivity.this));
                    RecycleReport.setAdapter(adapter(response.body().getData()));
                } else if (response.body() != null) {
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
