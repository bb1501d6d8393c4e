/*
 * Turns a choice in the ticket page's popup menu into a confirmation dialog, and nothing is
 * removed until its positive button runs the ConfirmDialogListener built here. The listener keeps
 * only its constructor arguments, and the message reads fragment.selectedGame when the item is
 * tapped, so it names whichever row was selected last.
 */
package app.lottery.ui;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import talnelor.lottofinland.R;

/**
 * Item listener of the ticket page's popup menu. Each item asks first; the positive button runs
 * ConfirmDialogListener mode 0 (delete the selected date) or mode 1 (delete all), which reach the
 * fragment through this listener's fragment field.
 */
public final class TicketMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final TicketFragment fragment;

    public TicketMenuListener(TicketFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String toastGame = fragment.getResources().getString(R.string.TOAST_GAME);
        String toastLine = fragment.getResources().getString(R.string.TOAST_LINE);
        String toastPosition = fragment.getResources().getString(R.string.TOAST_POSITION);
        String toastDeleted = fragment.getResources().getString(R.string.TOAST_DELETED);
        String toastElement = fragment.getResources().getString(R.string.TOAST_ELEMENT);
        // Only the deleteAll item picks mode 1; every other item id gets the single-date mode 0.
        boolean all = item.getItemId() == R.id.deleteAll;
        ConfirmDialogListener confirm = all
                ? new ConfirmDialogListener(this, toastDeleted, toastGame, toastElement, toastLine, toastPosition, 1)
                : new ConfirmDialogListener(this, toastDeleted, toastGame, toastLine, toastElement, toastPosition, 0);
        // For delete all, toastElement stands where the selected game's name would be. The
        // positive button carries the tapped item's own title.
        new AlertDialog.Builder(fragment.getContext(), R.style.DialogTheme)
                .setMessage(fragment.getResources().getString(R.string.CONFIRM_DELETE) + "\n\n" + toastGame
                        + (all ? toastElement : fragment.selectedGame) + "\n" + toastLine + toastElement
                        + "\n" + toastPosition + toastElement + "\n\n" + fragment.getResources().getString(R.string.TOAST_HINT))
                .setPositiveButton(item.getTitle(), confirm)
                .setNegativeButton(fragment.getResources().getString(R.string.ABORT), new DismissListener(0))
                .create()
                .show();
        // Returning true tells the popup menu that the click was handled.
        return true;
    }
}
