/*
 * Request with code 2 whose parameter map sends the user id, the question id given at construction
 * and the current answer id from AnswerState.
 */
package app.callbacks;

import app.lang.state.AnswerState;
import com.lanmedex.followapp_core.activity.AnswerActivity;
import g.a.b.Response;
import g.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

public class AnswerListRequest extends i_2 {
    /**
     * It is fixed for this request, whereas the user and answer ids are read from static state
     * each time k() builds the map.
     */
    public final String questionId;

    public AnswerListRequest(AnswerActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String questionId) {
        super(method, url, listener, errorListener);
        this.questionId = questionId;
    }

    @Override
    public Map<String, String> k() {
        // A fresh map is built on each call, so changes to AnswerState.answerId before the call
        // are picked up.
        Map<String, String> map = new HashMap<>();
        // request parameters:
        map.put("GUID", AnswerActivity.userId);
        map.put("Req_ID", "2");
        map.put("Question_ID", this.questionId);
        map.put("Answer_ID", AnswerState.answerId);
        return map;
    }
}
