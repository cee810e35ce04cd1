package app.net;

import app.http.a_2;
import app.http.d0_2;
import app.http.f_2;
import app.http.g0_2;
import app.http.i0_2;
import app.http.m_2;
import app.http.n_2;
import app.http.y_2;
import jm.c_2;
import jm.g_2;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class SocketPlatform {
    /**
     * Creates a d0_2 and discards it. Only side effects of that construction matter.
     */
    public static void preload() { new d0_2(); }

    /**
     * Null until assigned, so calls through it fail before then.
     */
    public static SocketPlatform instance;

    public abstract void configureSocket(n_2 config, SSLSocket socket, boolean enabled);

    public abstract int getRetryCount(i0_2.a_2 builder);

    public abstract boolean canMerge(a_2 first, a_2 second);

    /**
     * May return null when the response yields no session.
     */
    @Nullable
    public abstract c_2 findSession(i0_2 response);

    public abstract void notifyStatus(y_2.a_2 builder, String text);

    public abstract void notifyDetail(y_2.a_2 builder, String name, String value);

    public abstract void setSession(i0_2.a_2 builder, c_2 session);

    public abstract f_2 createCall(d0_2 client, g0_2 input);

    public abstract g_2 resolveRoute(m_2 address);
}
