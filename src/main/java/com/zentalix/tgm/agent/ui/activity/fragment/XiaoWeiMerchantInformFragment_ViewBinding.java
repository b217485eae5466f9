/*
 * Connects a XiaoWeiMerchantInformFragment to the views of its layout using Butter Knife's
 * helpers, and later undoes that. The constructor looks up each required id under source, casts it
 * to the type the fragment field expects and stores it there. Clickable controls also get a
 * debouncing listener that forwards to the fragment's single onViewClicked method, and their views
 * are kept in this object's fields. unbind may run once, after construction: it nulls each
 * fragment field it set and removes each listener it added, so neither side keeps the other
 * reachable.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import com.zentalix.tgm.agent.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XiaoWeiMerchantInformFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment from construction until unbind; a null here is how unbind detects a
	 * second call.
	 */
	public XiaoWeiMerchantInformFragment fragment;
	/**
	 * Each of these View fields holds a control that was given a click listener, kept only so
	 * unbind can detach it; all are null after unbind.
	 */
	public View nextStepView;
	public View photo1View;
	public View photo2View;
	public View photo3View;
	public View photo4View;
	public View exampleFigure1View;
	public View exampleFigure2View;
	public View exampleFigure3View;
	public View businessScopeView;
	public View storeAddressView;
	public View againPhoto1View;
	public View againPhoto2View;
	public View againPhoto3View;
	public View againPhoto4View;
	public View zfbMccScopeView;
	public View operationalTypeView;
	public View onlineTypeView;
	public View firstActionView;
	public View secondActionView;
	public View thirdActionView;
	
	/**
	 * Every lookup is required. Utils.findRequiredView throws IllegalStateException naming the
	 * field when source has no view with that id, and castView throws when the view is not of the
	 * given class, so a layout missing any of these ids fails here rather than leaving a null
	 * field. Because the throw happens part way through, fields and listeners set before the
	 * failing id stay in place, and no binder is returned that could undo them.
	 */
	public XiaoWeiMerchantInformFragment_ViewBinding(final XiaoWeiMerchantInformFragment fragment, View source) {
		this.fragment = fragment;
		View view;
		// The description string only feeds the exception message; it names both the field and the
		// handler that this id feeds.
		view = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onViewClicked'");
		fragment.next_step = Utils.castView(view, R.id.next_step, "field 'next_step'", LinearLayout.class);
		nextStepView = view;
		// Butter Knife's debouncing listener ignores a further click that comes in before the
		// previous one has been dispatched, so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener passes the clicked view, so the fragment can tell its controls
				// apart only by v; a new clickable control needs its own case there.
				fragment.onViewClicked(v);
			}
		});
		// The four photo slots are bound as ImageView, while againPhoto_1 to againPhoto_4 further
		// down are LinearLayout. Changing a view's type in the layout needs the class given here
		// changed too, or castView throws.
		view = Utils.findRequiredView(source, R.id.photo_1, "field 'photo_1' and method 'onViewClicked'");
		fragment.photo_1 = Utils.castView(view, R.id.photo_1, "field 'photo_1'", ImageView.class);
		photo1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.photo_2, "field 'photo_2' and method 'onViewClicked'");
		fragment.photo_2 = Utils.castView(view, R.id.photo_2, "field 'photo_2'", ImageView.class);
		photo2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.photo_3, "field 'photo_3' and method 'onViewClicked'");
		fragment.photo_3 = Utils.castView(view, R.id.photo_3, "field 'photo_3'", ImageView.class);
		photo3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.photo_4, "field 'photo_4' and method 'onViewClicked'");
		fragment.photo_4 = Utils.castView(view, R.id.photo_4, "field 'photo_4'", ImageView.class);
		photo4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		// The example figures follow the same pattern as the photos: an ImageView field plus a
		// listener.
		view = Utils.findRequiredView(source, R.id.example_figure_1, "field 'exampleFigure_1' and method 'onViewClicked'");
		fragment.exampleFigure_1 = Utils.castView(view, R.id.example_figure_1, "field 'exampleFigure_1'", ImageView.class);
		exampleFigure1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.example_figure_2, "field 'exampleFigure_2' and method 'onViewClicked'");
		fragment.exampleFigure_2 = Utils.castView(view, R.id.example_figure_2, "field 'exampleFigure_2'", ImageView.class);
		exampleFigure2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.example_figure_3, "field 'exampleFigure_3' and method 'onViewClicked'");
		fragment.exampleFigure_3 = Utils.castView(view, R.id.example_figure_3, "field 'exampleFigure_3'", ImageView.class);
		exampleFigure3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		// Plain lookups such as rl_upload_1 and storeName get a fragment field but no listener and
		// no View field in this object, since unbind only has to null the fragment field.
		fragment.rl_upload_1 = Utils.findRequiredViewAsType(source, R.id.rl_upload_1, "field 'rl_upload_1'", RelativeLayout.class);
		fragment.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.business_scope, "field 'businessScope' and method 'onViewClicked'");
		fragment.businessScope = Utils.castView(view, R.id.business_scope, "field 'businessScope'", TextView.class);
		businessScopeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.store_address, "field 'storeAddress' and method 'onViewClicked'");
		fragment.storeAddress = Utils.castView(view, R.id.store_address, "field 'storeAddress'", TextView.class);
		storeAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		// address is an EditText read directly by the fragment, unlike storeAddress just above,
		// which is a clickable TextView.
		fragment.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
		view = Utils.findRequiredView(source, R.id.again_photo_1, "field 'againPhoto_1' and method 'onViewClicked'");
		fragment.againPhoto_1 = Utils.castView(view, R.id.again_photo_1, "field 'againPhoto_1'", LinearLayout.class);
		againPhoto1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.again_photo_2, "field 'againPhoto_2' and method 'onViewClicked'");
		fragment.againPhoto_2 = Utils.castView(view, R.id.again_photo_2, "field 'againPhoto_2'", LinearLayout.class);
		againPhoto2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.again_photo_3, "field 'againPhoto_3' and method 'onViewClicked'");
		fragment.againPhoto_3 = Utils.castView(view, R.id.again_photo_3, "field 'againPhoto_3'", LinearLayout.class);
		againPhoto3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.again_photo_4, "field 'againPhoto_4' and method 'onViewClicked'");
		fragment.againPhoto_4 = Utils.castView(view, R.id.again_photo_4, "field 'againPhoto_4'", LinearLayout.class);
		againPhoto4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		// zfbMccScope, operationalType and onlineType each get a listener, whereas the row fields
		// rlZfbMcc, rlOperationalType, rlOnlineType and rlOnlineName are bound without one.
		view = Utils.findRequiredView(source, R.id.zfb_mcc_scope, "field 'zfbMccScope' and method 'onViewClicked'");
		fragment.zfbMccScope = Utils.castView(view, R.id.zfb_mcc_scope, "field 'zfbMccScope'", TextView.class);
		zfbMccScopeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		fragment.rlZfbMcc = Utils.findRequiredViewAsType(source, R.id.rl_zfb_mcc, "field 'rlZfbMcc'", RelativeLayout.class);
		fragment.rlOperationalType = Utils.findRequiredViewAsType(source, R.id.rl_operational_type, "field 'rlOperationalType'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.operational_type, "field 'operationalType' and method 'onViewClicked'");
		fragment.operationalType = Utils.castView(view, R.id.operational_type, "field 'operationalType'", TextView.class);
		operationalTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		fragment.rlOnlineType = Utils.findRequiredViewAsType(source, R.id.rl_online_type, "field 'rlOnlineType'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.online_type, "field 'onlineType' and method 'onViewClicked'");
		fragment.onlineType = Utils.castView(view, R.id.online_type, "field 'onlineType'", TextView.class);
		onlineTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		fragment.rlOnlineName = Utils.findRequiredViewAsType(source, R.id.rl_online_name, "field 'rlOnlineName'", RelativeLayout.class);
		// onlineName and mLlIcp are the last field bindings; everything after this point is
		// listener-only.
		fragment.onlineName = Utils.findRequiredViewAsType(source, R.id.online_name, "field 'onlineName'", EditText.class);
		fragment.mLlIcp = Utils.findRequiredViewAsType(source, R.id.ll_icp, "field 'mLlIcp'", LinearLayout.class);
		// These three ids have no fragment field and are kept here only to clear their listeners
		// in unbind. R.id.last_step is also the last-step id in the shop-owner binding, so both
		// layouts may share that control.
		view = Utils.findRequiredView(source, R.id.last_step, "method 'onViewClicked'");
		firstActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.applyShop, "method 'onViewClicked'");
		secondActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_explain, "method 'onViewClicked'");
		thirdActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				fragment.onViewClicked(v);
			}
		});
	}
	
	/**
	 * Allowed once per binder; the check below turns a second call into IllegalStateException
	 * instead of a NullPointerException on the View fields.
	 */
	@Override
	public void unbind() {
        XiaoWeiMerchantInformFragment target = this.fragment;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binder as used, so any later call stops at the check
        // above.
        this.fragment = null;

		// Nulls the 26 fragment fields set in the constructor, so the fragment no longer
		// references the layout's views. Any use of them in the fragment after this gives
		// NullPointerException until a new binding is made.
		target.next_step = null;
		target.photo_1 = null;
		target.photo_2 = null;
		target.photo_3 = null;
		target.photo_4 = null;
		target.exampleFigure_1 = null;
		target.exampleFigure_2 = null;
		target.exampleFigure_3 = null;
		target.rl_upload_1 = null;
		target.storeName = null;
		target.businessScope = null;
		target.storeAddress = null;
		target.address = null;
		target.againPhoto_1 = null;
		target.againPhoto_2 = null;
		target.againPhoto_3 = null;
		target.againPhoto_4 = null;
		target.zfbMccScope = null;
		target.rlZfbMcc = null;
		target.rlOperationalType = null;
		target.operationalType = null;
		target.rlOnlineType = null;
		target.onlineType = null;
		target.rlOnlineName = null;
		target.onlineName = null;
		target.mLlIcp = null;

        // Each listener captured the constructor's fragment parameter, not this.fragment, so the
        // views would still reach the fragment unless their listeners are removed. All 20 stored
        // views are cleared here, including the three that have no fragment field.
        nextStepView.setOnClickListener(null);
		nextStepView = null;
        photo1View.setOnClickListener(null);
		photo1View = null;
        photo2View.setOnClickListener(null);
		photo2View = null;
        photo3View.setOnClickListener(null);
		photo3View = null;
        photo4View.setOnClickListener(null);
		photo4View = null;
        exampleFigure1View.setOnClickListener(null);
		exampleFigure1View = null;
        exampleFigure2View.setOnClickListener(null);
		exampleFigure2View = null;
        exampleFigure3View.setOnClickListener(null);
		exampleFigure3View = null;
        businessScopeView.setOnClickListener(null);
		businessScopeView = null;
        storeAddressView.setOnClickListener(null);
		storeAddressView = null;
        againPhoto1View.setOnClickListener(null);
		againPhoto1View = null;
        againPhoto2View.setOnClickListener(null);
		againPhoto2View = null;
        againPhoto3View.setOnClickListener(null);
		againPhoto3View = null;
        againPhoto4View.setOnClickListener(null);
		againPhoto4View = null;
        zfbMccScopeView.setOnClickListener(null);
		zfbMccScopeView = null;
        operationalTypeView.setOnClickListener(null);
		operationalTypeView = null;
        onlineTypeView.setOnClickListener(null);
		onlineTypeView = null;
        firstActionView.setOnClickListener(null);
		firstActionView = null;
        secondActionView.setOnClickListener(null);
		secondActionView = null;
        thirdActionView.setOnClickListener(null);
		thirdActionView = null;

	}
}
