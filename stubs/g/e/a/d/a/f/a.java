// Stands for com.google.android.play.core.install.InstallStateUpdatedListener (minified name in
// the recovered code): a served listener that hands the state on to a(..).
package g.e.a.d.a.f;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface a extends InstallStateUpdatedListener {

    void a(Object state);

    @Override
    default void onStateUpdate(InstallState state) {
        a(state);
    }
}
