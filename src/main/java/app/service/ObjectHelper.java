/*
 * Static helpers for null-safe equality, array-based hashing and strings of the form Name{a=1,
 * b=2}. ToStringHelper collects name=value entries in the order add is called and joins them in
 * toString.
 */
package app.service;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@KeepForSdk
public final class ObjectHelper {
    public ObjectHelper() {
        // Any attempt to instantiate fails, so only the static members can be used.
        throw new AssertionError("Uninstantiable");
    }

    @KeepForSdk
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // Two nulls are equal, a null and a non-null are not, and equals is only ever called on a
        // non-null a.
        return (a == b) || ((a != null) && (a.equals(b)));
    }

    @KeepForSdk
    public static int hash(Object... values) {
        // Hashes the varargs array element by element; for example, hash() with no arguments
        // returns 1.
        return Arrays.hashCode(values);
    }

    @KeepForSdk
    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    @KeepForSdk
    public static final class ToStringHelper {
        public final List<String> entries;
        public final Object instance;

        public ToStringHelper(Object instance) {
            this.instance = Preconditions.checkNotNull(instance);
            this.entries = new ArrayList();
        }

        @KeepForSdk
        public final ToStringHelper add(String name, @Nullable Object value) {
            // A null name is rejected, while a null value is rendered as the text null.
            this.entries.add(Preconditions.checkNotNull(name) + "=" + value);
            return this;
        }

        @Override
        @KeepForSdk
        public final String toString() {
            StringBuilder localStringBuilder = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            int i = this.entries.size();
            for (int j = 0; j < i; j++) {
                localStringBuilder.append(this.entries.get(j));
                // The separator is skipped after the last entry, so the entries x=1 and y=null on
                // a Foo give Foo{x=1, y=null}.
                if (j < i - 1) {
                    localStringBuilder.append(", ");
                }
            }
            return localStringBuilder.append('}').toString();
        }
    }
}
