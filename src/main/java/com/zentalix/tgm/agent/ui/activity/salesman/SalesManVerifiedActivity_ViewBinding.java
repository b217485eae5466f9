/*
 * Binds the verification screen's views into SalesManVerifiedActivity. The constructor puts the
 * title bar, the three card image views and the name and number texts into the activity's fields.
 * The three card images and the submit button each get a debounced listener that forwards to the
 * activity's onClick. Those four clickable views are also kept here so unbind can detach their
 * listeners after clearing the fields; unbind can succeed only once.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * submitView has no matching activity field; it is held only so its listener can be removed.
 */
public class SalesManVerifiedActivity_ViewBinding implements Unbinder {
    public SalesManVerifiedActivity target;
    public View cardHandHeldView;
    public View cardPositiveView;
    public View cardReverseView;
    public View submitView;

    public SalesManVerifiedActivity_ViewBinding(final SalesManVerifiedActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The untyped lookup lets one reference serve both the cast field and listener removal; a
        // missing id or a wrong type throws immediately.
        View view = Utils.findRequiredView(source, R.id.card_positive, "field 'cardPositive' and method 'onClick'");
        target.cardPositive = Utils.castView(view, R.id.card_positive, "field 'cardPositive'", ImageView.class);
        this.cardPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.card_reverse, "field 'cardReverse' and method 'onClick'");
        target.cardReverse = Utils.castView(view2, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
        this.cardReverseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.card_hand_held, "field 'cardHandHeld' and method 'onClick'");
        target.cardHandHeld = Utils.castView(view3, R.id.card_hand_held, "field 'cardHandHeld'", ImageView.class);
        this.cardHandHeldView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        // The submit button is looked up only for its listener, so its description names just the
        // method and no field receives it.
        View view4 = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        this.submitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
    }

    @Override
    public void unbind() {
        SalesManVerifiedActivity target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail at this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.cardPositive = null;
        target.cardReverse = null;
        target.cardHandHeld = null;
        target.cardName = null;
        target.cardNumber = null;
        // Each listener captures the activity, so detaching them drops the views' hold on it.
        this.cardPositiveView.setOnClickListener(null);
        this.cardPositiveView = null;
        this.cardReverseView.setOnClickListener(null);
        this.cardReverseView = null;
        this.cardHandHeldView.setOnClickListener(null);
        this.cardHandHeldView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
