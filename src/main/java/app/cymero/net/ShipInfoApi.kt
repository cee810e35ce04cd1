package app.cymero.net

import kr.co.beldalor.cymero.api.apiModel.ResAisInfo
import kr.co.beldalor.cymero.api.apiModel.ResTrackImg
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** 표적·항적·태풍 정보 서버(TargetApiClient.BASE_URL) API 정의. 파라미터는 "/이름=값" 경로로 전달, 응답은 XML */
interface ShipInfoApi {

    /** 선박 AIS 정보 (Header, Dynamic, Static) */
    @GET("ReqAisInfo/ID={id}/Key={key}/MMSI={mmsi}")
    fun getAisInfo(@Path("id") id: String, @Path("key") key: String, @Path("mmsi") mmsi: String): Call<ResAisInfo>

    /** 화면 영역 안의 표적 목록 (Info 요소) */
    @GET(TargetApiClient.reqTargetImgPath + "/ID={id}/Key={key}/Level={level}/Width={width}/Height={height}/Latitude={lat}/Longitude={lon}/Resolution={resolution}/Filter={filter}")
    fun fetchTargetImage(
        @Path("id") id: String,
        @Path("key") key: String,
        @Path("level") level: String,
        @Path("width") width: String,
        @Path("height") height: String,
        @Path("lat") lat: String,
        @Path("lon") lon: String,
        @Path("resolution") resolution: String,
        @Path("filter") filter: String
    ): Call<ResponseBody>

    /** 항적 조회 등록 (from, to: yyyyMMddHHmmss) */
    @GET(TargetApiClient.reqTrackInfoPath + "/ID={id}/Key={key}/MMSI={mmsi}/From={from}/To={to}/Precision={precision}")
    fun requestTrack(
        @Path("id") id: String,
        @Path("key") key: String,
        @Path("mmsi") mmsi: String,
        @Path("from") from: String,
        @Path("to") to: String,
        @Path("precision") precision: String
    ): Call<ResponseBody>

    /** 항적 조회 해제 */
    @GET(TargetApiClient.rejTrackInfoPath + "/ID={id}/Key={key}/MMSI={mmsi}")
    fun deleteTrack(@Path("id") id: String, @Path("key") key: String, @Path("mmsi") mmsi: String): Call<ResponseBody>

    /** 등록된 항적의 영역 이미지 (base64) 와 항적별 끝점 */
    @GET(TargetApiClient.reqOgcTrackImgPath + "/ID={id}/Key={key}/Level={level}/Width={width}/Height={height}/Latitude={lat}/Longitude={lon}/Resolution={resolution}/MinLat={minLat}/MinLon={minLon}/MaxLat={maxLat}/MaxLon={maxLon}")
    fun getTrackImage(
        @Path("id") id: String,
        @Path("key") key: String,
        @Path("level") level: String,
        @Path("width") width: String,
        @Path("height") height: String,
        @Path("lat") lat: String,
        @Path("lon") lon: String,
        @Path("resolution") resolution: String,
        @Path("minLat") minLat: String,
        @Path("minLon") minLon: String,
        @Path("maxLat") maxLat: String,
        @Path("maxLon") maxLon: String
    ): Call<ResTrackImg>

    /** 태풍 정보 조회 */
    @GET(TargetApiClient.reqTyphoonInfoPath + "/ID={id}/Key={key}/Year={year}/Seq={seq}")
    fun getTyphoon(@Path("id") id: String, @Path("key") key: String, @Path("year") year: String, @Path("seq") seq: String): Call<ResponseBody>

    /** 태풍 경로 이미지 (base64) 와 위치 (Info 요소) */
    @GET(TargetApiClient.reqOgcTyphoonImgPath + "/ID={id}/Key={key}/Level={level}/Width={width}/Height={height}/Latitude={lat}/Longitude={lon}/Year={year}/Seq={seq}/MMSI={mmsi}/MinLon={minLon}/MinLat={minLat}/MaxLon={maxLon}/MaxLat={maxLat}")
    fun getTargetInfo(
        @Path("id") id: String,
        @Path("key") key: String,
        @Path("level") level: String,
        @Path("width") width: String,
        @Path("height") height: String,
        @Path("lat") lat: String,
        @Path("lon") lon: String,
        @Path("year") year: String,
        @Path("seq") seq: String,
        @Path("mmsi") mmsi: String,
        @Path("minLon") minLon: String,
        @Path("minLat") minLat: String,
        @Path("maxLon") maxLon: String,
        @Path("maxLat") maxLat: String
    ): Call<ResponseBody>
}
