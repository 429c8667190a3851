// Stands for the static holder behind com.google.android.play.core.appupdate.AppUpdateManagerFactory
// (minified name in the recovered code): the cached update component, and the check that a
// component's module is set.
package g.e.a.c;

import g.e.a.d.a.a.d_2;

public class a {

    public static d_2 a_4;

    public static void U(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
