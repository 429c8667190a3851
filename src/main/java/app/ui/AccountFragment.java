/*
 * Builds the account screen. The override M makes sure the local std_mng.db file exists and
 * fetches the shared UserPrefs. g0 then looks up its views in the view it receives, so that view
 * must come from the fragment_account layout for the ids to resolve. g0 attaches a
 * LoginClickListener to the sign-in button and observes a per-user query, passing each result to
 * an AccountListObserver tied to this fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lang.NetworkHelper;
import app.lang.UserDaoImpl;
import app.lang.UserListCallable;
import app.prefs.UserPrefs;
import app.adapter.AccountAdapter;
import app.ui.image.dialog.LoadingDialog;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppDatabase;

public class AccountFragment extends e.m.b.m_2 {

    public EditText usernameInput;
    public EditText passwordInput;
    public Button signInButton;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public UserPrefs preferences;
    public LoadingDialog progressDialog;
    public NetworkHelper connectivityChecker;
    public AccountAdapter accountAdapter;
    /**
     * Used as the file mode for openOrCreateDatabase; MODE_PRIVATE keeps the database file private
     * to this app.
     */
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // The database is opened and closed at once, so the std_mng.db file exists before later
        // code opens it; no handle is kept.
        f().openOrCreateDatabase("std_mng.db", DEFAULT_MODE, null).close();
        preferences = UserPrefs.getInstance(f());
    }
    /**
    *
    *
    * Manipulate fragment layout
    * */
    @Override
    public void g0(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        f();
        // Vertical and not reversed, so the first item sits at the top of the list.
        layoutManager = new LinearLayoutManager(f(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        signInButton = (Button) view.findViewById(R.id.sign_in_button);
        passwordInput = (EditText) view.findViewById(R.id.password);
        usernameInput = (EditText) view.findViewById(R.id.username);
        FrameLayout framelayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        connectivityChecker = NetworkHelper.getInstance(f());
        //Add Progress Dialog
        progressDialog = new LoadingDialog(f(), B(R.string.please_wait));
        // The loading dialog cannot be dismissed by the user.
        progressDialog.setCancelable(false);
//TODO:Refactor the method
        signInButton.setOnClickListener(new LoginClickListener(this));
//TODO:Extract the Query
        final String getUserSql = "SELECT u.Id, u.GUID,u.isSignIn,u.FullName,u.Gender,u.Section,COUNT(un.NotificationType) AS NotifyCount " +
                "FROM User u LEFT JOIN UserNotification un ON u.GUID = un.UserId " +
                "GROUP BY u.Id, u.GUID,u.isSignIn,u.FullName,u.Gender,u.Section";

        // If getting the DAO or starting the observation throws, the exception is ignored and no
        // observer is registered.
        try {
            // The cast to UserDaoImpl is needed because the observation below reads that class's
            // database field directly.
            UserDaoImpl userDao = (UserDaoImpl) AppDatabase.factory.getDatabase(j()).userDao();
            // The LEFT JOIN keeps users with no UserNotification rows, and they come back with
            // NotifyCount 0. GROUP BY folds the joined rows into one row per user. The SQL
            // contains no ? placeholders.
            e.u.i_2 query = e.u.i_2.G(getUserSql, 0);
//TODO:Haddle result empty
            // Observe the user list, refreshed whenever User or UserNotification change
            userDao.database.e_3.b(new String[]{"User", "UserNotification"}, false, new UserListCallable(userDao, query))
                    .d(this, new AccountListObserver(this));

        }
        catch (Exception ignored){

        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }
}
