/*
 * Shows a username and password form, checks that both fields are filled, then posts them to the
 * server as LoginID and Password. On a 200 status it copies each field of the returned member
 * record into AppPreferences under fixed keys, sets RememberMe, and opens the dashboard. Other
 * screens, such as WithdrawActivity, later read keys like "msrNo" and "memberName" from there. The
 * sign-up button opens the registration activity. The preferences object and the progress dialog
 * are built in onCreateView, and both must exist before any click reaches getLoginService.
 */
package com.app.okflip.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.RegisterUsers;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    private EditText userName,passWord;
    private Button LogInBtn,SignUpBtn;
    /**
     * Written only in the success branch of getLoginService; created in onCreateView.
     */
    AppPreferences mAppPreferences;
    private ProgressDialog progressDialog;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after a configuration change.
     */
    public LoginFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_login_screen, container, false);
        // initializeView already attaches this fragment as the click listener on both buttons.
        // initializeViewOnClick sets the login listener again, and since a View holds a single
        // click listener, the state stays the same.
        initializeView(view);
        initializeViewOnClick();
        // Created before onCreateView returns, so it is ready before any button on this view can
        // be clicked.
        mAppPreferences=new AppPreferences(getContext());
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }


    private void initializeViewOnClick() {
        LogInBtn.setOnClickListener(this);
    }
    private void initializeView(View view) {
        userName=view.findViewById(R.id.userName);
        passWord=view.findViewById(R.id.passWord);
        LogInBtn=view.findViewById(R.id.LogInBtn);
        LogInBtn.setOnClickListener(this);
        SignUpBtn=view.findViewById(R.id.SignUpBtn);
        SignUpBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Checks run in order, so an empty username is reported even when the password is also
        // empty. Only exactly empty text is rejected; a field of spaces passes.
        if (v==LogInBtn){
            if (userName.getText().toString().equals("")){
                Toast.makeText(getContext(), "Please Enter Username", Toast.LENGTH_SHORT).show();
            }
            else if (passWord.getText().toString().equals("")){
                Toast.makeText(getContext(), "Please Enter Password", Toast.LENGTH_SHORT).show();
            }
            else {
                getLoginService();
            }


        }
        // Handled by a separate if; one click comes from one view, so at most one branch runs.
        if (v==SignUpBtn){
            startActivity(new Intent(getContext(), RegisterUsers.class));
        }
    }

    private void getLoginService() {
        // Shown before the network check, so the offline branch below has to dismiss it too.
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // The two arrays are parallel, and both values are sent exactly as typed, without
        // trimming.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"LoginID","Password"}, new String[]{userName.getText().toString(),passWord.getText().toString()});
        if (CommonUtils.isNetworkAvailable(getContext())) {
            Call<ResponseLogin> call = service.GetLogin(builder.build());
            call.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {

                    try {
                        // Any other status shows the server's message. An unsuccessful HTTP
                        // response has a null body, so this line throws and control goes to the
                        // catch; a 200 status with null data throws on the first getData call
                        // below.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // Each set call is separate, so if a getter below throws partway, the
                            // keys already written stay written and the catch shows the generic
                            // message.
                            mAppPreferences.setBooleanValue("RememberMe",true);
                            // Every value passes through String.valueOf, so numbers and booleans
                            // are stored as text (true becomes "true"), and a null object is
                            // stored as the text "null" rather than an empty value.
                            mAppPreferences.setStringValue("ID",String.valueOf(response.body().getData().getId()));
                            // WithdrawActivity reads this key to identify the member in withdrawal
                            // requests.
                            mAppPreferences.setStringValue("msrNo",String.valueOf(response.body().getData().getMsrNo()));
                            mAppPreferences.setStringValue("memberID",String.valueOf(response.body().getData().getMemberID()));
                            // WithdrawActivity reads this key to fill its name field.
                            mAppPreferences.setStringValue("memberName",String.valueOf(response.body().getData().getMemberName()));
                            mAppPreferences.setStringValue("email",String.valueOf(response.body().getData().getEmail()));
                            mAppPreferences.setStringValue("dob",String.valueOf(response.body().getData().getDob()));
                            mAppPreferences.setStringValue("gender",String.valueOf(response.body().getData().getGender()));
                            mAppPreferences.setStringValue("loginID",String.valueOf(response.body().getData().getLoginID()));
                            mAppPreferences.setStringValue("mobile",String.valueOf(response.body().getData().getMobile()));
                            mAppPreferences.setStringValue("address",String.valueOf(response.body().getData().getAddress()));
                            mAppPreferences.setStringValue("countryID",String.valueOf(response.body().getData().getCountryID()));
                            mAppPreferences.setStringValue("stateID",String.valueOf(response.body().getData().getStateID()));
                            mAppPreferences.setStringValue("cityID",String.valueOf(response.body().getData().getCityID()));
                            mAppPreferences.setStringValue("memberType",String.valueOf(response.body().getData().getMemberType()));
                            mAppPreferences.setStringValue("registerSources",String.valueOf(response.body().getData().getRegisterSources()));
                            mAppPreferences.setStringValue("introMsrNo",String.valueOf(response.body().getData().getIntroMsrNo()));
                            mAppPreferences.setStringValue("parentMsrNo",String.valueOf(response.body().getData().getParentMsrNo()));
                            mAppPreferences.setStringValue("leg",String.valueOf(response.body().getData().getLeg()));
                            mAppPreferences.setStringValue("packageID",String.valueOf(response.body().getData().getPackageID()));
                            mAppPreferences.setStringValue("doj",String.valueOf(response.body().getData().getDoj()));
                            mAppPreferences.setStringValue("doa",String.valueOf(response.body().getData().getDoa()));
                            mAppPreferences.setStringValue("panNumber",String.valueOf(response.body().getData().getPanNumber()));
                            // The boolean getters here and below store their values as "true" or
                            // "false".
                            mAppPreferences.setStringValue("isDelete",String.valueOf(response.body().getData().isIsDelete()));
                            mAppPreferences.setStringValue("isActive",String.valueOf(response.body().getData().isIsActive()));
                            mAppPreferences.setStringValue("addDate",String.valueOf(response.body().getData().getAddDate()));
                            mAppPreferences.setStringValue("lastUpdate",String.valueOf(response.body().getData().getLastUpdate()));
                            mAppPreferences.setStringValue("menuIDStr",String.valueOf(response.body().getData().getMenuIDStr()));
                            mAppPreferences.setStringValue("zip",String.valueOf(response.body().getData().getZip()));
                            mAppPreferences.setStringValue("serialNo",String.valueOf(response.body().getData().getSerialNo()));
                            mAppPreferences.setStringValue("isPlacment",String.valueOf(response.body().getData().isIsPlacment()));
                            mAppPreferences.setStringValue("isBlock",String.valueOf(response.body().getData().isIsBlock()));
                            mAppPreferences.setStringValue("mainID",String.valueOf(response.body().getData().getMainID()));
                            mAppPreferences.setStringValue("isSend",String.valueOf(response.body().getData().isIsSend()));
                            mAppPreferences.setStringValue("roiid",String.valueOf(response.body().getData().getRoiid()));
                            mAppPreferences.setStringValue("roiArchieveDate",String.valueOf(response.body().getData().getRoiArchieveDate()));
                            mAppPreferences.setStringValue("rewardID",String.valueOf(response.body().getData().getRewardID()));
                            mAppPreferences.setStringValue("rewardArchiveDate",String.valueOf(response.body().getData().getRewardArchiveDate()));
                            // These two keys hold the status and message from inside the member
                            // record, not the top-level status checked above.
                            mAppPreferences.setStringValue("status",String.valueOf(response.body().getData().getStatus()));
                            mAppPreferences.setStringValue("message",String.valueOf(response.body().getData().getMessage()));
                            // Runs last, so the dashboard opens only if every getter and write
                            // above completed without throwing.
                            startActivity(new Intent(getContext(),DashBoardActivity.class));

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Covers a null body, null data, and any other exception raised while
                        // copying the record; the dialog is dismissed either way.
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                    // Retrofit calls this for transport errors, such as no connection or a
                    // timeout, and for failures while converting the response.
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Reached when CommonUtils reports no network; the request is never sent, but the
            // dialog was already shown, so it is closed here.
            progressDialog.dismiss();
            Toast.makeText(getContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();

        }
    }

}
