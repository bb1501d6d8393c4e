/*
 * Dispatches every click on the main lottery screen through one listener type: the action code
 * passed to the constructor selects the branch, and all work goes through the owning
 * MainFragment's views and static helpers. Codes 2 to 15 toggle one ball each; 17 draws fresh
 * random numbers for the game chosen in gameSpinner and stores their text in owner.ticketNumbers;
 * 18 saves that text into the shared LottoState.history map and writes it out with
 * MainFragment.saveHistory. Saving uses whatever ticketNumbers holds from the last draw or game
 * selection; it never draws numbers itself.
 */
package app.lottery.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

public final class MainClickListener implements View.OnClickListener {

    public final int action;
    public final MainFragment owner;

    public MainClickListener(MainFragment mainFragmentArg, int actionCategory) {
        action = actionCategory;
        owner = mainFragmentArg;
    }

    @Override
    public final void onClick(View view) {
        String ticketNumbers;
        switch (action) {
            case 0:
                MainFragment.animateButton(owner, owner.helpButton);
                owner.showMessage(owner.getResources().getString(R.string.inmgif));
                break;
            case 1:
                // Code 1 zooms the logo with 80.0 passed to CustomInterpolator, then opens the
                // game spinner's dropdown as if it were tapped.
                View imageView = owner.logoView;
                Animation animZoom = AnimationUtils.loadAnimation(owner.getContext(), R.anim.zoomy);
                animZoom.setInterpolator(new CustomInterpolator(80.0D));
                imageView.startAnimation(animZoom);
                owner.gameSpinner.performClick();
                break;
            case 2:
                // Codes 2 to 15 map one to one onto ball1 to ball14, so code n toggles ball n-1;
                // for example, code 9 toggles ball8.
                MainFragment.toggleBall(owner, owner.ball1);
                break;
            case 3:
                MainFragment.toggleBall(owner, owner.ball2);
                break;
            case 4:
                MainFragment.toggleBall(owner, owner.ball3);
                break;
            case 5:
                MainFragment.toggleBall(owner, owner.ball4);
                break;
            case 6:
                MainFragment.toggleBall(owner, owner.ball5);
                break;
            case 7:
                MainFragment.toggleBall(owner, owner.ball6);
                break;
            case 8:
                MainFragment.toggleBall(owner, owner.ball7);
                break;
            case 9:
                MainFragment.toggleBall(owner, owner.ball8);
                break;
            case 10:
                MainFragment.toggleBall(owner, owner.ball9);
                break;
            case 11:
                MainFragment.toggleBall(owner, owner.ball10);
                break;
            case 12:
                MainFragment.toggleBall(owner, owner.ball11);
                break;
            case 13:
                MainFragment.toggleBall(owner, owner.ball12);
                break;
            case 14:
                MainFragment.toggleBall(owner, owner.ball13);
                break;
            case 15:
                MainFragment.toggleBall(owner, owner.ball14);
                break;
            case 16:
                MainFragment.animateButton(owner, owner.rulesButton);
                // The title is the selected game name uppercased with the Finnish locale, followed
                // by a blank line and the rules text stored when that game was selected.
                owner.showMessage(owner.gameSpinner.getSelectedItem().toString().toUpperCase(LottoState.finnishLocale) + "\n\n" + owner.gameRules);
                break;
            case 17:
                owner.boardView.startAnimation(owner.generateAnimation);
                // Numbers are drawn only once the spinner has laid out its first child view;
                // before that, a click only plays the animation.
                if (owner.gameSpinner != null && owner.gameSpinner.getChildAt(0) != null) {
                    String gamef = owner.gameSpinner.getSelectedItem().toString();
                    // The count spinner must hold integer strings or parseInt throws; it is parsed
                    // for every game but used only by the Tähdenlento and Keno branches.
                    int drawCount = Integer.parseInt(owner.countSpinner.getSelectedItem().toString());
                    // Game names must match the spinner items exactly, escaped Finnish letters
                    // included; an unknown name returns without changing ticketNumbers.
                    switch (gamef) {
                        case "Viking Lotto":
                            // The argument pairs match the rules strings set on selection, e.g. 48
                            // and 6 then 8 and 1 for Viking Lotto's six numbers from 1-48 plus one
                            // from 1-8.
                            MainFragment.showVikingNumbers(owner, Play_old.pickRandomNumbers(48, 6), Play_old.pickRandomNumbers(8, 1));
                            ticketNumbers = owner.mainAndExtraText(new TextView[]{owner.ball1, owner.ball2, owner.ball3, owner.ball4, owner.ball5, owner.ball6}, new TextView[]{owner.ball7});
                            break;
                        case "EuroJackpot":
                            MainFragment.showEuroNumbers(owner, Play_old.pickRandomNumbers(50, 5), Play_old.pickRandomNumbers(12, 2));
                            ticketNumbers = owner.mainAndExtraText(new TextView[]{owner.ball1, owner.ball2, owner.ball3, owner.ball4, owner.ball5}, new TextView[]{owner.ball6, owner.ball7});
                            break;
                        case "Jokeri":
                            MainFragment.showNumbers(owner, MainFragment.jokeriNumbers(owner));
                            ticketNumbers = MainFragment.numbersText(owner);
                            break;
                        case "Lotto":
                            MainFragment.showNumbers(owner, Play_old.pickRandomNumbers(40, 7));
                            ticketNumbers = MainFragment.numbersText(owner);
                            break;
                        case "Kaikki tai ei mit\u00e4\u00e4n":
                            MainFragment.showTwoRows(owner, Play_old.pickRandomNumbers(24, 12));
                            ticketNumbers = MainFragment.twoRowsText(owner);
                            break;
                        case "T\u00e4hdenlento":
                            MainFragment.showDrawNumbers(owner, 49, drawCount);
                            ticketNumbers = MainFragment.drawNumbersText(owner, drawCount);
                            break;
                        case "Keno":
                            MainFragment.showDrawNumbers(owner, 70, drawCount);
                            ticketNumbers = MainFragment.drawNumbersText(owner, drawCount);
                            break;
                        default:
                            return;
                    }

                    // Stored so that a later save (code 18) records exactly the numbers now on
                    // screen.
                    owner.ticketNumbers = ticketNumbers;
                }
                break;
            case 18:
                MainFragment.animateButton(owner, owner.saveButton);
                // Saving needs text in ball1; with none, the aboco message is shown and history is
                // left untouched.
                if (owner.ball1.getText().toString().equals("")) {
                    String s = owner.getResources().getString(R.string.aboco);
                    owner.showMessage(s);
                    break;
                } else {
                    String gname = owner.gameSpinner.getSelectedItem().toString();
                    // Each entry is the game name, a '>' and the ticket text, e.g. "Lotto>"
                    // followed by ticketNumbers.
                    String tic = gname + ">" + owner.ticketNumbers;
                    // Tickets are grouped under the long Finnish date of the day they are saved.
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, LottoState.finnishLocale);
                    Date date = new Date();
                    // An empty string never parses, so the current date is kept.
                    try {
                        date = dateFormat.parse("");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String dateString = dateFormat.format(date);
                    // The first ticket saved on a date creates that date's list; later tickets on
                    // the same date are appended to it.
                    if (!LottoState.history.containsKey(dateString)) {
                        ArrayList lst = new ArrayList();
                        lst.add(tic);
                        LottoState.history.put(dateString, lst);
                    } else {
                        // Duplicates are found by comparing the whole game>numbers string, so the
                        // same numbers under another game count as new; an exact repeat on the
                        // same date shows the obb/obe message with the game name and skips saving.
                        int duplicate = ((List) LottoState.history.get(dateString)).indexOf(tic);
                        if (duplicate == -1) {
                            ((List) LottoState.history.get(dateString)).add(tic);
                        } else {
                            String pl = owner.getResources().getString(R.string.obb) + gname + owner.getResources().getString(R.string.obe);
                            owner.showMessage(pl);
                            break;
                        }
                    }

                    try {
                        final String approved = owner.getResources().getString(R.string.succ) + "\n\n" + owner.getResources().getString(R.string.nptdw) + dateString + "\n" + owner.getResources().getString(R.string.npg) + gname + "\n" + owner.getResources().getString(R.string.npts) + owner.ticketNumbers;
                        Toast.makeText(owner.getActivity(), approved, Toast.LENGTH_SHORT).show();
                        // The map entry was added before this call, so an IOException from
                        // saveHistory leaves the ticket in memory and only prints the stack trace.
                        MainFragment.saveHistory(owner);
                        TicketFragment.infoButton.performClick();
                        // LinkedHashMap keeps dates in the order they were first added, so with
                        // two earlier dates and today newly added, the index is 2; it is set
                        // before selectButton is clicked so that click sees it.
                        LottoState.historyIndex = (new ArrayList(LottoState.history.keySet())).indexOf(dateString);
                        TicketFragment.selectButton.performClick();
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 19:
                // Code 19 opens the Play_old activity; code 20 and any other code reopen the game
                // spinner, and the default branch also pulses gameButton.
                owner.startActivity(new Intent(owner.getActivity(), Play_old.class));
                break;
            case 20:
                owner.gameSpinner.performClick();
                break;
            default:
                MainFragment.animateButton(owner, owner.gameButton);
                owner.gameSpinner.performClick();
        }
    }
}
