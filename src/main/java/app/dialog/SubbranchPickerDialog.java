/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user searches for and
 * picks one bank subbranch. Its flow matches the bank picker: the constructor copies the given
 * subbranches, binds them to a single-column list in initRecycler and routes cancel, confirm and
 * keyword taps to onClick. A row tap stores the row's index, name, subbranch code and trimmed
 * organization code in fields, and confirm hands those three strings to onConfirm and closes.
 * Searching goes to the listener's onSearch, and new rows arrive through updateSubbranches.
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
import com.zentalix.tgm.agent.model.BankInfoModel;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardManager;
import app.util.ToastHelper;

public class SubbranchPickerDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView keywordView;
    public EditText searchEdit;

    public RecyclerView recyclerView;
    public CommonAdapter adapter;
    public List<BankInfoModel> subbranches = new ArrayList<>();
    public SubbranchListener listener;
    /**
     * Stays -1 until a row is tapped. While it is -1, confirm shows a toast and keeps the dialog
     * open.
     */
    public int selectedIndex = -1;

    public String subbranchName;
    public String subbranchCode;
    public String organizationCode;

    public interface SubbranchListener {

        void onSearch(String keyword);

        void onConfirm(String subbranchName, String subbranchCode, String organizationCode);

        void cancel();
    }

    /**
     * The context must be an Activity because it is cast to one for the keyboard checks; any other
     * Context throws ClassCastException.
     */
    public SubbranchPickerDialog(Context context, String title, List<BankInfoModel> subbranches) {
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
        // Copies element references into the field list, which is the list the adapter is built
        // on.
        this.subbranches.addAll(subbranches);
        initRecycler();
        // The search action is consumed by returning true, while other editor actions fall through
        // to default handling.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();

                return true;
            }
            return false;
        });


        boolean isSoftKeyShowing = KeyboardManager.isKeyboardShowing((Activity) context);//判断是否显示软键盘
        if (isSoftKeyShowing) {//隐藏软键盘
            KeyboardManager.getInstance(context).hideKeyboardFromView(searchEdit);
        }
    }

    public final void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the subbranches field, so updateSubbranches must refill that same list
        // for the displayed rows to change.
        adapter = new CommonAdapter<BankInfoModel>(context, R.layout.item_picker_option, subbranches) {
            @Override
            public void convert(ViewHolder holder, BankInfoModel item, int position) {
                TextView content = (TextView) holder.getView(R.id.content);
                ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
                content.setText(item.getSubbranchName());
                checkBox.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
                content.setTextAppearance(item.isSelect()?2131952726:2131952733);
                // Tapping clears every select flag and sets only the tapped row's flag, so one row
                // shows the checkmark afterwards. The chosen values are captured here, not read
                // again at confirm time.
                holder.itemView.setOnClickListener(v -> {
                    selectedIndex = position;
                    for (int i=0;i<subbranches.size();i++){
                        subbranches.get(i).setSelect(false);
                    }
                    subbranchName = item.getSubbranchName();
                    subbranchCode = item.getSubbranchCode();
                    // The organization code is trimmed, so a value such as " 1020 " reaches
                    // onConfirm as "1020". The code must not be null, or this line throws.
                    organizationCode = item.getOrganizationCode().trim().toString();
                    subbranches.get(position).setSelect(true);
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
     * Nothing happens without a listener. The search field's text goes to onSearch unchanged, and
     * no local filtering is done.
     */
    public final void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(keywordView.getText().toString())) {
                ToastUtils.showToast(context, "请输入关键字搜索！");

                return;
            }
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
            ToastHelper.showToast(context, "请选择开户支行！");
        } else 
        {
            listener.onConfirm(subbranchName, subbranchCode, organizationCode);
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Without a listener, confirm and cancel taps do nothing and the dialog stays open. The
        // back key does not close it either, because it was made non-cancelable.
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

    public void setOnBtnOnClickListener(SubbranchListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the same list object the adapter holds, then redraws it. The stored
     * selection fields and selectedIndex are left as they are.
     */
    public void updateSubbranches(List<BankInfoModel> banks) {
        this.subbranches.clear();
        this.subbranches.addAll(banks);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
