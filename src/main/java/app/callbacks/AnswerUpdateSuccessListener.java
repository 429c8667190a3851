/*
 * After a successful answer update, marks the row for AnswerState.answerId as answered in the
 * local _answer table. It then closes the database, reloads the answers and disables voting. The
 * response body is not read.
 */
package app.callbacks;

import app.lang.state.AnswerState;
import com.lanmedex.followapp_core.activity.AnswerActivity;

import g.a.b.Response;

public class AnswerUpdateSuccessListener implements Response.Listener<String> {
    public final AnswerActivity activity;

    public AnswerUpdateSuccessListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        AnswerActivity.dismissProgress(this.activity);
        // The answer id is bound to the statement's single ? placeholder.
        this.activity.markAnsweredSql = "UPDATE _answer SET isAns = '1' WHERE A_ID = ? ;";
        // The statement needs the activity's database to be open. It is closed again straight
        // after this single write.
        this.activity.openDatabase();
        this.activity.database.execSQL(this.activity.markAnsweredSql, new Object[]{AnswerState.answerId});
        if (this.activity.database.isOpen()) {
            this.activity.database.close();
        }
        // The reload comes after the write, so the list it shows already includes the new isAns
        // value.
        this.activity.loadAnswers(false);
        this.activity.voteButton.setEnabled(false);
    }
}
