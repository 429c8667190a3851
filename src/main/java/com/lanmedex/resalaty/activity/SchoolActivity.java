/*
 * Activity that, on creation, shows the activity_school layout after the base class's onCreate
 * runs.
 */
package com.lanmedex.resalaty.activity;

import android.os.Bundle;

import com.lanmedex.a3lamalmajd.R;

import e.b.c.j_2;

public class SchoolActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
    }
}
