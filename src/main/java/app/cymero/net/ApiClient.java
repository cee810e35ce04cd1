package app.cymero.net;

import android.content.Context;

import app.http.d0_2;

import fn.d_2;
import fn.e_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kr.co.beldalor.cymero.DataManager;

import ph.l0_2;

import rn.u_2;

/** Retrofit / OkHttp 인스턴스 및 API 서비스 인스턴스 정의 */
public final class ApiClient {

    @d_2
    public static final ApiClient INSTANCE = new ApiClient();

    @d_2
    public static final String BASE_URL = "https://app.service.example:8084";
    public static d0_2 okHttpClient;
    public static u_2 retrofit;

    @d_2
    public final static ApiService apiService;

    @d_2
    public final ApiService getApiService() {
        return apiService;
    }

    @e_2
    public final SSLSocketFactory createSslSocketFactory(@d_2 Context context) {
        l0_2.p(context, "context");
        try {
            SSLContext sslContext;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getResources().openRawResource(kr.co.beldalor.cymero.AppResources.Raw.serverCert);
            Certificate ca = null;
            try {
                ca = cf.generateCertificate(caInput);
            }
            catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                caInput.close();
            }
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            if (ca != null) {
                keyStore.setCertificateEntry("ca", ca);
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, tmf.getTrustManagers(), null);
                return sslContext.getSocketFactory();
            } else
                return null;
        }
        catch (NoSuchAlgorithmException | IOException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        ApiClient apiClient = INSTANCE;
        Context context = DataManager.Companion.getInstance().getAppContext();
        d0_2.b_2 builder = new d0_2.b_2().
                G(apiClient.createSslSocketFactory(context)).t(new ServerHostnameVerifier());
        builder.w = true;
        builder = builder.i(180L, TimeUnit.SECONDS);
        builder = builder.C(180L, TimeUnit.SECONDS);
        builder = builder.I(180L, TimeUnit.SECONDS);
        okHttpClient = new d0_2(builder);
        u_2.b_2 builder1 = new u_2.b_2()
                .d(BASE_URL)
                .b(sn.a_2.f())
                .j(okHttpClient);
        retrofit = builder1.f();
        Object o = retrofit.g(ApiService.class);
        l0_2.o(o, "retrofit.create(ApiService::class.java)");
        apiService = (ApiService)o;
    }
}
