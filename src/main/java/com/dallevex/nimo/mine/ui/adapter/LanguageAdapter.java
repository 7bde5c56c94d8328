/*
 * Language picker list that marks the row whose lcid equals the current selection with an accent
 * color and a check icon. The selection starts from the saved language lcid. A row tap stores that
 * row's lcid and name, redraws every row and then calls the inherited item listener. The getters
 * expose the choice, and getPrivacyLanguage bundles it as a PrivacyLanguageBean.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libdatabase.bean.Language;

public class LanguageAdapter extends BaseRcvAdapter<Language, LanguageAdapter.LanguageItemViewHolder> {
    private String selectedLcid;
    private String selectedName;

    public LanguageAdapter() {
        this.selectedLcid = LanguageUtil.getSavedLanguageLcid();
    }

    @Override
    public LanguageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LanguageItemViewHolder createItemViewHolder(ViewGroup parent, int layoutId) {
        // Rows are built in code as ItemCellView at full width rather than inflated from a layout.
        ItemCellView view = new ItemCellView(parent.getContext());
        view.applyShowType(2);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new LanguageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageItemViewHolder holder, final int position) {
        holder.cellView.setLeftText(dataList.get(position).getLanguageName());
        // A null or empty selection highlights no row.
        if (!TextUtils.isEmpty(selectedLcid) && selectedLcid.equals(dataList.get(position).getLcid())) {
            holder.cellView.setLeftTextColor(R.color.FF7D43);
            holder.cellView.setRightDrawable(R.drawable.icon_selected);
        } else {
            holder.cellView.setLeftTextColor(R.color.tx_second);
            holder.cellView.setRightDrawable(-1);
        }
        holder.cellView.hideLeftNotification();
        holder.cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLcid = dataList.get(position).getLcid();
                selectedName = dataList.get(position).getLanguageName();
                // A full redraw is needed so the previously selected row loses its highlight.
                notifyDataSetChanged();
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.cellView, dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public String getSelectedLcid() {
        return selectedLcid;
    }

    public PrivacyLanguageBean getPrivacyLanguage() {
        // selectedName stays null until a row is tapped, so before that the bean carries only the
        // lcid.
        return new PrivacyLanguageBean(selectedLcid, selectedName);
    }

    public void setSelectedLcid(String selectedLcid) {
        // Changes only the lcid. No redraw happens here, and selectedName is left as it was.
        this.selectedLcid = selectedLcid;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public static class LanguageItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public LanguageItemViewHolder(View itemView) {
            super(itemView);
            cellView = (ItemCellView) itemView;
        }
    }
}
