/*
 * Rebuilds the ball board when a game is picked in a spinner, for one of two owners chosen by the
 * action code: 0 casts the owner to MainFragment, and any other value casts it to Play_old. For
 * MainFragment it reloads history, resets the balls, sets the picture, layout and Finnish rules
 * text, then draws a first set of numbers and stores their text in ticketNumbers for a later save.
 * For Play_old it lays out the board without drawing numbers. Both owners swap the two adapters
 * into countSpinner for Tähdenlento and Keno, whose number count comes from that spinner.
 */
package app.lottery.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.IOException;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int action;
    /**
     * Typed as Object because it can hold either owner; the action code must match the owner's
     * real type, or the cast in onItemSelected throws ClassCastException.
     */
    public final Object owner;
    /**
     * The count choices set on countSpinner when Keno is selected; narrowRangeAdapter plays the
     * same role for Tähdenlento.
     */
    public final ArrayAdapter wideRangeAdapter;
    public final ArrayAdapter narrowRangeAdapter;

    public SpinnerSelectionListener(Object ownerObject, ArrayAdapter wideAdapter, ArrayAdapter narrowAdapter, int actionIndex) {
        action = actionIndex;
        owner = ownerObject;
        wideRangeAdapter = wideAdapter;
        narrowRangeAdapter = narrowAdapter;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, View view, int position, long id) {
        String getweekfinal;
        switch (action) {
            case 0:
                final MainFragment ojbect1 = (MainFragment) owner;
                // The select animation starts before any other work, so it plays even when the
                // spinner has no child view yet and the rebuild is skipped.
                ojbect1.boardView.startAnimation(ojbect1.selectAnimation);
                try {
                    // MainFragment.loadHistory runs on every selection; an IOException only prints
                    // a stack trace and the board is still rebuilt.
                    MainFragment.loadHistory(ojbect1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (ojbect1.gameSpinner != null && ojbect1.gameSpinner.getChildAt(0) != null) {
                    String gamef = ojbect1.gameSpinner.getSelectedItem().toString();
                    // Keno and Tähdenlento read the count again after the adapter swap below, so
                    // they lay out with the first count of their own range.
                    int weeks = Integer.parseInt(ojbect1.countSpinner.getSelectedItem().toString());
                    // Each game branch below starts after resetBalls, then sets the picture,
                    // balls, colours and row widths its game uses.
                    ojbect1.resetBalls();
                    switch (gamef) {
                        case "Jokeri":
                            MainFragment.showPicture(ojbect1, R.drawable.jok);
                            MainFragment.setupSingleRow(ojbect1);
                            // The rules button (MainClickListener code 16) shows this text under
                            // the uppercased game name; it states in Finnish how many numbers are
                            // picked and from what range, here 7 from 0-9.
                            ojbect1.gameRules = "7 numeroa v\u00e4lilt\u00e4 0-9";
                            MainFragment.showNumbers(ojbect1, MainFragment.jokeriNumbers(ojbect1));
                            getweekfinal = MainFragment.numbersText(ojbect1);
                            break;
                        case "EuroJackpot":
                            MainFragment.showPicture(ojbect1, R.drawable.ejo);
                            // ball6 and ball7 carry the two extra numbers from 1-12 and get a gold
                            // background with white text.
                            ojbect1.ball6.setBackgroundResource(R.drawable.btn_gold);
                            ojbect1.ball6.setTextColor(Color.WHITE);
                            ojbect1.ball7.setBackgroundResource(R.drawable.btn_gold);
                            ojbect1.ball7.setTextColor(Color.WHITE);
                            // Hidden, not cleared: the generate click still parses this spinner's
                            // current value for every game.
                            ojbect1.countSpinner.setVisibility(View.INVISIBLE);
                            ojbect1.setRowWidth(ojbect1.topRow, 7);
                            ojbect1.showBalls(new TextView[]{ojbect1.ball1, ojbect1.ball2, ojbect1.ball3, ojbect1.ball4, ojbect1.ball5, ojbect1.ball6, ojbect1.ball7});
                            ojbect1.gameRules = "5 numeroa v\u00e4lilt\u00e4 1-50\n2 numeroa v\u00e4lilt\u00e4 1-12";
                            MainFragment.showEuroNumbers(ojbect1, Play_old.pickRandomNumbers(50, 5), Play_old.pickRandomNumbers(12, 2));
                            getweekfinal = ojbect1.mainAndExtraText(new TextView[]{ojbect1.ball1, ojbect1.ball2, ojbect1.ball3, ojbect1.ball4, ojbect1.ball5}, new TextView[]{ojbect1.ball6, ojbect1.ball7});
                            break;
                        case "Viking Lotto":
                            MainFragment.showPicture(ojbect1, R.drawable.vlo);
                            // Only ball7, which carries the single number from 1-8, gets the red
                            // background.
                            ojbect1.ball7.setBackgroundResource(R.drawable.btn_red);
                            ojbect1.ball7.setTextColor(Color.WHITE);
                            ojbect1.countSpinner.setVisibility(View.INVISIBLE);
                            ojbect1.setRowWidth(ojbect1.topRow, 7);
                            ojbect1.showBalls(new TextView[]{ojbect1.ball1, ojbect1.ball2, ojbect1.ball3, ojbect1.ball4, ojbect1.ball5, ojbect1.ball6, ojbect1.ball7});
                            ojbect1.gameRules = "6 numeroa v\u00e4lilt\u00e4 1-48\n1 numero v\u00e4lilt\u00e4 1-8";
                            MainFragment.showVikingNumbers(ojbect1, Play_old.pickRandomNumbers(48, 6), Play_old.pickRandomNumbers(8, 1));
                            getweekfinal = ojbect1.mainAndExtraText(new TextView[]{ojbect1.ball1, ojbect1.ball2, ojbect1.ball3, ojbect1.ball4, ojbect1.ball5, ojbect1.ball6}, new TextView[]{ojbect1.ball7});
                            break;
                        case "Lotto":
                            MainFragment.showPicture(ojbect1, R.drawable.lot);
                            MainFragment.setupSingleRow(ojbect1);
                            ojbect1.gameRules = "7 numeroa v\u00e4lilt\u00e4 1-40";
                            MainFragment.showNumbers(ojbect1, Play_old.pickRandomNumbers(40, 7));
                            getweekfinal = MainFragment.numbersText(ojbect1);
                            break;
                        case "Kaikki tai ei mit\u00e4\u00e4n":
                            MainFragment.showPicture(ojbect1, R.drawable.kai);
                            ojbect1.countSpinner.setVisibility(View.INVISIBLE);
                            ojbect1.setRowWidth(ojbect1.topRow, 6);
                            ojbect1.setRowWidth(ojbect1.bottomRow, 6);
                            // Twelve balls are shown, ball1 to ball6 and ball8 to ball13; ball7 is
                            // left out.
                            ojbect1.showBalls(new TextView[]{ojbect1.ball1, ojbect1.ball2, ojbect1.ball3, ojbect1.ball4, ojbect1.ball5, ojbect1.ball6, ojbect1.ball8, ojbect1.ball9, ojbect1.ball10, ojbect1.ball11, ojbect1.ball12, ojbect1.ball13});
                            ojbect1.gameRules = "12 numeroa v\u00e4lilt\u00e4 1-24";
                            MainFragment.showTwoRows(ojbect1, Play_old.pickRandomNumbers(24, 12));
                            getweekfinal = MainFragment.twoRowsText(ojbect1);
                            break;
                        case "T\u00e4hdenlento":
                            MainFragment.showPicture(ojbect1, R.drawable.tla);
                            // The adapter swap selects the first count of the new range.
                            ojbect1.countSpinner.setAdapter(narrowRangeAdapter);
                            // The count is read again from the newly set adapter and passed on
                            // unchanged: if its first item is 3, setupBoard, showDrawNumbers and
                            // drawNumbersText all receive 3.
                            weeks = Integer.parseInt(ojbect1.countSpinner.getSelectedItem().toString());
                            MainFragment.setupBoard(ojbect1, weeks);
                            ojbect1.gameRules = "3-8 numeroa v\u00e4lilt\u00e4 1-49";
                            MainFragment.showDrawNumbers(ojbect1, 49, weeks);
                            getweekfinal = MainFragment.drawNumbersText(ojbect1, weeks);
                            break;
                        case "Keno":
                            MainFragment.showPicture(ojbect1, R.drawable.kno);
                            ojbect1.countSpinner.setAdapter(wideRangeAdapter);
                            weeks = Integer.parseInt(ojbect1.countSpinner.getSelectedItem().toString());
                            MainFragment.setupBoard(ojbect1, weeks);
                            ojbect1.gameRules = "2-10 numeroa v\u00e4lilt\u00e4 1-70";
                            MainFragment.showDrawNumbers(ojbect1, 70, weeks);
                            getweekfinal = MainFragment.drawNumbersText(ojbect1, weeks);
                            break;
                        // An unknown game name returns before ticketNumbers is assigned, so it
                        // keeps the previous game's text.
                        default:
                            return;
                    }

                    ojbect1.ticketNumbers = getweekfinal;
                }
                break;
            default:
                // Any non-zero action treats the owner as the Play_old activity; this branch only
                // lays out the board and stores no ticket text.
                final Play_old ojbect = (Play_old) owner;
                String gameSelected = ojbect.gameSpinner.getSelectedItem().toString();
                // timesPlay is parsed here, but only the Tähdenlento and Keno branches use it,
                // after reading it again from the new adapter.
                int timesPlay = Integer.parseInt(ojbect.countSpinner.getSelectedItem().toString());
                ojbect.resetBalls();
                switch (gameSelected) {
                    case "Jokeri":
                        Play_old.showPicture(ojbect, R.drawable.jok);
                        Play_old.hideBoard(ojbect);
                        break;
                    case "Euro Jackpot":
                        Play_old.showPicture(ojbect, R.drawable.ejo);
                        ojbect.countSpinner.setVisibility(View.INVISIBLE);
                        // ball9 loses its background and shows "+" among the eight balls made
                        // visible below.
                        ojbect.ball9.setBackgroundResource(0);
                        ojbect.ball9.setText("+");
                        ojbect.setRowWidth(ojbect.rowLayout1, 5);
                        ojbect.setRowWidth(ojbect.rowLayout2, 1);
                        ojbect.setRowWidth(ojbect.rowLayout3, 2);
                        ojbect.showBalls(new TextView[]{ojbect.ball1, ojbect.ball2, ojbect.ball3, ojbect.ball4, ojbect.ball5, ojbect.ball9, ojbect.ball17, ojbect.ball18});
                        break;
                    case "Viking Lotto":
                        Play_old.showPicture(ojbect, R.drawable.vlo);
                        ojbect.countSpinner.setVisibility(View.INVISIBLE);
                        ojbect.ball9.setBackgroundResource(0);
                        ojbect.ball9.setText("+");
                        ojbect.setRowWidth(ojbect.rowLayout1, 6);
                        ojbect.setRowWidth(ojbect.rowLayout2, 1);
                        ojbect.setRowWidth(ojbect.rowLayout3, 1);
                        ojbect.showBalls(new TextView[]{ojbect.ball1, ojbect.ball2, ojbect.ball3, ojbect.ball4, ojbect.ball5, ojbect.ball6, ojbect.ball9, ojbect.ball17});
                        break;
                    case "Lotto":
                        Play_old.showPicture(ojbect, R.drawable.lot);
                        Play_old.hideBoard(ojbect);
                        break;
                    case "Kaikki tai ei mit\u00e4\u00e4n":
                        Play_old.showPicture(ojbect, R.drawable.kai);
                        ojbect.countSpinner.setVisibility(View.INVISIBLE);
                        // All three row layouts get width 4, and twelve balls are shown: ball1 to
                        // ball4, ball9 to ball12 and ball17 to ball20.
                        ojbect.setRowWidth(ojbect.rowLayout1, 4);
                        ojbect.setRowWidth(ojbect.rowLayout2, 4);
                        ojbect.setRowWidth(ojbect.rowLayout3, 4);
                        ojbect.showBalls(new TextView[]{ojbect.ball1, ojbect.ball2, ojbect.ball3, ojbect.ball4, ojbect.ball9, ojbect.ball10, ojbect.ball11, ojbect.ball12, ojbect.ball17, ojbect.ball18, ojbect.ball19, ojbect.ball20});
                        break;
                    case "T\u00e4hdenlento":
                        Play_old.showPicture(ojbect, R.drawable.tla);
                        ojbect.countSpinner.setAdapter(narrowRangeAdapter);
                        timesPlay = Integer.parseInt(ojbect.countSpinner.getSelectedItem().toString());
                        // Play_old.setupBoard receives the count read from the newly set adapter,
                        // as in the MainFragment branch.
                        Play_old.setupBoard(ojbect, timesPlay);
                        break;
                    case "Keno":
                        Play_old.showPicture(ojbect, R.drawable.kno);
                        ojbect.countSpinner.setAdapter(wideRangeAdapter);
                        timesPlay = Integer.parseInt(ojbect.countSpinner.getSelectedItem().toString());
                        Play_old.setupBoard(ojbect, timesPlay);
                        break;
                    default:
                        return;
                }
        }
    }

    /**
     * Nothing happens when the selection is cleared; the current board stays as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
