/*
 * Shows the signed-in user's chat as a list and appends messages that arrive while the screen is
 * open. The list is filled by a server request when online, or from the local ChatMsgUser table
 * when offline. Lifecycle order matters. onCreate sets the context and helpers. onViewCreated
 * binds the views and builds the progress dialog. onActivityCreated creates the adapter and starts
 * loading. onStart registers the receiver that feeds addMessage. The receiver stays registered
 * from onStart to onStop, a span that encloses the onResume-to-onPause window in which the
 * messaging service sends to it.
 */
package com.lanmedex.followapp_core.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.lang.ApiUrls;
import app.lang.ChatMessageDao;
import app.lang.ChatMessageDaoImpl;
import app.lang.ChatMessagesCallable;
import app.lang.NetworkHelper;
import app.lang.adapter.ChatAdapter;
import app.prefs.UserPrefs;
import app.model.MessageRecord;
import app.ui.ChatLoadErrorListener;
import app.ui.ChatRequest;
import app.ui.ChatResponseListener;
import app.ui.MessageObserver;
import app.ui.image.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatFragment
		extends Fragment {

	/**
	 * Static so the messaging service can read it. It is true only between onResume and onPause, and it routes
	 * incoming chat messages into this screen.
	 */
	public static boolean chatVisible;
	/**
	 * Set in onCreate to the application context, not the activity.
	 */
	public Context context;
	public UserPrefs userPrefs;
	public NetworkHelper networkUtil;
	public LoadingDialog progressDialog;
	@BindView(com.lanmedex.a3lamalmajd.R.id.recyclerView)
	public RecyclerView recyclerView;
	@BindView(com.lanmedex.a3lamalmajd.R.id.send)
	public MaterialButton send;
	@BindView(com.lanmedex.a3lamalmajd.R.id.editTextMsg)
	public TextInputEditText editTextMsg;
	@BindString(com.lanmedex.a3lamalmajd.R.string.no_net)
	public String no_net;
	/**
	 * Created in onActivityCreated with an empty list. addMessage appends to its messages list
	 * directly.
	 */
	public ChatAdapter adapter;

	public final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing CHAT extra yields null, which addMessage ignores.
			MessageRecord msg = (MessageRecord) intent.getSerializableExtra("CHAT");
			addMessage(msg);
		}
	};

	/**
	 * Appends one record and redraws the whole list. Scrolling is skipped while only one item
	 * exists; with three items the list scrolls smoothly to position 2.
	 */
	public final void addMessage(MessageRecord record) {
		if (record == null)
			return;
		adapter.messages.add(record);
		//Notify recycle view about update in items
		adapter.notifyDataSetChanged();
		//scroll down list to last position
		if (adapter.getItemCount() > 1)
			recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, adapter.getItemCount() - 1);
	}

	public final void loadMessages() {
		try {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			// Reads from the local database, not the network. getContext requires the fragment to
			// be attached.
			ChatMessageDao chatMessageDao = AppDatabase.factory.getDatabase(getContext()).chatMsgDao();
			String guid = UserPrefs.getInstance(getContext()).getGuid();
			ChatMessageDaoImpl chatMessageDaoImpl = (ChatMessageDaoImpl) chatMessageDao;
			// One bind argument, the user guid, selects that user's rows, oldest first by MsgDate.
			e.u.i_2 query = e.u.i_2.G("SELECT * FROM ChatMsgUser WHERE UserId=? ORDER BY MsgDate", 1);
			if (guid == null) {
				query.P(1);
			} else {
				query.Q(1, guid);
			}
			// The activity is the lifecycle owner, so MessageObserver, which holds this fragment,
			// stays active as long as the activity does.
			chatMessageDaoImpl.database.e_3.createLiveData(new String[]{"ChatMsgUser"}, false, new ChatMessagesCallable(chatMessageDaoImpl, query))
					.observe(getActivity(), new MessageObserver(this));
		} catch (Exception e) {
			Log.e("", e.getMessage());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Depends on onViewCreated having bound recyclerView and created progressDialog.
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setHasFixedSize(true);
		adapter = new ChatAdapter(new ArrayList<MessageRecord>());
		recyclerView.setAdapter(adapter);
		// Online, the list comes from the server and the dialog shown here is closed through
		// hideProgress. Offline, a toast is shown and the locally stored messages are loaded.
		if (networkUtil.isNetworkConnected()) {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			// Concatenation turns the URL into a String; a null value would become the text null.
			String url = "" + ApiUrls.getRequestUrl;
			ChatResponseListener mRespVerListener = new ChatResponseListener(ChatFragment.this);
			ChatLoadErrorListener mErrorVerListener = new ChatLoadErrorListener(ChatFragment.this);
			ChatRequest request = new ChatRequest(ChatFragment.this, 1, url, mRespVerListener, mErrorVerListener);
			AppController.getInstance().addToRequestQueue(request, "getAllChat");
		} else {
			Toast.makeText(context, no_net, Toast.LENGTH_SHORT).show();
			loadMessages();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		chatVisible = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		chatVisible = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Adds chatReceiver to the same two maps that LocalBroadcastManager fills when
		// registering: by receiver, and by action. Calling this twice without onStop adds duplicate
		// records, so each broadcast would be delivered twice.
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
		IntentFilter filter = new IntentFilter("com.lanmedex.a3lamalmajd.Chat");
		// Register the chat receiver for every action of the filter
		broadcastManager.registerReceiver(chatReceiver, filter);
	}

	@Override
	public void onStop() {
		super.onStop();
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
		// Unregister the chat receiver from all of its actions
		broadcastManager.unregisterReceiver(chatReceiver);
	}

	/**
	 * Does nothing when the dialog is not showing, so it can be called more than once.
	 */
	public final void hideProgress() {
		if (!progressDialog.isShowing()) {
			return;
		}
		progressDialog.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity requires the fragment to be attached. NetworkHelper receives the activity
		// itself.
		context = getActivity().getApplicationContext();
		userPrefs = UserPrefs.getInstance(context);
		networkUtil = NetworkHelper.getInstance(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(com.lanmedex.a3lamalmajd.R.layout.fragment_chat, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs ChatFragment_ViewBinding, which fills the view fields and wires the send button.
		ButterKnife.bind(this, view);
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		activity.getSupportActionBar().setElevation(8.0f);
		progressDialog = new LoadingDialog(getActivity(), getString(com.lanmedex.a3lamalmajd.R.string.please_wait));
		// The dialog is not cancelable, so the user cannot dismiss it. Only hideProgress closes
		// it.
		progressDialog.setCancelable(false);
	}

}
