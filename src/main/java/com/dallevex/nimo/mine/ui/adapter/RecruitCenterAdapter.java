/*
 * Shows recruit activity cards from RecruitActivityItemBean entries. Each card has a cover with
 * rounded corners, a title, an introduction, and a status tag whose background and text depend on
 * the activity status. The corner radius is computed once in the constructor and shared by every
 * cover. A click on a card goes to the onItemClickListener inherited from BaseRcvAdapter.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.RecruitActivityItemBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

public class RecruitCenterAdapter extends BaseRcvAdapter<RecruitActivityItemBean, RecruitCenterAdapter.RecruitViewHolder> {

    private int cornerRadius;


    public RecruitCenterAdapter() {
        // The 4 dp radius is converted to pixels once through DensityUtil with the application
        // context, and then reused for each cover load.
        cornerRadius = DensityUtil.dip2px(NiMoApplication.getContext(), 4f);
    }

    @Override
    public RecruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit, parent, false);
        return new RecruitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecruitViewHolder holder, int position) {
        // A null bean leaves the holder's views and click listener as they were on its last bind.
        if (dataList != null && dataList.get(position) != null) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .rectRoundCorner(cornerRadius, 1001)
                    .placeHolder(2131233150)
                    .url(dataList.get(position).getCover())
                    .into(holder.cover);
            holder.title.setText(dataList.get(position).getTitle());
            holder.content.setText(dataList.get(position).getIntroduction());
            // Status 0 and status 1 each get their own background and text pair. Any other value,
            // such as 2 or -1, gets the third pair.
            if (dataList.get(position).getActivityStatus() == 0) {
                holder.tag.setBackgroundResource(2131231271);
                holder.tag.setText(2131757325);
            } else if (dataList.get(position).getActivityStatus() == 1) {
                holder.tag.setBackgroundResource(2131231273);
                holder.tag.setText(2131757324);
            } else {
                holder.tag.setBackgroundResource(2131231272);
                holder.tag.setText(2131757323);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The bean is read from dataList at click time, using the position
                        // captured when the row was bound.
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null dataList counts as an empty list, so onBindViewHolder is not called.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    public static class RecruitViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView content;
        TextView tag;

        public RecruitViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

}
