/*
 * Lists the signed-in member's level income records in a RecyclerView. onCreate binds the list and
 * back button, reads "memberID" from preferences, prepares a progress dialog and calls
 * getLevelsIncome. That request posts FromDate and ToDate as empty strings together with the
 * member ID. On a status of 200 the server message is toasted and the returned data goes to
 * generateLevelsIncome, which attaches a new adapter and a vertical layout manager. Clicks on the
 * back button arrive in onClick, which returns to the previous screen.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ListViewLevelIncomesSAdapter;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanLevelIncomess;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseLevelIncomess;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelsIncomeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerLevelsIncome;
    private AppPreferences appPreferences;
    /**
     * Starts as an empty string and is replaced in onCreate from the "memberID" preference before
     * the request body is built.
     */
    private String MemberID = "";
    private Button Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_income);
        inititializeView();
        appPreferences = new AppPreferences(LevelsIncomeActivity.this);
        // Read before getLevelsIncome because the form body captures this value at the moment it
        // is built.
        MemberID = appPreferences.getStringValue("memberID");
        progressDialog = new ProgressDialog(LevelsIncomeActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        getLevelsIncome();
    }

    private void inititializeView() {
        recyclerLevelsIncome = findViewById(R.id.recyclerRewardIncome);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }


    private void getLevelsIncome() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Both date fields are posted as empty strings, so the request carries no date bounds
        // chosen on this screen.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"FromDate", "ToDate", "MemberID"}, new String[]{"", "",
                MemberID});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseLevelIncomess> call = service.GetLevelsIncome(builder.build());
            call.enqueue(new Callback<ResponseLevelIncomess>() {
                @Override
                public void onResponse(Call<ResponseLevelIncomess> call, Response<ResponseLevelIncomess> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // On success the server message is toasted before the list is shown,
                            // so the user sees it even when data follows.
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // getData is cast to ArrayList; if it returns another List type, the
                            // ClassCastException is caught below and the generic error toast is
                            // shown.
                            generateLevelsIncome((ArrayList<BeanLevelIncomess>) response.body().getData());
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseLevelIncomess> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }


    private void generateLevelsIncome(ArrayList<BeanLevelIncomess> dataList) {
        // A fresh adapter is created for each response, so a later successful load replaces the
        // displayed list rather than appending to it.
        ListViewLevelIncomesSAdapter adapter = new ListViewLevelIncomesSAdapter();
        adapter.setList(getApplicationContext(), dataList);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, letting
        // it skip a full relayout on adapter updates.
        recyclerLevelsIncome.setHasFixedSize(true);
        // A LinearLayoutManager with default settings stacks rows vertically, top to bottom, in
        // the order of dataList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerLevelsIncome.setLayoutManager(layoutManager);
        recyclerLevelsIncome.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the bound ImageView; a click from any other view does
        // nothing.
        if (v == back) {
            onBackPressed();
        }
    }
}
