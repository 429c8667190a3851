/*
 * Checks the voting list. The first test opens the list from the drawer and waits until the
 * questions and the answers for question 801 are stored. It then refreshes and checks that one tap
 * starts AnswerActivity once, with the question text and id. The second test seeds a stored
 * question and starts with number 8 three times: once for an account the server refuses, once with
 * the request address pointing at a missing script, and once offline. Each time the stored
 * question must still show, with the matching error signal.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.lang.ApiUrls;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.AnswerActivity;
import com.lanmedex.followapp_core.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VotingFragmentTest extends ListJobsBase {

    @Test
    public void theVoteDrawerItemShowsAndStoresTheQuestionsAndATapOpensOne() throws Exception {
        signIn(OMAR, "Omar Haddad", "1");
        // Starts the screen with a plain intent and then fires the drawer's vote item, so no
        // notification number is involved.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        start.navigationView.getMenu().performIdentifierAction(R.id.nav_item_vote, 0);
        waitFor(() -> texts(start).contains("Should the school offer an after-school football club?"));
        // Two questions are stored, and the three answers to 801 are kept under the signed-in
        // account.
        waitFor(() -> rows("SELECT * FROM question").size() == 2 && rows("SELECT * FROM _answer WHERE Q_ID='801' AND User_ID=?", OMAR).size() == 3);

        // a refresh shows the list again; a tap still opens the question once
        VotingFragment voting = shown(start);
        pull(voting.swipeRefresh);
        waitFor(() -> !voting.swipeRefresh.isRefreshing());
        started();
        tap(voting.recyclerView, 0);
        // Reads the start queue straight from Robolectric; the later null check proves the tap
        // queued exactly one start.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Which day suits you for the parents' meeting?", opened.getStringExtra("question"));
        assertEquals("801", opened.getStringExtra("quesID"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutUsableRepliesTheStoredQuestionsShow() {
        // The question is written before any sign-in, so it can only come from the store.
        store().execSQL("INSERT INTO question (QID,Title,Date) VALUES (?,?,?)", new Object[]{"7", "Stored question", "2024-01-01"});
        signIn(OMAR, "Omar Haddad", "1");
        // A second sign-in for an account the server doesn't know, used by the refused case below.
        signIn("no-such-account", "Nobody", "1");

        // status false: the stored copy, left as it was
        StartActivity start = start(8, "no-such-account");
        waitFor(() -> texts(start).contains("Stored question"));
        // A refused reply leaves the table as it was: still the one seeded row.
        assertEquals(1, rows("SELECT * FROM question").size());

        // a server error: the stored copy and the error snackbar
        ApiUrls.getRequestUrl = server.baseUrl() + "API/Missing.php";
        StartActivity failed = start(8, OMAR);
        waitFor(() -> texts(failed).contains(app.getString(R.string.error)));
        assertTrue(texts(failed).contains("Stored question"));

        // no network: the stored copy and the no_net toast
        offline();
        StartActivity offline = start(8, OMAR);
        waitFor(() -> texts(offline).contains("Stored question"));
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        // Offline the toast is the only signal; the error snackbar text must not appear.
        assertFalse(texts(offline).contains(app.getString(R.string.error)));
    }
}
