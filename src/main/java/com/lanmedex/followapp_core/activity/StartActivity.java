package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fcm.ServiceFirebaseMessaging;
import com.lanmedex.followapp_core.fragment.ChatFragment;
import com.lanmedex.followapp_core.fragment.bottomFragment.LanguageFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.callbacks.AppUpdateListener;
import app.callbacks.DrawerToggleListener;
import app.callbacks.FirebaseTokenListener;
import app.callbacks.InstallStateListener;
import app.callbacks.LocalizedActivity;
import app.callbacks.LogoutResponseHandler;
import app.callbacks.NetworkErrorHandler;
import app.ui.image.dialog.LoadingDialog;
import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.lang.NotificationDaoImpl;
import app.lang.UserDao;
import app.lang.UserDaoImpl;
import app.prefs.UserPrefs;
import app.model.MemberInfo;
import app.ui.AccountFragment;
import app.ui.AttendeeFragment;
import app.ui.AdviceFragment;
import app.ui.MessageFragment;
import app.ui.NewsFragment;
import app.ui.NoteFragment;
import app.ui.TestTabsFragment;
import app.ui.VotingFragment;

import e.m.b.l_2;
import e.m.b.m_2;

import g.e.a.d.a.a.d_2;
import g.e.a.d.a.a.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StartActivity extends LocalizedActivity {

    public Toolbar toolbar;
    public FrameLayout containerBody;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public UserPrefs session;
    public TextView usernameNav;
    //to connect to internet
    public NetworkHelper connectivity;
    public LoadingDialog loadingDialog;
    public Context appContext;
    public Snackbar snackbar;
    public SQLiteDatabase database;
    public AppUpdateManager updateManager;
    public int selectedIndex;
    public String stateKey = "";
    public String clearChatSql;
    /**
     * Static and shared by every instance. -1 means there is no notification target. It is set
     * from the launch extras in onCreate and reset to -1 once used.
     */
    public static int tokenNum = -1;
    /**
     * GUID of the account a notification belongs to. It is "" after use and can be null when the
     * plain extras carry no ACCOUNT_ID, because getStringExtra returns null for a missing key.
     */
    public static String accountId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();

        AppDatabase appDB = AppDatabase.Companion.getDatabase(this);
        // This only starts SignInActivity. The activity is not finished and onCreate continues, so
        // the no-user branch below still puts AccountFragment in place behind it.
        if (appDB.userDao().getSignedInCount() == 0) {
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
        }

        if (getIntent().getExtras() != null) {

            try {
                Bundle bundle = getIntent().getExtras();

                // Two launch formats are accepted. One is an "m" extra holding JSON with an
                // "Intent" number and an optional "Account". The other is plain TOKEN_NUM /
                // ACCOUNT_ID extras. Without "Account", the current signed-in user's guid is used,
                // so the re-sign-in below keeps the same account.
                if (bundle.get("m") != null) {
                    JSONObject data = new JSONObject(bundle.getString("m"));
                    tokenNum = data.getInt("Intent");
                    if (data.has("Account")) {
                        accountId = data.getString("Account");
                    } else {
                        AppDatabase userDB = AppDatabase.Companion.getDatabase(getApplicationContext());

                        UserDao userDao = userDB.userDao();

                        accountId = userDao.getSignedInUser().guid;
                    }
                } else {
                    tokenNum = getIntent().getIntExtra("TOKEN_NUM", -1);
                    accountId = getIntent().getStringExtra("ACCOUNT_ID");
                }
            } catch (Exception e) {
                // extras are optional, the defaults stay
            }

        }

        setContentView(R.layout.activity_start);

        // in-app update manager
        d_2 updateComponent;
        // The class lock ensures the shared update component is built once, even across threads.
        // Later activities reuse the cached instance.
        synchronized (g.e.a.c.a.class) {
            if (g.e.a.c.a.a_4 == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the cached component does not hold this
                // activity. The activity is used only if that context is null.
                i_2 updateModule = new i_2(applicationContext == null ? this : applicationContext);
                g.e.a.c.a.U(updateModule, i_2.class);
                g.e.a.c.a.a_4 = new d_2(updateModule);
            }
            updateComponent = g.e.a.c.a.a_4;
        }
        updateManager = updateComponent.f.a();
        Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateListener(StartActivity.this));
        updateManager.registerListener(new InstallStateListener(StartActivity.this));

        session = UserPrefs.getInstance(appContext);

        connectivity = NetworkHelper.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            getDelegate().setSupportActionBar(toolbar);
            // Bar colours need API 21. Older devices keep the theme's colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
                getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            }
            t().setElevation(8f);
        }

        drawerLayout = findViewById(R.id.nav_drawer);
        if (toolbar != null) {
            t().setDisplayHomeAsUpEnabled(true);
            t().setHomeButtonEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_drawer);
            toolbar.setNavigationOnClickListener(new DrawerToggleListener(StartActivity.this));

        }

        // firebase messaging token
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(g.e.b.g_2.b());
        }
        g.e.b.q.a.a instanceId = messaging.b_3;
        Task<String> tokenTask;
        // Both branches yield one token task, and FirebaseTokenListener is attached to whichever
        // one is used.
        if (instanceId != null) {
            tokenTask = instanceId.b();
        } else {
            TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();
            messaging.h.execute(new g.e.b.u.t(messaging, tokenSource));
            tokenTask = tokenSource.getTask();
        }
        tokenTask.addOnCompleteListener(new FirebaseTokenListener(StartActivity.this));

        // Three possible start screens. With a signed-in user and a notification target, the
        // target opens. With a signed-in user and no target, NewsFragment opens. With no signed-in
        // user, AccountFragment opens.
        if (hasSignedInUser()) {
            if (tokenNum != -1) {
                String token_acc_id = accountId;
                // clearSignIn runs before setSignedIn so at most the notification's account is
                // flagged. If accountId matches no stored user, nobody is flagged, and the count
                // check after the switch handles that case.
                AppDatabase.Companion.getDatabase(StartActivity.this).userDao().clearSignIn();
                AppDatabase.Companion.getDatabase(StartActivity.this).userDao().setSignedIn(token_acc_id);

                // signed in user with the account id of the notification
                UserDaoImpl userDaoImpl = (UserDaoImpl) AppDatabase.Companion.getDatabase(StartActivity.this).userDao();
                // Re-reads the flagged user to refresh the session. If no row matches,
                // signedInUser is null and the session is left as it is.
                e.u.i_2 userQuery = e.u.i_2.G("SELECT * FROM User WHERE isSignIn = 1 AND GUID=?", 1);
                if (token_acc_id == null) {
                    userQuery.P(1);
                } else {
                    userQuery.Q(1, token_acc_id);
                }
                userDaoImpl.database.b();
                Cursor userCursor = e.u.o.b.a(userDaoImpl.database, userQuery, false, null);
                MemberInfo signedInUser;
                try {
                    int idIndex = e.t.a.f(userCursor, "Id");
                    int fullNameIndex = e.t.a.f(userCursor, "FullName");
                    int guidIndex = e.t.a.f(userCursor, "GUID");
                    int genderIndex = e.t.a.f(userCursor, "Gender");
                    int sectionIndex = e.t.a.f(userCursor, "Section");
                    int isSignInIndex = e.t.a.f(userCursor, "isSignIn");
                    if (userCursor.moveToFirst()) {
                        // Id and isSignIn are nullable. A NULL column gives null, not 0 or false.
                        // Any non-zero isSignIn counts as true, e.g. 2 gives true.
                        Integer userId = userCursor.isNull(idIndex) ? null : Integer.valueOf(userCursor.getInt(idIndex));
                        String fullName = userCursor.getString(fullNameIndex);
                        String userGuid = userCursor.getString(guidIndex);
                        String gender = userCursor.getString(genderIndex);
                        String section = userCursor.getString(sectionIndex);
                        Integer isSignInValue;
                        if (userCursor.isNull(isSignInIndex)) {
                            isSignInValue = null;
                        } else {
                            isSignInValue = userCursor.getInt(isSignInIndex);
                        }
                        Boolean isSignIn = isSignInValue == null ? null : Boolean.valueOf(isSignInValue.intValue() != 0);
                        signedInUser = new MemberInfo(userId, fullName, userGuid, gender, section, isSignIn);
                    } else {
                        signedInUser = null;
                    }
                } finally {
                    userCursor.close();
                    userQuery.R();
                }
                if (signedInUser != null) session.saveUser(signedInUser);

                // The unread count is reset to 0 on both signed-in start paths.
                ServiceFirebaseMessaging.unreadCount = 0;

                int tokenNumber = tokenNum;
                // tokenNum and accountId are static, so they outlive this activity. They are
                // cleared here, right after being copied, so that a later onCreate without extras
                // does not see the old values, switch accounts again and reopen the same target.
                tokenNum = -1;
                accountId = "";

                androidx.fragment.app.Fragment selectedFragment;
                String selectedFragmentTitle = getString(R.string.app_name);

                // Maps the notification number to a screen and clears that type's stored
                // notifications, passed as the string "1" to "9". Any other number (0, 10,
                // negative) opens NewsFragment and clears type "0". Types 2 and 3 both open
                // AttendeeFragment, and 4 and 5 both open TestTabsFragment. They differ only in
                // the static selectedTab, which is set before the fragment is shown.
                switch (tokenNumber) {

                    case 1:
                        selectedFragment = new AdviceFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "1");
                        selectedFragmentTitle = getString(R.string.nav_item_family);
                        break;

                    case 2:
                        selectedFragment = new AttendeeFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "2");
                        AttendeeFragment.selectedTab = 2;
                        selectedFragmentTitle = getString(R.string.nav_item_attendee);
                        break;

                    case 3:
                        selectedFragment = new AttendeeFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "3");
                        AttendeeFragment.selectedTab = 3;
                        selectedFragmentTitle = getString(R.string.nav_item_attendee);
                        break;

                    case 4:
                        selectedFragment = new TestTabsFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "4");
                        TestTabsFragment.selectedTab = 4;
                        selectedFragmentTitle = getString(R.string.nav_item_quiz);
                        break;

                    case 5:
                        selectedFragment = new TestTabsFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "5");
                        TestTabsFragment.selectedTab = 5;
                        selectedFragmentTitle = getString(R.string.nav_item_quiz);
                        break;

                    case 6:
                        selectedFragment = new NoteFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "6");
                        selectedFragmentTitle = getString(R.string.nav_item_note);
                        break;

                    case 7:
                        selectedFragment = new MessageFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "7");
                        selectedFragmentTitle = getString(R.string.nav_item_massage);
                        break;

                    case 8:
                        selectedFragment = new VotingFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "8");
                        selectedFragmentTitle = getString(R.string.nav_item_vote);
                        break;

                    case 9:
                        // ChatFragment is reachable only through a notification, since the chat
                        // item is removed from the drawer at the end of onCreate.
                        selectedFragment = new ChatFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "9");
                        selectedFragmentTitle = getString(R.string.nav_item_chat);
                        break;

                    default:
                        selectedFragment = new NewsFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "0");
                        selectedFragmentTitle = getString(R.string.nav_item_home);

                        break;
                }

                // No flagged user remains, e.g. the notification's account is not stored on this
                // device. The chosen target is replaced by AccountFragment and the drawer is
                // closed. selectedFragmentTitle keeps the value set by the switch.
                if (AppDatabase.Companion.getDatabase(StartActivity.this).userDao().
                        getSignedInCount() == 0) {
                    Toast.makeText(appContext, R.string.select_account, Toast.LENGTH_SHORT).show();

                    drawerLayout.closeDrawers();
                    selectedFragment = new AccountFragment();
                }

                e.m.b.c0 fm = o();
                e.m.b.a transaction = new e.m.b.a(fm);
                transaction.g(R.id.container_body, selectedFragment);
                transaction.j();
                t().setTitle(selectedFragmentTitle);
            } else {
                m_2 selectedFragment = new NewsFragment();
                e.m.b.c0 fm = o();
                e.m.b.a transaction = new e.m.b.a(fm);
                transaction.g(R.id.container_body, selectedFragment);
                transaction.j();
                ServiceFirebaseMessaging.unreadCount = 0;
            }
        } else {
            m_2 selectedFragment = new AccountFragment();
            e.m.b.c0 fm = o();
            e.m.b.a transaction = new e.m.b.a(fm);
            transaction.g(R.id.container_body, selectedFragment);
            transaction.j();
        }

        navigationView = findViewById(R.id.nav_view);
        final RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
        View navHeader = LayoutInflater.from(this).inflate(R.layout.drawer_header, null);
        // header goes into the navigation menu presenter
        g.e.a.c.s.h_2 presenter = new g.e.a.c.s.h_2(navigationView);
        presenter.k.addView(navHeader);
        ViewGroup menuView = presenter.j;
        menuView.setPadding(0, 0, 0, menuView.getPaddingBottom());
        usernameNav = navHeader.findViewById(R.id.username_nav);
        TextView schoolName = navHeader.findViewById(R.id.school_name);
        // Gender "1" selects the file_name prefix. Any other stored value, or a missing one
        // (default "0"), selects file_girl.
        if (session.prefs.getString("gender", "0").equals("1")) {
            usernameNav.setText(getString(R.string.file_name) + " " + session.getName());
        } else {
            usernameNav.setText(getString(R.string.file_girl) + " " + session.getName());
        }

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Rebuilt on every slide so that a name or gender saved to the session after onCreate
            // shows as soon as the drawer moves.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (session.prefs.getString("gender", "0").equals("1")) {
                    usernameNav.setText(getString(R.string.file_name) + " " + session.getName());
                } else {
                    usernameNav.setText(getString(R.string.file_girl) + " " + session.getName());
                }

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        // register the drawer listener
        drawerLayout.addDrawerListener(drawerListener);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // title text appearance
        toolbar.setTitleTextAppearance(StartActivity.this, R.style.AppTheme);

        loadingDialog = new LoadingDialog(this, getString(R.string.logging_out));
        // Not cancellable, so the user cannot dismiss it while sign-out is in progress.
        loadingDialog.setCancelable(false);
        x(toolbar);

        // std_mng.db is opened in private mode, separately from AppDatabase.
        database = openOrCreateDatabase("std_mng.db", MODE_PRIVATE, null);

        containerBody = findViewById(R.id.container_body);

        // fragment and title are fields of this listener, so they carry over between clicks. An id
        // matched by no case keeps the previous fragment and title. On the first click such an id
        // leaves fragment null. Attendee and quiz clear no stored notifications here, unlike the
        // notification path.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            public androidx.fragment.app.Fragment fragment = null;
            public String title = getString(R.string.app_name);


            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.nav_item_home:
                        fragment = new NewsFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "0");
                        title = getString(R.string.nav_item_home);
                        break;

                    case R.id.nav_item_family:
                        fragment = new AdviceFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "1");
                        title = getString(R.string.nav_item_family);
                        break;

                    case R.id.nav_item_note:
                        fragment = new NoteFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "6");
                        title = getString(R.string.nav_item_note);
                        break;

                    case R.id.nav_item_attendee:
                        fragment = new AttendeeFragment();
                        title = getString(R.string.nav_item_attendee);
                        break;

                    case R.id.nav_item_quiz:
                        fragment = new TestTabsFragment();
                        title = getString(R.string.nav_item_quiz);
                        break;

                    case R.id.nav_item_vote:
                        fragment = new VotingFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "8");
                        title = getString(R.string.nav_item_vote);
                        break;

                    case R.id.nav_item_complaint:
                        fragment = new MessageFragment();
                        AppDatabase.Companion.getDatabase(getApplicationContext()).userNotificationDao()
                                .removeByTypeAndUser(session.getGuid(), "7");
                        title = getString(R.string.nav_item_massage);
                        break;

                }

                e.m.b.c0 fm = o();
                e.m.b.a transaction = new e.m.b.a(fm);
                transaction.g(R.id.container_body, fragment);
                transaction.j();

                drawerLayout.closeDrawers();

                t().setTitle(title);

                return true;
            }
        });

        if (savedInstanceState != null)
            savedInstanceState.getInt(stateKey, 0);

        //get menu count
        NotificationDaoImpl notificationDao = (NotificationDaoImpl) AppDatabase.Companion.getDatabase(this)
                .userNotificationDao();

        // Badge counts for NotificationType 0 to 9 of the session's user. Every query follows the
        // same pattern, and a result with no row is taken as 0.
        String homeGuid = session.getGuid();
        e.u.i_2 homeQuery = e.u.i_2.G("SELECT COUNT(*) AS NotifyCount FROM UserNotification WHERE UserId=? AND NotificationType=0",
                1);
        if (homeGuid == null) {
            homeQuery.P(1);
        } else {
            homeQuery.Q(1, homeGuid);
        }
        notificationDao.database.b();
        Cursor homeCursor = e.u.o.b.a(notificationDao.database, homeQuery, false, null);
        int homeCount;
        try {
            if (homeCursor.moveToFirst()) {
                homeCount = homeCursor.getInt(0);
            } else {
                homeCount = 0;
            }
        } finally {
            homeCursor.close();
            homeQuery.R();
        }

        String familyGuid = session.getGuid();
        e.u.i_2 familyQuery = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=1", 1);
        if (familyGuid == null) {
            familyQuery.P(1);
        } else {
            familyQuery.Q(1, familyGuid);
        }
        notificationDao.database.b();
        Cursor familyCursor = e.u.o.b.a(notificationDao.database, familyQuery, false, null);
        int familyCount;
        try {
            if (familyCursor.moveToFirst()) {
                familyCount = familyCursor.getInt(0);
            } else {
                familyCount = 0;
            }
        } finally {
            familyCursor.close();
            familyQuery.R();
        }

        String attendee1Guid = session.getGuid();
        e.u.i_2 attendee1Query = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=2", 1);
        if (attendee1Guid == null) {
            attendee1Query.P(1);
        } else {
            attendee1Query.Q(1, attendee1Guid);
        }
        notificationDao.database.b();
        Cursor attendee1Cursor = e.u.o.b.a(notificationDao.database, attendee1Query, false, null);
        int attendee1Count;
        try {
            if (attendee1Cursor.moveToFirst()) {
                attendee1Count = attendee1Cursor.getInt(0);
            } else {
                attendee1Count = 0;
            }
        } finally {
            attendee1Cursor.close();
            attendee1Query.R();
        }

        String attendee2Guid = session.getGuid();
        e.u.i_2 attendee2Query = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=3", 1);
        if (attendee2Guid == null) {
            attendee2Query.P(1);
        } else {
            attendee2Query.Q(1, attendee2Guid);
        }
        notificationDao.database.b();
        Cursor attendee2Cursor = e.u.o.b.a(notificationDao.database, attendee2Query, false, null);
        int attendee2Count;
        try {
            if (attendee2Cursor.moveToFirst()) {
                attendee2Count = attendee2Cursor.getInt(0);
            } else {
                attendee2Count = 0;
            }
        } finally {
            attendee2Cursor.close();
            attendee2Query.R();
        }

        String test1Guid = session.getGuid();
        e.u.i_2 test1Query = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=4", 1);
        if (test1Guid == null) {
            test1Query.P(1);
        } else {
            test1Query.Q(1, test1Guid);
        }
        notificationDao.database.b();
        Cursor test1Cursor = e.u.o.b.a(notificationDao.database, test1Query, false, null);
        int test1Count;
        try {
            if (test1Cursor.moveToFirst()) {
                test1Count = test1Cursor.getInt(0);
            } else {
                test1Count = 0;
            }
        } finally {
            test1Cursor.close();
            test1Query.R();
        }

        String test2Guid = session.getGuid();
        e.u.i_2 test2Query = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=5", 1);
        if (test2Guid == null) {
            test2Query.P(1);
        } else {
            test2Query.Q(1, test2Guid);
        }
        notificationDao.database.b();
        Cursor test2Cursor = e.u.o.b.a(notificationDao.database, test2Query, false, null);
        int test2Count;
        try {
            if (test2Cursor.moveToFirst()) {
                test2Count = test2Cursor.getInt(0);
            } else {
                test2Count = 0;
            }
        } finally {
            test2Cursor.close();
            test2Query.R();
        }

        String noteGuid = session.getGuid();
        e.u.i_2 noteQuery = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=6", 1);
        if (noteGuid == null) {
            noteQuery.P(1);
        } else {
            noteQuery.Q(1, noteGuid);
        }
        notificationDao.database.b();
        Cursor noteCursor = e.u.o.b.a(notificationDao.database, noteQuery, false, null);
        int noteCount;
        try {
            if (noteCursor.moveToFirst()) {
                noteCount = noteCursor.getInt(0);
            } else {
                noteCount = 0;
            }
        } finally {
            noteCursor.close();
            noteQuery.R();
        }

        String massageGuid = session.getGuid();
        e.u.i_2 massageQuery = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=7", 1);
        if (massageGuid == null) {
            massageQuery.P(1);
        } else {
            massageQuery.Q(1, massageGuid);
        }
        notificationDao.database.b();
        Cursor massageCursor = e.u.o.b.a(notificationDao.database, massageQuery, false, null);
        int massageCount;
        try {
            if (massageCursor.moveToFirst()) {
                massageCount = massageCursor.getInt(0);
            } else {
                massageCount = 0;
            }
        } finally {
            massageCursor.close();
            massageQuery.R();
        }

        String voteGuid = session.getGuid();
        e.u.i_2 voteQuery = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=8", 1);
        if (voteGuid == null) {
            voteQuery.P(1);
        } else {
            voteQuery.Q(1, voteGuid);
        }
        notificationDao.database.b();
        Cursor voteCursor = e.u.o.b.a(notificationDao.database, voteQuery, false, null);
        int voteCount;
        try {
            if (voteCursor.moveToFirst()) {
                voteCount = voteCursor.getInt(0);
            } else {
                voteCount = 0;
            }
        } finally {
            voteCursor.close();
            voteQuery.R();
        }

        String chatGuid = session.getGuid();
        e.u.i_2 chatQuery = e.u.i_2.G("SELECT COUNT(*) FROM UserNotification WHERE UserId=? AND NotificationType=9", 1);
        if (chatGuid == null) {
            chatQuery.P(1);
        } else {
            chatQuery.Q(1, chatGuid);
        }
        notificationDao.database.b();
        Cursor chatCursor = e.u.o.b.a(notificationDao.database, chatQuery, false, null);
        int chatCount;
        try {
            if (chatCursor.moveToFirst()) {
                chatCount = chatCursor.getInt(0);
            } else {
                chatCount = 0;
            }
        } finally {
            chatCursor.close();
            chatQuery.R();
        }

        final Menu menu = navigationView.getMenu();
        // Items are matched by exact title. A title that already carries a count suffix no longer
        // matches. Example: a home count of 3 appends " ( 3 )".
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            if (homeCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_home))) {
                    menuItem.setTitle(getString(R.string.nav_item_home) + " ( " + homeCount + " )");
                }
            }

            if (familyCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_family))) {
                    menuItem.setTitle(getString(R.string.nav_item_family) + " ( " + familyCount + " )");
                }
            }

            if (noteCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_note))) {
                    menuItem.setTitle(getString(R.string.nav_item_note) + " ( " + noteCount + " )");
                }
            }

            // Types 2 and 3 share the attendee item, so their counts add up. Counts of 2 and 1
            // show " ( 3 )". Quiz does the same with types 4 and 5.
            if (attendee1Count > 0 || attendee2Count > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_attendee))) {
                    menuItem.setTitle(getString(R.string.nav_item_attendee) + " ( " + (attendee1Count + attendee2Count) + " )");
                }
            }

            if (test1Count > 0 || test2Count > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_quiz))) {
                    menuItem.setTitle(getString(R.string.nav_item_quiz) + " ( " + (test1Count + test2Count) + " )");
                }
            }

            if (massageCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_massage))) {
                    menuItem.setTitle(getString(R.string.nav_item_massage) + " ( " + massageCount + " )");
                }
            }

            if (voteCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_vote))) {
                    menuItem.setTitle(getString(R.string.nav_item_vote) + " ( " + voteCount + " )");
                }
            }

            // The chat badge is computed before the item is removed below, so it is never seen.
            if (chatCount > 0) {
                if (menuItem.getTitle().equals(getString(R.string.nav_item_chat))) {
                    menuItem.setTitle(getString(R.string.nav_item_chat) + " ( " + chatCount + " )");
                }
            }

        }

        // the chat item is hidden from the drawer
        navigationView.getMenu().removeItem(R.id.nav_item_chat);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_developer) {
            Intent intent = new Intent(StartActivity.this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_about) {
            Intent intent = null;
            // The base package links SchoolActivity directly. Any other package looks up
            // <package>.activity.SchoolActivity by name. If that class is absent, the menu item is
            // hidden and nothing is started.
            if (getPackageName().equals("com.lanmedex.followapp")) {
                intent = new Intent(StartActivity.this, SchoolActivity.class);

            } else {
                try {
                    Class<?> schoolActivityClass = Class.forName(getPackageName() + ".activity.SchoolActivity");
                    intent = new Intent(StartActivity.this, schoolActivityClass);
                } catch (ClassNotFoundException e) {
                    item.setVisible(false);
                }

            }

            // start your next activity
            if (intent != null) {
                startActivity(intent);
            }

            return true;
        }
        if (id == R.id.action_settings) {

            final l_2 dialog = new LanguageFragment();
            if (e.m.b.c0.N(Log.VERBOSE)) {
                Log.d("FragmentManager", "Setting style and theme for DialogFragment " + dialog + " to 1, 2131886310");
            }
            // no title style with the bottom sheet theme
            dialog.i0 = 1;
            dialog.j0 = R.style.BottomSheetDialogFragment;
            e.m.b.c0 fm = o();
            e.m.b.a transaction = new e.m.b.a(fm);
            transaction.e(0, dialog, LanguageFragment.class.getSimpleName(), 1);
            // Added to the back stack, with the same back-key behaviour as the account screen.
            transaction.c(null);
            transaction.j();
            return true;
        }
        if (id == R.id.action_account) {
            e.m.b.c0 fm = o();
            e.m.b.a transaction = new e.m.b.a(fm);
            transaction.g(R.id.container_body, new AccountFragment());
            // Added to the back stack. onBackPressed below goes to the home screen and does not
            // call super, so the back key does not pop this entry.
            transaction.c(null);
            transaction.j();
            t().setTitle(R.string.account);
            return true;
        }


        if (id == R.id.action_signup) {
            // Sign-out needs a network. Without one, a snackbar and the Wi-Fi dialog are shown and
            // no request is made.
            if (connectivity.isNetworkConnected()) {

                // Shows the dialog only if it is not already showing, so repeated taps do not
                // stack it. The dialog cannot be cancelled (set in onCreate).
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                String url = "" + ApiUrls.setRegIdUrl;

                reqSignOutUser(url);
            } else {
                snackbar = Snackbar.make(containerBody, R.string.no_net, Snackbar.LENGTH_SHORT);
                snackbar.show();

                // Asked again: another screen may have taken the shared helper since onCreate.
                connectivity = NetworkHelper.getInstance(this);
                connectivity.showWifiDialog();
            }
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void reqSignOutUser(String url) {

        // POST request
        final g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url,
                new LogoutResponseHandler(StartActivity.this),
                new NetworkErrorHandler(this)) {


            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<>();
                // Posts the user's GUID together with RegID "0". LogoutResponseHandler and
                // NetworkErrorHandler receive the outcome.
                params.put("GUID", session.getGuid());
                params.put("RegID", "0");
                return params;
            }


        };
        // The request is queued under the tag "TAG" on the shared AppController queue.
        AppController.getInstance().addToRequestQueue(request, "TAG");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        //to open the home screen

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start, menu);
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(stateKey, selectedIndex);
    }

    /**
     * To check if there is a signed in user
     *
     * @return true if logged in.
     */
    public final boolean hasSignedInUser() {
        // Any exception while opening the database or counting is reported as false, which leads
        // onCreate to show AccountFragment.
        boolean result = false;

        try {
            AppDatabase appDB = AppDatabase.Companion.getDatabase(this);
            UserDao userDao = appDB.userDao();
            try {
                if (userDao.getSignedInCount() > 0) {
                    result = true;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        return result;
    }
}
