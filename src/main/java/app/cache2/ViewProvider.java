/*
 * Contract for an object that supplies an Android View, which may be null.
 */
package app.cache2;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {

    @Nullable
    View getView();
}
