package app.cache2;

import android.view.View;

import fn.Nullable;

public interface ViewProvider {

    @Nullable
    View getView();
}
