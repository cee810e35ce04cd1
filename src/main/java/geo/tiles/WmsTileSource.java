/*
 * Builds WMS 1.3.0 GetMap query strings for image tiles. tileUrl clears the shared params, then
 * adds an optional certkey, the fixed service values and any extra parameters. fillParams then
 * adds size, CRS, styles, layers and BBOX according to the inherited projection. Tile keys are
 * prefixed with the base URL, so the same tile numbers from different base URLs do not collide.
 * ImageTileSource.createTile appends the resulting string to the base URL after the "?" separator.
 */
package geo.tiles;

import android.util.Size;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.Locale;

import app.map5.BoundingBox;
import app.map5.Coordinate;
import app.map5.IdTriple;
import app.map5.Param;
import app.map5.QueryString;
import app.projection.Projections;

public class  WmsTileSource extends UrlTileSource {
    public WmsTileSource(String baseUrl) {
        super(baseUrl);
        layer  = null;
        params = new QueryString();
        active = true;
        retryCount = 0;
        certKey = null;
        tiled = true;
        styles = null;
        layer  = null;
        caching = true;
    }

    public boolean tiled;
    public boolean caching;
    public String certKey;
    public String styles, layer;
    public boolean active;
    public int retryCount;
    public QueryString params;
    /**
     * Extra name and value pairs, added after the fixed parameters in list order.
     */
    public LinkedList<Param> extraParams = new LinkedList<>();

    /**
     * Encodes the tile request parameters
     * @param tile The tile parameters control what the
     *             request string will contain
     * @return The request string
     */
    @Override
    public String tileUrl(IdTriple tile, double resolution) {
        // Every request asks for 256 by 256 pixels, whatever the resolution or tileSize.
        Size size = new Size(256,256);
        BoundingBox area = grid.tileToExtent(tile);
        String field;
        try {
            // params is a single object reused on each call, so it is emptied before each request
            // is built.
            params.clearParams();
            if(certKey!=null) {
                params.addParam("certkey", certKey);
            }
            params.addParam("SERVICE", "WMS");
            params.addParam("VERSION", "1.3.0");
            params.addParam("REQUEST", "GetMap");
            // Encoding turns the slash into %2F, so the query carries image%2Fpng.
            field = URLEncoder.encode("image/png", "UTF-8");
            params.addParam("FORMAT", field);
            params.addParam("TRANSPARENT", "true");
            // An empty list, as before setExtraParams, adds nothing.
            // Each value is URL-encoded, but names are added as given.
            int n = extraParams.size();
            for(int i = 0; i < n; i++) {
                Param p = extraParams.get(i);
                field = URLEncoder.encode(p.value, "UTF-8");
                params.addParam(p.name, field);
            }
            // fillParams returns an empty string on every path; only what it adds to params
            // matters.
            fillParams(params,tile,size,area,resolution);
            return params.toString();
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public String tileKey(long major, long minor, long detail) {
        // For base URL "u" and tile (3, 5, 2), the key is "u3/5/2".
        return baseUrl + super.tileKey(major,minor,detail);
    }

    @Override
    public String fillParams(QueryString param, IdTriple tile, Size sz,
                             BoundingBox rx, Double res) {
        if(param == null) {
            return "";
        }
        String field;
        try {
            param.addParam("WIDTH", String.valueOf(sz.getWidth()));
            param.addParam("HEIGHT", String.valueOf(sz.getHeight()));
            // Styles and layers are encoded and added in both branches; only the CRS and the BBOX
            // text differ.
            switch(projection) {
                case EPSG3857:
                    field = URLEncoder.encode("EPSG:3857", "UTF-8");
                    param.addParam("CRS", field);
                    if (styles != null) {
                        field = URLEncoder.encode(styles, "UTF-8");
                        param.addParam("STYLES", field);
                    }
                    if (layer != null) {
                        field = URLEncoder.encode(layer, "UTF-8");
                        param.addParam("LAYERS", field);
                    }
                    // For EPSG:3857 the BBOX is the extent's own toString text.
                    field  = rx.toString();
                    break;
                case EPSG4326:
                    field = URLEncoder.encode("EPSG:4326", "UTF-8");
                    param.addParam("CRS", field);
                    Coordinate tl = new Coordinate();
                    Coordinate rb = new Coordinate();
                    // For EPSG:4326 the top-left and right-bottom corners pass through
                    // Projections.addTransform first.
                    Projections.addTransform(new Coordinate(rx.left,rx.top), tl);
                    Projections.addTransform(new Coordinate(rx.right,rx.bottom), rb);
                    if (styles != null) {
                        field = URLEncoder.encode(styles, "UTF-8");
                        param.addParam("STYLES", field);
                    }
                    if (layer != null) {
                        field = URLEncoder.encode(layer, "UTF-8");
                        param.addParam("LAYERS", field);
                    }
                    // The corners are written as x,y,x,y with seven decimals in Locale.ROOT.
                    field =
                            String.format(Locale.ROOT, "%.7f", tl.X) + "," + String.format(Locale.ROOT, "%.7f", tl.Y)
                                    + "," + String.format(Locale.ROOT, "%.7f", rb.X) + "," + String.format(Locale.ROOT, "%.7f", rb.Y);
                    break;
                default:
                    return "";
            }
            // The BBOX text is encoded as a whole, so its commas become %2C.
            field = URLEncoder.encode(field, "UTF-8");
            param.addParam("BBOX",field);
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public void setExtraParams(LinkedList<Param> n) {
        // The list is stored as given, not copied, and is read on every tileUrl call; it must not
        // be null, since tileUrl calls size on it.
        extraParams = n;
    }
}
