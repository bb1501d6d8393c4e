/*
 * Positive-button handler for delete confirmations: it edits the shared LottoState.history map,
 * shows a summary toast, and then has the ticket fragment save and redraw through
 * persistAndRefresh. Mode 0 drops one game, mode 1 empties the whole history, and the default mode
 * removes one header row together with the indented entries listed under it.
 */
package app.lottery.ui;

import android.content.DialogInterface;

import java.util.List;

/**
 * Runs the delete after the user confirms. Modes 0 and 1 reach the fragment through owner's
 * fragment field. Any other mode expects owner to be the TicketFragment itself.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    // Selects which delete action runs.
    public final int mode;

    // The object the action works on.
    public final Object owner;

    // Message parts for the confirmation toast.
    public final String header;
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;

    public ConfirmDialogListener(Object owner, String text, String gameLabel, String lineLabel,
                                 String positionLabel, String extraLabel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.header = text;
        this.label1 = gameLabel;
        this.label2 = lineLabel;
        this.label3 = positionLabel;
        this.label4 = extraLabel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Removes the whole entry for the game selected in the fragment; the toast below
                // still reads selectedGame, which this does not clear.
                LottoState.history.remove(((TicketMenuListener) owner).fragment.selectedGame);
                ((TicketMenuListener) owner).fragment.showToast(header + "\n\n" + label1
                        + ((TicketMenuListener) owner).fragment.selectedGame
                        + "\n" + label2 + label3
                        + "\n" + label4 + label3);
                ((TicketMenuListener) owner).fragment.persistAndRefresh();
                break;
            }
            case 1:
                // Clears every game, so persistAndRefresh then sees an empty map and resets the
                // list, the spinner and the status text.
                LottoState.history.clear();
                ((TicketMenuListener) owner).fragment.showToast(header + "\n\n" + label1 + label2
                        + "\n" + label3 + label2
                        + "\n" + label4 + label2);
                ((TicketMenuListener) owner).fragment.persistAndRefresh();
                break;
            default: {
                TicketFragment fragment = (TicketFragment) owner;
                int pos = fragment.selectedPosition;
                // Counts the rows after the selected header that belong to it, which are non-empty
                // rows starting with a space; the scan stops at the list end or at the blank
                // separator row. Example: a header at 3 with rows 4 and 5 indented and row 6 blank
                // gives removeCount 2.
                int removeCount = 0;
                int idx = pos + 1;
                while (idx < fragment.ticketList.getCount()
                        && !fragment.ticketList.getItemAtPosition(idx).toString().equals("")
                        && fragment.ticketList.getItemAtPosition(idx).toString().substring(0, 1).equals(" ")) {
                    removeCount++;
                    idx++;
                }
                for (int i = fragment.selectedPosition + 1; i <= fragment.selectedPosition + removeCount; i++) {
                    // History entries are stored as header, '>', then the indented row text, so
                    // the key is rebuilt the same way for remove to match it.
                    String entry = fragment.selectedLine + ">" + fragment.ticketList.getItemAtPosition(i).toString();
                    ((List) LottoState.history.get(fragment.selectedGame)).remove(entry);
                }
                // A game with no entries left is dropped so that it no longer appears in the
                // spinner.
                if (((List) LottoState.history.get(fragment.selectedGame)).size() == 0) {
                    LottoState.history.remove(fragment.selectedGame);
                }
                fragment.showToast(header + "\n\n" + label1 + fragment.selectedGame
                        + "\n" + label2 + fragment.selectedLine
                        + "\n" + label3 + label4);
                fragment.persistAndRefresh();
                break;
            }
        }
    }
}
