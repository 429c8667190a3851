/*
 * Shows the about screen: a version label, a tappable email address and a map sized to a third of
 * the display height. ButterKnife fills the ver and email fields after the layout is inflated. The
 * map fragment receives this activity through getMapAsync. j places a single marker titled
 * com_name at a fixed location and passes the map a value built from that same location.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import e.m.b.p;

import g.e.a.b.g.h.d_2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutActivity extends p implements g.e.a.b.g.e_2 {

    @BindView(R.id.ver)
    public TextView ver;

    @BindView(R.id.email)
    public TextView email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding looks views up in the inflated layout, so it must follow setContentView; after
        // it, ver and email are non-null.
        ButterKnife.bind(this, getWindow().getDecorView());

        int height = getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ver.setText("1.0.0");

        SupportMapFragment mapFragment = (SupportMapFragment) o().H(R.id.map);
        // Example: on a 1920-pixel-high display the map gets 640 pixels, with integer division
        // dropping any remainder, while its width matches the parent.
        params.height = height / 3;// set the height here
        mapFragment.getView().setLayoutParams(params);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void j(g.e.a.b.g.c googleMap) {
        LatLng schoolLocation = new LatLng(33.53603, 36.29911);

        try {
            googleMap.a_4.l(4);
        } catch (RemoteException e) {
            throw new d_2(e);
        }
        g.e.a.b.g.h.c marker = new g.e.a.b.g.h.c();
        marker.j = schoolLocation;
        marker.k = getString(R.string.com_name);
        googleMap.a(marker);
        g.e.a.b.g.a cu = g.e.a.b.g.b.e(schoolLocation);
        try {
            g.b.b.c.n.a.k(cu, "CameraUpdate must not be null.");
            googleMap.a_4.u(cu.a);
        } catch (RemoteException e) {
            throw new d_2(e);
        }
    }
}
