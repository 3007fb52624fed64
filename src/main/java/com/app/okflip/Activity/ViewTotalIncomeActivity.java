/*
 * Shows a member's total income for a chosen date range. onCreate reads the member ID from
 * AppPreferences and wires the back and Search buttons and two date fields to DatePickerDialogs.
 * Both pickers write into one shared Calendar, and the chosen date is then formatted into the
 * matching field. Search calls getTotalIncome, which posts the two field texts and the member ID
 * with Retrofit; a status of 200 in the reply passes the rows to generateTotalIncome, which fills
 * the RecyclerView. The progress dialog shown at the start of a request is dismissed on every
 * outcome: success, server error, exception, call failure or no network.
 */
package com.app.okflip.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Adapter.ViewTotalIncomeSAdapter;
import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Bean.BeanTotalIncome;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseTotalIncome;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewTotalIncomeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private Button Search;
    private RecyclerView RecycleTotalIncome;
    private AppPreferences appPreferences;
    /**
     * Read once in onCreate and sent with each request, so a change to the stored value is seen
     * only when the screen is created again.
     */
    private String MemberID = "";
    EditText fromDate,toDate;
    private ProgressDialog progressDialog;
    /**
     * Shared by both pickers, so each picker opens on the date last chosen in either field. For
     * example, after a From date is picked, the To picker starts on that same day.
     */
    Calendar myCalendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_total_income);
        appPreferences = new AppPreferences(ViewTotalIncomeActivity.this);
        MemberID = appPreferences.getStringValue("memberID");
        // Touching outside the dialog does not close it, so it stays up until one of the callback
        // branches in getTotalIncome dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
         myCalendar = Calendar.getInstance();
        fromDate=findViewById(R.id.fromDate);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        Search=findViewById(R.id.Search);
        Search.setOnClickListener(this);

        toDate =findViewById(R.id.toDate);
        RecycleTotalIncome=findViewById(R.id.RecycleTotalIncomeBonus);

        // The picker passes a zero-based month, the same scale that Calendar.MONTH uses, so the
        // three values can be stored without any shift before the field text is rebuilt.
        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateFromDate();
            }

        };

        // Listener for the to field; it differs from the one above only in calling updateToDate.
        final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToDate();
            }

        };
        fromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Until a date is picked, the shared calendar holds the time from
                // Calendar.getInstance in onCreate, so the first dialog opens on today.
                new DatePickerDialog(ViewTotalIncomeActivity.this, fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(ViewTotalIncomeActivity.this, toDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }
    /**
     * Month and day are padded to two digits and the year is cut to its last two digits. The US
     * locale keeps the digits and separators the same whatever the device language.
     */
    private void updateFromDate() {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // The field text is sent unchanged as FromDate, so the server receives it in this MM/dd/yy
        // form.
        fromDate.setText(sdf.format(myCalendar.getTime()));
    }
    private void updateToDate() {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        toDate.setText(sdf.format(myCalendar.getTime()));
    }
    /**
     * Sends whatever the two fields hold, so an empty field goes to the server as an empty string.
     * The form body is built before the network check and is discarded when the device is offline.
     */
    private void getTotalIncome() {
        progressDialog.show();
        final ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Form field names and their values are listed in the same order, so a new parameter needs
        // an entry at the same position in both arrays.
        FormBody.Builder builder = APIClient.createBuilder(
                new String[]{
                        "FromDate",
                        "ToDate",
                        "MemberID"

                },
                new String[]{
                        fromDate.getText().toString(),
                        toDate.getText().toString(),
                        MemberID

                });
        if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
            Call<ResponseTotalIncome> call = service.GetTotalIncome(builder.build());
            call.enqueue(new Callback<ResponseTotalIncome>() {
                @Override
                public void onResponse(Call<ResponseTotalIncome> call, Response<ResponseTotalIncome> response) {
                    try {
                        // Success is judged by the status field inside the body, not by the HTTP
                        // code. The server message is shown as a toast in both branches.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // The data list is cast to ArrayList before it is handed to the
                            // adapter.
                            generateTotalIncome((ArrayList<BeanTotalIncome>) response.body().getData());
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // Any exception raised while reading the reply, such as a missing body,
                        // only closes the dialog and shows no message.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseTotalIncome> call, Throwable t) {
                    // A failed call, for example a timeout, closes the dialog without telling the
                    // user.
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new adapter is built for each reply and replaces the one before it, so the list always
     * shows only the latest search.
     */
    private void generateTotalIncome(ArrayList<BeanTotalIncome> data) {
        ViewTotalIncomeSAdapter adapter = new ViewTotalIncomeSAdapter();
        adapter.setList(getApplicationContext(), data);
        RecycleTotalIncome.setHasFixedSize(true);
        RecycleTotalIncome.setLayoutManager(new LinearLayoutManager(this));
        RecycleTotalIncome.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        // Compares view references, so only the two buttons captured in onCreate start an action.
        if (v == Search) {
            getTotalIncome();
        }
        if (v == back) {
            onBackPressed();
        }
    }
}
