package app.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@b8.a_2
public final class ObjectHelper {
    /**
     * Throws even through reflection; only the static helpers are meant for use.
     */
    public ObjectHelper() {
        throw new AssertionError("Uninstantiable");
    }

    @b8.a_2
    public static boolean equal(@f.o0_2 Object a, @f.o0_2 Object b) {
        // The same reference, including two nulls, is equal; a null first argument never equals a
        // non-null second.
        return (a == b) || ((a != null) && (a.equals(b)));
    }

    @b8.a_2
    public static int hash(Object... values) {
        // Order-sensitive, so hash(a, b) and hash(b, a) usually differ.
        return Arrays.hashCode(values);
    }

    @b8.a_2
    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    @b8.a_2
    public static final class ToStringHelper {
        public final List<String> entries;
        public final Object instance;

        public ToStringHelper(Object instance) {
            this.instance = Preconditions.checkNotNull(instance);
            this.entries = new ArrayList();
        }

        @b8.a_2
        public final ToStringHelper add(String name, @f.o0_2 Object value) {
            // A null name is rejected; a null value prints as "null".
            this.entries.add(Preconditions.checkNotNull(name) + "=" + value);
            return this;
        }

        @Override
        @b8.a_2
        public final String toString() {
            // Example: entries "a=1" and "b=2" on class Foo give "Foo{a=1, b=2}"; no entries give
            // "Foo{}".
            StringBuilder localStringBuilder = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            int i = this.entries.size();
            for (int j = 0; j < i; j++) {
                localStringBuilder.append(this.entries.get(j));
                if (j < i - 1) {
                    localStringBuilder.append(", ");
                }
            }
            return localStringBuilder.append('}').toString();
        }
    }
}
