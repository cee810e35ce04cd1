/*
 * Returns a regex match group by name, after checking that the receiver collection supports lookup
 * by name.
 */
package app.lookup;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchNamedGroupCollection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.SinceKotlin;

public final class GroupLookup {
    /** Looks up a group by [name]; throws if the collection does not support named groups. */
    @Nullable
    @SinceKotlin(version = "1.2")
    public static final MatchGroup getGroupByName(@NotNull final MatchGroupCollection receiver, @NotNull String name) {
        // Both checks throw when a Java caller passes null for a parameter declared non-null.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // A collection without named-group support leads to an UnsupportedOperationException
        // instead of a ClassCastException.
        MatchNamedGroupCollection unitLookupDependent = (receiver instanceof MatchNamedGroupCollection) ? (MatchNamedGroupCollection) receiver : null;
        if (unitLookupDependent == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        // The result may be null, as the declared return type allows.
        return unitLookupDependent.get(name);
    }
}
