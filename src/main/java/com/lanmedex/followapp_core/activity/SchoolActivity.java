/*
 * Shows the activity_school layout on a LocalizedActivity base; it adds no toolbar, listeners or
 * state of its own.
 */
package com.lanmedex.followapp_core.activity;

import android.os.Bundle;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.LocalizedActivity;

public class SchoolActivity extends LocalizedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
    }
}
