package app.adapter;

import app.model.UserRole;

import kr.co.beldalor.cymero.DataManager;

import ph.Intrinsics;

/**
 * 사용자 유형 헬퍼
 */
public final class UserTypeHelper {
    @fn.Nullable
    public static final UserRole fetchUserType(@fn.NotNull DataManager.Companion $this$fetchUserType) {
        Intrinsics.checkNotNullParameter($this$fetchUserType, "<this>");
        return DataManager.getUser().getUserType();
    }
}
