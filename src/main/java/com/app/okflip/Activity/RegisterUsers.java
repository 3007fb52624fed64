/*
 * Collects a new member's sponsor ID, name, email, mobile number and password with its
 * confirmation, plus a leg (Left or Right) and a gender chosen from spinners. It checks these
 * locally and then posts them as form fields through a Retrofit service. The spinner listeners
 * keep positionStr and genderStr in step with the current selection. Submit checks the fields in
 * order and calls getRegisteration only when every check passes. The server's message appears in a
 * toast, and the progress dialog is dismissed on every outcome.
 */
package com.app.okflip.Activity;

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

import com.app.okflip.R;
import com.app.okflip.Response.ResponseRegisteration;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterUsers extends AppCompatActivity implements View.OnClickListener {

    EditText ConfirmEd, PasswordEd, MobileEd, EmailEd, NameEd, sponserID;
    Spinner positionSpinner, GenderSpinner;
    Button Submit;
    ProgressDialog progressDialog;
    /**
     * The spinners show these arrays, and the text of the chosen item is sent as-is in the Leg and
     * Gender fields.
     */
    String[] position = new String[]{"Left", "Right"};
    String[] gender = new String[]{"Male", "Female"};
    /**
     * The defaults equal the first entries, which the spinners show at start, so both fields have
     * a valid value before any selection callback runs.
     */
    String positionStr = "Left";
    String genderStr = "Male";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_register_users );
        initUI();
        initUIClick();
        progressDialog = new ProgressDialog( RegisterUsers.this );
        progressDialog.setMessage( "Please Wait" );

        ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, position );
        positionSpinner.setAdapter( adapter );
        positionSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l ) {
                positionStr = positionSpinner.getItemAtPosition( i ).toString();
            }

            @Override
            public void onNothingSelected( AdapterView<?> adapterView ) {

            }
        } );
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, gender );
        GenderSpinner.setAdapter( adapter1 );
        GenderSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l ) {
                genderStr = GenderSpinner.getItemAtPosition( i ).toString();
            }

            @Override
            public void onNothingSelected( AdapterView<?> adapterView ) {

            }
        } );
    }

    private void initUIClick() {
        Submit.setOnClickListener( this );
    }

    private void initUI() {
        sponserID = findViewById( R.id.sponserID );
        NameEd = findViewById( R.id.NameEd );
        EmailEd = findViewById( R.id.EmailEd );
        MobileEd = findViewById( R.id.MobileEd );
        PasswordEd = findViewById( R.id.PasswordEd );
        ConfirmEd = findViewById( R.id.ConfirmEd );
        positionSpinner = findViewById( R.id.positionSpinner );
        GenderSpinner = findViewById( R.id.GenderSpinner );
        Submit = findViewById( R.id.Submit );


    }

    @Override
    public void onClick( View v ) {
        if (v == Submit) {
            // The checks run in order, and only the first failing field gets an error. Email is
            // not checked, so it can be submitted empty.
            if (sponserID.getText().toString().equals( "" )) {

                sponserID.setError( "Invalid Sponser ID" );
            } else if (NameEd.getText().toString().equals( "" )) {

                NameEd.setError( "Invalid Name" );
            } else if (MobileEd.getText().toString().length() < 10) {

                MobileEd.setError( "Invalid Mobile Number" );
            } else if (PasswordEd.getText().toString().equals( "" )) {

                PasswordEd.setError( "Invalid Password" );
            } else if ( ! PasswordEd.getText().toString().equals( ConfirmEd.getText().toString() )) {

                ConfirmEd.setError( "Password Not Match" );
            } else {

                getRegisteration();
            }
        }
    }

    private void getRegisteration() {
        // The dialog is shown before the network check, so every branch below must dismiss it.
        progressDialog.show();

        ABInterface service = APIClient.getClient().create( ABInterface.class );
        // Field names and values are listed in the same order, so the i-th name labels the i-th
        // value; keep both arrays aligned when adding fields.
        final FormBody.Builder builder =
                APIClient.createBuilder( new String[]{"SponsorID", "Leg", "Name", "Email", "MobileNo", "Gender", "Password", "ConfirmPassword"},
                        new String[]{sponserID.getText().toString(), positionStr, NameEd.getText().toString(),
                                EmailEd.getText().toString(), MobileEd.getText().toString(), genderStr,
                                PasswordEd.getText().toString(), ConfirmEd.getText().toString()} );

        // With no network, no request is made and the same message as onFailure appears.
        if (CommonUtils.isNetworkAvailable( getApplicationContext() )) {
            Call<ResponseRegisteration> call = service.GetRegisteration( builder.build() );
            call.enqueue( new Callback<ResponseRegisteration>() {
                @Override
                public void onResponse( Call<ResponseRegisteration> call, final Response<ResponseRegisteration> response ) {
                    try {
                        // Both branches show the server's message. Because of the "" +
                        // concatenation, a null message appears as the text "null".
                        if (response.body().getStatus().equals( "1" )) {
                            progressDialog.dismiss();
                            Toast.makeText( getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT ).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText( getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT ).show();
                        }
                    } catch (Exception e) {
                        // A missing body, which Retrofit returns for non-2xx responses, throws on
                        // getStatus and ends up here with a generic message.
                        progressDialog.dismiss();
                        Toast.makeText( getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT ).show();
                    }
                }

                @Override
                public void onFailure( Call<ResponseRegisteration> call, Throwable t ) {
                    // Covers failures where no usable response arrives, such as connection errors
                    // or a body that cannot be converted.
                    progressDialog.dismiss();
                    Toast.makeText( getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT ).show();
                }
            } );
        } else {
            progressDialog.dismiss();
            Toast.makeText( getApplicationContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT ).show();
        }
    }
}
