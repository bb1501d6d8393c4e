/*
 * Click handler for the Play_old screen, with its behaviour fixed by mode: mode 0 plays the bounce
 * animation on the activity's picture with a CustomInterpolator of 80.0, and every other mode
 * finishes the activity.
 */
package app.lottery.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Play_old activity;

    public ActionClickListener(Play_old activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Play_old act = this.activity;
        switch (mode) {
            case 0: {
                Animation anim = AnimationUtils.loadAnimation(act, R.anim.bounce);
                // Uses the same 80.0 factor as the other bounce clicks in this package.
                anim.setInterpolator(new CustomInterpolator(80.0));
                act.picture.startAnimation(anim);
                break;
            }
            default:
                act.finish();
                break;
        }
    }
}
