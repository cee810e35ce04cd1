package app.lookup;

import di.j_2;
import di.k_2;
import di.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import qg.g1_2;

public final class GroupLookup {
    /** Looks up a group by [name]; throws if the collection does not support named groups. */
    @e_2
    @g1_2(version = "1.2")
    public static final j_2 getGroupByName(@d_2 final k_2 receiver, @d_2 String name) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // Only receivers that also implement l_2 can resolve names. Any other k_2 throws below
        // instead of returning a value.
        l_2 unitLookupDependent = (receiver instanceof l_2) ? (l_2) receiver : null;
        if (unitLookupDependent == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        return unitLookupDependent.b(name);
    }
}
