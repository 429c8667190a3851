/*
 * Exercises the sign-in screen through its real form fields and button, with the test server
 * answering the login call. Every test goes through signIn, which fills both fields, flushes the
 * main looper and then clicks. Tests cover a successful sign-in that stores the user and hands off
 * to StartActivity, and an already signed-in user who never sees the form. They also cover the
 * refusals: an empty field, no network, a wrong password, a server error and an unreachable host.
 * Failures are forced by overwriting static ApiUrls fields or the shadow network state.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.lanmedex.followapp_core.adapter.AppDatabase;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInActivityTest extends AppTestBase {

    /**
     * Several tests call this more than once on the same activity, and each call needs its own
     * idle before clicking or the later click would fall inside the debounce and be ignored.
     */
    private static void signIn(SignInActivity signIn, String username, String password) {
        signIn.username.setText(username);
        signIn.password.setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // clicks come a frame apart (the button debounces)
        signIn.findViewById(R.id.sign_in_button).performClick();
    }

    @Test
    public void signingInThroughTheFormStoresTheUserAndShowsHisNews() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(signIn, "omar", "omar2024");

        // The screen finishes only after the login reply has been handled, so waiting on
        // isFinishing lets the database and prefs checks below see the stored user.
        waitFor(() -> signIn.isFinishing());
        assertTrue(started().contains(StartActivity.class.getName()));
        // Exactly one stored row is marked signed in, and its GUID is what UserPrefs now reports.
        assertEquals(1, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertEquals(OMAR, UserPrefs.getInstance(app).getGuid());

        // A fresh StartActivity for the new user must load the news list from the server; the
        // headline is one the test server serves.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        waitFor(() -> texts(start).contains("School trip to the science museum"));
    }

    @Test
    public void aSignedInUserGoesStraightOn() {
        // The user is marked signed in before the screen exists, so the screen should finish
        // during setup.
        signIn(OMAR, "Omar Haddad", "1");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(signIn.isFinishing());
        assertEquals(StartActivity.class.getName(), started().get(0));
        // The username field is still null, which shows the form's views were never bound before
        // the screen finished.
        assertNull(signIn.username);
    }

    @Test
    public void anEmptyFieldNoNetworkAndAWrongPasswordAreRefused() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(signIn, "omar", "");
        waitFor(() -> texts(signIn).contains(signIn.getString(R.string.fill_data)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar goes

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the screen refuses before calling the server and shows the
        // open_net dialog; the saved network info is put back afterwards so the wrong-password try
        // reaches the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        signIn(signIn, "omar", "omar2024");
        assertEquals(signIn.getString(R.string.open_net), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        shadowOf(manager).setActiveNetworkInfo(online);

        signIn(signIn, "omar", "wrong");
        waitFor(() -> texts(signIn).contains(signIn.getString(R.string.err_name_pass)));
        // A refusal from the server must also close the progress dialog and leave no user signed
        // in.
        assertFalse(signIn.progressDialog.isShowing());
        assertEquals(0, AppDatabase.factory.getDatabase(app).userDao().getSignedInCount());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void aServerErrorAndNoConnectionAreTold() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // A path the test server does not serve yields the generic error text; loginUrl stays
        // changed for the rest of this test.
        ApiUrls.loginUrl = server.baseUrl() + "API/Missing.php";
        signIn(signIn, "omar", "omar2024");
        waitFor(() -> texts(signIn).contains(signIn.getString(R.string.error)));
        assertFalse(signIn.progressDialog.isShowing());
        // Lets the first snackbar time out, so the no_net text checked next is a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // An address where nothing answers stands for a lost connection, and it must yield no_net
        // rather than the generic error.
        ApiUrls.loginUrl = "http://127.0.0.1:9/";
        signIn(signIn, "omar", "omar2024");
        waitFor(() -> texts(signIn).contains(signIn.getString(R.string.no_net)));
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void theLogoOpensTheVendorWebsite() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.logo.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the action and the scheme are checked, not the full address.
        assertEquals("http", view.getData().getScheme());
    }
}
