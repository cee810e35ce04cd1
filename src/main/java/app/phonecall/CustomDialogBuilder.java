/*
 * Extends the platform alert dialog builder so callers can supply their own button and title
 * views. The positive-button setters record the listener before delegating, and the title setter
 * writes into a custom view when one is present instead of using the stock title. The fields are
 * public and start null, except cancelable, which starts true. A caller must fill titleView or
 * positiveButton before calling the matching setter for the custom view to be used.
 */
package app.phonecall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomDialogBuilder extends AlertDialog.Builder {
    @Nullable
    public Context context;
    public boolean cancelable = true;
    @Nullable
    public View.OnClickListener clickListener;

    @Nullable
    public Button positiveButton;
    @Nullable
    public DialogInterface.OnClickListener positiveListener;
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView messageView;

    /**
     * @param context the parent context
     */
    public CustomDialogBuilder(@NotNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public @NotNull
    AlertDialog.Builder setPositiveButton(int textId,
                                          @Nullable DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        // Keeps the listener in positiveListener as well as handing it to the stock builder, so it
        // stays reachable from this object.
        return super.setPositiveButton(textId,listener);
    }

    /**
     * @param text the positive button text
     * @param listener the positive button listener
     * @return the dialog builder
     */
    @Override
    public @NotNull
    AlertDialog.Builder setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
        if(positiveButton != null) {
            // String.valueOf turns a null text into the four letters "null" on the custom button,
            // while the stock builder below still receives the original value.
            positiveButton.setText(String.valueOf(text));
        }
        positiveListener = listener;
        return super.setPositiveButton(text,listener);
    }

    /**
     * @param textId the title text resource id
     * @return the dialog builder
     */
    @Override
    public @NotNull
    AlertDialog.Builder setTitle(int textId) {
        // With a custom title view the resource goes only to that view, and the stock title is not
        // set by this call.
        if(titleView != null){
            titleView.setText(textId);
        } else {
            super.setTitle(textId);
        }
        return this;
    }
}
