/*
 * Shows a product's name, price, MRP and description, all passed in as intent extras, and lets the
 * user step a quantity counter up and down. onCreate reads the extras, binds the views and
 * listeners, then fills in the text. The quantity is held in count, and the remove button is
 * enabled only while count is above zero.
 */
package com.app.okflip.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.R;
import com.bumptech.glide.request.RequestOptions;

public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ProgressDialog progressDialog;
    private String name = "", price = "", mrp = "", desc = "", MsrNo = "";
    private TextView ProductName, ProductPrice, ProductMrp, description, number;
    private ImageView ProductImage, remove, add, back;
    RequestOptions options;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_product_detail );
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // default.
        name = getIntent().getStringExtra( "name" );
        price = getIntent().getStringExtra( "price" );
        mrp = getIntent().getStringExtra( "mrp" );
        desc = getIntent().getStringExtra( "desc" );

        initializeView();
        IntializeSetOnClick();

        options = new RequestOptions().centerCrop().placeholder( R.drawable.loading ).error( R.drawable.loading );
        progressDialog = new ProgressDialog( this );
        progressDialog.setMessage( "Please Wait" );
        progressDialog.setCanceledOnTouchOutside( false );
        ProductName.setText( name );
        ProductPrice.setText( price );
        ProductMrp.setText( mrp );
        description.setText( desc );

    }

    private void IntializeSetOnClick() {
        remove.setOnClickListener( this );
        add.setOnClickListener( this );
    }

    private void initializeView() {
        ProductName = findViewById( R.id.ProductName );
        ProductPrice = findViewById( R.id.ProductPrice );
        ProductMrp = findViewById( R.id.ProductMrp );
        description = findViewById( R.id.description );
        ProductImage = findViewById( R.id.ProductImage );
        remove = findViewById( R.id.remove );
        add = findViewById( R.id.add );
        number = findViewById( R.id.number );
        // Remove starts disabled because count starts at 0, so the button cannot take the counter
        // below zero.
        remove.setEnabled( false );
        back = findViewById( R.id.back );
        back.setOnClickListener( this );

    }

    /**
     * Example: add, add, remove shows 2, 1 and 1, and remove stays enabled; one more remove shows
     * 0 and disables the button again.
     */
    int count = 0;

    @Override
    public void onClick( View v ) {
        if (v == add) {
            // Pre-increment, so the label shows the new value; the same holds for the decrement
            // below.
            number.setText( String.valueOf( ++count ) );
            if (count > 0) {
                remove.setEnabled( true );
            }
        }

        if (v == remove) {
            number.setText( String.valueOf( --count ) );
            if (count <= 0) {
                remove.setEnabled( false );
            }
        }

        // The on-screen back arrow behaves the same as the system back button.
        if (v == back) {
            onBackPressed();
        }
    }
}
