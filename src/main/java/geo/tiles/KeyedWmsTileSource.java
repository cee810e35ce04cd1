/*
 * Builds WMS 1.3.0 GetMap query strings that carry an access key and a domain alongside the usual
 * parameters. tileUrl clears the shared params object and adds fixed service, format and
 * background values. It then calls fillParams for size, CRS, styles, layers and the bounding box,
 * always in EPSG:3857 whatever the inherited projection is. Any exception gives a null URL.
 */
package geo.tiles;

import android.util.Size;

import java.net.URLEncoder;

import app.map5.BoundingBox;
import app.map5.IdTriple;
import app.map5.QueryString;

public class KeyedWmsTileSource extends WmsTileSource {
    public String key;
    public String domain;

    public KeyedWmsTileSource(String baseUrl) {
        super(baseUrl);
        // Both values are sent as KEY and DOMAIN on every request, so assign them before tiles are
        // requested.
        key    = "YOUR_API_KEY";
        domain = "http://tiles.example/index.html";
    }
    @Override
    public String tileUrl(IdTriple tile, double resolution) {
        Size size = new Size(256,256);
        BoundingBox area = grid.tileToExtent(tile);
        try {
            // params is one object reused on every call, so it is emptied first, or the previous
            // tile's parameters would remain.
            params.clearParams();
            params.addParam("SERVICE", "WMS");
            params.addParam("VERSION", "1.3.0");
            params.addParam("REQUEST", "GetMap");
            params.addParam("FORMAT","image/png");
            params.addParam("TRANSPARENT", "false");
            params.addParam("BGCOLOR","0xFFFFFF");
            params.addParam("KEY", key);
            params.addParam("DOMAIN", domain);
            // The return value of fillParams is ignored; only what it adds to params matters.
            fillParams(params,tile,size,area,resolution);
            return params.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String fillParams(QueryString param, IdTriple tile, Size sz,
                             BoundingBox rx, Double res) {
        if(param == null) { return "";}
        String field;
        try {
            param.addParam("WIDTH", String.valueOf(sz.getWidth()));
            param.addParam("HEIGHT", String.valueOf(sz.getHeight()));
            // Unlike the parent class, CRS is fixed to EPSG:3857, and styles and layers are added
            // without URL encoding.
            field = URLEncoder.encode("EPSG:3857", "UTF-8");
            param.addParam("CRS", field);
            if(styles != null) {
                param.addParam("STYLES",styles);
            }
            if(layer != null) {
                param.addParam("LAYERS", layer);
            }
            // The BBOX is the text describeWith returns for a comma argument, and it is not
            // URL-encoded here.
            param.addParam("BBOX",rx.describeWith(","));
            return "";
        } catch(Exception e) {
            return "";
        }
    }


}
