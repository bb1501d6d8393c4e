/*
 * Robolectric tests of the saved-tickets page, the launcher's second page. Before each test a
 * two-day history file is written: each date line holds the date, then per ticket a number and a
 * "Game> numbers" entry, all split by one separator character. The app is then started so the page
 * loads that file. Tests choose a date in gameSpinner, tap rows of ticketList, use the hide
 * button, the popup menu and dialogs, and check the shown rows, the toasts, LottoState.history and
 * the rewritten file.
 */
package app.lottery.ui;

import static app.lottery.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import talnelor.lottofinland.Play;
import talnelor.lottofinland.R;

@RunWith(RobolectricTestRunner.class)
public class TicketPageTest {
    /**
     * Two date labels, used both as spinner items and as the start of each file line.
     */
    private static final String MONDAY = "14. joulukuuta 2026";
    private static final String TUESDAY = "15. joulukuuta 2026";
    /**
     * The first date holds two Lotto tickets with a Keno ticket between them in the file.
     */
    private static final String MONDAY_LINE = MONDAY + "\u25881\u2588Lotto> 1 2 3 4 5 6 7\u25882\u2588Keno> 3 9"
            + "\u25882\u2588Lotto> 8 9 10 11 12 13 14";
    private static final String TUESDAY_LINE = TUESDAY + "\u25881\u2588Jokeri> 1 1 2 3 5 8 9";

    private Play activity;
    private TicketFragment tickets;

    @Before
    public void startWithTwoSavedDays() throws Exception {
        // Written before start, so the launch reads exactly these two days.
        writeHistoryFile(MONDAY_LINE + "\n" + TUESDAY_LINE);
        activity = start();
        tickets = (TicketFragment) page(activity, 1);
    }

    private void selectRow(int row) {
        // No view is passed and the row serves as both position and id, so the page's click
        // handling must work from the position alone.
        tickets.ticketList.performItemClick(null, row, row);
        idle();
    }

    @Test
    public void dateListGroupsEachDaysTicketsByGame() {
        // Dates are listed in file order.
        assertEquals(Arrays.asList(MONDAY, TUESDAY), Arrays.asList(tickets.gameSpinner.getItemAtPosition(0), tickets.gameSpinner.getItemAtPosition(1)));
        // At start the last date in the file is the one shown.
        assertEquals(TUESDAY, tickets.statusText.getText().toString());
        assertEquals(Arrays.asList("Jokeri", " 1 1 2 3 5 8 9"), rows(tickets));

        choose(tickets.gameSpinner, MONDAY);
        // Rows group tickets by game: a game header, then its lines each with a leading space,
        // then a blank row before the next game; both Lotto lines sit under one header even though
        // Keno comes between them in the file.
        assertEquals(Arrays.asList("Lotto", " 1 2 3 4 5 6 7", " 8 9 10 11 12 13 14", "", "Keno", " 3 9"), rows(tickets));
        assertEquals(View.VISIBLE, tickets.emptyView.getVisibility());
    }

    @Test
    public void withNothingSavedThePageSaysEmptyAndHidesTheMenuButton() {
        // Deleting the file and starting again replaces the page loaded during setup.
        historyFile().delete();
        tickets = (TicketFragment) page(start(), 1);
        assertEquals(activity.getString(R.string.EMPTY), tickets.statusText.getText().toString());
        assertEquals(View.INVISIBLE, tickets.emptyView.getVisibility());
        // With nothing saved, this button brings up a dialog instead of the date list it opens in
        // pageButtonsOpenTheDateListReturnToTheSavedDateRefreshAndReset.
        click(tickets.deleteAllButton);
        assertEquals(activity.getString(R.string.NOTHING_SAVED), dialogMessage());
    }

    @Test
    public void aTappedRowShowsTheDeleteButtonButTheBlankRowSelectsNothing() {
        choose(tickets.gameSpinner, MONDAY);
        // Row 2 is the second Lotto line.
        selectRow(2);
        assertEquals(View.VISIBLE, tickets.hideButton.getVisibility());
        assertEquals(" 8 9 10 11 12 13 14", tickets.selectedLine);
        // Row 3 is the blank row between groups: the button hides, but selectedLine keeps the last
        // real pick.
        selectRow(3);
        assertEquals(View.INVISIBLE, tickets.hideButton.getVisibility());
        assertEquals(" 8 9 10 11 12 13 14", tickets.selectedLine);
    }

    @Test
    public void deletingATicketRemovesItAndRewritesTheFileThatTheNextStartReads() throws Exception {
        choose(tickets.gameSpinner, MONDAY);
        // Row 5 is the Keno line, the only ticket in its group.
        selectRow(5);
        click(tickets.hideButton);
        // The toast names the date, the game and the removed line, which keeps its leading space.
        assertEquals("Poistettu\n\nP\u00e4iv\u00e4: " + MONDAY + "\nPeli: Keno\nRivi:  3 9", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Lotto", " 1 2 3 4 5 6 7", " 8 9 10 11 12 13 14"), rows(tickets));
        String monday = MONDAY + "\u25881\u2588Lotto> 1 2 3 4 5 6 7\u25882\u2588Lotto> 8 9 10 11 12 13 14";
        // Only the two Lotto entries remain in that date's file line, and the other date's line is
        // written back unchanged.
        assertEquals(monday + "\n" + TUESDAY_LINE, readHistoryFile());

        // The last ticket of a date takes the date with it.
        choose(tickets.gameSpinner, TUESDAY);
        selectRow(1);
        click(tickets.hideButton);
        // Removing a date's only ticket drops the date too, leaving one spinner item and one file
        // line.
        assertEquals(1, tickets.gameSpinner.getCount());
        assertEquals(monday, readHistoryFile());

        // A new start reads the rewritten file and shows the same single date and rows.
        tickets = (TicketFragment) page(start(), 1);
        assertEquals(1, tickets.gameSpinner.getCount());
        assertEquals(Arrays.asList("Lotto", " 1 2 3 4 5 6 7", " 8 9 10 11 12 13 14"), rows(tickets));
    }

    @Test
    public void deletingAGameAsksFirstAndAbortLeavesItsTickets() throws Exception {
        choose(tickets.gameSpinner, MONDAY);
        // Row 0 is the Lotto header, so the hide button acts on the whole game and asks for
        // confirmation first.
        selectRow(0);
        click(tickets.hideButton);
        assertTrue(dialogMessage().startsWith(activity.getString(R.string.CONFIRM_DELETE)));
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling keeps all six rows: both games, their lines and the blank row.
        assertEquals(6, rows(tickets).size());

        // A second click brings the confirmation dialog back.
        click(tickets.hideButton);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Keno", " 3 9"), rows(tickets));
        // After confirming, only the Keno entry is left in that date's file line.
        assertEquals(MONDAY + "\u25881\u2588Keno> 3 9\n" + TUESDAY_LINE, readHistoryFile());
    }

    @Test
    public void menuDeletesTheDateOrEverythingAfterAsking() throws Exception {
        choose(tickets.gameSpinner, MONDAY);
        // Date deletion is reached through the popup menu opened from emptyView.
        menuItem(R.id.deleteDate);
        assertTrue(dialogMessage().contains(MONDAY));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(TUESDAY), new ArrayList<>(LottoState.history.keySet()));
        assertEquals(TUESDAY_LINE, readHistoryFile());
        // The toast names the deleted date, with fixed words in place of a single game and line.
        assertEquals("Poistettu\n\nP\u00e4iv\u00e4: " + MONDAY + "\nPeli: kaikki\nRivi: kaikki", ShadowToast.getTextOfLatestToast());

        menuItem(R.id.deleteAll);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, LottoState.history.size());
        // Deleting everything leaves an empty file rather than none, and the page goes back to its
        // empty text with the menu button hidden.
        assertEquals("", readHistoryFile());
        assertEquals(activity.getString(R.string.EMPTY), tickets.statusText.getText().toString());
        assertEquals(View.INVISIBLE, tickets.emptyView.getVisibility());
    }

    private void menuItem(int id) {
        // emptyView opens the menu, which must be showing before the item found by id is handed to
        // the page's own click listener.
        click(tickets.emptyView);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(org.robolectric.Shadows.shadowOf(menu).isShowing());
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        idle();
    }

    @Test
    public void pageButtonsOpenTheDateListReturnToTheSavedDateRefreshAndReset() {
        // deleteAllButton and statusText each open a list popup; each is dismissed so the next
        // check sees a newly opened one.
        click(tickets.deleteAllButton);
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
        ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        click(tickets.statusText);
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
        ShadowListPopupWindow.getLatestListPopupWindow().dismiss();

        // selectButton and infoButton are static fields of TicketFragment; with historyIndex at 0,
        // the select button goes back to the first date.
        LottoState.historyIndex = 0;
        click(TicketFragment.selectButton);
        assertEquals(MONDAY, tickets.statusText.getText().toString());

        // A third date put straight into history shows in the spinner only after infoButton is
        // clicked.
        LottoState.history.put("16. joulukuuta 2026", new ArrayList<>(Arrays.asList("Keno> 5 6")));
        click(TicketFragment.infoButton);
        assertEquals(3, tickets.gameSpinner.getCount());

        click(tickets.clearButton);
        // The clear button answers with a dialog holding the reset message.
        assertEquals(activity.getString(R.string.FIELDS_RESET), dialogMessage());
    }
}
