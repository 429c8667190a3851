// Stands for androidx.activity.result.ActivityResultCallback (minified name in the recovered code);
// the served androidx.activity 1.0.0 has no result API, so this is the interface itself: a(O) =
// onActivityResult.
package e.a.e;

public interface b<O> {
    void a(O result);
}
