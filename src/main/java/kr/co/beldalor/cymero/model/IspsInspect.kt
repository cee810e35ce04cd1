package kr.co.beldalor.cymero.model

/** ISPS 심사 상세 */
data class IspsInspect(
	val certNo: String,
	val agency: String,
	val inspector1: String,
	val date: String,
	val miCnt: String,
	val mnCnt: String,
	val type: String,
	val seDate: String,
	val ssaFlag: String,
	val ssaDate: String
)
