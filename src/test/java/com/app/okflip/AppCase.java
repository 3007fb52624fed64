package com.app.okflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.okflip.Activity.DashBoardActivity;
import com.app.okflip.Activity.LoginScreen;
import com.app.okflip.Serveer.APIClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import okflip.standin.StandInApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests: a fresh stand-in API per test, with the app's API setting pointed at it,
 * and small helpers to wait for its answers and follow the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected StandInApi api;
    private HttpServer failing;

    @Before
    public void startApi() {
        api = StandInApi.start(0);
        System.setProperty(APIClient.BASE_URL_PROPERTY, api.url());
    }

    @After
    public void stopApi() {
        api.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Points the app at a server that answers every call with HTTP 500 and no body. */
    protected void serverFails() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://localhost:" + failing.getAddress().getPort() + "/");
    }

    /** Points the app at a port where nothing listens, as when the server can't be reached. */
    protected static void serverUnreachable() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(APIClient.BASE_URL_PROPERTY, "http://localhost:" + free.getLocalPort() + "/");
        }
    }

    /** Waits for this toast, checks that the wait dialog has closed, and clears the toasts. */
    protected static void stopsWaitingAndSays(String text) {
        stopsWaitingAndSays(text, 1);
    }

    /** As above, once this many toasts have shown since they were last cleared. */
    protected static void stopsWaitingAndSays(String text, int toasts) {
        waitFor(() -> text.equals(toast()) && ShadowToast.shownToastCount() >= toasts);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
    }

    /** Whether the screen's banner timer is cancelled: a cancelled Timer refuses new tasks. */
    protected static boolean timerCancelled(Object screen) throws ReflectiveOperationException {
        Field field = screen.getClass().getDeclaredField("timer");
        field.setAccessible(true);
        try {
            ((Timer) field.get(screen)).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /** Runs the main looper until the condition holds (the API answers on OkHttp's thread). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app");
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one, then starts that one as Android would. */
    protected static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts the given one, and returns its intent. */
    protected static Intent nextIntent(Activity from, Class<?> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in through the login screen, as a member does; returns the dashboard it opens. */
    protected static DashBoardActivity login(String memberID, String password) {
        LoginScreen screen = start(LoginScreen.class);
        type(screen, R.id.userName, memberID);
        type(screen, R.id.passWord, password);
        click(screen, R.id.LogInBtn);
        return start(DashBoardActivity.class, nextIntent(screen, DashBoardActivity.class));
    }

    /** Taps the dashboard menu entry with this label, as the list does. */
    protected static void tapMenu(DashBoardActivity dashboard, String label) {
        ExpandableListView menu = dashboard.findViewById(R.id.menuList);
        ExpandableListAdapter a = menu.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                if (label.equals(((Map<?, ?>) a.getChild(g, c)).get("label"))) {
                    menu.expandGroup(g);
                    menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return;
                }
            }
        }
        throw new AssertionError("no menu label " + label);
    }

    /** Taps the dashboard menu entry with this label and returns the screen it opens. */
    protected static Activity openMenu(DashBoardActivity dashboard, String label) {
        tapMenu(dashboard, label);
        return next(dashboard);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Waits until the list has rows, lays them out, and returns it. */
    protected static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The text of the view with this id in the list's row at this position. */
    protected static String cell(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView view = row.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
