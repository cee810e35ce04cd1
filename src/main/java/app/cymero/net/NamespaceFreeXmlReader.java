package app.cymero.net;

import fn.d_2;

import ng.o_2;

import pg.b_2;

/** 네임스페이스 URI를 항상 빈 문자열로 돌려주는 XML 리더 */
public final class NamespaceFreeXmlReader extends b_2 {

    @Override
    @d_2
    public String getNamespaceURI() {
        return "";
    }

    public NamespaceFreeXmlReader(@d_2 o_2 xmlStreamReader) {
        super(xmlStreamReader);
    }
}
