/*
 * Hands each lookup to Dns.SYSTEM, so the addresses and any UnknownHostException are the platform
 * resolver's. With no instance fields, one object can serve every client.
 */
package app.model;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Looks host names up through OkHttp's Dns.SYSTEM; it keeps no state.
 */
public final class SystemDns implements Dns {

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * It is stateless, so one shared instance serves every caller.
     */
    public final static SystemDns instance = new SystemDns();
}
