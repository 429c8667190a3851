/*
 * Shows one text news item: the date, title and news extras fill three text views, and the title
 * also heads the screen. The toolbar's navigation tap calls the overridden onBackPressed, so both
 * it and the back key end by starting StartActivity.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.LocalizedActivity;
import app.lang.NetworkHelper;
import app.prefs.UserPrefs;

public class ContentTextActivity extends LocalizedActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public TextView contentView;
    public TextView dateView;
    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_text);

        appContext = this.getApplicationContext();

        UserPrefs.getInstance(appContext);

        NetworkHelper.getInstance(this);

        dateView = (TextView) findViewById(R.id.textViewDate);
        // Each getExtras() call needs extras on the intent; without them this first read throws.
        dateView.setText(getIntent().getExtras().getString("date"));
        titleView = (TextView) findViewById(R.id.textViewFeed);
        titleView.setText(getIntent().getExtras().getString("title"));
        contentView = (TextView) findViewById(R.id.textViewContent);
        contentView.setText(getIntent().getExtras().getString("news"));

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

        x(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sets the pull_in_right and push_out_left animations for the pending transition into this
        // screen.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

    }

    @Override
    public void onBackPressed() {
        // After the call on o, StartActivity starts with SINGLE_TOP, reusing an instance already
        // at the top of the task instead of creating another.
        o.onBackPressed();
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
