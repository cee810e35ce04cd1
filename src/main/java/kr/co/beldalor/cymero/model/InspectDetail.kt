/*
 * Holds one inspection entry as text fields; clear sets every field to an empty string so the
 * instance can be reused.
 */
package kr.co.beldalor.cymero.model

// 지적 현장 조치 등록 사업등록 리스트 1, 2
data class InspectDetail(
	var num: String,
	var groupCode: String,
	var code: String,
	var detail: String,
	var law:String,
	var measure: String,
	var measureDetail: String
) {
	fun clear() {
		this.num = ""
		this.groupCode = ""
		this.code = ""
		this.detail = ""
		this.law = ""
		this.measure = ""
		this.measureDetail = ""
	}
}
