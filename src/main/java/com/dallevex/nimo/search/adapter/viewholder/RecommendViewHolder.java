/*
 * Binds one recommended room card from a SearchRoomBean: cover image, room type label, anchor
 * name, popularity and room title. bindData also sets the card's margins from its position and the
 * layout direction. It forwards clicks, with that position, to the click listener inherited from
 * FlexViewHolder when one is set.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.list.flexible.FlexViewHolder;
import com.dallevex.nimo.repository.search.bean.SearchRoomBean;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

public class RecommendViewHolder extends FlexViewHolder {

    private TextView anchorName;
    private TextView viewerCount;
    private TextView roomName;
    private TextView gameName;
    private ImageView cover;
    private RelativeLayout root;

    /**
     * Margin in pixels, read from the dip8 dimension when the holder is created. Each card uses it
     * on one side and twice it at the bottom.
     */
    private int itemMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dip8);
    /**
     * The layout direction is read once per holder, so a change after the holder is created is not
     * picked up.
     */
    private boolean mirrored = CommonUtil.isLayoutRTL();

    public RecommendViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.img_cover);
        anchorName = itemView.findViewById(R.id.tv_anchor);
        roomName = itemView.findViewById(R.id.tv_room_name);
        viewerCount = itemView.findViewById(R.id.tv_viewer_count);
        gameName = itemView.findViewById(R.id.tv_game_name);
        root = itemView.findViewById(R.id.root);
    }

    public void bindData(Object data, final int position) {
        // Null data leaves the holder showing whatever it was last bound to.
        if (data == null) {
            return;
        }
        final SearchRoomBean itemData = (SearchRoomBean) data;

        // Despite its name, this is true for odd positions.
        boolean even = position % 2 != 0;
        final ViewGroup.LayoutParams _lp = itemView.getLayoutParams();
        // The cast assumes the holder sits in a RecyclerView, whose item layout params are
        // RecyclerView.LayoutParams.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) _lp;
        // In left-to-right layouts, odd positions get the margin on the right and even positions
        // on the left; right-to-left swaps the sides. If itemMargin were 16px, position 3 in
        // left-to-right would get a right margin of 16 and a bottom margin of 32.
        if (!mirrored) {
            if (even) {
                layoutParams.setMargins(0, 0, itemMargin, 2 * itemMargin);
            } else {
                layoutParams.setMargins(itemMargin, 0, 0, 2 * itemMargin);
            }
        } else if (even) {
            layoutParams.setMargins(itemMargin, 0, 0, 2 * itemMargin);
        } else {
            layoutParams.setMargins(0, 0, itemMargin, 2 * itemMargin);
        }

        // The default cover shows while the image loads and when loading fails, and the URL passes
        // through the shared URL replace hook before the request.
        ImageLoadManager.getInstance().with(itemView.getContext()).setAnimationType(1).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(itemData.getScreenShowUrl()).placeHolder(R.drawable.default_live_cover).error(R.drawable.default_live_cover).into(cover);
        String roomTypeStr = itemData.getRoomTypeStr();
        if (!TextUtils.isEmpty(roomTypeStr)) {
            gameName.setVisibility(View.VISIBLE);
            gameName.setText(roomTypeStr);
        } else {
            gameName.setVisibility(View.GONE);
        }
        anchorName.setText(itemData.getAnchorName());
        // Popularity is shown as plain digits, without grouping or abbreviation.
        String popularity = itemData.getPopularity() + "";
        viewerCount.setText(popularity);
        CommonUtil.adjustTextDirection(roomName);
        String tmpRoomName = itemData.getRoomTheme();
        roomName.setText(tmpRoomName);

        // The listener receives the position captured at bind time.
        root.setOnClickListener(v -> notifyItemClick(position, v));
    }

    private void notifyItemClick(int position, View v) {
        // With no listener set, the click is ignored.
        if (getClickListener() != null) {
            getClickListener().onItemClick(v, position);
        }
    }
}
