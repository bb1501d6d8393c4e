/*
 * Drives a lottery number-picking screen. onCreate inflates the layout, starts an ad load, stores
 * 24 ball views, three rows, two spinners, a picture and two buttons in fields, and attaches
 * listener objects that receive this activity. The static methods work on that shared state
 * through their frame argument. setupBoard or hideBoard decides which balls are visible and how
 * wide the rows are, and showDraw or showNumbers writes numbers into those balls and starts a
 * randomly chosen slide-in animation on each. pickRandomNumbers supplies sorted distinct numbers,
 * showPicture swaps and animates the image, and every board method needs onCreate to have filled
 * the fields first.
 */
package talnelor.lottofinland;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import util.NumberSetter;

import app.lottery.ui.CustomInterpolator;
import app.lottery.ui.AdsInitListener;
import app.lottery.ui.SpinnerSelectionListener;
import app.lottery.ui.ItemSelectListener;
import app.lottery.ui.QuickPickListener;
import app.lottery.ui.ActionClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Fields are public and are assigned only in onCreate; every other method reads them, so none of
 * them may run before onCreate has finished.
 */
public class Play_old extends Activity{

    /**
     * Holds the seven game names in spinner order, so a position in this list is the index the
     * game spinner reports when an item is selected.
     */
    public ArrayList gameNames;
    /**
     * Strings "2" to "10" for the count spinner; setupBoard and showDraw also handle a count of 1,
     * which this list never offers.
     */
    public List countOptions;
    /**
     * A second list of counts, 3 to 8; its adapter is built in onCreate but not attached to a
     * spinner there, only handed to the game spinner's listener.
     */
    public List secondaryOptions;
    public Spinner gameSpinner;
    public Spinner countSpinner;
    /**
     * Named fields let the board methods pick fixed positions, for example ball9 to ball13 as the
     * second row used by setupBoard and showDraw; ball24 is held only in balls.
     */
    public TextView ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11, ball12, ball13, ball14,
            ball15, ball16, ball17, ball18, ball19, ball20, ball21, ball22, ball23;
    /**
     * All 24 ball views in id order; resetBalls, showBalls and the loop in onCreate iterate it, so
     * it must be assigned before any of them runs.
     */
    public TextView[] balls;
    /**
     * setupBoard and hideBoard resize rowLayout1 and rowLayout2; rowLayout3 is looked up but never
     * resized in this class.
     */
    public LinearLayout rowLayout1, rowLayout2, rowLayout3;
    /**
     * Twelve slide-in animations; randomAnimationIndex returns 0 to 11, so the array must keep
     * exactly twelve entries or the draw methods index out of range.
     */
    public Animation[] animations;
    public Button playButton;
    public ImageView picture;

    /**
     * Used as the first list index and as the start value of loops.
     */
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before every findViewById, which searches the view hierarchy this call
        // inflates.
        setContentView(R.layout.play);

        // initialize ads

        MobileAds.initialize(this, new AdsInitListener());

        // The ad request is issued right away, without waiting for the initialization callback
        // given to AdsInitListener.
        AdView adView = (AdView) this.findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns immediately; the banner fills in when a response arrives.
        adView.loadAd(adRequest);

        // GET DISPLAY SIZE

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated

        // INITIALIZE APPLICATION

        // initialize buttons

        playButton = (Button) findViewById(R.id.playButton);
        Button quickPickButton = (Button) findViewById(R.id.quickPickButton);

        // initialize balls

        ball1 = (TextView) findViewById(R.id.ball1);
        ball2 = (TextView) findViewById(R.id.ball2);
        ball3 = (TextView) findViewById(R.id.ball3);
        ball4 = (TextView) findViewById(R.id.ball4);
        ball5 = (TextView) findViewById(R.id.ball5);
        ball6 = (TextView) findViewById(R.id.ball6);
        ball7 = (TextView) findViewById(R.id.ball7);
        ball8 = (TextView) findViewById(R.id.ball8);
        ball9 = (TextView) findViewById(R.id.ball9);
        ball10 = (TextView) findViewById(R.id.ball10);
        ball11 = (TextView) findViewById(R.id.ball11);
        ball12 = (TextView) findViewById(R.id.ball12);
        ball13 = (TextView) findViewById(R.id.ball13);
        ball14 = (TextView) findViewById(R.id.ball14);
        ball15 = (TextView) findViewById(R.id.ball15);
        ball16 = (TextView) findViewById(R.id.ball16);
        ball17 = (TextView) findViewById(R.id.ball17);
        ball18 = (TextView) findViewById(R.id.ball18);
        ball19 = (TextView) findViewById(R.id.ball19);
        ball20 = (TextView) findViewById(R.id.ball20);
        ball21 = (TextView) findViewById(R.id.ball21);
        ball22 = (TextView) findViewById(R.id.ball22);
        ball23 = (TextView) findViewById(R.id.ball23);
        // Kept only as a local, so it is reachable later only through balls.
        TextView ball24 = (TextView) findViewById(R.id.ball24);

        // Index i holds ball number i+1, and every loop over balls calls methods on each entry, so
        // each of the 24 ids must exist in the play layout.
        balls = new TextView[] {ball1, ball2, ball3, ball4, ball5, ball6, ball7, ball8, ball9, ball10, ball11,
                ball12, ball13, ball14, ball15, ball16, ball17, ball18, ball19, ball20, ball21, ball22, ball23, ball24};

        rowLayout1 = (LinearLayout) findViewById(R.id.rowLayout1);
        rowLayout2 = (LinearLayout) findViewById(R.id.rowLayout2);
        rowLayout3 = (LinearLayout) findViewById(R.id.rowLayout3);

        // initialize spinners

        gameSpinner = (Spinner) findViewById(R.id.gameSpinner);
        countSpinner = (Spinner) findViewById(R.id.countSpinner);

        gameNames = new ArrayList();
        gameNames.add("Euro Jackpot");
        gameNames.add("Kaikki tai ei mit\u00e4\u00e4n");
        gameNames.add("Keno");
        gameNames.add("Lotto");
        gameNames.add("T\u00e4hdenlento");
        gameNames.add("Viking Lotto");
        gameNames.add("Jokeri");
        // Each name is rendered with the list_item row layout; the adapter shows an item's
        // toString text.
        ArrayAdapter<List> gameAdapter = new ArrayAdapter(this, R.layout.list_item, gameNames);
        gameSpinner.setAdapter(gameAdapter);

        countOptions = Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10");
        final ArrayAdapter<List> countAdapter = new ArrayAdapter(this, R.layout.list_item, countOptions);
        countSpinner.setAdapter(countAdapter);

        secondaryOptions = Arrays.asList("3", "4", "5", "6", "7", "8");
        // Built here so the game spinner's listener can switch the count spinner between this
        // adapter and countAdapter.
        final ArrayAdapter<List> secondaryAdapter = new ArrayAdapter(this, R.layout.list_item, secondaryOptions);

        picture = (ImageView) findViewById(R.id.picture);

        // initialize ball animations

        resetBalls();
        // Centers text and hides every ball; nothing shows until setupBoard or hideBoard calls
        // showBalls.
        for(int index = ZERO; index < balls.length; index++){

            balls[index].setGravity(Gravity.CENTER);
            balls[index].setVisibility(View.INVISIBLE);

        }

        // Twelve slide-in animations from separate resources; each ball later gets one of them at
        // random.
        Animation animation0 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left100);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left90);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left80);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left70);
        Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left60);
        Animation animation5 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left50);
        Animation animation6 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left40);
        Animation animation7 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left30);
        Animation animation8 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left20);
        Animation animation9 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left89);
        Animation animation10 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left79);
        Animation animation11 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left69);
        // alpha_up is kept out of animations so randomAnimationIndex can never pick it; it runs
        // once on the quick pick button.
        Animation animation12 = AnimationUtils.loadAnimation(this, R.anim.alpha_up);
        animations = new Animation[] {animation0, animation1, animation2, animation3, animation4, animation5, animation6,
                animation7, animation8, animation9, animation10, animation11};

        quickPickButton.startAnimation(animation12);

        // implement listeners

        gameSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, countAdapter, secondaryAdapter, 1));
        quickPickButton.setOnClickListener(new QuickPickListener(this, quickPickButton));
        countSpinner.setOnItemSelectedListener(new ItemSelectListener(this, 1));
        picture.setOnClickListener(new ActionClickListener(this, 0));
        playButton.setOnClickListener(new ActionClickListener(this, 1));

    } // onCreate

    /**
     * Converts a column count to pixels: 45 dp per column times densityDpi/160. For example, 5
     * columns at 480 dpi gives a scale of 3.0 and 45*5*3 = 675 px, while at 160 dpi the same row
     * is 225 px.
     */
    public final void setRowWidth(LinearLayout row, int columnCount){

        float scale = this.getResources().getDisplayMetrics().densityDpi / 160f;
        // Edits the row's existing params and sets them back so a new layout pass is requested;
        // the row must already carry layout params from the inflated layout.
        ViewGroup.LayoutParams parameters = row.getLayoutParams();
        int ballSpacer = 45;
        parameters.width = Math.round(ballSpacer * columnCount * scale);
        row.setLayoutParams(parameters);

    }

    /**
     * Gives every ball the ball2 background and empty text, and leaves visibility unchanged.
     */
    public final void resetBalls(){

        for(int index = ZERO; index < balls.length; index++){

            balls[index].setBackgroundResource(R.drawable.ball2);
            balls[index].setText("");

        }

    }

    /**
     * Hides all 24 balls and clears their animations, then makes only shownBalls visible, so the
     * result depends only on the argument and not on the previous board. Balls left out stay
     * invisible even if they still hold numbers.
     */
    public final void showBalls(TextView[] shownBalls){

        for(TextView ball : balls){

            ball.setVisibility(View.INVISIBLE);
            // Stops any slide-in still running from an earlier draw, so a ball that is now hidden
            // does not keep animating.
            ball.clearAnimation();

        }

        for(TextView ball : shownBalls){

            ball.setVisibility(View.VISIBLE);

        }

    }

    // MAIN MECHANICS

    public static void showDraw(Play_old frame, int maxnum, int drawCount){

        // Draws drawCount distinct numbers from 1 to maxnum, sorted ascending, into the positions
        // setupBoard shows for that count. Up to 5 fill row one from ball1; 6 to 10 split between
        // ball1 onward and ball9 onward. Example drawCount 7: entries 0 to 3 go to ball1 to ball4
        // and entries 4 to 6 to ball9 to ball11, smallest first. A drawCount outside 1 to 10 still
        // draws numbers but writes none.
        ArrayList numbers = pickRandomNumbers(maxnum, drawCount);

        // Each branch sets all its numbers before starting any animation; every ball calls
        // randomAnimationIndex separately, so two balls may get the same animation.
        if(drawCount == 1){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 2){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 3){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 4){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 5){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball5);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball5.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 6){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball9);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball10);
            NumberSetter.setNumber((Integer) numbers.get(5), frame.ball11);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball9.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball10.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball11.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 7){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball9);
            NumberSetter.setNumber((Integer) numbers.get(5), frame.ball10);
            NumberSetter.setNumber((Integer) numbers.get(6), frame.ball11);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball9.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball10.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball11.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 8){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball9);
            NumberSetter.setNumber((Integer) numbers.get(5), frame.ball10);
            NumberSetter.setNumber((Integer) numbers.get(6), frame.ball11);
            NumberSetter.setNumber((Integer) numbers.get(7), frame.ball12);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball9.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball10.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball11.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball12.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 9){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball5);
            NumberSetter.setNumber((Integer) numbers.get(5), frame.ball9);
            NumberSetter.setNumber((Integer) numbers.get(6), frame.ball10);
            NumberSetter.setNumber((Integer) numbers.get(7), frame.ball11);
            NumberSetter.setNumber((Integer) numbers.get(8), frame.ball12);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball5.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball9.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball10.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball11.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball12.startAnimation(frame.animations[randomAnimationIndex()]);
        }
        else if(drawCount == 10){
            NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
            NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
            NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
            NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
            NumberSetter.setNumber((Integer) numbers.get(4), frame.ball5);
            NumberSetter.setNumber((Integer) numbers.get(5), frame.ball9);
            NumberSetter.setNumber((Integer) numbers.get(6), frame.ball10);
            NumberSetter.setNumber((Integer) numbers.get(7), frame.ball11);
            NumberSetter.setNumber((Integer) numbers.get(8), frame.ball12);
            NumberSetter.setNumber((Integer) numbers.get(9), frame.ball13);
            frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball5.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball9.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball10.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball11.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball12.startAnimation(frame.animations[randomAnimationIndex()]);
            frame.ball13.startAnimation(frame.animations[randomAnimationIndex()]);
        }

    }

    /**
     * Writes the first seven entries of numbers, in list order, into ball1 to ball7 and animates
     * them, which is the layout hideBoard shows. The list must hold at least seven Integer
     * entries, or get throws IndexOutOfBoundsException or the cast fails; entries beyond seven are
     * ignored, and unlike showDraw nothing is sorted here.
     */
    public static void showNumbers(Play_old frame, ArrayList numbers) {

        NumberSetter.setNumber((Integer) numbers.get(ZERO), frame.ball1);
        NumberSetter.setNumber((Integer) numbers.get(1), frame.ball2);
        NumberSetter.setNumber((Integer) numbers.get(2), frame.ball3);
        NumberSetter.setNumber((Integer) numbers.get(3), frame.ball4);
        NumberSetter.setNumber((Integer) numbers.get(4), frame.ball5);
        NumberSetter.setNumber((Integer) numbers.get(5), frame.ball6);
        NumberSetter.setNumber((Integer) numbers.get(6), frame.ball7);
        frame.ball1.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball2.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball3.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball4.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball5.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball6.startAnimation(frame.animations[randomAnimationIndex()]);
        frame.ball7.startAnimation(frame.animations[randomAnimationIndex()]);

    }

    /**
     * Glide loads the drawable resource into picture, while the scale_in animation starts in this
     * same call on that view, whenever the image load completes.
     */
    public static void showPicture(Play_old frame, int resourceId){

        Glide.with(frame).load(resourceId).into(frame.picture);

        View view = frame.picture;
        Animation animation = AnimationUtils.loadAnimation(frame, R.anim.scale_in);
        // The CustomInterpolator replaces the interpolator from the scale_in resource; the
        // animation is loaded fresh on each call, so each picture gets its own instance.
        animation.setInterpolator(new CustomInterpolator(80.0));
        view.startAnimation(animation);

    }

    /**
     * Shows the count spinner, resets every ball, then sizes the rows and shows customCount balls.
     * Counts up to 5 use one row of that width. From 6 up, row one gets ceil(n/2) columns and row
     * two floor(n/2): 9 gives 5 and 4, showing ball1 to ball5 and ball9 to ball12. A value outside
     * 1 to 10 leaves the balls reset but their visibility as before.
     */
    public static void setupBoard(Play_old frame, int customCount) {

        frame.countSpinner.setVisibility(View.VISIBLE);
        // Clearing before showing keeps numbers from an earlier draw from reappearing when the
        // count changes.
        frame.resetBalls();

        // 1 - 5

        if(customCount == 1){
            frame.setRowWidth(frame.rowLayout1, 1);
            frame.showBalls(new TextView[] {frame.ball1});
        }
        else if(customCount == 2){
            frame.setRowWidth(frame.rowLayout1, 2);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2});
        }
        else if(customCount == 3){
            frame.setRowWidth(frame.rowLayout1, 3);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3});
        }
        else if(customCount == 4){
            frame.setRowWidth(frame.rowLayout1, 4);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4});
        }
        else if(customCount == 5){
            frame.setRowWidth(frame.rowLayout1, 5);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball5});
        }
        // 6
        else if(customCount == 6){
            frame.setRowWidth(frame.rowLayout1, 3);
            frame.setRowWidth(frame.rowLayout2, 3);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball9, frame.ball10, frame.ball11});
        }

        // 7 - 10
        else if(customCount == 7){
            frame.setRowWidth(frame.rowLayout1, 4);
            frame.setRowWidth(frame.rowLayout2, 3);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball9, frame.ball10, frame.ball11});
        }
        else if(customCount == 8){
            frame.setRowWidth(frame.rowLayout1, 4);
            frame.setRowWidth(frame.rowLayout2, 4);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball9, frame.ball10, frame.ball11, frame.ball12});
        }
        else if(customCount == 9){
            frame.setRowWidth(frame.rowLayout1, 5);
            frame.setRowWidth(frame.rowLayout2, 4);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball5, frame.ball9, frame.ball10, frame.ball11, frame.ball12});
        }
        else if(customCount == 10){
            frame.setRowWidth(frame.rowLayout1, 5);
            frame.setRowWidth(frame.rowLayout2, 5);
            frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball5, frame.ball9, frame.ball10, frame.ball11, frame.ball12, frame.ball13});
        }

    }

    /**
     * Hides the count spinner and shows ball1 to ball7 in one seven-column row, the layout
     * showNumbers fills. Unlike setupBoard it does not reset the balls, so earlier numbers stay
     * until the next fill; rowLayout2 keeps its width, but its balls are hidden by showBalls.
     */
    public static void hideBoard(Play_old frame) {

        frame.countSpinner.setVisibility(View.INVISIBLE);
        frame.setRowWidth(frame.rowLayout1, 7);
        frame.showBalls(new TextView[] {frame.ball1, frame.ball2, frame.ball3, frame.ball4, frame.ball5, frame.ball6, frame.ball7});

    }

    // TOOLS

    public static ArrayList pickRandomNumbers(int maxnum, int drawCount){

        // Keeps drawing values from 1 to maxnum until drawCount distinct ones are collected.
        // maxnum must be positive, or nextInt throws IllegalArgumentException, and drawCount must
        // not exceed maxnum, since only maxnum distinct values exist. Because the do-while runs
        // its body once before testing, a drawCount of 0 or less still returns one number.
        ArrayList numbers = new ArrayList();
        Random random = new Random();
        int randomNumber;
        int counter = ZERO;

        do{
            // nextInt(maxnum) yields 0 to maxnum-1, and +1 shifts that to 1 to maxnum; for
            // example, maxnum 40 gives 1 to 40.
            randomNumber = random.nextInt(maxnum) + 1;

            // contains compares the autoboxed Integer by equals, so duplicates are rejected by
            // value and counter counts only accepted numbers.
            if(!numbers.contains(randomNumber)){
                numbers.add(randomNumber);
                counter++;
            }
        } while(counter < drawCount);

        // Natural Integer order, so balls fill from smallest to largest; for example, [17, 3, 29]
        // becomes [3, 17, 29].
        Collections.sort(numbers);

        return numbers;

    }

    /**
     * Returns 0 to 11, one index into the twelve entries of animations, using a new Random on each
     * call.
     */
    public static int randomAnimationIndex(){

        Random random = new Random();
        return random.nextInt(12);

    }

}
