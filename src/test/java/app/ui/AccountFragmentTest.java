/*
 * Exercises the account screen opened from StartActivity's options menu: adding a second account
 * through its form, the cases in which adding is refused, and switching accounts from the list.
 * Each add fills both inputs and clicks the button, the same way a user would. Outcomes are read
 * from the user DAO, the UserPrefs singleton, the list of started activities, toasts and dialogs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.AppTestBase;
import app.lang.ApiUrls;
import app.prefs.UserPrefs;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.activity.StartActivityTest;
import com.lanmedex.followapp_core.adapter.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountFragmentTest extends AppTestBase {

    @Before
    public void launched() {
        createTables();
    }

    /** The account screen, opened from the options menu. */
    private AccountFragment accounts(StartActivity start) {
        start.onOptionsItemSelected(new RoboMenuItem(R.id.action_account));
        // The menu action commits a fragment transaction, so the container holds an
        // AccountFragment only after this wait; after it, the cast below cannot fail.
        waitFor(() -> start.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof AccountFragment);
        return (AccountFragment) start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Only fills in the form and clicks. Callers wait for whichever result they expect, because
     * the request completes asynchronously.
     */
    private static void add(AccountFragment accounts, String username, String password) {
        accounts.usernameInput.setText(username);
        accounts.passwordInput.setText(password);
        accounts.signInButton.performClick();
    }

    @Test
    public void addingAnotherAccountSignsItInInstead() {
        signIn(OMAR, "Omar Haddad", "1");
        AccountFragment accounts = accounts(start(-1));
        add(accounts, "lina", "lina2024");
        // A successful add restarts StartActivity, so its start marks that the sign-in has
        // finished.
        waitFor(() -> started().contains(StartActivity.class.getName()));
        assertEquals(LINA, AppDatabase.factory.getDatabase(app).userDao().getSignedInUser().guid);
        // A signed-in count of one shows that the earlier account was signed out, not kept signed
        // in next to the new one.
        assertEquals(1, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertEquals(LINA, UserPrefs.getInstance(app).getGuid());
        waitFor(() -> accounts.accountAdapter.getItemCount() == 2);
    }

    @Test
    public void addingRefusesEmptyFieldsNoNetworkWrongPasswordsAndFailedRequests() {
        signIn(OMAR, "Omar Haddad", "1");
        AccountFragment accounts = accounts(start(-1));
        // An empty username is refused with the fill_data toast before any network step runs.
        add(accounts, "", "lina2024");
        assertEquals(app.getString(R.string.fill_data), ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the add shows a dialog instead of sending. The saved network info
        // is put back afterwards so the requests below go out.
        shadowOf(manager).setActiveNetworkInfo(null);
        add(accounts, "lina", "lina2024");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(manager).setActiveNetworkInfo(online);

        // Each row holds a login URL, a password and the expected toast. A wrong password at the
        // real login URL expects err_name_pass, a path the local server does not serve expects
        // error, and a URL that gets no answer expects no_net.
        Object[][] failures = {
                {ApiUrls.loginUrl, "wrong", R.string.err_name_pass},
                {server.baseUrl() + "API/Missing.php", "lina2024", R.string.error},
                {"http://127.0.0.1:9/", "lina2024", R.string.no_net},
        };
        for (Object[] failure : failures) {
            ApiUrls.loginUrl = (String) failure[0];
            add(accounts, "lina", (String) failure[1]);
            waitFor(() -> app.getString((int) failure[2]).equals(ShadowToast.getTextOfLatestToast()));
            // Every failure path must dismiss the progress dialog, not only show its toast.
            assertFalse(accounts.progressDialog.isShowing());
        }
        // After every failure the first account is still the signed-in one and no activity was
        // started.
        assertEquals(OMAR, AppDatabase.factory.getDatabase(app).userDao().getSignedInUser().guid);
        assertTrue(started().isEmpty());
    }

    @Test
    public void theListShowsEachAccountWithItsNotificationsAndATapSwitchesToIt() {
        signIn(LINA, "Lina Saleh", "0");
        signIn(OMAR, "Omar Haddad", "1");
        // Each number given adds one notification, so the list shows a count of 2 for LINA and 1
        // for OMAR, as the wait below expects.
        notify(LINA, 1, 7);
        notify(OMAR, 0);
        AccountFragment accounts = accounts(start(-1));
        waitFor(() -> texts(accounts.recyclerView).containsAll(java.util.Arrays.asList("Lina Saleh", "2", "Omar Haddad", "1")));

        // The row is found by GUID, because the test does not fix the order of the adapter's rows.
        for (int i = 0; i < accounts.accountAdapter.getItemCount(); i++) {
            if (accounts.accountAdapter.accounts.get(i).guid.equals(LINA)) {
                accounts.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // A tap restarts StartActivity with the tapped account signed in.
        assertEquals(StartActivity.class.getName(), started().get(0));
        assertEquals(LINA, AppDatabase.factory.getDatabase(app).userDao().getSignedInUser().guid);
        StartActivity lina = start(-1);
        // The drawer header is the file_girl string, a space and the account name.
        assertEquals(lina.getString(R.string.file_girl) + " Lina Saleh", lina.usernameNav.getText().toString());
        waitFor(() -> texts(lina).contains("Book fair"));
    }
}
