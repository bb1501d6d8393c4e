package app.lottery.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;
import util.NumberSetter;

/**
 * Main page. It draws a ticket for the game chosen in the game spinner on a board of 14 balls,
 * ball1..ball7 in topRow and ball8..ball14 in bottomRow, and saves it under today's date. The
 * board works as Play_old's does, with two rows of seven.
 */
public class MainFragment extends Fragment {

    public ArrayList gameNames;
    public Spinner gameSpinner;
    public Spinner countSpinner;
    public TextView ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11, ball12, ball13, ball14;
    public TextView[] balls;
    public LinearLayout boardView, topRow, bottomRow;
    public ImageView logoView;
    public Button helpButton, rulesButton, generateButton, saveButton, oldPlayButton, gameButton;
    public Animation selectAnimation, generateAnimation;

    // Set when a game is chosen and shown by the rules button.
    public String gameRules = "";

    // The ticket on the board as it is saved: each number after a space.
    public String ticketNumbers = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Tickets saved in an earlier run are read before the ticket page beside this one lists them.
        try {
            loadHistory(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ball1 = view.findViewById(R.id.ball1);
        ball2 = view.findViewById(R.id.ball2);
        ball3 = view.findViewById(R.id.ball3);
        ball4 = view.findViewById(R.id.ball4);
        ball5 = view.findViewById(R.id.ball5);
        ball6 = view.findViewById(R.id.ball6);
        ball7 = view.findViewById(R.id.ball7);
        ball8 = view.findViewById(R.id.ball8);
        ball9 = view.findViewById(R.id.ball9);
        ball10 = view.findViewById(R.id.ball10);
        ball11 = view.findViewById(R.id.ball11);
        ball12 = view.findViewById(R.id.ball12);
        ball13 = view.findViewById(R.id.ball13);
        ball14 = view.findViewById(R.id.ball14);
        balls = new TextView[] {ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11,
                ball12, ball13, ball14};
        boardView = view.findViewById(R.id.boardView);
        topRow = view.findViewById(R.id.topRow);
        bottomRow = view.findViewById(R.id.bottomRow);
        logoView = view.findViewById(R.id.logoView);
        helpButton = view.findViewById(R.id.helpButton);
        rulesButton = view.findViewById(R.id.rulesButton);
        generateButton = view.findViewById(R.id.generateButton);
        saveButton = view.findViewById(R.id.saveButton);
        oldPlayButton = view.findViewById(R.id.oldPlayButton);
        gameButton = view.findViewById(R.id.gameButton);
        gameSpinner = view.findViewById(R.id.gameSpinner);
        countSpinner = view.findViewById(R.id.countSpinner);
        selectAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_up);
        generateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoomy);

        gameNames = new ArrayList();
        gameNames.add("EuroJackpot");
        gameNames.add("Kaikki tai ei mit\u00e4\u00e4n");
        gameNames.add("Keno");
        gameNames.add("Lotto");
        gameNames.add("T\u00e4hdenlento");
        gameNames.add("Viking Lotto");
        gameNames.add("Jokeri");
        gameSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.list_item, gameNames));

        // Keno takes 2-10 balls and Tähdenlento 3-8; the game spinner swaps these in.
        ArrayAdapter wideAdapter = new ArrayAdapter(getContext(), R.layout.list_item,
                Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10"));
        ArrayAdapter narrowAdapter = new ArrayAdapter(getContext(), R.layout.list_item,
                Arrays.asList("3", "4", "5", "6", "7", "8"));
        countSpinner.setAdapter(wideAdapter);

        gameSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, wideAdapter, narrowAdapter, 0));
        countSpinner.setOnItemSelectedListener(new ItemSelectListener(this, 0));
        // These codes must match the switch in MainClickListener.
        helpButton.setOnClickListener(new MainClickListener(this, 0));
        logoView.setOnClickListener(new MainClickListener(this, 1));
        for (int index = 0; index < balls.length; index++) {
            balls[index].setOnClickListener(new MainClickListener(this, index + 2));
        }
        rulesButton.setOnClickListener(new MainClickListener(this, 16));
        generateButton.setOnClickListener(new MainClickListener(this, 17));
        saveButton.setOnClickListener(new MainClickListener(this, 18));
        oldPlayButton.setOnClickListener(new MainClickListener(this, 19));
        view.findViewById(R.id.gamePicker).setOnClickListener(new MainClickListener(this, 20));
        gameButton.setOnClickListener(new MainClickListener(this, 21));
        return view;
    }

    public static void animateButton(MainFragment fragment, View button) {
        Animation anim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.bounce);
        anim.setInterpolator(new CustomInterpolator(80.0));
        button.startAnimation(anim);
    }

    public final void showMessage(String message) {
        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.OK), null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Blanks every ball and gives it the plain style and no mark. Visibility is left to showBalls.
     */
    public final void resetBalls() {
        for (TextView ball : balls) {
            ball.setBackgroundResource(R.drawable.ball2);
            ball.setTextColor(Color.BLACK);
            ball.setAlpha(1f);
            ball.setText("");
        }
    }

    /**
     * Sets the row width to 45 dp a column, so a row shows its first columnCount balls.
     */
    public final void setRowWidth(LinearLayout row, int columnCount) {
        float scale = getResources().getDisplayMetrics().densityDpi / 160f;
        ViewGroup.LayoutParams parameters = row.getLayoutParams();
        parameters.width = Math.round(45 * columnCount * scale);
        row.setLayoutParams(parameters);
    }

    public final void showBalls(TextView[] shownBalls) {
        for (TextView ball : balls) {
            ball.setVisibility(View.INVISIBLE);
            ball.clearAnimation();
        }
        for (TextView ball : shownBalls) {
            ball.setVisibility(View.VISIBLE);
        }
    }

    public static void showPicture(MainFragment fragment, int resourceId) {
        Glide.with(fragment).load(resourceId).into(fragment.logoView);
    }

    /**
     * Lays out the seven balls of the top row and hides the count spinner.
     */
    public static void setupSingleRow(MainFragment fragment) {
        fragment.countSpinner.setVisibility(View.INVISIBLE);
        fragment.setRowWidth(fragment.topRow, 7);
        fragment.showBalls(Arrays.copyOf(fragment.balls, 7));
    }

    /**
     * Lays out count balls for Keno and Tähdenlento and shows the count spinner. Up to 5 balls go
     * in the top row; more are split across both rows, the top row never narrower, e.g. 9 gives
     * 5 + 4.
     */
    public static void setupBoard(MainFragment fragment, int count) {
        fragment.countSpinner.setVisibility(View.VISIBLE);
        fragment.resetBalls();
        int top = topRowCount(count);
        fragment.setRowWidth(fragment.topRow, top);
        fragment.setRowWidth(fragment.bottomRow, count - top);
        fragment.showBalls(drawBalls(fragment, count));
    }

    private static int topRowCount(int count) {
        return count <= 5 ? count : (count + 1) / 2;
    }

    // The balls that setupBoard shows for count, in reading order.
    private static TextView[] drawBalls(MainFragment fragment, int count) {
        int top = topRowCount(count);
        TextView[] shown = new TextView[count];
        for (int index = 0; index < count; index++) {
            shown[index] = fragment.balls[index < top ? index : index - top + 7];
        }
        return shown;
    }

    // Balls 1-6 and 8-13, the two rows of six of Kaikki tai ei mitään.
    private static TextView[] twoRows(MainFragment fragment) {
        return new TextView[] {fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4, fragment.ball5,
                fragment.ball6, fragment.ball8, fragment.ball9, fragment.ball10, fragment.ball11, fragment.ball12,
                fragment.ball13};
    }

    private static void setNumbers(TextView[] shownBalls, List numbers) {
        for (int index = 0; index < shownBalls.length; index++) {
            NumberSetter.setNumber((Integer) numbers.get(index), shownBalls[index]);
        }
    }

    // The numbers on the balls, each after a space.
    private static String ballsText(TextView[] shownBalls) {
        StringBuilder text = new StringBuilder();
        for (TextView ball : shownBalls) {
            text.append(' ').append(ball.getText());
        }
        return text.toString();
    }

    public static void showDrawNumbers(MainFragment fragment, int maxnum, int count) {
        setNumbers(drawBalls(fragment, count), Play_old.pickRandomNumbers(maxnum, count));
    }

    public static String drawNumbersText(MainFragment fragment, int count) {
        return ballsText(drawBalls(fragment, count));
    }

    /**
     * Puts seven numbers on ball1..ball7.
     */
    public static void showNumbers(MainFragment fragment, ArrayList numbers) {
        setNumbers(Arrays.copyOf(fragment.balls, 7), numbers);
    }

    public static String numbersText(MainFragment fragment) {
        return ballsText(Arrays.copyOf(fragment.balls, 7));
    }

    public static void showEuroNumbers(MainFragment fragment, ArrayList numbers, ArrayList extras) {
        setNumbers(Arrays.copyOf(fragment.balls, 5), numbers);
        setNumbers(new TextView[] {fragment.ball6, fragment.ball7}, extras);
    }

    public static void showVikingNumbers(MainFragment fragment, ArrayList numbers, ArrayList extras) {
        setNumbers(Arrays.copyOf(fragment.balls, 6), numbers);
        setNumbers(new TextView[] {fragment.ball7}, extras);
    }

    public static void showTwoRows(MainFragment fragment, ArrayList numbers) {
        setNumbers(twoRows(fragment), numbers);
    }

    public static String twoRowsText(MainFragment fragment) {
        return ballsText(twoRows(fragment));
    }

    /**
     * The main numbers, a "+" and the extra numbers, e.g. " 4 9 17 30 44 + 3 11".
     */
    public final String mainAndExtraText(TextView[] mainBalls, TextView[] extraBalls) {
        return ballsText(mainBalls) + " +" + ballsText(extraBalls);
    }

    /**
     * Seven Jokeri digits, each drawn on its own from 0 to 9, so a digit can repeat.
     */
    public static ArrayList jokeriNumbers(MainFragment fragment) {
        ArrayList numbers = new ArrayList();
        Random random = new Random();
        for (int index = 0; index < 7; index++) {
            numbers.add(random.nextInt(10));
        }
        return numbers;
    }

    /**
     * Marks a ball by dimming it, or clears the mark. Its number stays.
     */
    public static void toggleBall(MainFragment fragment, TextView ball) {
        ball.setAlpha(ball.getAlpha() < 1f ? 1f : 0.3f);
    }

    /**
     * Writes the history through the ticket page beside this one, so the file and its format have
     * one writer, TicketFragment.saveToFile.
     */
    public static void saveHistory(MainFragment fragment) throws IOException {
        for (Fragment page : fragment.getParentFragmentManager().getFragments()) {
            if (page instanceof TicketFragment) {
                ((TicketFragment) page).saveToFile();
            }
        }
    }

    /**
     * Replaces the history with the file's, in the file's order. Before the first save there is no
     * file, and the history is left as it is.
     */
    public static void loadHistory(MainFragment fragment) throws IOException {
        File file = new File(fragment.requireContext().getFilesDir(), LottoState.storageKeySecondary);
        if (!file.exists()) {
            return;
        }
        LottoState.history.clear();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        while ((line = reader.readLine()) != null) {
            String[] parts = line.split("\u25881\u2588");
            if (parts.length == 2) {
                LottoState.history.put(parts[0], new ArrayList(Arrays.asList(parts[1].split("\u25882\u2588"))));
            }
        }
        reader.close();
    }
}
