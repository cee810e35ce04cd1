/*
 * Hands out an iterator over a server answer's result models and treats a missing result list as
 * empty. parseModels, iterate and iterator all delegate to parse, and @JvmStatic lets Java call
 * them as static methods.
 */
package measure3

import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.api.apiModel.DoubleListResultModel

/** Walks the models of a server answer `{result: [{Result, Data: [[...]]}], SystemGB}`. */
object DoubleListResultParser {

    @JvmStatic
    fun parse(result: DoubleListResult): Iterator<DoubleListResultModel?> =
        (result.result ?: emptyList()).iterator()

    @JvmStatic
    fun parseModels(result: DoubleListResult) = parse(result)

    @JvmStatic
    fun iterate(result: DoubleListResult) = parse(result)

    @JvmStatic
    fun iterator(result: DoubleListResult) = parse(result)
}
