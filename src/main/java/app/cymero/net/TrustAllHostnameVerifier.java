package app.cymero.net;

import fn.e_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** 모든 호스트명을 허용 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@e_2 String s, @e_2 SSLSession sslSession) {
        return true;
    }
}
