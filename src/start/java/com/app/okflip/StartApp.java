/*
 * Starts the app end to end under Robolectric against a local StandInApi on a free port: it points
 * APIClient at that server by system property, launches the activity the manifest marks as
 * launcher, polls the main looper until the product list shows rows, then draws the window into a
 * PNG and prints where it went. The server is stopped in finally whether the run succeeds or
 * fails.
 */
package com.app.okflip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Serveer.APIClient;

import java.io.File;
import java.io.FileOutputStream;

import okflip.standin.StandInApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the stand-in API on a free loopback port, starts the
 * manifest's launcher activity under Robolectric pointed at it, waits until the home products
 * have loaded and saves a screenshot of the screen under target/. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the real one.
        StandInApi api = StandInApi.start(0);
        // Set before the activity starts, since getClient reads the property on each call.
        System.setProperty(APIClient.BASE_URL_PROPERTY, api.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            RecyclerView products = activity.findViewById(R.id.RecycleProduct);
            // Up to 400 rounds with 25 ms sleeps, ten seconds of sleep in all, idling the main
            // looper so posted callbacks run; it stops early once rows are laid out.
            for (int i = 0; i < 400 && (products.getAdapter() == null || products.getChildCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Only a missing adapter fails the run; an adapter with no child views still yields a
            // screenshot.
            if (products.getAdapter() == null) {
                throw new AssertionError("the home products did not load from " + api.url());
            }
            View screen = activity.getWindow().getDecorView();
            // createBitmap needs a nonzero size, which the dp qualifiers on the class give the
            // laid-out decor view.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target", "okflip-start.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("App started against the stand-in API at " + api.url()
                    + " with " + products.getAdapter().getItemCount() + " products; screenshot: " + png);
        } finally {
            api.stop();
        }
    }
}
