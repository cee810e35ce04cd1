/*
 * An image tile source that adds nothing to ImageTileSource and only passes the base URL through;
 * the WMS and XYZ sources build on it.
 */
package geo.tiles;

public class UrlTileSource extends ImageTileSource {
    public UrlTileSource(String baseUrl) {
        super(baseUrl);
    }
}
