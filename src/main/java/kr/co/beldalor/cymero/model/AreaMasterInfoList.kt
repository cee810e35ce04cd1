/*
 * Keeps AreaMasterInfo entries by cd in a map that is locked on each access; adding a repeated cd
 * replaces the earlier entry, and a lookup for an absent cd returns null.
 */
package kr.co.beldalor.cymero.model

class AreaMasterInfoList {
	private val list = HashMap<String, AreaMasterInfo>()

	fun add(value: AreaMasterInfo) {
		synchronized(list) { list.put(value.cd, value) }
	}

	fun getAreaMasterInfo(cd: String): AreaMasterInfo? {
		synchronized(list) {
			return list.get(cd)
		}
	}

	fun getAreaMasterInfos(): Iterator<AreaMasterInfo>? {
		synchronized(list) { return list.values.iterator() }
	}

}
