/*
 * Handles signing in. When the user DAO reports at least one signed-in user, it goes straight to
 * StartActivity and finishes without inflating a layout. Otherwise it shows the sign-in form,
 * binds the username and password fields, makes sure std_mng.db exists and has DatabaseHelper
 * create its tables. Back presses send the whole task to the background instead of closing this
 * screen.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.LocalizedActivity;
import app.callbacks.SignInWebsiteListener;
import app.lang.DatabaseHelper;
import app.lang.UserDaoImpl;
import app.prefs.UserPrefs;
import app.ui.image.dialog.LoadingDialog;

public class SignInActivity extends LocalizedActivity {

    @BindView(R.id.password)
    public TextInputEditText password;

    @BindView(R.id.username)
    public TextInputEditText username;

    public Snackbar snackbar;

    public View mainLayout;

    public LoadingDialog progressDialog;

    public DatabaseHelper databaseHelper;

    public Context appContext;

    public UserPrefs userSession;

    public ImageView logo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = this.getApplicationContext();

        userSession = UserPrefs.getInstance(appContext);

        // The DAO is cast to UserDaoImpl, so userDao must return that implementation or this line
        // throws.
        UserDaoImpl dao=(UserDaoImpl) AppDatabase.factory.getDatabase(this).userDao();

        // Skip the sign-in screen when a user is already stored
        if (dao.getSignedInCount()>0) {



            Intent intent = new Intent(this, StartActivity.class);

            startActivity(intent);

            // On this path the bound fields, logo, progressDialog and databaseHelper are never set
            // and stay null.
            this.finish();
        } else {

            setContentView(R.layout.activity_main);
            ButterKnife.bind(this, getWindow().getDecorView());
            mainLayout = findViewById(R.id.MainActivity);


            logo = (ImageView) findViewById(R.id.logo);
            logo.setOnClickListener(new SignInWebsiteListener(SignInActivity.this));

            // Opening std_mng.db and closing it at once creates the file if it is missing.
            openOrCreateDatabase("std_mng.db", 0, null).close();

            progressDialog = new LoadingDialog(SignInActivity.this, getString(R.string.please_wait));
            progressDialog.setCancelable(false);

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            databaseHelper = new DatabaseHelper(appContext);
            databaseHelper.createTables();

        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) hides the task whatever this activity's place in it, so the
        // activity is kept rather than finished.
        this.moveTaskToBack(true);
    }
}
