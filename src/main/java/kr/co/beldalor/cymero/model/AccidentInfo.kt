package kr.co.beldalor.cymero.model

/** 해양사고 목록 한 건 */
data class AccidentInfo(
	val idx: String,
	val shipNo: String,
	val imo: String,
	val mmsi: String,
	val date: String,
	val area: String,
	val type: String
)
