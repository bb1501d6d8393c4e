package handlers;

import android.view.View;
import android.widget.AdapterView;

import app.lottery.ui.TicketFragment;

/**
 * A tap on a ticket-page row selects it for the delete button. The blank row between games
 * selects nothing.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final TicketFragment fragment;

    public ListItemClickListener(TicketFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String line = parent.getItemAtPosition(position).toString();
        if (line.equals("")) {
            fragment.hideButton.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.selectedPosition = position;
        fragment.selectedLine = line;
        fragment.hideButton.setVisibility(View.VISIBLE);
    }
}
