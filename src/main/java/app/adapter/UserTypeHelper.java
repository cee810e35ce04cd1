/*
 * Returns the current user's role from DataManager.getUser(), null-checking the
 * DataManager.Companion argument it is called on but reading nothing from it.
 */
package app.adapter;

import app.model.UserRole;

import kr.co.beldalor.cymero.DataManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 사용자 유형 헬퍼
 */
public final class UserTypeHelper {
    @org.jetbrains.annotations.Nullable
    public static final UserRole fetchUserType(@org.jetbrains.annotations.NotNull DataManager.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return DataManager.getUser().getUserType();
    }
}
