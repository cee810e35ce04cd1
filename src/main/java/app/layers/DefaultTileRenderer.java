/*
 * TileRenderer with no changes, built from a CrsConfig tile source.
 */
package app.layers;

import geo.tiles.CrsConfig;

public class DefaultTileRenderer extends TileRenderer {
    public DefaultTileRenderer(CrsConfig tileSource) {
        super(tileSource);
    }
}
