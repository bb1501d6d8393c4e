package talnelor.lottofinland;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.lottery.ui.InfoFragment;
import app.lottery.ui.MainFragment;
import app.lottery.ui.ResultsPagerAdapter;
import app.lottery.ui.TicketFragment;

/**
 * The launcher: the main page, the ticket page and the info page, swiped in a pager. The ticket
 * page sits beside the main page, so a save can refresh it through its buttons.
 */
public class Play extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ResultsPagerAdapter adapter = new ResultsPagerAdapter(getSupportFragmentManager());
        adapter.pageList.add(new MainFragment());
        adapter.pageList.add(new TicketFragment());
        adapter.pageList.add(new InfoFragment());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
    }
}
