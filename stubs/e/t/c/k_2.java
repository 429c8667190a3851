// Stands for androidx.recyclerview.widget.DefaultItemAnimator (minified name in the recovered code);
// extends the real one.
package e.t.c;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k_2 extends DefaultItemAnimator {
}
