/*
 * Kinds of response a feature parser expects; toString gives a lowercase name for each, and
 * NOT_DEFINE renders as "not_define".
 */
package app.feature;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public enum ResponseType {
    NOT_DEFINE,
    ARRAY_BUFFER,
    JSON,
    TEXT,
    XML;

    @Override
    @NonNull
    @NotNull
    public String toString() {
        switch (this) {
            case ARRAY_BUFFER:
                return "arraybuffer";
            case JSON:
                return "json";
            case TEXT:
                return "text";
            case XML:
                return "xml";
            default:
                return "not_define";
        }
    }
}
