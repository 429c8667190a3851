// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps needs Play
// services and draws with native code): a fragment whose view is a plain text that names the
// markers put on its map. The map records what it is given (g.e.a.b.g.c).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import g.e.a.b.g.c;
import g.e.a.b.g.e_2;

public class SupportMapFragment extends Fragment {

    public final c map = new c(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The library's fragment returns a drawn map view here; this stub returns a text that
        // always reads Map.
        TextView view = new TextView(inflater.getContext());
        view.setText("Map");
        return view;
    }

    /** The map is ready at once; the callback runs on the main thread, as the library's does. */
    public void getMapAsync(e_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.j(map));
    }
}
