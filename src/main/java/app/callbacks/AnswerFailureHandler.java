/*
 * Handles an error callback for AnswerActivity: it dismisses the activity's progress display,
 * disables the vote button and reloads the answers, passing false to loadAnswers.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.AnswerActivity;

public class AnswerFailureHandler implements g.a.b.p.a {
    public final AnswerActivity activity;

    public AnswerFailureHandler(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.a.b.t vVolleyError) {
        AnswerActivity.dismissProgress(activity);
        activity.voteButton.setEnabled(false);
        activity.loadAnswers(false);
    }
}
