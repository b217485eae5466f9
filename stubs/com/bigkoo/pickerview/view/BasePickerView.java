/**
 * Stand-in for Android-PickerView (com.contrarywind, not served here): the shared part of the
 * pickers. A picker is either a Dialog (isDialog) or an overlay added to the activity's decor view;
 * its panel holds a header (the custom layout, or cancel / title / submit) and the wheel columns,
 * each column showing the visible items around the current one, which are tapped to select.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {

    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** The view that last triggered a submit (handed to the select listener). */
    protected View clickView;

    private ViewGroup rootView;
    private ViewGroup dialogView;
    protected ViewGroup contentContainer;
    private Dialog mDialog;
    private ViewGroup decorView;
    /** Where the wheel columns are placed. */
    protected LinearLayout wheelsLayout;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    protected TextView tvTitle;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the container (dialog or overlay) and the panel with header and wheel area. */
    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(params);
        // Clicks on the panel itself must not reach the outside-click handler.
        contentContainer.setClickable(true);
        if (isDialog()) {
            dialogView = new FrameLayout(context);
            dialogView.setBackgroundColor(Color.TRANSPARENT);
            params.gravity = Gravity.CENTER;
            dialogView.addView(contentContainer);
            dialogView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.setContentView(dialogView);
        } else {
            decorView = mPickerOptions.decorView != null ? mPickerOptions.decorView : findDecorView(context);
            rootView = new FrameLayout(context);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The dim colour is fixed here, where the library takes the outside colour set on the
            // builder.
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
        }

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The panel is always white; unlike the library, this stub does not apply the builder's
        // title or wheel background colours.
        panel.setBackgroundColor(Color.WHITE);
        contentContainer.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);

        ViewGroup wheelParent = panel;
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, panel, false);
            panel.addView(custom);
            // A custom layout may carry the wheel area under the library's id; otherwise the
            // wheels go below it.
            ViewGroup slot = findWheelSlot(custom);
            if (slot != null) {
                wheelParent = slot;
            }
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
        } else {
            panel.addView(buildHeader());
        }
        wheelParent.addView(wheelsLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private ViewGroup findWheelSlot(View custom) {
        for (String name : new String[]{"optionspicker", "timepicker"}) {
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id != 0) {
                View v = custom.findViewById(id);
                if (v instanceof ViewGroup) {
                    return (ViewGroup) v;
                }
            }
        }
        return null;
    }

    private View buildHeader() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        header.setPadding(pad, pad, pad, pad);

        btnCancel = new TextView(context);
        btnCancel.setText(mPickerOptions.textContentCancel);
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        // Cancel only dismisses; the library also calls the cancel listener added on the builder
        // with addOnCancelClickListener.
        btnCancel.setOnClickListener(v -> dismiss());
        header.addView(btnCancel);

        tvTitle = new TextView(context);
        tvTitle.setText(mPickerOptions.textContentTitle);
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        header.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        View extra = buildHeaderExtra();
        if (extra != null) {
            header.addView(extra);
        }

        btnSubmit = new TextView(context);
        btnSubmit.setText(mPickerOptions.textContentConfirm);
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        header.addView(btnSubmit);
        return header;
    }

    /** A subclass may add one more header button between the title and submit. */
    protected View buildHeaderExtra() {
        return null;
    }

    /** Hands the current selection to the select listener. */
    public void returnData() {
    }

    private static ViewGroup findDecorView(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("The picker needs an Activity context or a decor view");
        }
        ViewGroup decor = (ViewGroup) ((Activity) c).getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : decor;
    }

    public void show() {
        if (isDialog()) {
            mDialog.show();
        } else if (!isShowing()) {
            // Shown at once, where the library slides the panel in with an animation.
            decorView.addView(rootView);
            rootView.bringToFront();
        }
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog.isShowing();
        }
        return rootView.getParent() != null;
    }

    /**
     * The overlay is removed at once, without the library's slide-out animation, and no dismiss
     * listener is called.
     */
    public void dismiss() {
        if (isDialog()) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /** The dialog in dialog mode; null when the picker is an overlay of the decor view. */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Adds a column of choices to the wheel area. */
    protected Column addColumn() {
        Column column = new Column(context, mPickerOptions);
        wheelsLayout.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /**
     * One wheel: shows the visible count of items centred on the current one (an even count shows
     * one more); tapping an item makes it current.
     */
    protected static class Column extends LinearLayout {
        public interface OnSelectedListener {
            void onSelected(int index);
        }

        private final PickerOptions options;
        private List<String> items = new ArrayList<>();
        private String label;
        private int current;
        private OnSelectedListener listener;

        /**
         * Unlike the library's WheelView, a column never scrolls or flings and draws no divider
         * lines or curved outer items; only a tap moves the selection.
         */
        Column(Context context, PickerOptions options) {
            super(context);
            this.options = options;
            setOrientation(VERTICAL);
        }

        public void setItems(List<String> items) {
            this.items = new ArrayList<>(items);
            if (current >= this.items.size()) {
                current = Math.max(0, this.items.size() - 1);
            }
            render();
        }

        public void setLabel(String label) {
            this.label = label;
            render();
        }

        public List<String> getItems() {
            return items;
        }

        public int getCurrentItem() {
            return current;
        }

        public void setCurrentItem(int index) {
            if (items.isEmpty()) {
                current = 0;
            } else {
                current = Math.max(0, Math.min(index, items.size() - 1));
            }
            render();
        }

        public void setOnSelectedListener(OnSelectedListener listener) {
            this.listener = listener;
        }

        private void render() {
            removeAllViews();
            int visible = Math.max(1, options.itemsVisibleCount);
            if (visible % 2 == 0) {
                visible++;
            }
            int half = visible / 2;
            int size = items.size();
            float density = getResources().getDisplayMetrics().density;
            int vPad = (int) (options.textSizeContent * density * (options.lineSpacingMultiplier - 1f) / 2f);
            for (int i = -half; i <= half; i++) {
                int index = current + i;
                if (options.cyclic && size > 0) {
                    index = ((index % size) + size) % size;
                }
                boolean valid = index >= 0 && index < size;
                boolean center = i == 0;
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                tv.setPadding(0, Math.max(vPad, 4), 0, Math.max(vPad, 4));
                String text = "";
                if (valid) {
                    text = items.get(index);
                    if (label != null && (center || !options.isCenterLabel)) {
                        text = text + label;
                    }
                }
                tv.setText(text);
                tv.setTextColor(center ? options.textColorCenter : options.textColorOut);
                if (center && options.selectItemBgColor != 0) {
                    tv.setBackgroundColor(options.selectItemBgColor);
                }
                if (valid && !center) {
                    final int target = index;
                    tv.setOnClickListener(v -> select(target));
                }
                addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        private void select(int index) {
            setCurrentItem(index);
            if (listener != null) {
                listener.onSelected(current);
            }
        }
    }
}
