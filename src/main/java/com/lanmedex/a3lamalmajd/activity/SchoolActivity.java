/*
 * Displays the activity_school layout when created; the screen has no other setup, state or
 * listeners.
 */
package com.lanmedex.a3lamalmajd.activity;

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
