package kr.co.beldalor.cymero.model

/** ISM/ISPS 심사 목록 한 건 (gb: 입항/출항 구분) */
data class InspectInfo(
	val gb: String,
	val certNo: String,
	val certCode: String,
	val type: String,
	val agency: String,
	val date: String,
	val issueDate: String,
	val seDate: String
)
