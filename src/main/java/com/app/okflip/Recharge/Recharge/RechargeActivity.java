/*
 * The recharge home screen. It asks for contacts permission, runs a banner pager that advances on
 * its own with a dots indicator, fills three four-column grids from built-in lists, and opens the
 * e-commerce screen when its icon is tapped. A Timer thread posts a page-advance Runnable to a
 * main-thread Handler after 500 ms, then every 2400 ms, until onDestroy cancels it. currentPage is
 * the state shared between these runs.
 */
package com.app.okflip.Recharge.Recharge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.okflip.Adapter.ViewPagerAdapter;
import com.app.okflip.R;
import com.app.okflip.Recharge.Adapter.CategorySAdapter;
import com.app.okflip.Recharge.Adapter.PaymentSAdapter;
import com.app.okflip.Recharge.Adapter.TransferSAdapter;
import com.app.okflip.Recharge.Ecommerce.MainsActivity;
import com.app.okflip.Recharge.Model.model;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout ToContact,ToAccount,ToSelf,ToBank;
    private List<model> list,listQuickpay,listpay;
    private RecyclerView RecyclePager,recyclerPayment,recyclerTransfer;
    private ArrayList<Integer> ImagesArray = new ArrayList<>();

    private ViewPager ViewPagerHome;
    private DotsIndicator dots_indicate;
    ImageView Ecommerce;
    Timer timer;
    /**
     * Index of the next banner page to show; it is only read and changed on the main thread inside
     * Update.
     */
    int currentPage = 0;
    /**
     * Delay in milliseconds before the first page advance.
     */
    final long DELAY_MS = 500;
    /**
     * Interval in milliseconds between page advances.
     */
    final long PERIOD_MS = 2400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        EnableRuntimePermission();
        findView();
        list = getData();
        listpay = getDataPay();
        listQuickpay = getDataQuick();
        // images is a field initializer, so it is already filled when onCreate runs.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getApplicationContext(), images);
        ViewPagerHome.setAdapter(viewPagerAdapter);
        dots_indicate.setViewPager(ViewPagerHome);
        // Created on the main thread, so posted Runnables run there, where the ViewPager may be
        // changed.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With two images the pages go 0, 1, then currentPage reaches 2 and resets, giving
                // 0, 1, 0, 1 and so on.
                if (currentPage == images.length) {
                    currentPage = 0;
                }
                ViewPagerHome.setCurrentItem(currentPage++, true);
            }
        };
        // Timer runs its task on its own background thread, until onDestroy cancels it.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread never touches views; it only hands Update to the main thread.
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
        PaymentSAdapter paymentSAdapter = new PaymentSAdapter();
        // The grids receive the application context, so any activity started from them needs
        // FLAG_ACTIVITY_NEW_TASK, which TransferSAdapter sets.
        paymentSAdapter.setList(getApplicationContext(), listQuickpay);
        recyclerPayment.setHasFixedSize(true);
        recyclerPayment.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        recyclerPayment.setAdapter(paymentSAdapter);
        TransferSAdapter transferSAdapter = new TransferSAdapter();
        // The names in listpay must exactly match the strings TransferSAdapter tests on tap, or
        // those tiles open nothing.
        transferSAdapter.setList(getApplicationContext(), listpay);
        recyclerTransfer.setHasFixedSize(true);
        recyclerTransfer.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        recyclerTransfer.setAdapter(transferSAdapter);
        CategorySAdapter categorySAdapter = new CategorySAdapter();
        // getData returns an empty list, so this grid is given no rows.
        categorySAdapter.setList(getApplicationContext(), list);
        RecyclePager.setHasFixedSize(true);
        RecyclePager.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        RecyclePager.setAdapter(categorySAdapter);
    }
    /**
     * Nine tiles in display order; only "mobile recharge" and "DTH" lead anywhere through
     * TransferSAdapter.
     */
    private List<model> getDataPay() {
        listpay = new ArrayList<>();
        listpay.add(new model("mobile recharge", R.drawable.mobile));
        listpay.add(new model("DTH", R.drawable.satellitedish));
        listpay.add(new model("Electricity", R.drawable.electricity));
        listpay.add(new model("Credit Card Bill", R.drawable.creditcard));
        listpay.add(new model("Postpaid", R.drawable.postpaid));
        listpay.add(new model("LIC", R.drawable.creditcard));
        listpay.add(new model("Loan Payment", R.drawable.loan));
        listpay.add(new model("More", R.drawable.moresss));
        listpay.add(new model("Games", R.drawable.games));

        return listpay;
    }
    private List<model> getDataQuick() {
        listQuickpay = new ArrayList<>();
        listQuickpay.add(new model("Wallet Topup", R.drawable.cash_wallet));
        listQuickpay.add(new model("Buy Insurance", R.drawable.insurance));
        listQuickpay.add(new model("Play Games", R.drawable.games));
        listQuickpay.add(new model("Buy 24k gold", R.drawable.goldingots));
        listQuickpay.add(new model("Donate Meals", R.drawable.food));
        listQuickpay.add(new model("Car Insurance", R.drawable.car));
        listQuickpay.add(new model("Order Mediciens", R.drawable.first_aid_kit));
        listQuickpay.add(new model("Bike Insurance", R.drawable.motorbike));
        return listQuickpay;
    }
    /**
     * Returns a new empty list and replaces the field with it.
     */
    private List<model> getData() {
        list = new ArrayList<>();

        return list;
    }

    /**
     * Must run before the pager and grids are set up in onCreate, since all of those views are
     * looked up here.
     */
    private void findView() {
        ToContact=findViewById(R.id.ToContact);
        ToContact.setOnClickListener(this);
        ToAccount=findViewById(R.id.ToAccount);
        ToAccount.setOnClickListener(this);
        ToSelf=findViewById(R.id.ToSelf);
        ToSelf.setOnClickListener(this);
        ToBank=findViewById(R.id.ToBank);
        ToBank.setOnClickListener(this);
        Ecommerce=findViewById(R.id.Ecommerce);
        Ecommerce.setOnClickListener(this);

        ViewPagerHome = findViewById(R.id.ViewPagerHome);
        dots_indicate = findViewById(R.id.dots_indicate);

        RecyclePager=findViewById(R.id.RecyclePager);
        recyclerPayment=findViewById(R.id.recyclePayment);
        recyclerTransfer=findViewById(R.id.recycleTransfer);
    }
    /**
     * Banner drawables in page order; the array's length bounds the wrap-around in Update.
     */
    int[] images= {
            R.drawable.b3, R.drawable.r1
    };



    @Override
    public void onClick(View view) {
        // Of the five views registered with this listener, only Ecommerce starts an activity.
        if (view == Ecommerce) {
            startActivity(new Intent(getApplicationContext(), MainsActivity.class));
        }
    }
    public void EnableRuntimePermission(){
        // The request is made only when no rationale is to be shown. Request code 1 is the one
        // matched in onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(RechargeActivity.this,
                Manifest.permission.READ_CONTACTS)){
        } else {
            ActivityCompat.requestPermissions(RechargeActivity.this,new String[]{
                    Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int RC, String per[], int[] PResult) {
        switch (RC) {
            // Both the granted and the denied result are accepted without any further action.
            case 1:
                if (PResult.length > 0 && PResult[0] == PackageManager.PERMISSION_GRANTED) {
                }
                else {
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further runs, so Update is no longer posted to the pager of a destroyed
        // activity.
        timer.cancel();
    }
}
