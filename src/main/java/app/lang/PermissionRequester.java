/*
 * Holds a context and the names of the external-storage read and write permissions in a public
 * array; it requests nothing itself.
 */
package app.lang;

import android.Manifest;
import android.content.Context;

/**
 * The storage permissions the start asks for, with the context they are checked against.
 */
public class PermissionRequester {

    public Context context;
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public PermissionRequester(Context context) {
        this.context = context;
    }
}
