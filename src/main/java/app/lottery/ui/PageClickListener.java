/*
 * Click handler for the ticket-page buttons of TicketFragment, with mode picking the button. The
 * modes read and change the shared LottoState.history map, and they use the fragment's
 * selectedGame, selectedLine and selectedPosition, which must already describe the tapped row
 * before mode 2 runs. Mode 2 deletes an indented entry at once, but for a header row it only opens
 * a confirmation dialog whose positive button hands the work to ConfirmDialogListener mode 2. Mode
 * 3's popup menu dispatches to TicketMenuListener mode 7.
 */
package app.lottery.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import java.util.List;

import talnelor.lottofinland.R;

public final class PageClickListener implements View.OnClickListener {
    // Selects which ticket-fragment button this handles.
    public final int mode;

    // The ticket fragment whose widgets are acted upon.
    public final TicketFragment fragment;

    public PageClickListener(TicketFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Jumps back to the saved spinner position.
                fragment.gameSpinner.setSelection(LottoState.historyIndex);
                break;
            case 1:
                // Animates the button and shows an info message.
                TicketFragment.animateButton(fragment, fragment.clearButton);
                TicketFragment.showMessage(fragment, fragment.getResources().getString(R.string.FIELDS_RESET));
                break;
            case 2: {
                // Deletes the selected ticket line or the whole draw.
                TicketFragment f = fragment;
                Animation anim = AnimationUtils.loadAnimation(f.getContext(), R.anim.slide_out_left);
                anim.setInterpolator(new CustomInterpolator(1.0));
                // Slides the delete button out before either branch below runs.
                f.hideButton.startAnimation(anim);

                String confirmText = f.getResources().getString(R.string.CONFIRM_DELETE);
                String toastGame = f.getResources().getString(R.string.TOAST_GAME);
                String toastLine = f.getResources().getString(R.string.TOAST_LINE);
                String toastPosition = f.getResources().getString(R.string.TOAST_POSITION);
                String toastDeleted = f.getResources().getString(R.string.TOAST_DELETED);
                String toastHint = f.getResources().getString(R.string.TOAST_HINT);
                String toastElement = f.getResources().getString(R.string.TOAST_ELEMENT);

                // A leading space marks an entry row, which is deleted without asking; a header
                // row goes through the confirmation dialog instead.
                if (f.selectedLine.substring(0, 1).equals(" ")) {
                    String parentGroup = "";
                    // Walks up from the selected row to the nearest row that does not start with a
                    // space, which is the entry's header. Example: rows A, " 1", " 2" with row 2
                    // selected give parentGroup A.
                    for (int i = f.selectedPosition; i >= 0; i--) {
                        if (!f.ticketList.getItemAtPosition(i).toString().substring(0, 1).equals(" ")) {
                            parentGroup = f.ticketList.getItemAtPosition(i).toString();
                            break;
                        }
                    }
                    // A game holding a single stored entry is removed entirely rather than being
                    // left with an empty list.
                    if (((List) LottoState.history.get(f.selectedGame)).size() == 1) {
                        LottoState.history.remove(f.selectedGame);
                    } else {
                        // Rebuilds the stored form header>entry so that remove matches the list
                        // element.
                        String group = parentGroup + ">" + f.selectedLine;
                        ((List) LottoState.history.get(f.selectedGame)).remove(group);
                    }
                    f.showToast(toastDeleted + "\n\n" + toastGame + f.selectedGame
                            + "\n" + toastLine + parentGroup
                            + "\n" + toastPosition + f.selectedLine);
                    f.persistAndRefresh();
                } else {
                    // A header row can own several entries, so deletion waits for the user;
                    // ConfirmDialogListener mode 2 then removes the header's indented rows.
                    new AlertDialog.Builder(f.getContext(), R.style.DialogTheme)
                            .setMessage(confirmText + "\n\n" + toastGame + f.selectedGame
                                    + "\n" + toastLine + f.selectedLine + "\n" + toastPosition
                                    + toastElement + "\n\n" + toastHint)
                            .setPositiveButton(f.getResources().getString(R.string.DELETE_THIS_ITEM),
                                    new ConfirmDialogListener(f, toastDeleted, toastGame,
                                            toastLine, toastPosition, toastElement, 2))
                            .setNegativeButton(f.getResources().getString(R.string.ABORT), new DismissListener(0))
                            .create()
                            .show();
                }
                break;
            }
            case 3: {
                // Opens the popup menu.
                TicketFragment f = fragment;
                TicketFragment.animateButton(f, f.emptyView);
                Context context = f.getContext();
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_ticket_page,
                        popupMenu.getMenu());
                // Menu item taps go to TicketMenuListener in mode 7, which is given this fragment.
                popupMenu.setOnMenuItemClickListener(new TicketMenuListener(f, 7));
                popupMenu.show();
                break;
            }
            case 4:
                // Opens the game list, or says that nothing is saved.
                TicketFragment.animateButton(fragment, fragment.deleteAllButton);
                // With no saved games there is nothing to pick, so a message is shown instead of
                // opening the spinner.
                if (LottoState.history.size() == 0) {
                    TicketFragment.showMessage(fragment, fragment.getResources().getString(R.string.NOTHING_SAVED));
                } else {
                    fragment.gameSpinner.performClick();
                }
                break;
            case 5: {
                // Same as above, triggered from the status text.
                TicketFragment f = fragment;
                Animation anim = AnimationUtils.loadAnimation(f.getContext(), R.anim.bounce);
                anim.setInterpolator(new CustomInterpolator(80.0));
                f.statusText.startAnimation(anim);
                if (LottoState.history.size() == 0) {
                    TicketFragment.showMessage(fragment, fragment.getResources().getString(R.string.NOTHING_SAVED));
                } else {
                    fragment.gameSpinner.performClick();
                }
                break;
            }
            default:
                // Refreshes the game list and the menu button.
                if (LottoState.history.size() > 0) {
                    fragment.refreshSpinner();
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.statusText.setText(fragment.getResources().getString(R.string.EMPTY));
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
