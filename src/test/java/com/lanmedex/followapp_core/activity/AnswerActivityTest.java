/*
 * Checks voting on one question in AnswerActivity, whose answers are RadioButtons inside
 * answersList. The helper answer finds a button by its label, and open builds the screen and waits
 * until the last expected answer is present and the progress dialog has closed, so every answer
 * has loaded. The first test votes through the real list, then reopens the question, and then
 * votes on a second question with nothing picked. The second test seeds stored answers with
 * storeAnswers and walks through a server error, a vote attempted offline and a start made
 * offline.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import app.lang.ApiUrls;
import app.ui.ListJobsBase;
import app.ui.VotingFragment;

import com.lanmedex.a3lamalmajd.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AnswerActivityTest extends ListJobsBase {

    /**
     * Linear scan over answersList; it casts every child, so any child that isn't a RadioButton
     * would throw, and it returns null when no label matches.
     */
    private static RadioButton answer(AnswerActivity activity, String text) {
        for (int i = 0; i < activity.answersList.getChildCount(); i++) {
            RadioButton button = (RadioButton) activity.answersList.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        return null;
    }

    private AnswerActivity open(Intent intent, String lastAnswer) {
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        // Waiting for the last answer rather than the first means the whole list is in place
        // before the test touches it.
        waitFor(() -> answer(activity, lastAnswer) != null && !activity.progressDialog.isShowing());
        return activity;
    }

    private void storeAnswers() {
        for (String[] a : new String[][]{{"Yes", "841"}, {"No", "842"}, {"Maybe", "843"}}) {
            // Three answers to question 831 under LINA, with isAns "0"; these are the rows shown
            // when no usable reply arrives.
            store().execSQL("INSERT INTO _answer (Content,Q_ID,A_ID,isAns,User_ID) VALUES (?,?,?,?,?)", new Object[]{a[0], "831", a[1], "0", LINA});
        }
    }

    @Test
    public void aChosenAnswerIsVotedAndThenShowsAsGiven() {
        signIn(OMAR, "Omar Haddad", "1");
        StartActivity start = start(8, OMAR);
        // Waits for the three answers to 801 to be stored and for the start screen to show text,
        // before the list is counted.
        waitFor(() -> rows("SELECT * FROM _answer WHERE Q_ID='801'").size() == 3 && !texts(start).isEmpty());
        VotingFragment voting = shown(start);
        waitFor(() -> voting.recyclerView.getChildCount() == 2);
        started();
        tap(voting.recyclerView, 0);
        Intent question = shadowOf(app).getNextStartedActivity();

        AnswerActivity activity = open(question, "Saturday");
        assertTrue(texts(activity).contains("Which day suits you for the parents' meeting?"));
        assertTrue(activity.voteButton.isEnabled());
        // Picking Wednesday alone enables nothing new; the vote is only sent by the button click
        // after it.
        answer(activity, "Wednesday").performClick();
        activity.voteButton.performClick();
        // Once the vote is accepted the button turns off and the dialog closes.
        waitFor(() -> !activity.voteButton.isEnabled() && !activity.progressDialog.isShowing());
        // server.votes maps each account to its question-to-answer ids, so 801 to 812 is the
        // Wednesday pick.
        assertEquals(Map.of("801", "812"), server.votes().get(OMAR));
        waitFor(() -> answer(activity, "Wednesday") != null && answer(activity, "Wednesday").isChecked());

        // Reopening shows the given answer checked, with the button and the other answers turned
        // off.
        AnswerActivity again = open(question, "Saturday");
        waitFor(() -> answer(again, "Wednesday").isChecked());
        assertFalse(again.voteButton.isEnabled());
        assertFalse(answer(again, "Monday").isEnabled());

        // the next question, voted with no answer picked: the earlier pick is not sent for it
        AnswerActivity next = open(new Intent(app, AnswerActivity.class).putExtra("question", "Football club?").putExtra("quesID", "802"), "No");
        next.voteButton.performClick();
        waitFor(() -> !next.progressDialog.isShowing());
        // The button stays on, so nothing was accepted for 802 even though Wednesday was picked on
        // 801 just before.
        assertTrue(next.voteButton.isEnabled());
    }

    @Test
    public void withoutAUsableReplyTheStoredAnswersShowAndVotingIsOff() {
        storeAnswers();
        signIn(LINA, "Lina Haddad", "2");
        Intent question = new Intent(app, AnswerActivity.class).putExtra("question", "Join the trip?").putExtra("quesID", "831");

        // a server error
        ApiUrls.votingUrl = server.baseUrl() + "API/Missing.php";
        AnswerActivity failed = open(question, "Maybe");
        assertFalse(failed.voteButton.isEnabled());
        assertFalse(answer(failed, "Yes").isEnabled());

        // no network on voting: the no_net toast, nothing sent
        ApiUrls.votingUrl = ApiUrls.baseUrl + "API/Voting.php";
        AnswerActivity open = open(question, "Maybe");
        assertTrue(open.voteButton.isEnabled());
        answer(open, "Yes").performClick();
        // Going offline only after the screen has loaded means the failure hits the vote itself,
        // not the load.
        offline();
        open.voteButton.performClick();
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());

        // no network at the start: the no_net toast too
        ShadowToast.reset();
        AnswerActivity offline = open(question, "Maybe");
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertFalse(offline.voteButton.isEnabled());
        // None of the attempts reached the server with a vote for LINA.
        assertFalse(server.votes().containsKey(LINA));
    }
}
