/*
 * Fragment for the saved-tickets page. It shows the games stored in LottoState.history in a
 * spinner and, for the chosen game, a list of header rows with indented entries, and it writes the
 * map back to a file after each change. onCreateView binds the widgets and wires each click and
 * selection to a listener class by mode number, so these numbers must match the switch cases in
 * PageClickListener and ItemSelectListener. Deletions call persistAndRefresh, which saves,
 * rebuilds the spinner and reselects a game; the spinner's listener, ItemSelectListener mode 2,
 * redraws the list.
 */
package app.lottery.ui;

import handlers.ListItemClickListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import talnelor.lottofinland.R;

public class TicketFragment extends Fragment {
    /**
     * Plays the click animation on a button.
     */
    public static void animateButton(TicketFragment fragment, ImageButton button) {
        Animation anim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.bounce);
        anim.setInterpolator(new CustomInterpolator(80.0));
        button.startAnimation(anim);
    }

    /**
     * Surfaces an informational message through the standard dialog builder.
     */
    public static void showMessage(TicketFragment fragment, String message) {
        // The positive button has a null listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.DialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(fragment.getResources().getString(R.string.OK), null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * These two are static, unlike the other widgets, so they hold the views of the most recently
     * created page.
     */
    public static ImageButton infoButton,
            selectButton;

    public ListView ticketList;

    // Backings for the ticket-list page widgets.
    public Spinner gameSpinner;
    public ImageButton hideButton;
    public ImageButton deleteAllButton;

    public ImageButton clearButton;
    public ImageButton emptyView;
    public TextView statusText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tickets, container, false);

        // Starts the ads library and loads a banner each time the view is created.
        MobileAds.initialize(this.requireContext(), new AdsInitListener());

        AdView mAdView = view.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        this.gameSpinner = view.findViewById(R.id.gameSpinner);
        this.ticketList = view.findViewById(R.id.ticketList);
        this.hideButton = view.findViewById(R.id.hideSectionButton);
        this.hideButton.setVisibility(View.INVISIBLE);
        this.deleteAllButton = view.findViewById(R.id.deleteAllButton);
        infoButton = view.findViewById(R.id.infoButton);
        selectButton = view.findViewById(R.id.selectSectionButton);
        this.clearButton = view.findViewById(R.id.clearButton);
        this.emptyView = view.findViewById(R.id.showPageButton);
        this.statusText = view.findViewById(R.id.statusText1);

        // With saved games the last spinner entry is selected; otherwise the empty text is shown
        // and the menu button is hidden.
        if (LottoState.history.size() > 0) {
            this.refreshSpinner();
            this.gameSpinner.setSelection(this.gameSpinner.getCount() - 1);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.statusText.setText(this.getResources().getString(R.string.EMPTY));
            this.emptyView.setVisibility(View.INVISIBLE);
        }

        this.ticketList.setOnItemClickListener(new ListItemClickListener(this, 1));
        this.gameSpinner.setOnItemSelectedListener(new ItemSelectListener(this, 2));
        this.deleteAllButton.setOnClickListener(new PageClickListener(this, 4));
        this.statusText.setOnClickListener(new PageClickListener(this, 5));
        // The info button uses mode 6, which PageClickListener handles in its default branch.
        infoButton.setOnClickListener(new PageClickListener(this, 6));
        selectButton.setOnClickListener(new PageClickListener(this, 0));
        this.clearButton.setOnClickListener(new PageClickListener(this, 1));
        this.hideButton.setOnClickListener(new PageClickListener(this, 2));
        this.emptyView.setOnClickListener(new PageClickListener(this, 3));
        return view;
    }

    /**
     * Updates the game-selection spinner contents.
     */
    public final void refreshSpinner() {
        // Spinner order follows the map's key iteration order, and that order also decides which
        // game getCount() - 1 selects.
        ArrayList<String> values = new ArrayList<>(LottoState.history.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this.getContext(), R.layout.item_spinner, values);
        this.gameSpinner.setAdapter(adapter);
    }

    /**
     * File the history is saved to.
     */
    public File dataFile;

    // Mirrors the current spinner/ticket-list selection.
    public int selectedPosition;
    public String selectedGame;
    public String selectedLine;

    /**
     * Persists updated history to disk, refreshes the UI, and toggles
     * the empty/hide-button states based on the resulting map size.
     */
    public final void persistAndRefresh() {
        try {
            this.saveToFile();
            this.refreshSpinner();

            // An empty map clears both adapters and hides the menu and delete buttons instead of
            // selecting anything.
            if (LottoState.history.size() == 0) {
                this.ticketList.setAdapter(null);
                this.gameSpinner.setAdapter(null);
                this.statusText.setText(this.getResources().getString(R.string.EMPTY));
                this.emptyView.setVisibility(View.INVISIBLE);
                this.hideButton.setVisibility(View.INVISIBLE);
                return;
            }

            this.emptyView.setVisibility(View.VISIBLE);

            // If the game shown before the change still exists, the saved historyIndex is reused;
            // once that game is removed, the last game is shown.
            if (LottoState.history.containsKey(this.selectedGame)) {
                this.gameSpinner.setSelection(LottoState.historyIndex);
            } else {
                this.gameSpinner.setSelection(this.gameSpinner.getCount() - 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays a short toast with the provided text.
     */
    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the current history to the data file, one game per line.
     */
    public final void saveToFile() throws IOException {
        // The file is rebuilt from the app's files directory and LottoState.storageKeySecondary on
        // every save, and FileWriter overwrites it instead of appending.
        this.dataFile = new File(requireContext().getFilesDir(), LottoState.storageKeySecondary);
        StringBuilder builder = new StringBuilder();

        for (String game : (Set<String>) LottoState.history.keySet()) {
            // Each game becomes one line: its name, one separator, then its entries joined by a
            // second separator. Example: game G with entries a>1 and a>2 gives G, the first
            // separator, a>1, the second separator, a>2.
            String entry = game + "\u25881\u2588" + TextUtils.join("\u25882\u2588",
                    (Iterable) LottoState.history.get(game));
            builder.append(entry + '\n');
        }

        // trim drops the final newline so the file does not end with an empty line; an empty map
        // writes an empty file.
        String out = builder.toString().trim();
        try (FileWriter writer = new FileWriter(this.dataFile)) {
            writer.write(out);
        }
    }
}
