/*
 * Shows a full-width bottom dialog for choosing a province, then a city, then a county from a
 * nested region list, and reports the three names and codes to a listener. The constructor copies
 * the given provinces and opens the province tab. Tapping a province fills the city list from its
 * children and opens the city tab, and tapping a city does the same for counties. The three index
 * fields and the select flags on the model items are shared by the list adapters, the tab click
 * handler and confirm(), with -1 meaning nothing is chosen at that level. Tapping an earlier tab
 * clears every level below it, and confirm() reports only once all three levels are chosen.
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

public class AddressPickerDialog2 implements View.OnClickListener {

    public CommonAdapter<AddressModel> provinceAdapter;
    public CommonAdapter<AddressModel.ChildrenDTO> cityAdapter;
    public CommonAdapter<AddressModel.ChildrenDTO.ChildrenDTO2> countyAdapter;
    public Context context;
    public TextView confirmView, cancelView, titleView;
    public Dialog dialog;
    /**
     * Positions of the chosen item in provinces, cities and counties. A value of -1 means that
     * level has no choice; confirm() rejects it, and the tab handlers check it before touching a
     * select flag.
     */
    public int cityIndex = -1, provinceIndex = -1, countyIndex = -1;
    public List<AddressModel> provinces = new ArrayList<>();
    /**
     * cities and counties are only ever cleared and refilled in place, never reassigned, and each
     * change is followed by a notify on the matching list's adapter.
     */
    public List<AddressModel.ChildrenDTO> cities = new ArrayList<>();
    public List<AddressModel.ChildrenDTO.ChildrenDTO2> counties = new ArrayList<>();
    public OnAddressSelectedListener listener;
    public RecyclerView provinceList, countyList, cityList;
    /**
     * Name and code of each chosen level. The item taps set them, resetSelection() blanks them to
     * empty strings, and confirm() passes them to the listener.
     */
    public String provinceCode, cityCode, countyCode, cityName, countyName, provinceName;
    public TextView provinceTextView, cityTextView, countyTextView;
    public View provinceIndicator, countyIndicator, cityIndicator;

    public AddressPickerDialog2(Context context, String title, List<AddressModel> provinces) {
        this.context = context;

        dialog = new Dialog(this.context, R.style.LoadingDialog);
        // setCancelable(false) runs after this call, so the back key does not close the dialog; it
        // closes through dismiss().
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.address_picker_dialog2);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full screen width and is anchored to the bottom, so the picker sits
        // like a bottom sheet.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.tv_cancel);
        confirmView = window.findViewById(R.id.tv_confirm);
        provinceTextView = window.findViewById(R.id.province_text);
        cityTextView = window.findViewById(R.id.city_text);
        countyTextView = window.findViewById(R.id.county_text);
        provinceIndicator = window.findViewById(R.id.province_indicator);
        cityIndicator = window.findViewById(R.id.city_indicator);
        countyIndicator = window.findViewById(R.id.county_indicator);
        provinceList = window.findViewById(R.id.province_list);
        cityList = window.findViewById(R.id.city_list);
        countyList = window.findViewById(R.id.county_list);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        provinceTextView.setOnClickListener(this);
        cityTextView.setOnClickListener(this);
        countyTextView.setOnClickListener(this);

        // A null or empty title leaves the title view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The list is copied, but the AddressModel items are not, so select flags set by taps stay
        // on the caller's objects.
        this.provinces.addAll(provinces);

        init();
    }

    public void show() {
        dialog.show();
    }

    public final void confirm() {
        // Precondition: listener must be set, which onClick checks before calling. If any level is
        // still unchosen, a toast is shown and the dialog stays open.
        if (provinceIndex == -1 || cityIndex == -1 || countyIndex == -1) {
            ToastHelper.showToast(context, "请选择完整的地址！");
            return;
        }
        listener.onAddressSelected(provinceName, cityName, countyName, provinceCode, cityCode, countyCode);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    confirm();
                }
                break;
            case R.id.tv_cancel:
                // Cancel notifies the listener and closes the dialog only when a listener is set.
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.province_text: {
                // Going back to the province tab clears the select flags on the chosen city and
                // county before their indices drop to -1, because the flag lookup needs the old
                // index. The province index and its flag are kept, so the previous province still
                // shows its check mark.
                if (countyIndex != -1) {
                    counties.get(countyIndex).setSelect(false);
                }
                if (cityIndex != -1) {
                    cities.get(cityIndex).setSelect(false);
                }
                cityIndex = -1;
                countyIndex = -1;
                resetSelection(1);//county, city
                showProvinceList();
                break;
            }
            case R.id.city_text:
                // The city tab does nothing until a province is chosen, because showCityList reads
                // provinces.get(provinceIndex).
                if (provinceIndex == -1) {
                    break;
                }
                if (countyIndex != -1) {
                    counties.get(countyIndex).setSelect(false);
                }
                countyIndex = -1;

                resetSelection(2);//county
                // false keeps the city list's scroll position, since level 2 leaves the cities
                // unchanged.
                showCityList(false);
                break;
        }
    }

    public void setOnBtnOnClickListener(OnAddressSelectedListener eventListener) {
        listener = eventListener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Switches to the province tab: the province header shows the prompt text in the highlight
     * style, the other headers are blanked, and only the province list and its indicator are
     * visible. The adapter is built on the first call, from init(), and only refreshed on later
     * calls.
     */
    public final void showProvinceList() {
        provinceTextView.setText("请选择");
        cityTextView.setText("");
        countyTextView.setText("");
        provinceTextView.setTextAppearance(R.style.text_title_yellow_bold);
        countyTextView.setTextAppearance(R.style.text_title_black);
        cityTextView.setTextAppearance(R.style.text_title_black);
        provinceList.setVisibility(View.VISIBLE);
        countyList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        provinceIndicator.setVisibility(View.VISIBLE);
        countyIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.GONE);
        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            provinceList.setLayoutManager(new LinearLayoutManager(context));
            provinceAdapter = new CommonAdapter<AddressModel>(context, R.layout.address_picker_item_2, provinces) {
                @Override
                public void convert(ViewHolder holder, final AddressModel itemData, final int position) {
                    TextView name = (TextView) holder.getView(R.id.area_name);
                    ImageView check = (ImageView) holder.getView(R.id.checkbox);
                    name.setText(itemData.getRegionName());
                    check.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                    name.setTextAppearance(itemData.isSelect() ? R.style.text_title_yellow_bold : R.style.text_title_black);

                    holder.itemView.setOnClickListener((view) -> {
                        // Single choice: every province flag is cleared before the tapped one is
                        // set, then the list is redrawn to move the check mark. For example,
                        // tapping row 2 after row 0 sets provinceIndex to 2, clears row 0 and
                        // marks row 2. The city list is then refilled from that province's
                        // children, and the city tab opens at the top.
                        provinceIndex = position;
                        for (int i = 0; i < provinces.size(); i++) {
                            provinces.get(i).setSelect(false);
                        }
                        provinces.get(position).setSelect(true);

                        provinceAdapter.notifyDataSetChanged();

                        provinceName = provinces.get(position).getRegionName();
                        provinceCode = provinces.get(position).getRegionCode();
                        cities.clear();
                        cities.addAll(provinces.get(provinceIndex).getChildren());
                        showCityList(true);
                    });
                }
            };
            provinceList.setAdapter(provinceAdapter);
        }
    }

    public final void showCityList(boolean scrollToTop) {
        // Requires provinceIndex to be a valid position. The province header changes from the
        // prompt to the chosen province's name.
        provinceTextView.setText(provinces.get(provinceIndex).getRegionName());
        cityTextView.setText("请选择");
        countyTextView.setText("");
        provinceTextView.setTextAppearance(R.style.text_title_black);
        countyTextView.setTextAppearance(R.style.text_title_black);
        cityTextView.setTextAppearance(R.style.text_title_yellow_bold);
        provinceList.setVisibility(View.GONE);
        countyList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        countyIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            // scrollToTop is true after a new province refills the list, so the view does not stay
            // partway down from the previous list. A newly built list starts at the top anyway.
            if (scrollToTop) {
                cityList.scrollToPosition(0);
            }
        } else {
            cityList.setLayoutManager(new LinearLayoutManager(context));
            cityAdapter = new CommonAdapter<AddressModel.ChildrenDTO>(context, R.layout.address_picker_item_2, cities) {
                @Override
                public void convert(ViewHolder holder, AddressModel.ChildrenDTO itemData, final int position) {
                    TextView name = (TextView) holder.getView(R.id.area_name);
                    ImageView check = (ImageView) holder.getView(R.id.checkbox);
                    name.setText(itemData.getRegionName());
                    check.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                    name.setTextAppearance(itemData.isSelect() ? R.style.text_title_yellow_bold : R.style.text_title_black);

                    holder.itemView.setOnClickListener((view) -> {

                        // Same single-choice pattern one level down: the tapped city's children
                        // replace counties, and the county tab opens at the top.
                        cityIndex = position;
                        for (int i = 0; i < cities.size(); i++) {
                            cities.get(i).setSelect(false);
                        }
                        cities.get(position).setSelect(true);

                        cityAdapter.notifyDataSetChanged();

                        cityName = cities.get(position).getRegionName();
                        cityCode = cities.get(position).getRegionCode();
                        counties.clear();
                        counties.addAll(cities.get(cityIndex).getChildren());

                        showCountyList(true);
                    });
                }
            };
            cityList.setAdapter(cityAdapter);
        }
    }

    public final void showCountyList(boolean scrollToTop) {
        // The city name is read through the province's children at cityIndex. That is the same
        // item as cities.get(cityIndex), because cities was filled from that list. The province
        // header keeps the name set by showCityList.
        cityTextView.setText(provinces.get(provinceIndex).getChildren().get(cityIndex).getRegionName());
        countyTextView.setText("请选择");
        provinceTextView.setTextAppearance(R.style.text_title_black);
        cityTextView.setTextAppearance(R.style.text_title_black);
        countyTextView.setTextAppearance(R.style.text_title_yellow_bold);
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        countyList.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.GONE);
        countyIndicator.setVisibility(View.VISIBLE);
        if (countyAdapter != null) {
            countyAdapter.notifyDataSetChanged();
            if (scrollToTop) {
                countyList.scrollToPosition(0);
            }
        } else {
            countyList.setLayoutManager(new LinearLayoutManager(context));
            countyAdapter = new CommonAdapter<AddressModel.ChildrenDTO.ChildrenDTO2>(context, R.layout.address_picker_item_2, counties) {
                @Override
                public void convert(ViewHolder holder, AddressModel.ChildrenDTO.ChildrenDTO2 itemData, final int position) {
                    TextView name = (TextView) holder.getView(R.id.area_name);
                    ImageView check = (ImageView) holder.getView(R.id.checkbox);
                    name.setText(itemData.getRegionName());
                    check.setVisibility(itemData.isSelect() ? View.VISIBLE : View.GONE);
                    name.setTextAppearance(itemData.isSelect() ? R.style.text_title_yellow_bold : R.style.text_title_black);

                    holder.itemView.setOnClickListener((view) -> {

                        // A county tap only records the choice and shows its name in the county
                        // header. There is no further level, and the dialog stays open until
                        // confirm.
                        countyIndex = position;
                        for (int i = 0; i < counties.size(); i++) {
                            counties.get(i).setSelect(false);
                        }
                        counties.get(position).setSelect(true);

                        countyAdapter.notifyDataSetChanged();

                        countyName = counties.get(position).getRegionName();
                        countyCode = counties.get(position).getRegionCode();
                        countyTextView.setText(countyName);
                    });
                }
            };
            countyList.setAdapter(countyAdapter);
        }
    }

    public final void init() {
        showProvinceList();
    }

    /**
     * Level 1 clears the city and county state, level 2 clears only the county state, and any
     * other value does nothing. Each RecyclerView has no adapter until its tab is first shown,
     * hence the null checks.
     */
    public final void resetSelection(int level) {
        if (level == 1) {
            cityName = "";
            cityCode = "";
            cities.clear();

            countyName = "";
            countyCode = "";
            counties.clear();

            if (cityList.getAdapter() != null) {
                cityList.getAdapter().notifyDataSetChanged();
            }
            if (countyList.getAdapter() != null) {
                countyList.getAdapter().notifyDataSetChanged();
            }
        } else if (level == 2) {
            countyName = "";
            countyCode = "";
            counties.clear();

            if (countyList.getAdapter() != null) {
                countyList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the chosen names and codes in province, city, county order, or cancel() when the
     * cancel button is tapped with this listener set.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String province, String city, String area,
                               String province_code, String city_code, String area_code);

        void cancel();
    }

}
