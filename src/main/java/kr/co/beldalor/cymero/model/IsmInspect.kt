package kr.co.beldalor.cymero.model

/** ISM 심사 상세 */
data class IsmInspect(
	val certCode: String,
	val certNo: String,
	val agency: String,
	val inspector1: String,
	val date: String,
	val miCnt: String,
	val mnCnt: String,
	val type: String,
	val seDate: String
)
