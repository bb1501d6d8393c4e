/*
 * Spinner selection handler shared by several screens, with mode choosing the screen. Mode 0
 * resets the MainFragment picker board, mode 1 resets the Play_old board for the two
 * count-dependent games, mode 2 rebuilds the TicketFragment list from LottoState.history, and any
 * other mode unhides the selection in a ListPopup's list. The target is cast to the type that its
 * mode expects, so a mismatched pair throws ClassCastException on the first selection.
 */
package app.lottery.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

import popup.ListPopup;
import popup.PopupListView;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {

    // Selects which of the handlers below runs.
    public final int mode;

    // The object the selected handler works on.
    public final Object target;

    public ItemSelectListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                // Game or count changed on the picker page.
                MainFragment picker = (MainFragment) target;

                picker.boardView.startAnimation(picker.selectAnimation);

                // Skips the event while either spinner is missing or has no child views yet, so
                // getSelectedItem is only read once both are populated.
                if (picker.gameSpinner == null || picker.gameSpinner.getChildAt(0) == null
                        || picker.countSpinner == null || picker.countSpinner.getChildAt(0) == null) break;

                String gameName = picker.gameSpinner.getSelectedItem().toString();

                // Names not listed in gameNames are ignored before the count is parsed.
                if (picker.gameNames.indexOf(gameName) == -1) break;

                int drawSize = Integer.parseInt(picker.countSpinner.getSelectedItem().toString());

                MainFragment.setupBoard(picker, drawSize);

                // Only these two games get a drawn number set here, with 49 and 70 passed along
                // with the count; other names keep the board that setupBoard just built.
                switch (gameName) {
                    case "Tähdenlento":
                        MainFragment.showDrawNumbers(picker, 49, drawSize);
                        break;
                    case "Keno":
                        MainFragment.showDrawNumbers(picker, 70, drawSize);
                        break;
                }

                picker.ticketNumbers = MainFragment.drawNumbersText(picker, drawSize);
                break;
            }
            case 1: {
                // Game spinner on the play screen.
                Play_old activity = (Play_old) target;
                String gameName = activity.gameSpinner.getSelectedItem().toString();
                // Only these two games depend on the count spinner, so a selection of any other
                // game leaves the board as it is.
                if (gameName.equals("Keno") || gameName.equals("Tähdenlento")) {
                    Play_old.setupBoard(activity, Integer.parseInt(activity.countSpinner.getSelectedItem().toString()));
                }
                break;
            }
            case 2: {
                // Ticket-fragment game selector.
                TicketFragment fragment = (TicketFragment) target;
                if (fragment.gameSpinner == null || fragment.gameSpinner.getChildAt(0) == null) break;

                fragment.selectedGame = fragment.gameSpinner.getSelectedItem().toString();
                // Saved so that PageClickListener mode 0 and persistAndRefresh can return the
                // spinner to this position later.
                LottoState.historyIndex = position;

                // Rebuilds the ticket list: each header followed by its entries, groups separated by blank lines.
                ArrayList<String> entries = new ArrayList<>((Collection<String>) LottoState.history.get(fragment.selectedGame));
                ArrayList<String> copy = new ArrayList<>((Collection<String>) LottoState.history.get(fragment.selectedGame));

                ArrayList<String> displayList = new ArrayList<>();
                ArrayList<String> headers = new ArrayList<>();

                // Each header is emitted once, in first-seen order, followed by the values of all
                // its entries. Example: entries "A>1", "A>2", "B>3" give A, 1, 2, "", B, 3, "",
                // and after the final removal A, 1, 2, "", B, 3.
                for (String entry : entries) {
                    String header = entry.split(">")[0];
                    if (headers.contains(header)) continue;

                    displayList.add(header);

                    for (String subItem : copy) {
                        String subHeader = subItem.split(">")[0];
                        String subValue = subItem.split(">")[1];
                        if (header.equals(subHeader) && !headers.contains(subHeader)) {
                            displayList.add(subValue);
                        }
                    }
                    displayList.add("");
                    headers.add(header);
                }
                // Drops the blank row that follows the last group; if the game's list were empty,
                // displayList would be empty and this index would be -1, which throws.
                displayList.remove(displayList.size() - 1);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(),
                        R.layout.item_ticket_list, android.R.id.text1, displayList);
                fragment.ticketList.setAdapter(adapter);
                // Hides the delete button on each rebuild, since no row of the new list is
                // selected yet.
                fragment.hideButton.setVisibility(View.INVISIBLE);
                fragment.statusText.setText(fragment.selectedGame);
                break;
            }
            default: {
                // Popup list: shows the list selection again once an item is picked.
                if (position != -1) {
                    PopupListView listView = ((ListPopup) target).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
