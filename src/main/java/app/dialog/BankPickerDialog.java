/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user searches for one
 * bank in a list and picks it. The constructor copies the given banks into the dialog's own list
 * and binds that list to a single-column RecyclerView through initList. It also routes taps on the
 * cancel, confirm and keyword views to onClick. Searching is handed to the listener's onSearch,
 * and new rows are loaded through updateBanks. A row tap records selectedIndex and bankName, and
 * confirm later passes that name to onConfirm before closing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.model.BankModel;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardManager;
import app.util.LogUtil;
import app.util.ToastHelper;

public class BankPickerDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView keywordView;
    public EditText searchEdit;

    public RecyclerView recyclerView;
    public CommonAdapter adapter;
    public List<BankModel> banks = new ArrayList<>();
    public BankListener listener;
    /**
     * Stays -1 until a row is tapped, and confirm refuses to close while it is still -1.
     */
    public int selectedIndex = -1;

    public String bankName;

    public interface BankListener {

        void onSearch(String keyword);

        void onConfirm(String bankName);

        void cancel();
    }

    /**
     * The context is cast to Activity further down for the keyboard checks, so it must be an
     * Activity or construction throws ClassCastException.
     */
    public BankPickerDialog(Context context, String title, List<BankModel> banks) {
        this.context = context;

        dialog = new Dialog(context, 2131951900);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(2131558581);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.tv_cancel);
        confirmView = window.findViewById(R.id.tv_confirm);
        keywordView = window.findViewById(R.id.tv_keyword);
        searchEdit = window.findViewById(R.id.et_search);
        recyclerView = window.findViewById(R.id.recycle_view);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        keywordView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Only element references are copied into the field list. The caller's list is left alone,
        // but the caller's BankModel objects are the ones whose select flags get rewritten.
        this.banks.addAll(banks);
        initList();
        // Only the keyboard's search action runs search, and it is consumed by returning true. Any
        // other action returns false so the EditText handles it normally.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();

                return true;
            }
            return false;
        });

        Activity activity = (Activity) context;
        LogUtil.log("软键盘状态 " + KeyboardManager.isKeyboardShowing(activity));
        if (KeyboardManager.isKeyboardShowing(activity)) {//判断是否显示软键盘，显示则隐藏
            KeyboardManager.getInstance(context).hideKeyboardFromView(searchEdit);
        }
    }

    public final void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the banks field itself, which is why updateBanks refills that
        // list in place instead of assigning a new one.
        adapter = new CommonAdapter<BankModel>(context, R.layout.item_picker_option, banks) {
            @Override
            public void convert(ViewHolder holder, BankModel item, int position) {
                TextView content = (TextView) holder.getView(R.id.content);
                ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
                content.setText(item.getBankName());
                // Checkbox visibility and text style both follow the item's select flag, so every
                // row has to be rebound after any flag changes.
                checkBox.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                content.setTextAppearance(item.isSelect()?2131952726:2131952733);
                // The click handler clears every flag, then flags the tapped row, so after a tap
                // exactly one item is selected. For example, tapping row 2 of 5 leaves
                // selectedIndex at 2 and bankName set to that row's name. notifyDataSetChanged
                // then redraws all rows to move the checkmark.
                holder.itemView.setOnClickListener(v -> {
                    selectedIndex = position;
                    for (int i=0;i<banks.size();i++){
                        banks.get(i).setSelect(false);
                    }
                    bankName = item.getBankName();
                    banks.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();

                    if (KeyboardManager.isKeyboardShowing((Activity) context)) {//判断是否显示软键盘
                        KeyboardManager.getInstance(context).hideKeyboardFromView(searchEdit);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing happens when no listener is set, and the dialog itself never filters the bank list.
     */
    public final void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(keywordView.getText().toString())) {
                ToastUtils.showToast(context, "请输入关键字搜索！");

                return;
            }
            // The keyword sent is the search field's current text at the moment of the search.
            listener.onSearch(searchEdit.getText().toString());
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Reached only from onClick after its listener null check, which is what guards the onConfirm
     * call below.
     */
    public final void confirm() {
        if (selectedIndex == -1) {
            ToastHelper.showToast(context, "请选择开户银行！");
        } else {
            listener.onConfirm(bankName);
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, confirm and cancel taps are ignored and the dialog stays open. The
        // keyword tap still reaches search, which makes its own listener check.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    confirm();
                }
                break;

            case R.id.tv_keyword:
                search();
                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(BankListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents of the same list object the adapter holds, then redraws it.
     * selectedIndex and bankName are not changed here.
     */
    public void updateBanks(List<BankModel> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
