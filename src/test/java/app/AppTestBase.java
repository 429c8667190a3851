package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lang.NetworkHelper;
import app.model.MemberInfo;
import app.prefs.UserPrefs;
import app.ui.AttendeeFragment;
import app.ui.TestTabsFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fcm.ServiceFirebaseMessaging;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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

    @Before
    public void startApp() {
        server = TestServer.get();
        app = AppController.getInstance();
    }

    @After
    public void endProcess() {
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
    }

    /** Stores an account of the server's data file as signed in, as the sign-in reply does. */
    protected MemberInfo signIn(String guid, String fullName, String gender) {
        MemberInfo user = new MemberInfo(null, fullName, guid, gender, null, true);
        AppDatabase db = AppDatabase.factory.getDatabase(app);
        db.userDao().clearSignIn();
        db.userDao().insertUsers(user);
        UserPrefs.getInstance(app).saveUser(user);
        return user;
    }

    /** Runs the main looper, while the network and background threads work, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activities started since the last call, by class name, the latest first. */
    protected List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /** The texts (or, where empty, the hints) of the shown TextViews under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
