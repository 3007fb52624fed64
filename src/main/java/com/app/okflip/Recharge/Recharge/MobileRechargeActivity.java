/*
 * Sends a mobile recharge for the member in two steps. onCreate fetches the operator list, fills
 * the spinner with the operator names, and then the spinner's selection keeps OperaterID in step
 * with operatorList by position. The send button validates amount, number and operator before it
 * posts the recharge with the stored msrNo. Both requests share one progress dialog, shown when a
 * request starts and dismissed on every outcome. A request is sent only while the network is
 * available.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a mobile recharge, like DTHActivity: the number comes from the chosen contact, the
 * operator from the mobile operator list, and the recharge is sent with RechargeType "1".
 */
public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText Amount, MobileNo;
    private Button RechargeSuccess;
    private Spinner OperaterSpinner;
    private AppPreferences appPreferences;
    private ProgressDialog progressDialog;
    /**
     * This list is null until the operator response arrives. After that, its indexes match the
     * spinner positions one to one.
     */
    private List<BeanOperatorDTH> operatorList;
    /**
     * MsrNo is read once in onCreate. OperaterID stays empty until a spinner selection sets it,
     * and onClick refuses to send while it is empty.
     */
    private String MsrNo = "", OperaterID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        appPreferences = new AppPreferences(this);
        MsrNo = appPreferences.getStringValue("msrNo");
        Amount = findViewById(R.id.Amount);
        MobileNo = findViewById(R.id.MobileNo);
        // The number arrives as the contact extra from the contact list. If that extra is absent,
        // the field starts empty.
        MobileNo.setText(getIntent().getStringExtra("contact"));
        OperaterSpinner = findViewById(R.id.OperaterSpinner);
        RechargeSuccess = findViewById(R.id.RechargeSuccess);
        RechargeSuccess.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // This call shows the progress dialog, so it must come after the dialog is created above.
        getOperaterService();
        // Once the operator names are set as the adapter, the spinner reports its initial
        // selection, so OperaterID usually holds the first operator without a tap.
        OperaterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes operatorList directly. This relies on the names array having
                // been built in the same order.
                OperaterID = String.valueOf(operatorList.get(i).getOperatorID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The checks run in a fixed order (amount, then number, then operator), and only the first
        // failure is shown. Only an exactly empty field is rejected, so a field of spaces still
        // reaches the request.
        if (Amount.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
        } else if (MobileNo.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (OperaterID.equals("")) {
            Toast.makeText(this, "Please Select Operator", Toast.LENGTH_SHORT).show();
        } else {
            getRechargeSuccess();
        }
    }

    /**
     * The dialog is shown before the network check, so both branches must dismiss it.
     */
    private void getOperaterService() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            // No keys or values are sent: the builder gets two empty arrays.
            service.GetOperaterMobile(APIClient.createBuilder(new String[]{}, new String[]{}).build()).enqueue(new Callback<ResponseIOperatorDTH>() {
                @Override
                public void onResponse(Call<ResponseIOperatorDTH> call, Response<ResponseIOperatorDTH> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus() == 200) {
                        operatorList = response.body().getData();
                        // For example, three operators give a names array of length 3, so spinner
                        // position 2 maps to operatorList entry 2. An empty list gives an empty
                        // spinner, OperaterID stays empty, and a send shows Please Select
                        // Operator.
                        String[] names = new String[operatorList.size()];
                        for (int i = 0; i < operatorList.size(); i++) {
                            names[i] = operatorList.get(i).getOperatorName();
                        }
                        OperaterSpinner.setAdapter(new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names));
                    } else if (response.body() != null) {
                        // Concatenating with "" turns a null message into the text null instead of
                        // throwing.
                        Toast.makeText(MobileRechargeActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseIOperatorDTH> call, Throwable t) {
                    // On failure only the dialog closes, with no message, and the spinner keeps
                    // whatever it held.
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the recharge once per valid tap. Nothing here blocks a second tap once the dialog has
     * closed.
     */
    private void getRechargeSuccess() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            // Six keys are matched by position with six values. CircleId and RechargeType are
            // always "1", and the others come from the fields and preferences. For example, amount
            // 50 sends Amount "50" with the current number and operator.
            service.GetRechargeSuccess(APIClient.createBuilder(new String[]{"MsrNo", "CircleId", "OperatorId", "Number", "Amount", "RechargeType"},
                    new String[]{MsrNo, "1", OperaterID, MobileNo.getText().toString(), Amount.getText().toString(), "1"}).build())
                    .enqueue(new Callback<ResponseRechargeSuccess>() {
                        @Override
                        public void onResponse(Call<ResponseRechargeSuccess> call, Response<ResponseRechargeSuccess> response) {
                            progressDialog.dismiss();
                            // Any non-null body shows its message, whatever its status. The fields
                            // are not cleared afterwards, so the same recharge can be sent again.
                            if (response.body() != null) {
                                Toast.makeText(MobileRechargeActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseRechargeSuccess> call, Throwable t) {
                            progressDialog.dismiss();
                        }
                    });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
