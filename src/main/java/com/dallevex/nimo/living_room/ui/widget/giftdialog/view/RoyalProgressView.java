/*
 * Shows a level-upgrade card: current and next level icons and names, a progress bar of current
 * wealth toward the upgrade target, and the extra wealth a pending gift would add. Every
 * constructor calls initViews, which inflates the layout and looks up the child views once.
 * bindUpgradeInfo then fills those views from a UserRoyalUpgradeInfoRsp and a gift wealth value,
 * and the response's state decides which labels show and whether the card is visible. Taps on the
 * click area are forwarded to the FuncListener given to setFuncListener.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;

import huya.com.image.manager.ImageLoadManager;

public class RoyalProgressView extends FrameLayout {

    private View rootLayout;
    private TextView titleText;
    private ImageView currentIcon;
    private TextView currentLevelName;
    private ImageView nextIcon;
    private TextView nextLevelName;
    private TextRoundCornerProgressBar progressBar;
    private TextView progressWealthText; // 当前爵位财富
    private TextView giftProgressText;// 礼物赠送
    private TextView totalProgressText; // 升级总财富
    private FrameLayout clickArea;
    private ImageView moreIcon;
    private TextView splashText;

    public RoyalProgressView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RoyalProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoyalProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the child views exist before bindUpgradeInfo can be called.
     * In night mode it swaps the text colors, the progress bar background and the more icon for
     * alternate resources; otherwise the layout's own colors stay. The title is a string resource
     * with a colon appended.
     */
    private void initViews() {
        inflate(getContext(), R.layout.living_room_royal_progress, this);
        rootLayout = findViewById(R.id.llt_royal_root);
        titleText = findViewById(R.id.tv_royal_title);
        currentIcon = findViewById(R.id.iv_royal_current);
        currentLevelName = findViewById(R.id.tv_royal_current);
        nextIcon = findViewById(R.id.iv_royal_next);
        nextLevelName = findViewById(R.id.tv_royal_next);
        progressBar = findViewById(R.id.pb_royal);
        progressWealthText = findViewById(R.id.tv_royal_pb);
        giftProgressText = findViewById(R.id.tv_royal_gift_pb);
        totalProgressText = findViewById(R.id.tv_royal_total_pb);
        clickArea = findViewById(R.id.flt_aer);
        moreIcon = findViewById(R.id.iv_royal_more);
        splashText = findViewById(R.id.tv_splash);
        clickArea.setOnClickListener(
                view -> {
                    onAreaClicked(view);
                }
        );
        if (NightShiftManager.getInstance().isNightMode()) {
            currentLevelName.setTextColor(getResources().getColor(2131100129));
            titleText.setTextColor(getResources().getColor(2131100129));
            progressWealthText.setTextColor(getResources().getColor(2131100129));
            totalProgressText.setTextColor(getResources().getColor(2131100129));
            nextLevelName.setTextColor(getResources().getColor(2131100129));
            splashText.setTextColor(getResources().getColor(2131100129));
            progressBar.setProgressBackgroundColor(getResources().getColor(2131099783));
            moreIcon.setImageResource(2131233300);
        }
        titleText.setText(getResources().getString(2131757384) + ":");
    }

    /**
     * Does nothing while no listener is set, so clicks before setFuncListener are dropped.
     */
    private void onAreaClicked(View view){
        if(null != funcListener){
            funcListener.onFuncClick();
        }
    }

    /**
     * A null response or null data leaves every view untouched. The current icon and the wealth
     * text are set for every state. State 0 hides the card, 1 shows the current level with renew
     * days on the right, 2 shows the current and next level, and 3 shows a fixed label and icon on
     * the left with the next level on the right. Any other state keeps the earlier visibility and
     * labels. Empty names also leave earlier text in place.
     */
    public void bindUpgradeInfo(UserRoyalUpgradeInfoRsp rsp, int giftWealth) {
        if (rsp != null && rsp.getData() != null) {
            UserRoyalUpgradeInfoRsp.DataBean dataBean = rsp.getData();
            int state = dataBean.getState();
            // 当前爵位icon
            String currentIconAddress = dataBean.getCurrentIconAddress();
            // 下一等级爵位icon
            String nextIconAddress = dataBean.getNextIconAddress();
            // An empty address falls back to a bundled image resource; the same fallback applies
            // to each icon below.
            if (!TextUtils.isEmpty(currentIconAddress)) {
                ImageLoadManager.getInstance().with(getContext()).url(currentIconAddress).into(currentIcon);
            } else {
                ImageLoadManager.getInstance().with(getContext()).res(2131233301).into(currentIcon);
            }
            progressWealthText.setText(String.valueOf(dataBean.getCurrentWealth()));

            long currentWealth = dataBean.getCurrentWealth(); // 当前爵位财富
            if (state == 0) {
                setVisibility(GONE);
            } else if (state == 1) {
                // 当前爵位
                if (!TextUtils.isEmpty(dataBean.getLevelName())) {
                    currentLevelName.setText(dataBean.getLevelName());
                }
                // Renew days appear only when positive, as "+", the count and a string resource.
                if (dataBean.getRenewDays() > 0) {
                    nextLevelName.setText("+" + dataBean.getRenewDays() + getResources().getString(2131757382));
                }
                // 下个爵位icon ：当前爵位
                if (!TextUtils.isEmpty(currentIconAddress)) {
                    ImageLoadManager.getInstance().with(getContext()).url(currentIconAddress).into(nextIcon);
                } else {
                    ImageLoadManager.getInstance().with(getContext()).res(2131233301).into(nextIcon);
                }
                setVisibility(View.VISIBLE);
            } else if (state == 2) {
                if (!TextUtils.isEmpty(dataBean.getLevelName())) {
                    currentLevelName.setText(dataBean.getLevelName());
                }
                if (!TextUtils.isEmpty(dataBean.getNextLevelName())) {
                    nextLevelName.setText(dataBean.getNextLevelName());
                }
                if (!TextUtils.isEmpty(nextIconAddress)) {
                    ImageLoadManager.getInstance().with(getContext()).url(nextIconAddress).into(nextIcon);
                } else {
                    ImageLoadManager.getInstance().with(getContext()).res(2131233301).into(nextIcon);
                }
                setVisibility(View.VISIBLE);
            } else if (state == 3) {
                // This state ignores the response's level name and current icon address; both come
                // from resources, and the icon replaces the one loaded above.
                currentLevelName.setText(getResources().getString(2131757381));
                if (!TextUtils.isEmpty(dataBean.getNextLevelName())) {
                    nextLevelName.setText(dataBean.getNextLevelName());
                }
                ImageLoadManager.getInstance().with(getContext()).res(2131232961).into(currentIcon);
                if (!TextUtils.isEmpty(nextIconAddress)) {
                    ImageLoadManager.getInstance().with(getContext()).url(nextIconAddress).into(nextIcon);
                } else {
                    ImageLoadManager.getInstance().with(getContext()).res(2131233301).into(nextIcon);
                }
                setVisibility(View.VISIBLE);
            }

            long wealthToUpgrade = dataBean.getWealthToUpgrade(); // 升级财富
            totalProgressText.setText(String.valueOf(wealthToUpgrade)); // 升级总财富
            giftProgressText.setText("+" + giftWealth); // 送的礼物财富
            float pro = 0;
            float secondary = 0;
            // Percentages are computed only when the target is positive. With current 300, target
            // 1000 and gift 50, the results are 30 and 35. Values above 100 are not clamped here.
            if (wealthToUpgrade > 0) {
                pro = (currentWealth * 100f) / wealthToUpgrade;
                secondary = ((currentWealth + giftWealth) * 100f) / wealthToUpgrade;
            }
            progressBar.setProgress(pro);
            // Secondary progress has a floor of 1, so a zero or negative target still shows a
            // sliver while the primary progress stays 0.
            progressBar.setSecondaryProgress(secondary > 1 ? secondary : 1);
        }

    }

    /**
     * Nullable and package-private; onAreaClicked reads it at click time, so it can be replaced
     * later.
     */
    FuncListener funcListener;

    public void setFuncListener(FuncListener funcListener){
        this.funcListener = funcListener;
    }
    public interface FuncListener{
        void onFuncClick();
    }
}
