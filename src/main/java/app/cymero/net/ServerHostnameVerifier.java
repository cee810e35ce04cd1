package app.cymero.net;

import di.b0_2;

import fn.e_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** 호스트명을 API 서버 주소와 비교해 검증 */
public final class ServerHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@e_2 String hostname, @e_2 SSLSession session) {
        return b0_2.L1(hostname, "app.service.example", true) == true;
    }
}
