/*
 * Hosts the home top-rank marquee. The layout is inflated into this FrameLayout during
 * construction. setTopRankData then hands each new rank list to a new TopRankMarqueeAdapter and
 * makes sure the flipper is running.
 */
package com.dallevex.nimo.home.ui.widget.hometoprank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.home.R;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;

import java.util.List;

public class TopRanksView extends FrameLayout{
    private TopRankMarqueeView marqueeView;
    private TopRankMarqueeAdapter marqueeAdapter;
    private Context context;

    public TopRanksView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopRanksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopRanksView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflating with attach set to true adds the layout as a child of this view; the marquee
        // is then found by id and kept for setTopRankData.
        View view = inflater.inflate(R.layout.home_top_rank, this, true);
        marqueeView = (TopRankMarqueeView)view.findViewById(R.id.top_rankMarquee_view);
    }

    public void setTopRankData(List<Top3RankDataBean.ranksData.WrapConsumeRank> mDatas){
        // A null or empty list returns early and leaves whatever pages were shown before.
        if(mDatas == null || (mDatas != null && mDatas.size() == 0)){
            return;
        }
        marqueeAdapter = new TopRankMarqueeAdapter(context, mDatas);
        marqueeView.setAdapter(marqueeAdapter);

        // setAdapter has just stopped flipping, so this check finds the flipper stopped and starts
        // it cycling through the rebuilt pages.
        if(!marqueeView.isFlipping()){
            marqueeView.startFlipping();
        }
    }
}
