/*
 * Signs a member in. onClick checks that both fields are filled, then getLoginService posts
 * LoginID and Password as a form. On a 200 status, the member record from the response is copied
 * field by field into AppPreferences as strings, a RememberMe flag is set, and DashBoardActivity
 * is started. Other screens later read these keys, for example "msrNo" and "memberID" for their
 * list requests. Server messages, connection failures and exceptions are shown as toasts while a
 * progress dialog covers the request, and the sign-up button opens RegisterUsers instead.
 */
package com.app.okflip.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseLogin;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and written only after a successful login response.
     */
    AppPreferences mAppPreferences;
    /**
     * Shown at the start of getLoginService and dismissed on each outcome of the request.
     */
    private ProgressDialog progressDialog;
    private Button LogInBtn, SignUpBtn;
    private EditText passWord, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        // A login call can only start from a click, so the preferences and the dialog created
        // below are ready before any request runs.
        findView();
        mAppPreferences = new AppPreferences(LoginScreen.this);
        progressDialog = new ProgressDialog(LoginScreen.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void findView() {
        userName = findViewById(R.id.userName);
        passWord = findViewById(R.id.passWord);
        LogInBtn = findViewById(R.id.LogInBtn);
        LogInBtn.setOnClickListener(this);
        SignUpBtn = findViewById(R.id.SignUpBtn);
        SignUpBtn.setOnClickListener(this);
    }

    private void getLoginService() {
        progressDialog.show();
        ABInterface api = APIClient.getClient().create(ABInterface.class);
        // The text fields are read once, when the form is built, so edits made while the request
        // runs are not sent.
        FormBody.Builder formBuilder = APIClient.createBuilder
                (new String[]{"LoginID",
                                "Password"},
                        new String[]{userName.getText().toString(),
                                passWord.getText().toString()});
        // The dialog is already visible here, so the offline branch has to dismiss it itself.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseLogin> call = api.GetLogin(formBuilder.build());
            call.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    try {
                        // If the body is null, this line throws and the catch shows the generic
                        // message.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // Saving starts here. If getData() returns null, the first getter
                            // below throws after RememberMe is already true, and the catch shows
                            // the generic message.
                            mAppPreferences.setBooleanValue("RememberMe", true);
                            // String.valueOf turns each value into text, so a null object value is
                            // stored as the string "null" rather than skipped, and boolean fields
                            // become "true" or "false".
                            mAppPreferences.setStringValue("ID", String.valueOf(response.body().getData().getId()));
                            // ListOfFundRequestActivity reads this key back as its MsrNo form
                            // field.
                            mAppPreferences.setStringValue("msrNo", String.valueOf(response.body().getData().getMsrNo()));
                            // ListRequestActivity reads this key back as its MemberID form field.
                            mAppPreferences.setStringValue("memberID", String.valueOf(response.body().getData().getMemberID()));
                            mAppPreferences.setStringValue("memberName", String.valueOf(response.body().getData().getMemberName()));
                            mAppPreferences.setStringValue("email", String.valueOf(response.body().getData().getEmail()));
                            mAppPreferences.setStringValue("dob", String.valueOf(response.body().getData().getDob()));
                            mAppPreferences.setStringValue("gender", String.valueOf(response.body().getData().getGender()));
                            mAppPreferences.setStringValue("loginID", String.valueOf(response.body().getData().getLoginID()));
                            mAppPreferences.setStringValue("mobile", String.valueOf(response.body().getData().getMobile()));
                            mAppPreferences.setStringValue("address", String.valueOf(response.body().getData().getAddress()));
                            mAppPreferences.setStringValue("countryID", String.valueOf(response.body().getData().getCountryID()));
                            mAppPreferences.setStringValue("stateID", String.valueOf(response.body().getData().getStateID()));
                            mAppPreferences.setStringValue("cityID", String.valueOf(response.body().getData().getCityID()));
                            mAppPreferences.setStringValue("memberType", String.valueOf(response.body().getData().getMemberType()));
                            mAppPreferences.setStringValue("registerSources", String.valueOf(response.body().getData().getRegisterSources()));
                            mAppPreferences.setStringValue("introMsrNo", String.valueOf(response.body().getData().getIntroMsrNo()));
                            mAppPreferences.setStringValue("parentMsrNo", String.valueOf(response.body().getData().getParentMsrNo()));
                            mAppPreferences.setStringValue("leg", String.valueOf(response.body().getData().getLeg()));
                            mAppPreferences.setStringValue("packageID", String.valueOf(response.body().getData().getPackageID()));
                            mAppPreferences.setStringValue("doj", String.valueOf(response.body().getData().getDoj()));
                            mAppPreferences.setStringValue("doa", String.valueOf(response.body().getData().getDoa()));
                            mAppPreferences.setStringValue("panNumber", String.valueOf(response.body().getData().getPanNumber()));
                            mAppPreferences.setStringValue("isDelete", String.valueOf(response.body().getData().isIsDelete()));
                            mAppPreferences.setStringValue("isActive", String.valueOf(response.body().getData().isIsActive()));
                            mAppPreferences.setStringValue("addDate", String.valueOf(response.body().getData().getAddDate()));
                            mAppPreferences.setStringValue("lastUpdate", String.valueOf(response.body().getData().getLastUpdate()));
                            mAppPreferences.setStringValue("menuIDStr", String.valueOf(response.body().getData().getMenuIDStr()));
                            mAppPreferences.setStringValue("zip", String.valueOf(response.body().getData().getZip()));
                            mAppPreferences.setStringValue("serialNo", String.valueOf(response.body().getData().getSerialNo()));
                            mAppPreferences.setStringValue("isPlacment", String.valueOf(response.body().getData().isIsPlacment()));
                            mAppPreferences.setStringValue("isBlock", String.valueOf(response.body().getData().isIsBlock()));
                            mAppPreferences.setStringValue("mainID", String.valueOf(response.body().getData().getMainID()));
                            mAppPreferences.setStringValue("isSend", String.valueOf(response.body().getData().isIsSend()));
                            mAppPreferences.setStringValue("roiid", String.valueOf(response.body().getData().getRoiid()));
                            mAppPreferences.setStringValue("roiArchieveDate", String.valueOf(response.body().getData().getRoiArchieveDate()));
                            mAppPreferences.setStringValue("rewardID", String.valueOf(response.body().getData().getRewardID()));
                            mAppPreferences.setStringValue("rewardArchiveDate", String.valueOf(response.body().getData().getRewardArchiveDate()));
                            // These two keys come from the inner data object, not from the outer
                            // response's status and message.
                            mAppPreferences.setStringValue("status", String.valueOf(response.body().getData().getStatus()));
                            mAppPreferences.setStringValue("message", String.valueOf(response.body().getData().getMessage()));
                            // LoginScreen is not finished, so it stays in the back stack under the
                            // dashboard; the dialog was already dismissed above.
                            startActivity(new Intent(getApplicationContext(), DashBoardActivity.class));
                        } else {
                            progressDialog.dismiss();
                            // Prefixing an empty string makes a null message print as "null"
                            // instead of throwing.
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Every transport failure, not only a lost connection, shows the connection
                // message.
                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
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
    public void onClick(View view) {
        // Validation runs in order, username first and then password, and the request starts only
        // when both are non-empty; text made only of spaces counts as filled.
        if (view == LogInBtn) {
            if (userName.getText().toString().equals("")) {
                Toast.makeText(LoginScreen.this, "Please Enter Username", Toast.LENGTH_SHORT).show();
            } else if (passWord.getText().toString().equals("")) {
                Toast.makeText(LoginScreen.this, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else {
                getLoginService();
            }

        }
        // This is a separate if rather than an else-if, and that is harmless because a view
        // matches at most one of the two buttons.
        if (view == SignUpBtn) {
            startActivity(new Intent(getApplicationContext(), RegisterUsers.class));
        }

    }
}
