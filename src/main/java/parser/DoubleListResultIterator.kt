package parser

import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import measure3.DoubleListResultParser

/** Lets a server answer be walked with `for (result in answer)`. */
operator fun DoubleListResult.iterator() = DoubleListResultParser.parse(this)
