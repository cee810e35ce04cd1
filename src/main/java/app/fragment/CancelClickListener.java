/*
 * Dialog button handler that cancels the dialog it was clicked in, whatever button index arrives.
 */
package app.fragment;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
