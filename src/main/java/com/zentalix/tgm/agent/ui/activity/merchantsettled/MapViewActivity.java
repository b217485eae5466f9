/*
 * Lets the user pick an address from a 2D map, either from points of interest near the map centre
 * or from a keyword search inside the current city, and returns the chosen province, city,
 * district and address to the caller with result code 999. The map's location layer calls
 * activate, which starts a one-shot high-accuracy fix. onLocationChanged centres the camera and
 * runs a nearby search. Each finished camera move runs another nearby search, while doSearch runs
 * a city-limited keyword search. The cityLimit flag is shared between these paths and decides both
 * how searchPoi builds its query and which list handlePoiResult fills. A separate city picker, fed
 * by the presenter's city list, can change the city used for keyword searches.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GAllCity;
import com.zentalix.tgm.agent.model.PoiModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.JsonUtils;

import app.presenter.KeywordPresenter;

import app.util.ActivityLauncher;
import app.util.KeyboardManager;
import app.util.LogUtil;
import app.util.NumberFormats;
import app.util.StatusBarUtil;

import app.view.BaseView;

public class MapViewActivity extends BaseActivity<BaseView, KeywordPresenter> implements TitlebarView.onViewClick, LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener, BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    public AMap aMap;
    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.searchEdit)
    public EditText searchEdit;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.searchLin)
    public LinearLayout searchLin;
    @BindView(R.id.recycler2)
    public RecyclerView recycler2;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.cityName)
    public TextView cityName;


    /**
     * Last fix from onLocationChanged, read through getLatitude2 and getLongitude2 for the
     * distance labels. It stays 0 until the first successful fix, so distances shown before then
     * are measured from latitude 0, longitude 0.
     */
    public double latitude;//获取当前定位的纬度
    public double longitude;  //获取当前定位的经度
    public String channelCode;
    /*定位map  监听*/
    public LocationSource.OnLocationChangedListener locationChangedListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption;


    /*搜索*/
    public String city = "北京";
    /**
     * The most recent query. onPoiSearched compares each response with it, so a response to an
     * older query is not applied to the lists.
     */
    public PoiSearch.Query poiQuery;// Poi查询条件类
    public PoiSearch poiSearch;
    /**
     * Always reset to 0 by searchPoi, so only the first page of up to 20 results is requested.
     */
    public int pageNum = 0;
    /**
     * When true, the next search is a keyword search within city and its results go to
     * searchModels; when false, it is an unfiltered search around a point and its results go to
     * nearbyModels.
     */
    public boolean cityLimit;//是否切换城市查询
    /**
     * Sent as the query text on every search. It is cleared after a keyword search completes, so
     * later camera-driven searches go back to being unfiltered.
     */
    public String keyword = "";

    /**
     * Static accessor that the search-list adapter uses to read the activity's latitude from
     * inside its anonymous subclass.
     */
    public static double getLatitude2(MapViewActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude2(MapViewActivity activity) {
        return activity.longitude;
    }

    @Override
    public KeywordPresenter createPresenter() {
        return new KeywordPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        //设置透明状态栏
        StatusBarUtil.setTransparentStatusBar(this);
        //设置状态栏字体颜色
        StatusBarUtil.setDarkStatusBar(this, true, true);

        // All setup happens here, using views bound on the activity; the channel code is later
        // passed to the presenter's keyword request.
        channelCode = getIntent().getStringExtra("channelCode");
        titlebarView.setOnViewClick(this);
        initMap();
        initCityRecycler();
        initNearbyRecycler();
        initSearchListeners();

        // The presenter answers through onResult, which fills cityList for the city
        // picker.
        loadChannel();
    }

    /**
     * 处理键盘的搜索动作
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; any other editor action returns false so
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * 搜索框焦点监听：有焦点时显示取消按钮和搜索列表，否则隐藏
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Cancel button and search result panel are shown together while the search box has focus
        // and hidden together when it loses focus.
        cancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        searchLin.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mapview;
    }

    @Override
    public void showError(String message) {
        MessageUtil.show(message);
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Asks the presenter for data tied to the channel code; the answer arrives asynchronously in
     * onResult.
     */
    public final void loadChannel() {
        presenter.searchKeyword(channelCode);
    }

    public List<GAllCity> cityList = new ArrayList<>();//城市列表

    @Override
    public void onResult(int type, String result) {
        // Replaces the whole city list that is handed to the city picker; until this runs, the
        // picker receives an empty list.
        cityList = JsonUtils.parseArray(result, GAllCity.class);

    }

    /**
     * 清空搜索状态：关键字、输入框、焦点、键盘、取消按钮
     */
    public final void clearSearch() {
        // The keyword is cleared as well as the text, so the next camera-driven search is not
        // filtered by the old keyword.
        keyword = "";
        searchEdit.setText("");
        searchEdit.clearFocus();
        // Hides the keyboard through two calls, one tied to the search box's window and one
        // general call.
        KeyboardManager.getInstance(activity).hideKeyboardFromView(searchEdit);
        KeyboardManager.getInstance(activity).hideKeyboard();
        cancel.setVisibility(View.GONE);
    }

    /**
     * 初始化搜索监听：
     * - 键盘搜索动作 -> 执行 doSearch()
     * - 焦点变化 -> 控制取消按钮/列表显示（由 onSearchFocusChanged 处理）
     * - 输入变化 -> 控制删除按钮显隐
     */
    public final void initSearchListeners() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the box holds text; tapping it empties the
                // box, which hides the icon again through this same callback.
                delete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Backing list for the nearby results in recycler; the adapter holds this same list object, so
     * it must be cleared and refilled rather than replaced.
     */
    public List<PoiModel> nearbyModels = new ArrayList<>();

    /**
     * Backing list for keyword results in recycler2; like nearbyModels, it is mutated in place
     * because the adapter holds a reference to it.
     */
    public List<PoiModel> searchModels = new ArrayList<>();

    /**
     * 初始化附近商家列表RecyclerView
     */
    public final void initCityRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<PoiModel> adapter = new CommonAdapter<PoiModel>(activity, R.layout.item_usual_address, nearbyModels) {
            @Override
            public void convert(ViewHolder holder, final PoiModel model, int position) {
                // The first row is marked as selected, with a checked icon and highlight colour;
                // the marking depends only on position, not on what the user chose.
                holder.setImageResource(R.id.select, position == 0 ? R.mipmap.car_list_yes : R.mipmap.car_list_no);
                holder.setText(R.id.businessName, model.getTitle());
                holder.setTextColor(R.id.businessName, getResources().getColor(position == 0 ? R.color.driverRoutePlaneColor : R.color.color_303030));
                holder.setText(R.id.content, model.getProvinceName() + model.getCityName() + model.getAdName() + model.getAddress());
                // Tapping a row returns its address parts to the caller under result code 999 and
                // closes the map screen.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reuses the intent that started this activity as the result intent, so
                        // any extras it arrived with are returned along with the address fields.
                        Intent intent = getIntent();
                        intent.putExtra("provinceName", model.getProvinceName());
                        intent.putExtra("cityName", model.getCityName());
                        intent.putExtra("areaName", model.getAdName());
                        intent.putExtra("address", model.getAddress());
                        setResult(999, intent);
                        finish();
                    }
                });

            }
        };

        recycler.setAdapter(adapter);
    }

    /**
     * 初始化商家列表 RecyclerView
     */
    public final void initNearbyRecycler() {
        recycler2.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<PoiModel> adapter4 = new CommonAdapter<PoiModel>(activity, R.layout.item_usual_address, searchModels) {
            @Override
            public void convert(ViewHolder holder, final PoiModel poiMODEL, int position) {
                // Keyword rows hide the selection icon and show a distance from the last location
                // fix instead.
                holder.setVisible(R.id.select, false);
                holder.setVisible(R.id.businessDistance, true);

                holder.setText(R.id.businessName, poiMODEL.getTitle());
                holder.setTextColor(R.id.businessName, getResources().getColor(position == 0 ? R.color.driverRoutePlaneColor : R.color.color_303030));
                holder.setText(R.id.content, poiMODEL.getProvinceName() + poiMODEL.getCityName() + poiMODEL.getAdName() + poiMODEL.getAddress());
                // Straight-line distance in metres between the last fix and the POI.
                float distance = AMapUtils.calculateLineDistance(new LatLng(getLatitude2(MapViewActivity.this), getLongitude2(MapViewActivity.this)),
                        new LatLng(poiMODEL.getLatitude(), poiMODEL.getLongitude()));
                String mType = "m";
                // Distances over 1000 m are shown in kilometres, for example 1500 becomes 1.5 with
                // the suffix km; exactly 1000 stays in metres.
                if (distance > 1000) {
                    distance = distance / 1000;
                    mType = "km";
                }
                holder.setText(R.id.businessDistance, NumberFormats.formatDecimal(distance) + mType);
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = getIntent();
                        intent.putExtra("provinceName", poiMODEL.getProvinceName());
                        intent.putExtra("cityName", poiMODEL.getCityName());
                        intent.putExtra("areaName", poiMODEL.getAdName());
                        intent.putExtra("address", poiMODEL.getAddress());
                        setResult(999, intent);
                        finish();
                    }
                });
            }
        };

        recycler2.setAdapter(adapter4);
    }


    /**
     * 初始化地图及定位样式
     */
    public final void initMap() {
        // Map must already be created through mapView.onCreate before getMap is used here.
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_E9F2FF));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_E9F2FF));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细   设置定位蓝点精度圆圈的边框宽度的方法。

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置默认的缩放控制按钮
        aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        // Enabling the location layer makes the map call activate with its listener, which starts
        // positioning; the blue dot itself stays hidden by the style above.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so onLocationChanged can forward fixes to the map's location layer; deactivate
        // clears it, after which fixes are ignored.
        locationChangedListener = onLocationChangedListener;
        // Client is created only once per activation, so repeated activate calls do not start
        // extra clients.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);//定位监听
            // One-shot mode: each startLocation yields a single fix, which is why the location
            // button restarts the client to locate again.
            locationOption.setOnceLocation(true);
            //精度定位
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Releases the client fully, so a later activate builds a new one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every finished pan or zoom switches back to nearby mode and searches around the new map
        // centre.
        cityLimit = false;
        LatLng target = cameraPosition.target;
        searchPoi(new LatLng(target.latitude, target.longitude));
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.log("onLocationChanged mListener=" + locationChangedListener);
        // Fixes are dropped once deactivate has cleared the listener; an error code of 0 means the
        // fix succeeded.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                locationChangedListener.onLocationChanged(aMapLocation);

                // A successful fix updates city and the stored position that the distance labels
                // use.
                city = aMapLocation.getCity();
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Centres the map on the fix at zoom level 18.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

                LogUtil.log("位置 " + latitude + "  " + longitude + "\n" + JsonUtils.toJSONString(aMapLocation));

                //搜索
                cityLimit = false;
                // Nearby search around the exact fix, not around the camera target.
                searchPoi(latLng);


            } else {
                //显示错误信息
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.log("AmapErr" + errText);
            }
        }
    }


    // 开始搜索
    public void searchPoi(LatLng latLng) {
        // Every search starts again from page 0.
        pageNum = 0;
        // Keyword mode restricts the query to city; nearby mode passes an empty area, which means
        // nationwide, and narrows it with a radius bound below instead.
        poiQuery = new PoiSearch.Query(keyword, "", cityLimit ? city : "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);//设置查询页码
        // setCityLimit keeps results strictly inside the named city rather than letting them come
        // from outside it.
        if (cityLimit) {
            poiQuery.setCityLimit(true);
        }
        // A null point skips the search entirely; doSearch passes a dummy point only to get past
        // this check, since city-limited searches set no bound.
        if (latLng != null) {
            try {
                poiSearch = new PoiSearch(this, poiQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域
            if (!cityLimit) {
                // Nearby mode searches a 1000-metre radius around the given point.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
            }
            poiSearch.searchPOIAsyn();// 异步查询
        }
    }

    /**
     * POI信息查询回调方法
     */

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        LogUtil.log("onPoiSearched=" + JsonUtils.toJSONString(result));
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPois() != null) {
                // A response whose query differs from the latest poiQuery is treated like an empty
                // result: the lists are not changed and the no-data message is shown.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    handlePoiResult(result);
                } else {
                    MessageUtil.show("没有搜索到相关数据！");
                }
            } else {
                MessageUtil.show("没有搜索到相关数据！");
            }
        } else {
            // Failure shows only the raw result code as the message.
            MessageUtil.show("" + rCode);
        }
    }

    /**
     * 处理 POI 搜索返回结果
     */
    public final void handlePoiResult(PoiResult result) {
        // Reads cityLimit when the response arrives, so the mode in force at that moment chooses
        // which list the results fill.
        if (cityLimit) {
            // Keyword is cleared after a keyword search, so the next camera or location search is
            // unfiltered.
            keyword = "";
            searchModels.clear();
            for (PoiItem poiItem : result.getPois()) {
                PoiModel model = new PoiModel();
                model.setTitle(poiItem.getTitle());
                model.setProvinceName(poiItem.getProvinceName());
                model.setCityName(poiItem.getCityName());
                model.setAdName(poiItem.getAdName());
                model.setAddress(poiItem.getSnippet());
                model.setLatitude(poiItem.getLatLonPoint().getLatitude());
                model.setLongitude(poiItem.getLatLonPoint().getLongitude());
                searchModels.add(model);

                // The adapter is notified once per added item; the list is updated in place, so
                // the adapter sees every change.
                if (recycler2.getAdapter() != null) {
                    recycler2.getAdapter().notifyDataSetChanged();
                }
            }
            // The empty-state view is tied only to the keyword result list.
            noDataLin.setVisibility(searchModels.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            nearbyModels.clear();
            if (result.getPois().size() != 0) {
                // The city label follows the first nearby POI, which also changes the city used by
                // the next keyword search and by the city picker.
                city = result.getPois().get(0).getCityName();
                // Drops the last character when the name contains 市, for example 杭州市 becomes 杭州.
                if (city.lastIndexOf("市") != -1) {
                    city = city.substring(0, city.length() - 1);
                }
                // Names longer than three characters are cut to three with an ellipsis; the full
                // name stays in city.
                cityName.setText(city.length() > 3 ? city.substring(0, 3) + "..." : city);
            }
            for (PoiItem poiItem : result.getPois()) {
                PoiModel model = new PoiModel();
                model.setTitle(poiItem.getTitle());
                model.setProvinceName(poiItem.getProvinceName());
                model.setCityName(poiItem.getCityName());
                model.setAdName(poiItem.getAdName());
                model.setAddress(poiItem.getSnippet());
                model.setLatitude(poiItem.getLatLonPoint().getLatitude());
                model.setLongitude(poiItem.getLatLonPoint().getLongitude());
                nearbyModels.add(model);

                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        LogUtil.log("onPoiItemSearched=" + JsonUtils.toJSONString(poiItem));
    }


    @OnClick({R.id.locationButton, R.id.cityButton, R.id.cancel, R.id.delete})
    public void onClick(View v) {
        switch (v.getId()) {
            // Restarting the one-shot client requests a fresh fix, which recentres the map and
            // reruns the nearby search; the button does nothing before activate has created the
            // client.
            case R.id.locationButton:
                //重新定位
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.startLocation();
                }

                break;

            // Opens the city picker with the current city and the presenter's city list; its
            // choice comes back in onActivityResult under request code 998.
            case R.id.cityButton:
                //选择城市
                ActivityLauncher.from(activity)
                        .setTargetClass(CityPickerActivity.class)
                        .putString2("city", city)
                        .putSerializable2("data", (Serializable) cityList)
                        .setRequestCode(998)
                        .start();
                break;

            // Cancel clears the keyword and focus, which also hides the result panel through the
            // focus listener.
            case R.id.cancel:
                clearSearch();

                break;

            case R.id.delete:
                searchEdit.setText("");
                break;
        }
    }

    /*搜索输入键盘的动作*/
    public final void doSearch() {
        // Empty input shows a prompt and starts no search.
        keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            MessageUtil.show("请输入关键字进行搜索！");
            return;
        }
        // Switches to keyword mode before the search, so handlePoiResult sends the results to the
        // keyword list.
        cityLimit = true;
        searchPoi(new LatLng(0, 0));
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's reply under 998 is handled; the new city affects the next keyword
        // search and the label, not the nearby list.
        if (requestCode == 998 && data != null) {
            city = data.getStringExtra("city");
            cityName.setText(city.length() > 3 ? city.substring(0, 3) + "..." : city);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before the map is used.
        super.onCreate(savedInstanceState);
        /*定位map  地图创建必须*/
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded to it, as done here and in onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Positioning stops while paused and is not restarted in onResume; the location button
        // starts it again.
        mapView.onPause();
        //终止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the location client after the map is destroyed.
        deactivate();
    }

}
