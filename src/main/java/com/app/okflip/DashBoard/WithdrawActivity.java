/*
 * Lets a logged-in member request a withdrawal. onCreate fills the name and balance fields from
 * AppPreferences, and a submit click posts the member number and typed amount to the server as a
 * form through Retrofit. The member number is read once in onCreate from the "msrNo" key that
 * LoginFragment stores at login. One ProgressDialog, built in onCreate, is shown for each request
 * and dismissed on every outcome branch, so onCreate must run before any click reaches
 * getWithdrawalRequest.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseWithdrawalRequest;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener {
    private AppPreferences appPreferences;
    private EditText memberName,memberBalance,withdrawalRequest;
    private String MsrNo ="";
    private Button Submit;
    private ImageView back;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        findView();
        appPreferences=new AppPreferences(this);
        // Cached here rather than read at submit time, so a request uses the value present when
        // the screen opened.
        MsrNo=appPreferences.getStringValue("msrNo");
        memberName.setText(appPreferences.getStringValue("memberName"));
        // Filled from the "MainBalance" preference; nothing in this class refreshes it after a
        // request.
        memberBalance.setText(appPreferences.getStringValue("MainBalance"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        // Only taps outside the dialog are blocked; the back key can still cancel the dialog while
        // a request is running.
        progressDialog.setCanceledOnTouchOutside(false);

    }

    private void findView() {
        memberName =findViewById(R.id.memberName);
        memberBalance =findViewById(R.id.Balance);
        withdrawalRequest =findViewById(R.id.Withdrawalrequest);
        Submit =findViewById(R.id.Submit);
        Submit.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
    }
    private void getWithdrawalRequest() {
        // Shown before the network check, which is why the offline branch below has to dismiss it
        // too.
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // The two arrays are parallel: key i pairs with value i. The amount is sent as the raw
        // field text.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"MsrNo","Amount"}, new String[]{MsrNo,withdrawalRequest.getText().toString()});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseWithdrawalRequest> call = service.GetWithDrawalRequest(builder.build());
            call.enqueue(new Callback<ResponseWithdrawalRequest>() {
                @Override
                public void onResponse(Call<ResponseWithdrawalRequest> call, Response<ResponseWithdrawalRequest> response) {

                    try {
                        // Here the status is a string, and success means exactly "1". An
                        // unsuccessful HTTP response has a null body, so this line throws and
                        // control goes to the catch below.
                        if (response.body().getStatus().equals("1")) {
                            progressDialog.dismiss();
                            // Opens the dashboard without finishing this activity, so this screen
                            // stays on the back stack beneath it.
                            startActivity(new Intent(getApplicationContext(),DashBoardActivity.class));
                            Toast.makeText(getApplicationContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseWithdrawalRequest> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty field is rejected. Spaces or non-numeric text are sent as typed,
        // and the server decides whether they are valid.
        if (v == Submit){
            if (withdrawalRequest.getText().toString().equals("")){
                Toast.makeText(this, "Please Enter Withdraw Amount", Toast.LENGTH_SHORT).show();
            }else {
                getWithdrawalRequest();
            }

        }
        if (v==back){
            // Handled by a separate if; a click comes from one view, so at most one of the two
            // branches runs.
            onBackPressed();
        }

    }
}
