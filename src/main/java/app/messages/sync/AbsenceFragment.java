/*
 * Shows the user's absence messages in a pull-to-refresh list, fetching them from the server when
 * a connection exists and otherwise reading the copy kept in the _absence table of std_mng.db. A
 * successful fetch shows the new rows at once, clears the table and hands the same JSON array to
 * AbsenceInsertTask to store in the background, while one AbsenceReceiptThread per row reports
 * that row as seen. A refused, unparsable or failed fetch falls back to showCachedAbsences. All
 * these paths share one database handle; the others close it, so each must call openDatabase
 * before using it.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import app.lang.list.MessageAdapter;
import app.prefs.UserPrefs;
import app.model.UserRecord;
import app.ui.image.animation.TranslateYAdapter;
import app.ui.image.dialog.LoadingDialog;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.snackbar.Snackbar;

import e.m.b.c0;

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

public class AbsenceFragment extends e.m.b.m_2 {
   public NetworkHelper connectionChecker;
   public Cursor cursor;
   public Context appContext;
   public UserPrefs prefs;
   public LoadingDialog loadingDialog;
   public RecyclerView.LayoutManager layoutManager;
   public SwipeRefreshLayout swipeRefresh;
   /**
    * Opened once at creation and closed again after each cache read and each insert task, so any
    * use must go through openDatabase first.
    */
   public SQLiteDatabase database;
   public RecyclerView recyclerView;
   public String sqlQuery;
   public MessageAdapter adapter;
   public ImageView backgroundImage;
   /**
    * Scratch slot reused for every record while a list is built; after a load it holds only the
    * last record added.
    */
   public UserRecord currentRecord;
   /**
    * Replaced by a new list on every fetch or cache read rather than added to across loads.
    */
   public ArrayList<UserRecord> absenceList;
   public String deleteSql;
   public String insertSql;
   public TranslateYAdapter listAdapter;
   public View snackbarAnchor;

   /**
    * Queues the absence request and leaves the result to the two listeners built below; the only
    * work done right away is the loading indicator.
    */
   public final void fetchAbsences() {
      // A swipe already shows its own spinner, so the modal dialog is dismissed instead of stacked
      // on it; a plain call shows the dialog if it is not already up.
      if (this.swipeRefresh.isRefreshing()) {
         if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
         }
      } else if (!this.loadingDialog.isShowing()) {
         this.loadingDialog.show();
      }

      String url = "" + ApiUrls.getRequestUrl;
      g.a.b.p.b responseListener = new g.a.b.p.b() {
         @Override
         public void a(Object response) {
            String body = (String) response;
            AbsenceFragment fragment = AbsenceFragment.this;
            if (fragment.loadingDialog.isShowing()) {
               fragment.loadingDialog.dismiss();
            }

            // Stops the swipe spinner whatever the body turns out to hold.
            fragment.swipeRefresh.setRefreshing(false);

            // Breaking out of this block skips the insert task, so the cache is rewritten only
            // from a response that parsed in full.
            fetched: {
               JSONArray rows;
               try {
                  JSONObject json = new JSONObject(body);
                  // A false status leaves the stored rows untouched and shows them instead.
                  if (!json.getBoolean("status")) {
                     fragment.showCachedAbsences();
                     break fetched;
                  }

                  // The data field carries the array as a JSON string, so it is parsed a second
                  // time.
                  rows = new JSONArray(json.getString("data"));
                  fragment.absenceList = new ArrayList<>();
                  for (int i = 0; i < rows.length(); i++) {
                     JSONObject row = rows.getJSONObject(i);
                     fragment.currentRecord = new UserRecord();
                     // The message text goes into name and the date into email, the same two slots
                     // showCachedAbsences fills from cursor columns 1 and 3.
                     fragment.currentRecord.name = row.getString("MSG");
                     fragment.currentRecord.email = row.getString("Date");
                     String recordId = row.getString("ID");
                     // Each row gets its own receipt thread for its ID; the thread only queues a
                     // request and does not hold up the list.
                     new AbsenceReceiptThread(fragment, recordId).start();
                     fragment.absenceList.add(fragment.currentRecord);
                  }

                  // The delete is reached only after every row parsed, so a JSON error can never
                  // leave the table empty for the fallback; it clears every user's rows, not only
                  // this GUID's.
                  fragment.deleteSql = "DELETE FROM _absence ;";
                  fragment.openDatabase();
                  fragment.database.execSQL(fragment.deleteSql);
                  // The list is shown from memory before the background insert finishes, so the
                  // user never waits on the database.
                  fragment.showList(fragment.absenceList);
               } catch (JSONException e) {
                  fragment.showCachedAbsences();
                  break fetched;
               }

               try {
                  // The rows are written off the main thread; the task reopens and closes the
                  // shared handle itself.
                  new AbsenceInsertTask(fragment, rows).execute(new Void[0]);
               } catch (Exception e) {
               }
            }
         }
      };
      g.a.b.p.a errorListener = new g.a.b.p.a() {
         @Override
         public void a(t error) {
            AbsenceFragment fragment = AbsenceFragment.this;
            // Any failure shows the cached copy first and then a short snackbar.
            fragment.showCachedAbsences();
            if (fragment.loadingDialog.isShowing()) {
               fragment.loadingDialog.dismiss();
            }

            int message;
            // Three error types are reported as no connection; every other type, whichever branch
            // it takes, gets the generic error text.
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
            // Req_ID 1 is what tells this request apart from the exam (2) and marks (11) requests
            // sent to the same getRequestUrl.
            params.put("GUID", AbsenceFragment.this.prefs.getGuid());
            params.put("Req_ID", "1");
            return params;
         }
      };
      AppController.getInstance().addToRequestQueue(request, "absence");
   }

   /**
    * Rebuilds absenceList from the _absence rows stored under the current GUID and shows them.
    * Columns are read by position, so reordering the table's columns changes what appears.
    */
   public final void showCachedAbsences() {
      try {
         String guid = String.valueOf(this.prefs.getGuid());
         this.sqlQuery = "SELECT * FROM _absence WHERE User_ID=?;";
         this.openDatabase();
         this.cursor = this.database.rawQuery(this.sqlQuery, new String[]{guid});
         this.absenceList = new ArrayList<>();
         if (this.cursor.moveToFirst()) {
            do {
               this.currentRecord = new UserRecord();
               this.currentRecord.name = this.cursor.getString(1);
               this.currentRecord.email = this.cursor.getString(3);
               this.absenceList.add(this.currentRecord);
            } while (this.cursor.moveToNext());
         }
         this.cursor.close();

         // The spinner is stopped and the database closed on both the normal and the failing path,
         // but only the normal path replaces the shown list.
         this.swipeRefresh.setRefreshing(false);
         if (this.database.isOpen()) {
            this.database.close();
         }

         this.showList(this.absenceList);
      } catch (Exception e) {
         this.swipeRefresh.setRefreshing(false);
         if (this.database.isOpen()) {
            this.database.close();
         }
      }
   }

   @Override
   public void M(Bundle bundle) {
      super.M(bundle);
      this.K = true;
      c0 manager = this.B;
      if (manager != null) {
         manager.J.b(this);
      } else {
         this.L = true;
      }

      this.f();
      this.appContext = this.f().getApplicationContext();
      this.connectionChecker = NetworkHelper.getInstance(this.f());
      this.prefs = UserPrefs.getInstance(this.appContext);
      (this.loadingDialog = new LoadingDialog(this.f(), this.B(R.string.please_wait))).setCancelable(false);
      // Every later read and write uses this handle or one that openDatabase reopens in its place.
      this.database = this.f().openOrCreateDatabase("std_mng.db", 0, null);
   }

   /**
    * Wraps a new MessageAdapter in a TranslateYAdapter and installs it, replacing the previous
    * adapter instead of updating it.
    */
   public final void showList(List<UserRecord> records) {
      MessageAdapter messageAdapter = this.adapter = new MessageAdapter(this.f(), records);
      TranslateYAdapter animatedAdapter = this.listAdapter = new TranslateYAdapter<>(messageAdapter, this.recyclerView);
      this.recyclerView.setAdapter(animatedAdapter);
      // The background image is only ever hidden here and never shown again, so it stays hidden
      // after a later empty result.
      if (this.adapter.getItemCount() != 0) {
         this.backgroundImage.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Reopens std_mng.db only when the shared handle is closed, so repeated calls keep a single
    * open handle.
    */
   public final void openDatabase() {
      if (!this.database.isOpen()) {
         this.database = this.f().openOrCreateDatabase("std_mng.db", 0, null);
      }
   }

   @Override
   public View P(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_absence, container, false);
      this.backgroundImage = (ImageView) view.findViewById(R.id.imgBG);
      this.snackbarAnchor = view.findViewById(R.id.AbsenceFragment);
      (this.recyclerView = (RecyclerView) view.findViewById(R.id.rv)).setHasFixedSize(true);
      LinearLayoutManager manager = new LinearLayoutManager(this.appContext);
      this.layoutManager = manager;
      this.recyclerView.setLayoutManager(manager);
      // 1 is DividerItemDecoration's vertical orientation, matching the vertical
      // LinearLayoutManager.
      this.recyclerView.addItemDecoration(new DividerItemDecoration(this.appContext, 1));
      (this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout))
            .setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light,
            android.R.color.holo_blue_bright);

      try {
         // The listener repeats the same online or offline choice on every swipe.
         this.swipeRefresh.setOnRefreshListener(new AbsenceRefreshListener(this));
      } catch (Exception e) {
      }

      // The first load starts as soon as the view is built: a fetch when online, otherwise a toast
      // and the cached list.
      if (this.connectionChecker.isNetworkConnected()) {
         this.fetchAbsences();
      } else {
         Toast.makeText(this.f().getApplicationContext(), this.B(R.string.no_net), Toast.LENGTH_SHORT).show();
         this.showCachedAbsences();
      }

      return view;
   }
}
