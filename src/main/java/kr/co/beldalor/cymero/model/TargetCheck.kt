package kr.co.beldalor.cymero.model

/** 점검 이력 한 건 (it: 최초/후속 점검, gb: PSC, FSC, FSCIN) */
data class TargetCheck(
	val it: String,
	val gb: String,
	val date: String,
	val place: String,
	val nation: String,
	val fault: String,
	val delayOut: String,
	val status: String
)
