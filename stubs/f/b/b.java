// Stands for butterknife.internal.DebouncingOnClickListener (minified name in the recovered code);
// extends the real one, whose doClick runs a(View).
package f.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View view);

    @Override
    public void doClick(View view) {
        a(view);
    }
}
