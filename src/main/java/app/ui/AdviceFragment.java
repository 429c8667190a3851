/*
 * Shows a list of advice items. They are fetched from the server when a network is available;
 * otherwise they are read from the local advice table in std_mng.db. M sets up the context,
 * connectivity checker, session, loading dialog and database handle, while P builds the list,
 * swipe-to-refresh and picks the source. loadAdviceFromServer sends a request carrying the session
 * GUID and answers through AdviceResponseListener and AdviceErrorListener. loadAdviceFromDatabase
 * fills adviceList and hands it to showAdvice.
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

import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.prefs.UserPrefs;
import app.adapter.ContentAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.adapter.ItemClickListener;
import app.adapter.RecyclerItemClickListener;
import app.model.DetailRecord;
import app.ui.image.animation.TranslateYAdapter;
import app.ui.image.dialog.LoadingDialog;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.adapter.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdviceFragment extends e.m.b.m_2 {

    public View rootView;
    public View snackbarAnchor;
    /**
     * Filled only by loadAdviceFromDatabase. The item click handler indexes into it by adapter
     * position, so it has to hold the same records in the same order as the list given to
     * showAdvice.
     */
    public ArrayList<DetailRecord> adviceList;
    public DetailRecord currentAdvice;
    //TODO:Think about rename
    public ContentAdapter adviceAdapterData;
    public RecyclerView recyclerView;
    /**
     * Shared handle: M opens it, closeDatabase closes it, and openDatabase swaps in a fresh one
     * when it is closed.
     */
    public SQLiteDatabase database;
    public Cursor cursor;
    public TranslateYAdapter adviceAdapter;
    public ImageView backgroundImage;
    public Context context;
    public String adviceQuery;
    public String clearAdviceSql;
    /**
     * Set by SaveAdviceTask before each insert it runs.
     */
    public String insertSql;
    public LoadingDialog progressDialog;
    public NetworkHelper connectivityChecker;
    public UserPrefs session;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView.LayoutManager layoutManager;
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

/**
 * @param savedInstanceState If the fragment is being re-created from
 * a previous saved state, this is the state.
 * */
    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        //Initialize Application Context
        context = f().getApplicationContext();
        //Initialize Connectivity Checker
        connectivityChecker = NetworkHelper.getInstance(f());
        //Add session manager
        session = UserPrefs.getInstance(context);
        //Add Progress Dialog
        progressDialog = new LoadingDialog(f(), B(R.string.please_wait));
        progressDialog.setCancelable(false);
    //Open advice database
        database = f().openOrCreateDatabase("std_mng.db", DEFAULT_MODE,null);
    }//End method
/**
 * Called to have the fragment instantiate its user interface view.
 * */
    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_family, container, false);
        //Set the action bar elevation
        ((e.b.c.j_2) f()).t().setElevation(10.0F);
        //Initialize Image
        backgroundImage = (ImageView) rootView.findViewById(R.id.imgBG);
        //Initialize fragment layout view
        snackbarAnchor = rootView.findViewById(R.id.AdviceFragment);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
// use a linear layout manager
        recyclerView.setHasFixedSize(true);
        // With no orientation given, the list lays out vertically.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The value 1 equals DividerItemDecoration.VERTICAL, so a divider is drawn between stacked
        // rows.
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(context, 1);
        recyclerView.addItemDecoration(dividerItemDecoration);
//SwipeRefreshMethod
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_blue_light,
                android.R.color.holo_blue_bright);
        //Setup refresh listener
        try {
            swipeRefresh.setOnRefreshListener(new AdviceRefreshListener(this));
        } catch (Exception ignored) {

        }
        //Load advice from server, or from database when offline
        if(connectivityChecker.isNetworkConnected()){
//TODO:Refactor
            loadAdviceFromServer();
        }
        else {
            // When offline, the rows saved from an earlier fetch are shown and a short toast
            // reports the missing connection.
            loadAdviceFromDatabase();
            //Display no internet connection message
            Toast.makeText(f().getApplicationContext(), R.string.no_net, Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }//End method
    /**
     * If the swipe gesture already shows its spinner, the dialog is dismissed instead, so only one
     * progress indicator is visible. Otherwise the modal dialog is shown, once.
     */
    public final void loadAdviceFromServer() {
        if (swipeRefresh.isRefreshing()) {
            hideProgress();
        }else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        String URL= "" + ApiUrls.getRequestUrl;
        //TODO:Haddle Error Callback
        g.a.b.w.i_2 getRequest = new g.a.b.w.i_2(
                1, // POST
                URL,
                new AdviceResponseListener(this),
                new AdviceErrorListener(this)) {
            @Override
            public Map<String, String> k() {
                // Builds a fresh map on each call, holding the GUID from the session and Req_ID
                // fixed to "5".
                Map<String, String> params = new HashMap<String, String>();
//Add parameters to request
                params.put("GUID", session.getGuid());
                //TODO:Refactor to constant
                params.put("Req_ID", "5");
                return params;
            }};
        // The request is queued under the tag "advice".
        AppController.getInstance().addToRequestQueue(getRequest,"advice");
    }
//TODO:Handle gender enum
    public final void showAdvice(List<DetailRecord> authorList) {
        // ContentAdapter holds the records. TranslateYAdapter wraps it together with the recycler
        // view, and it is the adapter that gets attached.
        adviceAdapterData = new ContentAdapter(f(), authorList);
        adviceAdapter = new TranslateYAdapter(adviceAdapterData, recyclerView);
        recyclerView.setAdapter(adviceAdapter);
        //Set listener to this recyclerView
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Do Something
                DetailRecord currentAdvice=adviceList.get(position);
                Intent pageIntent = new Intent(j(), ContentImageActivity.class);
                // The image URL is adviceUploadUrl followed by the stored image name. The extras
                // mirror the fields read in loadAdviceFromDatabase: fourth is the image, third the
                // content, first the date, second the title and fifth the id.
                pageIntent.putExtra("img_url", ApiUrls.adviceUploadUrl+currentAdvice.fourth);
                pageIntent.putExtra("img_name", currentAdvice.fourth);
                pageIntent.putExtra("news", currentAdvice.third);
                pageIntent.putExtra("date", currentAdvice.first);
                pageIntent.putExtra("title", currentAdvice.second);
                pageIntent.putExtra("id", currentAdvice.fifth);
                pageIntent.putExtra("type", 2);
                z0(pageIntent);
                // Called right after starting the activity, so the new screen slides in from the
                // right while this one slides out to the left.
                f().overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
            }
            @Override
            public void onItemLongClick(View view, int position) {
// Do Whatever you want on Long Press
            }
        }));
// Hide the loading image
        if (adviceAdapterData.getItemCount() != 0) {
            // The background image is hidden only when at least one item exists; with an empty
            // list it stays visible.
            backgroundImage.setVisibility(View.INVISIBLE);
        }
    }
    /**$
     * Load advice list from a database
    * Extract Advice from a database and store it in an arraylist
     *
     */
    public final void loadAdviceFromDatabase() {
        // Reads columns 1 to 5 by position and skips column 0. The click handler therefore sends
        // column 1 as id, 2 as title, 3 as news, 4 as date and 5 as image name.
        try {
            adviceQuery = "SELECT * FROM advice ;";
            openDatabase();
            cursor = database.rawQuery(adviceQuery, null);
            adviceList = new ArrayList<>();

            // On an empty table moveToFirst returns false, so an empty list still reaches
            // showAdvice.
            if (cursor.moveToFirst()) {
                do {
// Call .get to retrive data from a row
                    currentAdvice = new DetailRecord();
                    currentAdvice.fifth = cursor.getString(1);
                    currentAdvice.second = cursor.getString(2);
                    currentAdvice.first = cursor.getString(4);
                    currentAdvice.fourth = cursor.getString(5);
                    currentAdvice.third = cursor.getString(3);
// Add the data to the array list
                    adviceList.add(currentAdvice);

                } while (cursor.moveToNext());
            }
            cursor.close();
            // Stops the swipe spinner whether or not a pull started this load.
            swipeRefresh.setRefreshing(false);
            closeDatabase();
            showAdvice(adviceList);
        } catch (Exception e) {
            // On failure the spinner is stopped and the database closed, but showAdvice is not
            // called, so the list keeps what it showed before.
            swipeRefresh.setRefreshing(false);
            closeDatabase();
        }
    }
    public final void openDatabase() {
        // Reopens only after a close, so a load that follows closeDatabase gets a usable handle.
        if (!database.isOpen()) {
            database = f().openOrCreateDatabase("std_mng.db", DEFAULT_MODE, null);
        }
    }
    public final void closeDatabase() {
        // The check makes a second call on an already closed handle do nothing.
        if (database.isOpen()) {
            database.close();
        }
    }
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
