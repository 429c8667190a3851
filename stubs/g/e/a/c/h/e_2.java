// Stands for com.google.android.material.bottomsheet.BottomSheetDialogFragment (minified name in the
// recovered code): a DialogFragment (e.m.b.l_2) whose dialog is the real BottomSheetDialog.
package g.e.a.c.h;

import android.app.Dialog;
import android.os.Bundle;

import e.m.b.l_2;

public class e_2 extends l_2 {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new d_2(getContext(), getTheme());
    }
}
