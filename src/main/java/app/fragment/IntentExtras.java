/*
 * String keys for arguments, each equal to its own constant name, shared by code that writes and
 * reads the same values.
 */
package app.fragment;

import org.jetbrains.annotations.NotNull;

public final class IntentExtras {
    @NotNull
    public static final String ARG_URL = "ARG_URL";
    @NotNull
    public static final String ARG_TITLE = "ARG_TITLE";
    @NotNull
    public static final String ARG_TAB_DATA = "ARG_TAB_DATA";
    @NotNull
    public static final String ARG_SELECTED_IDX = "ARG_SELECTED_IDX";
}
