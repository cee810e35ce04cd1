package app.xmldoc;

import javax.xml.stream.XMLEventFactory;

/**
 * To create DocType node.
 */
public abstract class DocTypeFactory extends XMLEventFactory {

    /**
     * To create doctype node from the provided parameter.
     *
     * @param rootName   An element name to be located below root.
     * @param publicId   public identity
     * @param systemId   system identity
     * @param internalId internal identity
     * @return new DocType node instance created.
     *
     * @see #createDocTypeWith(String, String, String, String, Object)
     */
    public abstract DocTypeNode createDocType(String rootName, String publicId, String systemId, String internalId);

    /**
     * To create doctype node from the provided parameter.
     *
     * @param rootName   An element name to be located below root.
     * @param publicId   public identity
     * @param systemId   system identity
     * @param internalId internal identity
     * @param userData   any data, user's option
     * @return new DocType node instance created.
     *
     * @see #createDocType(String, String, String, String)
     */
    public abstract DocTypeNode createDocTypeWith(String rootName, String publicId, String systemId, String internalId, Object userData);
}
