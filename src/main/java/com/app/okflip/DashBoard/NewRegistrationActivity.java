/*
 * Collects a new member's details, with the current user as sponsor, and submits them in one
 * sign-up request. The sponsor field is prefilled from the stored member id. onClick validates the
 * form and, if it passes, getNewSignUp posts every field and shows the server's message whatever
 * the outcome.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseChangePAssword;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText sponserID;
    private EditText Name;
    private EditText MobileNo;
    private EditText Email;
    private EditText Password;
    private EditText CPassword;
    private Spinner State;
    private Spinner City;
    private Button Submit;
    private ImageView back;
    ProgressDialog progressDialog;
    AppPreferences appPreferences;
    String StateID = "";
    String CityID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);
        appPreferences = new AppPreferences(NewRegistrationActivity.this);
        initilizeView();
        // Prefills the sponsor with the signed-in member's id; what is sent is whatever the field
        // holds at submit time.
        sponserID.setText(appPreferences.getStringValue("memberID"));
        // The dialog is created after initilizeView, which still works because it is first shown
        // only from a click.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void initilizeView() {
        sponserID = findViewById(R.id.sponserID);
        Name = findViewById(R.id.Name);
        MobileNo = findViewById(R.id.MobileNo);
        Email = findViewById(R.id.Email);
        Password = findViewById(R.id.Password);
        CPassword = findViewById(R.id.CPassword);
        Submit = findViewById(R.id.Submit);
        back = findViewById(R.id.back);
        Submit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the first failing check is reported, and email is not required. The password must
        // equal the confirmation exactly, so an empty confirmation fails once a password is
        // entered.
        if (v == Submit) {
            if (sponserID.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Sponser ID", Toast.LENGTH_SHORT).show();
            } else if (Name.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
            } else if (MobileNo.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Mobile No", Toast.LENGTH_SHORT).show();
            } else if (Password.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (!Password.getText().toString().equals(CPassword.getText().toString())) {
                Toast.makeText(this, "Password Doesn't match", Toast.LENGTH_SHORT).show();
            } else {
                getNewSignUp();
            }
        }
        if (v == back) {
            onBackPressed();
        }
    }

    private void getNewSignUp() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Both the password and its confirmation are sent. Names and values are parallel arrays,
        // so keep each value at the same index as its name.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"SponsorID", "Name", "Email", "MobileNo",
                        "Password", "ConfirmPassword"},
                new String[]{sponserID.getText().toString(), Name.getText().toString(),
                        Email.getText().toString(), MobileNo.getText().toString(), Password.getText().toString(),
                        CPassword.getText().toString()});
        // When offline, the request is skipped and the dialog is dismissed immediately.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseChangePAssword> call = service.GetNewSignUp(builder.build());
            call.enqueue(new Callback<ResponseChangePAssword>() {
                @Override
                public void onResponse(Call<ResponseChangePAssword> call, Response<ResponseChangePAssword> response) {
                    try {
                        // Both branches show the server message and leave the screen open with the
                        // entered data. A null body throws here and is handled by the catch below.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseChangePAssword> call, Throwable t) {
                    // Any transport failure is reported to the user as a connection problem.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
