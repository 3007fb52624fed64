/*
 * A DTH recharge form. On start it loads the operator list from the server into a spinner. It
 * records the id of the chosen operator, checks the amount, number and operator when the button is
 * tapped, and then posts a recharge request. The server's message is shown as a toast.
 * operatorList and OperaterID link the spinner to the request, and MsrNo is read from preferences
 * once at creation. The shared progress dialog is shown before each call and dismissed on every
 * success, error, failure and offline branch.
 */
package com.app.okflip.Recharge.Recharge;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Recharge.Bean.BeanOperatorDTH;
import com.app.okflip.Recharge.Response.ResponseIOperatorDTH;
import com.app.okflip.Recharge.Response.ResponseRechargeSuccess;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DTHActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText Amount,DTHNo;
    private Button RechargeSuccess;
    AppPreferences appPreferences;
    ProgressDialog progressDialog;
    /**
     * Set only when the operator call returns status 200; spinner position i reads element i of
     * this list.
     */
    List<BeanOperatorDTH> operatorList;
    Spinner OperaterSpinner;
    String numberMobile;
    /**
     * OperaterID stays empty until the spinner reports a selection, which can only happen after
     * the operator list has loaded; until then a recharge is refused.
     */
    private String MsrNo="",OperaterID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_t_h);
        appPreferences = new AppPreferences(this);
        // Read once here from the "msrNo" preference and sent unchanged with every recharge
        // request.
        MsrNo= appPreferences.getStringValue("msrNo");
        findView();
        // The dialog is created before getOperaterService because that method shows it at once.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        getOperaterService();
        OperaterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner's adapter is built from operatorList in the same order, so position
                // i selects the operator at index i.
                OperaterID= String.valueOf(operatorList.get(i).getOperatorID());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    private void findView() {
        Amount=findViewById(R.id.Amount);
        DTHNo=findViewById(R.id.DthNo);
        OperaterSpinner = findViewById(R.id.OperaterSpinner);
        RechargeSuccess=findViewById(R.id.RechargeSuccess);
        RechargeSuccess.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The checks run in order and stop at the first failure; they test only for empty text, so
        // spaces in a field count as input.
        if (Amount.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
        }
        else if (DTHNo.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter DTH Number", Toast.LENGTH_SHORT).show();
        }
        else if (OperaterID.equals("")) {
            Toast.makeText(this, "Please Select Operator", Toast.LENGTH_SHORT).show();
        }
        else {
            getRechargeSuccess();
        }
    }
    private void getOperaterService() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Empty key and value arrays produce a form body with no fields.
        FormBody.Builder formBody = APIClient.createBuilder(new String[]{}, new String[]{});
        // The dialog is already showing, so the offline branch has to dismiss it itself.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseIOperatorDTH> call = service.GetOperaterDTH(formBody.build());
            call.enqueue(new Callback<ResponseIOperatorDTH>() {
                @Override
                public void onResponse(Call<ResponseIOperatorDTH> call, Response<ResponseIOperatorDTH> response) {
                    // A null body or any other exception thrown here closes the dialog and says so.
                    try {
                        // Success is judged by the status field inside the response body, not by
                        // the HTTP code.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            operatorList = response.body().getData();
                            showListinSpinner();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(DTHActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(DTHActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseIOperatorDTH> call, Throwable t) {
                    // A transport failure only closes the dialog; no message is shown.
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showListinSpinner() {
        // This names array runs parallel to operatorList. Index i in the spinner stands
        // for operator i.
        String[] names = new String[operatorList.size()];
        // Example: operators A and B give names {A, B}, and choosing B selects
        // operatorList.get(1).
        for (int i = 0; i < operatorList.size(); i++) {
            names[i] = operatorList.get(i).getOperatorName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names);
        OperaterSpinner.setAdapter(adapter);
    }

    private void getRechargeSuccess() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Keys and values are paired by position. CircleId is always "1", RechargeType is always
        // "2", and the other values come from the preference and the two input fields.
        FormBody.Builder formBody = APIClient.createBuilder(new String[]{"MsrNo", "CircleId", "OperatorId", "Number","Amount","RechargeType"},
                new String[]{MsrNo, "1", OperaterID,DTHNo.getText().toString(), Amount.getText().toString(),"2"});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseRechargeSuccess> call = service.GetRechargeSuccess(formBody.build());
            call.enqueue(new Callback<ResponseRechargeSuccess>() {
                @Override
                public void onResponse(Call<ResponseRechargeSuccess> call, Response<ResponseRechargeSuccess> response) {
                    try {
                        // Both status branches dismiss the dialog and show the server's message,
                        // so the status changes nothing the user sees.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            Toast.makeText(DTHActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();                     }
                        else {
                            progressDialog.dismiss();
                            Toast.makeText(DTHActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(DTHActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseRechargeSuccess> call, Throwable t) {
                    // As with the operator call, a transport failure only closes the dialog
                    // without a message.
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
