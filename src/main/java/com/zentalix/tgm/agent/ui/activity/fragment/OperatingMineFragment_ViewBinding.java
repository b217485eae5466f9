/*
 * Wires OperatingMineFragment to its views. The constructor finds ten views under source and
 * stores each in a fragment field, then attaches a debouncing click listener to twenty-two more
 * views, all forwarding to the fragment's single onClick(View). Thirteen of the clicked views are
 * kept in their own fields and nine are kept in onClickViews, so unbind can later detach every
 * listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.R;

public class OperatingMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, which uses null to
   * mean already unbound.
   */
  public OperatingMineFragment target;

  /** The other views whose clicks go to onClick, as its @OnClick list names them. */
  public View[] onClickViews;

  /**
   * Each such field holds the view found by that id so unbind can remove the listener it was
   * given.
   */
  public View view2131362389;

  public View view2131363341;

  public View view2131362391;

  public View view2131361828;

  public View view2131361962;

  public View view2131362528;

  public View view2131362529;

  public View view2131362966;

  public View view2131363333;

  public View view2131362641;

  public View view2131362642;

  public View view2131362233;

  public View view2131362213;

  /**
   * The required-view helpers throw, naming the quoted field or method, if an id has no view under
   * source or, for the typed lookups, if the view is not of the requested class, so a layout
   * lacking any of these views fails here rather than on first use.
   */
  public OperatingMineFragment_ViewBinding(final OperatingMineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clicked view before it goes into its own field.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, 2131362524, "field 'headIcon'", ImageView.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, 2131362159, "field 'certificationStatus'", ImageView.class);
    target.agencyName = Utils.findRequiredViewAsType(source, 2131361956, "field 'agencyName'", TextView.class);
    target.merchantId = Utils.findRequiredViewAsType(source, R.id.merchantId, "field 'merchantId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, 2131361977, "field 'amount'", IconFontTextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, 2131363839, "field 'versionName'", TextView.class);
    target.newVersinImg = Utils.findRequiredViewAsType(source, 2131362965, "field 'newVersinImg'", ImageView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, 2131363332, "field 'servicePhone'", TextView.class);
    view = Utils.findRequiredView(source, 2131362389, "method 'onClick'");
    view2131362389 = view;
    // The anonymous listener captures target, so while attached it keeps the fragment reachable
    // from the view; the debouncing base drops a repeat click that arrives before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClick gets the clicked view itself, so the fragment must tell the twenty-two views
        // apart, for example by id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131363341, "method 'onClick'");
    view2131363341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362391, "method 'onClick'");
    view2131362391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361828, "method 'onClick'");
    view2131361828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361962, "method 'onClick'");
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362528, "method 'onClick'");
    view2131362528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362529, "method 'onClick'");
    view2131362529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362966, "method 'onClick'");
    view2131362966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131363333, "method 'onClick'");
    view2131363333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362641, "method 'onClick'");
    view2131362641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362642, "method 'onClick'");
    view2131362642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362233, "method 'onClick'");
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362213, "method 'onClick'");
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The views found for these nine ids are stored in the same order in onClickViews, whose
    // length equals this array's.
    int[] onClickIds = {R.id.btnMyPurse, R.id.btnCenter, R.id.btnRegister, R.id.btnSetting, R.id.btnInviteAgents, R.id.btnInviteMerchants, R.id.btnMyAgreement, R.id.btnAboutUs, R.id.btnMessage};
    onClickViews = new View[onClickIds.length];
    for (int i = 0; i < onClickIds.length; i++) {
      // A missing id throws part way through the loop, leaving the views before it already wired.
      View clickView = Utils.findRequiredView(source, onClickIds[i], "method 'onClick'");
      onClickViews[i] = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    OperatingMineFragment target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second call
    // fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.headIcon = null;
    target.certificationStatus = null;
    target.agencyName = null;
    target.merchantId = null;
    target.amount = null;
    target.versionName = null;
    target.newVersinImg = null;
    target.servicePhone = null;

    // Removing the listener drops its captured reference to the fragment, and nulling the field
    // releases the view from this binding.
    view2131362389.setOnClickListener(null);
    view2131362389 = null;
    view2131363341.setOnClickListener(null);
    view2131363341 = null;
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
    view2131361828.setOnClickListener(null);
    view2131361828 = null;
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362529.setOnClickListener(null);
    view2131362529 = null;
    view2131362966.setOnClickListener(null);
    view2131362966 = null;
    view2131363333.setOnClickListener(null);
    view2131363333 = null;
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
    view2131362642.setOnClickListener(null);
    view2131362642 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
    // Every entry is non-null, because each lookup in the constructor either found a view or
    // threw.
    for (View clickView : onClickViews) {
      clickView.setOnClickListener(null);
    }
    onClickViews = null;
  }
}
