package kr.co.beldalor.cymero.model

/** 선종 코드와 한글 선종명 */
class ShipType(val shipTypeCode: String, val shipKRNm: String)
