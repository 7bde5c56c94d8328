/*
 * Shows the viewer's fan-badge intimacy with the host: badge, current and next-level intimacy, and
 * a preview of how much the selected gift would add. updateProgress draws all of this from a
 * server progress response plus the gift and its count. The primary bar shows current progress,
 * and the secondary bar shows progress after the gift. Taps on the click area are passed to an
 * optional FuncListener. Night-mode colours are applied once, at construction.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

/**
 * 粉丝牌亲密度进度条
 *
 */
public class FansProgressView extends FrameLayout {
    private FansBadgeView badgeView;
    private TextView titleView;
    private TextView limitView;
    private TextView progressText;
    private TextView totalProgressText;
    private TextView splashView;

    private TextRoundCornerProgressBar progressBar;
    private ImageView moreIconView;
    private FrameLayout clickArea;

    private View textRootView;
    private TextView giftProgressText;


    /**
     * Null until setFuncListener is called. Taps are ignored while it is null.
     */
    FuncListener listener;
    public FansProgressView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FansProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FansProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.living_room_fans_progress, this);
        titleView = findViewById(R.id.tv_fans_title);
        badgeView = findViewById(R.id.fbv_fans);
        progressBar = findViewById(R.id.pb_fans);
        progressText = findViewById(R.id.tv_fans_pb);
        giftProgressText = findViewById(R.id.tv_fans_gift_pb);
        totalProgressText = findViewById(R.id.tv_fans_total_pb);
        clickArea = findViewById(R.id.flt_aer);
        moreIconView = findViewById(R.id.iv_fans_more);
        splashView = findViewById(R.id.tv_splash);
        textRootView = findViewById(R.id.llt_pb_text_root);
        limitView = findViewById(R.id.tv_pb_limit);

        clickArea.setOnClickListener(this::onClickArea);

        // Night mode is read only at construction, so switching modes later does not recolour an
        // existing view.
        if (NightShiftManager.getInstance().isNightMode()) {
            titleView.setTextColor(getResources().getColor(R.color.white_2));
            progressText.setTextColor(getResources().getColor(R.color.white_2));
            totalProgressText.setTextColor(getResources().getColor(R.color.white_2));
            splashView.setTextColor(getResources().getColor(R.color.white_2));
            progressBar.setProgressBackgroundColor(getResources().getColor(R.color.gray_background_7));
            moreIconView.setImageResource(R.drawable.living_room_fans_more_night_icon);
        }

        titleView.setText(getResources().getString(R.string.memberbadge_badge_upgrade));
        // Placeholder badge: level 0, empty name and icon, status -1, shown until the first
        // updateProgress.
        badgeView.setBadge(0, "","",-1);
    }

    private void onClickArea(View view) {
        if (listener != null) {
            listener.onFuncSelected();
        }
    }

    /**
     * 根据亲密度进度数据, 更新进度条信息
     *
     * @param rankItem 亲密度进度数据
     * @return status 为 0 时返回 false
     */
    public boolean updateProgress(GetIntimacyProgressBarResponse rankItem, GiftItem giftItem, int giftNum) {
        // A null response changes nothing and returns true. Status 0 returns false before the view
        // is touched or made visible.
        if (rankItem == null) {
            return true;
        }

        int status = rankItem.getStatus();
        if(status==0){
            return false;
        }else{
            int level = rankItem.getLevel();
            String badgeName = rankItem.getBadgeName();
            String badgeIcon = rankItem.getBadgeIcon();
            // Status 1 maps to badge status 0 and status 2 maps to 1. Any other non-zero status
            // keeps -1.
            int badgeStatus = -1;
            if(status == 1){
                badgeStatus = 0;
            }else if(status == 2){
                badgeStatus = 1;
            }
            badgeView.setBadge(level, badgeName, badgeIcon, badgeStatus);
            // max takes precedence over reachLimit. Both hide the numeric text row and show a
            // limit message. With max not 1 and reachLimit neither 0 nor 1, both views keep their
            // previous visibility.
            if(rankItem.max == 1){ //满级
                textRootView.setVisibility(GONE);
                limitView.setVisibility(VISIBLE);
                String maxLimit = getResources().getString(R.string.memberbadge_max_level);
                limitView.setText(maxLimit);
            }else if(rankItem.reachLimit == 1){ //粉丝等级,达到用户等级上限
                textRootView.setVisibility(GONE);
                limitView.setVisibility(VISIBLE);
                String maxLevel = getResources().getString(R.string.memberbadge_user_lv_max_limit);
                limitView.setText(maxLevel);

            }else if(rankItem.reachLimit == 0){ //正常显示
                textRootView.setVisibility(VISIBLE);
                limitView.setVisibility(GONE);
            }

            progressText.setText(String.valueOf(rankItem.getNowIntimate()));

            long currentScore = rankItem.getNowIntimate();

            // The view is made visible only here, after a response with non-zero status.
            setVisibility(VISIBLE);

            long nextScore = rankItem.getNextNeedIntimate();
            totalProgressText.setText(String.valueOf(nextScore));

            float giftValue;

            // giftItem must be non-null. The first cost field above zero picks the currency,
            // checked in the order diamond, coin, bean. The gift adds cost times count divided by
            // that currency's intimacy rate. Example: 10 diamonds times 3 at rate 2.0 gives 15. A
            // zero or negative rate gives 0.
            if (giftItem.iCostDiamond > 0) {
                if (rankItem.diamondIntimateRateDouble > 0) {
                    giftValue = (float)((double)(giftItem.iCostDiamond * giftNum ) / rankItem.diamondIntimateRateDouble);
                } else {
                    giftValue = 0;
                }
            } else if (giftItem.iCostCoin > 0) {
                if (rankItem.coinIntimateRateDouble > 0) {
                    giftValue = (float)((double)(giftItem.iCostCoin * giftNum ) / rankItem.coinIntimateRateDouble);
                } else {
                    giftValue = 0;
                }
            } else if (giftItem.iCostBean > 0) {
                if (rankItem.goldBeanIntimateRateDouble > 0) {
                    giftValue = (float)((double)(giftItem.iCostBean * giftNum ) / rankItem.goldBeanIntimateRateDouble);
                } else {
                    giftValue = 0;
                }
            } else {
                giftValue = 0;
            }

            // Shown rounded to the nearest whole number, for example 15.5 as "+16".
            giftProgressText.setText("+" + Math.round(giftValue));

            float progress ;
            float totalProgress;
            // Both bars are percentages of the next-level intimacy. Example: 300 of 1000 gives 30,
            // and adding 15 from the gift gives 31.5. When nextScore is 0 or below, both are 0.
            if (nextScore > 0) {
                progress = (float) currentScore * 100 / (float) nextScore;

                totalProgress = (currentScore + giftValue) * 100 / (float) nextScore;
            } else {
                progress = 0f;
                totalProgress = 0f;
            }

            progressBar.setProgress(progress);
            // The secondary bar never goes below 1, so a sliver stays visible even at zero.
            progressBar.setSecondaryProgress(totalProgress > 1 ? totalProgress : 1);
        }
        return true;
    }

    public void setFuncListener(FuncListener listener) {
        this.listener = listener;
    }

    /**
     * 控制点击事件
     *
     */
    public interface FuncListener {
        void onFuncSelected();
    }
}
