/*
 * Parses the area detail response into rows and turns the first four fields of each entry into an
 * AreaDetailInfo. Each one is appended to the detail list of the area master whose key is field 0.
 * A null body is ignored.
 */
package kr.co.beldalor.cymero.view

import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.AreaDetailInfo
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AreaDetailCallback : Callback<DoubleListResult?> {
    override fun onResponse(
        call: Call<DoubleListResult?>,
        response: Response<DoubleListResult?>
    ) {
        val result = response.body()

        if (result != null) {
            val it = DoubleListResultParser.parse(result)

            while (it.hasNext()) {
                // A null row or null data is skipped.
                val row = it.next() ?: continue
                val list: kotlin.collections.List<kotlin.collections.List<String?>?> = row.data ?: continue

                for (strings in list) {
                    try {
                        // A null entry or one with fewer than four fields throws here; the catch
                        // logs it and the loop moves on to the next entry.
                        val areaDetailInfo = AreaDetailInfo(strings!![0], strings[1], strings[2], strings[3])

                        // If AreaListCallback loaded no master with this key, the !! throws and
                        // this entry is dropped.
                        DataManager.areaMasterList.getAreaMasterInfo(strings[0]!!)!!.getDetailInfoList().add(areaDetailInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<DoubleListResult?>, t: Throwable) {
    }
}
