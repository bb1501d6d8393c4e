/*
 * Robolectric tests of the info page, the third page of the pager that Play fills. Each test
 * starts the app fresh through the Screens helpers, taps a button, then checks the intent the
 * activity tried to start, the toast it showed or the view it set up. The last test also checks
 * the banners of the ticket page and the old play screen.
 */
package app.lottery.ui;

import static app.lottery.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import talnelor.lottofinland.Play;
import talnelor.lottofinland.Play_old;
import talnelor.lottofinland.R;

@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {
    private Play activity;
    private InfoFragment info;

    @Before
    public void openInfoPage() {
        activity = start();
        // Index 2 matches the order in which Play adds its pages: main, ticket, info.
        info = (InfoFragment) page(activity, 2);
    }

    /**
     * Robolectric records started activities instead of launching them, so the next one recorded
     * is the intent this click produced.
     */
    private Intent opened(Button button) {
        click(button);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emailOpensAChooserForAMessageToTheAddress() {
        // The email button wraps its send intent in a chooser, so the message details sit in the
        // chooser's EXTRA_INTENT.
        Intent chooser = opened(info.emailButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("sampleapps@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.emsub), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.emhel), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailWithNoEmailAppSaysSo() {
        // With activity checking on, an intent that no installed app resolves fails to start,
        // which drives the button into its no-email-app branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(info.emailButton);
        assertEquals(activity.getString(R.string.noemcli), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirAddresses() {
        assertEquals(Uri.parse("http://sampleapps.example"), opened(info.blogButton).getData());
        assertEquals(Uri.parse("https://twitter.com/intent/follow?screen_name=sampleapps"), opened(info.twitterButton).getData());
        assertEquals(Uri.parse(activity.getString(R.string.marketproduri)), opened(info.websiteButton).getData());
        assertEquals(Uri.parse(activity.getString(R.string.marketuri)), opened(info.helpButton).getData());
        assertEquals(Uri.parse(activity.getString(R.string.sprouri)), opened(info.supportButton).getData());
    }

    @Test
    public void storeLinksOpenTheWebAddressWhenNoStoreAppTakesThem() {
        shadowOf(activity.getApplication()).checkActivities(true);
        // Each store button has a web address to fall back on, and the two arrays pair them by
        // index.
        int[] webAddresses = {R.string.httpproduri, R.string.httpuri, R.string.httpsprouri};
        Button[] buttons = {info.websiteButton, info.helpButton, info.supportButton};
        for (int index = 0; index < buttons.length; index++) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(webAddresses[index])));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser.example";
            browser.activityInfo.name = "Browser";
            // A browser is registered only for the web intent, so the store intent still fails and
            // the button must retry with the web address.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
            assertEquals(web.getData(), opened(buttons[index]).getData());
        }
    }

    @Test
    public void infoTextScrollsWithinItsView() {
        TextView text = info.getView().findViewById(R.id.infoText);
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void infoTicketAndOldPlayScreensLoadTheirBanners() {
        AdView infoAd = info.getView().findViewById(R.id.adView);
        AdView ticketAd = ((TicketFragment) page(activity, 1)).getView().findViewById(R.id.adView);
        // The old play screen is built through its full lifecycle on its own, and its banner uses
        // the id ad_view rather than adView.
        AdView oldPlayAd = Robolectric.buildActivity(Play_old.class).setup().get().findViewById(R.id.ad_view);
        for (AdView ad : new AdView[] {infoAd, ticketAd, oldPlayAd}) {
            assertEquals("Ad", ad.getText().toString());
        }
    }
}
