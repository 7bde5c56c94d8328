/*
 * Turns a list of consume-rank groups into pages for the marquee. The marquee calls createView
 * once for each position and then bindItem. bindItem sets the page's title and fills a horizontal
 * RecyclerView with that group's entries through TopRank3Adapter. Clicking the title or any entry
 * opens the web page at Constant.TOP_RANK_URL and sends a rank_click tracking event. Both the
 * event's from value and the title text come from the group's rankType.
 */
package com.dallevex.nimo.home.ui.widget.hometoprank;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.TopRank3Adapter;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;

public class TopRankMarqueeAdapter extends TopRankMarqueeBaseAdapter<Top3RankDataBean.ranksData.WrapConsumeRank> {

    public TopRankMarqueeAdapter(Context context, List<Top3RankDataBean.ranksData.WrapConsumeRank> list) {
        super(context, list);
    }

    public View createItemView() {
        return inflateView(R.layout.home_top_rank_item_view);
    }

    @Override
    public View createView() {
        return createItemView();
    }

    /**
     * Returns false for a null group, or for one whose list is null or empty, so
     * TopRankMarqueeView.setAdapter drops that page instead of adding a blank one.
     */
    @Override
    public boolean bindItem(View view, int position) {
        final Top3RankDataBean.ranksData.WrapConsumeRank rank = getItem(position);

        if(rank == null || (rank != null && rank.list == null || (rank != null && rank.list != null && rank.list.size() == 0))){
            return  false;
        }

        TextView topRankType = (TextView) view.findViewById(R.id.top_rank_type);
        // A fresh TopRank3Adapter and layout manager are set on each bind, because the marquee's
        // setAdapter creates a new page view for every position.
        TopRank3Adapter topRank3Adapter = new TopRank3Adapter(context);
        RecyclerView rcvTop3 = view.findViewById(R.id.rcv_top3);
        rcvTop3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcvTop3.setAdapter(topRank3Adapter);
        topRank3Adapter.setRanks(rank.list);
        // Both click listeners capture the same rank, so each page reports its own rankType.
        topRank3Adapter.setListener(new TopRank3Adapter.onclickListener() {
            @Override
            public void onItemClick(View view) {
                LogUtil.log("onBindData", "DataTrackReport-click");
                WebBrowserActivity.startPage(context, Constant.TOP_RANK_URL, "");
                reportRankClick(rank.rankType);
            }
        });
        topRankType.setText(getRankTitle(rank.rankType));
        topRankType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.log("top_rank_type", "DataTrackReport-click");
                WebBrowserActivity.startPage(context, Constant.TOP_RANK_URL, "");
                reportRankClick(rank.rankType);
            }
        });
        return true;
    }

    /**
     * Maps rankType to the tracking from value: 1 is home_game_s, 2 is home_live_s, 3 is
     * home_game_news, 4 is home_live_news and 5 is home_father; any other type leaves it null.
     */
    private void reportRankClick(int rankType) {
        HashMap<String, String> param = new HashMap<>();
        String reportRankType = null;
        if(rankType == 1){
            reportRankType = "home_game_s";
        }else if(rankType == 2){
            reportRankType="home_live_s";
        }else if(rankType == 3){
            reportRankType="home_game_news";
        }else if(rankType == 4){
            reportRankType="home_live_news";
        }else if(rankType == 5){
            reportRankType="home_father";
        }

        param.put("from", reportRankType);
        DataTrackerManager.getInstance().onEvent("rank_click",param);
    }

    /**
     * Types 1 and 2 share the consume-rank title, and 3 and 4 share the weekly-heat title; every
     * other value, such as 5, falls through to the fans-top title.
     */
    private String getRankTitle(int rankType) {
        if (rankType == 1 || rankType == 2) {
            return ResourceUtils.getString(R.string.nimo_rec_consumeRank_title);
        } else if (rankType == 3 || rankType == 4) {
            return ResourceUtils.getString(R.string.nimo_rec_weeklyHeat_title);
        }
        return ResourceUtils.getString(R.string.nimo_fans_top);
    }
}
