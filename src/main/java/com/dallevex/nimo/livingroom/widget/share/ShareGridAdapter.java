/*
 * Fills a grid of share targets, each an icon and a title from a ShareItem, and forwards taps to
 * one optional listener with the item and its position. A null list counts as empty. An
 * out-of-range position yields no item and leaves the row view unfilled.
 */
package com.dallevex.nimo.livingroom.widget.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class ShareGridAdapter extends BaseAdapter{

    public interface OnItemClickListener {
        void onItemClick(View v, ShareItem item, int position);
    }

    private List<ShareItem> items;
    private OnItemClickListener itemClickListener;
    /**
     * When true, titles get a light text color. When false, the layout's own color is kept.
     */
    private boolean lightTitles;

    public ShareGridAdapter(List<ShareItem> items, boolean lightTitles) {
        this.items = items;
        this.lightTitles = lightTitles;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given, so a recycled row is refilled with the new item below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_layout,
                    parent, false);
        }

        if (items != null && position < items.size()) {
            final ShareItem item = items.get(position);
            ImageView ivIcon = convertView.findViewById(R.id.iv_share_icon);
            TextView tvTitle = convertView.findViewById(R.id.tv_share_title);
            if (lightTitles) {
                tvTitle.setTextColor(ResourceUtils.getColor4(R.color.color_f0ffffff));
            }

            ivIcon.setImageResource(item.iconResId);
            tvTitle.setText(item.title);

            // The click listener is replaced on every bind, so a recycled view reports its current
            // item and position.
            convertView.setOnClickListener(v -> {
                notifyItemClick(item, position, v);
            });

        }


        return convertView;
    }

    /**
     * Taps before a listener is set are ignored.
     */
    private void notifyItemClick(ShareItem item, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }
}
