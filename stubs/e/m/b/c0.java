// Stands for androidx.fragment.app.FragmentManager (minified name in the recovered code); wraps the
// real FragmentManager, whose implementation class the library keeps to itself.
package e.m.b;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

public class c0 {
    public final FragmentManager manager;
    /** mNonConfig: keeps retained fragments. */
    public final NonConfig J = new NonConfig();

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById. */
    public Fragment H(int id) {
        return manager.findFragmentById(id);
    }

    /**
     * getFragmentFactory(): its one caller drops the result, in onCreateView, where androidx forbids
     * executing transactions.
     */
    public FragmentFactory K() {
        return manager.getFragmentFactory();
    }

    /** isLoggingEnabled(level). */
    public static boolean N(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Stands for FragmentManagerViewModel; b = addRetainedFragment. */
    public static class NonConfig {
        public void b(Fragment fragment) {
            // Sets retain-instance on the fragment, where the library's call only records it among
            // the retained fragments.
            fragment.setRetainInstance(true);
        }
    }
}
