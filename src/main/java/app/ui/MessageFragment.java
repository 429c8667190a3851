/*
 * Lists the user's private messages. When the view is created, it fetches them from the server if
 * online. Otherwise it reads the rows cached for the current guid in the _massage table of
 * std_mng.db and shows a no-network toast. Server replies go to MessageResponseListener, failures
 * to LoadErrorListener, and pull-to-refresh to RefreshListener. Rows are bound through
 * ContentAdapter wrapped in TranslateYAdapter, and a tap opens an image, PDF or text viewer
 * depending on the record's attachment. The database handle is opened in M, and openDatabase
 * reopens it on demand after closeDatabase.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.activity.PdfActivity;
import com.lanmedex.followapp_core.adapter.AppController;

import app.adapter.ContentAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.adapter.ItemClickListener;
import app.adapter.RecyclerItemClickListener;
import app.ui.image.dialog.LoadingDialog;
import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.model.DetailRecord;
import app.prefs.UserPrefs;
import app.ui.image.animation.TranslateYAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends e.m.b.m_2 {

    public static final int defaultOffset = 0;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ContentAdapter adapter;
    public TranslateYAdapter wrapperAdapter;
    public View fragmentView;
    public SQLiteDatabase database;
    /**
     * loadLocalMessages sets query, and SaveMessagesTask writes insertSql from its background
     * thread.
     */
    public String insertSql, query, clearSql;
    public LoadingDialog loadingDialog;
    public Cursor cursor;
    public SwipeRefreshLayout refreshLayout;
    /**
     * currentMessage is only a scratch slot for the row being read. currentMessages is the list
     * that item taps index into, and loadLocalMessages replaces it on every call.
     */
    public DetailRecord currentMessage;
    public ArrayList<DetailRecord> currentMessages;
    public ImageView backgroundImage;
    /**
     * The application context, set in M. The layout manager, the tap listener and
     * SaveMessagesTask's database opening all go through it.
     */
    public Context context;
    public UserPrefs userPrefs;
    public NetworkHelper network;

    public MessageFragment() {
    }


    /**
     * Creates everything that P and the loaders use: context, prefs, network helper, dialog and
     * database handle. M must therefore run before P.
     */
    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        context = f().getApplicationContext();
        userPrefs = UserPrefs.getInstance(context);
        network = NetworkHelper.getInstance(f());

        loadingDialog = new LoadingDialog(f(), B(R.string.please_wait));
        // Not cancelable, so it stays up until hideLoadingDialog or a refresh-driven fetch closes
        // it.
        loadingDialog.setCancelable(false);
        database = f().openOrCreateDatabase("std_mng.db", android.content.Context.MODE_PRIVATE, null);
    }

    /**
     * Builds a fresh adapter for the given list, installs it with a tap listener, and hides the
     * empty-state background when there are items. Taps look records up in currentMessages by
     * position, so callers must pass that same list or one in the same order.
     */
    public final void showMessages(List<DetailRecord> newsReleases) {

        adapter = new ContentAdapter(f(), newsReleases);
        wrapperAdapter = new TranslateYAdapter(adapter, recyclerView);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DetailRecord currentNews = currentMessages.get(position);
                Intent intent;

                // The literal text "null" marks a record with no attachment, and such records open
                // the text viewer without type or image extras.
                if (!currentNews.fourth.equals("null")) {

                    // The last three characters pick the viewer. For "report.pdf" the result is
                    // "pdf", so PdfActivity opens with the privateMsgPath prefix. For "photo.jpg"
                    // the result is "jpg", so ContentImageActivity opens with privateMsgUploadUrl.
                    // The comparison is case-sensitive, so "X.PDF" goes to the image viewer.
                    String lastThree = currentNews.fourth.substring(currentNews.fourth.length() - 3);

                    if (!lastThree.equals("pdf")) {

                        intent = new Intent(j(), ContentImageActivity.class);
                        intent.putExtra("img_url", ApiUrls.privateMsgUploadUrl + currentNews.fourth);
                        intent.putExtra("img_name", currentNews.fourth);
                        // Message records carry no body text here, so the news extra is empty in
                        // every branch.
                        intent.putExtra("news", "");
                        intent.putExtra("date", currentNews.first);
                        intent.putExtra("title", currentNews.second);
                    } else {
                        intent = new Intent(j(), PdfActivity.class);
                        intent.putExtra("img_url", ApiUrls.privateMsgPath + currentNews.fourth);
                        intent.putExtra("img_name", currentNews.fourth);
                        intent.putExtra("news", "");
                        intent.putExtra("date", currentNews.first);
                        intent.putExtra("title", currentNews.second);
                    }
                    intent.putExtra("id", currentNews.fifth);
                    // Messages send type 3, while NewsFragment sends 1; the text branch sets no
                    // type.
                    intent.putExtra("type", 3);

                } else {
                    intent = new Intent(j(), ContentTextActivity.class);
                    intent.putExtra("news", "");
                    intent.putExtra("date", currentNews.first);
                    intent.putExtra("title", currentNews.second);
                    intent.putExtra("id", currentNews.fifth);
                }

                z0(intent);
                f().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //do nothing here
            }
        }));
        // The background is only ever hidden here, never shown again, so a later empty list leaves
        // it hidden.
        if (adapter.getItemCount() != 0)
            backgroundImage.setVisibility(View.INVISIBLE);
    }

    public final void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * During a swipe refresh the spinner already shows progress, so the blocking dialog is hidden;
     * otherwise it is shown if not already up. The request is then queued under the tag "massage",
     * with its reply going to MessageResponseListener.
     */
    public final void fetchRemoteMessages() {
        if (refreshLayout.isRefreshing())
            hideLoadingDialog();
        else if (!loadingDialog.isShowing())
            loadingDialog.show();

        String url = "" + ApiUrls.getRequestUrl;

        String tag_string_req = "massage";

        g.a.b.w.i_2 postRequest = new g.a.b.w.i_2(1,
                url,
                new MessageResponseListener(this),
                new LoadErrorListener(this)) {

            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<String, String>();
                // The guid is read when k() runs, so the request uses whichever account is stored
                // at that time.
                params.put("GUID", userPrefs.getGuid());
                params.put("Req_ID", "8");

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(postRequest, tag_string_req);
    }


    /**
     * Maps columns by index: 1 feeds the id extra, 2 the title, 4 the date and 6 the attachment
     * name. This assumes the table's column order.
     */
    public final void loadLocalMessages() {

        try {

            query = "SELECT * FROM _massage WHERE User_ID=?;";
            openDatabase();
            // Binding the guid as a selection argument hides rows cached by other accounts on the
            // same device.
            cursor = database.rawQuery(query, new String[]{userPrefs.getGuid()});
            currentMessages = new ArrayList<>();

            if (cursor.moveToFirst()) {

                do {

                    currentMessage = new DetailRecord();
                    currentMessage.fifth = cursor.getString(1);
                    currentMessage.second = cursor.getString(2);
                    currentMessage.first = cursor.getString(4);
                    currentMessage.fourth = cursor.getString(6);
                    currentMessages.add(currentMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // The spinner stops and the database closes before the list is shown, so a later
            // openDatabase call must reopen it.
            refreshLayout.setRefreshing(false);
            closeDatabase();

            showMessages(currentMessages);
        } catch (Exception ex) {
            refreshLayout.setRefreshing(false);
            closeDatabase();
        }
    }

    /**
     * Inflates the layout, sets the action bar elevation, and wires the list, dividers and refresh
     * colours. It then fetches remotely or falls back to the cache. It relies on context, network
     * and loadingDialog from M.
     */
    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_massage, container, false);
        e.b.c.j_2 activity = (e.b.c.j_2) f();

        activity.t().setElevation(8.0F);

        backgroundImage = (ImageView) rootView.findViewById(R.id.imgBG);
        fragmentView = rootView.findViewById(R.id.MassageFragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_blue_light, android.R.color.holo_blue_bright);

        try {

            // A failure while registering RefreshListener is swallowed, which leaves the list
            // without pull-to-refresh.
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        } catch (Exception ignored) {

        }

        // The network is checked only once, when the view is created. Offline users see cached
        // rows until they refresh.
        if (network.isNetworkConnected()) {
            fetchRemoteMessages();
        } else {
            loadLocalMessages();
            Toast.makeText(f().getApplicationContext(), B(R.string.no_net), Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    /**
     * Closes only an open handle, so calling it twice is harmless.
     */
    public final void closeDatabase() {

        if (database.isOpen())
            database.close();
    }

    /**
     * Replaces the field with a new handle only when the current one is closed. It assumes M has
     * already assigned a handle.
     */
    public final void openDatabase() {

        if (!database.isOpen()) {
            database = f().openOrCreateDatabase("std_mng.db",
                    android.content.Context.MODE_PRIVATE, null);
        }
    }


}
