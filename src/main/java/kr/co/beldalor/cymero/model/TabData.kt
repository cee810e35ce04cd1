package kr.co.beldalor.cymero.model

import java.io.Serializable

/** One tab of the web screen: its title and the page it loads. */
data class TabData(val title: String, val url: String) : Serializable
