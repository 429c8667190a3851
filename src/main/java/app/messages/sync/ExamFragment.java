/*
 * Shows the user's exams in a pull-to-refresh list and opens ExamActivity for a tapped exam,
 * passing its name and ID. Online, each load sends two requests to the same endpoint: Req_ID 2 for
 * exams, handled by ExamResponseListener, and Req_ID 11 for marks, handled by
 * MarksResponseListener, which only refreshes the ___mark table. Exams are kept in _test and read
 * back by loadExamsFromCache when offline or when the exam fetch fails; marks have no such
 * fallback. One database handle is shared, reopened through openDatabase and closed after each
 * cache read.
 */
package app.messages.sync;

import android.app.Activity;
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

import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.adapter.ItemClickListener;
import app.lang.list.MessageAdapter;
import app.adapter.RecyclerItemClickListener;
import app.prefs.UserPrefs;
import app.model.UserRecord;
import app.ui.image.animation.TranslateYAdapter;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.ExamActivity;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.snackbar.Snackbar;

import g.a.b.r;
import g.a.b.s;
import g.a.b.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamFragment extends e.m.b.m_2 {
   public Context appContext;
   public RecyclerView recyclerView;
   /**
    * Scratch slot reused for each exam while examList is built.
    */
   public UserRecord currentExam;
   public NetworkHelper connectionChecker;
   public SQLiteDatabase database;
   public Cursor cursor;
   public MessageAdapter adapter;
   public String sqlQuery;
   public RecyclerView.LayoutManager layoutManager;
   public Activity activity;
   public ImageView backgroundImage;
   /**
    * The SQL strings are stored here by the listeners just before they run them.
    */
   public String markDeleteSql;
   public String markInsertSql;
   public String insertSql;
   public String examDeleteSql;
   public SwipeRefreshLayout swipeRefresh;
   /**
    * Taps look up their position in this list, so it has to be the list the adapter is showing.
    */
   public ArrayList<UserRecord> examList;
   public TranslateYAdapter listAdapter;
   public UserPrefs prefs;
   public View snackbarAnchor;

   /**
    * Installs the adapters for a new list and registers a tap handler that opens the chosen exam.
    */
   public final void showExams(List<UserRecord> exams) {
      MessageAdapter messageAdapter = this.adapter = new MessageAdapter(this.f(), exams);
      TranslateYAdapter animatedAdapter = this.listAdapter = new TranslateYAdapter<>(messageAdapter, this.recyclerView);
      this.recyclerView.setAdapter(animatedAdapter);
      RecyclerView recyclerView = this.recyclerView;
      RecyclerItemClickListener clickListener = new RecyclerItemClickListener(this.appContext, recyclerView, new ItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Every caller passes examList itself as exams, so the tapped position lines up with
            // the row shown.
            UserRecord exam = ExamFragment.this.examList.get(position);
            Intent intent = new Intent(ExamFragment.this.j(), ExamActivity.class);
            // The exam's name goes out as the title extra, and its token, which holds the server
            // ID, as the ID extra.
            intent.putExtra("title", exam.name);
            intent.putExtra("ID", exam.token);
            ExamFragment.this.z0(intent);
            // Replaces the default screen transition with the pull_in_right and push_out_left
            // animations.
            ExamFragment.this.f()
                  .overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
         }

         @Override
         public void onItemLongClick(View view, int position) {
         }
      });
      recyclerView.addOnItemTouchListener(clickListener);
      this.recyclerView.setAdapter(this.adapter);
      // As in the absence list, the background image is hidden once there are items and is never
      // shown again.
      if (this.adapter.getItemCount() != 0) {
         this.backgroundImage.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Reads every row of _test, with no filter by GUID, taking column 1 into token (the value later
    * sent as the ID extra) and column 2 into name, then shows them.
    */
   public final void loadExamsFromCache() {
      try {
         this.sqlQuery = "SELECT * FROM _test ;";
         this.openDatabase();
         this.cursor = this.database.rawQuery(this.sqlQuery, null);
         this.examList = new ArrayList<>();
         if (this.cursor.moveToFirst()) {
            do {
               this.currentExam = new UserRecord();
               this.currentExam.token = this.cursor.getString(1);
               this.currentExam.name = this.cursor.getString(2);
               this.examList.add(this.currentExam);
            } while (this.cursor.moveToNext());
         }
         this.cursor.close();

         // The spinner is stopped and the database closed on both paths, but only success replaces
         // the shown list.
         this.swipeRefresh.setRefreshing(false);
         this.closeDatabase();
         this.showExams(this.examList);
      } catch (Exception e) {
         this.swipeRefresh.setRefreshing(false);
         this.closeDatabase();
      }
   }

   /**
    * Checks isOpen first, so it can be called after another path has already closed the handle.
    */
   public final void closeDatabase() {
      if (this.database.isOpen()) {
         this.database.close();
      }
   }

   /**
    * Unlike fetchAbsences, no loading dialog is shown; only a swipe's spinner shows progress, and
    * the response listener stops it.
    */
   public final void fetchExams() {
      String url = "" + ApiUrls.getRequestUrl;
      ExamResponseListener responseListener = new ExamResponseListener(this);
      g.a.b.p.a errorListener = new g.a.b.p.a() {
         @Override
         public void a(t error) {
            ExamFragment fragment = ExamFragment.this;
            // A failure shows the cached exams before the snackbar.
            fragment.loadExamsFromCache();

            int message;
            // Same mapping as the absence list: three error types mean no connection, and all
            // others get the generic text.
            if (error instanceof s || error instanceof g.a.b.m_2 || error instanceof g.a.b.k_2) {
               message = R.string.no_net;
            } else if (error instanceof r || error instanceof g.a.b.a) {
               message = R.string.error;
            } else {
               message = R.string.error;
            }

            Snackbar.make(fragment.snackbarAnchor, message, Snackbar.LENGTH_SHORT).show();
         }
      };
      g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url, responseListener, errorListener) {
         @Override
         public Map<String, String> k() {
            HashMap<String, String> params = new HashMap<>();
            params.put("GUID", ExamFragment.this.prefs.getGuid());
            // Req_ID 2 tells the exam request apart from the absence (1) and marks (11) requests
            // on the same URL.
            params.put("Req_ID", "2");
            return params;
         }
      };
      AppController.getInstance().addToRequestQueue(request, "exam");
   }

   /**
    * Fetches marks only to refresh the stored table; failures go to the shared NoopErrorListener,
    * so an error leaves the stored marks untouched and shows nothing.
    */
   public final void fetchMarks() {
      String url = "" + ApiUrls.getRequestUrl;
      MarksResponseListener responseListener = new MarksResponseListener(this);
      NoopErrorListener errorListener = NoopErrorListener.INSTANCE;
      g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url, responseListener, errorListener) {
         @Override
         public Map<String, String> k() {
            HashMap<String, String> params = new HashMap<>();
            params.put("GUID", ExamFragment.this.prefs.getGuid());
            params.put("Req_ID", "11");
            return params;
         }
      };
      AppController.getInstance().addToRequestQueue(request, "marks");
   }

   public final void openDatabase() {
      if (!this.database.isOpen()) {
         this.database = this.f().openOrCreateDatabase("std_mng.db", 0, null);
      }
   }

   @Override
   public void M(Bundle bundle) {
      super.M(bundle);
      // Keeps the activity itself as well as its application context.
      this.appContext = (this.activity = this.f()).getApplicationContext();
      this.connectionChecker = NetworkHelper.getInstance(this.f());
      this.prefs = UserPrefs.getInstance(this.appContext);
      this.database = this.f().openOrCreateDatabase("std_mng.db", 0, null);
   }

   @Override
   public View P(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_exam, container, false);
      this.activity = this.f();
      this.backgroundImage = (ImageView) view.findViewById(R.id.imgBG);
      this.snackbarAnchor = view.findViewById(R.id.ExamFragment);
      (this.recyclerView = (RecyclerView) view.findViewById(R.id.rv)).setHasFixedSize(true);
      LinearLayoutManager manager = new LinearLayoutManager(this.appContext);
      this.layoutManager = manager;
      this.recyclerView.setLayoutManager(manager);
      // Standard item animations are used here instead of the divider lines of the absence list.
      this.recyclerView.setItemAnimator(new DefaultItemAnimator());
      (this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout))
            .setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light,
            android.R.color.holo_blue_bright);

      try {
         // Each swipe repeats the first load: both fetches when online, otherwise the cache and a
         // toast.
         this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               if (ExamFragment.this.connectionChecker.isNetworkConnected()) {
                  ExamFragment.this.fetchExams();
                  ExamFragment.this.fetchMarks();
               } else {
                  ExamFragment.this.loadExamsFromCache();
                  Toast.makeText(ExamFragment.this.f().getApplicationContext(),
                        ExamFragment.this.B(R.string.no_net), Toast.LENGTH_SHORT).show();
               }
            }
         });
      } catch (Exception e) {
      }

      // Exams and marks are separate requests and may finish in either order; neither waits for
      // the other.
      if (this.connectionChecker.isNetworkConnected()) {
         this.fetchExams();
         this.fetchMarks();
      } else {
         Toast.makeText(this.f().getApplicationContext(), this.B(R.string.no_net), Toast.LENGTH_SHORT).show();
         this.loadExamsFromCache();
      }

      return view;
   }
}
