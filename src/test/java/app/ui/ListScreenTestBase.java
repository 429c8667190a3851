package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppTestBase;
import app.lang.DatabaseHelper;
import app.lang.state.AnswerState;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.AnswerActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Screens of StartActivity that keep a copy of their list in std_mng.db. */
public abstract class ListScreenTestBase extends AppTestBase {
    protected SQLiteDatabase store;

    @Before
    public void createLocalTables() {
        // as the sign-in screen does on every start
        new DatabaseHelper(app).createTables();
        store = app.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
        waitFor(() -> count("SELECT name FROM sqlite_master WHERE name='_quiz'") == 1);
    }

    @After
    public void closeStore() {
        store.close();
        AnswerState.answerId = null;
        AnswerActivity.questionId = null;
        AnswerActivity.userId = null;
        AnswerActivity.userSession = null;
    }

    protected int count(String sql, String... args) {
        try (Cursor c = store.rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    /** The app started from a notification with this number, for this (stored) account. */
    protected StartActivity openFromNotification(int number, String guid) {
        Intent intent = new Intent(app, StartActivity.class).putExtra("TOKEN_NUM", number).putExtra("ACCOUNT_ID", guid);
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T shownFragment(StartActivity start) {
        return (T) start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A finger's tap on the shown row at this position. */
    protected static void tap(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A pull on the list: the spinner shows, and at the end of its animation the layout calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Omar's private messages, opened from their notification number, and a tap on one: the intent it starts. */
    protected Intent tapOmarsMessage(int position) {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = openFromNotification(7, OMAR);
        waitFor(() -> texts(start).containsAll(List.of("Omar did very well in the maths competition.", "New class timetable", "First term report")));
        started();
        tap(((MessageFragment) shownFragment(start)).recyclerView, position);
        return shadowOf(app).getNextStartedActivity();
    }
}
