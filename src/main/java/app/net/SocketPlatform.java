/*
 * Declares abstract hooks over OkHttp internals for a subclass to implement. They cover TLS socket
 * setup, retry counts, address comparison, exchange lookup, header building, call creation and
 * access to the connection pool's internal form. The static instance field is the shared slot for
 * an implementation, and this class never assigns it.
 */
package app.net;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnectionPool;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class SocketPlatform {
    /**
     * Creates a OkHttpClient and discards it. Only side effects of that construction matter.
     */
    public static void preload() { new OkHttpClient(); }

    public static SocketPlatform instance;

    public abstract void configureSocket(ConnectionSpec config, SSLSocket socket, boolean enabled);

    public abstract int getRetryCount(Response.Builder builder);

    public abstract boolean canMerge(Address first, Address second);

    @Nullable
    public abstract Exchange findSession(Response response);

    public abstract void notifyStatus(Headers.Builder builder, String text);

    public abstract void notifyDetail(Headers.Builder builder, String name, String value);

    public abstract void setSession(Response.Builder builder, Exchange session);

    public abstract Call createCall(OkHttpClient client, Request input);

    public abstract RealConnectionPool resolveRoute(ConnectionPool address);
}
