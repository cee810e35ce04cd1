package kr.co.beldalor.cymero.model

/** 태풍 목록 한 건 */
data class TyphoonInfo(
	val date: String,
	val no: String,
	val hosu: String,
	val dispName: String,
	val currDate: String,
	val currLocation: String,
	val dispLonLat: String,
	val dir: String,
	val speed: String,
	val cp: String,
	val maxSpeed: String,
	val radius: String
)
