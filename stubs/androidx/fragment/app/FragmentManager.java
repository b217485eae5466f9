/**
 * Stand-in for androidx.fragment.app.FragmentManager (androidx fragment, not served here): keeps
 * the fragments of one host (an activity, or a parent fragment for its children), runs their
 * transactions and moves each fragment through its lifecycle up to the host's state. A fragment's
 * view is created with the host's LayoutInflater and put into the container found by id in the
 * host's views.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class FragmentManager {

    final FragmentActivity mHost;
    final Fragment mParent;
    /** The state the host has reached; fragments follow it. */
    int mHostState = Fragment.INITIALIZING;
    /** Fragments added and not detached, in the order added. */
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    /** Fragments added, detached ones included. */
    final ArrayList<Fragment> mActive = new ArrayList<>();
    final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private boolean mExecPosted;
    private boolean mDestroyed;
    boolean mStopped;
    private Handler mHandler;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mExecPosted = false;
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Runs every committed transaction that has not run yet; true if there was one. */
    public boolean executePendingTransactions() {
        boolean didSomething = false;
        // androidx throws an IllegalStateException when this is called while transactions are
        // already executing; in this stub a nested call simply runs whatever is left in the queue.
        while (!mPending.isEmpty()) {
            FragmentTransaction t = mPending.remove(0);
            execute(t);
            didSomething = true;
        }
        return didSomething;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    /** The fragments currently added (detached ones excluded), in the order added. */
    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /** True while the host is stopped. */
    public boolean isStateSaved() {
        // In androidx this also becomes true once the host has saved its instance state; in this
        // stub only onStop and onStart change it.
        return mStopped;
    }

    // ---- transaction execution ----

    void enqueue(FragmentTransaction t) {
        if (mDestroyed) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        mPending.add(t);
        if (!mExecPosted) {
            mExecPosted = true;
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.post(mExecCommit);
        }
    }

    void executeNow(FragmentTransaction t) {
        if (mDestroyed) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        // Transactions committed earlier run first, as they would have before this one.
        executePendingTransactions();
        execute(t);
    }

    private void execute(FragmentTransaction t) {
        LinkedHashSet<Fragment> touched = new LinkedHashSet<>();
        ArrayList<Fragment> hiddenChanged = new ArrayList<>();
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f);
                    touched.add(f);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old != f && old.mContainerId == op.containerId) {
                            removeFragment(old);
                        }
                    }
                    if (!(f.mAdded && mActive.contains(f))) {
                        addFragment(f);
                    }
                    touched.add(f);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                    if (!f.mHidden) {
                        f.mHidden = true;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.GONE);
                        }
                        toggle(hiddenChanged, f);
                    }
                    break;
                case FragmentTransaction.OP_SHOW:
                    if (f.mHidden) {
                        f.mHidden = false;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.VISIBLE);
                        }
                        toggle(hiddenChanged, f);
                    }
                    break;
                case FragmentTransaction.OP_DETACH:
                    if (!f.mDetached) {
                        f.mDetached = true;
                        mAdded.remove(f);
                        touched.add(f);
                    }
                    break;
                case FragmentTransaction.OP_ATTACH:
                    if (f.mDetached) {
                        f.mDetached = false;
                        if (f.mAdded && !mAdded.contains(f)) {
                            mAdded.add(f);
                        }
                        touched.add(f);
                    }
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    f.mMaxState = op.maxState;
                    touched.add(f);
                    break;
                default:
                    break;
            }
        }
        for (Fragment f : touched) {
            if (mActive.contains(f)) {
                moveToExpectedState(f);
            }
        }
        for (Fragment f : hiddenChanged) {
            f.onHiddenChanged(f.mHidden);
        }
    }

    private static void toggle(List<Fragment> list, Fragment f) {
        if (!list.remove(f)) {
            list.add(f);
        }
    }

    private void addFragment(Fragment f) {
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        if (f.mAdded && mActive.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mFragmentManager = this;
        f.mAdded = true;
        f.mRemoving = false;
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        if (!f.mDetached && !mAdded.contains(f)) {
            mAdded.add(f);
        }
    }

    private void removeFragment(Fragment f) {
        if (!mActive.contains(f)) {
            return;
        }
        f.mAdded = false;
        f.mRemoving = true;
        mAdded.remove(f);
        moveToState(f, Fragment.INITIALIZING);
        mActive.remove(f);
        // A removed fragment starts over if it is added again.
        f.mFragmentManager = null;
        f.mContainerId = 0;
        f.mTag = null;
        f.mHidden = false;
        f.mDetached = false;
        f.mMaxState = Fragment.RESUMED;
    }

    // ---- lifecycle ----

    /** Called by the host as it moves; every fragment follows. */
    void moveHostState(int state) {
        mHostState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToExpectedState(f);
        }
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
            mPending.clear();
            if (mHandler != null) {
                mHandler.removeCallbacks(mExecCommit);
            }
            mExecPosted = false;
        }
    }

    void moveToExpectedState(Fragment f) {
        int target = mHostState;
        if (!f.mAdded) {
            target = Fragment.INITIALIZING;
        } else if (f.mDetached) {
            target = Math.min(target, Fragment.CREATED);
        }
        target = Math.min(target, f.mMaxState);
        moveToState(f, target);
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(mHost, this, mParent);
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.performResume();
                    break;
                default:
                    return;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.performDetach();
                    break;
                default:
                    return;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View found;
        if (mParent != null) {
            found = mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null;
        } else {
            found = mHost.findViewById(f.mContainerId);
        }
        if (!(found instanceof ViewGroup)) {
            String name;
            try {
                name = mHost.getResources().getResourceName(f.mContainerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) found;
    }
}
