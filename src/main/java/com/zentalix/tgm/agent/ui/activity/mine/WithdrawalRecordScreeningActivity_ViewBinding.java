/*
 * Connects the screening activity's layout views to its fields and sends clicks from seven views
 * to its onClick. Each lookup uses Butter Knife's required-view helpers, which throw if the view
 * is absent or of the wrong type. Each clickable view is kept so that unbind can remove its
 * listener. unbind clears the activity's fields, and a second call throws.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class WithdrawalRecordScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs; that null is how a repeated unbind is detected.
     */
    public WithdrawalRecordScreeningActivity target;

    /**
     * Kept only so that unbind can detach the listeners set in the constructor.
     */
    public View timeView;
    public View btn1View;
    public View btn2View;
    public View btn3View;
    public View btn4View;
    public View resetView;
    public View confirmView;

    public WithdrawalRecordScreeningActivity_ViewBinding(final WithdrawalRecordScreeningActivity target, View source) {
        this.target = target;

        View view;
        // The title bar gets no listener here, since the activity sets its own in initStatusBar.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The description string appears in the exception message if the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        timeView = view;
        // Debounced listeners ignore a burst of repeated taps, so a double tap cannot run onClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", CheckBox.class);
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", CheckBox.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onClick'");
        target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", CheckBox.class);
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onClick'");
        target.btn4 = Utils.castView(view, R.id.btn_4, "field 'btn4'", CheckBox.class);
        btn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Reset and confirm have no field in the activity; they are only looked up to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first, so any later unbind fails fast with the exception above.
        WithdrawalRecordScreeningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.time = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;

        // Removing the listeners drops the anonymous classes' references back to the activity.
        timeView.setOnClickListener(null);
        timeView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        btn4View.setOnClickListener(null);
        btn4View = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
