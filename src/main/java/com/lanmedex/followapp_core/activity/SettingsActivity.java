/*
 * Shows the settings screen from the activity_language layout. The toolbar is titled with
 * action_settings, and its navigation taps go to a SettingsBackListener that receives this
 * activity.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.LocalizedActivity;
import app.callbacks.SettingsBackListener;
import app.prefs.UserPrefs;

public class SettingsActivity extends LocalizedActivity {

    public Toolbar toolbar;

    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar with id toolbar must exist in activity_language, or the calls on toolbar
        // below throw.
        setContentView(R.layout.activity_language);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        appContext = this.getApplicationContext();

        UserPrefs.getInstance(appContext);

        x(toolbar);

        t().setDisplayHomeAsUpEnabled(true);

        t().setHomeButtonEnabled(true);

        t().setDisplayShowHomeEnabled(true);

        x(toolbar);

        t().setElevation(8);

        toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
        toolbar.setTitle(R.string.action_settings);
    }

}
