/*
 * Static helpers shared by the app.lottery.ui tests through a static import. start clears
 * LottoState.history and builds a visible Play. Most other helpers act on a view and then call
 * idle, which moves Robolectric's main looper clock two seconds ahead so posted work and delayed
 * steps run. The rest read views (visible balls, their numbers, list rows, dialog text) or read
 * and write the history file in the app's files directory, which TicketPageTest writes before
 * calling start.
 */
package app.lottery.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import talnelor.lottofinland.Play;
import talnelor.lottofinland.R;

/**
 * Test helpers: the launcher and its pages, the main looper, dialogs and the history file.
 */
final class Screens {

    static Play start() {
        // history is static on LottoState, so it is cleared here before each new launch to keep
        // one test's entries out of the next.
        LottoState.history.clear();
        Play activity = Robolectric.buildActivity(Play.class).setup().visible().get();
        idle();
        return activity;
    }

    static Object page(Play activity, int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Switching without smooth scrolling and then idling gives the pager time to create the
        // page's fragment before it is returned.
        pager.setCurrentItem(page, false);
        idle();
        // The cast requires the pager's adapter to be a ResultsPagerAdapter; the page comes from
        // its pageList at the same index as the pager position.
        return ((ResultsPagerAdapter) pager.getAdapter()).pageList.get(page);
    }

    static void idle() {
        // idleFor advances the looper clock by two seconds and runs every task due in that span,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void choose(Spinner spinner, String item) {
        chooseBeforeLayout(spinner, item);
        idle();
    }

    // Robolectric tells the spinner's listener at once; with no idling, no layout lets other views react.
    static void chooseBeforeLayout(Spinner spinner, String item) {
        // Items are matched by toString, so spinners of dates and of game names work alike; the
        // first match wins.
        for (int position = 0; position < spinner.getCount(); position++) {
            if (spinner.getItemAtPosition(position).toString().equals(item)) {
                spinner.setSelection(position);
                return;
            }
        }
        // Failing as an assertion puts the missing item's name in the test report.
        throw new AssertionError("no " + item);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    // The numbers of the shown views, in the order given.
    static List<Integer> numbers(TextView... balls) {
        List<Integer> numbers = new ArrayList<>();
        for (TextView ball : balls) {
            // Integer.valueOf throws NumberFormatException on any text that is not a whole number,
            // such as a plus sign, so callers pass only number balls.
            numbers.add(Integer.valueOf(ball.getText().toString()));
        }
        return numbers;
    }

    // Numbers sorted, without repeats, within 1..max.
    static void assertDrawn(List<TextView> balls, int max) {
        List<Integer> numbers = numbers(balls.toArray(new TextView[0]));
        for (int index = 0; index < numbers.size(); index++) {
            // With max 50, [3, 7, 50] passes, while [0, 7] fails the range check.
            assertTrue(numbers + " within 1-" + max, numbers.get(index) >= 1 && numbers.get(index) <= max);
            // Strict less-than rejects both repeats and wrong order: [3, 3] and [5, 4] fail, and
            // index 0 has no neighbour to compare.
            assertTrue(numbers + " sorted without repeats", index == 0 || numbers.get(index - 1) < numbers.get(index));
        }
    }

    static List<TextView> shown(TextView[] balls) {
        List<TextView> shown = new ArrayList<>();
        for (TextView ball : balls) {
            // Only VISIBLE counts; INVISIBLE and GONE views are both left out.
            if (ball.getVisibility() == View.VISIBLE) {
                shown.add(ball);
            }
        }
        return shown;
    }

    static int backgroundOf(View view) {
        // Gives the resource id the background drawable was created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // Glide loads off the main thread once the view has a size.
    static Drawable loadedPicture(ImageView view) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep plus a looper idle, about five seconds of sleep
        // at most; if the picture never arrives this returns null and leaves the assertion to the
        // caller.
        for (int tries = 0; tries < 100 && view.getDrawable() == null; tries++) {
            Thread.sleep(50);
            idle();
        }
        return view.getDrawable();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void answerDialog(int button) {
        // button takes a DialogInterface constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static List<String> rows(TicketFragment tickets) {
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < tickets.ticketList.getCount(); row++) {
            rows.add(tickets.ticketList.getItemAtPosition(row).toString());
        }
        return rows;
    }

    static File historyFile() {
        // The file lives in the application's files directory, named by
        // LottoState.storageKeySecondary.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), LottoState.storageKeySecondary);
    }

    static String readHistoryFile() throws IOException {
        // Decoded as UTF-8, since the saved lines hold non-ASCII characters.
        return new String(Files.readAllBytes(historyFile().toPath()), "UTF-8");
    }

    static void writeHistoryFile(String content) throws IOException {
        // FileWriter replaces any existing content and encodes with the platform default charset.
        FileWriter writer = new FileWriter(historyFile());
        writer.write(content);
        writer.close();
    }
}
