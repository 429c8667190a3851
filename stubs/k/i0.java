// Stands for okhttp3.ResponseBody (minified name in the recovered code); wraps the served OkHttp's
// body. G() is source(), whose L() is inputStream().
package k;

import java.io.InputStream;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public class i0 {

    public final ResponseBody body;

    public i0(ResponseBody body) {
        this.body = body;
    }

    public Source G() {
        return new Source(body.source());
    }

    public static class Source {

        public final BufferedSource source;

        public Source(BufferedSource source) {
            this.source = source;
        }

        public InputStream L() {
            return source.inputStream();
        }
    }
}
