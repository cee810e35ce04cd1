package app.cymero.net;

import app.http.d0_2;

import fn.d_2;

import java.util.concurrent.TimeUnit;

import ph.l0_2;

import rn.u_2;

/** 표적·항적·태풍 정보 서버용 Retrofit 클라이언트 */
public final class TargetApiClient {
    @d_2
    public static final TargetApiClient INSTANCE = new TargetApiClient();

    @d_2
    public static final String BASE_URL = "http://app.service.example:8081";

    @d_2
    public static final String reqTargetImgPath = "/ReqTargetImg";
    @d_2
    public static final String reqTrackInfoPath = "/ReqTrackInfo";
    @d_2
    public static final String reqOgcTrackImgPath = "/ReqOGCTrackImg";

    @d_2
    public static final String rejTrackInfoPath = "/RejTrackInfo";
    @d_2
    public static final String reqTyphoonInfoPath = "/ReqTyphoonInfo";
    @d_2
    public static final String reqOgcTyphoonImgPath = "/ReqOGCTyphoonImg";

    public static d0_2 okHttpClient;
    public static u_2 retrofit;

    @d_2
    public static final ShipInfoApi targetApi;


    @d_2
    public final ShipInfoApi getTargetApi() {
        return targetApi;
    }

    static {
        d0_2.b_2 builder = new d0_2.b_2();

        builder.w = true;
        builder = builder.i(180L, TimeUnit.SECONDS);
        builder = builder.C(180L, TimeUnit.SECONDS);
        builder = builder.I(180L, TimeUnit.SECONDS);

        okHttpClient = new d0_2(builder);
        u_2.b_2 builder1 = (new u_2.b_2())
                .d(BASE_URL)
                .b(tn.a_2.g());
        wc.a_2.b_2 xmlBuild = new wc.a_2.b_2();
        xmlBuild.a.a = false;
        wc.a_2 xmlConfig = xmlBuild.c();
        builder1 = builder1.b(new yc.a_2(xmlConfig))
                .j(okHttpClient);

        retrofit = builder1.f();
        Object o = retrofit.g(ShipInfoApi.class);
        l0_2.o(o, "retrofit.create(TargetApiService::class.java)");
        targetApi = (ShipInfoApi)o;
    }
}
