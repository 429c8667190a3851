/*
 * Shows the activity_school layout with the layout's toolbar wired in. The toolbar is titled with
 * the school_name string, and a SchoolBackListener handles its navigation taps.
 */
package com.lanmedex.alfarabefollowapp.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.lanmedex.a3lamalmajd.R;

import app.ui.back.SchoolBackListener;

import e.b.c.j_2;

public class SchoolActivity extends j_2 {

    /**
     * Public and null until onCreate finds the toolbar view; it keeps that view reachable after
     * creation.
     */
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        x(toolbar);

        t().setDisplayHomeAsUpEnabled(true);

        t().setHomeButtonEnabled(true);

        t().setDisplayShowHomeEnabled(true);

        t().setElevation(10);

        x(toolbar);

        toolbar.setTitle(R.string.school_name);

        toolbar.setNavigationOnClickListener(new SchoolBackListener(this));
    }
}
