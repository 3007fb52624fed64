/*
 * Runs the main screen: a navigation drawer and two bottom icons swap fragments into one
 * container, while some drawer entries open separate activities instead. onCreate looks up the
 * views, attaches click listeners, sets up the drawer toggle and fills the drawer header from
 * stored member details, then shows the home fragment. Every fragment change goes through
 * loadFragment, so each one is added to the back stack. Back presses do not pop those fragments:
 * the app exits only when back is pressed twice within two seconds.
 */
package com.app.okflip.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.okflip.AppPrefrence.AppPreferences;
import com.app.okflip.Fragment.AboutFragment;
import com.app.okflip.Fragment.CartFragment;
import com.app.okflip.Fragment.ContactFragment;
import com.app.okflip.Fragment.HomeFragment;
import com.app.okflip.Fragment.LoginFragment;
import com.app.okflip.R;
import com.app.okflip.Recharge.Recharge.RechargeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The home and cart icons act as tab indicators; onClick and the distributor entry swap their
     * drawables to show which tab is active.
     */
    ImageView home;
    ImageView cart;
    CircleImageView logo;
    AppPreferences appPreferences;
    private DrawerLayout dl;
    private ActionBarDrawerToggle toggle;
    private NavigationView nv;
    TextView headid, headname;
    private SlidingRootNav slidingRootNav;
    Toolbar toolbar;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        appPreferences = new AppPreferences( this );
        // initializeView must run first, because initializeOnClickView attaches listeners to the
        // views it finds and would fail on null fields otherwise.
        initializeView();
        initializeOnClickView();

        //Drawer Implemented
        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        dl = findViewById( R.id.drawer );
        // The toggle ties the drawer to the action bar's home button; syncState matches the
        // indicator to the drawer's current open or closed state, and onOptionsItemSelected passes
        // taps on to it.
        toggle = new ActionBarDrawerToggle( this, dl, R.string.open, R.string.close );
        dl.addDrawerListener( toggle );
        toggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        nv = findViewById( R.id.navigation_view );
        // The drawer header is view 0 of the NavigationView; its two labels show the values stored
        // under the keys memberName and memberID.
        View hView =  nv.getHeaderView( 0 );
        headid = hView.findViewById( R.id.headid );
        headname = hView.findViewById( R.id.headname );
        headname.setText( appPreferences.getStringValue( "memberName" ) );
        headid.setText( appPreferences.getStringValue( "memberID" ) );
        nv.setNavigationItemSelectedListener( new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected( MenuItem item ) {
                switch (item.getItemId()) {

                    case R.id.nav_home:
                        loadFragment( new HomeFragment() );
                        dl.closeDrawer( Gravity.LEFT );
                        break;
                    case R.id.nav_product:
                        loadFragment( new HomeFragment() );
                        dl.closeDrawer( Gravity.LEFT );
                        break;
                    // Unlike the other entries, this one starts an activity without closing the
                    // drawer, so the drawer is still open on return.
                    case R.id.nav_recharge:

                        startActivity( new Intent( getApplicationContext(), RechargeActivity.class ) );


                        break;


                    case R.id.nav_media:
                        startActivity( new Intent( getApplicationContext(), YouTubeVideo.class ) );
                        dl.closeDrawer( Gravity.LEFT );
                        break;

                    // The drawer closes first. If RememberMe is stored as true, the dashboard
                    // activity opens; otherwise both bottom icons reset to unselected and the
                    // login fragment loads.
                    case R.id.nav_distributor:

                        dl.closeDrawer( Gravity.LEFT );


                        if (appPreferences.getBooleanValue( "RememberMe" )) {
                            startActivity( new Intent( getApplicationContext(), DashBoardActivity.class ) );
                        } else {

                            home.setImageDrawable( getResources().getDrawable( R.drawable.ic_homeicon ) );
                            cart.setImageDrawable( getResources().getDrawable( R.drawable.ic_carticon ) );
                            logo.setImageDrawable( getResources().getDrawable( R.drawable.ic_logo ) );

                            loadFragment( new LoginFragment() );
                        }
                        break;
                    case R.id.nav_contact:
                        loadFragment( new ContactFragment() );
                        dl.closeDrawer( Gravity.LEFT );
                        break;
                    case R.id.nav_about:
                        loadFragment( new AboutFragment() );
                        dl.closeDrawer( Gravity.LEFT );
                        break;
                    case R.id.nav_legal:
                        startActivity( new Intent( getApplicationContext(), Legal.class ) );
                        dl.closeDrawer( Gravity.LEFT );
                        break;

                }
                // Returning true for every item, including IDs no case matches, marks the tapped
                // item as selected in the drawer.
                return true;
            }
        } );
        // The first fragment also goes through loadFragment, so it sits on the back stack like
        // every later one.
        loadFragment( new HomeFragment() );


    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // Taps on the drawer icon are handled by the toggle; any other menu item falls through to
        // the default handling.
        if (toggle.onOptionsItemSelected( item )) {
            return true;
        }
        return super.onOptionsItemSelected( item );
    }



    private void initializeOnClickView() {
        home.setOnClickListener( this );
        cart.setOnClickListener( this );
        logo.setOnClickListener( this );

    }

    private void initializeView() {
        home = findViewById( R.id.homeMenu );
        cart = findViewById( R.id.cartMenu );
        logo = findViewById( R.id.creato );

    }

    /**
     * Replaces whatever is in R.id.container and records the change on the back stack under the
     * name EXIT. Each call adds a new entry, even when the same fragment type is loaded again.
     */
    private void loadFragment( Fragment fragment ) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.container, fragment );
        transaction.addToBackStack( "EXIT" );
        transaction.commit();

    }

    @Override
    public void onClick( View v ) {

        // Views are compared by identity. The logo also has this listener but matches neither
        // branch, so tapping it changes nothing here.
        if (v == home) {

            home.setImageDrawable( getResources().getDrawable( R.drawable.ic_icon_homeyellow ) );
            cart.setImageDrawable( getResources().getDrawable( R.drawable.ic_carticon ) );
            logo.setImageDrawable( getResources().getDrawable( R.drawable.ic_logo ) );

            loadFragment( new HomeFragment() );
        }
        if (v == cart) {
            home.setImageDrawable( getResources().getDrawable( R.drawable.ic_homeicon ) );
            cart.setImageDrawable( getResources().getDrawable( R.drawable.ic_carticonblack ) );
            logo.setImageDrawable( getResources().getDrawable( R.drawable.ic_logo ) );

            loadFragment( new CartFragment() );
        }

    }

    /**
     * Set by the first back press and cleared 2000 ms later by the posted Runnable; a second press
     * while it is true exits.
     */
    Boolean DoubleClickButton = false;

    @Override
    public void onBackPressed() {
        // A second press inside the window runs the default back handling, then finishAffinity
        // closes this activity and the ones below it in the task.
        if (DoubleClickButton) {
            super.onBackPressed();
            this.finishAffinity();
        }
        this.DoubleClickButton = true;
        Snackbar snackbar = Snackbar.make( findViewById( android.R.id.content ), "Double Click To Exit", Snackbar.LENGTH_LONG );
        snackbar.show();
        // A Handler built without a Looper uses the current thread's looper, here the main thread,
        // so the reset runs on the UI thread.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                DoubleClickButton = false;
            }
        }, 2000 );
    }

}
