// Stands for com.android.volley.Cache under its real simple name in the minified package; only its
// Entry is named, by g/a/b/w/i_2.java.
package g.a.b;

public interface Cache extends com.android.volley.Cache {

    class Entry extends com.android.volley.Cache.Entry {
    }
}
