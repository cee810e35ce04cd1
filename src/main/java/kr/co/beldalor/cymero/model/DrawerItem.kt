/*
 * Pairs a menu label with an optional action; JvmOverloads lets Java callers leave out the action.
 */
package kr.co.beldalor.cymero.model

data class DrawerItem @JvmOverloads constructor(
	val name: String,
	var listener: (() -> Unit)? = null
)
