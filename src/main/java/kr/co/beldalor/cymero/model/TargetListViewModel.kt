/*
 * Holds the ship lists for a target list screen and fetches them. Favorites and the first page of
 * ships go to LiveData, while later ship pages and phone directory pages go straight to view
 * callbacks. Each network method builds a Retrofit call inside viewModelScope, enqueues it, and
 * turns each row of the DoubleListResult body into a ResShip or ResPhoneDirectory by column
 * position. Recent ships come from a RecentShipDao instead. The public loadable flag is shared
 * across these methods, and each network failure posts to loadError.
 */
package kr.co.beldalor.cymero.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.TrackLoadListener as OnTrackLoadListener
import app.event.PhoneDirectoryView
import app.event.ShipView
import kotlinx.coroutines.launch
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import app.log.AppLog as Logger
import app.cymero.net.ApiClient
import parser.iterator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.obvovel.RecentShipDao
import app.obvovel.RecentShipData

class TargetListViewModel : ViewModel() {

    private val _resShipList = MutableLiveData<ArrayList<ResShip>>()
    val resShipList: LiveData<ArrayList<ResShip>> = _resShipList

    private val _recentShipList = MutableLiveData<ArrayList<RecentShipData>>()
    val recentShipList: LiveData<ArrayList<RecentShipData>> = _recentShipList

    private val _favoriteShipList = MutableLiveData<ArrayList<ResShip>>()
    val favoriteShipList: LiveData<ArrayList<ResShip>> = _favoriteShipList

    /**
     * Cleared by the favorite and recent loads. The paging loads set it to whether the last result
     * in the body filled a whole page. getShipList leaves it as it was.
     */
    var loadable = true
    /**
     * Read once when the view model is created, so every call uses that user's id and type.
     */
    private val user = DataManager.user

    /**
     * Each failure sets a fresh Any. Observers react to the event itself, since the value carries
     * nothing.
     */
    private val _loadError = MutableLiveData<Any>()
    val loadError: LiveData<Any> = _loadError

    fun getFavoriteShipList(cnt : Int, search : String, historyFlag: String, onLoadListener : OnTrackLoadListener?) {
        // The coroutine only builds and enqueues the call, then returns at once. The result
        // arrives in the callback, which Retrofit on Android runs on the main thread, so setting
        // LiveData values there is allowed.
        viewModelScope.launch {
            val call = ApiClient.apiService
                .getFavoriteShips(user.userId, user.userType.code(), search, historyFlag)

            Logger.debug("CallApi", "url : " + call.request().url() + " ")

            call.enqueue(object : Callback<DoubleListResult> {
                override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    // A response with no body changes no state and calls no listener.
                    if (response.body() != null) {
                        val favoriteShipList = ArrayList<ResShip>()
                        for (result in response.body()!!) {
                            // A result whose data is null is skipped; the other results are still used.
                            for (m in result?.data ?: continue) {
                                // Columns are taken by position. Any exception while building a
                                // row drops only that row.
                                try {
                                    val resShip = ResShip(m[0], m[1], m[2], m[3], m[4], m[5])
                                    favoriteShipList.add(resShip)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // The listener first hears true. An empty list then also gets false, so in
                        // that case it is called twice.
                        loadable = false
                        _favoriteShipList.value = favoriteShipList
                        onLoadListener?.onResult(true)
                        if(favoriteShipList.size == 0) {
                            onLoadListener?.onResult(false)
                            Logger.info("resultSize", "" + favoriteShipList.size)
                        }
                    }
                }

                // Failure reports false, logs the throwable's cause and posts to loadError. The
                // favorite list keeps its last value.
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    onLoadListener?.onResult(false)
                    Logger.error("TargetListViewModel-favoriteShip", t.cause.toString())
                    _loadError.value = Any()
                }
            })
        }
    }

    fun getRecentShipList(recentShipDao: RecentShipDao?) {
        viewModelScope.launch {
            // A null dao gives a null list, so an empty list is posted.
            val recentShipList = recentShipDao?.getAll()
            val arrayList = ArrayList<RecentShipData>()
            recentShipList?.forEach {
                arrayList.add(it)
            }

            loadable = false
            _recentShipList.value = arrayList
        }
    }

    fun getShipList(cnt : Int, search : String, historyFlag: String, onLoadListener : OnTrackLoadListener) {
        viewModelScope.launch {
            // Always asks from index "0" with cnt rows. Later pages go through loadShipListMore.
            val call = ApiClient.apiService
                .getShipList(user.userId, user.userType.code(), "0", cnt.toString(), search, historyFlag)

            Logger.debug("CallApi", "url : " + call.request().url() + " ")

            call.enqueue(object : Callback<DoubleListResult> {
                override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    if (response.body() != null) {
                        val resShipList = ArrayList<ResShip>()
                        for (result in response.body()!!) {
                            // size is computed but not used here
                            val size: Int = result?.data?.size ?: 0
                            for (m in result?.data ?: continue) {
                                try {
                                    val resShip = ResShip(m[0], m[1], m[2], m[3], m[4], m[5])
                                    resShipList.add(resShip)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // The list is posted even when empty, and only then is the listener told
                        // false. A non-empty result does not call the listener at all.
                        _resShipList.value = resShipList
                        if (resShipList.size == 0) {
                            onLoadListener.onResult(false)
                            Logger.info("resultSize", "" + resShipList.size)
                        }
                    }
                }

                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    onLoadListener.onResult(false)
                    Logger.error("TargetListViewModel", t.cause.toString())
                    _loadError.value = Any()
                }
            })
        }
    }

    fun loadPhoneDirectory(searchIdx : Int, cnt: Int, search: String, listener: PhoneDirectoryView?) {
        // Runs only for two fixed user ids and queries a third fixed id rather than the current
        // user. For anyone else nothing is sent and the listener is never called.
        if ((user.userId == "user-one") || (user.userId == "user-two")) {
            viewModelScope.launch {
                ApiClient.apiService.getPhoneDirectory("user-three", searchIdx.toString(),cnt.toString(), search).enqueue(object : Callback<DoubleListResult> {
                    override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                        if (response.body() != null) {
                            val resPhoneDirList = ArrayList<ResPhoneDirectory>()
                            for (result in response.body()!!) {
                                val size: Int = result?.data?.size ?: 0
                                Logger.debug("TargetListViewModel", "result.size : $size ")
                                // Example: with cnt 20, a result of 20 rows gives true and 15 rows
                                // gives false. Each result in the body overwrites this before its
                                // null check, so the last result decides, and one with null data
                                // sets false.
                                loadable = size >= cnt
                                for (m in result?.data ?: continue) {
                                    try {
                                        // Needs thirteen columns. A row that fails to build is
                                        // dropped.
                                        val resPhone = ResPhoneDirectory(
                                            m[0], m[1], m[2], m[3], m[4],
                                            m[5], m[6], m[7], m[8], m[9],
                                            m[10], m[11], m[12])
                                        resPhoneDirList.add(resPhone)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // showLoading is called after the rows are shown, and on failure as
                            // well.
                            listener?.showPhoneDirectory(resPhoneDirList)
                            listener?.showLoading()
                        }
                    }

                    override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                        listener?.showLoading()
                        _loadError.value = Any()
                    }
                })
            }
        }
    }

    fun loadShipListMore(searchIdx : Int, cnt: Int, search: String, historyFlag: String, listener: ShipView?) {
        viewModelScope.launch {
            // Same request as getShipList, but passes searchIdx where getShipList passes "0".
            ApiClient.apiService.getShipList(user.userId, user.userType.code(), searchIdx.toString(),cnt.toString(), search, historyFlag).enqueue(object : Callback<DoubleListResult> {
                override fun onResponse(call: Call<DoubleListResult>, response: Response<DoubleListResult>) {
                    if (response.body() != null) {
                        val resShipList = ArrayList<ResShip>()
                        for (result in response.body()!!) {
                            val size: Int = result?.data?.size ?: 0
                            Logger.debug("TargetListViewModel", "result.size : $size ")
                            // Same page-full test as in loadPhoneDirectory: the last result's size
                            // against cnt.
                            loadable = size >= cnt
                            for (m in result?.data ?: continue) {
                                try {
                                    val resShip = ResShip(m[0], m[1], m[2], m[3], m[4], m[5])
                                    resShipList.add(resShip)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Results go to the ShipView rather than resShipList, so the LiveData
                        // still holds only the first page.
                        listener?.showShips(resShipList)
                        listener?.showLoading()
                    }
                }

                // On failure the listener only gets showLoading, and no ship list is sent.
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    listener?.showLoading()
                    _loadError.value = Any()
                }
            })
        }
    }
}
