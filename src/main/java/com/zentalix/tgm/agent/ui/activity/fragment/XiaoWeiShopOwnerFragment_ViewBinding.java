package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Same binding pattern as the merchant form: required lookups, debounced clicks all sent to
 * onViewClicked, and a single-use unbind.
 */
public class XiaoWeiShopOwnerFragment_ViewBinding implements Unbinder {
	public XiaoWeiShopOwnerFragment target;
	public View lastStepView;
	public View nextStepView;
	public View cardPositiveView;
	public View cardReverseView;
	public View handCardPositiveView;
	public View againPhoto1View;
	public View againPhoto2View;
	public View againPhoto3View;
	public View idCardTypeView;
	public View bottomActionView;
	
	/**
	 * If two of the required ids are missing from the inflated layout, the first lookup throws and
	 * nothing after it is bound.
	 */
	public XiaoWeiShopOwnerFragment_ViewBinding(final XiaoWeiShopOwnerFragment target, View source) {
		this.target = target;
		View view;
		// last_step and next_step are both LinearLayouts that share onViewClicked, so the fragment
		// chooses the direction by view id.
		view = Utils.findRequiredView(source, 2131362685, "field 'last_step' and method 'onViewClicked'");
		target.last_step = Utils.castView(view, 2131362685, "field 'last_step'", LinearLayout.class);
		lastStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131362971, "field 'next_step' and method 'onViewClicked'");
		target.next_step = Utils.castView(view, 2131362971, "field 'next_step'", LinearLayout.class);
		nextStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131362137, "field 'cardPositive' and method 'onViewClicked'");
		target.cardPositive = Utils.castView(view, 2131362137, "field 'cardPositive'", ImageView.class);
		cardPositiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131362139, "field 'cardReverse' and method 'onViewClicked'");
		target.cardReverse = Utils.castView(view, 2131362139, "field 'cardReverse'", ImageView.class);
		cardReverseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131362520, "field 'handCardPositive' and method 'onViewClicked'");
		target.handCardPositive = Utils.castView(view, 2131362520, "field 'handCardPositive'", ImageView.class);
		handCardPositiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The card name, number and time fields are bound as plain TextViews with no listener, so
		// nothing here lets the user tap them.
		target.cardName = Utils.findRequiredViewAsType(source, 2131362135, "field 'cardName'", TextView.class);
		target.cardNumber = Utils.findRequiredViewAsType(source, 2131362136, "field 'cardNumber'", TextView.class);
		target.cardsTime = Utils.findRequiredViewAsType(source, 2131362148, "field 'cardsTime'", TextView.class);
		target.cardeTime = Utils.findRequiredViewAsType(source, 2131362144, "field 'cardeTime'", TextView.class);
		target.phoneBank = Utils.findRequiredViewAsType(source, 2131363059, "field 'phoneBank'", EditText.class);
		view = Utils.findRequiredView(source, 2131361951, "field 'againPhoto_1' and method 'onViewClicked'");
		target.againPhoto_1 = Utils.castView(view, 2131361951, "field 'againPhoto_1'", LinearLayout.class);
		againPhoto1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131361953, "field 'againPhoto_2' and method 'onViewClicked'");
		target.againPhoto_2 = Utils.castView(view, 2131361953, "field 'againPhoto_2'", LinearLayout.class);
		againPhoto2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, 2131361954, "field 'againPhoto_3' and method 'onViewClicked'");
		target.againPhoto_3 = Utils.castView(view, 2131361954, "field 'againPhoto_3'", LinearLayout.class);
		againPhoto3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlHandCard = Utils.findRequiredViewAsType(source, 2131362750, "field 'mLlHandCard'", LinearLayout.class);
		target.mLlContactPhone = Utils.findRequiredViewAsType(source, 2131363216, "field 'mLlContactPhone'", RelativeLayout.class);
		target.mLlEmail = Utils.findRequiredViewAsType(source, 2131363219, "field 'mLlEmail'", RelativeLayout.class);
		target.mLlIcCardAddr = Utils.findRequiredViewAsType(source, 2131363221, "field 'mLlIcCardAddr'", RelativeLayout.class);
		target.idCardAddr = Utils.findRequiredViewAsType(source, 2131362574, "field 'idCardAddr'", EditText.class);
		target.email = Utils.findRequiredViewAsType(source, 2131362346, "field 'email'", EditText.class);
		target.contactPhone = Utils.findRequiredViewAsType(source, 2131362214, "field 'contactPhone'", EditText.class);
		view = Utils.findRequiredView(source, 2131362575, "field 'idCardType' and method 'onViewClicked'");
		target.idCardType = Utils.castView(view, 2131362575, "field 'idCardType'", TextView.class);
		idCardTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rlIdCardType = Utils.findRequiredViewAsType(source, 2131363222, "field 'rlIdCardType'", RelativeLayout.class);
		target.documentBack = Utils.findRequiredViewAsType(source, 2131363728, "field 'documentBack'", TextView.class);
		target.documentFront = Utils.findRequiredViewAsType(source, 2131363729, "field 'documentFront'", TextView.class);
		// Bound only for its click; the fragment has no field for this view, so bottomActionView
		// is its sole holder.
		view = Utils.findRequiredView(source, 2131362598, "method 'onViewClicked'");
		bottomActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}
	
	@Override
	public void unbind() {
        // A second call finds target null and throws, which catches a duplicate unbind from the
        // fragment's lifecycle code.
        XiaoWeiShopOwnerFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		// Each field the constructor set on the fragment is reset here; a new bound field needs a
		// matching line or it keeps the old view alive.
		target.last_step = null;
		target.next_step = null;
		target.cardPositive = null;
		target.cardReverse = null;
		target.handCardPositive = null;
		target.cardName = null;
		target.cardNumber = null;
		target.cardsTime = null;
		target.cardeTime = null;
		target.phoneBank = null;
		target.againPhoto_1 = null;
		target.againPhoto_2 = null;
		target.againPhoto_3 = null;
		target.mLlHandCard = null;
		target.mLlContactPhone = null;
		target.mLlEmail = null;
		target.mLlIcCardAddr = null;
		target.idCardAddr = null;
		target.email = null;
		target.contactPhone = null;
		target.idCardType = null;
		target.rlIdCardType = null;
		target.documentBack = null;
		target.documentFront = null;

        // Listener removal covers exactly the ten views the constructor wired for clicks; views
        // bound without a listener need no entry.
        lastStepView.setOnClickListener(null);
		lastStepView = null;
        nextStepView.setOnClickListener(null);
		nextStepView = null;
        cardPositiveView.setOnClickListener(null);
		cardPositiveView = null;
        cardReverseView.setOnClickListener(null);
		cardReverseView = null;
        handCardPositiveView.setOnClickListener(null);
		handCardPositiveView = null;
        againPhoto1View.setOnClickListener(null);
		againPhoto1View = null;
        againPhoto2View.setOnClickListener(null);
		againPhoto2View = null;
        againPhoto3View.setOnClickListener(null);
		againPhoto3View = null;
        idCardTypeView.setOnClickListener(null);
		idCardTypeView = null;
        bottomActionView.setOnClickListener(null);
		bottomActionView = null;

	}
}
