/*
 * Starts the app the way the manifest's launcher entry does and dumps each page so a person can
 * look at it. The activity class is taken from the package manager's launch intent rather than
 * named, and it is built with that intent. For each adapter page it switches the pager, sleeps
 * half a second of real time and drains the main looper. It then draws the whole window into a PNG
 * under target and prints the page's visible texts gathered by texts. Native graphics mode makes
 * the drawing real, and the qualifiers fix the screen at 360 by 640 dp.
 */
package talnelor.lottofinland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lottery.ui.ResultsPagerAdapter;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the manifest's launcher activity under Robolectric, shows
 * each page in turn, saves target/page-N.png and prints the texts each page shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talnelor.lottofinland");
        // Class.forName loads the class named in the intent's component; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            // The real-time sleep gives work running off the main thread time to post its results
            // before the looper runs them.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which the Config qualifiers fix; a
            // zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // The relative path needs a target directory under the working directory, or
            // FileOutputStream throws FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/page-" + page + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder shown = new StringBuilder();
            // Texts are taken from the page fragment's own view, not from the whole window.
            texts(((Fragment) ((ResultsPagerAdapter) pager.getAdapter()).pageList.get(page)).getView(), shown);
            System.out.println("Page " + page + " (target/page-" + page + ".png):" + shown);
        }
    }

    // The texts of the shown views, in the order of the layout.
    private static void texts(View view, StringBuilder shown) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text prints it in brackets with newlines turned into spaces; any other
        // view, an empty TextView included, prints its content description if it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        } else if (view.getContentDescription() != null) {
            shown.append(" [").append(view.getContentDescription()).append(']');
        }
        // Children are visited depth first, in the order the layout holds them.
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                texts(((ViewGroup) view).getChildAt(index), shown);
            }
        }
    }
}
