package app.lottery.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.M_2;
import androidx.fragment.app.a_2;

import java.util.ArrayList;

import pager.BasePagerAdapter;

/**
 * Pager adapter that collects fragment detaches into one pending transaction and commits it in
 * finishUpdate.
 */
public final class ResultsPagerAdapter extends BasePagerAdapter {

    public final FragmentManager fragmentManager;
    public a_2 currentTransaction = null;
    public Fragment currentPrimary = null;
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
        // A container with View.NO_ID (-1) is rejected before any page is added.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    // Queues a detach of the fragment on the pending transaction.
    @Override
    public final void destroyItem(Fragment fragment) {
        if (currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }
        a_2 transaction = currentTransaction;
        FragmentManager attachedManager = fragment.w;
        // Only a fragment with no manager, or the same FragmentManager the transaction holds, is
        // queued. Any other manager throws.
        if (attachedManager == null || attachedManager == transaction.p) {
            transaction.b(new M_2(6, fragment));
            // Clears the primary fragment so a detached fragment is not left marked as current.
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
    public final void finishUpdate() {
        a_2 transaction = currentTransaction;
        if (transaction != null) {
            // Guards against re-entry. A nested finishUpdate during the commit skips committing
            // but still drops the pending transaction.
            if (!isRunningCommit) {
                try {
                    isRunningCommit = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.p.y(transaction, true);
                } finally {
                    isRunningCommit = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return pageList.size();
    }
}
