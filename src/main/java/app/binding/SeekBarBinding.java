/*
 * View binding for the seek bar layout, whose root view is itself a SeekBar. inflate inflates
 * AppResources.Layout.seekBar and hands the root to bind, which casts it and builds the binding;
 * getRoot returns firstSeekBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.beldalor.cymero.AppResources;

public final class SeekBarBinding implements ViewBinding {
    @NonNull
    public final SeekBar firstSeekBar;

    @NonNull
    public final SeekBar secondSeekBar;

    public SeekBarBinding(@NonNull SeekBar firstSeekBar,
            @NonNull SeekBar secondSeekBar) {
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    @NonNull
    @Override
    public SeekBar getRoot() {
        return firstSeekBar;
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that bind gets the SeekBar itself rather than the
        // parent, then adds it by hand when asked.
        View root = inflater.inflate(AppResources.Layout.seekBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a SeekBar.
        SeekBar firstSeekBar = (SeekBar) rootView;

        SeekBar secondSeekBar = (SeekBar) rootView;

        return new SeekBarBinding(firstSeekBar, secondSeekBar);
    }
}
