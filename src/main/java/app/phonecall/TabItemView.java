/*
 * Builds one tab as a layout holding an inflated text binding. The widest constructor inflates it,
 * shows the tab name and wires the click listener, and the shorter constructors pass null for the
 * missing listener and attributes.
 */
package app.phonecall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.BindableTextBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItemView extends LinearLayout {
    @NotNull
    public final BindableTextBinding binding;

    public TabItemView(@NotNull Context context, @NotNull String tabName) {
        this(context, tabName, null, null);
    }

    public TabItemView(@NotNull Context context, @NotNull String tabName, @Nullable View.OnClickListener clickListener) {
        this(context, tabName, clickListener, null);
    }

    public TabItemView(@NotNull Context context, @NotNull String tabName, @Nullable View.OnClickListener clickListener, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the binding's root becomes a child of this view
        // during construction.
        this.binding = BindableTextBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding.setTitle(tabName);
        // The listener goes on the text view, not on this layout; a null listener leaves the text
        // with no click handler.
        this.binding.textView.setOnClickListener(clickListener);
    }
}
