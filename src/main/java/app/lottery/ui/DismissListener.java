package app.lottery.ui;

import android.content.DialogInterface;

/**
 * Used for the Abort button. The dialog already closes on the click, so nothing more is needed.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes by itself.
    }
}
