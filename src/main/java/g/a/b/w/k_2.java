/*
 * Builds a RequestQueue over a cache source made from the application context and a network stack,
 * then starts its dispatcher threads. It works directly on the queue's fields: any existing
 * dispatchers are first told to quit. Then one cache dispatcher starts, and after it one network
 * dispatcher for each slot of mDispatchers.
 */
package g.a.b.w;

import android.content.Context;

import g.a.b.CacheDispatcher;
import g.a.b.NetworkDispatcher;
import g.a.b.RequestQueue;

public class k_2 {

    public static RequestQueue a(Context ctx) {
        b network = new b(new f_2());

        // The application context is used so the cache source does not keep the passed activity
        // alive.
        Context appContext = ctx.getApplicationContext();
        j_2 cacheSource = new j_2(appContext);
        RequestQueue requestQueue = new RequestQueue(new d_2(cacheSource), network);

        // Stop any dispatchers that are already running before starting fresh ones.
        if (requestQueue.mCacheDispatcher != null) {
            // mQuit alone waits for the dispatcher to check it. The interrupt wakes a thread that
            // is blocked on its queue.
            requestQueue.mCacheDispatcher.mQuit = true;
            requestQueue.mCacheDispatcher.interrupt();
        }
        for (NetworkDispatcher mDispatcher : requestQueue.mDispatchers) {
            if (mDispatcher != null) {
                mDispatcher.mQuit = true;
                mDispatcher.interrupt();
            }
        }
        // Every dispatcher shares the queue's cache queue, network queue, cache and delivery
        // objects.
        requestQueue.mCacheDispatcher = new CacheDispatcher(requestQueue.mCacheQueue,
                requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
        requestQueue.mCacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to
        // the pool size.
        for (int i = 0; i < requestQueue.mDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.mNetworkQueue,
                    requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
            // The slot is filled before start, so the array always refers to the running threads.
            requestQueue.mDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        // The queue is returned with its threads already running, so requests can be added right
        // away.
        return requestQueue;
    }
}
