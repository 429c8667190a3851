// Stands for androidx.appcompat.app.AppCompatActivity (minified name in the recovered code); extends
// the real one: t() = getSupportActionBar(), x(Toolbar) = setSupportActionBar,
// o() = getSupportFragmentManager(), field o = the OnBackPressedDispatcher.
package e.b.c;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import e.m.b.c0;

public class j_2 extends AppCompatActivity {
    public final OnBackPressedDispatcher o = getOnBackPressedDispatcher();

    public ActionBar t() {
        return getSupportActionBar();
    }

    public void x(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public c0 o() {
        // A new wrapper on each call, unlike the library's single manager object.
        return new c0(getSupportFragmentManager());
    }
}
