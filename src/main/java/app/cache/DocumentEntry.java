/*
 * A cache entry that turns a DOM Document into a FeatureList using the FeatureBase parser given at
 * construction. It adds the list's total size to the entry weight.
 */
package app.cache;

import app.feature.FeatureBase;
import app.feature.FeatureList;

import org.w3c.dom.Document;

public class DocumentEntry extends CacheEntry {

    public FeatureBase parser;
    public FeatureList content;

    public DocumentEntry(FeatureBase parser) {
        this.parser = parser;
    }

    @Override
    public void reset() {
        super.reset();
        parser = null;
        content = null;
    }

    @Override
    public int sizeOf() {
        int size = super.sizeOf();
        if (content != null)
            size += content.totalSize();
        return size;
    }

    public FeatureList getContent() {
        return content;
    }

    public void load(Document document) {
        // parser must be non-null here, so load cannot follow reset, which clears parser.
        content = new FeatureList(parser.parseDocument(document));
        state = LoadState.LOADED;
    }
}
