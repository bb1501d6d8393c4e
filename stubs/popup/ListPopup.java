package popup;

/**
 * Stand-in for the internals of a library popup list, which the app cannot reach: just the list
 * view that ItemSelectListener's default branch uses.
 */
public class ListPopup {
    public PopupListView listView;
}
