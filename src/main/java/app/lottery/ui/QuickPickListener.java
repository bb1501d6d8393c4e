/*
 * Quick-pick button handler for the Play_old screen. It bounces the tapped button, reads the
 * selected game and count from the activity's spinners, and fills the ball views with random
 * numbers for that game. Most cases take lists from Play_old.pickRandomNumbers and place each
 * value on a fixed ball view with NumberSetter, and each of those balls then starts an animation
 * from the activity's animations array at an index from Play_old.randomAnimationIndex. The two
 * count-dependent games go through Play_old.showDraw, and two others hand a whole list to
 * Play_old.showNumbers.
 */
package app.lottery.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import util.NumberSetter;

import java.util.ArrayList;
import java.util.Random;

import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

public final class QuickPickListener implements View.OnClickListener {
    public final Play_old activity;
    public final Button button;

    public QuickPickListener(Play_old activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Play_old act = this.activity;
        Animation anim = AnimationUtils.loadAnimation(act.getBaseContext(), R.anim.bounce);
        anim.setInterpolator(new CustomInterpolator(80.0));
        button.startAnimation(anim);
        String gn = act.gameSpinner.getSelectedItem().toString();
        // The count is parsed for every game, though only the two showDraw cases use it; a count
        // item that is not a number throws NumberFormatException here.
        int drawSize = Integer.parseInt(act.countSpinner.getSelectedItem().toString());
        // Fills the board with random numbers for the selected game.
        switch (gn) {
            case "Lotto":
                // The whole seven-value list from pickRandomNumbers(40, 7) goes to showNumbers at
                // once.
                Play_old.showNumbers(act, Play_old.pickRandomNumbers(40, 7));
                break;
            case "Viking Lotto": {
                // Six values fill balls 1 to 6, and a separate one-value list fills ball17.
                ArrayList<Integer> main = Play_old.pickRandomNumbers(49, 6);
                ArrayList<Integer> vl = Play_old.pickRandomNumbers(8, 1);
                NumberSetter.setNumber(main.get(0), act.ball1);
                NumberSetter.setNumber(main.get(1), act.ball2);
                NumberSetter.setNumber(main.get(2), act.ball3);
                NumberSetter.setNumber(main.get(3), act.ball4);
                NumberSetter.setNumber(main.get(4), act.ball5);
                NumberSetter.setNumber(main.get(5), act.ball6);
                NumberSetter.setNumber(vl.get(0), act.ball17);
                // Each ball gets its own randomAnimationIndex call rather than one shared
                // animation.
                act.ball1.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball2.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball3.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball4.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball5.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball6.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball17.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                break;
            }
            case "Euro Jackpot": {
                // Five values fill balls 1 to 5, and a separate two-value list fills ball17 and
                // ball18.
                ArrayList<Integer> main = Play_old.pickRandomNumbers(50, 5);
                ArrayList<Integer> eu = Play_old.pickRandomNumbers(12, 2);
                NumberSetter.setNumber(main.get(0), act.ball1);
                NumberSetter.setNumber(main.get(1), act.ball2);
                NumberSetter.setNumber(main.get(2), act.ball3);
                NumberSetter.setNumber(main.get(3), act.ball4);
                NumberSetter.setNumber(main.get(4), act.ball5);
                NumberSetter.setNumber(eu.get(0), act.ball17);
                NumberSetter.setNumber(eu.get(1), act.ball18);
                act.ball1.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball2.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball3.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball4.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball5.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball17.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball18.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                break;
            }
            case "Keno":
                // showDraw receives 70 and the count from the count spinner.
                Play_old.showDraw(act, 70, drawSize);
                break;
            case "Jokeri": {
                // Seven independent Random.nextInt(10) draws, each from 0 to 9, so digits may
                // repeat; the do-while always runs exactly seven times.
                ArrayList<Integer> nums = new ArrayList<>();
                Random gen = new Random();
                int i = 0;
                do {
                    nums.add(gen.nextInt(10));
                    i++;
                } while (i < 7);
                Play_old.showNumbers(act, nums);
                break;
            }
            case "Tähdenlento":
                Play_old.showDraw(act, 49, drawSize);
                break;
            case "Kaikki tai ei mitään": {
                // Twelve values are spread over balls 1 to 4, 9 to 12 and 17 to 20, and the ball
                // views in between are not touched.
                ArrayList<Integer> nums = Play_old.pickRandomNumbers(24, 12);
                NumberSetter.setNumber(nums.get(0), act.ball1);
                NumberSetter.setNumber(nums.get(1), act.ball2);
                NumberSetter.setNumber(nums.get(2), act.ball3);
                NumberSetter.setNumber(nums.get(3), act.ball4);
                NumberSetter.setNumber(nums.get(4), act.ball9);
                NumberSetter.setNumber(nums.get(5), act.ball10);
                NumberSetter.setNumber(nums.get(6), act.ball11);
                NumberSetter.setNumber(nums.get(7), act.ball12);
                NumberSetter.setNumber(nums.get(8), act.ball17);
                NumberSetter.setNumber(nums.get(9), act.ball18);
                NumberSetter.setNumber(nums.get(10), act.ball19);
                NumberSetter.setNumber(nums.get(11), act.ball20);
                act.ball1.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball2.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball3.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball4.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball9.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball10.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball11.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball12.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball17.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball18.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball19.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                act.ball20.startAnimation(act.animations[Play_old.randomAnimationIndex()]);
                break;
            }
        }
    }
}
