/*
 * Builds the query part of a WMS request by joining the query's own URL text with a BBOX parameter
 * taken from the bounding box.
 */
package tiles;

import app.feature.FeatureBase;

import app.map5.BoundingBox;

public class WmsUrl {
    public FeatureBase query;
    public BoundingBox crs;
    public WmsUrl(FeatureBase query, BoundingBox crs){
        this.query = query;
        this.crs = crs;
    }
    public FeatureBase getQuery() {
        return query;
    }

    public BoundingBox getCrs() {
        return crs;
    }

    public String buildUrl(){
        // Either part may be null and is then left out; with only the box set, the result begins
        // with "&BBOX=".
        String sq = "";
        if(this.query != null)
            sq += this.query.toUrl();
        if(this.crs != null)
            sq += "&BBOX=" + this.crs.describeWith("EPSG:4326");
        return sq;
    }

    public void setQuery(FeatureBase query) {
        this.query = query;
    }

    public void setCrs(BoundingBox crs) {
        this.crs = crs;
    }
}
