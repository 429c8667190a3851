// Stands for com.google.gson.internal.Excluder (minified name in the recovered code). The code only
// passes l, gson's default excluder, which is the one g.e.c.j_2's GsonBuilder uses.
package g.e.c.c0;

public final class o {
    public static final o l = new o();

    private o() {
    }
}
