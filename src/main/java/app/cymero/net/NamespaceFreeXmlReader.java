/*
 * Wraps an XMLStreamReader so that it reports an empty namespace URI and delegates everything
 * else.
 */
package app.cymero.net;

import org.jetbrains.annotations.NotNull;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;

/** 네임스페이스 URI를 항상 빈 문자열로 돌려주는 XML 리더 */
public final class NamespaceFreeXmlReader extends StreamReaderDelegate {

    /**
     * Only the no-argument overload is replaced; getNamespaceURI(String) and getNamespaceURI(int)
     * still delegate.
     */
    @Override
    @NotNull
    public String getNamespaceURI() {
        return "";
    }

    public NamespaceFreeXmlReader(@NotNull XMLStreamReader xmlStreamReader) {
        super(xmlStreamReader);
    }
}
