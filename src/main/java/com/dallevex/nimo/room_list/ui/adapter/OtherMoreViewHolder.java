/*
 * Binds the "more" row. A placeholder item hides the row and shrinks it to zero size, and any
 * other item shows it at full width with a fixed height taken from resources.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

public class OtherMoreViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    public OtherMoreViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(FindRecommendedInfoList data, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // data must not be null. Both branches set the visibility and both dimensions, so a
        // recycled holder that switches between the two states is fully reset.
        if (data.isPlaceHolder()) {
            itemView.setVisibility(View.GONE);
            lp.height = 0;
            lp.width = 0;
        } else {
            itemView.setVisibility(View.VISIBLE);
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.height = (int) NiMoApplication.getContext().getResources().getDimension(2131165943);
        }

        // Setting the params again makes the view lay itself out with the new size.
        itemView.setLayoutParams(lp);
    }

}
