package kr.co.beldalor.cymero.model

/** 해양사고 상세 */
data class AccidentDetail(
	val date: String,
	val harmPerson: String,
	val area: String,
	val shipDamage: String,
	val type: String,
	val cause: String,
	val detail: String
)
