package app.phonecall;

import android.content.DialogInterface;

/**
 * close on button click call back
 */
public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
