// Stands for androidx.activity.result.contract.ActivityResultContract (minified name in the recovered
// code); the served androidx.activity 1.0.0 has no result API, so this is the type itself:
// a(int, Intent) = parseResult.
package e.a.e.f;

import android.content.Intent;

public abstract class a<I, O> {
    public abstract O a(int resultCode, Intent intent);
}
