/*
 * Builds, once per process, the single Retrofit service used to call the HTTPS API server. The
 * static initializer reads the app context from DataManager and turns the bundled server
 * certificate into a TLS socket factory through createSslSocketFactory. It pairs that factory with
 * ServerHostnameVerifier and wraps the resulting OkHttp client in Retrofit with Gson conversion
 * and main-thread callbacks. Callers reach the service through getApiService or the public static
 * fields, which are all set by the time class initialization finishes.
 */
package app.cymero.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit / OkHttp 인스턴스 및 API 서비스 인스턴스 정의 */
public final class ApiClient {

    /**
     * Declared before the static block so it is already set when that block reads it, because
     * static initializers run in textual order.
     */
    @NotNull
    public static final ApiClient INSTANCE = new ApiClient();

    @NotNull
    public static final String BASE_URL = "https://app.service.example:8084";
    /**
     * Set only by the static initializer; okHttpClient carries the certificate-based socket
     * factory, and retrofit is built on top of it.
     */
    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;

    @NotNull
    public final static ApiService apiService;

    @NotNull
    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns a socket factory whose trust store holds only the certificate from the servercert
     * raw resource, so the handshake accepts only chains leading to it. A parse failure or any
     * exception is printed and yields null.
     */
    @Nullable
    public final SSLSocketFactory createSslSocketFactory(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            SSLContext sslContext;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getResources().openRawResource(kr.co.beldalor.cymero.R.raw.servercert);
            Certificate ca = null;
            try {
                ca = cf.generateCertificate(caInput);
            }
            catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the resource stream even when certificate parsing
                // throws.
                caInput.close();
            }
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A KeyStore must be loaded before entries can be set; a null stream and null password
            // give an empty store.
            keyStore.load(null, null);
            if (ca != null) {
                keyStore.setCertificateEntry("ca", ca);
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);
                sslContext = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered, and a null random
                // source selects the default one.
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
        // Runs the first time the class is initialized, so DataManager must already hold an app
        // context at that moment.
        Context context = DataManager.Companion.getInstance().getAppContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().
                sslSocketFactory(apiClient.createSslSocketFactory(context)).hostnameVerifier(new ServerHostnameVerifier());
        // Each of the three timeouts is 180 seconds, and OkHttp may retry a failed connection.
        builder.retryOnConnectionFailure(true);
        builder = builder.connectTimeout(180L, TimeUnit.SECONDS);
        builder = builder.readTimeout(180L, TimeUnit.SECONDS);
        builder = builder.writeTimeout(180L, TimeUnit.SECONDS);
        okHttpClient = builder.build();
        // Gson converts the bodies, and each callback is posted through a fresh Handler bound to
        // the main looper.
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // 응답 callback은 Android의 Retrofit 기본값과 같이 main thread에서 실행
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .client(okHttpClient);
        retrofit = builder1.build();
        Object o = retrofit.create(ApiService.class);
        // The null check runs before the cast, so apiService, which is declared non-null, cannot
        // be assigned null.
        Intrinsics.checkNotNullExpressionValue(o, "retrofit.create(ApiService::class.java)");
        apiService = (ApiService)o;
    }
}
