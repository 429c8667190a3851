/*
 * Binds ChatFragment's views and handles the send button. A non-blank message is shown at once,
 * stored locally and posted to the chat URL while the input is disabled. When offline, a tap only
 * shows a toast and keeps the typed text.
 */
package com.lanmedex.followapp_core.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import e.t.a;

import app.lang.ApiUrls;
import app.lang.ChatMessageDaoImpl;
import app.lang.UserDaoImpl;
import app.model.MessageRecord;
import app.ui.ChatErrorListener;
import app.ui.ChatSendListener;
import app.ui.ChatSendRequest;

public class ChatFragment_ViewBinding implements Unbinder {

	public ChatFragment_ViewBinding(final ChatFragment chatFragment, View view) {
		View view2 = Utils.findRequiredView(view, R.id.send, "field 'send' and method 'sendMsg'");
		chatFragment.send = (MaterialButton) Utils.castView(view2, R.id.send, "field 'send'", MaterialButton.class);
		// The debouncing listener drops a click that arrives right after another, which limits
		// double sends.
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// The text is trimmed both for this check and for the stored message, so an entry
				// of only spaces is ignored.
				if (!chatFragment.editTextMsg.getText().toString().trim().isEmpty()) {
					if (!chatFragment.networkUtil.isNetworkConnected()) {
						Toast.makeText(chatFragment.getContext(), chatFragment.getString(R.string.no_net), Toast.LENGTH_SHORT).show();
						return;
					}
					try {
						AppDatabase.Companion appDB = AppDatabase.factory;
						// The third argument is 1 here, whereas the messaging service uses 0 for
						// records built from incoming messages.
						MessageRecord user = new MessageRecord(
								chatFragment.editTextMsg.getText().toString().trim(),
								a.g(),
								1,
								((UserDaoImpl) appDB.getDatabase(chatFragment.getContext()).userDao()).getSignedInUser().guid
						);
						// The message appears in the list before the database insert and the
						// server request. A failed insert does not stop the send.
						chatFragment.addMessage(user);
						try {
							((ChatMessageDaoImpl) appDB.getDatabase(chatFragment.getContext()).chatMsgDao()).insert(user);
						} catch (Exception e) {
						}
						chatFragment.editTextMsg.setText("");
						// The input field and send button are disabled while the request is
						// queued, so this click path cannot send again.
						chatFragment.editTextMsg.setEnabled(false);
						chatFragment.send.setEnabled(false);
						String url = "" + ApiUrls.chatUrl;
						ChatSendListener mRespListener = new ChatSendListener(chatFragment);
						ChatErrorListener mErrorListener = new ChatErrorListener(chatFragment);
						ChatSendRequest cRequest = new ChatSendRequest(chatFragment, 1, url, mRespListener, mErrorListener, user);
						AppController.getInstance().addToRequestQueue(cRequest, ChatFragment.class.getSimpleName());
					} catch (Exception e) {
					}
				}
			}
		});
		// The click handler reads editTextMsg only when clicked, so assigning it after the
		// listener is set is enough.
		chatFragment.editTextMsg = (TextInputEditText) Utils.castView(Utils.findRequiredView(view, R.id.editTextMsg, "field 'editTextMsg'"), R.id.editTextMsg, "field 'editTextMsg'", TextInputEditText.class);
		chatFragment.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		// Gives the same string that the @BindString field declares.
		chatFragment.no_net = view.getContext().getResources().getString(R.string.no_net);
	}

	@Override
	public void unbind() {
	}

}
