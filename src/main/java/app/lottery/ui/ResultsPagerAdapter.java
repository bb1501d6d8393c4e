/*
 * Pages a list of fragments for a ViewPager and batches the adds, attaches and detaches of one
 * update pass into a single FragmentTransaction. instantiateItem and destroyItem open that
 * transaction when needed and queue work on it; finishUpdate then commits it synchronously and
 * clears it. The page count is the size of pageList, which starts empty and is filled from
 * outside.
 */
package app.lottery.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ResultsPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Null between update passes; instantiateItem and destroyItem share it so that all their
     * operations for one pass go into one commit.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    /**
     * Stops a nested finishUpdate from committing while a commit is already in progress.
     */
    public boolean isRunningCommit;
    public final ArrayList pageList;
    public final ArrayList savedStates;

    public ResultsPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
        pageList = new ArrayList();
        savedStates = new ArrayList();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID; pages are added into the container by its id, so a container without
        // an id cannot host them.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    // Queues a detach of the fragment on the pending transaction.
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        FragmentTransaction transaction = currentTransaction;
        FragmentManager attachedManager = fragment.getFragmentManager();
        // A fragment with no manager, or with this adapter's manager, is detached, which keeps the
        // instance in pageList so instantiateItem can attach it again; if it was currentPrimary,
        // that reference is cleared.
        if (attachedManager == null || attachedManager == fragmentManager) {
            transaction.detach(fragment);
            if (fragment.equals(currentPrimary)) {
                currentPrimary = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    }

    // Commits the pending transaction immediately.
    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = currentTransaction;
        if (transaction != null) {
            if (!isRunningCommit) {
                try {
                    isRunningCommit = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    isRunningCommit = false;
                }
            }
            // Cleared even when the guard skipped the commit, so the next pass starts a new
            // transaction.
            currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return pageList.size();
    }

    // Adds a page's fragment the first time it is shown, and attaches it again after a detach.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) pageList.get(position);
        if (fragment.isDetached()) {
            currentTransaction.attach(fragment);
        } else {
            currentTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page view belongs to the fragment whose getView returns that same view instance.
        return ((Fragment) object).getView() == view;
    }
}
