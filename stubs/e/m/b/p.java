// Stands for androidx.fragment.app.FragmentActivity (minified name in the recovered code); extends the
// real one. o() = getSupportFragmentManager().
package e.m.b;

import androidx.fragment.app.FragmentActivity;

public class p extends FragmentActivity {
    public c0 o() {
        // A new wrapper on each call.
        return new c0(getSupportFragmentManager());
    }
}
