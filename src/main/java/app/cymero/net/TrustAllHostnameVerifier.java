/*
 * Hostname verifier whose verify returns true for every hostname and session, null included.
 */
package app.cymero.net;

import org.jetbrains.annotations.Nullable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** 모든 호스트명을 허용 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@Nullable String s, @Nullable SSLSession sslSession) {
        return true;
    }
}
