/*
 * Shows region rows in a RecyclerView, mixing text header rows with tappable country rows, and
 * remembers one selected region code. The code starts as the current region from RegionProvider
 * and changes when a country row is tapped. The tap stores the new code, rebinds every row so the
 * highlight moves, passes the row to the item click listener and sends a tracking event. Callers
 * read the choice back through getSelectedCode.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.repository.home.bean.AreaItemBean;
import com.calnorel.wup.nimo_buss.RegionView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.viewdata.ViewData;
import com.dallevex.nimo.viewdata.home.AreaItemViewData;

import java.util.HashMap;
import java.util.Map;

public class CountrySelectAdapter extends BaseRcvAdapter<ViewData<?>, RecyclerView.ViewHolder> {

    /**
     * Region code of the highlighted row, compared with each country row's code while binding; a
     * null, empty or unmatched value leaves no row highlighted.
     */
    private String selectedCode;

    public CountrySelectAdapter() {
        selectedCode = RegionProvider.getRegionCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // a country row is of view type 0; the title, my-location and tips rows are text rows
        if (viewType != ViewData.TYPE_ITEM) {
            return new AreaItemViewHolder(layoutInflater.inflate(R.layout.area_item_layout, parent, false));
        } else {
            return new CountryItemViewHolder(layoutInflater.inflate(R.layout.country_select_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AreaItemViewHolder) {
            // The data is cast to String; the two keys checked below are replaced by localized
            // titles, and any other string is shown unchanged.
            String area = (String) items.get(position).getData();
            AreaItemViewHolder areaItemViewHolder = (AreaItemViewHolder) holder;
            if ("home_area".equals(area)) {
                areaItemViewHolder.nameView.setText(ResourceUtils.getString(R.string.hot_country));
                return;
            } else if ("my_location".equals(area)) {
                areaItemViewHolder.nameView.setText(ResourceUtils.getString(R.string.my_location));
                return;
            }
            areaItemViewHolder.nameView.setText(area);
        } else if (holder instanceof CountryItemViewHolder) {
            CountryItemViewHolder countryItemViewHolder = (CountryItemViewHolder) holder;
            AreaItemViewData vd = (AreaItemViewData) items.get(position);
            RegionView area = vd.getRegion();
            countryItemViewHolder.nameView.setText(area.getName());
            // Both branches set the drawables because holders are recycled; without the else, a
            // hot row's short-line icon would remain on a reused non-hot row.
            if (vd.isHot()) {
                CommonUtil.setDrawablesCompat(countryItemViewHolder.nameView, R.drawable.ic_short_line, 0, 0, 0);
            } else {
                CommonUtil.setDrawablesCompat(countryItemViewHolder.nameView, 0, 0, 0, 0);
            }

            // Background and text colour are also set in both branches for recycled rows, so
            // exactly the rows whose code equals selectedCode get the selected style.
            if (!TextUtils.isEmpty(selectedCode) && selectedCode.equals(area.getCode())) {
                countryItemViewHolder.itemView.setBackgroundResource(R.drawable.bg_country_select);
                countryItemViewHolder.nameView.setTextColor(ContextCompat.getColor(countryItemViewHolder.itemView.getContext(), R.color.primaryColor));
            } else {
                countryItemViewHolder.itemView.setBackgroundResource(R.drawable.bg_country_unselect);
                countryItemViewHolder.nameView.setTextColor(ContextCompat.getColor(countryItemViewHolder.itemView.getContext(), R.color.C_2D2F31));
            }

            countryItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is stored before notifyDataSetChanged, so the rebind of all rows
                    // moves the highlight here and a listener reading getSelectedCode already gets
                    // the new code.
                    selectedCode = area.getCode();
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(countryItemViewHolder.itemView, vd, position);
                    }
                    trackCountrySelect(vd);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Sends one usr/click/select_country event with a type and the region code as cid. The checks
     * run in order, so a row that is both checked and hot is reported as my_location, not hot.
     */
    private void trackCountrySelect(AreaItemViewData vd) {
        Map<String, String> param = new HashMap<>();
        if (vd.isChecked()) {
            param.put("type", "my_location");
        } else if (vd.isHot()) {
            param.put("type", "hot");
        } else {
            param.put("type", "other");
        }
        param.put("cid", vd.getRegion().getCode());
        DataTrackerManager.getInstance().onEvent("usr/click/select_country", param);
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    /**
     * Holder for a selectable country row; its text view shows the region name, the hot marker and
     * the selected colour.
     */
    public static class CountryItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.country_name);
        }
    }

    /**
     * Holder for a text-only row such as a section title; binding fills its single text view.
     */
    public static class AreaItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public AreaItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.area_name);
        }
    }
}
