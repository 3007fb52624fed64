/*
 * Builds the home screen from two parts: a banner pager that cycles through seven drawable images
 * on a timer, and a two-column grid of products fetched from the server. onCreateView shows the
 * progress dialog and starts the product request, then wires the pager and starts the timer. The
 * Retrofit callback later fills the grid through generateProducts. The timer runs on its own
 * thread and only posts a Runnable to a main-thread Handler, which changes the page. currentPage
 * is shared between those runs, and onDestroyView cancels the timer.
 */
package com.app.okflip.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.okflip.Adapter.ProductListAdapter;
import com.app.okflip.Adapter.ViewPagerAdapter;
import com.app.okflip.Bean.BeanProduct;
import com.app.okflip.BeanProducts;
import com.app.okflip.R;
import com.app.okflip.Response.ResponseProducts;
import com.app.okflip.Serveer.ABInterface;
import com.app.okflip.Serveer.APIClient;
import com.app.okflip.Utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    RecyclerView RecycleProduct;
    List<BeanProducts> list;
    ProgressDialog progressDialog;
    ViewPager viewPager;
     /**
      * Next page to show. It ranges from 0 to img.length, and reaching img.length means the next
      * run wraps back to 0.
      */
     int currentPage = 0;
     Timer timer;
     /**
      * Banner images in display order; their count decides where currentPage wraps.
      */
     int[] img = {R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,R.drawable.b6,R.drawable.b7};
    final long DELAY_MS = 800;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000;// time in milliseconds between successive task executions.



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initializeView(view);

        // Must be created before getProducts, which shows it straight away.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(false);
        getProducts();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getContext(),img);
        viewPager.setAdapter(viewPagerAdapter);

        // Created on the main thread inside onCreateView, so posted work runs on that thread,
        // where view changes are allowed. The TimerTask thread never touches viewPager directly.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Traced with seven images: runs show pages 0 through 6, after which currentPage
                // is 7, so the next run resets it and page 0 shows again.
                if (currentPage == img.length) {
                    currentPage = 0;
                }
                // Post-increment: the current value is shown, then the counter advances for the
                // next run.
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        timer = new Timer();
        // First tick comes after 800 ms, then one roughly every 3000 ms. Because Timer.schedule is
        // fixed-delay, a late tick pushes later ticks back.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
      return  view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks once the view is gone. A cancelled Timer cannot be reused, so
        // onCreateView builds a new one each time the view is recreated.
        timer.cancel();
    }

    private void getProducts() {
        progressDialog.show();
        ABInterface service = APIClient.getClient().create(ABInterface.class);
        // Empty key and value arrays produce a form body with no fields.
        FormBody.Builder builder = APIClient.createBuilder(new String[]{}, new String[]{});
        if (CommonUtils.isNetworkAvailable(getContext())) {
            Call<ResponseProducts> call = service.GetProducts(builder.build());
            call.enqueue(new Callback<ResponseProducts>() {
                @Override
                public void onResponse(Call<ResponseProducts> call, Response<ResponseProducts> response) {

                    try {
                        // Success means the body's numeric status equals 200. An unsuccessful HTTP
                        // response has a null body, so this line throws and control goes to the
                        // catch below.
                        if (response.body().getStatus() == 200) {
                            progressDialog.dismiss();
                            // The cast holds only if getData returns an ArrayList at runtime; any
                            // other List type throws ClassCastException, which the catch below
                            // handles.
                            generateProducts((ArrayList<BeanProduct>) response.body().getData());
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseProducts> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "Please check your Internet Connection.", Toast.LENGTH_SHORT).show();

        }
    }
        private void generateProducts(ArrayList<BeanProduct> data) {
            // A new adapter is built for each response and replaces any previous one on the
            // RecyclerView.
            ProductListAdapter adapter = new ProductListAdapter();
            adapter.setList(getContext(),data);
            RecycleProduct.setHasFixedSize(true);
            // Lays products out in two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            RecycleProduct.setLayoutManager(gridLayoutManager);
            RecycleProduct.setAdapter(adapter);
    }

    private List<BeanProducts> getData() {
        list = new ArrayList<>();
        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));

        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));

        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));

        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));
        list.add(new BeanProducts("ProductName"));
        return list;
    }
    private void initializeView(View view) {
        RecycleProduct = view.findViewById(R.id.RecycleProduct);
        viewPager = view.findViewById(R.id.viewPager);
    }
}
