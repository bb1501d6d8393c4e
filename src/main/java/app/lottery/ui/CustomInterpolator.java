package app.lottery.ui;

import android.view.animation.Interpolator;

/**
 * Damped bounce for the click, zoom and picture animations. The number sets how fast the value
 * swings around its end: 80 bounces many times, 1 just eases in.
 */
public final class CustomInterpolator implements Interpolator {
    public final double bounce;

    public CustomInterpolator(double bounce) {
        this.bounce = bounce;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-6 * time) * Math.cos(bounce * time));
    }
}
