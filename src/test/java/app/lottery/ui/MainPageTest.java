/*
 * Robolectric tests of the main page: choosing games and counts, drawing, marking and saving
 * tickets, and how saved tickets reach the ticket page and survive a restart. Each test starts
 * Play through the Screens helpers and works on its first page. LottoState.history and the history
 * file are the state that save writes and loadHistory reads back. Several tests check both against
 * main.ticketNumbers, so the expected strings repeat the space-led format that ballsText builds.
 */
package app.lottery.ui;

import static app.lottery.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import talnelor.lottofinland.Play;
import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * Saves are keyed by this long-format date in the Finnish locale, so the expected key is
     * computed the same way when the test runs.
     */
    private static final String TODAY = DateFormat.getDateInstance(DateFormat.LONG, LottoState.finnishLocale).format(new Date());

    private Play activity;
    private MainFragment main;

    @Before
    public void startApp() {
        activity = start();
        main = (MainFragment) page(activity, 0);
    }

    /**
     * Numbers are 1-based ball names: balls(1, 7) gives ball1 and ball7.
     */
    private List<TextView> balls(int... numbers) {
        List<TextView> balls = new ArrayList<>();
        for (int number : numbers) {
            balls.add(main.balls[number - 1]);
        }
        return balls;
    }

    /**
     * Builds the same space-led string that MainFragment.ballsText makes, so expected tickets can
     * be compared with ticketNumbers.
     */
    private static String text(List<TextView> balls) {
        StringBuilder text = new StringBuilder();
        for (TextView ball : balls) {
            text.append(' ').append(ball.getText());
        }
        return text.toString();
    }

    @Test
    public void choosingAGameShowsItsPictureBoardRulesAndTicketAndReloadsTheHistory() throws Exception {
        // Two dates in the file: the first separator splits a date from its tickets, and the
        // second splits the tickets of one date.
        writeHistoryFile("2. tammikuuta 2026\u25881\u2588Keno> 3 9\u25882\u2588Lotto> 1 2 3 4 5 6 7\n"
                + "1. tammikuuta 2026\u25881\u2588Jokeri> 1 1 2 3 5 8 9");
        choose(main.gameSpinner, "Viking Lotto");
        // The keys must come back in the file's order, not sorted.
        assertEquals(Arrays.asList("2. tammikuuta 2026", "1. tammikuuta 2026"), new ArrayList<>(LottoState.history.keySet()));
        assertEquals(Arrays.asList("Keno> 3 9", "Lotto> 1 2 3 4 5 6 7"), LottoState.history.get("2. tammikuuta 2026"));

        assertEquals(balls(1, 2, 3, 4, 5, 6, 7), shown(main.balls));
        assertEquals(R.drawable.btn_red, backgroundOf(main.ball7));
        assertEquals(R.drawable.ball2, backgroundOf(main.ball6));
        assertEquals(View.INVISIBLE, main.countSpinner.getVisibility());
        // Viking Lotto draws six main numbers up to 48 and one extra up to 8, with the extra on
        // the red ball7.
        assertDrawn(balls(1, 2, 3, 4, 5, 6), 48);
        assertDrawn(balls(7), 8);
        // The main numbers, then " +", then the extra, in the format mainAndExtraText builds.
        assertEquals(text(balls(1, 2, 3, 4, 5, 6)) + " +" + text(balls(7)), main.ticketNumbers);
        assertEquals("6 numeroa v\u00e4lilt\u00e4 1-48\n1 numero v\u00e4lilt\u00e4 1-8", main.gameRules);
        assertNotNull(loadedPicture(main.logoView));
    }

    @Test
    public void eachGameLaysOutItsBallsAndDrawsInItsRanges() {
        // The start shows the first game of the list, EuroJackpot.
        assertEquals("EuroJackpot", main.gameSpinner.getSelectedItem());
        assertEquals(balls(1, 2, 3, 4, 5, 6, 7), shown(main.balls));
        assertEquals(R.drawable.btn_gold, backgroundOf(main.ball6));
        assertEquals(R.drawable.btn_gold, backgroundOf(main.ball7));
        // EuroJackpot has five main numbers up to 50 and two gold extras up to 12.
        assertDrawn(balls(1, 2, 3, 4, 5), 50);
        assertDrawn(balls(6, 7), 12);

        choose(main.gameSpinner, "Kaikki tai ei mit\u00e4\u00e4n");
        // Kaikki tai ei mitään leaves out ball7 and ball14, giving two rows of six.
        assertEquals(balls(1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13), shown(main.balls));
        assertEquals(R.drawable.ball2, backgroundOf(main.ball6));
        assertDrawn(shown(main.balls), 24);
        assertEquals(text(shown(main.balls)), main.ticketNumbers);

        choose(main.gameSpinner, "Lotto");
        assertEquals(balls(1, 2, 3, 4, 5, 6, 7), shown(main.balls));
        assertEquals(View.INVISIBLE, main.countSpinner.getVisibility());
        assertDrawn(shown(main.balls), 40);

        choose(main.gameSpinner, "Jokeri");
        assertEquals(balls(1, 2, 3, 4, 5, 6, 7), shown(main.balls));
        // Jokeri digits are drawn one by one and may repeat, so only their range is checked.
        for (int digit : numbers(Arrays.copyOf(main.balls, 7))) {
            assertTrue(digit >= 0 && digit <= 9);
        }
        assertEquals(text(shown(main.balls)), main.ticketNumbers);

        // Keno and Tähdenlento show the count list and start from its first count.
        choose(main.gameSpinner, "Keno");
        assertEquals(View.VISIBLE, main.countSpinner.getVisibility());
        assertEquals(balls(1, 2), shown(main.balls));
        choose(main.gameSpinner, "T\u00e4hdenlento");
        assertEquals(balls(1, 2, 3), shown(main.balls));
        // The last count offered for Tähdenlento is 8, which shows the narrow count list has
        // replaced Keno's.
        assertEquals("8", main.countSpinner.getItemAtPosition(main.countSpinner.getCount() - 1));

        // A count of Keno's beyond Tähdenlento's range is not carried over to its board.
        choose(main.gameSpinner, "Keno");
        choose(main.countSpinner, "10");
        // The game changes before the board is laid out again. The board must still start from
        // Tähdenlento's lowest count of 3 rather than keep Keno's 10.
        chooseBeforeLayout(main.gameSpinner, "T\u00e4hdenlento");
        assertEquals(balls(1, 2, 3), shown(main.balls));
        assertEquals(text(balls(1, 2, 3)), main.ticketNumbers);
    }

    @Test
    public void changingTheCountLaysOutAndDrawsThatManyBalls() {
        choose(main.gameSpinner, "Keno");
        // Expected balls for counts 2 to 10, following topRowCount. Up to 5 balls stay in the top
        // row; above that the top row takes (count + 1) / 2, so 6 gives ball1-3 and ball8-10, and
        // 9 gives ball1-5 and ball8-11.
        int[][] layouts = {{1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4, 5}, {1, 2, 3, 8, 9, 10},
                {1, 2, 3, 4, 8, 9, 10}, {1, 2, 3, 4, 8, 9, 10, 11}, {1, 2, 3, 4, 5, 8, 9, 10, 11},
                {1, 2, 3, 4, 5, 8, 9, 10, 11, 12}};
        for (int count = 2; count <= 10; count++) {
            choose(main.countSpinner, String.valueOf(count));
            assertEquals(balls(layouts[count - 2]), shown(main.balls));
            assertDrawn(shown(main.balls), 70);
            assertEquals(text(shown(main.balls)), main.ticketNumbers);
        }
    }

    @Test
    public void generateDrawsANewTicketInTheGameRanges() {
        choose(main.gameSpinner, "Lotto");
        String first = main.ticketNumbers;
        click(main.generateButton);
        assertDrawn(shown(main.balls), 40);
        assertEquals(text(shown(main.balls)), main.ticketNumbers);
        // A fresh draw is expected to differ from the ticket drawn when the game was chosen.
        assertTrue(!first.equals(main.ticketNumbers));
    }

    @Test
    public void tappingABallMarksAndUnmarksItAndKeepsItsNumber() {
        choose(main.gameSpinner, "Lotto");
        CharSequence number = main.ball3.getText().toString();
        click(main.ball3);
        // The first tap dims the ball; the second restores full alpha.
        assertTrue(main.ball3.getAlpha() < 1f);
        assertEquals(number, main.ball3.getText().toString());
        click(main.ball3);
        assertEquals(1f, main.ball3.getAlpha(), 0f);
    }

    @Test
    public void saveStoresTheTicketUnderTodayAndShowsItOnTheTicketPage() throws Exception {
        choose(main.gameSpinner, "Lotto");
        click(main.saveButton);
        String ticket = main.ticketNumbers;
        // A saved ticket is the game name, ">" and ticketNumbers, which already starts with a
        // space.
        assertEquals(Arrays.asList("Lotto>" + ticket), LottoState.history.get(TODAY));
        assertEquals(TODAY + "\u25881\u2588Lotto>" + ticket, readHistoryFile());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rivi tallennettu!"));

        choose(main.gameSpinner, "Keno");
        click(main.saveButton);
        // A second save on the same day joins the same file line after the second separator
        // instead of starting a new line.
        assertEquals(TODAY + "\u25881\u2588Lotto>" + ticket + "\u25882\u2588Keno>" + main.ticketNumbers, readHistoryFile());

        TicketFragment tickets = (TicketFragment) page(activity, 1);
        assertEquals(TODAY, tickets.statusText.getText().toString());
        // The ticket page lists each game name above its numbers, with a blank row between games.
        assertEquals(Arrays.asList("Lotto", ticket, "", "Keno", main.ticketNumbers), rows(tickets));
    }

    @Test
    public void saveRefusesAnEmptyBoardAndTheSameTicketTwice() throws Exception {
        choose(main.gameSpinner, "Lotto");
        main.resetBalls();
        click(main.saveButton);
        // An empty board gets the aboco message, and nothing reaches the history.
        assertEquals(activity.getString(R.string.aboco), dialogMessage());
        assertEquals(0, LottoState.history.size());

        click(main.generateButton);
        click(main.saveButton);
        click(main.saveButton);
        // Saving the same ticket again gets a message naming the game between obb and obe, and the
        // history and the file still hold it once.
        assertEquals(activity.getString(R.string.obb) + "Lotto" + activity.getString(R.string.obe), dialogMessage());
        assertEquals(1, ((List) LottoState.history.get(TODAY)).size());
        assertEquals(TODAY + "\u25881\u2588Lotto>" + main.ticketNumbers, readHistoryFile());
    }

    @Test
    public void rulesAndHelpShowTheirMessages() {
        choose(main.gameSpinner, "Kaikki tai ei mit\u00e4\u00e4n");
        click(main.rulesButton);
        // The rules dialog shows the game name in capitals, a blank line, then gameRules.
        assertEquals("KAIKKI TAI EI MIT\u00c4\u00c4N\n\n12 numeroa v\u00e4lilt\u00e4 1-24", dialogMessage());
        click(main.helpButton);
        assertEquals(activity.getString(R.string.inmgif), dialogMessage());
    }

    @Test
    public void logoPickerAndGameButtonOpenTheGameList() {
        // Each of the three views must open a list popup, which is dismissed before the next tap.
        for (View opener : new View[] {main.logoView, main.getView().findViewById(R.id.gamePicker), main.gameButton}) {
            click(opener);
            assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
            ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        }
    }

    @Test
    public void oldPlayButtonOpensTheOldPlayScreen() {
        click(main.oldPlayButton);
        assertEquals(Play_old.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedTicketsShowOnTheTicketPageAfterARestart() {
        choose(main.gameSpinner, "Jokeri");
        click(main.saveButton);
        String ticket = main.ticketNumbers;
        // A new Play reads the history file again when its main page builds its view, so the
        // ticket page can show what was saved before.
        activity.finish();

        TicketFragment tickets = (TicketFragment) page(start(), 1);
        assertEquals(TODAY, tickets.statusText.getText().toString());
        assertEquals(Arrays.asList("Jokeri", ticket), rows(tickets));
    }
}
