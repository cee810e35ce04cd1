package app.xmldoc;

import node.Locator;

/**
 * Provides a base URI.
 */
public interface BaseUriProvider extends Locator {

    /**
     * Gets a base uri.
     *
     * @return a base uri
     */
    String getBaseURI();
}
