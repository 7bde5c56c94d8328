/*
 * Placeholder cell for an empty room list. It binds no item data, and when it is built with
 * fillParentHeight it stretches its root view to the parent's height on each bind.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.repository.room_list.bean.FindRecommendedInfoList;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    @BindView(R.id.ll_live_empty)
    LinearLayout rootView;
    /**
     * Only the two-argument constructor sets this. When it is false, bindData changes nothing.
     */
    private boolean fillParentHeight;

    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public EmptyViewHolder(@NonNull View itemView, boolean fillParentHeight) {
        super(itemView);
        this.fillParentHeight = fillParentHeight;
    }

    @Override
    public void bindData(FindRecommendedInfoList data, int position) {
        if (fillParentHeight){
            // The cast requires rootView's layout params to be GridLayoutManager.LayoutParams.
            // setLayoutParams is called again so the new height takes effect.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(lp);
        }
    }
}
