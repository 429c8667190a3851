/*
 * Shows the news feed in the same way as the messages screen. It fetches from the server when
 * online, under the tag "news" with Req_ID "6", and sends replies to NewsResponseListener and
 * failures to NewsErrorListener. Offline, it reads every row of the local news table. Taps open
 * the image viewer when a record has an attachment, otherwise the text viewer, and both carry the
 * news body. On creation it also sets the action bar title.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.CardAdapter.CardViewHolder;
import com.google.android.material.snackbar.Snackbar;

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

public class NewsFragment extends e.m.b.m_2 {

    public static final int defaultOffset = 0;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public TranslateYAdapter<CardViewHolder> wrapperAdapter;
    public ContentAdapter adapter;
    public SQLiteDatabase database;
    public LoadingDialog loadingDialog;
    /**
     * loadLocalNews sets query; the other two strings are not touched in this class.
     */
    public String insertSql, query, clearSql;
    public Cursor cursor;
    public ImageView backgroundImage;
    public View newsView;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Item taps index into this list by position, and loadLocalNews replaces it on every call.
     * currentRecord is only the row being read.
     */
    public ArrayList<DetailRecord> currentNews;
    public DetailRecord currentRecord;
    public Context context;
    public NetworkHelper network;
    public UserPrefs userPrefs;

    public Snackbar snackbar;

    public NewsFragment() {
    }

    /**
     * Creates the context, network helper, prefs, dialog and database handle that P and the
     * loaders need, so it must run before P.
     */
    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        context = f().getApplicationContext();
        network = NetworkHelper.getInstance(f());
        userPrefs = UserPrefs.getInstance(context);

        loadingDialog = new LoadingDialog(f(), B(R.string.please_wait));
        loadingDialog.setCancelable(false);
        database = f().openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
    }

    /**
     * Installs a fresh wrapped adapter and a tap listener for the list. Taps resolve positions
     * against the currentNews field, so the list passed in must match it in order.
     */
    public final void showNews(List<DetailRecord> newsReleases) {

        adapter = new ContentAdapter(f(), newsReleases);
        wrapperAdapter = new TranslateYAdapter(adapter, recyclerView);

        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // NewsFragment.this is needed because the local variable of the same name shadows
                // the field inside this method.
                DetailRecord currentNews = NewsFragment.this.currentNews.get(position);

                Intent intent;

                // Unlike messages, there is no PDF check: any attachment other than the literal
                // "null" opens ContentImageActivity with the newsUploadUrl prefix.
                if (!currentNews.fourth.equals("null")) {
                    intent = new Intent(j(), ContentImageActivity.class);
                    intent.putExtra("img_url",
                            ApiUrls.newsUploadUrl + currentNews.fourth);
                    intent.putExtra("img_name", currentNews.fourth);
                    // third holds the news body, filled from column 3 by loadLocalNews.
                    intent.putExtra("news", currentNews.third);
                    intent.putExtra("date", currentNews.first);
                    intent.putExtra("title", currentNews.second);
                    intent.putExtra("id", currentNews.fifth);

                    // News sends type 1; the text branch sets no type.
                    intent.putExtra("type", 1);
                } else {
                    intent = new Intent(j(), ContentTextActivity.class);
                    intent.putExtra("news", currentNews.third);
                    intent.putExtra("date", currentNews.first);
                    intent.putExtra("title", currentNews.second);
                    intent.putExtra("id", currentNews.fifth);
                }

                z0(intent);
                f().overridePendingTransition(R.anim.pull_in_right,
                        R.anim.push_out_left);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //do nothing
            }
        }));

        // The background is hidden only when there are items and is never shown again here.
        if (0 != adapter.getItemCount())
            backgroundImage.setVisibility(View.INVISIBLE);
    }

    public final void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * While a swipe refresh is running, its spinner replaces the blocking dialog; otherwise the
     * dialog is shown if not already up. The request is then queued with NewsResponseListener and
     * NewsErrorListener.
     */
    public final void fetchRemoteNews() {
        if (refreshLayout.isRefreshing())
            hideLoadingDialog();
        else if (!loadingDialog.isShowing())
            loadingDialog.show();

        String url = "" + ApiUrls.getRequestUrl;

        String tag_string_req = "news";

        g.a.b.w.i_2 postRequest = new g.a.b.w.i_2(1,
                url,
                new NewsResponseListener(this),
                new NewsErrorListener(this)) {

            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<String, String>();
                // The guid is read when k() runs, so it reflects the account stored at send time.
                params.put("GUID", userPrefs.getGuid());
                params.put("Req_ID", "6");

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(postRequest, tag_string_req);
    }


    /**
     * Unlike messages, there is no guid filter, so cached news from every account is shown.
     * Columns map as follows: 1 to the id, 2 to the title, 3 to the body, 4 to the date and 5 to
     * the attachment name.
     */
    public final void loadLocalNews() {

        try {

            query = "SELECT * FROM news ;";

            openDatabase();

            cursor = database.rawQuery(query, null);
            currentNews = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    currentRecord = new DetailRecord();
                    currentRecord.fifth = cursor.getString(1);
                    currentRecord.second = cursor.getString(2);
                    currentRecord.first = cursor.getString(4);
                    currentRecord.fourth = cursor.getString(5);
                    currentRecord.third = cursor.getString(3);

                    currentNews.add(currentRecord);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // The spinner stops and the handle closes before display, so the next read goes
            // through openDatabase again.
            refreshLayout.setRefreshing(false);
            closeDatabase();

            showNews(currentNews);
        } catch (Exception ex) {
            refreshLayout.setRefreshing(false);
            closeDatabase();
        }
    }

    /**
     * Inflates the layout and sets the action bar's elevation and home title. It wires the list
     * with an item animator, dividers and refresh colours, then loads remotely or from the cache.
     */
    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        e.b.c.j_2 activity = (e.b.c.j_2) f();

        activity.t().setElevation(10.0F);
        activity.t().setTitle(B(R.string.nav_item_home));

        backgroundImage = (ImageView) rootView.findViewById(R.id.imgBG);
        newsView = rootView.findViewById(R.id.NewsFragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(f());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_blue_light, android.R.color.holo_blue_bright);

        try {
            // A failure while registering NewsRefreshListener is swallowed, which leaves the list
            // without pull-to-refresh.
            refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        } catch (Exception ignored) {
        }

        // The network is checked only once, when the view is created; offline users get cached
        // rows and a no-network toast.
        if (network.isNetworkConnected()) {

            fetchRemoteNews();
        } else {
            loadLocalNews();
            Toast.makeText(f().getApplicationContext(), B(R.string.no_net), Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    /**
     * Closes only an open handle, so repeated calls are harmless.
     */
    public final void closeDatabase() {

        if (database.isOpen())
            database.close();
    }

    /**
     * Reopens the file only when the current handle is closed. It relies on M having set the first
     * handle.
     */
    public final void openDatabase() {

        if (!database.isOpen()) {
            database = f().openOrCreateDatabase("std_mng.db",
                    Context.MODE_PRIVATE, null);
        }
    }
}
