package kr.co.beldalor.cymero.model

/** ISM 부적합 사항 한 건 */
data class IsmInvalid(
	val gubun: String,
	val code: String,
	val content: String
)
