package kr.co.beldalor.cymero.model

/** 선급 검사 이력 한 건 */
data class KrKstInfo(
	val repNo: String,
	val classNo: String,
	val date: String,
	val agency: String,
	val type: String,
	val seDate: String
)
