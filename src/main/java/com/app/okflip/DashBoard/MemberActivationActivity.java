/*
 * Lets the signed-in member activate a member ID by choosing a package and a product and
 * submitting the request. onCreate reads "msrNo" and "memberName" from preferences, then starts
 * three requests, for the package list, the product list and the balance. As they return, they
 * fill the package spinner, the product spinner and the balance field. The spinner listeners
 * record the chosen IDs in PackageStr and ProductStr. The Search button checks the balance and
 * member ID fields before getActivationService posts them with MsrNo and ActivationType "0",
 * opening DashBoardActivity on success.
 */
package com.app.okflip.DashBoard;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanPackageList;
import com.app.okflip.Bean.BeanProductList;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseActivation;
import com.app.okflip.Response.ResponseBalance;
import com.app.okflip.Response.ResponsePackageList;
import com.app.okflip.Response.ResponseProduct;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberActivationActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private AppPreferences appPreferences;
    private String MsrNo = "";
    private Spinner memberActivatioSpinner;
    /**
     * The single entry shown in memberActivatioSpinner; its selection listener is empty, so the
     * choice is not sent, and the request uses ActivationType "0".
     */
    private String[] activation = {"Member Activation"};
    private Spinner PackageSpinner;
    /**
     * Filled by getPackageDetail; package spinner positions map one to one onto this list, so the
     * selection listener can index it directly.
     */
    List<BeanPackageList> packageList;
    /**
     * Filled by getProductDetail and indexed by product spinner position in the same way as
     * packageList.
     */
    List<BeanProductList> productList;
    private ProgressDialog progressDialog;
    private EditText memberID;
    private EditText memberName;
    /**
     * Shows the balance returned by getBalance; onClick refuses to submit while its text is empty.
     */
    private EditText BalanceEd;

    private Button Search;
    /**
     * ID of the selected package, written by the package spinner listener; it stays empty until
     * that listener runs.
     */
    private String PackageStr = "";
    private Spinner ProductSpinner;
    /**
     * ID of the selected product, written by the product spinner listener; it stays empty until
     * that listener runs.
     */
    private String ProductStr = "";
    private String MmbrName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_activation);
        findView();
        appPreferences = new AppPreferences(MemberActivationActivity.this);
        // MsrNo feeds both the balance request and the activation request, so it must be read
        // before getBalance below.
        MsrNo = appPreferences.getStringValue("msrNo");
        MmbrName = appPreferences.getStringValue("memberName");
        // The member name is prefilled from the stored "memberName" preference.
        memberName.setText(MmbrName);
        progressDialog = new ProgressDialog(MemberActivationActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // The three loads run concurrently and share one progressDialog; the first response to
        // arrive dismisses it, so the dialog can close while the other two are still pending.
        getPackageDetail();
        getProductDetail();
        getBalance();
        // The activation-type spinner gets its fixed one-item adapter right away, while the
        // package and product spinners are filled only when their responses arrive.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, activation);
        memberActivatioSpinner.setAdapter(arrayAdapter);

        // A Spinner with no adapter reports no selection, and showListinSpinner sets the adapter
        // only after packageList is assigned, so the list exists whenever this listener indexes
        // it.
        PackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes packageList because showListinSpinner builds the labels in
                // the same order; for example, picking the second label reads packageList.get(1).
                PackageStr = String.valueOf(packageList.get(position).getPackageID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        memberActivatioSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as for packages: picking product label i reads productList.get(i)
                // and stores its id as text.
                ProductStr = String.valueOf(productList.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Binds the views and registers this activity as the click listener for back and Search;
     * onClick tells the two apart by reference.
     */
    private void findView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        BalanceEd = findViewById(R.id.BalanceEd);
        memberID = findViewById(R.id.memberID);
        memberName = findViewById(R.id.memberName);
        memberActivatioSpinner = findViewById(R.id.memberActivatioSpinner);
        PackageSpinner = findViewById(R.id.PackageSpinner);
        ProductSpinner = findViewById(R.id.ProductSpinner);
        Search = findViewById(R.id.Search);
        Search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();
        }
        // Not chained with else, but the two checks compare against different views, so at most
        // one branch runs per click.
        if (v == Search) {
            // Checks in order: an empty balance field blocks submission first, then an empty
            // member ID; only when both hold text is the activation request sent.
            if (BalanceEd.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Balance ID", Toast.LENGTH_SHORT).show();
            } else if (memberID.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Member ID", Toast.LENGTH_SHORT).show();
            } else {
                getActivationService();
            }
        }
    }

    private void getPackageDetail() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Package and product lists are requested with an empty form body, built from two empty
        // key and value arrays.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{}, new String[]{
        });
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponsePackageList> call = service.GetPackageList(builder.build());
            call.enqueue(new Callback<ResponsePackageList>() {
                @Override
                public void onResponse(Call<ResponsePackageList> call, Response<ResponsePackageList> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // Keeps the raw list so the spinner listener can map a selected
                            // position back to its package ID.
                            packageList = response.body().getData();
                            showListinSpinner();

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MemberActivationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePackageList> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void getProductDetail() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient.createBuilder(new String[]{}, new String[]{
        });
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseProduct> call = service.GetProductList(builder.build());
            call.enqueue(new Callback<ResponseProduct>() {
                @Override
                public void onResponse(Call<ResponseProduct> call, Response<ResponseProduct> response) {
                    try {
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            productList = response.body().getData();
                            showListinSpinnerProduct();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MemberActivationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseProduct> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }


    private void showListinSpinner() {
        // Copies package names into an array of the same length and order as packageList; three
        // packages give arr[0] to arr[2]. This keeps spinner positions aligned with list indices,
        // and an empty list yields an empty spinner.
        String[] arr = new String[packageList.size()];
        for (int i = 0; i < packageList.size(); i++) {
            arr[i] = packageList.get(i).getPackagename();
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, arr);
        PackageSpinner.setAdapter(adapter);
    }

    private void showListinSpinnerProduct() {
        // Builds product labels the same way, one name per productList entry at the same index, so
        // ProductSpinner positions line up with productList.
        String[] arr = new String[productList.size()];
        for (int i = 0; i < productList.size(); i++) {
            arr[i] = productList.get(i).getProductName();
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, arr);
        ProductSpinner.setAdapter(adapter);
    }

    private void getActivationService() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Five fields are posted: ActivationType fixed at "0", the stored MsrNo, the selected
        // package and product IDs (empty if no selection was recorded), and the typed member ID.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"ActivationType", "MsrNo", "PackageID", "MemberID", "ProductID"}, new String[]{"0", MsrNo, PackageStr, memberID.getText().toString(), ProductStr});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseActivation> call = service.GetActivation(builder.build());
            call.enqueue(new Callback<ResponseActivation>() {
                @Override
                public void onResponse(Call<ResponseActivation> call, Response<ResponseActivation> response) {
                    try {
                        // Unlike the other three calls, success here is a status string equal to
                        // "1" rather than a numeric 200.
                        if (response.body().getStatus().equals("1")) {
                            progressDialog.dismiss();
                            // On success the dashboard is started on top of this screen; this
                            // activity is not finished, so it remains in the back stack.
                            startActivity(new Intent(getApplicationContext(), DashBoardActivity.class));
                            Toast.makeText(MemberActivationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MemberActivationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseActivation> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void getBalance() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"MsrNo"}, new String[]{MsrNo});
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseBalance> call = service.GetBalance(builder.build());
            call.enqueue(new Callback<ResponseBalance>() {
                @Override
                public void onResponse(Call<ResponseBalance> call, Response<ResponseBalance> response) {
                    try {
                        // The balance response uses the numeric 200 success check, and its balance
                        // text goes straight into BalanceEd, which the Search check then requires
                        // to be non-empty.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            BalanceEd.setText(response.body().getBalance());
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MemberActivationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBalance> call, Throwable t) {
                    // A transport failure leaves BalanceEd as it was, so Search keeps refusing to
                    // submit until a balance is entered.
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
