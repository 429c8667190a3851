/*
 * Shows a list of notes. When a network is available it fetches them from the server with a POST
 * request; otherwise it reads the copy cached in the note table of the local std_mng.db database.
 * A successful fetch replaces that table's rows, starts one NoteReceiptThread per note and hands
 * the array to NoteSaveTask to store, while any failure falls back to the cache. Swiping down
 * reloads through NoteRefreshListener, and tapping a note opens an image or text viewer activity.
 * The database field is shared with those steps and reopened on demand by openDatabase.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanmedex.followapp_core.activity.ContentImageActivity;
import com.lanmedex.followapp_core.activity.ContentTextActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.a3lamalmajd.R;

import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.adapter.ContentAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.adapter.ItemClickListener;
import app.adapter.RecyclerItemClickListener;
import app.model.DetailRecord;
import app.prefs.UserPrefs;
import app.ui.image.animation.TranslateYAdapter;
import app.ui.image.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteFragment extends Fragment {

    /*
    This fragment is used to view notes.
     */

    /* Context */
    public Context context;

    /* Database */
    public Cursor cursor;
    /**
     * Opened in onCreate and closed after each fetch or cache read, so code that uses it must call
     * openDatabase first.
     */
    public SQLiteDatabase database;
    public String query, sqlStatement;
    /**
     * Overwritten by NoteSaveTask before each insert.
     */
    public String insertStatement;

    /* Views */
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView emptyImage;
    public LoadingDialog loadingDialog;
    /**
     * Holds the child view with id NoteFragment, not the root that onCreateView returns.
     */
    public View rootView;

    /* Preferences & connectivity */
    public UserPrefs userPrefs;
    public NetworkHelper networkChecker;

    public ArrayList<DetailRecord> notes;
    public DetailRecord currentNote;
    public ContentAdapter noteAdapter;

    public static final int initialPage = 0;

    public TranslateYAdapter wrapperAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NoteSaveTask uses this application context to open its own database handle.
        context = getActivity().getApplicationContext();
        userPrefs = UserPrefs.getInstance(context);
        networkChecker = NetworkHelper.getInstance(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.please_wait));
        // The user cannot dismiss the dialog; in this code it is closed through hideLoading.
        loadingDialog.setCancelable(false);
        database = this.getActivity().openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_note, containerView, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(10);
        emptyImage = (ImageView) rootView.findViewById(R.id.imgBG);
        // The local rootView, which is returned below, is the inflated layout; only this child is
        // kept in the field.
        this.rootView = rootView.findViewById(R.id.NoteFragment);

        // Initiate Recycler View
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        // Initiate Swipe to refresh
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_blue_bright);
        try {
            // NoteRefreshListener receives this fragment; any exception while creating or
            // attaching it is ignored.
            swipeRefresh.setOnRefreshListener(new NoteRefreshListener(this));
        } catch (Exception ignored) {
        }

        if (networkChecker.isNetworkConnected()) {
            fetchNotes();
        } else {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_net), Toast.LENGTH_SHORT).show();
            loadCachedNotes();
        }

        return rootView;
    }

    /**
     * Dismisses only when the dialog is showing, so calling it when nothing is shown has no
     * effect.
     */
    public final void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //****** Handle Notes Section *******//
    public final void fetchNotes() {

        //Display Progress Dialog
        if (swipeRefresh.isRefreshing()) {
            // During a swipe refresh the spinner already shows progress, so the dialog is hidden.
            // Otherwise the dialog is shown, skipping show if it is already visible.
            hideLoading();
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String url = "" + ApiUrls.getRequestUrl;

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hide loading, Disable refreshing & Parse the response...
                hideLoading();
                swipeRefresh.setRefreshing(false);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
						JSONArray notesArray = new JSONArray(jsonObject.getString("data"));

						/* Items */
                        notes = new ArrayList<>();
                        // Each element must carry ID, MSG, Date and IMG. A missing key throws
                        // JSONException, and the whole reply then falls back to the cache.
                        for (int i = 0; i < notesArray.length(); i++) {
                            JSONObject chatObj = notesArray.getJSONObject(i);

                            currentNote = new DetailRecord();
                            currentNote.fifth = chatObj.getString("ID");
                            currentNote.second = chatObj.getString("MSG");
                            currentNote.first = chatObj.getString("Date");
                            currentNote.fourth = chatObj.getString("IMG");

							/* Call thread to notify the server about this note */
                            new NoteReceiptThread(NoteFragment.this, chatObj.getString("ID")).start();
							
							/* Add item */
                            notes.add(currentNote);
                        }
                        // Runs only after all items have parsed, so a malformed reply keeps the
                        // old cache. NoteSaveTask then refills the emptied table from notesArray
                        // on its own handle.
                        sqlStatement = "DELETE FROM note ;";
                        openDatabase(); //Open Database
                        database.execSQL(sqlStatement); //Clear the cached notes

                        showNotes(notes);
                        /* Store on Database */
                        try {
                            new NoteSaveTask(NoteFragment.this, notesArray).execute();
                        } catch (Exception ignored) {
                        }
                    } else {
                        loadCachedNotes();
                    }
                } catch (JSONException e) {
                    loadCachedNotes();
                }
                // Closes the fragment's handle on every path. loadCachedNotes may already have
                // closed it, hence the isOpen check.
                if (database.isOpen()) {
                    database.close();
                }
            }
        };

        Response.ErrorListener errorListener = new NoteErrorListener(this);

        // The body is sent as form parameters: the GUID from UserPrefs and the fixed Req_ID value
        // 7. Errors go to NoteErrorListener.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, successListener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("GUID", userPrefs.getGuid());
                params.put("Req_ID", "7");
                return params;
            }
        };

        // Queued with the tag note.
        AppController.getInstance().addToRequestQueue(postRequest, "note");
    }

    /**
     * Reads every row of the note table into notes, stops the refresh spinner, closes the database
     * and shows the list. On any exception the spinner stops and the database closes, but nothing
     * new is shown.
     */
    public final void loadCachedNotes() {
        try {
            query = "SELECT * FROM note ;";
            openDatabase(); //Open Database
            cursor = database.rawQuery(query, null);

            /* Items */
            notes = new ArrayList<>();

            // Column 0 is not read. Columns 1 to 4 fill fifth, second, first and fourth, the same
            // fields the server parse fills from ID, MSG, Date and IMG.
            if (cursor.moveToFirst()) {
                do {
                    currentNote = new DetailRecord();
                    currentNote.fifth = cursor.getString(1);
                    currentNote.second = cursor.getString(2);
                    currentNote.first = cursor.getString(3);
                    currentNote.fourth = cursor.getString(4);

					/* Add item */
                    notes.add(currentNote);

                } while (cursor.moveToNext());
            }
            cursor.close();
            swipeRefresh.setRefreshing(false);
            if (database.isOpen()) {
                database.close();
            }
            showNotes(notes);
        } catch (Exception ignored) {
            swipeRefresh.setRefreshing(false);
            if (database.isOpen()) {
                database.close();
            }
        }
    }

    public final void showNotes(List<DetailRecord> notes) {
        /* Start Adapter */
        noteAdapter = new ContentAdapter(getActivity(), notes);
        // The ContentAdapter is wrapped in TranslateYAdapter, and the wrapper is what the
        // RecyclerView receives.
        wrapperAdapter = new TranslateYAdapter(noteAdapter, recyclerView);
        recyclerView.setAdapter(wrapperAdapter);

		/* Item Click Listener */
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions index the notes field, so it must hold the same list that was passed
                // to showNotes; both callers here pass that field.
                DetailRecord note = NoteFragment.this.notes.get(position);
                Intent intent;
                // The IMG value is stored as text, and a JSON null read with getString becomes the
                // string null. That literal therefore marks a note without an image, and such
                // notes open the text viewer with only date, title and id.
                if (!note.fourth.equals("null")) {
                    /* Full Image */
                    intent = new Intent(getContext(), ContentImageActivity.class);
                    // The full image URL is noteUploadUrl with the stored IMG name appended. The
                    // type extra is the fixed value 4.
                    intent.putExtra("img_url", ApiUrls.noteUploadUrl + note.fourth);
                    intent.putExtra("img_name", note.fourth);
                    intent.putExtra("date", note.first);
                    intent.putExtra("title", note.second);
                    intent.putExtra("id", note.fifth);
                    intent.putExtra("type", 4);
                } else {
                    intent = new Intent(getContext(), ContentTextActivity.class);
                    intent.putExtra("date", note.first);
                    intent.putExtra("title", note.second);
                    intent.putExtra("id", note.fifth);
                }
                startActivity(intent);
                // Applies the slide-in transition after the viewer activity is started.
                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The empty-state image is only hidden here, when the adapter has at least one item; an
        // empty list leaves it as it was.
        if (noteAdapter.getItemCount() != 0) {
            emptyImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the field with a new handle only when the current one is closed, so calls made
     * while it is open reuse the same handle.
     */
    public final void openDatabase() {
        if (!database.isOpen()) {
            database = this.getActivity().openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
        }
    }
}
