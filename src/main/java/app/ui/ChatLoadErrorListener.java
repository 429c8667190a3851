/*
 * Handles a failed chat load. It hides the fragment's progress indicator before reporting the
 * error through AppUtils, using the fragment's stored context field rather than getContext.
 */
package app.ui;

import g.a.b.Response;
import com.android.volley.VolleyError;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import app.util.AppUtils;

public final class ChatLoadErrorListener implements Response.ErrorListener {

    public final ChatFragment chatFragment;

    public ChatLoadErrorListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // hide loading dialog after load error
        chatFragment.hideProgress();

        // Show error for internet or server side.
        AppUtils.showRequestError(chatFragment.context, error);
    }
}
