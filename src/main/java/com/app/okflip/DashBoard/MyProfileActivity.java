/*
 * Loads a member's profile and lets them edit it. On creation it starts three independent
 * requests: the bank list, the state list and the stored profile. Their replies fill the form and
 * the bank and state spinners, and the edited form goes back in one update request. Choosing a
 * state requests that state's cities, so the city spinner is filled only after a state is
 * selected. Saved state, city and bank ids are matched against the downloaded lists to preselect
 * rows. A successful update writes the chosen state and city ids back to preferences for the next
 * visit.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanBankList;
import com.app.okflip.Bean.BeanCityList;
import com.app.okflip.Bean.BeanStateList;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseBankList;
import com.app.okflip.Response.ResponseCityList;
import com.app.okflip.Response.ResponseProfileDetail;
import com.app.okflip.Response.ResponseStateList;
import com.app.okflip.Response.ResponseUpdateProfile;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both buttons are handled in onClick. Retrofit delivers the callbacks on the main thread, so
 * fields set there can be read later by the spinner listeners without extra synchronisation.
 */
public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText memberIDP;
    private EditText mNameP;
    private EditText MobileP;
    private EditText EmailP;
    private EditText nomineeNameP;
    private EditText DOBP;
    private EditText AgeP;
    private EditText RelationP;
    private EditText AccNumberP;
    private EditText IFSCP;
    private EditText BranchP;
    private EditText AddressP;
    private EditText PinP;
    private Button Submit;
    private ImageView back;
    private Spinner SpinnerBank;
    private Spinner SpinnerState;
    private Spinner SpinnerCity;
    private Spinner SpinnerZone;
    private Spinner SpinnerBlock;
    private Spinner SpinnerPanchayat;
    private EditText PasswordP;
    private EditText Pan;
    /**
     * Member number read from preferences under "ID"; it is the key for both the profile fetch and
     * the update request.
     */
    private String MsrNo = "";
    /**
     * StateID and CityID hold the ids of the currently selected spinner rows and are what the
     * update sends; they stay "0" until a selection event sets them.
     */
    private String StateID = "0";
    private String CityID = "0";
    private String memberID = "";
    private String Zone = "0";
    private String block = "0";
    private String Panchayat = "0";
    private String EmployeeType = "";
    List<BeanBankList> bankList;
    List<BeanStateList> stateList;
    List<BeanCityList> cityList;
    ProgressDialog progressDialog;
    AppPreferences appPreferences;
    int check1 = 0, check2 = 0, check3 = 0, check4 = 0, check5 = 0;
    /**
     * StatePosistion and CityPosistion are saved ids, not spinner indexes: each is compared with
     * every row's id to choose the row to preselect. onCreate overwrites both from preferences.
     */
    String StatePosistion = "0";
    String CityPosistion = "0";
    /**
     * Bank id from the profile reply; empty until that reply arrives, so before then it matches no
     * bank row.
     */
    String BankPosistion = "";
    /**
     * Id of the selected bank row, sent as BankID on update.
     */
    String BankID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        findView();
        appPreferences = new AppPreferences(MyProfileActivity.this);
        MsrNo = appPreferences.getStringValue("ID");
        memberID = appPreferences.getStringValue("memberID");
        StatePosistion = appPreferences.getStringValue("stateID");
        CityPosistion = appPreferences.getStringValue("cityID");
        // One dialog is shared by all requests and every callback dismisses it, so the first reply
        // to arrive hides it while the others may still be pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // The three requests run in parallel and may finish in any order. Bank preselection copes
        // with this because it is redone in the profile callback once the bank list exists.
        getBankDetail();
        getStateList();
        getProfileDetail();
        // Listeners are attached after the requests are enqueued. This still works because the
        // callbacks that set the adapters run on the main thread only after onCreate returns.
        SpinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row index maps straight into bankList, because the adapter was built from
                // bankList in the same order.
                BankID = String.valueOf(bankList.get(position).getBankerID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every state selection starts a fresh city request, which replaces cityList when
                // it returns. That includes the automatic one when the adapter is first set and
                // the one made by SetListOfSpinner.
                StateID = String.valueOf(stateList.get(position).getStateID());
                getCityDetail(StateID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        SpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index matches cityList order because showListinSpinnerCity builds the
                // adapter from cityList; a reply for a new state replaces both together.
                CityID = String.valueOf(cityList.get(position).getCityID());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void findView() {
        SpinnerState = findViewById(R.id.SpinnerState);
        SpinnerBank = findViewById(R.id.SpinnerBank);
        // The city spinner is the view with id SpinnerDistrict, and its value is sent as
        // DistrictID.
        SpinnerCity = findViewById(R.id.SpinnerDistrict);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        memberIDP = findViewById(R.id.memberIDP);
        mNameP = findViewById(R.id.mNameP);
        MobileP = findViewById(R.id.MobileP);
        EmailP = findViewById(R.id.EmailP);
        nomineeNameP = findViewById(R.id.nomineeNameP);
        PasswordP = findViewById(R.id.PasswordP);
        DOBP = findViewById(R.id.DOBP);
        AgeP = findViewById(R.id.AgeP);
        RelationP = findViewById(R.id.RelationP);
        AccNumberP = findViewById(R.id.AccNumberP);
        IFSCP = findViewById(R.id.IFSCP);
        BranchP = findViewById(R.id.BranchP);
        AddressP = findViewById(R.id.AddressP);
        PinP = findViewById(R.id.PinP);
        Submit = findViewById(R.id.Submit);
        Submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();
        }
        // Fields are checked in form order and only the first empty one is reported. Nominee,
        // relation, DOB, age, account, IFSC and branch may all be left empty.
        if (v == Submit) {
            if (memberIDP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Member ID", Toast.LENGTH_SHORT).show();
            } else if (mNameP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
            } else if (MobileP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Mobile", Toast.LENGTH_SHORT).show();
            } else if (EmailP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Email ID", Toast.LENGTH_SHORT).show();
            } else if (PasswordP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (AddressP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Address", Toast.LENGTH_SHORT).show();
            } else if (PinP.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter PinCode ID", Toast.LENGTH_SHORT).show();
            } else {
                getProfileUpdate();
            }
        }
    }

    private void getProfileUpdate() {
        progressDialog.show();
        // The update posts the current text of every field plus the selected StateID, CityID and
        // BankID. The name and value arrays are parallel, so keep each value at the same index as
        // its name when adding a field.
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient
                .createBuilder(new String[]{"MsrNo", "Name", "Mobile", "Email", "Address",
                                "StateID", "DistrictID", "Password", "NomineeName", "Relation", "NomineeDOB",
                                "NomineeAge", "BankID", "AccountNo",
                                "IFSC", "Branch", "PinCode"},
                        new String[]{MsrNo, mNameP.getText().toString(), MobileP.getText().toString(),
                                EmailP.getText().toString(), AddressP.getText().toString(),
                                StateID, CityID, PasswordP.getText().toString(),
                                nomineeNameP.getText().toString(), RelationP.getText().toString(), DOBP.getText().
                                toString(), AgeP.getText().toString(), BankID, AccNumberP.getText().toString(),
                                IFSCP.getText().toString(), BranchP.getText().toString(), PinP.getText().toString()
                        });
        // When offline, no call is made and the dialog shown above is dismissed at once.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseUpdateProfile> call = service.GetUpdateProfile(builder.build());
            call.enqueue(new Callback<ResponseUpdateProfile>() {
                @Override
                public void onResponse(Call<ResponseUpdateProfile> call, Response<ResponseUpdateProfile> response) {
                    try {
                        // Update success is the string "1", unlike the integer 200 checked for the
                        // other replies. A null body throws here and is handled by the catch.
                        if (response.body().getStatus().equals("1")) {
                            progressDialog.dismiss();
                            // Saving the chosen ids lets the next opening of this screen preselect
                            // the same state and city.
                            appPreferences.setStringValue("stateID", StateID);
                            appPreferences.setStringValue("cityID", CityID);
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseUpdateProfile> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void getBankDetail() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient
                .createBuilder(new String[]{},
                        new String[]{});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseBankList> call = service.GetBankList(builder.build());
            call.enqueue(new Callback<ResponseBankList>() {
                @Override
                public void onResponse(Call<ResponseBankList> call, Response<ResponseBankList> response) {
                    try {
                        // A null body, as with an HTTP error reply, throws on getStatus and is
                        // reported by the catch as a generic failure.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            bankList = response.body().getData();
                            // Builds the bank adapter. If the profile reply came first,
                            // BankPosistion is already set and the saved bank is selected here.
                            showListinSpinner();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBankList> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void getStateList() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient
                .createBuilder(new String[]{},
                        new String[]{});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseStateList> call = service.GetStateList(builder.build());
            call.enqueue(new Callback<ResponseStateList>() {
                @Override
                public void onResponse(Call<ResponseStateList> call, Response<ResponseStateList> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            stateList = response.body().getData();
                            showListinSpinnerState();
                            // Must run after the adapter is set, since setSelection needs rows to
                            // exist. Selecting the saved state fires the state listener and so
                            // loads that state's cities.
                            SetListOfSpinner();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseStateList> call, Throwable t) {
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
     * Selects the row whose state id equals the saved StatePosistion. For example, with ids 4, 7,
     * 9 and a saved id of 7, it selects index 1. With no match the current selection is left as it
     * is. The array only holds the ids as strings for the comparison.
     */
    private void SetListOfSpinner() {
        String[] ListElements = new String[stateList.size()];
        for (int i = 0; i < stateList.size(); i++) {
            ListElements[i] = String.valueOf(stateList.get(i).getStateID());
            if (ListElements[i].equals(StatePosistion)) {
                SpinnerState.setSelection(i);
            }
        }
    }

    /**
     * Fetches the cities of one state; called from the state listener each time a state is chosen.
     */
    private void getCityDetail(String State) {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient
                .createBuilder(new String[]{"StateID"},
                        new String[]{State});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseCityList> call = service.GetCityList(builder.build());
            call.enqueue(new Callback<ResponseCityList>() {
                @Override
                public void onResponse(Call<ResponseCityList> call, Response<ResponseCityList> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            cityList = response.body().getData();
                            showListinSpinnerCity();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        // Unlike the other requests, this one shows the exception text itself for
                        // both a bad reply and a transport failure.
                        Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseCityList> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "" + t, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds the bank adapter, then selects the bank whose id equals BankPosistion. It is called
     * from both the bank and the profile callbacks, so whichever reply arrives second makes the
     * final selection.
     */
    private void showListinSpinner() {
        String[] ListElements = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            ListElements[i] = bankList.get(i).getBankerName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, ListElements);
        SpinnerBank.setAdapter(adapter);
        for (int i = 0; i < bankList.size(); i++) {
            // If several banks share the id, each match sets the selection again, so the last
            // match wins.
            if (String.valueOf(bankList.get(i).getBankerID()).equals(BankPosistion)) {
                SpinnerBank.setSelection(i);
            }
        }
    }

    private void showListinSpinnerState() {
        String[] ListElements = new String[stateList.size()];
        for (int i = 0; i < stateList.size(); i++) {
            ListElements[i] = stateList.get(i).getStateName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, ListElements);
        SpinnerState.setAdapter(adapter);
    }

    private void showListinSpinnerCity() {
        String[] ListElements = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            ListElements[i] = cityList.get(i).getCityName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, ListElements);
        SpinnerCity.setAdapter(adapter);
        // Preselects the saved city id. If the chosen state's list has no row with that id, the
        // row selected when the adapter was set stays selected.
        for (int i = 0; i < cityList.size(); i++) {
            if (String.valueOf(cityList.get(i).getCityID()).equals(CityPosistion)) {
                SpinnerCity.setSelection(i);
            }
        }

    }

    /**
     * Fetches the stored profile for MsrNo and copies each field into the form. The member id
     * field is filled from preferences, not from the reply.
     */
    private void getProfileDetail() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient
                .createBuilder(new String[]{"MsrNo"},
                        new String[]{MsrNo});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseProfileDetail> call = service.GetProfileDetail(builder.build());
            call.enqueue(new Callback<ResponseProfileDetail>() {
                @Override
                public void onResponse(Call<ResponseProfileDetail> call, Response<ResponseProfileDetail> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            memberIDP.setText(appPreferences.getStringValue("memberID"));
                            mNameP.setText(String.valueOf(response.body().getData().getName()));
                            MobileP.setText(String.valueOf(response.body().getData().getMobile()));
                            EmailP.setText(String.valueOf(response.body().getData().getEmail()));
                            PasswordP.setText(String.valueOf(response.body().getData().getPassword()));
                            nomineeNameP.setText(String.valueOf(response.body().getData().getNomineeName()));
                            RelationP.setText(String.valueOf(response.body().getData().getRelation()));
                            DOBP.setText(String.valueOf(response.body().getData().getNomineeDOB()));
                            AgeP.setText(String.valueOf(response.body().getData().getNomineeAge()));
                            AccNumberP.setText(String.valueOf(response.body().getData().getAccountNo()));
                            IFSCP.setText(String.valueOf(response.body().getData().getIfsc()));
                            BranchP.setText(String.valueOf(response.body().getData().getBranch()));
                            AddressP.setText(String.valueOf(response.body().getData().getAddress()));
                            PinP.setText(String.valueOf(response.body().getData().getPinCode()));
                            // The bank is kept as an id for matching. The spinner is refreshed
                            // here only if the bank list has already arrived; otherwise the bank
                            // callback applies the id later.
                            BankPosistion = String.valueOf(response.body().getData().getBankID());
                            if (bankList != null) {
                                showListinSpinner();
                            }

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseProfileDetail> call, Throwable t) {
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
