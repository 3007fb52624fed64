/*
 * Hosts the e-commerce HomeFragment in the containerE view of activity_mains.
 */
package com.app.okflip.Recharge.Ecommerce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.okflip.R;
import com.app.okflip.Recharge.FragmentE.HomeFragment;

/**
 * E-commerce screen: hosts the e-commerce home fragment in its container.
 */
public class MainsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing one, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerE, new HomeFragment()).commit();
        }
    }
}
