// Stands for com.android.volley.CacheDispatcher under its real simple name in the minified
// package; g/a/b/w/k_2.java stops one as the library's quit() does, by setting mQuit and
// interrupting it.
package g.a.b;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends com.android.volley.CacheDispatcher {

    /**
     * Only this stub's flag, which interrupt() reads; the library's run loop stops on its private
     * mQuit, which quit() sets.
     */
    public volatile boolean mQuit;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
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
