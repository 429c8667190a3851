/*
 * Error callback for an answer request that only calls AnswerActivity.dismissProgress, leaving the
 * answer list and vote button as they were.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.AnswerActivity;

import g.a.b.Response;
import g.a.b.VolleyError;

public class AnswerErrorListener implements Response.ErrorListener {
    public final AnswerActivity activity;

    public AnswerErrorListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The helper is static, so the activity held by this listener is passed in.
        AnswerActivity.dismissProgress(activity);
    }
}
