// Stands for androidx.fragment.app.Fragment (minified name in the recovered code); extends the real
// Fragment, whose lifecycle calls reach the minified overrides M, P, g0 and G.
package e.m.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import e.b.c.j_2;

public class m_2 extends Fragment {
    /** mRetainInstance and mRetainInstanceChangedWhileDetached, as inlined setRetainInstance writes them. */
    public boolean K, L;
    /** mCalled: set by an onActivityCreated override that stands for the super call. */
    public boolean N;
    /** mFragmentManager. */
    public c0 B;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // B is null until onCreate, though the library sets its field at attach.
        B = new c0(getFragmentManager());
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g0(view, savedInstanceState);
    }

    public void g0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        N = false;
        G(savedInstanceState);
        if (N) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    public void G(Bundle savedInstanceState) {
        N = true;
    }

    /** getActivity(): every host of these fragments is an e.b.c.j_2. */
    public j_2 f() {
        return (j_2) getActivity();
    }

    public Context j() {
        return getContext();
    }

    public String B(int resId) {
        return getString(resId);
    }

    public Resources x() {
        return getResources();
    }

    public void z0(Intent intent) {
        startActivity(intent);
    }
}
