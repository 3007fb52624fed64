/*
 * Shows a support ticket's message thread in a WebView by loading a server page, with the ticket
 * ID from the TID intent extra as a query parameter. onCreate applies the WebView defaults, turns
 * on image loading and JavaScript, then loads the page. The back icon acts like the system back
 * button.
 */
package com.app.okflip.Activity;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.R;

public class TicketChat extends AppCompatActivity {
    WebView wv1;
    private ImageView back;
    String url;
    String TID = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_ticket_chat );
        back =  findViewById( R.id.back );
        wv1 =  findViewById( R.id.webview );
        TID = getIntent().getStringExtra( "TID" );
        // If the TID extra is missing, TID is null and the concatenation produces a URL ending in
        // TicketID=null.
        url = "https://shop.example/OFUser/Message_Android.aspx?TicketID=" + TID;


        setUpWebViewDefaults( wv1 );
        wv1.getSettings().setLoadsImagesAutomatically( true );
        wv1.getSettings().setJavaScriptEnabled( true );
        wv1.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY );

        wv1.loadUrl( url );
        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onBackPressed();
            }
        } );
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults( WebView webView ) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled( true );

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort( true );
        settings.setLoadWithOverviewMode( true );

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls( true );

        // The check passes only above HONEYCOMB, so the zoom buttons are hidden from API 12
        // upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Hide the zoom controls
            settings.setDisplayZoomControls( false );
        }

        // Enable remote debugging via chrome://inspect for debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a static setting, so it applies to every WebView in the app's process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled( true );
        }

        // Keep link navigation inside this WebView
        webView.setWebViewClient( new WebViewClient() );
    }
}
