/*
 * Builds the info screen: it inflates the layout, starts the Mobile Ads SDK and loads a banner,
 * then gives each of six link buttons its own LinkClickListener whose action code picks the email,
 * web or store target that button opens. It also makes the info text scroll inside its own view.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import talnelor.lottofinland.R;

public class InfoFragment extends Fragment {

    /**
     * These public button fields are set only in onCreateView, so they stay null until the
     * fragment's view has been created.
     */
    public Button emailButton;
    public Button blogButton;
    public Button twitterButton;
    public Button websiteButton;
    public Button helpButton;
    public Button supportButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.infofrag, container, false);
        // The ad request is built and loaded right after initialize is called, without waiting for
        // AdsInitListener to report back.
        MobileAds.initialize(requireContext(), new AdsInitListener());
        AdView adView = rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        emailButton = rootView.findViewById(R.id.emailButton);
        blogButton = rootView.findViewById(R.id.blogButton);
        twitterButton = rootView.findViewById(R.id.twitterButton);
        websiteButton = rootView.findViewById(R.id.websiteButton);
        helpButton = rootView.findViewById(R.id.helpButton);
        supportButton = rootView.findViewById(R.id.supportButton);
        TextView infoText = rootView.findViewById(R.id.infoText);
        // Codes must match the switch in LinkClickListener.onClick: 0 email, 1 blog, 2 twitter, 3
        // website, 4 help, and 5 falls to its default support branch.
        emailButton.setOnClickListener(new LinkClickListener(this, 0));
        blogButton.setOnClickListener(new LinkClickListener(this, 1));
        twitterButton.setOnClickListener(new LinkClickListener(this, 2));
        websiteButton.setOnClickListener(new LinkClickListener(this, 3));
        helpButton.setOnClickListener(new LinkClickListener(this, 4));
        supportButton.setOnClickListener(new LinkClickListener(this, 5));
        // ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
        // than the view.
        infoText.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }
}
