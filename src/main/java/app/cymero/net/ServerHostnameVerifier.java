/*
 * Accepts a TLS peer only when its hostname matches the API server's host.
 */
package app.cymero.net;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** 호스트명을 API 서버 주소와 비교해 검증 */
public final class ServerHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@Nullable String hostname, @Nullable SSLSession session) {
        // Compares ignoring case, so "APP.SERVICE.EXAMPLE" passes; a null hostname fails, and the
        // session is ignored.
        return StringsKt.equals(hostname, "app.service.example", true) == true;
    }
}
