/*
 * Robolectric tests of the Play_old screen, reached by clicking the old-play button on the
 * launcher's first page. The setup takes the intent that click starts and builds Play_old from it,
 * so each test begins with the screen visible and its looper idled. Tests pick games and counts on
 * the screen's spinners. They compare which entries of play.balls are visible against expected
 * one-based positions, and check quick-pick results through assertPicked, which relies on
 * quickPick clearing old animations first.
 */
package app.lottery.ui;

import static app.lottery.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talnelor.lottofinland.Play;
import talnelor.lottofinland.Play_old;

@RunWith(RobolectricTestRunner.class)
public class OldPlayTest {
    /**
     * The screen under test, set again for each test in openFromTheMainPage.
     */
    private Play_old play;

    @Before
    public void openFromTheMainPage() {
        Play activity = start();
        click(((MainFragment) page(activity, 0)).oldPlayButton);
        // getNextStartedActivity returns the intent the button click started, so Play_old gets
        // whatever extras that click put in it; setup and visible take it through create, start
        // and resume and attach it to a window.
        play = Robolectric.buildActivity(Play_old.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        // Runs work posted during creation before any test reads the views.
        idle();
    }

    /**
     * Maps one-based positions to the views in play.balls, so balls(1, 9) gives array elements 0
     * and 8; a position of 0 or past the array's length throws.
     */
    private List<TextView> balls(int... numbers) {
        List<TextView> balls = new ArrayList<>();
        for (int number : numbers) {
            balls.add(play.balls[number - 1]);
        }
        return balls;
    }

    // Quick pick: each ball slides in with its number.
    private void assertPicked(List<TextView> balls, int max) {
        // After assertDrawn checks the numbers, each view must still carry an animation, which
        // holds only while the looper has not yet run the slide-ins to their end.
        assertDrawn(balls, max);
        for (TextView ball : balls) {
            assertNotNull(ball.getAnimation());
        }
    }

    private void quickPick() {
        // Clearing first means a non-null animation afterwards can only come from this click, not
        // from an earlier pick.
        for (TextView ball : play.balls) {
            ball.clearAnimation();
        }
        // The slide-ins are checked before the looper runs them to their end.
        play.findViewById(talnelor.lottofinland.R.id.quickPickButton).performClick();
    }

    @Test
    public void choosingAGameLoadsItsPictureAndLaysOutItsBalls() throws Exception {
        // Besides the loaded picture, eight positions show here, and position 9 holds a plus sign
        // rather than a number.
        choose(play.gameSpinner, "Viking Lotto");
        assertNotNull(loadedPicture(play.picture));
        assertEquals(balls(1, 2, 3, 4, 5, 6, 9, 17), shown(play.balls));
        assertEquals("+", play.ball9.getText().toString());

        choose(play.gameSpinner, "Euro Jackpot");
        assertEquals(balls(1, 2, 3, 4, 5, 9, 17, 18), shown(play.balls));
        choose(play.gameSpinner, "Kaikki tai ei mit\u00e4\u00e4n");
        assertEquals(balls(1, 2, 3, 4, 9, 10, 11, 12, 17, 18, 19, 20), shown(play.balls));
        choose(play.gameSpinner, "Lotto");
        assertEquals(balls(1, 2, 3, 4, 5, 6, 7), shown(play.balls));
        choose(play.gameSpinner, "T\u00e4hdenlento");
        assertEquals(balls(1, 2, 3), shown(play.balls));
    }

    @Test
    public void changingTheCountLaysOutTheBoardForThatCount() {
        choose(play.gameSpinner, "Keno");
        // Row count - 2 holds the positions for that count: count 2 gives {1, 2}, count 5 gives 1
        // to 5, and from count 6 a second row starts at position 9, so 6 gives 1-3 and 9-11 and 10
        // gives 1-5 and 9-13.
        int[][] layouts = {{1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 2, 3, 4, 5}, {1, 2, 3, 9, 10, 11},
                {1, 2, 3, 4, 9, 10, 11}, {1, 2, 3, 4, 9, 10, 11, 12}, {1, 2, 3, 4, 5, 9, 10, 11, 12},
                {1, 2, 3, 4, 5, 9, 10, 11, 12, 13}};
        for (int count = 2; count <= 10; count++) {
            choose(play.countSpinner, String.valueOf(count));
            assertEquals(balls(layouts[count - 2]), shown(play.balls));
            quickPick();
            // For every count, Keno numbers must lie within 1 to 70, sorted and without repeats.
            assertPicked(shown(play.balls), 70);
        }
        // Tähdenlento starts from the first count of its own range, not Keno's 10.
        chooseBeforeLayout(play.gameSpinner, "T\u00e4hdenlento");
        assertEquals(balls(1, 2, 3), shown(play.balls));
    }

    @Test
    public void quickPickPutsNumbersOfTheGameOnTheShownBalls() {
        choose(play.gameSpinner, "Euro Jackpot");
        quickPick();
        // The five balls at positions 1 to 5 draw from 1-50 and the two at 17 and 18 from 1-12;
        // each group is checked for order on its own.
        assertPicked(balls(1, 2, 3, 4, 5), 50);
        assertPicked(balls(17, 18), 12);

        choose(play.gameSpinner, "Kaikki tai ei mit\u00e4\u00e4n");
        quickPick();
        // All twelve shown balls of this game lie within 1-24.
        assertPicked(shown(play.balls), 24);

        choose(play.gameSpinner, "Jokeri");
        quickPick();
        // The first seven views are read as single digits 0-9, with no order or uniqueness
        // demanded, unlike assertDrawn.
        for (int digit : numbers(Arrays.copyOf(play.balls, 7))) {
            assertTrue(digit >= 0 && digit <= 9);
        }
    }

    @Test
    public void pictureBouncesAndThePlayButtonClosesTheScreen() {
        play.picture.clearAnimation();
        // Animation was cleared just before, so a non-null animation after the click proves the
        // click started it.
        play.picture.performClick();
        assertNotNull(play.picture.getAnimation());
        assertTrue(!play.isFinishing());
        // click also idles the looper, so the finish request has been handled by the next check.
        click(play.playButton);
        assertTrue(play.isFinishing());
    }

    @Test
    public void pickRandomNumbersGivesDistinctSortedNumbersOfTheRange() {
        // Equal arguments leave only one distinct, sorted result, 1 through n, so the random
        // output can be compared exactly.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), Play_old.pickRandomNumbers(8, 8));
        assertEquals(Arrays.asList(1), Play_old.pickRandomNumbers(1, 1));
    }
}
