/*
 * Screen that only shows the activity_you_tube_video layout; it wires no listeners, data or state
 * of its own.
 */
package com.app.okflip.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.R;

public class YouTubeVideo extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_you_tube_video );
    }
}
