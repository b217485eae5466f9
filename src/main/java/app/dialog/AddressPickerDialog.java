/*
 * Shows a two-step address picker as a full-width sheet along the bottom of the screen. The user
 * first taps a province, the list then switches to that province's cities, and confirming reports
 * both names and both codes to an AddressSelectListener. Two tabs act as a breadcrumb: the first
 * returns to the province list and discards the city choice, and the second reopens the city list.
 * Selection is kept twice, as indexes into provinces and cities and as isSelect flags on the model
 * objects, which the adapters read to draw the check mark and the highlighted style.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ToastHelper;

public class AddressPickerDialog implements View.OnClickListener{
    public Dialog dialog;

    public TextView titleView;
    public TextView cancelButton, confirmButton;
    public TextView provinceTab, cityTab;
    public View provinceIndicator, cityIndicator, emptyView;
    public RecyclerView provinceList, cityList;
    /**
     * -1 means no province has been chosen yet; any other value indexes provinces and is set only
     * by a province row click.
     */
    public int selectedProvinceIndex = -1;
    /**
     * -1 means no city has been chosen; otherwise it indexes cities, and the province tab resets
     * it to -1 before that list is emptied.
     */
    public int selectedCityIndex = -1;
    public List<AddressModel> provinces;
    /**
     * Cities of the chosen province. This same list object is cleared and refilled in place, never
     * replaced, because it is the one handed to cityAdapter.
     */
    public List<AddressModel.ChildrenDTO> cities;
    public CommonAdapter provinceAdapter;


    public CommonAdapter cityAdapter;
    /**
     * Name and code of the picked province and city, filled in by row clicks and passed to
     * onConfirm.
     */
    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
    public Context context;
    public AddressSelectListener listener;
    /**
     * The provinces argument must be non-null. Its elements are added by reference to a new list,
     * so the isSelect flags set here are written onto the caller's model objects.
     */
    public AddressPickerDialog(Context context, String str, List<AddressModel> provinces) {
        this.context = context;
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.dialog = new Dialog(context, 2131951900);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scope_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width plus bottom gravity makes the dialog sit as a sheet along the bottom edge.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        titleView = (TextView) window.findViewById(R.id.title);
        cancelButton = window.findViewById(R.id.picker_cancel);
        confirmButton = window.findViewById(R.id.picker_confirm);
        provinceTab = window.findViewById(R.id.picker_tab_1);
        cityTab = window.findViewById(R.id.picker_tab_2);
        provinceIndicator = window.findViewById(R.id.picker_line_1);
        cityIndicator = window.findViewById(R.id.picker_line_2);
        emptyView = window.findViewById(R.id.picker_line_3);
        provinceList = window.findViewById(R.id.picker_list_1);
        cityList = window.findViewById(R.id.picker_list_2);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);

        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(str)) {
            titleView.setText(str);
        }
        this.provinces.addAll(provinces);
        // init runs after provinces is filled, so the first draw of the province list shows every
        // province.
        init();
    }

    public final void init() {
        showProvincePage();
    }

    /**
     * Switches to the province step: the province tab shows the prompt in the selected style, the
     * city tab is blanked, and only the province list and its indicator stay visible. The adapter
     * is created on the first call only; later calls just redraw it so that changed isSelect flags
     * appear.
     */
    public final void showProvincePage() {
        provinceTab.setText("请选择");
        cityTab.setText("");

        provinceTab.setTextAppearance(2131952726);
        cityTab.setTextAppearance(2131952733);

        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.GONE);
        provinceIndicator.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.GONE);

        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
            return;
        }

        provinceList.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new CommonAdapter<AddressModel>(context, R.layout.item_picker_option, provinces) {
            @Override
            public void convert(ViewHolder viewHolder, AddressModel model, int position) {
                TextView textView = (TextView) viewHolder.getView(R.id.option_name);
                ImageView imageView = (ImageView) viewHolder.getView(R.id.option_check);
                textView.setText(model.getRegionName());
                imageView.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                textView.setTextAppearance(model.isSelect() ? 2131952726 : 2131952733);
                // position is captured at bind time, so a click acts on the row index the view was
                // last bound to.
                viewHolder.itemView.setOnClickListener(v -> selectProvince(position, v));
            }

            // Leaves exactly one province flagged, records its name and code, loads its children
            // into cities, and moves to the city step scrolled to the top. getChildren must return
            // a non-null list. Example: tapping row 2 sets selectedProvinceIndex to 2 and fills
            // cities from provinces[2].getChildren().
            private void selectProvince(int i, View v) {
                selectedProvinceIndex = i;
                for (int j = 0; j < provinces.size(); j++) {
                    provinces.get(j).setSelect(false);
                }
                provinces.get(i).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                provinceName = provinces.get(i).getRegionName();
                provinceCode = provinces.get(i).getRegionCode();
                AddressPickerDialog.this.cities.clear();
                AddressPickerDialog.this.cities.addAll(provinces.get(selectedProvinceIndex).getChildren());
                showCityPage(true);
            }
        };
        provinceList.setAdapter(provinceAdapter);
    }






    /**
     * Only type 1 does anything: it blanks the city name and code, empties cities, and redraws the
     * city list if an adapter exists. Any other type, such as the 2 sent by the city tab, leaves
     * the city state untouched.
     */
    public final void resetCityData(int type) {
        if (type == 1) {
            cityName = "";
            cityCode = "";
            this.cities.clear();
            RecyclerView.Adapter adapter = cityList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * Requires selectedProvinceIndex to point into provinces, because the province tab shows that
     * province's name. The city adapter is built on the first call. Later calls redraw it and,
     * when isScrollToTop is true, jump back to row 0 so a newly loaded province does not open at
     * the previous scroll offset.
     */
    public final void showCityPage(boolean isScrollToTop) {
        provinceTab.setText(provinces.get(selectedProvinceIndex).getRegionName());
        cityTab.setText("请选择");
        provinceTab.setTextAppearance(2131952733);
        cityTab.setTextAppearance(2131952726);
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (isScrollToTop) {
                cityList.scrollToPosition(0);
                return;

            }
        } else {
            cityList.setLayoutManager(new LinearLayoutManager(this.context));
            CommonAdapter<AddressModel.ChildrenDTO> addressModelCommonAdapter = new CommonAdapter<AddressModel.ChildrenDTO>(this.context, R.layout.item_picker_option, this.cities) {

                @Override
                public void convert(final ViewHolder viewHolder, AddressModel.ChildrenDTO addressModel, int i) {
                    TextView textView = (TextView) viewHolder.getView(R.id.option_name);
                    ImageView imageView = (ImageView) viewHolder.getView(R.id.option_check);
                    textView.setText(addressModel.getRegionName());
                    imageView.setVisibility(addressModel.isSelect() ? View.VISIBLE : View.GONE);
                    textView.setTextAppearance(addressModel.isSelect() ? 2131952726 : 2131952733);
                    viewHolder.itemView.setOnClickListener(v -> selectCity(i, v));
                }

                // Flags only the tapped city, stores its name and code, and shows the name on the
                // city tab. The dialog stays on the city step until confirm is pressed or a tab is
                // tapped.
                private void selectCity(int i, View view) {
                    selectedCityIndex = i;
                    for (int i2 = 0; i2 < cities.size(); i2++) {
                        cities.get(i2).setSelect(false);
                    }
                    cities.get(i).setSelect(true);
                    cityAdapter.notifyDataSetChanged();
                    cityName = cities.get(i).getRegionName();
                    cityCode = cities.get(i).getRegionCode();
                    cityTab.setText(cityName);
                }

            };
            this.cityAdapter = addressModelCommonAdapter;
            this.cityList.setAdapter(addressModelCommonAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.picker_cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                return;
            case R.id.picker_confirm:
                if (listener != null) {
                    confirm();
                    return;
                }
                return;
            // The city flag must be cleared before resetCityData empties cities, because
            // selectedCityIndex indexes that list. Clearing it also keeps the old check mark off
            // when the same province is opened again, since its children objects are reused.
            case R.id.picker_tab_1:
                if (selectedCityIndex != -1) {
                    cities.get(selectedCityIndex).setSelect(false);
                }
                selectedCityIndex = -1;
                resetCityData(1);
                showProvincePage();
                return;
            // Ignored until a province has been picked. After that, it reopens the city list and
            // keeps the current city choice and scroll position.
            case R.id.picker_tab_2:
                if (selectedProvinceIndex == -1) {
                    return;
                }
                resetCityData(2);
                showCityPage(false);
                return;
            default:
                return;
        }
    }

    /**
     * Both steps must be done. With a province chosen but no city, the user gets a toast and the
     * dialog stays open.
     */
    public final void confirm() {
        if (selectedProvinceIndex != -1 && selectedCityIndex != -1) {
            listener.onConfirm(provinceName, cityName, provinceCode,cityCode);
            dismiss();
        } else {
            ToastHelper.showToast(context, "请选择完整的地址！");
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setOnBtnOnClickListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {
        void onConfirm(String province, String city,String provinceCode, String cityCode);
        void cancel();
    }
}
