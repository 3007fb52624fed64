/*
 * Shows the signed-in member's header and routes taps to other screens. onCreate reads msrNo,
 * memberName and memberID from AppPreferences, builds the expandable menu and then posts MsrNo to
 * GetBalance. A body status of 200 writes the balance both to the header and to the MainBalance
 * preference. Menu children resolve to a screen through screenFor by their label text, and buttons
 * through screenForButton by view ID; onClick handles Logout before that lookup. The balance is
 * fetched only from onCreate, so coming back from another screen does not refresh it.
 */
package com.app.okflip.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.Adapter.ExpandableListDataPump;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.DashBoard.BinaryIncomeActivity;
import com.app.okflip.DashBoard.CashAccountActivity;
import com.app.okflip.DashBoard.EPinActivity;
import com.app.okflip.DashBoard.IDCardActivity;
import com.app.okflip.DashBoard.LevelIncomeActivity;
import com.app.okflip.DashBoard.LevelsIncomeActivity;
import com.app.okflip.DashBoard.MemberActivationActivity;
import com.app.okflip.DashBoard.MyProfileActivity;
import com.app.okflip.DashBoard.NewRegistrationActivity;
import com.app.okflip.DashBoard.RepurchaseIncomeActivity;
import com.app.okflip.DashBoard.RewardIncomeActivity;
import com.app.okflip.DashBoard.TicketListActivity;
import com.app.okflip.DashBoard.TopUpAccountActivity;
import com.app.okflip.DashBoard.ViewDirectActivity;
import com.app.okflip.DashBoard.ViewDownlineActivity;
import com.app.okflip.DashBoard.WalletIncomeActivity;
import com.app.okflip.DashBoard.WithdrawActivity;
import com.app.okflip.DashBoard.WithdrawalRequestsActivity;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseBalance;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's hub: name, ID and balance, the report menu of ExpandableListDataPump, and buttons
 * for the screens that no menu label names.
 */
public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate right after initilizeView; the balance callback and Logout both read it
     * later.
     */
    private AppPreferences appPreferences;
    /**
     * Dismissed on every outcome: status 200, other status, null body, call failure and no
     * connection. A touch outside it does not close it.
     */
    private ProgressDialog progressDialog;
    /**
     * DashBalance keeps whatever the layout gives it until a status-200 balance arrives.
     */
    private TextView DashName, DashID, DashBalance;
    private ExpandableListView menuList;
    /**
     * Holds "" until onCreate reads msrNo; AppPreferences also yields "" for a key never stored,
     * and that value is then posted as it is.
     */
    private String MsrNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or every findViewById in initilizeView returns null.
        setContentView(R.layout.activity_dash_board);
        initilizeView();
        appPreferences = new AppPreferences(DashBoardActivity.this);
        // Read before getBalance, which posts this value.
        MsrNo = appPreferences.getStringValue("msrNo");
        DashName.setText(appPreferences.getStringValue("memberName"));
        DashID.setText(appPreferences.getStringValue("memberID"));
        // Built before getBalance, whose first step shows it.
        progressDialog = new ProgressDialog(DashBoardActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        showMenu();
        // Called last, so the dialog, the preferences and MsrNo are all ready when it runs.
        getBalance();
    }

    private void initilizeView() {
        DashName = findViewById(R.id.DashName);
        DashID = findViewById(R.id.DashID);
        DashBalance = findViewById(R.id.DashBalance);
        menuList = findViewById(R.id.menuList);
        // All nine IDs must exist in activity_dash_board, and each one except Logout needs a case
        // in screenForButton, because onClick passes that result straight to an Intent.
        for (int button : new int[]{R.id.Withdraw, R.id.MemberActivation, R.id.Logout, R.id.LevelIncome,
                R.id.WalletIncome, R.id.EPins, R.id.TopUpAccount, R.id.CashAccount, R.id.WithdrawalRequests}) {
            findViewById(button).setOnClickListener(this);
        }
    }

    private void showMenu() {
        // Keys are group titles and values are their child labels.
        HashMap<String, List<String>> data = ExpandableListDataPump.getData();
        // HashMap keys come in hash order, not insertion order, so the group order on screen
        // follows that iteration.
        final List<String> groups = new ArrayList<>(data.keySet());
        List<Map<String, String>> groupData = new ArrayList<>();
        final List<List<Map<String, String>>> childData = new ArrayList<>();
        // groupData and childData are filled in step, so index i in both is the same group;
        // onChildClick relies on this to find the tapped label.
        for (String group : groups) {
            groupData.add(row(group));
            List<Map<String, String>> children = new ArrayList<>();
            for (String child : data.get(group)) {
                children.add(row(child));
            }
            childData.add(children);
        }
        // Both levels bind the "label" key to text1 of the platform layouts, so row() must put its
        // text under that same key.
        menuList.setAdapter(new SimpleExpandableListAdapter(this,
                groupData, android.R.layout.simple_expandable_list_item_1, new String[]{"label"}, new int[]{android.R.id.text1},
                childData, android.R.layout.simple_list_item_1, new String[]{"label"}, new int[]{android.R.id.text1}));
        menuList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The text shown is the text matched; for example, a child labelled "Travel Bonus"
                // opens RewardIncomeActivity.
                Class<?> screen = screenFor(childData.get(groupPosition).get(childPosition).get("label"));
                // A label with no case in screenFor gives null, and the tap then does nothing.
                if (screen != null) {
                    startActivity(new Intent(getApplicationContext(), screen));
                }
                // Returning true marks the click as handled even when no screen opened.
                return true;
            }
        });
    }

    /**
     * Builds a one-entry map in the shape SimpleExpandableListAdapter reads; its single key is the
     * one the adapter binds and the click handler looks up.
     */
    private static Map<String, String> row(String label) {
        Map<String, String> row = new HashMap<>();
        row.put("label", label);
        return row;
    }

    /**
     * The screen a menu label opens, or null for a label that has none.
     */
    static Class<?> screenFor(String label) {
        // The match is exact and case-sensitive, so a label spelled any other way falls to
        // default, and a null label throws NullPointerException as any String switch on null does.
        // Classes used here without an import, such as ListOfFundRequestActivity, resolve in this
        // package.
        switch (label) {
            case "ID Card":
                return IDCardActivity.class;
            case "View Fund Request":
                return ListOfFundRequestActivity.class;
            case "Join Now":
                return NewRegistrationActivity.class;
            case "View Direct":
                return ViewDirectActivity.class;
            case "View Downline":
                return ViewDownlineActivity.class;
            case "Sales Matching Incentive":
                return BinaryIncomeActivity.class;
            case "Repurchase Income":
                return RepurchaseIncomeActivity.class;
            // Both labels open the same screen.
            case "Bonanza Tour":
            case "Travel Bonus":
                return RewardIncomeActivity.class;
            case "Sales Level Income":
                return LevelsIncomeActivity.class;
            case "My Total Income":
                return ViewTotalIncomeActivity.class;
            case "View Incentive Account":
                return ManageIncentiveActivity.class;
            case "View Shopping Account":
                return ManageShoppingActivity.class;
            case "View Repurchase Account":
                return ManageRepurchaseActivity.class;
            case "List Request":
                return ListRequestActivity.class;
            case "Ticket List":
                return TicketListActivity.class;
            case "My Profile":
                return MyProfileActivity.class;
            default:
                return null;
        }
    }

    private void getBalance() {
        // Shown before the connectivity check, so the offline branch has to dismiss it as well.
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Sends a single form field, MsrNo, holding the value read in onCreate.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{"MsrNo"}, new String[]{MsrNo});
        // Checked before enqueue, so no call is made while offline.
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseBalance> call = service.GetBalance(builder.build());
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may update views.
            call.enqueue(new Callback<ResponseBalance>() {
                @Override
                public void onResponse(Call<ResponseBalance> call, Response<ResponseBalance> response) {
                    progressDialog.dismiss();
                    // The 200 test reads the status field inside the body, not the HTTP code. A
                    // null body, for example from an HTTP error, matches neither branch and only
                    // closes the dialog.
                    if (response.body() != null && response.body().getStatus() == 200) {
                        // WithdrawActivity shows the balance stored here.
                        appPreferences.setStringValue("MainBalance", response.body().getBalance());
                        DashBalance.setText(response.body().getBalance());
                    } else if (response.body() != null) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null.
                        Toast.makeText(DashBoardActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBalance> call, Throwable t) {
                    // A failed call only closes the dialog; no message is shown and the balance
                    // text keeps its old value.
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The screen a dashboard button opens; Logout opens none.
     */
    static Class<?> screenForButton(int id) {
        // Logout and any ID without a case fall to default and return null; onClick handles Logout
        // before it calls this.
        switch (id) {
            case R.id.Withdraw:
                return WithdrawActivity.class;
            case R.id.MemberActivation:
                return MemberActivationActivity.class;
            case R.id.LevelIncome:
                return LevelIncomeActivity.class;
            case R.id.WalletIncome:
                return WalletIncomeActivity.class;
            case R.id.EPins:
                return EPinActivity.class;
            case R.id.TopUpAccount:
                return TopUpAccountActivity.class;
            case R.id.CashAccount:
                return CashAccountActivity.class;
            case R.id.WithdrawalRequests:
                return WithdrawalRequestsActivity.class;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        // Logout is tested first because screenForButton has no case for it.
        if (view.getId() == R.id.Logout) {
            // Logout forgets the login, so "distributor" asks for it again.
            appPreferences.setBooleanValue("RememberMe", false);
            startActivity(new Intent(getApplicationContext(), LoginScreen.class));
            // finish() closes the dashboard, so Back from the login screen does not return to it.
            finish();
        } else {
            // Each other registered button opens its screen on top, and the dashboard stays in the
            // back stack.
            startActivity(new Intent(getApplicationContext(), screenForButton(view.getId())));
        }
    }
}
