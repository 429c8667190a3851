// Stands for com.google.android.gms.common.internal.Preconditions (minified name in the recovered
// code); hands on to the served play-services-basement.
package g.b.b.c.n;

import com.google.android.gms.common.internal.Preconditions;

public class a {

    /** checkNotNull(..) */
    public static <T> T k(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
