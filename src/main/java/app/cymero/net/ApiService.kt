package app.cymero.net

import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.api.apiModel.StringResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** 앱 서버(ApiClient.BASE_URL) API 정의. 응답은 {result: [{Result, Data}], SystemGB} 형식 */
interface ApiService {

    /** 앱 버전 정보 조회 (Data[0] = 최신 버전) */
    @GET("api/version")
    fun queryList(@Query("osType") osType: String): Call<OneListResult>

    /** 선박 목록 조회 (idx 번째 페이지, 페이지당 cnt 건). historyFlag 1 = 즐겨찾기 선박만 */
    @GET("api/shipList")
    fun getShipList(
        @Query("userId") userId: String,
        @Query("userType") userType: String,
        @Query("idx") idx: String,
        @Query("cnt") cnt: String,
        @Query("search") search: String,
        @Query("historyFlag") historyFlag: String
    ): Call<DoubleListResult>

    /** 즐겨찾기 선박 목록 (위치 포함) */
    @GET("api/favoriteShips")
    fun getFavoriteShips(
        @Query("userId") userId: String,
        @Query("userType") userType: String,
        @Query("search") search: String,
        @Query("historyFlag") historyFlag: String
    ): Call<DoubleListResult>

    /** 즐겨찾기 선박 MMSI 목록 */
    @GET("api/favoritesList")
    fun getFavoritesList(@Query("userId") userId: String): Call<DoubleListResult>

    /** 즐겨찾기 추가, Data = "Success" */
    @GET("api/favorite/insert")
    fun insertFavorite(@Query("memberId") memberId: String, @Query("shipMmsiId") shipMmsiId: String): Call<StringResult>

    /** 즐겨찾기 삭제, Data = "Success" */
    @GET("api/favorite/delete")
    fun deleteFavorite(@Query("memberId") memberId: String, @Query("shipMmsiId") shipMmsiId: String): Call<StringResult>

    /** 선사 소속 선박 MMSI 목록 */
    @GET("api/mmsiList")
    fun getMmsiList(@Query("userId") userId: String): Call<DoubleListResult>

    /** 선박 전화번호부 (idx 번째 페이지, 페이지당 cnt 건) */
    @GET("api/phoneDirectory")
    fun getPhoneDirectory(
        @Query("userId") userId: String,
        @Query("idx") idx: String,
        @Query("cnt") cnt: String,
        @Query("search") search: String
    ): Call<DoubleListResult>

    /** 선박 최종 위치 */
    @GET("api/shipLocation")
    fun getShipLocation(@Query("mmsi") mmsi: String): Call<OneListResult>

    /** 일반 사용자용 표적 정보 (즐겨찾기 선박 위치) */
    @GET("api/gnrTargetInfo")
    fun fetchByUrl(@Query("userId") userId: String): Call<DoubleListResult>

    /** 소실 표적 정보 */
    @GET("api/lostInfo")
    fun getLostInfo(@Query("mmsi") mmsi: String): Call<OneListResult>

    /** V-PASS 정보 */
    @GET("api/vpassInfo")
    fun getVpassInfo(@Query("mmsi") mmsi: String): Call<OneListResult>

    /** MMSI 로 IMO, 선박 ID 조회 */
    @GET("api/targetInfo")
    fun getTargetInfo(@Query("mmsi") mmsi: String): Call<OneListResult>

    /** 선박 제원 (code 1 = IMO, 0 = 선박 ID) */
    @GET("api/targetSpec")
    fun getTargetSpec(@Query("code") code: String, @Query("value") value: String): Call<OneListResult>

    /** 태풍 목록 */
    @GET("api/typhoonList")
    fun getTyphoonList(): Call<DoubleListResult>

    /** 해역 상세 목록 */
    @GET("api/areaDetailList")
    fun getDoubleList(@Query("userId") userId: String): Call<DoubleListResult>

    /** 선급 검사 이력 */
    @GET("api/krKstList")
    fun getDoubleList(@Query("shipId") shipId: String, @Query("imo") imo: String): Call<DoubleListResult>

    /** 선급 검사 상세 */
    @GET("api/krKstDetail")
    fun getOneList(
        @Query("repNo") repNo: String,
        @Query("classNo") classNo: String,
        @Query("date") date: String,
        @Query("agency") agency: String
    ): Call<OneListResult>

    /** 해양사고 목록 */
    @GET("api/accidentList")
    fun getAccidentList(@Query("shipId") shipId: String, @Query("imo") imo: String, @Query("mmsi") mmsi: String): Call<DoubleListResult>

    /** 해양사고 상세 */
    @GET("api/accidentDetail")
    fun getAccidentDetail(
        @Query("idx") idx: String,
        @Query("shipNo") shipNo: String,
        @Query("imo") imo: String,
        @Query("mmsi") mmsi: String
    ): Call<DoubleListResult>

    /** ISM 심사 목록 */
    @GET("api/ismList")
    fun getInspectInfos(@Query("shipId") shipId: String): Call<DoubleListResult>

    /** ISM 심사 상세 */
    @GET("api/ismInspect")
    fun getInspect(@Query("shipId") shipId: String, @Query("certCode") certCode: String): Call<DoubleListResult>

    /** ISM 부적합 목록 */
    @GET("api/ismInvalid")
    fun getInvalidList(@Query("certCode") certCode: String): Call<DoubleListResult>

    /** ISPS 심사 목록 (type 1 = IMO, 0 = 선박 ID) */
    @GET("api/ispsList")
    fun getInspectList(@Query("type") type: String, @Query("key") key: String): Call<DoubleListResult>

    /** ISPS 심사 상세 */
    @GET("api/ispsInspect")
    fun getIspsInspect(@Query("shipId") shipId: String, @Query("certNo") certNo: String): Call<DoubleListResult>

    /** 점검 이력 */
    @GET("api/checkHistory")
    fun getCheckHistory(@Query("shipId") shipId: String, @Query("imo") imo: String): Call<DoubleListResult>

    /** 점검 지적 사항 (type 0 = PSC, 1 = FSC, 2 = FSCIN) */
    @GET("api/inspectDetails")
    fun getInspectDetails(@Query("key") key: String, @Query("type") type: String, @Query("date") date: String): Call<DoubleListResult>
}
