/*
 * Binds RateInformationFragment to its layout. Two views are only stored in fragment fields, and
 * three are both stored and given a debouncing click listener that forwards to the fragment's
 * onClick(View). The three clicked views are also kept here, so unbind, which may run only once,
 * can null the fragment fields and detach those listeners.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateInformationFragment_ViewBinding implements Unbinder {
  public RateInformationFragment target;

  public View view2131362882;

  public View view2131362881;

  public View view2131362883;

  public RateInformationFragment_ViewBinding(final RateInformationFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
    target.ly_modify = Utils.findRequiredViewAsType(source, 2131362792, "field 'ly_modify'", LinearLayout.class);
    // The view is found once for both roles: castView checks it is a TextView for the field,
    // throwing if not, and the untyped reference is kept for detaching the listener.
    view = Utils.findRequiredView(source, 2131362882, "field 'modifyRecords' and method 'onClick'");
    target.modifyRecords = Utils.castView(view, 2131362882, "field 'modifyRecords'", TextView.class);
    view2131362882 = view;
    // The listener captures target, so unbind must clear it to release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362881, "field 'modifyRate' and method 'onClick'");
    target.modifyRate = Utils.castView(view, 2131362881, "field 'modifyRate'", TextView.class);
    view2131362881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362883, "field 'modifyRecords2' and method 'onClick'");
    target.modifyRecords2 = Utils.castView(view, 2131362883, "field 'modifyRecords2'", TextView.class);
    view2131362883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RateInformationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ly_modify = null;
    target.modifyRecords = null;
    target.modifyRate = null;
    target.modifyRecords2 = null;

    // Listeners are removed after the fields are cleared, and each removal drops the listener's
    // hold on the fragment.
    view2131362882.setOnClickListener(null);
    view2131362882 = null;
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362883.setOnClickListener(null);
    view2131362883 = null;
  }
}
