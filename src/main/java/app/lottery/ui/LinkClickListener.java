/*
 * Handles the info screen's link buttons: each listener holds the owning InfoFragment and an
 * action code, and onClick turns that code into an Intent started through the fragment. Email goes
 * through a chooser and shows a toast when no app can send mail. The website, help and support
 * codes first try a store-style URI read from resources and fall back to a web URI from resources
 * when no activity can open the first one.
 */
package app.lottery.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import talnelor.lottofinland.R;

public final class LinkClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 to 4 reaches the default branch, so 5 and any out-of-range code open
     * the support link.
     */
    public final int action;
    public final InfoFragment owner;

    public LinkClickListener(InfoFragment infoFragmentArg, int actionCategory) {
        action = actionCategory;
        owner = infoFragmentArg;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email; the
                // recipient goes in EXTRA_EMAIL as a String array, the form that extra takes, and
                // the subject and body come from string resources.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"sampleapps@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, owner.getResources().getString(R.string.emsub));
                email.putExtra(Intent.EXTRA_TEXT, owner.getResources().getString(R.string.emhel));
                try {
                    // If no app can take the chooser intent, ActivityNotFoundException is caught
                    // and the noemcli toast is shown on the owner's activity instead.
                    owner.startActivity(Intent.createChooser(email, owner.getResources().getString(R.string.chomail)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.noemcli), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Intent blog = new Intent("android.intent.action.VIEW", Uri.parse("http://sampleapps.example"));
                owner.startActivity(blog);
                break;
            case 2:
                Intent twitter = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/intent/follow?screen_name=sampleapps"));
                owner.startActivity(twitter);
                break;
            case 3:
                try {
                    // When no app can open the marketproduri URI, the catch retries with the
                    // httpproduri web address; cases 4 and default repeat this pattern with their
                    // own resource pairs.
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.marketproduri))));
                } catch (ActivityNotFoundException e) {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.httpproduri))));
                }
                break;
            case 4:
                try {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.marketuri))));
                } catch (ActivityNotFoundException e) {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.httpuri))));
                }
                break;
            default:
                try {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.sprouri))));
                } catch (ActivityNotFoundException e2) {
                    owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.getResources().getString(R.string.httpsprouri))));
                }
        }
    }
}
