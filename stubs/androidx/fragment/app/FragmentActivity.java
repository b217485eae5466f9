/**
 * Stand-in for androidx.fragment.app.FragmentActivity (androidx fragment, not served here): an
 * Activity with a {@link FragmentManager}. As the activity is created, started, resumed, paused,
 * stopped and destroyed, its fragments follow; results of activities started by a fragment are
 * handed back to that fragment.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity implements LifecycleOwner {

    final FragmentManager mFragments = new FragmentManager(this, null);
    private final Fragment.HostLifecycle mLifecycle = new Fragment.HostLifecycle(this);
    /** Fragments waiting for an activity result, by request index. */
    private final Map<Integer, Fragment> mFragmentRequests = new HashMap<>();
    private int mNextRequestIndex;

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike androidx, which restores the saved fragments from this bundle, this stub passes
        // it only to Activity, so fragments do not come back after the activity is recreated;
        // there is also no onSaveInstanceState override to store them.
        super.onCreate(savedInstanceState);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mFragments.moveHostState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.mStopped = false;
        if (mFragments.mHostState < Fragment.ACTIVITY_CREATED) {
            mFragments.moveHostState(Fragment.ACTIVITY_CREATED);
        }
        mFragments.executePendingTransactions();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mFragments.moveHostState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.executePendingTransactions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mFragments.moveHostState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.moveHostState(Fragment.STARTED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.mStopped = true;
        mFragments.moveHostState(Fragment.ACTIVITY_CREATED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.moveHostState(Fragment.INITIALIZING);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    // ---- results for fragments ----

    private int allocateRequestIndex(Fragment fragment) {
        int index = mNextRequestIndex;
        while (mFragmentRequests.containsKey(index)) {
            index = (index + 1) % 0xfffe;
        }
        mNextRequestIndex = (index + 1) % 0xfffe;
        mFragmentRequests.put(index, fragment);
        return index;
    }

    /**
     * Starts an activity for a fragment. A request code of -1 asks for no result; otherwise the
     * code must fit in 16 bits, as the fragment's index is kept in the upper bits.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        requestPermissions(permissions, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = mFragmentRequests.remove(index - 1);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = mFragmentRequests.remove(index - 1);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
