/*
 * Shows one live tag as a text view whose selected state follows the bean's check flag. Taps on it
 * go to the base class's clickListener with the bound position.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;

public class LiveTagViewHolder extends BaseViewHolder<LiveTagBean> {
    @BindView(R.id.tv_live_tag_name)
    TextView tvTagName;

    public LiveTagViewHolder(@NonNull View rootView) {
        super(rootView);
        // tvTagName must already be assigned when super returns, or this line fails. The selected
        // state starts cleared until bindData runs.
        tvTagName.setSelected(false);
    }

    @Override
    public void bindData(LiveTagBean bean, int position) {
        tvTagName.setSelected(bean.isCheck());
        tvTagName.setText(bean.getTagName());

        // Replaced on every bind so the click carries this row's position.
        tvTagName.setOnClickListener(view -> onTagClick(position, view));
    }

    private void onTagClick(int position, View v){
        clickListener.onItemClick(v, position);
    }
}
