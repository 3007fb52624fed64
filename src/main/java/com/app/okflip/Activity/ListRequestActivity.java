/*
 * Lists the member's requests in a RecyclerView. onCreate binds the views, reads the member ID
 * that LoginScreen stored under "memberID", prepares a progress dialog and starts getListRequest.
 * The request posts empty FromDate and ToDate fields plus the member ID, so no date range is sent.
 * A 200 status passes the returned list to generateRequestList for display. Other statuses toast
 * the server message, and the progress dialog is dismissed on each path.
 */
package com.app.okflip.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListRequestSAdapter;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanListRequest;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseListRequest;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRequestActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog progressDialog;
    private RecyclerView RecycleListRequest;
    private ImageView back;
    private AppPreferences appPreferences;
    /**
     * Filled from the "memberID" preference in onCreate and sent as the MemberID form field.
     */
    private String MsrNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_request);
        // Binding comes first so that the response callback can later reach RecycleListRequest.
        initilizeView();
        appPreferences = new AppPreferences(ListRequestActivity.this);
        MsrNo = appPreferences.getStringValue("memberID");
        progressDialog = new ProgressDialog(ListRequestActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // getListRequest shows the dialog immediately, so the dialog must be created above.
        getListRequest();
    }

    private void initilizeView() {
        RecycleListRequest = findViewById(R.id.RecycleListRequest);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void getListRequest() {
        progressDialog.show();
        ABInterface api = APIClient.getClient().create(ABInterface.class);

        // Keys and values pair by position: FromDate and ToDate go as empty strings, and MemberID
        // carries the stored ID.
        FormBody.Builder formBuilder = APIClient.createBuilder(new String[]{"FromDate",
                        "ToDate", "MemberID"},
                new String[]{"", "", MsrNo});
        // This check runs after the dialog is shown, so the offline branch has to dismiss the
        // dialog itself.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseListRequest> call = api.GetListRequest(formBuilder.build());
            call.enqueue(new Callback<ResponseListRequest>() {
                @Override
                public void onResponse(Call<ResponseListRequest> call, Response<ResponseListRequest> response) {
                    try {
                        // A null body, or any failure while reading it, throws into the catch,
                        // which shows a generic message instead of the server's.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            ArrayList<BeanListRequest> dataList = (ArrayList<BeanListRequest>) response.body().getData();
                            generateRequestList(dataList);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Network or parsing failures only dismiss the dialog, with no message to the
                // user.
                @Override
                public void onFailure(Call<ResponseListRequest> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call builds a new adapter from the application context and the list, then attaches it
     * with a vertical LinearLayoutManager, replacing any earlier adapter.
     */
    private void generateRequestList(ArrayList<BeanListRequest> dataList) {
        ListRequestSAdapter adapter = new ListRequestSAdapter();
        adapter.setList(getApplicationContext(), dataList);
        RecycleListRequest.setHasFixedSize(true);
        RecycleListRequest.setLayoutManager(new LinearLayoutManager(ListRequestActivity.this));
        RecycleListRequest.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // There is no view check here: back is the only view this activity registers with this
        // listener, so any click means leaving the screen.
        onBackPressed();

    }
}
