// Stands for androidx.fragment.app.BackStackRecord (minified name in the recovered code): the
// transaction that new a(fm) begins on the real FragmentManager.
package e.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a {
    public final FragmentTransaction transaction;

    public a(c0 fm) {
        transaction = fm.manager.beginTransaction();
    }

    /** replace. */
    public void g(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
    }

    /** doAddOp with opcmd 1 (add). */
    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // opcmd is ignored here: every call adds.
        transaction.add(containerViewId, fragment, tag);
    }

    /** addToBackStack. */
    public void c(String name) {
        transaction.addToBackStack(name);
    }

    /** commit. */
    public int j() {
        return transaction.commit();
    }
}
