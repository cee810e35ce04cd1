/*
 * Builds a WFS GetFeature URL from a base URL, a version and a list of name/value params. It
 * carries those settings between instances through copyFrom and clone. Only the featurePrefix,
 * featureType and srcName params affect the URL, and toUrl assembles it in a builder that it
 * reuses on each call.
 */
package app.feature;

import app.map5.Param;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WfsRequest extends XmlFeatureParser {

    public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    public static final String OGC_URI = "http://www.opengis.net/ogc/1.1";

    public static final String FEATURE_TAG = "feature";

    public static final String WFS_URI = "http://www.opengis.net/wfs/2.0";

    public static final String FES_URI = "http://www.opengis.net/fes/2.0";

    public static final String SCHEMA_LOCATION = "http://www.opengis.net/wfs/2.0 http://schemas.opengis.net/wfs/2.0/wfs.xsd";

    public static final String DEFAULT_VERSION = "1.1.0";

    public String baseUrl = "http://localhost:8080/geoserver/";

    public String version = "1.1.0";

    /**
     * Names may repeat; findParam returns the first match.
     */
    public List<Param> params = new LinkedList<>();

    /**
     * Cleared and refilled by every toUrl call, so the returned String is the only stable result.
     */
    public final StringBuilder builder = new StringBuilder();

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getVersion() {
        return this.version;
    }

    public WfsRequest setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public WfsRequest setVersion(String ver) {
        this.version = ver;
        return this;
    }

    public WfsRequest addParam(String name, String value) {
        this.params.add(new Param(name, value));
        return this;
    }

    /**
     * Only another WfsRequest is copied; the source's params are appended to this request's
     * existing params rather than replacing them.
     */
    @Override
    public void copyFrom(FeatureBase feature) {
        if (!(feature instanceof WfsRequest)) {
            return;
        }
        WfsRequest wfsRequest = (WfsRequest) feature;
        this.baseUrl = wfsRequest.getBaseUrl();
        this.version = wfsRequest.getVersion();
        Iterator<Param> it = wfsRequest.paramIterator();
        while (it.hasNext()) {
            Param next = it.next();
            addParam(next.name, next.value);
        }
    }

    @Override
    @NonNull
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        WfsRequest wfsRequest = (WfsRequest) super.clone();
        // Points the copy at its own new params list before re-adding each param, so later
        // addParam calls on either object don't show up in the other.
        wfsRequest.params = new LinkedList<>();
        wfsRequest.setBaseUrl(this.baseUrl);
        wfsRequest.setVersion(this.version);
        for (Param param : this.params) {
            wfsRequest.addParam(param.name, param.value);
        }
        return wfsRequest;
    }

    /**
     * Exact, case-sensitive name match; null when no param has that name.
     */
    public Param findParam(String name) {
        synchronized (this.params) {
            for (Param param : this.params) {
                if (param.name.equals(name)) {
                    return param;
                }
            }
            return null;
        }
    }

    /**
     * Example: version "1.1.0", featurePrefix "ns", featureType "roads" and srcName "EPSG:4326"
     * give baseUrl + "wfs?request=GetFeature&version=1.1.0&typeName=ns:roads&srcName=EPSG:4326".
     * Values are appended without URL encoding.
     */
    @Override
    public String toUrl() {
        this.builder.delete(0, this.builder.length());
        StringBuilder sb = this.builder;
        sb.append(this.baseUrl);
        sb.append("wfs?");
        sb.append("request=GetFeature");
        sb.append("&version=");
        sb.append(this.version);
        StringBuilder sb2 = new StringBuilder();
        // The prefix and colon appear only inside typeName, so a featurePrefix without a
        // featureType adds nothing to the URL.
        Param featurePrefix = findParam("featurePrefix");
        if (featurePrefix != null) {
            sb2.append(featurePrefix.value);
            sb2.append(":");
        }
        String string = sb2.toString();
        Param paramFindParam = findParam("featureType");
        if (paramFindParam != null) {
            this.builder.append("&typeName=").append(string).append(paramFindParam.value);
        }
        Param paramFindParam2 = findParam("srcName");
        if (paramFindParam2 != null) {
            this.builder.append("&srcName=").append(paramFindParam2.value);
        }
        return this.builder.toString();
    }

    /**
     * As with FeatureList, the lock covers only creating the iterator.
     */
    public Iterator<Param> paramIterator() {
        Iterator<Param> it;
        synchronized (this.params) {
            it = this.params.iterator();
        }
        return it;
    }
}
