/*
 * Keeps one lifecycle state code and a foreground flag in a single shared object; the codes run
 * from 0 to 5 in lifecycle order.
 */
package kr.co.beldalor.cymero.model

// 현재 상태를 나타낸다. 일단 State 라고 한다
object AppStatus {
	val TAG = "AppStatus"
	val CREATE = 0
	val START = CREATE + 0x0001
	val RESUME = START + 0x0001
	val PAUSE = RESUME + 0x0001
	val STOP = PAUSE + 0x0001
	val DESTROY = STOP + 0x0001

	var status = CREATE

	// 앱이 foreground 상태이다
	private var foreground = true

	fun isForeground() = foreground

	fun setForeground(foreground: Boolean) {
		this.foreground = foreground
	}

	fun setStatus(status: Int, tag: String) {
		this.status = status
	}

	/**
	 * Any status outside 0 to 5 gives "Else".
	 */
	fun statuToString() = when (status){
		0 -> "Created"
		1 -> "Started"
		2 -> "Resumed"
		3 -> "Paused"
		4 -> "Stopped"
		5 -> "Destroyed"
		else -> "Else"
	}
}
