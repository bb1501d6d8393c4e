package com.google.ads.mediation;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.lottery.ui.ConfirmDialogListener;
import app.lottery.ui.DismissListener;
import app.lottery.ui.TicketFragment;
import talnelor.lottofinland.R;

/**
 * Item listener of the ticket page's popup menu. Each item asks first; the positive button runs
 * ConfirmDialogListener mode 0 (delete the selected date) or mode 1 (delete all), which reach the
 * fragment through f_2.
 */
public final class d_2 implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final Object f_2;

    public d_2(Object owner, int mode) {
        this.mode = mode;
        this.f_2 = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TicketFragment f = (TicketFragment) f_2;
        String toastGame = f.getResources().getString(R.string.TOAST_GAME);
        String toastLine = f.getResources().getString(R.string.TOAST_LINE);
        String toastPosition = f.getResources().getString(R.string.TOAST_POSITION);
        String toastDeleted = f.getResources().getString(R.string.TOAST_DELETED);
        String toastElement = f.getResources().getString(R.string.TOAST_ELEMENT);
        boolean all = item.getItemId() == R.id.deleteAll;
        ConfirmDialogListener confirm = all
                ? new ConfirmDialogListener(this, toastDeleted, toastGame, toastElement, toastLine, toastPosition, 1)
                : new ConfirmDialogListener(this, toastDeleted, toastGame, toastLine, toastElement, toastPosition, 0);
        new AlertDialog.Builder(f.getContext(), R.style.DialogTheme)
                .setMessage(f.getResources().getString(R.string.CONFIRM_DELETE) + "\n\n" + toastGame
                        + (all ? toastElement : f.selectedGame) + "\n" + toastLine + toastElement
                        + "\n" + toastPosition + toastElement + "\n\n" + f.getResources().getString(R.string.TOAST_HINT))
                .setPositiveButton(item.getTitle(), confirm)
                .setNegativeButton(f.getResources().getString(R.string.ABORT), new DismissListener(0))
                .create()
                .show();
        return true;
    }
}
