/*
 * Handles the answer-status reply by parsing the JSON text. An entry in a non-empty data array
 * marks its local _answer row as answered, disables voting and reloads the answers. An empty array
 * enables voting and reloads in the true mode. A false status or any exception disables voting.
 * Every path calls loadAnswers and ends by closing the database if it is open.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.AnswerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import g.a.b.Response;

public class AnswerJsonListener implements Response.Listener<String> {
    public final AnswerActivity activity;

    public AnswerJsonListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        AnswerActivity.dismissProgress(this.activity);
        try {
            JSONObject jSONObject = new JSONObject(s);
            if (jSONObject.getBoolean("status")) {
                // The data value is itself JSON text holding an array, so it is parsed a second
                // time.
                JSONArray jSONArray = new JSONArray(jSONObject.getString("data"));
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        jSONObject = jSONArray.getJSONObject(i);
                        // Each entry's Answer_ID is bound to the ? in this statement. For example,
                        // an entry with Answer_ID "7" sets isAns to '1' on the row whose A_ID is
                        // 7.
                        this.activity.markAnsweredSql = "UPDATE _answer SET isAns = '1' WHERE A_ID = ? ;";
                        // execSQL needs the activity's database to be open. It is closed only
                        // once, after the try.
                        this.activity.openDatabase();
                        this.activity.database.execSQL(this.activity.markAnsweredSql, new Object[]{jSONObject.getString("Answer_ID")});
                        this.activity.voteButton.setEnabled(false);
                        this.activity.loadAnswers(false);
                    }
                } else {
                    this.activity.voteButton.setEnabled(true);
                    this.activity.loadAnswers(true);
                }
            } else {
                this.activity.voteButton.setEnabled(false);
                this.activity.loadAnswers(false);
            }
        } catch (Exception ignored) {
            this.activity.voteButton.setEnabled(false);
            this.activity.loadAnswers(false);
        }
        // This sits outside the try, so it runs after the success path and the exception path
        // alike.
        if (this.activity.database.isOpen()) {
            this.activity.database.close();
        }
    }
}
