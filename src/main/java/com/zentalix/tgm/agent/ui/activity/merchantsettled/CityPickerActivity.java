/*
 * Shows a city picker that returns the chosen name to the caller through setResult under the
 * "city" extra, then finishes. initStatusBar drives all setup. It reads the city list and current
 * city from the launching intent, builds an indexed list with a header row for the current city,
 * and prepares a separate search-result list and the search box listeners. The index list, the
 * header row and the search results each return a city from their own click handler. search()
 * filters the shared cityList into searchResults, which the search adapter displays directly.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.list.CityIndexAdapter;
import app.base.BasePresenter;
import app.util.KeyboardManager;
import app.util.StatusBarUtil;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GAllCity;
import com.zentalix.tgm.agent.model.UserEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerActivity extends BaseActivity implements TitlebarView.onViewClick {

    /**
     * Not bound by annotation; initIntentData looks it up with findViewById, so it is usable only
     * after that call.
     */
    public IndexableLayout indexableLayout;
    public CityIndexAdapter adapter;
    public CityPickerActivity.CityHeader cityHeader;
    /**
     * Comes from the intent's "data" extra. buildCityEntities replaces null with an empty list and
     * fills an empty one from the built-in array, so search() always has a list to iterate.
     */
    public List<GAllCity> cityList;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler2)
    public RecyclerView recycler2;
    @BindView(R.id.searchLin)
    public LinearLayout searchLin;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.searchEdit)
    public EditText searchEdit;
    @BindView(R.id.cancel)
    public TextView cancel;

    public Intent intent;
    public String searchKeyword;
    /**
     * Current city from the intent's "city" extra, shown in the header row.
     */
    public String city;
    /**
     * The same list instance backs the search adapter, so search() clears and refills it in place
     * and then notifies the adapter.
     */
    public List<GAllCity> searchResults = new ArrayList<>();
    /**
     * Consumes only the keyboard's search action. Returning false for other actions leaves them to
     * the default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        search();
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,true,true);
        titlebarView.setOnViewClick(this);
        // Order matters here. initIntentData must run first because it finds indexableLayout and
        // loads cityList, and setupIndexList creates the adapter that setupItemClick attaches its
        // listener to.
        initIntentData();
        setupIndexList();
        setupSearchResultList();
        setupItemClick();
        setupSearchListeners();
    }

    @OnClick({R.id.cancel,R.id.delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cancel:
               clearSearch();
                break;
            case R.id.delete:
              // Clearing the text fires the TextWatcher, which hides the delete icon again.
              searchEdit.setText("");
                break;
        }
    }

    /**
     * Clearing focus also fires the focus listener, which hides the search panel along with the
     * cancel button.
     */
    public final void clearSearch() {
        searchKeyword="";
        searchEdit.setText("");
        KeyboardManager.getInstance(activity).hideKeyboardFromView(searchEdit);
        searchEdit.clearFocus();
        cancel.setVisibility(View.GONE);
    }


    public void setupIndexList() {
        adapter = new CityIndexAdapter(this);
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.color_base));
        adapter.setDatas(buildCityEntities());
        indexableLayout.setCompareMode(0);

        // The header list holds one element so the header shows a single row. The element's value
        // is never read, because onBindContentViewHolder shows the city field instead.
        List<String> mHots = new ArrayList<>();
        mHots.add("");
        cityHeader = new CityPickerActivity.CityHeader("",
                null, mHots);

        indexableLayout.addHeaderAdapter(cityHeader);
    }


    /**
     * Turns cityList into index entries whose display name and index key are the same string.
     */
    public final List<UserEntity> buildCityEntities() {
        List<UserEntity> contacts = new ArrayList<>();

        if(cityList == null||cityList.size()==0){
            if (cityList == null) {
                cityList = new ArrayList<>();
            }
            // fall back to the built-in city list
            List<String> nicks = Arrays.asList(getResources().getStringArray(R.array.cities));
            // Both lists come from the same array, so each entry uses its city name as its own
            // index key.
            List<String> indexes = Arrays.asList(getResources().getStringArray(R.array.cities));

            // cityList is filled alongside the entries so that search() has the same cities to
            // match against.
            for (int i = 0; i < nicks.size(); i++) {
                GAllCity gAllCity = new GAllCity();
                gAllCity.setRegionName(nicks.get(i));
                cityList.add(gAllCity);
                contacts.add(new UserEntity(nicks.get(i),indexes.get(i)));
            }
            return contacts;
        }

        for(int i = 0;i<cityList.size();i++){
            String content = cityList.get(i).getRegionName();
            // names containing "市" lose their last character
            if(!TextUtils.isEmpty(content)&&content.lastIndexOf("市")!=-1){
                // A name ending in that character loses it, and the trimmed string is both shown
                // and returned on click.
                content = content.substring(0,content.length()-1);
            }
            contacts.add(new UserEntity(content,content));
        }
        return contacts;
    }

    public final void setupSearchResultList() {
        recycler2.setLayoutManager(new LinearLayoutManager(activity));
        // Each row shows the region name, which search() has already trimmed.
        recycler2.setAdapter(new CommonAdapter<GAllCity>(activity,R.layout.list_item_city,searchResults) {
            @Override
            public void convert(ViewHolder holder, final GAllCity city, int position) {
                holder.setText(R.id.tv_content,city.getRegionName());
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reuses the launching intent, so this result also carries its original
                        // extras such as "data". The index and header paths send a fresh intent
                        // instead.
                        Intent intent = getIntent();
                        intent.putExtra("city",city.getRegionName());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void leftClick() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @Override
    public void rightClick() {

    }

    public void initIntentData() {
        intent = getIntent();
        // Unchecked cast. The value is null when the extra is absent, which buildCityEntities
        // handles.
        cityList = (List<GAllCity>)intent.getSerializableExtra("data");
        city = intent.getStringExtra("city");
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setupItemClick() {
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {

            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // Only entries with a non-negative original position produce a result; other
                // clicks are ignored.
                if (originalPosition >= 0) {
                    Intent intent = new Intent();
                    // Returns the entry's name, which is the trimmed region name when cityList
                    // came from the intent.
                    intent.putExtra("city",entity.getNick());
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });

    }

    public class CityHeader extends me.yokeyword.indexablerv.IndexableHeaderAdapter {

        public CityHeader(String index, String field, List<String> mHots) {
            super(index, field, mHots);
        }

        /**
         * View type of the header row.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.include_city_bar, parent, false);
            return new CityPickerActivity.CityHeader.HeaderViewHolder(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object model) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Shows the current city from the intent; a click returns whatever text the row shows.
            viewHolder.textView.setText(city);
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("city",viewHolder.textView.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });

        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv_header_city_bar_current);

            }
        }

    }

    public final void search() {
        // Stores the raw keyword. An empty keyword shows a message and leaves the previous results
        // on screen.
        searchKeyword = searchEdit.getText().toString();
        if(TextUtils.isEmpty(searchKeyword)){
            MessageUtil.show("请输入关键字进行搜索！");
            return;
        }
        searchResults.clear();
        for (GAllCity city : cityList) {
            // Plain substring test on the full, untrimmed region name. A keyword can therefore
            // match the trailing character that is then dropped from the displayed result.
            if (city.getRegionName().contains(searchKeyword)) {
                String name = city.getRegionName();
                if(!TextUtils.isEmpty(name)&&name.lastIndexOf("市")!=-1){
                    name = name.substring(0,name.length()-1);
                }
                // Results are new objects, so the entries in cityList keep their full names.
                GAllCity city2 = new GAllCity();
                city2.setRegionName(name);
                searchResults.add(city2);
            }
        }
        recycler2.getAdapter().notifyDataSetChanged();
        // The empty-state panel shows only when nothing matched.
        noDataLin.setVisibility(searchResults.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * The search panel and cancel button are visible exactly while the search box has focus.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        cancel.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        searchLin.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    public final void setupSearchListeners() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the delete icon only while the box holds text.
                delete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
