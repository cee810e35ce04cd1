package app.xmldoc;

import javax.xml.stream.Location;

/**
 * Provides a base URI.
 */
public interface BaseUriProvider extends Location {

    /**
     * Gets a base uri.
     *
     * @return a base uri
     */
    String getBaseURI();
}
