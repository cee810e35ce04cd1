/*
 * Cancels the dialog on click, whichever button was pressed.
 */
package app.webview;

import android.content.DialogInterface;

public final class CancelListenerB implements DialogInterface.OnClickListener {
    public CancelListenerB() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { dialogInterface.cancel(); }
}
