/*
 * Shows a list of voting questions and keeps copies of questions and answers in the local
 * std_mng.db. M sets up preferences, the network helper, a dialog the user cannot cancel and the
 * database handle, which P and the fetches then use. On view creation and on each swipe refresh, a
 * connected device sends two requests to the same URL, Req_ID 9 for questions and 10 for answers,
 * and an offline device reads questions from the local table. Questions from either source go to
 * showQuestions, where a tap opens AnswerActivity. This class stores answers but never shows them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.lanmedex.followapp_core.activity.AnswerActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.snackbar.Snackbar;

import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.adapter.ItemClickListener;
import app.lang.adapter.QuestionAdapter;
import app.adapter.RecyclerItemClickListener;
import app.prefs.UserPrefs;
import app.model.FlagRecord;
import app.model.SummaryRecord;
import app.ui.image.animation.TranslateYAdapter;
import app.ui.image.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VotingFragment extends e.m.b.m_2 {

    public View rootView;
    /**
     * Holds the last cache query; loadQuestionsFromCache closes it after reading the rows.
     */
    public Cursor cursor;
    public UserPrefs userPrefs;
    public LoadingDialog loadingDialog;
    public View snackbarAnchor;
    public Context context;
    public FlagRecord answer;
    public SummaryRecord question;
    public QuestionAdapter questionAdapter;
    public TranslateYAdapter wrappedAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Shared handle to std_mng.db. It is opened in M, reopened by openDatabase when closed, and
     * closed by closeDatabase after each response and cache read, so each use must call
     * openDatabase first.
     */
    public android.database.sqlite.SQLiteDatabase database;
    /**
     * Replaced whole by each fetch or cache read. A tap looks up its position in this field, so it
     * must be the same list that was given to the adapter.
     */
    public ArrayList<SummaryRecord> questions;
    public ArrayList<FlagRecord> answers;
    public ImageView backgroundImage;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * SQL text kept in fields; each one is set just before it runs.
     */
    public String insertAnswerStatement,clearQuestionsStatement,clearAnswersStatement,insertStatement,selectQuery;
    public NetworkHelper connectivity;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // The application context is kept; the divider decoration and the item click listener
        // receive it later.
        context = f().getApplicationContext();

        this.userPrefs = UserPrefs.getInstance(context);
        this.connectivity = NetworkHelper.getInstance(f());
        this.loadingDialog = new LoadingDialog(f(), B(R.string.please_wait));
        // The user cannot cancel the dialog; in this class only hideLoading dismisses it.
        loadingDialog.setCancelable(false);

        database = f().openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_voting, container, false);
        ((e.b.c.j_2) f()).t().setElevation(10.0F);
        backgroundImage = (ImageView) rootView.findViewById(R.id.imgBG);
        snackbarAnchor = rootView.findViewById(R.id.VotingFragment);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(f());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_blue_bright);

        try {
            // Repeats the start-up choice below. When offline it reloads only cached questions,
            // not answers.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (connectivity.isNetworkConnected()) {
                        fetchQuestions();
                        fetchAnswers();
                    } else {
                        Toast.makeText(f().getApplicationContext(), B(R.string.no_net) , Toast.LENGTH_SHORT ).show();
                        loadQuestionsFromCache();
                    }
                }
            });
        }catch (Exception e){}

        // Initial load, with the same choice as a swipe refresh.
        if (connectivity.isNetworkConnected()) {
            fetchQuestions();
            fetchAnswers();
        } else {
            Toast.makeText(f().getApplicationContext(), B(R.string.no_net) , Toast.LENGTH_SHORT ).show();
            loadQuestionsFromCache();
        }

        return rootView;
    }

    /**
     * Each call builds a new QuestionAdapter wrapped in TranslateYAdapter and sets it on the list.
     * A tap reads the questions field, not the list passed in, so callers pass that field.
     */
    public final void showQuestions(List<SummaryRecord> questions) {
        questionAdapter = new QuestionAdapter(f(), questions);
        wrappedAdapter = new TranslateYAdapter(questionAdapter, recyclerView);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SummaryRecord record = VotingFragment.this.questions.get(position);
                // Passes the question text as "question" and its server ID as "quesID", then
                // applies the pull_in_right and push_out_left transition.
                Intent Activity = new Intent(j(), AnswerActivity.class);
                Activity.putExtra("question", record.label);
                Activity.putExtra("quesID", record.unit);

                z0(Activity);
                f().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The background is hidden once questionAdapter.getItemCount() is non-zero. Nothing here makes it
        // visible again.
        if (questionAdapter.getItemCount() != 0)
            backgroundImage.setVisibility(View.INVISIBLE);

    }

    /**
     * Sends the questions request with the saved GUID and Req_ID 9. The response replaces the
     * question list and the local table; a false status, a parse error or a request error falls
     * back to the cached questions.
     */
    public final void fetchQuestions() {
        // While swipeRefresh is refreshing, the dialog is dismissed instead of shown. Both fetches run this
        // check, so the dialog is shown at most once.
        if (swipeRefresh.isRefreshing())
            hideLoading();
        else if (!loadingDialog.isShowing())
            loadingDialog.show();
        // Concatenating with "" turns the field into a String, giving "null" when the field is
        // null.
        String url = "" + ApiUrls.getRequestUrl;
        g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url,
                new g.a.b.p.b() {
                    @Override
                    public void a(Object response) {
                        String json = (String) response;
                        hideLoading();
                        // Stops the refresh spinner on every response, whatever its content.
                        swipeRefresh.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Both a false status and any exception while parsing, such as a data
                            // field that is not a JSON array string, lead to the cache.
                            if (jsonObject.getBoolean("status")) {
                                JSONArray dataArray;
                                dataArray = new JSONArray(jsonObject.getString("data"));
                                questions = new ArrayList<>();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject categories = dataArray.getJSONObject(i);
                                    question = new SummaryRecord();
                                    question.label = categories.getString("Content");
                                    question.value = categories.getString("Date");
                                    question.unit = categories.getString("ID");
                                    questions.add(question);
                                }
                                // The table is emptied once "data" is read whole, so a bad data
                                // field leaves the cache fallback the stored questions.
                                clearQuestionsStatement = "DELETE FROM question ;";
                                openDatabase();
                                database.execSQL(clearQuestionsStatement);
                                // Shown before the save thread starts, so the screen does not wait
                                // for the inserts.
                                showQuestions(questions);
                                try {
                                    // The raw array is saved rather than the parsed list. The
                                    // thread uses its own handle, so closing the fragment's handle
                                    // below does not stop it. A failure to start it is swallowed.
                                    new Thread(new QuestionSaver(VotingFragment.this, dataArray)).start();
                                } catch (Exception e) {
                                }
                            } else {
                                loadQuestionsFromCache();
                            }
                        } catch (Exception e) {
                            loadQuestionsFromCache();
                        }
                        // Closes the fragment's handle on every path that returns normally,
                        // including after a cache fallback.
                        closeDatabase(VotingFragment.this);
                    }

                }

                , new g.a.b.p.a() {

            @Override
            public void a(g.a.b.t error) {
                // Unlike the answers error handler, this one shows cached questions before the
                // snackbar.
                loadQuestionsFromCache();
                hideLoading();
                // These three error types get the no-network text; every other error gets the
                // generic error text, since the three later branches do the same thing.
                if (error instanceof g.a.b.s || error instanceof g.a.b.m_2 || error instanceof g.a.b.k_2) {
                    Snackbar.make(snackbarAnchor, R.string.no_net, Snackbar.LENGTH_SHORT).show();
                } else if (error instanceof g.a.b.r) {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                } else if (error instanceof g.a.b.a) {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("GUID", userPrefs.getGuid());
                params.put("Req_ID", "9");
                return params;
            }
        };
        // Queued under the tag "vote"; fetchAnswers uses "answers".
        AppController.getInstance().addToRequestQueue(request, "vote");
    }

    /**
     * Works like fetchQuestions but with Req_ID 10. On a true status it rebuilds answers from
     * Content and ID, empties the _answer table and stores the raw array through AnswerSaveTask on
     * a new thread. A false status or an exception only closes the database; nothing is read from
     * the cache or shown.
     */
    public final void fetchAnswers() {
        if (swipeRefresh.isRefreshing())
            hideLoading();
        else if (!loadingDialog.isShowing())
            loadingDialog.show();
        String url = "" + ApiUrls.getRequestUrl;
        g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url,
                new g.a.b.p.b() {
                    @Override
                    public void a(Object response) {
                        String json = (String) response;
                        hideLoading();
                        swipeRefresh.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("status")) {
                                JSONArray dataArray;
                                dataArray = new JSONArray(jsonObject.getString("data"));
                                answers = new ArrayList<>();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject categories = dataArray.getJSONObject(i);
                                    answer = new FlagRecord();
                                    answer.code = categories.getString("Content");
                                    // the question id is read but not kept
                                    categories.getString("Questions_ID");
                                    answer.name = categories.getString("ID");
                                    // Every answer starts with enabled set to FALSE.
                                    answer.enabled = Boolean.FALSE;
                                    answers.add(answer);
                                }
                                // Unlike questions, the list is not shown, and a failure to start
                                // the save thread goes to the outer handler.
                                clearAnswersStatement = "DELETE FROM _answer ;";
                                openDatabase();
                                database.execSQL(clearAnswersStatement);
                                new Thread(new AnswerSaveTask(VotingFragment.this, dataArray)).start();

                            }
                        } catch (Exception e) {

                        }
                        // Runs after both success and a swallowed exception.
                        closeDatabase(VotingFragment.this);
                    }

                }

                , new g.a.b.p.a() {

            @Override
            public void a(g.a.b.t error) {
                // No cache fallback here: the handler only dismisses the dialog and shows a
                // snackbar.
                hideLoading();
                if (error instanceof g.a.b.s || error instanceof g.a.b.m_2 || error instanceof g.a.b.k_2) {
                    Snackbar.make(snackbarAnchor, R.string.no_net, Snackbar.LENGTH_SHORT).show();
                } else if (error instanceof g.a.b.r) {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                } else if (error instanceof g.a.b.a) {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("GUID", userPrefs.getGuid());
                // 10 selects answers; fetchQuestions sends 9 to the same URL.
                params.put("Req_ID", "10");
                return params;
            }
        };
        // Tag "answers", next to "vote" for questions.
        AppController.getInstance().addToRequestQueue(request, "answers");
    }

    /**
     * Reads column 1 as the id, 2 as the text and 3 as the date. These match QID, Title and Date
     * in QuestionSaver's insert; column 0 is not read. Any exception leaves the list as it was
     * and stops the refresh indicator.
     */
    public final void loadQuestionsFromCache() {
        try {
            // SELECT * depends on the table's column order, so any change to that order moves the
            // indexes read below.
            selectQuery = "SELECT * FROM question ;";
            openDatabase();
            cursor = database.rawQuery(selectQuery, null);
            questions = new ArrayList<>();

            // An empty table gives an empty list, which is still shown; the background image keeps
            // its current visibility.
            if (cursor.moveToFirst()) {
                do {
                    question = new SummaryRecord();
                    question.label = cursor.getString(2);
                    question.value = cursor.getString(3);
                    question.unit = cursor.getString(1);
                    questions.add(question);

                } while (cursor.moveToNext());
            }
            cursor.close();
            swipeRefresh.setRefreshing(false);
            // Closed before showQuestions, which does not use the database.
            closeDatabase(this);
            showQuestions(questions);
        } catch (Exception e) {
            swipeRefresh.setRefreshing(false);
            closeDatabase(this);
        }

    }

    /**
     * Dismisses only when the dialog is showing, so every response and error path can call it.
     */
    public final void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();

    }

    /**
     * Reopens only when the handle is closed and replaces the field. It needs the database set in
     * M, since a null field would throw here.
     */
    public final void openDatabase() {
        if (!database.isOpen())
            database = f().openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
    }

    /**
     * Static, with the fragment passed in; callers pass this or VotingFragment.this. A handle that
     * is already closed is left alone.
     */
    public static void closeDatabase(VotingFragment fragment) {
        if (fragment.database.isOpen())
            fragment.database.close();
    }
}
