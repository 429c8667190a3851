/*
 * Lists the marks of one exam for the signed-in user. onCreate takes the title and exam id from
 * the intent extras and opens the local std_mng.db. It reads the matching ___mark rows into
 * TextRecord objects and shows them through an ExamAdapter wrapped in a TranslateYAdapter. The
 * database is closed on both the success path and the error path, and after an error the list has
 * no adapter.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.ExamBackListener;
import app.callbacks.LocalizedActivity;
import app.lang.NetworkHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.lang.adapter.ExamAdapter;
import app.model.TextRecord;
import app.prefs.UserPrefs;
import app.ui.image.animation.TranslateYAdapter;

import java.util.ArrayList;

public class ExamActivity extends LocalizedActivity {

    public String query;
    public UserPrefs userSession;
    public Context appContext;
    public SQLiteDatabase database;
    public RecyclerView examList;
    public RecyclerView.LayoutManager layoutManager;
    public TranslateYAdapter adapter;
    public ExamAdapter examsAdapter;
    public Cursor cursor;
    public ArrayList<TextRecord> exams;
    public TextRecord exam;
    public Toolbar toolbar;
    public TextView titleView;
    public String examId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        x(toolbar);

        t().setDisplayHomeAsUpEnabled(true);

        t().setHomeButtonEnabled(true);

        t().setDisplayShowHomeEnabled(true);

        t().setElevation(10);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            toolbar.setElevation(10);
        }
        setTitle(getIntent().getExtras().getString("title"));
        // The ID extra is bound to the query directly; if it is missing, rawQuery throws on the
        // null argument and the catch below takes over.
        examId = getIntent().getExtras().getString("ID");
        x(toolbar);
        toolbar.setNavigationOnClickListener(new ExamBackListener(this));


        appContext = this.getApplicationContext();


        userSession = UserPrefs.getInstance(appContext);

        NetworkHelper.getInstance(this);


        // Mode 0 keeps the database private to the app; it is closed again at the end of the try
        // or in the catch.
        database = openOrCreateDatabase("std_mng.db", 0, null);

        titleView = (TextView) findViewById(R.id.txtTitle);
        titleView.setText(getIntent().getExtras().getString("title"));

        examList = (RecyclerView) findViewById(R.id.rv);

        examList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(appContext);

        examList.setLayoutManager(layoutManager);

        examList.addItemDecoration(new DividerItemDecoration(appContext, 1));

        try {
            // One exam's marks for this user, with the exam id and the user guid as arguments.
            query = "SELECT * FROM ___mark WHERE RID=? AND User_ID=?";

            if (!database.isOpen())
                database = openOrCreateDatabase("std_mng.db", 0, null);
            cursor = database.rawQuery(query, new String[]{examId, userSession.getGuid()});

            exams = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    exam = new TextRecord();
                    // Columns are read by position (2 title, 3 body, 4 footer), so the ___mark
                    // column order must stay fixed.
                    exam.title = cursor.getString(2);
                    exam.body = cursor.getString(3);
                    exam.footer = cursor.getString(4);
                    exams.add(exam);
                } while (cursor.moveToNext());
            }
            // Closed before the adapter is built; the adapter works only from the exams list.
            cursor.close();

            if (database.isOpen()) {
                database.close();
            }

            examsAdapter = new ExamAdapter(appContext, exams);
            adapter = new TranslateYAdapter<>(examsAdapter, examList);
            examList.setAdapter(adapter);
        } catch (Exception e) {
            // Log.e rejects a null message, so String.valueOf turns a missing one into the text
            // "null".
            Log.e("ig", String.valueOf(e.getMessage()));
            // cursor is still null when the failure came before rawQuery returned, hence the
            // check.
            if (cursor != null) {
                cursor.close();
            }
            if (database.isOpen()) {
                database.close();
            }
        }

    }
}
