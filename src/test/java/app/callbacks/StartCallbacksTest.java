/*
 * Checks two things the start screen does when it launches: it uploads the messaging token for the
 * signed-in account, and it runs the in-app update check through Play's FakeAppUpdateManager. Each
 * test signs an account in, starts the activity with -1 and polls with waitFor until the expected
 * effect shows.
 */
package app.callbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.AppTestBase;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanmedex.followapp_core.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartCallbacksTest extends AppTestBase {

    @Before
    public void launched() {
        createTables();
    }

    @Test
    public void theStartSendsThePushTokenWithTheUsersGuid() {
        signIn(LINA, "Lina Saleh", "0");
        FirebaseMessaging.setToken("token-of-linas-phone");
        start(-1);
        // regIds is keyed by the account's GUID, so the wait ends only when the token arrives for
        // this account, not for some other one.
        waitFor(() -> "token-of-linas-phone".equals(server.regIds().get(LINA)));
    }

    @Test
    public void theUpdateCheckStartsNothingUnlessAnUpdateIsThereAndInstallsItOnceDownloaded() {
        signIn(OMAR, "Omar Haddad", "1");
        start(-1);
        // a_4 is set during the start, so the wait has to come first; the cast on the next line
        // expects its value to be a FakeAppUpdateManager. With no update offered yet, the
        // immediate flow must stay hidden.
        waitFor(() -> g.e.a.c.a.a_4 != null);
        FakeAppUpdateManager play = (FakeAppUpdateManager) g.e.a.c.a.a_4.f.a();
        assertFalse(play.isImmediateFlowVisible());

        // The fake now reports an available update with version code 2, so a second start has to
        // open the immediate flow.
        play.setUpdateAvailable(2);
        start(-1);
        waitFor(play::isImmediateFlowVisible);
        // Accepting, starting the download and completing it, in this order, moves the fake to its
        // install screen.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        waitFor(play::isInstallSplashScreenVisible);
    }
}
