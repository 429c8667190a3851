/*
 * Button handler that only dismisses its dialog, whichever button was pressed; it holds no state,
 * so one instance can be shared.
 */
package app.lang;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
