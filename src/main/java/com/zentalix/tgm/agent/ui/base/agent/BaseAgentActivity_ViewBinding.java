/*
 * Ties a binding to its screen until unbind clears it.
 */
package com.zentalix.tgm.agent.ui.base.agent;

import android.view.View;

import butterknife.Unbinder;

/**
 * View binding of {@link BaseAgentActivity}. The base binds no views of its own; the screens'
 * bindings extend it and end their unbind() with super.unbind().
 */
public class BaseAgentActivity_ViewBinding implements Unbinder {

    public BaseAgentActivity target;

    public BaseAgentActivity_ViewBinding(BaseAgentActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binding is released only once; clearing target drops its
        // hold on the screen.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
