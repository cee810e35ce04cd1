/*
 * Groups a parent DrawerItem with its submenu items; hasSubMenu is true only when the list is
 * non-null and non-empty.
 */
package kr.co.beldalor.cymero.model

class DrawerMenu {
	var parent : DrawerItem
	var arrSubMenus : ArrayList<DrawerItem>? = ArrayList()

	constructor( parent : DrawerItem ){
		this.parent = parent
	}

	fun addSubMenu(drawerSubMenuItem: DrawerItem){
		arrSubMenus?.add(drawerSubMenuItem)
	}

	fun hasSubMenu() : Boolean {
		return if ( (arrSubMenus?.size ?: 0) > 0 )
			true
		else
			false
	}
}
