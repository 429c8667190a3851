/*
 * Success callback that ignores the response body: it dismisses progress, reloads the answers in
 * the false mode and disables the vote button.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.AnswerActivity;

import g.a.b.Response;

public class AnswerSuccessListener implements Response.Listener<String> {
    public final AnswerActivity activity;

    public AnswerSuccessListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        AnswerActivity.dismissProgress(this.activity);
        this.activity.loadAnswers(false);
        this.activity.voteButton.setEnabled(false);
    }
}
