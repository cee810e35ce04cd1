/*
 * Holds app-wide login, favorite-ship and lookup state in the Application's companion object and
 * sets it up at process start. onCreate assigns the singleton, registers the foreground observer,
 * configures display and preferences, and only then restores saved credentials into user, since
 * restoreAutoLogin reads the preferences that setup prepares. login replaces user and saves
 * credentials only for auto-login, and logout clears them. fetchFavoriteShips sends an
 * asynchronous request whose FavoriteShipCallback fills favorites and selectedLocation from the
 * response rows, then posts a target-layer event on RxBus.
 */
package kr.co.beldalor.cymero

import android.app.Application
import android.content.Context
import ais.AppContext
import ais.DisplaySettings
import ais.MapLayout
import ais.Units
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.country.Logger2
import app.event.RxBus
import app.fragment.WebFragment
import app.cymero.net.ApiClient
import app.map5.Coordinate
import app.target.SessionStore
import app.track2.TrackRequest
import drawer.AppPreferences
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.AreaMasterInfoList
import kr.co.beldalor.cymero.model.NIRList
import kr.co.beldalor.cymero.model.ShipTypeList
import kr.co.beldalor.cymero.model.User
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

class DataManager : Application() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: DataManager
            private set

        var dataService: WebFragment? = null
        var mapController: TrackRequest? = null

        @JvmStatic
        var user = User()
        val sessionStore = SessionStore()

        val nirList = NIRList()

        val shipTypeList = ShipTypeList()

        val areaMasterList = AreaMasterInfoList()

        /** 즐겨찾기 선박 정볼 */
        var favorites = LinkedHashMap<String, Coordinate>()

        /** 선택된 즐겨찾기 선박 정보 */
        var selectedLocation: Coordinate? = null

        /**
         * Clears the in-memory user first, then writes the user's id and password as they stand
         * after clear() into the login preferences, so the saved auto-login values follow the
         * cleared user.
         */
        fun logout() {
            user.clear()
            AppPreferences.loginPrefs.userId = user.userId
            AppPreferences.loginPrefs.userPw = user.password
            favorites.clear()
        }

        /**
         * Copies the saved credentials into user and turns on autoLogin only when both id and
         * password are non-blank; the early returns are what make the later !! reads non-null.
         */
        fun restoreAutoLogin() {
            val uid = AppPreferences.loginPrefs.userId
            if (uid.isNullOrBlank()) return
            val pw = AppPreferences.loginPrefs.userPw
            if (pw.isNullOrBlank()) return
            user.userId = AppPreferences.loginPrefs.userId!!
            user.password = AppPreferences.loginPrefs.userPw!!
            user.autoLogin = true
        }

        fun login(userId: String, auth: String, autoLogin: String, pwd: String, userName: String, pubUse: String) {
            // 현재 시간을 가져오기 위한 SimpleDateFormat 객체 생성
            val sdf = SimpleDateFormat("HHmmss")
            // 현재 시간을 문자열로 변환
            var loginAt = sdf.format(Date())
            // The key is the login time of day as HHmmss, e.g. 14:05:09 gives "140509"; autoLogin
            // is true only for "1" and pubUse only for "Y".
            user = User(
                userId = userId,
                password = pwd,
                userName = userName,
                autoLogin = autoLogin == "1",
                pubUse = pubUse == "Y",
                auth = auth,
                key = loginAt
            )
            // Credentials are saved only for auto-login; otherwise any previously saved values are
            // left as they were.
            if (user.autoLogin) {
                AppPreferences.loginPrefs.userId = userId
                AppPreferences.loginPrefs.userPw = pwd
            }
        }

        fun fetchFavoriteShips(){
            // The request is built from the current user, so call this after login; the URL is
            // logged before the call is queued asynchronously.
            val call = ApiClient.apiService.getFavoriteShips(
                DataManager.user.userId,
                DataManager.user.userType.code(),
                "",
                "0"
            ).apply {
                Logger2.logInfo("CallApi", "url : ${this.request().url()} ")
            }
            call.enqueue(FavoriteShipCallback())
        }

        /**
         * On failure only logs, leaving existing favorites and selectedLocation unchanged.
         */
        class FavoriteShipCallback: Callback<DoubleListResult> {

            override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                Logger2.logError("TargetListViewModel-favoriteShip", t)
            }

            override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    // Retrofit gives a null body for unsuccessful responses, which skips both
                    // parsing and the RxBus post.
                    response.body()?.let {
                        val iterator = DoubleListResultParser.parse(it)
                        iterator.forEach { item ->
                            if (item == null || item.data == null) {
                                return@forEach
                            }
                            // Each row needs the name at index 0 and numeric strings at indices 6
                            // and 7; a short or non-numeric row throws and is skipped by the catch
                            // without stopping the other rows.
                            item.data!!.forEachIndexed { index, s ->
                                try {
                                    val shipName = s[0]
                                    val location = Coordinate(
                                        s[6].toDouble(),
                                        s[7].toDouble()
                                    )
                                    // LinkedHashMap.put replaces the location for a repeated ship
                                    // name but keeps that name's first insertion position.
                                    DataManager.favorites.put(
                                        shipName,
                                        location
                                    )
                                    // With an empty stored target, the first row of every item is
                                    // selected in turn, so the last item's first row wins;
                                    // otherwise the last row whose name equals the stored value
                                    // wins.
                                    if(AppPreferences.selectedTargetMmsi == ""){
                                        if(index == 0){
                                            DataManager.selectedLocation = location
                                        }
                                    }else {
                                        if (shipName == AppPreferences.selectedTargetMmsi) {
                                            DataManager.selectedLocation = location
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Posted once per non-null body, even when no rows were added.
                        RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "LOGIN")
                    }
            }
        }

    }

    val appContext: Context
        get() = applicationContext

    override fun onCreate() {
        super.onCreate()
        // Set before the other setup steps so that companion code reached from them can use
        // instance.
        instance = this

        // Ties the AppStatus foreground flag to whole-process start and stop rather than to a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // 야간 모드 사용 안 함
        AppCompatDelegate.setDefaultNightMode(1)

        // ais context 초기화 및 설정
        AppContext.setContext(applicationContext)

        // 앱 설정 초기화
        AppPreferences.setup(applicationContext)

        dataService = WebFragment()

        // 자동로그인 값 설정
        restoreAutoLogin()

        // Sets the coordinate display format to degrees-minutes-seconds after the preferences and
        // context have been set up.
        DisplaySettings.getInstance().datum = Units.CoordinateFormat.DMS
    }
}
