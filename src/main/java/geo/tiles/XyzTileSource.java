/*
 * Builds tile paths of the form "x/y/z.png" from the tile's numbers instead of a WMS query.
 * tileUrl computes a size and an extent that fillParams does not use, and returns the path, or
 * null if an exception occurs.
 */
package geo.tiles;

import android.util.Size;

import app.map5.BoundingBox;
import app.map5.IdTriple;
import app.map5.QueryString;

public class XyzTileSource extends WmsTileSource {
    public XyzTileSource(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public String tileUrl(IdTriple tile, double resolution) {
        Size size = new Size(256,256);
        BoundingBox area = grid.tileToExtent(tile);
        try {
            return fillParams(params,tile,size,area,resolution);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String fillParams(QueryString param, IdTriple tile, Size sz,
                             BoundingBox rx, Double res) {
        try {
            long x = tile.major;
            // A negative number becomes |n + 1|, so -1 becomes 0 and -3 becomes 2; non-negative
            // values pass through unchanged.
            if(x < 0) { x = Math.abs(x+ 1);}
            long y = tile.minor;
            if(y < 0) { y = Math.abs(y+ 1);}
            long z = tile.build;
            if(z < 0) { z = Math.abs(z+1);}
            // For (4, 7, 2) the path is "4/7/2.png". Because createTile inserts the "?" separator,
            // the URI reads base?4/7/2.png unless separator is changed.
            return String.valueOf(x) + "/" + String.valueOf(y) + "/" + String.valueOf(z) + ".png";
        } catch(Exception e) {
            return "";
        }
    }
}
