package app.util;

import android.content.Context;
import android.database.DatabaseUtils;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanmedex.a3lamalmajd.R;

/**
 * The app's SQL builders for the std_mng.db caches and its request-error toast. The builders
 * return SQL text that callers run with execSQL(String); every value goes in as a quoted SQL
 * string literal, so quotes in server text can't break or change the statement.
 */
public final class AppUtils {

    public static String buildAdviceInsert(String id, String title, String date, String content, String img) {
        return insert("advice", "RID,Title,Date,Content,IMG", id, title, date, content, img);
    }

    public static String buildNoteInsert(String id, String msg, String date, String img) {
        return insert("note", "RID,Title,Date,IMG", id, msg, date, img);
    }

    public static String buildQuestionInsert(String content, String questionId, String answerId, String isAns) {
        return insert("_answer", "Content,Q_ID,A_ID,isAns", content, questionId, answerId, isAns);
    }

    public static String buildExamInsert(String id, String title, String date, String userId) {
        return insert("_test", "RID,Title,Date,User_ID", id, title, date, userId);
    }

    public static String buildMarkInsert(String examId, String subject, String maxMark, String mark, String type, String userId) {
        return insert("___mark", "RID,Name,HMark,Mark,Type,User_ID", examId, subject, maxMark, mark, type, userId);
    }

    public static String buildMessageInsert(String id, String title, String date, String content, String img) {
        return insert("_massage", "RID,Title,Date,Content,IMG", id, title, date, content, img);
    }

    /**
     * One exam's marks for one user; columns 2, 3 and 4 are Name, HMark and Mark.
     */
    public static String buildMarkQuery(String examId, String userId) {
        return "SELECT * FROM ___mark WHERE RID = " + DatabaseUtils.sqlEscapeString(examId)
                + " AND User_ID = " + DatabaseUtils.sqlEscapeString(userId) + " ;";
    }

    /**
     * A toast for a failed request: no_net when the network failed or timed out, error otherwise.
     */
    public static void showRequestError(Context context, VolleyError error) {
        boolean noNet = error instanceof TimeoutError || error instanceof NetworkError;
        Toast.makeText(context, noNet ? R.string.no_net : R.string.error, Toast.LENGTH_SHORT).show();
    }

    private static String insert(String table, String columns, String... values) {
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (").append(columns).append(") VALUES (");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            DatabaseUtils.appendEscapedSQLString(sql, values[i]);
        }
        return sql.append(") ;").toString();
    }
}
