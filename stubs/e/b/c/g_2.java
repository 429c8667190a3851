// Stands for androidx.appcompat.app.AlertDialog (minified name in the recovered code); only its
// Builder, a, is reached, and it extends the real AlertDialog.Builder.
package e.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class g_2 {
    public static class a extends AlertDialog.Builder {
        /** P, the builder's parameters: i = mView. */
        public final Params a = new Params();

        public a(Context context) {
            super(context);
        }

        /** create(), with the view set through P. */
        public AlertDialog a() {
            setView(a.i);
            return create();
        }

        public static class Params {
            public View i;
        }
    }
}
