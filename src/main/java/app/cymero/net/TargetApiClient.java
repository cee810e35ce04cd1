/*
 * Builds, once per process, the Retrofit service for the target, track and typhoon server over
 * plain HTTP. The static initializer creates an OkHttp client with the same 180-second timeouts
 * and retry setting as ApiClient, but with no certificate or hostname setup. It then registers a
 * scalars converter, followed by a non-strict Simple XML converter, and main-thread callbacks. The
 * path constants sit here as plain strings beside targetApi, which is set once when the class
 * initializes.
 */
package app.cymero.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/** 표적·항적·태풍 정보 서버용 Retrofit 클라이언트 */
public final class TargetApiClient {
    @NotNull
    public static final TargetApiClient INSTANCE = new TargetApiClient();

    @NotNull
    public static final String BASE_URL = "http://app.service.example:8081";

    @NotNull
    public static final String reqTargetImgPath = "/ReqTargetImg";
    @NotNull
    public static final String reqTrackInfoPath = "/ReqTrackInfo";
    @NotNull
    public static final String reqOgcTrackImgPath = "/ReqOGCTrackImg";

    @NotNull
    public static final String rejTrackInfoPath = "/RejTrackInfo";
    @NotNull
    public static final String reqTyphoonInfoPath = "/ReqTyphoonInfo";
    @NotNull
    public static final String reqOgcTyphoonImgPath = "/ReqOGCTyphoonImg";

    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;

    @NotNull
    public static final ShipInfoApi targetApi;


    @NotNull
    public static ShipInfoApi getTargetApi() {
        return targetApi;
    }

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.retryOnConnectionFailure(true);
        builder = builder.connectTimeout(180L, TimeUnit.SECONDS);
        builder = builder.readTimeout(180L, TimeUnit.SECONDS);
        builder = builder.writeTimeout(180L, TimeUnit.SECONDS);

        okHttpClient = builder.build();
        // Retrofit asks converter factories in the order they were added, so String and primitive
        // bodies go to the scalars converter and other types fall through to Simple XML.
        Retrofit.Builder builder1 = (new Retrofit.Builder())
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                // 응답 callback은 Android의 Retrofit 기본값과 같이 main thread에서 실행
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
        // 읽지 않은 XML 요소는 무시 (strict = false)
        Persister xmlConfig = new Persister();
        builder1 = builder1.addConverterFactory(SimpleXmlConverterFactory.createNonStrict(xmlConfig))
                .client(okHttpClient);

        retrofit = builder1.build();
        // The null check runs before the cast, so targetApi, which is declared non-null, cannot be
        // assigned null.
        Object o = retrofit.create(ShipInfoApi.class);
        Intrinsics.checkNotNullExpressionValue(o, "retrofit.create(TargetApiService::class.java)");
        targetApi = (ShipInfoApi)o;
    }
}
