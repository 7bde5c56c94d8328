/*
 * Shows a card's first video list as a paged banner, two videos per page, with auto-play and an
 * indicator, and makes the more text open the hot videos page. Both views are looked up once in
 * the constructor and reused on every bind.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder;
import com.dallevex.nimo.room_list.ui.widget.hotvideobanner.HotVideoBannerContainer;
import com.dallevex.nimo.room_list.ui.widget.hotvideobanner.HotVideoBannerData;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.card.Card;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;

public class HotVideoCardViewHolder extends BaseViewHolder<Card> {

    private HotVideoBannerContainer bannerContainer;
    private TextView moreText;

    public HotVideoCardViewHolder(View itemView) {
        super(itemView);
        bannerContainer = itemView.findViewById(R.id.vp_hot_video_banner);
        moreText = itemView.findViewById(R.id.txt_more);
    }

    @Override
    public void bindData(final Card card, int position) {

        // Returns early when the card, its first list or that list's videos are null or empty,
        // which leaves the views as a previous bind set them.
        if (card == null || card.liveVideoListView == null || card.liveVideoListView.size() < 1
                || card.liveVideoListView.get(0).liveVideoViewList == null
                || card.liveVideoListView.get(0).liveVideoViewList.size() < 1) {
            return;
        }

        LiveVideoListView liveVideoListView = card.liveVideoListView.get(0);
        ArrayList<IBannerData> bannerDatas = new ArrayList<>();
        int index = 0;
        // each banner page holds two consecutive videos
        while (index < liveVideoListView.liveVideoViewList.size()) {
            LiveVideoView liveVideoView1 = liveVideoListView.liveVideoViewList.get(index);
            LiveVideoView liveVideoView2 = null;
            if (++index < liveVideoListView.liveVideoViewList.size()) {
                liveVideoView2 = liveVideoListView.liveVideoViewList.get(index);
            }

            // index advances twice per page, and the numbers passed are 1-based slots: with three
            // videos the pages get (v0, 1, v1, 2) and (v2, 3, null, 4), after which index is 4 and
            // the loop stops.
            HotVideoBannerData bannerData = new HotVideoBannerData(liveVideoView1, index++, liveVideoView2, index);
            bannerDatas.add(bannerData);
        }
        bannerContainer.setBanners(bannerDatas, false);
        bannerContainer.setIndicator(ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.videos_banner_indicator));
        bannerContainer.setIndicatorPosition(0);
        bannerContainer.setAutoPlay(true);

        // Each bind sets a new listener, which replaces the previous one on the recycled view.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tags the hot videos page with a from value of discover.
                bundle.putString("from", "discover");
                PageFly.startPageWithArgs(itemView.getContext(), Pages.Videos.hotVideosActivity, bundle);
            }
        });

    }
}
