/*
 * Shows a centred dialog that lists account titles with cancel and confirm buttons, and reports
 * the outcome through an AccountSelectListener. The constructor builds the window, binds both
 * buttons to this object's onClick, copies each DTO's title into accountNames and attaches the
 * list adapter, so the dialog is ready before showDialog is called. A button press has no effect
 * until a listener is set with setOnBtnOnClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GAccountExists;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.DensityUtils;
import app.util.UriUtil;

public class AccountSelectDialog implements View.OnClickListener {
    public Dialog dialog;
    public Context context;
    public RecyclerView accountList;
    /**
     * Backing list for the adapter, filled once in the constructor in the same order as the DTO
     * list passed in.
     */
    public List<String> accountNames = new ArrayList<>();
    /**
     * Null until setOnBtnOnClickListener is called; onClick checks it before every callback.
     */
    public AccountSelectListener listener;

    public TextView cancelButton;
    public TextView confirmButton;

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Needs accountList and accountNames set first, so the constructor calls it last; each row
     * shows one title in the account_name view of item_account_name.
     */
    public final void initAccountList() {
        accountList.setLayoutManager(new LinearLayoutManager(context));
        CommonAdapter<String> listAdapter = new CommonAdapter<String>(context, R.layout.item_account_name, accountNames) {
            @Override
            public void convert(ViewHolder holder, String data, int pos) {
                TextView accountName = (TextView) holder.getView(R.id.account_name);
                accountName.setText(data);
            }
        };
        accountList.setAdapter(listAdapter);
    }

    /**
     * 显示弹窗,可放在创建按钮后显示
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * 确认选择并关闭弹窗
     */
    public final void confirmSelection() {
        String selectedAccountName = "";
        listener.onAccountSelected(selectedAccountName);
        dismissDialog();
    }

    /**
     * 弹窗内容点击
     * @param v:点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // With no listener set, neither button closes the dialog, since the dismiss sits
                // inside the null check.
                if (listener != null) {
                    listener.cancel();
                    dismissDialog();
                }
                break;
            case R.id.confirm:
                if (listener != null) {
                    confirmSelection();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The context is cast to Activity to read the screen width, so passing any other Context fails
     * with ClassCastException.
     */
    public AccountSelectDialog(Context context, List<GAccountExists.DataDTO> ll) {
        this.context = context;

        dialog = new Dialog(context, R.style.FlowPageTransformDialog);
        dialog.setCanceledOnTouchOutside(true);//点击周围关闭弹框
        dialog.setCancelable(false);//必须点按钮才能关闭弹框

        Window mWindow = dialog.getWindow();
        mWindow.setContentView(R.layout.dialog_account_select);

        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The dialog is 80 percent of the reported screen width, truncated to int: a width of 1080
        // gives 864.
        mLayoutParams.width = (int) (UriUtil.getScreenWidth((Activity) context) * 0.8f);
        mLayoutParams.gravity = Gravity.CENTER;
        mWindow.setAttributes(mLayoutParams);

        cancelButton = mWindow.findViewById(R.id.cancel);
        confirmButton = mWindow.findViewById(R.id.confirm);
        accountList = mWindow.findViewById(R.id.common_list);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Clearing first keeps the list equal to the DTO titles; an empty DTO list leaves an empty
        // list.
        accountNames.clear();
        for(int i=0; i<ll.size(); i++) {
            accountNames.add(ll.get(i).getAccountTitle());
        }
        initAccountList();
    }

    /**
     * 弹窗的点击事件回调
     * @param listener:点击事件
     */
    public void setOnBtnOnClickListener(AccountSelectListener listener) {
        this.listener = listener;
    }

    public interface AccountSelectListener {
        //选择关联账号
        void onAccountSelected(String payAccountNo);
        //取消选择
        void cancel();
    }
}
