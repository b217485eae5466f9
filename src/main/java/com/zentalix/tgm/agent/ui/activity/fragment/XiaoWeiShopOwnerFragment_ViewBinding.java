/*
 * Binds XiaoWeiShopOwnerFragment to its layout with Butter Knife, in the same way as the
 * merchant-inform binding. Required lookups with type checks fill the fragment's fields, clickable
 * controls get debouncing listeners that all call onViewClicked, and those controls are kept here.
 * unbind, allowed once, nulls the fragment fields and detaches every listener it added.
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

public class XiaoWeiShopOwnerFragment_ViewBinding implements Unbinder {
	/**
	 * Set until unbind; a null here marks the binder as already used.
	 */
	public XiaoWeiShopOwnerFragment target;
	/**
	 * Views whose click listeners unbind has to remove; bottomActionView is the only one with no
	 * matching fragment field.
	 */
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
	 * Any id missing from source, or a view of a different class than the one given, makes Utils
	 * throw IllegalStateException. Binding then stops part way, and earlier assignments and
	 * listeners are left in place.
	 */
	public XiaoWeiShopOwnerFragment_ViewBinding(final XiaoWeiShopOwnerFragment target, View source) {
		this.target = target;
		View view;
		// Here last_step is also stored as a LinearLayout field on the fragment, whereas the
		// merchant-inform binding looks up the same id only to attach a listener.
		view = Utils.findRequiredView(source, R.id.last_step, "field 'last_step' and method 'onViewClicked'");
		target.last_step = Utils.castView(view, R.id.last_step, "field 'last_step'", LinearLayout.class);
		lastStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onViewClicked'");
		target.next_step = Utils.castView(view, R.id.next_step, "field 'next_step'", LinearLayout.class);
		nextStepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.card_positive, "field 'cardPositive' and method 'onViewClicked'");
		target.cardPositive = Utils.castView(view, R.id.card_positive, "field 'cardPositive'", ImageView.class);
		cardPositiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.card_reverse, "field 'cardReverse' and method 'onViewClicked'");
		target.cardReverse = Utils.castView(view, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
		cardReverseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.handCardPositive, "field 'handCardPositive' and method 'onViewClicked'");
		target.handCardPositive = Utils.castView(view, R.id.handCardPositive, "field 'handCardPositive'", ImageView.class);
		handCardPositiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The card details and the bank phone input are looked up without listeners. The field
		// names do not follow the ids: cardName comes from cards_name, cardNumber from cards_no,
		// and cardsTime and cardeTime come from two different ids, cards_time and card_time.
		target.cardName = Utils.findRequiredViewAsType(source, R.id.cards_name, "field 'cardName'", TextView.class);
		target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cards_no, "field 'cardNumber'", TextView.class);
		target.cardsTime = Utils.findRequiredViewAsType(source, R.id.cards_time, "field 'cardsTime'", TextView.class);
		target.cardeTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'cardeTime'", TextView.class);
		target.phoneBank = Utils.findRequiredViewAsType(source, R.id.phone_bank, "field 'phoneBank'", EditText.class);
		// This binding has only three againPhoto controls, against four in the merchant-inform
		// binding.
		view = Utils.findRequiredView(source, R.id.again_photo_1, "field 'againPhoto_1' and method 'onViewClicked'");
		target.againPhoto_1 = Utils.castView(view, R.id.again_photo_1, "field 'againPhoto_1'", LinearLayout.class);
		againPhoto1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.again_photo_2, "field 'againPhoto_2' and method 'onViewClicked'");
		target.againPhoto_2 = Utils.castView(view, R.id.again_photo_2, "field 'againPhoto_2'", LinearLayout.class);
		againPhoto2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.again_photo_3, "field 'againPhoto_3' and method 'onViewClicked'");
		target.againPhoto_3 = Utils.castView(view, R.id.again_photo_3, "field 'againPhoto_3'", LinearLayout.class);
		againPhoto3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These container rows and the idCardAddr, email and contactPhone inputs get fragment
		// fields but no listeners.
		target.mLlHandCard = Utils.findRequiredViewAsType(source, R.id.ll_handCard, "field 'mLlHandCard'", LinearLayout.class);
		target.mLlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contactPhone, "field 'mLlContactPhone'", RelativeLayout.class);
		target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'mLlEmail'", RelativeLayout.class);
		target.mLlIcCardAddr = Utils.findRequiredViewAsType(source, R.id.ll_ic_card_addr, "field 'mLlIcCardAddr'", RelativeLayout.class);
		target.idCardAddr = Utils.findRequiredViewAsType(source, R.id.idCardAddr, "field 'idCardAddr'", EditText.class);
		target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
		target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", EditText.class);
		// idCardType gets a listener, while its row rlIdCardType below is bound separately without
		// one.
		view = Utils.findRequiredView(source, R.id.id_card_type, "field 'idCardType' and method 'onViewClicked'");
		target.idCardType = Utils.castView(view, R.id.id_card_type, "field 'idCardType'", TextView.class);
		idCardTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rlIdCardType = Utils.findRequiredViewAsType(source, R.id.rl_id_card_type, "field 'rlIdCardType'", RelativeLayout.class);
		target.documentBack = Utils.findRequiredViewAsType(source, R.id.document_back, "field 'documentBack'", TextView.class);
		target.documentFront = Utils.findRequiredViewAsType(source, R.id.document_front, "field 'documentFront'", TextView.class);
		// Looked up by a numeric resource id rather than an R.id name, and given no fragment
		// field. It is stored only so unbind can remove its listener; its clicks reach
		// onViewClicked like all the others.
		view = Utils.findRequiredView(source, 2131362598, "method 'onViewClicked'");
		bottomActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}
	
	/**
	 * Throws IllegalStateException on a second call, because this.target is already null by then.
	 */
	@Override
	public void unbind() {
        XiaoWeiShopOwnerFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		// Nulls all 24 fragment fields bound in the constructor; any use of them in the fragment
		// gives NullPointerException until a new binding is made.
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

        // Removing the listeners drops the views' references to the fragment, which each listener
        // captured from the constructor parameter. All ten stored views are cleared, including
        // bottomActionView.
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
