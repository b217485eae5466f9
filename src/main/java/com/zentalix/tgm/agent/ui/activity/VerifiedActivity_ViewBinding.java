/*
 * Binds VerifiedActivity's views by id and wires its click handling in the ButterKnife style. The
 * constructor looks up each required view in source, casts it into the target's field, and for the
 * three card images and the submit button installs a DebouncingOnClickListener that forwards to
 * target.onClick. The clickable views are kept in fields so unbind can detach their listeners
 * later.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class VerifiedActivity_ViewBinding implements Unbinder {
  public VerifiedActivity target;

  public View cardPositiveView;
  public View cardReverseView;
  public View cardHandHeldView;
  public View submitView;

  public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
    this.target = target;

    // The findRequiredView helpers fail when an id is missing, with the quoted text naming the
    // field or method that needed the view.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_positive, "field 'cardPositive' and method 'onClick'");
    target.cardPositive = Utils.castView(view, R.id.card_positive, "field 'cardPositive'", ImageView.class);
    cardPositiveView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not start the same capture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_reverse, "field 'cardReverse' and method 'onClick'");
    target.cardReverse = Utils.castView(view, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
    cardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hand_held, "field 'cardHandHeld' and method 'onClick'");
    target.cardHandHeld = Utils.castView(view, R.id.card_hand_held, "field 'cardHandHeld'", ImageView.class);
    cardHandHeldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    // Submit has no field on the target; only its view is kept here so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields, then removes each click listener and drops the stored views,
    // so neither object keeps the other's views reachable.
    target.titlebarView = null;
    target.cardPositive = null;
    target.cardReverse = null;
    target.cardHandHeld = null;
    target.cardName = null;
    target.cardNumber = null;

    cardPositiveView.setOnClickListener(null);
    cardPositiveView = null;
    cardReverseView.setOnClickListener(null);
    cardReverseView = null;
    cardHandHeldView.setOnClickListener(null);
    cardHandHeldView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
