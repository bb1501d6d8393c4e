package util;

import android.widget.TextView;

/**
 * Shows a drawn number on a ball.
 */
public final class NumberSetter {
    public static void setNumber(Integer number, TextView ball) {
        ball.setText(String.valueOf(number));
    }
}
