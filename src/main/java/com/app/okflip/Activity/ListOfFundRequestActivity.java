/*
 * Shows the signed-in member's fund requests. onCreate binds the views, reads the member number
 * that LoginScreen saved under "msrNo", prepares a progress dialog and then calls
 * getFundRequestList. That method posts the number as a form field. On a 200 status it hands the
 * returned list to generateFundRequestList, which builds a fresh adapter and attaches it to the
 * RecyclerView. Every outcome dismisses the shared progress dialog, and the back image returns to
 * the previous screen.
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

import com.app.okflip.Adapter.ListFundRequestListSAdapter;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanViewFundRequestList;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseViewFundRequestList;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListOfFundRequestActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by onCreate, the request and its callbacks; each exit path of the request dismisses
     * it.
     */
    ProgressDialog progressDialog;
    private ImageView back;
    private RecyclerView RecycleFundRequest;
    private AppPreferences appPreferences;
    /**
     * Member number sent as the MsrNo form field; it is empty until onCreate fills it from
     * preferences, before the request starts.
     */
    private String MsrNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_fund_request);
        // Views must be bound before the request starts, because the response callback writes into
        // RecycleFundRequest.
        findView();
        appPreferences = new AppPreferences(ListOfFundRequestActivity.this);
        MsrNo = appPreferences.getStringValue("msrNo");
        progressDialog = new ProgressDialog(ListOfFundRequestActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog has to exist before this call, since getFundRequestList shows it first.
        getFundRequestList();
    }

    private void findView() {
        RecycleFundRequest = findViewById(R.id.RecycleFundRequest);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void getFundRequestList() {
        progressDialog.show();
        ABInterface api = APIClient.getClient().create(ABInterface.class);

        // Keys and values are matched by position, so the single key MsrNo pairs with the stored
        // member number.
        FormBody.Builder formBuilder = APIClient.createBuilder(new String[]{"MsrNo"},
                new String[]{MsrNo});
        // The dialog is already showing at this point, so the offline branch below must dismiss it
        // itself.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseViewFundRequestList> call = api.GetViewFundRequestList(formBuilder.build());
            call.enqueue(new Callback<ResponseViewFundRequestList>() {
                @Override
                public void onResponse(Call<ResponseViewFundRequestList> call, Response<ResponseViewFundRequestList> response) {
                    try {
                        // A null body, or any exception while reading it, falls to the catch
                        // below, which shows a generic message instead of the server's.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // The cast relies on getData returning an ArrayList; the list is
                            // passed on unchanged for display.
                            ArrayList<BeanViewFundRequestList> dataList = (ArrayList<BeanViewFundRequestList>) response.body().getData();
                            generateFundRequestList(dataList);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Transport or parsing failures only close the dialog; unlike the offline branch,
                // no message is shown.
                @Override
                public void onFailure(Call<ResponseViewFundRequestList> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a new adapter on every call and replaces any adapter already attached;
     * setHasFixedSize tells the RecyclerView that its own size does not change with the item
     * count.
     */
    private void generateFundRequestList(ArrayList<BeanViewFundRequestList> dataList) {
        ListFundRequestListSAdapter adapter = new ListFundRequestListSAdapter();
        adapter.setList(getApplicationContext(), dataList);
        RecycleFundRequest.setHasFixedSize(true);
        RecycleFundRequest.setLayoutManager(new LinearLayoutManager(ListOfFundRequestActivity.this));
        RecycleFundRequest.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // Only the back image registers this listener here, and the check keeps any other view
        // from triggering navigation.
        if (v == back) {
            onBackPressed();
        }
    }
}
