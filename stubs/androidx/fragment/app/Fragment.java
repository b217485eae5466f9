/**
 * Stand-in for androidx.fragment.app.Fragment (androidx fragment, not served here): a piece of UI
 * hosted by a {@link FragmentActivity} through a {@link FragmentManager}. The manager drives the
 * callbacks (attach, create, create view, activity created, start, resume and back down); the view
 * the fragment creates is put into its container by the manager.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.List;

public class Fragment implements LifecycleOwner {

    // Lifecycle steps a fragment goes through, in order.
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 6;

    int mState = INITIALIZING;
    Bundle mArguments;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    int mContainerId;
    String mTag;
    ViewGroup mContainer;
    View mView;
    boolean mAdded;
    boolean mRemoving;
    boolean mDetached;
    boolean mHidden;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;
    /** Highest state a transaction allows (setMaxLifecycle); RESUMED means no cap. */
    int mMaxState = RESUMED;
    boolean mCalled;
    HostLifecycle mLifecycle = new HostLifecycle(this);

    public Fragment() {
    }

    // ---- arguments, host and managers ----

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** The manager this fragment is added to (null before it is added). */
    @Deprecated
    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) {
                throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            }
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.moveHostState(childHostState());
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final int getId() {
        return mContainerId;
    }

    public final String getTag() {
        return mTag;
    }

    public View getView() {
        return mView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    // ---- state queries ----

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null
                && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isStateSaved() {
        return mFragmentManager != null && mFragmentManager.isStateSaved();
    }

    public void setMenuVisibility(boolean menuVisible) {
        // This stub only stores the flag. androidx also asks the host to redraw the options menu
        // when the flag changes for a fragment that has a menu.
        mMenuVisible = menuVisible;
    }

    public final boolean isMenuVisible() {
        return mMenuVisible;
    }

    /** Kept for pagers that tell a page whether it is the one in front. */
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This stub only stores the flag. androidx also defers starting a fragment hinted as not
        // visible until the hint turns true.
        mUserVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    // ---- starting activities ----

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode, options);
    }

    /** Receives the result of {@link #startActivityForResult}, forwarded by the host activity. */
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Asks the host activity for permissions; the answer comes to {@link #onRequestPermissionsResult}. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    // ---- callbacks a subclass overrides ----

    public void onAttach(Context context) {
        mCalled = true;
        if (mHost != null) {
            mCalled = false;
            onAttach((Activity) mHost);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** Gives the inflater handed to {@link #onCreateView}: the host activity's. */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // This stub returns a fresh clone with no factory from the child manager set on it.
        // androidx installs that factory so fragment tags in the layout inflate as child
        // fragments.
        return mHost.getLayoutInflater().cloneInContext(mHost);
    }

    public final LayoutInflater getLayoutInflater() {
        // Nothing is cached, so each call builds a new inflater, and for DialogFragment this may
        // create the dialog. androidx keeps the first inflater and returns it again.
        return onGetLayoutInflater(null);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        // androidx also prints the fragment's internal who id in parentheses after the hash; this
        // stub leaves it out.
        sb.append("{").append(Integer.toHexString(System.identityHashCode(this))).append("}");
        if (mContainerId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mContainerId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.toString();
    }

    // ---- steps run by the FragmentManager ----

    private void checkCalled(String name) {
        if (!mCalled) {
            // This stub throws IllegalStateException, where androidx throws its
            // SuperNotCalledException.
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + name + "()");
        }
    }

    void performAttach(FragmentActivity host, FragmentManager manager, Fragment parent) {
        mHost = host;
        mFragmentManager = manager;
        mParentFragment = parent;
        if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycle = new HostLifecycle(this);
        }
        mCalled = false;
        onAttach((Context) host);
        checkCalled("onAttach");
        mState = ATTACHED;
    }

    void performCreate() {
        mCalled = false;
        // savedInstanceState is always null here and in the view and activity-created callbacks
        // below, so no saved state is ever restored, unlike androidx.
        onCreate(null);
        checkCalled("onCreate");
        mState = CREATED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        dispatchChildState();
    }

    void performCreateView(ViewGroup container) {
        mContainer = container;
        LayoutInflater inflater = onGetLayoutInflater(null);
        View view = onCreateView(inflater, container, null);
        mView = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (mHidden) {
                view.setVisibility(View.GONE);
            }
            onViewCreatedInternal(view);
            onViewCreated(view, null);
        }
        mState = VIEW_CREATED;
        dispatchChildState();
    }

    /** Hook for subclasses in this package, run after the view exists and before onViewCreated. */
    void onViewCreatedInternal(View view) {
    }

    void performActivityCreated() {
        mCalled = false;
        onActivityCreated(null);
        checkCalled("onActivityCreated");
        mState = ACTIVITY_CREATED;
        dispatchChildState();
    }

    void performStart() {
        mCalled = false;
        onStart();
        checkCalled("onStart");
        mState = STARTED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        dispatchChildState();
    }

    void performResume() {
        mCalled = false;
        onResume();
        checkCalled("onResume");
        mState = RESUMED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        dispatchChildState();
    }

    void performPause() {
        mState = STARTED;
        dispatchChildState();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mCalled = false;
        onPause();
        checkCalled("onPause");
    }

    void performStop() {
        mState = ACTIVITY_CREATED;
        dispatchChildState();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mCalled = false;
        onStop();
        checkCalled("onStop");
    }

    void performDestroyView() {
        mState = CREATED;
        dispatchChildState();
        mCalled = false;
        onDestroyView();
        checkCalled("onDestroyView");
        if (mView != null && mContainer != null && mView.getParent() == mContainer) {
            mContainer.removeView(mView);
        }
        mView = null;
        mContainer = null;
    }

    void performDestroy() {
        mState = ATTACHED;
        dispatchChildState();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mCalled = false;
        onDestroy();
        checkCalled("onDestroy");
    }

    void performDetach() {
        mState = INITIALIZING;
        mCalled = false;
        onDetach();
        checkCalled("onDetach");
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveHostState(INITIALIZING);
            mChildFragmentManager = null;
        }
        mHost = null;
        mParentFragment = null;
        if (!mAdded) {
            mFragmentManager = null;
        }
    }

    /** The state child fragments may reach: at most this fragment's own state. */
    int childHostState() {
        return mState;
    }

    private void dispatchChildState() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveHostState(childHostState());
        }
    }

    /**
     * Small Lifecycle for fragments and their host activity: keeps a current state and brings each
     * observer to it through the events in between, in order.
     */
    static final class HostLifecycle extends Lifecycle {
        /**
         * The owner is held strongly here, while androidx's LifecycleRegistry keeps its owner only
         * through a weak reference.
         */
        private final Object owner;
        private State state = State.INITIALIZED;
        private final List<Entry> entries = new ArrayList<>();

        private static final class Entry {
            final LifecycleObserver key;
            final LifecycleEventObserver observer;
            State state;

            Entry(LifecycleObserver key, LifecycleEventObserver observer, State state) {
                this.key = key;
                this.observer = observer;
                this.state = state;
            }
        }

        HostLifecycle(Object owner) {
            this.owner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            for (Entry e : entries) {
                if (e.key == observer) {
                    return;
                }
            }
            State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
            Entry entry = new Entry(observer, Lifecycling.lifecycleEventObserver(observer), initial);
            entries.add(entry);
            sync(entry);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).key == observer) {
                    entries.remove(i);
                    return;
                }
            }
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handleLifecycleEvent(Event event) {
            state = event.getTargetState();
            // Observers are visited in the order they were added, whether the state moves up or
            // down. LifecycleRegistry walks them newest first when moving down.
            for (Entry entry : new ArrayList<>(entries)) {
                if (entries.contains(entry)) {
                    sync(entry);
                }
            }
        }

        private void sync(Entry entry) {
            while (entry.state.compareTo(state) < 0) {
                Event up = Event.upFrom(entry.state);
                if (up == null) {
                    break;
                }
                entry.observer.onStateChanged((LifecycleOwner) owner, up);
                entry.state = up.getTargetState();
            }
            while (entry.state.compareTo(state) > 0) {
                Event down = Event.downFrom(entry.state);
                if (down == null) {
                    break;
                }
                entry.observer.onStateChanged((LifecycleOwner) owner, down);
                entry.state = down.getTargetState();
            }
        }
    }
}
