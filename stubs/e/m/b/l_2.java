// Stands for androidx.fragment.app.DialogFragment (minified name in the recovered code); extends the
// real AppCompatDialogFragment (a DialogFragment), the base that the material bottom sheet fragment
// has. The lifecycle reaches the minified overrides as in m_2.
package e.m.b;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import e.b.c.j_2;

public class l_2 extends AppCompatDialogFragment {
    /** mStyle and mTheme, set before the fragment is added. */
    public int i0, j0;
    /** mDialog. */
    public Dialog p0;
    /** mCalled: set by an onActivityCreated override that stands for the super call. */
    public boolean N;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(i0, j0);
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p0 = getDialog();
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

    /** getActivity(): the host is an e.b.c.j_2. */
    public j_2 f() {
        return (j_2) getActivity();
    }

    public Context j() {
        return getContext();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss). */
    public void B0(boolean allowStateLoss, boolean fromOnDismiss) {
        // fromOnDismiss is ignored here.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
