/*
 * Parses the area list response and adds one AreaMasterInfo per entry to
 * DataManager.areaMasterList. Only after that does it send the detail request with
 * AreaDetailCallback, so the details are attached to masters that are already in the list. The
 * detail request is sent even when the body is null.
 */
package kr.co.beldalor.cymero.view

import app.cymero.net.ApiClient
import app.cymero.net.ApiService
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.AreaMasterInfo
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AreaListCallback : Callback<DoubleListResult?> {
    override fun onResponse(
            call: Call<DoubleListResult?>,
            response: Response<DoubleListResult?>
    ) {
        val result = response.body()

        if (result != null) {
            val it = DoubleListResultParser.parse(result)

            while (it.hasNext()) {
                // A null row or null data is skipped; the parse and the detail request below go on.
                val row = it.next() ?: continue
                val list: kotlin.collections.List<kotlin.collections.List<String?>?> = row.data ?: continue
                for (strings in list) {
                        try {
                                // Each entry needs fourteen fields. A null or shorter entry
                                // throws, the catch logs it, and the entry is skipped, so one bad
                                // entry does not stop the others.
                                val areaMasterInfo = AreaMasterInfo(
                                        strings!![0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], strings[8], strings[9],
                                    strings[10], strings[11], strings[12], strings[13]
                                )
                                DataManager.areaMasterList.add(areaMasterInfo)
                        } catch (e: Exception) {
                                e.printStackTrace()
                        }
                }

            }


        }

        // Sent only after the loop has finished, so that AreaDetailCallback can look up each
        // master by its key.
        val apiService: ApiService = ApiClient.apiService
        val call = apiService.getDoubleList(DataManager.user.userId)
        call.enqueue(AreaDetailCallback())


    }

    override fun onFailure(call: Call<DoubleListResult?>, t: Throwable) {

    }
}
