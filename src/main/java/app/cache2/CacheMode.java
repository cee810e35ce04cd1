/*
 * Three caching modes with HASH_MAP as the default; the companion's getDefault and the static
 * getDefaultMode both return the DEFAULT constant.
 */
package app.cache2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CacheMode {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    @NotNull
    public static final CacheMode DEFAULT = HASH_MAP;

    public static final class Companion {
        /**
         * The marker argument is ignored, so both constructors build the same empty companion.
         */
        public Companion(DefaultConstructorMarker marker) {

        }

        public Companion() {

        }

        @NotNull
        public final CacheMode getDefault() {
            return CacheMode.getDefaultMode();
        }
    }

    public static final CacheMode getDefaultMode() {
        return DEFAULT;
    }
}
