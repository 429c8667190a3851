package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppTestBase;
import app.lang.ApiUrls;
import app.lang.DatabaseHelper;
import app.prefs.UserPrefs;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The list screens as the app reaches them: tables made as at sign-in, StartActivity, the drawer, row taps. */
public abstract class ListJobsBase extends AppTestBase {
    /** An account the server doesn't know: it answers {"status":false}. */
    protected static final String STRANGER = "00000000-0000-0000-0000-000000000000";

    private String requestUrl;

    @Before
    public void createTables() throws Exception {
        requestUrl = ApiUrls.getRequestUrl;
        new DatabaseHelper(app).createTables();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    @After
    public void restoreUrl() {
        ApiUrls.getRequestUrl = requestUrl;
    }

    /** StartActivity opened from a notification of that number, or plainly for -1. */
    protected StartActivity start(int tokenNum) {
        Intent intent = new Intent(app, StartActivity.class);
        if (tokenNum != -1) {
            intent.putExtra("TOKEN_NUM", tokenNum);
            intent.putExtra("ACCOUNT_ID", UserPrefs.getInstance(app).getGuid());
        }
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** StartActivity with a drawer item chosen. */
    protected StartActivity open(int navItem) {
        return choose(start(-1), navItem);
    }

    protected static StartActivity choose(StartActivity start, int navItem) {
        start.navigationView.getMenu().performIdentifierAction(navItem, 0);
        idle();
        return start;
    }

    protected static Fragment shown(StartActivity start) {
        return start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The tab of that class on the shown screen. */
    protected static <T> T find(StartActivity start, Class<T> type) {
        for (Fragment fragment : shown(start).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected void serverError() {
        ApiUrls.getRequestUrl = server.baseUrl() + "API/Missing.php";
    }

    /** Lets the rows' entrance animations end. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger's tap on the row at that position. */
    protected static void tap(RecyclerView list, int position) {
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A pull to refresh: the layout hands it to its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The next started activity's intent. */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The rows of a query on the app's std_mng.db, one column-joined string each. */
    protected List<String> rows(String sql, String... args) {
        SQLiteDatabase db = app.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    cells.add(c.getString(i));
                }
                out.add(String.join("|", cells));
            }
        } finally {
            db.close();
        }
        return out;
    }

    /**
     * After a list was stored: refused (status false), failed (a server error: snackbar) or offline
     * (toast), the screen that open shows shows the stored row.
     */
    protected void assertStoredCopyShown(Supplier<StartActivity> open, String stored) {
        signIn(STRANGER, "Nobody", "1");
        StartActivity refused = open.get();
        waitFor(() -> texts(refused).contains(stored));

        serverError();
        StartActivity failed = open.get();
        waitFor(() -> texts(failed).containsAll(Arrays.asList(stored, failed.getString(R.string.error))));

        offline();
        StartActivity offline = open.get();
        assertEquals(offline.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(offline).contains(stored));
    }

    /** A seen receipt as the server should get it. */
    protected static Map<String, String> seen(String uid, String intentId, String rid) {
        Map<String, String> receipt = new HashMap<>();
        receipt.put("UID", uid);
        receipt.put("IntentID", intentId);
        receipt.put("RID", rid);
        return receipt;
    }
}
