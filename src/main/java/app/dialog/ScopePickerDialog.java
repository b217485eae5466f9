/*
 * Presents a bottom sheet for picking a three-level business scope and passes the chosen name and
 * code for each level to a ScopeSelectListener. The constructor splits the flat scope list by
 * level in loadScopes and then shows level one. Tapping an item copies the matching children of
 * the next level into that level's list and switches the view. The tabs step back up and clear the
 * deeper state through resetLevels. A keyword search filters level one only. For the UMPAY channel
 * type a level-one pick is final and submit needs only that; for any other type all three levels
 * are required.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.model.ScopeModel;

import com.zhy.adapter.recyclerview.CommonAdapter;
import app.util.ConfigPrefs;
import app.util.KeyboardManager;
import app.util.ToastHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScopePickerDialog implements View.OnClickListener {

    public Dialog dialog;

    public RelativeLayout umpayLayout;

    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public ScopeSelectListener listener;

    public TextView levelOneTab;
    public TextView levelTwoTab;
    public TextView levelThreeTab;

    public View levelOneContainer;
    public View levelTwoContainer;
    public View levelThreeContainer;

    public RecyclerView levelOneList;
    public RecyclerView levelTwoList;
    public RecyclerView levelThreeList;
    /**
     * loadScopes fills allLevelOne and levelOneItems with separate copies. levelOneItems is what
     * the list shows and what search narrows. After a search or a cleared search, it holds
     * allLevelOne's own objects.
     */
    public java.util.List<ScopeModel> allLevelOne;
    public java.util.List<ScopeModel> levelOneItems;

    /**
     * Every level-two and level-three entry from the input. levelTwoItems and levelThreeItems hold
     * copies of only the children of the current pick.
     */
    public java.util.List<ScopeModel> allLevelTwo;
    public java.util.List<ScopeModel> allLevelThree;
    public java.util.List<ScopeModel> levelTwoItems;
    public java.util.List<ScopeModel> levelThreeItems;

    public CommonAdapter levelOneAdapter;
    public CommonAdapter levelTwoAdapter;
    public CommonAdapter levelThreeAdapter;

    /**
     * Position of the current pick in the shown list of each level, where -1 means nothing is
     * picked. submit checks these indices, not the codes.
     */
    public int levelOneIndex = -1;
    public int levelTwoIndex = -1;
    public int levelThreeIndex = -1;
    /**
     * Values passed to the listener. They are null until picked, and resetLevels turns the
     * level-two and level-three values into empty strings.
     */
    public String levelOneCode;
    public String levelTwoCode;
    public String levelThreeCode;
    public String levelOneName;
    public String levelTwoName;
    public String levelThreeName;

    public EditText searchInput;
    public TextView searchButton;
    public LinearLayout standardLayout;

    public Context context;

    /**
     * Either the type passed in or, when that is empty, the stored channelCodeType. It is compared
     * with UMPAY to choose the layout and the required depth.
     */
    public String channelType;

    public View divider;

    public ScopePickerDialog(Context context, String titleText, java.util.List<ScopeModel> scopeList, String type) {
        allLevelOne = new ArrayList<>();
        levelOneItems = new ArrayList<>();
        allLevelTwo = new ArrayList<>();
        allLevelThree = new ArrayList<>();
        levelTwoItems = new ArrayList<>();
        levelThreeItems = new ArrayList<>();
        this.context = context;
        this.channelType = type;
        dialog = new Dialog(context, 2131951900);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scope_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Adjust-pan keeps the search box visible when the keyboard opens, without resizing the
        // sheet.
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        searchButton = (TextView) window.findViewById(R.id.picker_search);
        searchInput = (EditText) window.findViewById(R.id.picker_search_input);
        standardLayout = (LinearLayout) window.findViewById(R.id.picker_standard);
        umpayLayout = (RelativeLayout) window.findViewById(R.id.picker_umpay);
        divider = window.findViewById(R.id.line);
        titleView = (TextView) window.findViewById(com.zentalix.tgm.agent.R.id.title);
        cancelButton = (TextView) window.findViewById(R.id.picker_cancel);
        confirmButton = (TextView) window.findViewById(R.id.picker_confirm);
        levelOneTab = (TextView) window.findViewById(R.id.picker_tab_1);
        levelTwoTab = (TextView) window.findViewById(R.id.picker_tab_2);
        levelThreeTab = (TextView) window.findViewById(R.id.picker_tab_3);
        levelOneContainer = window.findViewById(R.id.picker_line_1);
        levelTwoContainer = window.findViewById(R.id.picker_line_2);
        levelThreeContainer = window.findViewById(R.id.picker_line_3);
        levelOneList = (RecyclerView) window.findViewById(R.id.picker_list_1);
        levelTwoList = (RecyclerView) window.findViewById(R.id.picker_list_2);
        levelThreeList = (RecyclerView) window.findViewById(R.id.picker_list_3);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        levelOneTab.setOnClickListener(this);
        levelTwoTab.setOnClickListener(this);
        levelThreeTab.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // The fallback must run before the visibility lines below, which call equals on
        // channelType.
        if (TextUtils.isEmpty(channelType)) {
            channelType = ConfigPrefs.getString("channelCodeType");
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // Scopes must be loaded before level one is shown, because its adapter binds to
        // levelOneItems as filled here.
        loadScopes(scopeList);
        showInitialLevel();
        // UMPAY hides the standard layout and shows the UMPAY one. The divider is made invisible
        // rather than gone, so its space is kept.
        standardLayout.setVisibility(channelType.equals("UMPAY") ? View.GONE : View.VISIBLE);
        umpayLayout.setVisibility(channelType.equals("UMPAY") ? View.VISIBLE : View.GONE);
        divider.setVisibility(channelType.equals("UMPAY") ? View.INVISIBLE : View.VISIBLE);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box restores the full level-one list and undoes any filter.
                // Other edits have no effect until a search runs.
                if (s.length() == 0) {
                    levelOneItems.clear();
                    levelOneItems.addAll(allLevelOne);
                    if (levelOneAdapter != null) {
                        levelOneAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The cast requires an Activity as context. Any keyboard already showing is hidden while
        // the sheet is built.
        if (KeyboardManager.isKeyboardShowing((Activity) context)) {
            KeyboardManager.getInstance(context).hideKeyboardFromView(searchInput);
        }
    }

    /**
     * Treats the keyboard's search key like the search button. Returning true consumes that key;
     * other actions fall through to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * 显示第一级
     */
    public final void showLevelOne() {
        // Tab one shows the prompt and the deeper tabs are blanked. The active tab gets one text
        // appearance and the others another.
        levelOneTab.setText("请选择");
        levelTwoTab.setText("");
        levelThreeTab.setText("");
        // 设置一级列表
        levelOneTab.setTextAppearance(2131952726);
        levelThreeTab.setTextAppearance(2131952733);
        levelTwoTab.setTextAppearance(2131952733);
        levelOneList.setVisibility(View.VISIBLE);
        levelThreeList.setVisibility(View.GONE);
        levelTwoList.setVisibility(View.GONE);
        levelOneContainer.setVisibility(View.VISIBLE);
        levelThreeContainer.setVisibility(View.GONE);
        levelTwoContainer.setVisibility(View.GONE);
        // A new layout manager and adapter are made on every call, so each return to level one
        // binds to levelOneItems as it is now.
        levelOneList.setLayoutManager(new LinearLayoutManager(context));
        levelOneAdapter = new CommonAdapter<ScopeModel>(context, R.layout.item_picker_option, levelOneItems) {

            @Override
            public void convert(ViewHolder holder, ScopeModel itemData, int position) {
                TextView textView = (TextView) holder.getView(R.id.option_name);
                ImageView imageView = (ImageView) holder.getView(R.id.option_check);
                textView.setText(itemData.getBusinessName());
                imageView.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                textView.setTextAppearance(itemData.isSelect() ? 2131952726 : 2131952733);
                // position is the row's index in levelOneItems, which may be a search result.
                // levelOneIndex and showLevelTwo therefore refer to that filtered list.
                holder.itemView.setOnClickListener(v -> {
                    levelOneIndex = position;
                    // Flags are cleared in both lists because they can hold different objects, and
                    // allLevelOne's objects are the ones shown after a search.
                    for (int i = 0; i < levelOneItems.size(); i++) {
                        levelOneItems.get(i).setSelect(false);
                    }
                    for (int i = 0; i < allLevelOne.size(); i++) {
                        allLevelOne.get(i).setSelect(false);
                    }
                    levelOneItems.get(position).setSelect(true);
                    levelOneAdapter.notifyDataSetChanged();
                    levelOneName = levelOneItems.get(position).getBusinessName();
                    levelOneCode = levelOneItems.get(position).getBusinessCode();
                    // In UMPAY the pick ends here: the view stays on level one and no children are
                    // collected.
                    if (channelType.equals("UMPAY")) {
                        return;
                    }
                    // Children are matched on parent code and appended as fresh copies. Only
                    // resetLevels empties levelTwoItems, which the level-one tab calls before
                    // another pick. For example, code A with two level-two entries whose parent is
                    // A gives two rows.
                    for (ScopeModel codesBean : allLevelTwo) {
                        if (codesBean.getBusinessParentCode().equals(levelOneCode)) {
                            levelTwoItems.add(new ScopeModel(codesBean.getBusinessLevel(), codesBean.getBusinessParentCode(), codesBean.getBusinessCode(), codesBean.getBusinessName()));
                        }
                    }
                    showLevelTwo();
                });
            }
        };
        levelOneList.setAdapter(levelOneAdapter);
    }

    /**
     * 显示第二级
     */
    public final void showLevelTwo() {
        // The tab label is read from levelOneItems at levelOneIndex, so that list and index must
        // still match the pick.
        levelOneTab.setText(levelOneItems.get(levelOneIndex).getBusinessName());
        levelTwoTab.setText("请选择");
        levelThreeTab.setText("");
        levelOneTab.setTextAppearance(2131952733);
        levelThreeTab.setTextAppearance(2131952733);
        levelTwoTab.setTextAppearance(2131952726);
        levelOneList.setVisibility(View.GONE);
        levelThreeList.setVisibility(View.GONE);
        levelTwoList.setVisibility(View.VISIBLE);
        levelOneContainer.setVisibility(View.GONE);
        levelThreeContainer.setVisibility(View.GONE);
        levelTwoContainer.setVisibility(View.VISIBLE);
        levelTwoList.setLayoutManager(new LinearLayoutManager(context));
        levelTwoAdapter = new CommonAdapter<ScopeModel>(context, R.layout.item_picker_option, levelTwoItems) {

            @Override
            public void convert(ViewHolder holder, ScopeModel itemData, int position) {
                TextView textView = (TextView) holder.getView(R.id.option_name);
                ImageView imageView = (ImageView) holder.getView(R.id.option_check);
                textView.setText(itemData.getBusinessName());
                imageView.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                textView.setTextAppearance(itemData.isSelect() ? 2131952726 : 2131952733);
                holder.itemView.setOnClickListener(v -> {
                    // Only levelTwoItems' flags are cleared here, since its copies are fresh for
                    // each level-one pick.
                    levelTwoIndex = position;
                    for (int i = 0; i < levelTwoItems.size(); i++) {
                        levelTwoItems.get(i).setSelect(false);
                    }
                    levelTwoItems.get(position).setSelect(true);
                    levelTwoAdapter.notifyDataSetChanged();
                    levelTwoName = levelTwoItems.get(position).getBusinessName();
                    levelTwoCode = levelTwoItems.get(position).getBusinessCode();
                    // Level-three children are collected by parent code the same way and appended
                    // before the view switches.
                    for (ScopeModel codesBean : allLevelThree) {
                        if (codesBean.getBusinessParentCode().equals(levelTwoCode)) {
                            levelThreeItems.add(new ScopeModel(codesBean.getBusinessLevel(), codesBean.getBusinessParentCode(), codesBean.getBusinessCode(), codesBean.getBusinessName()));
                        }
                    }
                    showLevelThree();
                });
            }
        };
        levelTwoList.setAdapter(levelTwoAdapter);
    }

    /**
     * 显示第三级
     */
    public final void showLevelThree() {
        // Tab one keeps the name set at level two, and tab two now shows the level-two pick.
        levelTwoTab.setText(levelTwoItems.get(levelTwoIndex).getBusinessName());
        levelThreeTab.setText("请选择");
        levelOneTab.setTextAppearance(2131952733);
        levelTwoTab.setTextAppearance(2131952733);
        levelThreeTab.setTextAppearance(2131952726);
        levelOneList.setVisibility(View.GONE);
        levelTwoList.setVisibility(View.GONE);
        levelThreeList.setVisibility(View.VISIBLE);
        levelOneContainer.setVisibility(View.GONE);
        levelTwoContainer.setVisibility(View.GONE);
        levelThreeContainer.setVisibility(View.VISIBLE);
        levelThreeList.setLayoutManager(new LinearLayoutManager(context));
        levelThreeAdapter = new CommonAdapter<ScopeModel>(context, R.layout.item_picker_option, levelThreeItems) {
            @Override
            public void convert(ViewHolder holder, ScopeModel itemData, int position) {
                TextView textView = (TextView) holder.getView(R.id.option_name);
                ImageView imageView = (ImageView) holder.getView(R.id.option_check);
                textView.setText(itemData.getBusinessName());
                imageView.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                textView.setTextAppearance(itemData.isSelect() ? 2131952726 : 2131952733);
                // A level-three pick stays on this level and puts its name in tab three in place
                // of the prompt. A later pick only moves the mark.
                holder.itemView.setOnClickListener(v -> {
                    levelThreeIndex = position;
                    for (int i = 0; i < levelThreeItems.size(); i++) {
                        levelThreeItems.get(i).setSelect(false);
                    }
                    levelThreeItems.get(position).setSelect(true);
                    levelThreeAdapter.notifyDataSetChanged();
                    levelThreeName = levelThreeItems.get(position).getBusinessName();
                    levelThreeCode = levelThreeItems.get(position).getBusinessCode();
                    levelThreeTab.setText(levelThreeName);
                });
            }
        };
        levelThreeList.setAdapter(levelThreeAdapter);
    }

    /**
     * Clears the picks below the given level: 1 empties levels two and three, 2 empties level
     * three only, and any other value does nothing. Indices are left to onClick.
     */
    public final void resetLevels(int resetPosition) {
        if (resetPosition == 1) {
            levelTwoName = "";
            levelTwoCode = "";
            levelTwoItems.clear();
            levelThreeName = "";
            levelThreeCode = "";
            levelThreeItems.clear();
        } else if (resetPosition == 2) {
            levelThreeName = "";
            levelThreeCode = "";
            levelThreeItems.clear();
        }

    }

    public final void showInitialLevel() {
        showLevelOne();
    }

    /**
     * Sorts the flat input by getBusinessLevel into the lists, copying each model so that select
     * flags never touch the caller's objects. Level-one entries are copied twice, once into
     * levelOneItems and once into allLevelOne. Levels other than 1, 2 and 3 are dropped. For
     * example, levels 1, 2, 2, 3 give one, two and one entries.
     */
    public final void loadScopes(List<ScopeModel> scopeList) {
        for (ScopeModel scope : scopeList) {
            if (scope.getBusinessLevel() == 1) {
                levelOneItems.add(new ScopeModel(scope.getBusinessLevel(), scope.getBusinessParentCode(), scope.getBusinessCode(), scope.getBusinessName()));
                allLevelOne.add(new ScopeModel(scope.getBusinessLevel(), scope.getBusinessParentCode(), scope.getBusinessCode(), scope.getBusinessName()));
            }
            if (scope.getBusinessLevel() == 2) {
                allLevelTwo.add(new ScopeModel(scope.getBusinessLevel(), scope.getBusinessParentCode(), scope.getBusinessCode(), scope.getBusinessName()));
            }
            if (scope.getBusinessLevel() == 3) {
                allLevelThree.add(new ScopeModel(scope.getBusinessLevel(), scope.getBusinessParentCode(), scope.getBusinessCode(), scope.getBusinessName()));
            }
        }
        showLevelOne();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm does nothing without a listener; submit does the completeness checks.
            case R.id.picker_confirm:
                if (listener != null) {
                    submit();
                }
                break;
            case R.id.picker_tab_1:
                // Clears the level-two and level-three picks and lists. levelOneIndex and
                // levelOneName are kept, so the earlier level-one pick still counts for submit
                // until a new one is made.
                if (levelTwoIndex != -1) {
                    allLevelTwo.get(levelTwoIndex).setSelect(false);
                }
                levelTwoIndex = -1;
                levelThreeIndex = -1;
                resetLevels(1);
                showLevelOne();
                break;
            case R.id.picker_tab_2:
                // Going back to level two keeps levelTwoIndex, and showLevelTwo() relies on it to
                // label the level-one tab, so before a level-one pick the tap does nothing.
                if (levelOneIndex == -1) {
                    break;
                }
                // Returning to level two drops only the level-three pick and list.
                levelThreeIndex = -1;
                resetLevels(2);
                showLevelTwo();
                break;
            case R.id.picker_cancel:
                // Cancel tells the listener and closes the sheet. With no listener the sheet stays
                // open.
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.picker_search:
                search();
                break;
        }
    }

    /**
     * Filters level one by case-sensitive substring match on the name, always against the full
     * list, so each search starts from every entry rather than the previous result. An empty
     * keyword or no match shows a toast and leaves the list unchanged, and nothing happens at all
     * without a listener. For example, ab keeps Cab but not AB.
     */
    public final void search() {
        String keyword = searchInput.getText().toString();
        if (listener != null) {
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast(context, "请输入关键字搜索！");
                return;
            }
            List<ScopeModel> tempLevelOne = new ArrayList<>();
            for (int i = 0; i < allLevelOne.size(); i++) {
                if (allLevelOne.get(i).getBusinessName().contains(keyword)) {
                    tempLevelOne.add(allLevelOne.get(i));
                }
            }
            if (tempLevelOne.size() == 0) {
                ToastUtils.showToast(context, "没有查找到您搜索的内容！");
                return;
            }
            // The list is refilled in place so the existing adapter only needs to redraw.
            levelOneItems.clear();
            levelOneItems.addAll(tempLevelOne);
            if (levelOneAdapter != null) {
                levelOneAdapter.notifyDataSetChanged();
            }
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Runs only when a listener is set, since the listener is used without a null check. UMPAY
     * needs just a level-one pick and passes the deeper values as they are. Other types need all
     * three picks. A failed check shows a toast and leaves the dialog open, and the dialog closes
     * only after the listener call.
     */
    public final void submit() {
        if (channelType.equals("UMPAY")) {
            if (levelOneIndex == -1) {
                ToastHelper.showToast(context, "请选择经营范围信息！");
                return;
            } else {
                listener.onScopeSelected(levelOneName, levelTwoName, levelThreeName, levelOneCode, levelTwoCode, levelThreeCode);
            }
        } else {
            if (levelOneIndex == -1 || levelTwoIndex == -1 || levelThreeIndex == -1) {
                ToastHelper.showToast(context, "请选择完整的经营范围信息！");
                return;
            } else {
                listener.onScopeSelected(levelOneName, levelTwoName, levelThreeName, levelOneCode, levelTwoCode, levelThreeCode);
            }
        }
        dismiss();
    }

    public void setOnBtnOnClickListener(ScopeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the three names and then the three codes, each in level order from one to three.
     */
    public interface ScopeSelectListener {
        void onScopeSelected(String levelOneName, String levelTwoName, String levelThreeName, String levelOneCode, String levelTwoCode, String levelThreeCode);

        void cancel();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
