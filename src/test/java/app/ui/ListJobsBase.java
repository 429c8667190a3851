/*
 * Serves as the shared base for the list-screen tests: every test begins with the local tables
 * created. Helpers reach a screen through the drawer or a notification number, point requests at a
 * path that errors, read started intents, and check that a stored list survives refused, failed
 * and offline replies. ApiUrls.getRequestUrl is a static used by every later request, so it stays
 * redirected until serverBack or another assignment changes it.
 */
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

/** The list screens as the app reaches them: tables made as at sign-in, the drawer, their stored copies. */
public abstract class ListJobsBase extends AppTestBase {
    /** An account the server doesn't know: it answers {"status":false}. */
    protected static final String STRANGER = "00000000-0000-0000-0000-000000000000";

    @Before
    public void launched() {
        createTables();
    }

    /** StartActivity with a drawer item chosen. */
    protected StartActivity open(int navItem) {
        return choose(start(-1), navItem);
    }

    protected static StartActivity choose(StartActivity start, int navItem) {
        // Runs the item's action as a tap would. idle lets the fragment change settle before the
        // same activity is returned, which is what makes chained calls such as
        // choose(choose(start, a), b) work.
        start.navigationView.getMenu().performIdentifierAction(navItem, 0);
        idle();
        return start;
    }

    /** The tab of that class on the shown screen. */
    protected static <T> T find(StartActivity start, Class<T> type) {
        // Searches only the direct children of the shown fragment and returns the first instance.
        // If none matches, the test fails with the class name.
        for (Fragment fragment : ((Fragment) shown(start)).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected void serverError() {
        // The local server does not serve this path, so every list request gets an error reply.
        ApiUrls.getRequestUrl = server.baseUrl() + "API/Missing.php";
    }

    protected void serverBack() {
        // Restores the URL by rebuilding it from ApiUrls.baseUrl rather than from a saved copy.
        ApiUrls.getRequestUrl = ApiUrls.baseUrl + "API/GetRequest.php";
    }

    /** Lets the rows' entrance animations end. */
    protected static void idle() {
        // Moves the paused main looper's clock forward two seconds and runs everything that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The next started activity's intent. */
    protected Intent next() {
        // Each call takes one intent off the queue of started activities; null means none are
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * After a list was stored: refused (status false), failed (a server error: snackbar) or offline
     * (toast), the screen that open shows shows the stored row.
     */
    protected void assertStoredCopyShown(Supplier<StartActivity> open, String stored) {
        // All three cases run while STRANGER is signed in. serverError and offline stay in effect
        // for the rest of the caller's test, because nothing here reverts them.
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
        // The keys are those the server records, so a receipt built here equals a recorded one in
        // a containsAll check.
        Map<String, String> receipt = new HashMap<>();
        receipt.put("UID", uid);
        receipt.put("IntentID", intentId);
        receipt.put("RID", rid);
        return receipt;
    }

    /** Omar's private messages, opened from their notification number, and a tap on one: the intent it starts. */
    protected Intent tapOmarsMessage(int position) {
        signIn(OMAR, "Omar Haddad", "1");
        // Notification number 7 with the account's GUID opens that account's private-message list;
        // the wait ensures all three rows are shown before the tap.
        StartActivity start = start(7, OMAR);
        waitFor(() -> texts(start).containsAll(List.of("Omar did very well in the maths competition.", "New class timetable", "First term report")));
        started();
        tap(((MessageFragment) shown(start)).recyclerView, position);
        return shadowOf(app).getNextStartedActivity();
    }
}
