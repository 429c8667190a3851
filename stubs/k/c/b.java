// Stands for the body of okhttp3.Dns.SYSTEM's lookup (minified name in the recovered code); hands
// on to the served OkHttp's.
package k.c;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class b {

    public static List<InetAddress> a(String hostname) {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            // The library's compiled lookup throws it undeclared; it passes on unchanged.
            throw b.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E undeclared(Throwable e) throws E {
        throw (E) e;
    }
}
