/*
 * Keeps AreaDetailInfo entries by seq under a lock; a repeated seq replaces the earlier entry.
 */
package kr.co.beldalor.cymero.model

class AreaDetailInfoList {
	private val list = HashMap<String, AreaDetailInfo>()

	fun add(value: AreaDetailInfo) {
		synchronized(list) { list.put(value.seq, value) }
	}
}
