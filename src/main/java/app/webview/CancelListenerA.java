/*
 * Cancels the dialog on click, whichever button was pressed.
 */
package app.webview;

import android.content.DialogInterface;

public final class CancelListenerA implements DialogInterface.OnClickListener {
    public CancelListenerA() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { dialogInterface.cancel(); }
}
