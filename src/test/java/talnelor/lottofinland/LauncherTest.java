/*
 * Checks that the launcher activity's pager holds three pages and that each page's fragment, once
 * the pager moves to it, holds its own key view: the board, the ticket list and the info text, in
 * that order. The activity is set up but never made visible, and the looper is not idled between
 * page switches.
 */
package talnelor.lottofinland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lottery.ui.ResultsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheThreePagesEachWithItsOwnView() {
        Play activity = Robolectric.buildActivity(Play.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        ResultsPagerAdapter adapter = (ResultsPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        int[] pageViews = {R.id.boardView, R.id.ticketList, R.id.infoText};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            assertNotNull(((Fragment) adapter.pageList.get(page)).getView().findViewById(pageViews[page]));
        }
    }
}
