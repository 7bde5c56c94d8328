/*
 * Debug screen that overrides the country code reported by RegionProvider when a cell in a grid of
 * twenty countries is tapped, and can restore a stored reference code. The first setup in a
 * process, or any setup that finds nothing stored, writes the current RegionProvider code to
 * shared preferences as the system country. Later picks change only RegionProvider and leave that
 * stored value as it is. initViews builds the grid from loadCountries, which fills the
 * code-to-name map and the item list, and the adapter shares that list, so a tapped grid position
 * indexes its GridItem directly.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugCountrySetActivity extends BaseActivity {

    @BindView(R.id.txt_current_country)
    TextView txt_current_country;
    @BindView(R.id.txt_reset)
    TextView txt_reset;
    @BindView(R.id.txt_sys_country)
    TextView txt_sys_country;
    @BindView(R.id.gdv_country)
    GridView gdv_country;
    GridViewAdapter adapter;
    /**
     * Code-to-name lookup filled by loadCountries. It turns the active and stored codes into label
     * text, and a code outside the twenty has no entry.
     */
    Map<String, String> countryNames = new HashMap<>();
    /**
     * The adapter holds this same list instance, so selection flags set through the adapter show
     * up here and grid positions index it directly.
     */
    List<GridItem> gridItems = new ArrayList<GridItem>();

    // whether the system country has already been stored in this process
    private static boolean defaultCountrySaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_countrycode;
    }

    @Override
    protected void initViews() {
        // loadCountries must run before the countryNames lookups below, because it fills that map
        // as a side effect.
        adapter = new GridViewAdapter(DebugCountrySetActivity.this, R.layout.countrycode_item, loadCountries());
        gdv_country.setAdapter(adapter);

        // getSavedCountry falls back to the current code when the key is absent, so a fresh
        // install reads back a non-empty value. The static flag is still false at that point, so
        // the write happens anyway.
        if (!defaultCountrySaved || TextUtils.isEmpty(getSavedCountry())){
            saveDefaultCountry();
            defaultCountrySaved = true;
        }

        // A code not in the table, such as one outside the twenty, leaves the label empty instead
        // of showing null.
        String currentCountry = "";
        if (countryNames.get(RegionProvider.getCountryCode()) != null) {
            currentCountry = countryNames.get(RegionProvider.getCountryCode());
        }

        String defaultCountry = "";
        if (countryNames.get(getSavedCountry()) != null) {
            defaultCountry =  countryNames.get(getSavedCountry());
        }

        txt_current_country.setText(currentCountry);
        txt_sys_country.setText(defaultCountry);
        // Highlights the cell for the active code. If that code is not in the table, no cell is
        // highlighted.
        adapter.selectCode(RegionProvider.getCountryCode());
        // Reset stays hidden while the active code already matches the stored one, for example
        // when both are US.
        txt_reset.setVisibility(RegionProvider.getCountryCode().equals(getSavedCountry()) ? View.GONE : View.VISIBLE);

        // Holds the stored country's name as resolved at setup. The reset handler shows this text
        // and does not read preferences again.
        String savedCountry = defaultCountry;
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_current_country.setText(savedCountry);
                // Returns the highlight and RegionProvider to the stored code. applySavedCountry
                // keeps the current region and area.
                adapter.selectCode(getSavedCountry());
                txt_reset.setVisibility(View.GONE);
                applySavedCountry();
            }
        });


        gdv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches a gridItems index because the adapter serves its cells from
                // that same list.
                adapter.selectPosition(position);
                String coutryName = gridItems.get(position).name;
                String countryCode = gridItems.get(position).code;
                txt_current_country.setText(coutryName);
                // Reset is shown only while the picked code differs from the stored one.
                if (!countryCode.equals(getSavedCountry())) {
                    txt_reset.setVisibility(View.VISIBLE);
                } else {
                    txt_reset.setVisibility(View.GONE);
                }
                // Only the country part changes, and the current region and area are passed back
                // unchanged. The stored reference code is not touched, so reset can still return
                // to it.
                RegionProvider.setRegion(RegionProvider.getRegion(), countryCode,RegionProvider.getArea());
            }
        });
    }

    /**
     * Builds entries from two parallel arrays in which the name at index i belongs to the code at
     * index i; for example, index 7 pairs US with its name. Both arrays must keep the same length
     * and order. The method appends to the fields instead of replacing them.
     */
    private List<GridItem> loadCountries() {
        String []countryNameList = {"印尼","越南","泰国","菲律宾",
                                    "马来西亚","巴西","墨西哥","美国","加拿大","印度",
                                    "日本","韩国","中国","新加坡","香港","澳门",
                                    "台湾","土耳其","沙特阿拉伯","西班牙"};
        String[] defaultCodes = {"ID", "VN", "TH", "PH",
                                 "MY", "BR", "MX", "US", "CA", "IN",
                                 "JP", "KR", "CN","SG", "HK", "MO",
                                 "TW", "TR", "SA", "ES"};

        for (int i = 0; i < countryNameList.length; i++) {
            countryNames.put(defaultCodes[i], countryNameList[i]);
            gridItems.add(new GridItem(countryNameList[i], defaultCodes[i]));
        }

        return gridItems;
    }

    /**
     * Writes the current RegionProvider code under the debug key and overwrites any earlier value.
     */
    private void saveDefaultCountry(){
        SharedPreferenceManager.putString("sp_debug_mode_file", "sp_country_code_debug_mode_key", RegionProvider.getCountryCode());
    }

    private void applySavedCountry(){
        // An empty stored value leaves RegionProvider unchanged.
        if (!TextUtils.isEmpty(getSavedCountry())){
            RegionProvider.setRegion(RegionProvider.getRegion(), getSavedCountry(),RegionProvider.getArea());
        }
    }

    /**
     * Falls back to the current RegionProvider code when the key is absent, so before the first
     * write the stored and active codes compare equal.
     */
    private String getSavedCountry(){
        return SharedPreferenceManager.getString("sp_debug_mode_file", "sp_country_code_debug_mode_key",RegionProvider.getCountryCode());
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493049;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isFeatureEnabled() {
        return false;
    }

    protected void onRetry() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Cell model whose selected flag is set only through the adapter's select methods and read in
     * getView to pick the cell colour.
     */
    class GridItem {
        public String name;
        public String code;

        public boolean selected;

        public GridItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * Keeps its own reference to the item list and serves the count, items and views from it.
     */
    class GridViewAdapter extends ArrayAdapter {
        private Context context;

        @Override
        public Object getItem(int position) {
            return getGridItem(position);
        }

        private int layoutResId;
        private List<GridItem> items;

        public GridViewAdapter(Context context, int resource, List<GridItem> objects) {
            super(context, resource, objects);
            this.context = context;
            this.layoutResId = resource;
            this.items = objects;
        }

        /**
         * Clears every flag, then marks the given index. An index outside the list throws
         * IndexOutOfBoundsException after the flags are already cleared.
         */
        public void selectPosition(int position) {
            for (GridItem item:items) {
                if (item.selected) {
                    item.selected = false;
                }
            }

            items.get(position).selected = true;
            notifyDataSetChanged();
        }

        /**
         * Matches by code instead of position, and marks nothing when no item has that code.
         * notifyDataSetChanged makes the grid rebind, so getView picks up the new colours.
         */
        public void selectCode(String code) {
            for (GridItem item:items) {
                if (item.selected) {
                    item.selected = false;
                }
                if (item.code.equals(code)) {
                    item.selected = true;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The base count is discarded, and the result comes from the held list.
            super.getCount();
            return items.size();
        }

        public GridItem getGridItem(int position) {
            // The base result is discarded. The held list is the same one passed to super, so both
            // would agree.
            super.getItem(position);
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        private class ViewHolder {
            TextView label;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;

            // A new cell is inflated and its label cached in a ViewHolder tag only when the
            // GridView passes no recycled view. A recycled view reuses its cached label.
            if (convertView == null) {
                // The context is cast to Activity to get its inflater, so the adapter must be
                // built with an activity context, as initViews does.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResId, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.rdb_country);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GridItem item = items.get(position);

            viewHolder.label.setText(item.name);
            // Each bind sets the background, so a recycled cell never keeps the colour of the item
            // it showed before.
            if (item.selected) {
                viewHolder.label.setBackgroundColor(context.getResources().getColor(2131100214));
            } else {
                viewHolder.label.setBackgroundColor(context.getResources().getColor(2131100419));
            }

            return convertView;
        }
    }
}
