/*
 * Request with code 3 for one question, sending the session GUID, the question id given at
 * construction and an answer id of "0".
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.AnswerActivity;
import g.a.b.Response;
import g.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

public class AnswerPostRequest extends i_2 {
    public final String questionId;

    public AnswerPostRequest(AnswerActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String questionId) {
        super(method, url, listener, errorListener);
        this.questionId = questionId;
    }

    @Override
    public Map<String, String> k() {
        // The GUID comes from AnswerActivity.userSession when the map is built. The code 1 and
        // code 2 requests send AnswerActivity.userId instead.
        Map<String, String> map = new HashMap<>();
        // request parameters:
        map.put("GUID", AnswerActivity.userSession.getGuid());
        map.put("Question_ID", this.questionId);
        map.put("Answer_ID", "0");
        map.put("Req_ID", "3");
        return map;
    }
}
