// Stands for com.android.volley.RequestQueue under its real simple name in the minified package.
// g/a/b/w/k_2.java starts the dispatchers itself through the queue's fields (RequestQueue.start()
// inlined). The queues, cache, network and delivery it reads are the library queue's own, so the
// requests that add(..) queues reach the dispatchers that k_2 starts.
package g.a.b;

import com.android.volley.Network;
import com.android.volley.ResponseDelivery;

import java.lang.reflect.Field;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueue extends com.android.volley.RequestQueue {

    public final PriorityBlockingQueue<com.android.volley.Request<?>> mCacheQueue = field("mCacheQueue");
    public final PriorityBlockingQueue<com.android.volley.Request<?>> mNetworkQueue = field("mNetworkQueue");
    public final com.android.volley.Cache mCache = getCache();
    public final Network mNetwork = field("mNetwork");
    public final ResponseDelivery mDelivery = getResponseDelivery();
    /**
     * A new array of the library's length, not its own, so the library's stop() quits no
     * dispatcher stored here or in mCacheDispatcher.
     */
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[this.<Object[]>field("mDispatchers").length];
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(com.android.volley.Cache cache, Network network) {
        super(cache, network);
    }

    @SuppressWarnings("unchecked")
    private <V> V field(String name) {
        try {
            Field f = com.android.volley.RequestQueue.class.getDeclaredField(name);
            f.setAccessible(true);
            return (V) f.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
