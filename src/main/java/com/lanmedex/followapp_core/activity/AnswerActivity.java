/*
 * Shows one question with its answer options and lets the user vote. onCreate reads the question
 * text and id from the intent, then sets up the toolbar, progress dialog and answer list. What
 * follows depends on connectivity. Online, it queues an AnswerPostRequest whose listeners are
 * given this activity. Offline, it shows a toast, fills the list from the local _answer table
 * through loadAnswers(false) and disables voting. The vote button queues two requests on the
 * shared AppController queue under the tags question and answer.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.callbacks.AnswerErrorListener;
import app.callbacks.AnswerFailureHandler;
import app.callbacks.AnswerFailureListener;
import app.callbacks.AnswerFetchRequest;
import app.callbacks.AnswerJsonListener;
import app.callbacks.AnswerListRequest;
import app.callbacks.AnswerPostRequest;
import app.callbacks.AnswerSuccessListener;
import app.callbacks.AnswerUpdateSuccessListener;
import app.callbacks.LocalizedActivity;
import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.lang.adapter.AnswerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.model.FlagRecord;
import app.prefs.UserPrefs;
import app.ui.image.animation.TranslateYAdapter;
import app.ui.image.dialog.LoadingDialog;

import java.util.ArrayList;

public class AnswerActivity extends LocalizedActivity {

    /**
     * Static, so the values are shared: onCreate sets them from the quesID extra and the stored
     * guid, loadAnswers reads questionId, and a later AnswerActivity overwrites both.
     */
    public static String questionId, userId;

    public String markAnsweredSql;

    public static UserPrefs userSession;

    public NetworkHelper connectivity;

    public Toolbar toolbar;

    public RecyclerView answersList;

    public RecyclerView.LayoutManager layoutManager;

    public Cursor cursor;

    /**
     * Opened in onCreate and closed by loadAnswers after each read, which is why openDatabase
     * reopens it on demand.
     */
    public SQLiteDatabase database;

    public TextView questionView;

    public ArrayList<FlagRecord> answers;

    public FlagRecord answer;

    public Button voteButton;

    public String query;

    public Context appContext;

    public LoadingDialog progressDialog;

    public AnswerAdapter answersAdapter;

    /**
     * Wraps answersAdapter together with the list; this wrapper, not answersAdapter, is what the
     * RecyclerView holds.
     */
    public TranslateYAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        x(toolbar);

        t().setDisplayHomeAsUpEnabled(true);

        t().setHomeButtonEnabled(true);

        t().setDisplayShowHomeEnabled(true);

        x(toolbar);

        t().setElevation(10);

        // The toolbar view's own elevation is set only from Lollipop on, where View.setElevation
        // exists; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            toolbar.setElevation(10);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        appContext = this.getApplicationContext();

        connectivity = NetworkHelper.getInstance(this);

        userSession = UserPrefs.getInstance(appContext);
        userId = userSession.getGuid();

        // The same question extra titles the toolbar and fills the question view; getStringExtra
        // gives null when the extra is absent.
        toolbar.setTitle(getIntent().getStringExtra("question"));
        questionView = (TextView) findViewById(R.id.textViewQuestion);
        questionView.setText(getIntent().getStringExtra("question"));

        questionId = getIntent().getStringExtra("quesID");
        // An answer picked on an earlier question is not this question's vote.
        app.lang.state.AnswerState.answerId = null;

        database = openOrCreateDatabase("std_mng.db", 0, null);
        voteButton = (Button) findViewById(R.id.btn_vote);
        voteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked at click time, so a button tapped while offline still
                // falls back to the toast.
                if (connectivity.isNetworkConnected()) {
                    // Requests the results first, then submits the vote
                    AnswerActivity activity = AnswerActivity.this;
                    String qID = questionId;
                    activity.showProgress();
                    String url = "" + ApiUrls.votingUrl;
                    AnswerSuccessListener resultListener = new AnswerSuccessListener(activity);
                    AnswerFailureListener resultFailListener = new AnswerFailureListener(activity);
                    AnswerListRequest resultRequest = new AnswerListRequest(activity, 1, url, resultListener, resultFailListener, qID);
                    AppController.getInstance().addToRequestQueue(resultRequest, "question");

                    AnswerActivity voteActivity = AnswerActivity.this;
                    // showProgress runs twice in a row here; its isShowing check keeps the second
                    // call from showing the dialog again.
                    voteActivity.showProgress();
                    String voteUrl = "" + ApiUrls.votingUrl;
                    AnswerUpdateSuccessListener voteListener = new AnswerUpdateSuccessListener(voteActivity);
                    AnswerErrorListener voteFailListener = new AnswerErrorListener(voteActivity);
                    AnswerFetchRequest voteRequest = new AnswerFetchRequest(voteActivity, 1, voteUrl, voteListener, voteFailListener);
                    AppController.getInstance().addToRequestQueue(voteRequest, "answer");
                }else {
                    Toast.makeText(AnswerActivity.this,(R.string.no_net),Toast.LENGTH_SHORT).show();
                }
            }
        });

        progressDialog = new LoadingDialog(this, getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        answersList = (RecyclerView) findViewById(R.id.rvAns);
        answersList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        answersList.setLayoutManager(layoutManager);
        answersList.setItemAnimator(new DefaultItemAnimator());
        answersList.addItemDecoration(new DividerItemDecoration(appContext, 1));

        if (connectivity.isNetworkConnected()) {

            String qID = questionId;

            showProgress();

            String url = "" + ApiUrls.votingUrl;

            AnswerJsonListener jsonListener = new AnswerJsonListener(this);
            AnswerFailureHandler failureHandler = new AnswerFailureHandler(this);

            AnswerPostRequest stringRequest = new AnswerPostRequest(this, 1, url, jsonListener, failureHandler, qID);

            AppController.getInstance().addToRequestQueue(stringRequest, "TAG");

        } else {
            Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();

            // Offline, the list comes from the local table with enabled false, and the vote button
            // is disabled so no vote can be sent.
            loadAnswers(false);
            voteButton.setEnabled(false);

        }
    }

    /**
     * loadAnswers closes the database after each read, so every later read goes through this
     * reopen of the same std_mng.db.
     */
    public final void openDatabase() {
        if (!database.isOpen())
            database = openOrCreateDatabase("std_mng.db", 0, null);
    }

    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }


    /**
     * Static and given the activity explicitly; it dismisses only while the dialog is visible, so
     * a second call does nothing.
     */
    public static void dismissProgress(AnswerActivity analyseActivity) {
        if (analyseActivity.progressDialog.isShowing())
            analyseActivity.progressDialog.dismiss();
    }

    /**
     * Reads this user's answers to the current question from _answer and installs a fresh adapter,
     * replacing any list shown before; enabled is passed on to AnswerAdapter unchanged.
     */
    public final void loadAnswers(boolean enabled) {
        try {
            query = "SELECT * FROM _answer WHERE Q_ID = ? AND User_ID = ?;";

            openDatabase();
            // String.valueOf turns a null id or guid into the text "null", which matches no rows,
            // instead of letting rawQuery throw on a null argument.
            cursor = database.rawQuery(query, new String[]{String.valueOf(questionId), String.valueOf(userSession.getGuid())});

            answers = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    answer = new FlagRecord();
                    // Columns are read by position (1 code, 2 name, 5 enabled), so the table's
                    // column order must stay fixed.
                    answer.code = cursor.getString(1);
                    answer.name = cursor.getString(2);
                    cursor.getString(3);
                    // Column 5 must hold exactly "1" for true; "0", "true" or a null column all
                    // give false.
                    answer.enabled = "1".equals(cursor.getString(5));
                    answers.add(answer);
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (database.isOpen()) {
                database.close();
            }

            answersAdapter = new AnswerAdapter(appContext, answers, enabled);
            adapter = new TranslateYAdapter<>(answersAdapter, answersList);
            answersList.setAdapter(adapter);

        } catch (Exception e) {
        }
    }
}
