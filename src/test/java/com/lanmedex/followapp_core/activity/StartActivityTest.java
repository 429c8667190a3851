/*
 * Tests the main screen's drawer, toolbar menu, per-section notification counts and sign-out
 * against the test server and the local database. Before each test createTables builds the local
 * tables. Tests then mark users signed in, insert notification rows with notify and build the
 * screen with start(-1). The notifications helper counts UserNotification rows per account
 * straight from the database, so clears can be checked without the UI. The sign-out tests switch
 * off the network or point setRegIdUrl at a missing endpoint to reach the failure branches.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.AppTestBase;
import app.lang.ApiUrls;
import app.lang.DatabaseHelper;
import app.lang.NotificationDaoImpl;
import app.model.UserTag;
import app.prefs.UserPrefs;
import app.ui.AccountFragment;
import app.ui.AdviceFragment;
import app.ui.AttendeeFragment;
import app.ui.MessageFragment;
import app.ui.NewsFragment;
import app.ui.NoteFragment;
import app.ui.TestTabsFragment;
import app.ui.VotingFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

public class StartActivityTest extends AppTestBase {

    @Before
    public void launched() {
        // StartActivity reads these tables as soon as it is created, so they must exist before any
        // test builds it.
        createTables();
    }

    /**
     * Counts every row of one account whatever its type; try-with-resources closes the cursor even
     * if getCount throws.
     */
    private int notifications(String guid) {
        try (Cursor c = AppDatabase.factory.getDatabase(app).query(
                "SELECT * FROM UserNotification WHERE UserId=?", new Object[]{guid})) {
            return c.getCount();
        }
    }

    @Test
    public void homeShowsNewsTheNamedDrawerMenuAndBackGoesHome() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(-1);
        assertTrue(shown(start) instanceof NewsFragment);
        assertEquals(start.getString(R.string.file_name) + " Omar Haddad", start.usernameNav.getText().toString());

        // The toolbar's ImageButton child is the drawer toggle, as the open drawer below shows;
        // clicking every ImageButton avoids relying on its index among the children.
        for (int i = 0; i < start.toolbar.getChildCount(); i++) {
            if (start.toolbar.getChildAt(i) instanceof ImageButton) {
                start.toolbar.getChildAt(i).performClick();
            }
        }
        // Lets the toggle's posted work run before the slide is forced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.drawerLayout.computeScroll(); // the drawer's slide, as a frame would run it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.drawerLayout.isDrawerOpen(Gravity.START));

        // Each menu item is passed as a RoboMenuItem that carries only its id, so the handler is
        // called directly without inflating the toolbar menu.
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_account));
        waitFor(() -> shown(start) instanceof AccountFragment);
        assertEquals(start.getString(R.string.account), start.getSupportActionBar().getTitle());
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_developer));
        assertEquals(AboutActivity.class.getName(), started().get(0));

        // Back from the home section leaves the app through an ACTION_MAIN launch rather than
        // returning to an earlier screen.
        start.onBackPressed();
        assertEquals(Intent.ACTION_MAIN, started().get(0));
    }

    @Test
    public void withoutASignedInUserSignInOpensAndTheAccountScreenIsBehindIt() {
        // Only a name is stored in prefs and no row is signed in, yet the nav header still shows
        // that name, with a different prefix than Omar's.
        UserPrefs.getInstance(app).prefs.edit().putString("name", "Lina Saleh").apply();
        StartActivity start = start(-1);
        assertTrue(started().contains(SignInActivity.class.getName()));
        assertTrue(shown(start) instanceof AccountFragment);
        assertEquals(start.getString(R.string.file_girl) + " Lina Saleh", start.usernameNav.getText().toString());
    }

    @Test
    public void eachDrawerItemOpensItsSectionAndClearsItsNotifications() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(-1);
        // Each row holds the menu id, the fragment that must appear, the expected title string and
        // the notification type posted before the tap. Home comes last, so the loop ends back on
        // the news section.
        Object[][] sections = {
                {R.id.nav_item_family, AdviceFragment.class, R.string.nav_item_family, 1},
                {R.id.nav_item_note, NoteFragment.class, R.string.nav_item_note, 6},
                {R.id.nav_item_vote, VotingFragment.class, R.string.nav_item_vote, 8},
                {R.id.nav_item_complaint, MessageFragment.class, R.string.nav_item_massage, 7},
                {R.id.nav_item_attendee, AttendeeFragment.class, R.string.nav_item_attendee, 2},
                {R.id.nav_item_quiz, TestTabsFragment.class, R.string.nav_item_quiz, 4},
                {R.id.nav_item_home, NewsFragment.class, R.string.nav_item_home, 0},
        };
        for (Object[] section : sections) {
            // A fresh row of the section's type is added for both accounts before each tap, so
            // every tap has something of its own type to clear for the signed-in user.
            notify(OMAR, (int) section[3]);
            notify(LINA, (int) section[3]);
            start.navigationView.getMenu().performIdentifierAction((int) section[0], 0);
            waitFor(() -> ((Class<?>) section[1]).isInstance(shown(start)));
            assertEquals(start.getString((int) section[2]), start.getSupportActionBar().getTitle());
        }
        // the attendee and quiz items clear nothing
        assertEquals(2, notifications(OMAR));
        // Lina is not signed in, so all 7 of her rows, one per pass, are kept; Omar keeps 2 of his
        // 7.
        assertEquals(7, notifications(LINA));
    }

    @Test
    public void drawerTitlesCountTheSignedInUsersNotifications() {
        signIn(OMAR, "Omar Haddad", "1");
        // Only Omar's rows count. The three type-0 rows give home ( 3 ), the rows of types 2, 3
        // and 3 give attendee ( 3 ), and the single type-7 row gives the message item ( 1 ).
        // Lina's types 1 and 8 leave family and vote without a count.
        notify(OMAR, 0, 0, 0, 2, 3, 3, 7, 9);
        notify(LINA, 1, 8);
        StartActivity start = start(-1);
        Menu menu = start.navigationView.getMenu();
        assertEquals(start.getString(R.string.nav_item_home) + " ( 3 )", menu.findItem(R.id.nav_item_home).getTitle().toString());
        assertEquals(start.getString(R.string.nav_item_attendee) + " ( 3 )", menu.findItem(R.id.nav_item_attendee).getTitle().toString());
        assertEquals(start.getString(R.string.nav_item_massage) + " ( 1 )", menu.findItem(R.id.nav_item_complaint).getTitle().toString());
        assertEquals(start.getString(R.string.nav_item_family), menu.findItem(R.id.nav_item_family).getTitle().toString());
        assertEquals(start.getString(R.string.nav_item_vote), menu.findItem(R.id.nav_item_vote).getTitle().toString());
        // For this user the drawer has no chat item at all, so the type-9 row has no title to
        // count on.
        assertNull(menu.findItem(R.id.nav_item_chat));
    }

    @Test
    public void signingOutTellsTheServerAndRemovesTheAccount() {
        // This token is what the app registers with the server for Omar on start; sign-out must
        // later remove that registration.
        FirebaseMessaging.setToken("token-omar");
        signIn(OMAR, "Omar Haddad", "1");
        notify(OMAR, 0, 7);
        StartActivity start = start(-1);
        // Waits until the registration has reached the server, so the sign-out below has one to
        // remove.
        waitFor(() -> "token-omar".equals(server.regIds().get(OMAR)));

        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_signup));
        // The sign-in screen starts only after the server's reply, hence the wait.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent signInScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signInScreen.getComponent().getClassName());
        // the screens behind it are cleared
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, signInScreen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // After a successful sign-out the server no longer holds Omar's id, no row is signed in,
        // his notification rows are gone and the stored GUID reads "guid".
        assertFalse(server.regIds().containsKey(OMAR));
        assertEquals(0, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertEquals(0, notifications(OMAR));
        assertEquals("guid", UserPrefs.getInstance(app).getGuid());
    }

    @Test
    public void signOutErrorsKeepTheAccount() {
        signIn(OMAR, "Omar Haddad", "1");
        start(-1).finish(); // an earlier screen, gone: the dialog shows on the live one
        StartActivity start = start(-1);
        start(-1).finish(); // and one opened and closed since

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, sign-out stops before contacting the server and shows no_net
        // along with a dialog.
        network.setActiveNetworkInfo(null);
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_signup));
        waitFor(() -> texts(start).contains(start.getString(R.string.no_net)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog's context wraps the live screen, not either of the finished ones.
        assertEquals(start, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        network.setActiveNetworkInfo(online);

        // A missing endpoint makes the server answer with an error; the loading dialog must close
        // and the user must stay signed in.
        ApiUrls.setRegIdUrl = server.baseUrl() + "API/Missing.php";
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_signup));
        waitFor(() -> texts(start).contains(start.getString(R.string.error)));
        assertFalse(start.loadingDialog.isShowing());
        assertEquals(1, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
    }

    @Test
    public void aRefusedSignOutChangesNothing() {
        // The test server does not know this GUID and refuses its sign-out, so nothing may change
        // locally.
        signIn("0-unknown", "Nobody", "1");
        StartActivity start = start(-1);
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_signup));
        // The closed loading dialog marks the end of the request, so the checks below see its
        // outcome.
        waitFor(() -> !start.loadingDialog.isShowing());
        assertFalse(started().contains(SignInActivity.class.getName()));
        assertEquals(1, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertEquals("0-unknown", UserPrefs.getInstance(app).getGuid());
    }
}
