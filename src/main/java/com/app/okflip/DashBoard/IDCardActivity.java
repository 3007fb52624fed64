/*
 * Shows the signed-in member's ID card details fetched from the server. onCreate binds the text
 * views, prepares a progress dialog, then calls getIDCard. getIDCard posts the stored "msrNo"
 * preference as the form field "MsrNo". When the body's status is 200, it copies the name, member
 * ID, mobile number and address from the returned data object into the views. Each branch of the
 * request, whether success, server message, caught exception, transport failure or offline,
 * dismisses the dialog shown when the request starts.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseIDCard;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IDCardActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private AppPreferences appPreferences;
    private TextView Name;
    private TextView MemberID;
    private TextView MobileNo;
    private TextView City;
    private TextView Address;
    private TextView NameC;
    private TextView AddressC;
    private TextView ContactC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_d_card);
        // Views are bound first so the asynchronous callback in getIDCard finds the TextViews
        // already assigned when it fills them.
        initilizeView();
        // The preferences and dialog must exist before getIDCard runs, because it reads "msrNo"
        // from appPreferences and calls progressDialog.show() immediately.
        appPreferences = new AppPreferences(IDCardActivity.this);
        progressDialog = new ProgressDialog(IDCardActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        getIDCard();
    }

    private void getIDCard() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // A single form field "MsrNo" is built from the stored preference; the builder is created
        // even when offline but is only sent after the network check passes.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"MsrNo"}, new String[]{appPreferences.getStringValue("msrNo")});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseIDCard> call = service.GetIDCard(builder.build());
            // Retrofit delivers these callbacks on the Android main thread, so the views and
            // toasts can be touched directly inside them.
            call.enqueue(new Callback<ResponseIDCard>() {
                @Override
                public void onResponse(Call<ResponseIDCard> call, Response<ResponseIDCard> response) {
                    try {
                        // Only a numeric status of exactly 200 counts as success; a null body
                        // makes getStatus throw, which lands in the catch below and shows the
                        // generic message.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // String.valueOf accepts any value, so an object-typed field that is
                            // null shows as the text "null" instead of throwing.
                            Name.setText(String.valueOf(response.body().getData().getMemberName()));
                            MemberID.setText(String.valueOf(response.body().getData().getMemberID()));
                            MobileNo.setText(String.valueOf(response.body().getData().getMobile()));
                            Address.setText(String.valueOf(response.body().getData().getAddress()));

                        } else {
                            progressDialog.dismiss();
                            // Concatenating with "" means a null server message is shown as the
                            // text "null" rather than throwing.
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseIDCard> call, Throwable t) {
                    // onFailure covers transport errors such as timeouts or an unreachable host,
                    // and reports them with the same text as the offline branch.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the TextViews in activity_i_d_card; it must run after setContentView, or
     * findViewById returns null.
     */
    private void initilizeView() {
        Name = findViewById(R.id.Name);
        MemberID = findViewById(R.id.MemberID);
        MobileNo = findViewById(R.id.MobileNo);
        City = findViewById(R.id.City);
        Address = findViewById(R.id.Address);
        NameC = findViewById(R.id.NameC);
        AddressC = findViewById(R.id.AddressC);
        ContactC = findViewById(R.id.ContactC);
    }
}
