package kr.co.beldalor.cymero.model

/**
 * Equality includes the listener, so same-named items with different lambdas differ.
 */
data class DrawerItem(
	val name: String,
	var listener: (() -> Unit)? = null
)
