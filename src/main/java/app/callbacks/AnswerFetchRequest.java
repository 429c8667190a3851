/*
 * Request with code 1 whose parameter map sends the user id, the answer id held in AnswerState and
 * a question id fixed at "0".
 */
package app.callbacks;

import app.lang.state.AnswerState;
import com.lanmedex.followapp_core.activity.AnswerActivity;
import g.a.b.Response;
import g.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

public class AnswerFetchRequest extends i_2 {
    /**
     * The activity argument is not stored, because k() reads the static fields. Their values are
     * taken when k() runs, not when the request is built.
     */
    public AnswerFetchRequest(AnswerActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> k() {
        Map<String, String> map = new HashMap<>();
        // request parameters:
        map.put("GUID", AnswerActivity.userId);
        map.put("Req_ID", "1");
        map.put("Answer_ID", AnswerState.answerId);
        map.put("Question_ID", "0");
        return map;
    }
}
