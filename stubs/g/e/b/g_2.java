// Stand-in for com.google.firebase.FirebaseApp (minified name in the recovered code; Firebase
// needs Google's servers): the one default app, which FirebaseMessaging.getInstance is given.
package g.e.b;

public class g_2 {

    private static final g_2 DEFAULT = new g_2();

    /** getInstance() */
    public static g_2 b() {
        // Never throws, unlike FirebaseApp.getInstance() before initialization.
        return DEFAULT;
    }
}
