package app.xmldoc;

import javax.xml.stream.events.DTD;

/**
 * A document type node.
 */
public interface DocTypeNode extends DTD {

    /**
     * Returns the root tag name.
     *
     * @return the root tag name
     */
    String getRootName();

    /**
     * Returns the internal subset.
     *
     * @return the internal subset
     */
    String getInternalSubset();

    /**
     * Returns the public id.
     *
     * @return the public id
     */
    String getPublicId();

    /**
     * Returns the system id.
     *
     * @return the system id
     */
    String getSystemId();
}
