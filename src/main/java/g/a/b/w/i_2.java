/*
 * Base request that pairs a String listener with a response parser. parseNetworkResponse turns the
 * network bytes into text and derives cache expiry and validators from the HTTP headers. e hands
 * that text to the listener, which it reads under the lock x. The app's request classes extend
 * this and override k() to return their parameter maps.
 */
package g.a.b.w;

import g.a.b.Cache;
import g.a.b.NetworkResponse;
import g.a.b.Request;
import g.a.b.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class i_2 extends Request {

    /**
     * Listener for the decoded body. Every read goes through the lock x.
     */
    public Response.Listener<String> y;
    /**
     * Private lock for y, so a reader on another thread sees one consistent listener value.
     */
    public final Object x = new Object();

    public i_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        y = listener;
    }

    @Override
    public void e(Object response) {
        // The cast relies on the Response built by parseNetworkResponse carrying a String.
        String name = (String) response;
        Response.Listener<String> listener;

        // The listener is copied out under the lock and called outside it, so the callback never
        // runs while holding x.
        synchronized (x) {
            listener = y;
        }
        // If the listener is null, the response is dropped without notice.
        if (listener != null) {
            listener.onResponse(name);
        }
    }

    /**
     * Decodes the body as a string and builds a cache entry from the HTTP caching headers.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String response;
        try {
            // The second argument is used as a charset name. An unknown name throws
            // UnsupportedEncodingException, and the fallback then decodes with the platform
            // default charset.
            response = new String(networkResponse.data, e.t.a.u(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            response = new String(networkResponse.data);
        }
        // One clock reading is the base for both the soft and the hard expiry.
        long now = System.currentTimeMillis();
        Map<String, String> headers = networkResponse.headers;
        // Zero means that value was absent from the headers, for every date and age below.
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String serverEtag = null;
        String headerValue;
        Cache.Entry entry = null;

        // The label lets a no-cache or no-store token leave the whole block, so entry stays null
        // and nothing is cached.
        parse:
        if(headers != null) {
            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = e.t.a.v(headerValue);
            }

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                 // For example, "public, max-age=60, must-revalidate" splits into three tokens,
                 // each trimmed of spaces.
                 String[] tokens = headerValue.split(",", 0);
                 for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // responses that must not be cached get no cache entry
                        break parse;
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // Eight is the length of "max-age=". The value is in seconds, and a
                            // malformed number leaves maxAge at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // Twenty-three is the length of "stale-while-revalidate=". A malformed
                            // number leaves the value at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        // When set, the hard expiry equals the soft one, so any
                        // stale-while-revalidate allowance is dropped.
                        mustRevalidate = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpires = e.t.a.v(headerValue);
            }

            headerValue = headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = e.t.a.v(headerValue);
            }

            // The ETag may be null when the header is missing.
            serverEtag = headers.get("ETag");

            // Cache-Control takes precedence over an Expires header, even if both exist and Expires
            // is more restrictive.
            if (hasCacheControl) {
                // For example, max-age=60 with stale-while-revalidate=30 gives softTtl now+60000
                // and ttl now+90000 ms. Add must-revalidate and both are now+60000. A
                // Cache-Control without max-age makes softTtl equal to now.
                softExpire = now + maxAge * 1000;
                finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                // Only the server's own gap from Date to Expires is used, added to the local now.
                // For example, a gap of 300000 gives now+300000 for both expiries.
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            }

            // An entry is built whenever headers exist and no no-cache or no-store token was seen,
            // even when both TTLs are 0.
            entry = new Cache.Entry();
            entry.data = networkResponse.data;
            entry.etag = serverEtag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = networkResponse.allHeaders;
        }
        // The entry is null when there were no headers or when caching was refused.
        return new Response<>(response, entry);
    }
}
