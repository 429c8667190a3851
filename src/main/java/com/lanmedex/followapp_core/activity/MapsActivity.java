/*
 * Shows a full-screen map. onCreate hands this activity to the map fragment through getMapAsync. j
 * keeps the map object it receives in googleMap and adds a marker titled com_name at a fixed
 * location. It then passes the map a value built from that same point.
 */
package com.lanmedex.followapp_core.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import e.m.b.p;

import g.e.a.b.g.h.d_2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MapsActivity extends p implements g.e.a.b.g.e_2 {

    /**
     * Null until j runs; j assigns it from its argument before any use.
     */
    public g.e.a.b.g.c googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        SupportMapFragment mapFragment = (SupportMapFragment) o()
                .H(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void j(g.e.a.b.g.c gMap) {

        this.googleMap = gMap;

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
        // The marker and this value are both built from schoolLocation, so changing that one point
        // keeps them in step.
        g.e.a.b.g.a cu = g.e.a.b.g.b.e(schoolLocation);
        try {
            g.b.b.c.n.a.k(cu, "CameraUpdate must not be null.");
            googleMap.a_4.u(cu.a);
        } catch (RemoteException e) {
            throw new d_2(e);
        }
    }
}
