/*
 * Simple XML models for one vessel's AIS answer. ResAisInfo holds the Header, Dynamic and Static
 * child elements, and each of these maps XML attributes onto its fields.
 */
package kr.co.beldalor.cymero.api.apiModel

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** 표적 서버의 선박 AIS 정보 응답: <AisInfo><Header/><Dynamic/><Static/></AisInfo> */
@Root(name = "AisInfo", strict = false)
class ResAisInfo {
    /**
     * Every element and attribute has required = false and every root has strict = false, so
     * missing parts leave null or the default value and unknown ones are ignored.
     */
    @field:Element(name = "Header", required = false)
    var header: Header? = null
    @field:Element(name = "Dynamic", required = false)
    var dynamic: Dynamic? = null
    @field:Element(name = "Static", required = false)
    var static: Static? = null

    /**
     * Prints the nested objects with their own toString. Dynamic and Static define none, so they
     * appear as default object identities.
     */
    override fun toString() = "ResAisInfo(header=$header, dynamic=$dynamic, static=$static)"
}

@Root(name = "Header", strict = false)
class Header {
    /**
     * An empty string rather than null when the attribute is absent.
     */
    @field:Attribute(name = "MMSI", required = false)
    var MMSI: String = ""
    /** 수신 시각 yyyyMMddHHmmss */
    @field:Attribute(name = "DT", required = false)
    var dateTime: String = ""

    override fun toString() = "Header(MMSI=$MMSI, dateTime=$dateTime)"
}

@Root(name = "Dynamic", strict = false)
class Dynamic {
    @field:Attribute(name = "LON", required = false)
    var longitude: Double? = null
    @field:Attribute(name = "LAT", required = false)
    var latitude: Double? = null
    @field:Attribute(name = "SOG", required = false)
    var SOG: Double? = null
    @field:Attribute(name = "COG", required = false)
    var COG: Double? = null
    /**
     * HDG is read as an Int, while the other motion values are Double.
     */
    @field:Attribute(name = "HDG", required = false)
    var HDG: Int? = null
}

@Root(name = "Static", strict = false)
class Static {
    @field:Attribute(name = "NM", required = false)
    var name: String? = null
    @field:Attribute(name = "CS", required = false)
    var callSign: String? = null
    @field:Attribute(name = "IMO", required = false)
    var IMO: String? = null
    /**
     * The type is kept as text, not a number.
     */
    @field:Attribute(name = "TY", required = false)
    var TY: String? = null
}
