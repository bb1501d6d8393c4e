package popup;

/**
 * Stand-in for a library popup's internal list view: just the selection flag that
 * ItemSelectListener's default branch sets.
 */
public class PopupListView {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
