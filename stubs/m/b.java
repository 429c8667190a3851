// Stands for retrofit2.Call (minified name in the recovered code); wraps the served Retrofit's
// Call. FACTORY lets the served Retrofit return one from a service method: register it with
// Retrofit.Builder.addCallAdapterFactory. The body arrives as a k.i0, streamed where the method
// is @Streaming; as Retrofit on Android does, the callback runs on the main thread.
package m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import android.os.Handler;
import android.os.Looper;

import k.i0;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class b<T> {

    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != b.class) {
                return null;
            }
            return new CallAdapter<ResponseBody, b<i0>>() {
                @Override
                public Type responseType() {
                    return ResponseBody.class;
                }

                @Override
                public b<i0> adapt(Call<ResponseBody> call) {
                    return new b<>(call);
                }
            };
        }
    };

    public final Call<ResponseBody> call;

    public b(Call<ResponseBody> call) {
        this.call = call;
    }

    /** Sends the request; the callback runs on the main thread. */
    @SuppressWarnings("unchecked")
    public void enqueue(d_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                // T is k.i0: FACTORY makes no other b.
                main.post(() -> callback.b(b.this, new x<>((T) (response.body() == null ? null : new i0(response.body())))));
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                main.post(() -> callback.a(b.this, t));
            }
        });
    }
}
