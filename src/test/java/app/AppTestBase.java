/*
 * Base for the Robolectric tests. Each test gets TestServer's server and the AppController
 * instance, with the app's singletons and flags reset before and after, and ApiUrls's public
 * static fields restored after. Helpers drive the app as a user would: starting StartActivity with
 * or without notification extras, tapping rows, pulling to refresh and going offline. Others read
 * state back: std_mng.db rows, shown texts and started activities. Anything asynchronous is
 * awaited with waitFor, which runs the main looper while background threads work.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lang.ApiUrls;
import app.lang.DatabaseHelper;
import app.lang.NetworkHelper;
import app.lang.NotificationDaoImpl;
import app.lang.state.AnswerState;
import app.model.MemberInfo;
import app.model.UserTag;
import app.prefs.UserPrefs;
import app.ui.AttendeeFragment;
import app.ui.TestTabsFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.AnswerActivity;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fcm.ServiceFirebaseMessaging;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.server.SchoolServer;
import school.server.TestServer;

/**
 * The app as its host starts it (AppController, the manifest's activities), pointed at the
 * school-server stand-in, with the static state a new process starts with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String OMAR = "7f3a9c1e-0b52-4d18-a6e4-3c1f0e9b2a71";
    public static final String LINA = "c28e5d40-91f7-4a3b-8e0c-5b7d2f6a1c93";

    protected SchoolServer server;
    protected AppController app;
    /**
     * Each public static field of ApiUrls with the value it had when the test began; filled in
     * startApp and written back in endProcess.
     */
    private final Map<Field, Object> urls = new HashMap<>();

    @Before
    public void startApp() throws IllegalAccessException {
        server = TestServer.get();
        app = AppController.getInstance();
        // The reset runs here as well as in endProcess, so even the first test in the process
        // begins from launch values.
        newProcess();
        // tests may point a URL elsewhere (a server error, a closed port): it is put back after
        for (Field url : ApiUrls.class.getFields()) {
            urls.put(url, url.get(null));
        }
    }

    @After
    public void endProcess() throws IllegalAccessException {
        // lets a click's debounce (a static flag of ButterKnife) end within this test
        shadowOf(Looper.getMainLooper()).idle();
        for (Map.Entry<Field, Object> url : urls.entrySet()) {
            // Field.set on a static field ignores the target, so null works; a final field among
            // them would make this throw IllegalAccessException.
            url.getKey().set(null, url.getValue());
        }
        newProcess();
    }

    /**
     * Puts back every static the app carries from screen to screen. Singletons go to null so the
     * next getInstance builds a fresh one, the notification fields to -1 and "", the flags to off,
     * and the token is cleared. Any new static in the app that holds state between tests needs a
     * line here.
     */
    private static void newProcess() {
        AppDatabase.instance = null;
        UserPrefs.instance = null;
        NetworkHelper.instance = null;
        StartActivity.tokenNum = -1;
        StartActivity.accountId = "";
        ServiceFirebaseMessaging.unreadCount = -1;
        ChatFragment.chatVisible = false;
        AttendeeFragment.selectedTab = -1;
        TestTabsFragment.selectedTab = -1;
        FirebaseMessaging.setToken(null);
        g.e.a.c.a.a_4 = null;
        AnswerState.answerId = null;
        AnswerActivity.questionId = null;
        AnswerActivity.userId = null;
        AnswerActivity.userSession = null;
    }

    /** Stores an account of the server's data file as signed in, as the sign-in reply does. */
    protected MemberInfo signIn(String guid, String fullName, String gender) {
        MemberInfo user = new MemberInfo(null, fullName, guid, gender, null, true);
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        // clearSignIn runs before the insert, so it cannot touch the account stored here.
        db.userDao().clearSignIn();
        db.userDao().insertUsers(user);
        // start(int) reads the guid it sends from UserPrefs.
        UserPrefs.getInstance(app).saveUser(user);
        return user;
    }

    /** The std_mng.db tables, made as the launch and the sign-in screen make them. */
    protected void createTables() {
        new DatabaseHelper(app).createTables();
        // the script runs on AsyncTask's serial executor: a task queued after it runs after it
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait becomes a test failure instead of going on half-ready.
            throw new AssertionError(e);
        }
    }

    /** Stores notifications of these types for an account, as ServiceFirebaseMessaging does. */
    protected void notify(String guid, int... types) {
        NotificationDaoImpl dao = (NotificationDaoImpl) AppDatabase.factory.getDatabase(app).userNotificationDao();
        UserTag[] tags = new UserTag[types.length];
        for (int i = 0; i < types.length; i++) {
            // One tag per argument, in order: notify(g, 2, 2, 5) builds three tags.
            tags[i] = new UserTag(0, guid, types[i]);
        }
        dao.database.b();
        dao.insertionAdapter.f(tags);
    }

    /** StartActivity opened by a notification of that number for that account (-1: plainly). */
    protected StartActivity start(int number, String guid) {
        Intent intent = new Intent(app, StartActivity.class);
        // With -1 the intent has no extras at all. Any other number adds both TOKEN_NUM and
        // ACCOUNT_ID.
        if (number != -1) {
            intent.putExtra("TOKEN_NUM", number).putExtra("ACCOUNT_ID", guid);
        }
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** StartActivity opened by a notification for the signed-in account (-1: plainly). */
    protected StartActivity start(int number) {
        // The guid is read at call time, so calling this after signIn targets that account.
        return start(number, UserPrefs.getInstance(app).getGuid());
    }

    /** The screen shown in StartActivity's container_body. */
    @SuppressWarnings("unchecked")
    protected static <T> T shown(StartActivity start) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment; an empty container gives null.
        return (T) start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    protected void offline() {
        // getActiveNetworkInfo returns null from here until the test ends.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A finger's tap on the shown row at that position. */
    protected static void tap(RecyclerView list, int position) {
        // The row must be laid out before its holder can be found.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // the rows' entrance animations end first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getX and getY are relative to the parent, which is the list, so this is the row's centre
        // in the list's coordinates. A row at y 120 that is 80 high gives y 160.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart and well under the long-press timeout, so
        // RecyclerItemClickListener's detector sees a tap and calls onItemClick on the up event.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A pull on the list: the spinner shows, and at the end of its animation the layout calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection; a renamed field
        // would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) shows the spinner but does not call the listener, so onRefresh is
        // called directly next. With no listener set, that call throws NullPointerException.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The app's std_mng.db. */
    protected SQLiteDatabase store() {
        // Each call opens a new handle on the same file, and the caller closes it.
        return app.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
    }

    /** The rows of a query on std_mng.db, one column-joined string each. */
    protected List<String> rows(String sql, String... args) {
        List<String> out = new ArrayList<>();
        // Try-with-resources closes the cursor, then the database, even when the query throws.
        try (SQLiteDatabase db = store(); Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // A NULL cell gives null, which String.join writes as "null": a row of 7 and
                    // NULL comes out as "7|null".
                    cells.add(c.getString(i));
                }
                out.add(String.join("|", cells));
            }
        }
        return out;
    }

    /** Runs the main looper, while the network and background threads work, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The main looper runs first on every pass, so results posted to it land before done
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The 20 ms pause gives the background and network threads time to run between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activities started since the last call, by class name, the latest first. */
    protected List<String> started() {
        List<String> names = new ArrayList<>();
        // Each call empties the queue of started intents, so the next call sees only newer starts.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            // An explicit intent gives its class name; an implicit one gives its action, which may
            // be null.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /** The texts (or, where empty, the hints) of the shown TextViews under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An INVISIBLE or GONE view adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text and the hint "Name" gives "Name"; Buttons are TextViews, so
            // their labels count too.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            // Depth first: a view's own text comes before its children's, and the children follow
            // in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        // Starts at the activity window's decor view, so the toolbar texts are included, while
        // dialogs, which have their own windows, are not.
        return texts(activity.getWindow().getDecorView());
    }
}
