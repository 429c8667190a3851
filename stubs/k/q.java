// Stands for okhttp3.Dns (minified name in the recovered code): a served Dns whose lookup is a(..).
package k;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public interface q extends Dns {

    List a(String hostname);

    @Override
    @SuppressWarnings("unchecked")
    default List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return a(hostname);
    }
}
