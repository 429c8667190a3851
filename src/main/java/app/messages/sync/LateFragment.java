/*
 * Shows the signed-in user's late notices in a swipe-to-refresh list. When a connection exists the
 * list is fetched from the server; otherwise it is read back from the local _late table in
 * std_mng.db. Setting up the view starts one load, and each swipe starts another through the same
 * connectivity check. A good reply clears _late, shows the new rows and passes the raw array to
 * LateStoreTask, which writes it back for offline use. A rejected, unparsable or failed reply
 * falls back to loadFromDatabase, and every path reopens the shared database field through
 * openDatabase when an earlier step closed it.
 */
package app.messages.sync;

import android.content.Context;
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

import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.prefs.UserPrefs;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.lang.list.MessageAdapter;
import app.model.UserRecord;
import app.ui.image.animation.TranslateYAdapter;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.snackbar.Snackbar;

import g.a.b.r;
import g.a.b.s;
import g.a.b.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LateFragment extends e.m.b.m_2 {

    public Context context;
    public UserPrefs session;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    public NetworkHelper connectivity;
    /**
     * Rebuilt as a new list on every load, never appended to, so each load shows only its own
     * rows.
     */
    public ArrayList<UserRecord> messages;
    /**
     * Scratch record reused by both loaders while building the list.
     */
    public UserRecord currentMessage;
    public ImageView background;
    public String query;
    public Cursor cursor;
    /**
     * Shared by the reply handler and the loaders, and closed after each of them, so it must go
     * through openDatabase before use.
     */
    public SQLiteDatabase database;
    public SwipeRefreshLayout swipeRefresh;
    public TranslateYAdapter wrapperAdapter;
    /**
     * insertSql is written by LateStoreTask on its background thread, and clearSql by the reply
     * handler.
     */
    public String insertSql, clearSql;
    public static final int DEFAULT_FLAG = 0;
    public View fragmentView;

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        f();
        context = f().getApplicationContext();
        connectivity = NetworkHelper.getInstance(f());

        session = UserPrefs.getInstance(context);
        // Only the first handle; later loads close it, and openDatabase replaces it with a new
        // one.
        database = f().openOrCreateDatabase("std_mng.db", 0, null);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_late, container, false);

        background = view.findViewById(R.id.imgBG);
        fragmentView = view.findViewById(R.id.LateFragment);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setLayoutManager(layoutManager);
        // Orientation 1 draws a divider between the rows of this vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_blue_light,
                android.R.color.holo_blue_bright);

        try {
            // Swipes repeat the startup choice, so an offline swipe still ends the spinner through
            // loadFromDatabase.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (connectivity.isNetworkConnected()) {
                        fetchFromServer();
                    } else {
                        Toast.makeText(f().getApplicationContext(), B(R.string.no_net), Toast.LENGTH_SHORT).show();
                        loadFromDatabase();
                    }
                }
            });
        } catch (Exception ignored) {
        }

        // First load, run as soon as the view exists, before any swipe.
        if (connectivity.isNetworkConnected()) {
            fetchFromServer();
        } else {
            Toast.makeText(f().getApplicationContext(), B(R.string.no_net), Toast.LENGTH_SHORT).show();
            loadFromDatabase();
        }
        return view;
    }

    /**
     * Posts the request and handles the reply asynchronously; nothing here returns a result, and
     * the list is replaced only from inside the listeners.
     */
    public final void fetchFromServer() {
        String URL = ApiUrls.getRequestUrl + "";
        g.a.b.p.b<String> responseB = new g.a.b.p.b<String>() {
            @Override
            public void a(String response) {

                try {
                    // Stopped before parsing, so the spinner ends even when the reply is rejected
                    // or unparsable.
                    swipeRefresh.setRefreshing(false);
                    JSONObject x = new JSONObject(response);
                    if (x.getBoolean("status")) {
                        // The data value is parsed as a JSON array from its string form; a missing
                        // or malformed value throws and falls to the cache.
                        JSONArray jA = new JSONArray(x.getString("data"));
                        messages = new ArrayList<>();
                        for (int i = 0; i < jA.length(); i++) {
                            JSONObject jO = jA.getJSONObject(i);
                            currentMessage = new UserRecord();
                            // UserRecord's name and email fields carry the message text and its
                            // date here.
                            currentMessage.name = jO.getString("MSG");
                            currentMessage.email = jO.getString("Date");
                            // One receipt thread is started per item, using its ID, before the
                            // list is shown. If a later item throws, the threads already started
                            // keep running and the list falls back to the cache.
                            LateReceiptThread receiptThread = new LateReceiptThread(LateFragment.this, jO.getString("ID"));
                            receiptThread.start();
                            messages.add(currentMessage);
                        }
                        // Deletes every row in _late, not only this user's, and does so on this
                        // thread before the store task starts, so the new inserts are not wiped.
                        clearSql = "DELETE FROM _late ;";
                        openDatabase();
                        database.execSQL(clearSql);
                        showMessages(messages);
                        // Closed before the store task runs, which is why LateStoreTask opens a
                        // handle of its own.
                        closeDatabase(LateFragment.this);
                        // Example: a data array of 2 items starts 2 receipt threads, shows 2 rows,
                        // empties _late, and then inserts those 2 rows in the background.
                        LateStoreTask storeTask = new LateStoreTask(LateFragment.this, jA);
                        try {
                            storeTask.execute();
                        } catch (Exception ignored) {
                        }
                    } else
                        loadFromDatabase();
                } catch (JSONException ex) {
                    loadFromDatabase();
                }
            }
        };

        g.a.b.p.a errorListener = new g.a.b.p.a() {
            @Override
            public void a(t volleyError) {
                // The cache is loaded first, so the list and spinner settle whatever the error.
                loadFromDatabase();
                // s, m_2 and k_2 errors show no_net, and every other error shows error; the anchor
                // is fragmentView in every branch.
                Snackbar.make(((volleyError instanceof s || volleyError instanceof g.a.b.m_2
                        || volleyError instanceof g.a.b.k_2) ? fragmentView :
                        (volleyError instanceof r || volleyError instanceof g.a.b.a
                                ? fragmentView : fragmentView)), (volleyError instanceof s ||
                        volleyError instanceof g.a.b.m_2 ||
                        volleyError instanceof g.a.b.k_2) ? R.string.no_net :
                        (volleyError instanceof r || volleyError instanceof g.a.b.a
                                ? R.string.error : R.string.error), Snackbar.LENGTH_SHORT).show();
            }
        };

        g.a.b.w.i_2 strReq = new g.a.b.w.i_2(1,
                URL, responseB, errorListener) {
            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<>();
                // The GUID both selects the user on the server and, through Req_ID 3, picks this
                // list; the "late" tag is passed with the request.
                params.put("GUID", session.getGuid());
                params.put("Req_ID", "3");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "late");
    }

    /**
     * A new adapter is built for each list and then wrapped by TranslateYAdapter, and the wrapper
     * replaces it as the list's adapter. The background is hidden only when rows exist, and an
     * empty list leaves its visibility unchanged.
     */
    public final void showMessages(List<UserRecord> movieList) {

        adapter = new MessageAdapter(f(), movieList);
        recyclerView.setAdapter(adapter);
        wrapperAdapter = new TranslateYAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        if (adapter.getItemCount() != 0
                ) {
            background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reopens only a closed handle, so callers can call it freely before each use.
     */
    public final void openDatabase() {
        if (!database.isOpen())
            database = f().openOrCreateDatabase("std_mng.db", 0, null);
    }

    /**
     * Static helper that does nothing if the handle is already closed.
     */
    public static void closeDatabase(LateFragment fragment) {
        if (fragment.database.isOpen()) {
            fragment.database.close();
        }
    }

    /**
     * Reads the current user's cached rows and shows them, taking name from column 1 and email
     * from column 3 of SELECT *. It therefore depends on the table's column order. On any
     * exception the spinner still stops and the handle is closed, but the shown list stays as it
     * was.
     */
    public final void loadFromDatabase() {
        try {
            query = "SELECT * FROM _late WHERE "
                    + "User_ID='" + session.getGuid() + "'"
                    + ";";
            openDatabase();
            cursor = database.rawQuery(query, null);
            messages = new ArrayList<>();
            // An empty table makes moveToFirst false, so an empty list is shown.
            if (cursor.moveToFirst()) {
                do {
                    currentMessage = new UserRecord();
                    currentMessage.name = cursor.getString(1);
                    currentMessage.email = cursor.getString(3);
                    messages.add(currentMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();
            swipeRefresh.setRefreshing(false);
            if (database.isOpen()) {
                database.close();
            }
            showMessages(messages);
        } catch (Exception ex) {
            swipeRefresh.setRefreshing(false);
            closeDatabase(this);
        }
    }
}
