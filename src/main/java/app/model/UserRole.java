/*
 * Three user roles, each mapped to a one-character string code.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum UserRole {
    COMPANY,
    MANAGER,
    NORMAL;

    public static UserRole[] all() {
        return new UserRole[]{COMPANY, MANAGER, NORMAL};
    }

    /**
     * Codes do not follow declaration order: MANAGER is "0", COMPANY "1" and NORMAL "2".
     */
    public final @NotNull String code() {
        switch (this) {
            case COMPANY:
                return "1";
            case MANAGER:
                return "0";
            case NORMAL:
                return "2";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
