package kr.co.beldalor.cymero.model

/** 조회 키: type 은 키 종류 코드("0" 선박 ID, "1" IMO 등), key 는 그 값 */
data class RequestKey(val type: String, val key: String)
