// Stands for androidx.activity.result.ActivityResultLauncher (minified name in the recovered code);
// the served androidx.activity 1.0.0 has no result API, so this is the type itself: a() = unregister.
package e.a.e;

public abstract class c<I> {
    public abstract void a();
}
