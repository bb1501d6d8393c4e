package app.lottery.ui;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Base class that holds only static state shared across screens.
 */
public abstract class LottoState {
    /**
     * Position of a date among the history keys, which keep insertion order.
     */
    public static int historyIndex;
    // Saved tickets, keyed by the formatted date they were saved on.
    public static final LinkedHashMap history = new LinkedHashMap();
    public static final Locale finnishLocale = new Locale("fi", "FI");
    public static final int entryLimit = 3;
    public static final String storageKeyPrimary = "lgi.xmx";
    public static final String storageKeySecondary = "sg.xmx";
}
