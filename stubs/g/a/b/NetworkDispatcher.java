// Stands for com.android.volley.NetworkDispatcher under its real simple name in the minified
// package; g/a/b/w/k_2.java stops one as the library's quit() does, by setting mQuit and
// interrupting it.
package g.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {

    /**
     * Only this stub's flag, which interrupt() reads; the library's run loop stops on its private
     * mQuit, which quit() sets.
     */
    public volatile boolean mQuit;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (mQuit) {
            // quit() sets the library's own flag and interrupts again.
            mQuit = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
