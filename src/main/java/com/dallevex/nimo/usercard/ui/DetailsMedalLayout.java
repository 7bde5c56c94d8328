/*
 * Shows two achievement sections on the user card: up to three medal icons and up to three gift
 * icons, each with a count. bindCardDialog must be called first, because updateRecords and every
 * click handler read the dialog for counts, anchor status, the clicked user and reporting.
 * updateRecords shows or hides each section, binds the record icons and builds the achievements
 * page URL. Section and icon clicks open that URL with "_type" set to 1 for gifts or 2 for medals.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.usercard.extend.BaseClickDialog;
import com.dallevex.nimo.common.widget.usercard.extend.GiftClickDialog;
import com.dallevex.nimo.common.widget.usercard.extend.MedalClickDialog;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户勋章详情布局
 */
public class DetailsMedalLayout extends LinearLayout {

    public View contentView;
    public ConstraintLayout medalLayout;
    public ConstraintLayout giftLayout;
    public View lineView;

    /**
     * Three slots each, filled in the constructor in id order; record i goes into slot i.
     */
    private List<ImageView> medalImages = new ArrayList<>();
    private List<ImageView> giftImages = new ArrayList<>();
    public TextView medalCountView;
    public TextView giftCountView;

    /**
     * Empty until updateRecords sees a clicked user. Clicks on either section do nothing while it
     * is empty.
     */
    private String jumpUrl = "";
    private List<GiftLightUpRecord> giftRecords;
    private List<DecorationLightUpRecord> medalRecords;

    private BaseClickDialog giftDialog;
    private BaseClickDialog medalDialog;
    private Context context;

    public DetailsMedalLayout(Context context) {
        this(context, null);
    }

    public DetailsMedalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DetailsMedalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = inflate(context, R.layout.layout_user_info_medal, this);
        medalLayout = contentView.findViewById(R.id.cl_medal);
        giftLayout = contentView.findViewById(R.id.cl_gift);
        lineView = contentView.findViewById(R.id.view_line);
        medalImages.add((ImageView) contentView.findViewById(R.id.img_medal_1));
        medalImages.add((ImageView) contentView.findViewById(R.id.img_medal_2));
        medalImages.add((ImageView) contentView.findViewById(R.id.img_medal_3));
        giftImages.add((ImageView) contentView.findViewById(R.id.img_gift_1));
        giftImages.add((ImageView) contentView.findViewById(R.id.img_gift_2));
        giftImages.add((ImageView) contentView.findViewById(R.id.img_gift_3));
        medalCountView = contentView.findViewById(R.id.tv_medal_count);
        giftCountView = contentView.findViewById(R.id.tv_gift_count);
        this.context = context;
    }

    private UserCardDialog cardDialog;

    /**
     * 绑定用户信息页
     */
    public void bindCardDialog(UserCardDialog dialog) {
        this.cardDialog = dialog;
        giftLayout.setOnClickListener(this::openGiftWall);
        medalLayout.setOnClickListener(this::openMedalWall);
    }

    /**
     * 打开礼物墙
     */
    private void openGiftWall(View view) {
        // The gift wall is the same page as the medal wall, told apart only by the _type value: 1
        // here, 2 for medals.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        WebBrowserActivity.startPage(cardDialog.getContext(), jumpUrl + "&_type=1", "");
        cardDialog.dataReport.reportGiftEntranceClick();
    }

    /**
     * 打开勋章墙
     */
    private void openMedalWall(View view) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        WebBrowserActivity.startPage(cardDialog.getContext(), jumpUrl + "&_type=2", "");
        cardDialog.dataReport.reportMedalEntranceClick();
    }


    /**
     * 更新勋章和礼物信息
     *
     * @param giftRecords  礼物列表
     * @param medalRecords 勋章列表
     */
    public void updateRecords(List<GiftLightUpRecord> giftRecords, List<DecorationLightUpRecord> medalRecords) {
        // A null medal list hides the section and the divider. An empty list keeps the section
        // visible with no icons bound.
        if (medalRecords == null) {
            medalLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            medalLayout.setVisibility(VISIBLE);
            this.medalRecords = medalRecords;
            bindMedalImages();
        }

        // Gifts show only for an anchor with a non-null list. If either section is missing, the
        // shared divider is hidden.
        if (giftRecords == null || !cardDialog.isAnchor()) {
            giftLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            giftLayout.setVisibility(VISIBLE);
            this.giftRecords = giftRecords;
            bindGiftImages();
        }

        // The counts come from the dialog, not from the list sizes.
        giftCountView.setText(cardDialog.giftCount + "");
        medalCountView.setText(cardDialog.decorationCount + "");

        if (cardDialog.clickedUserInfo != null) {
            // Without a clicked user, the previous URL, or the empty default, is kept.
            jumpUrl = new JsUrlBuilder()
                    .startUrl(Constant.USER_ACHIEVEMENTS)
                    .appendThemeParam()
                    .appendLangParam()
                    .appendParam("_uid", cardDialog.clickedUserInfo.lUDBId + "")
                    .appendParam("_isAnchor", cardDialog.isAnchor() + "")
                    .build();
        }
    }

    private void bindGiftImages() {
        for (int i = 0; i < giftRecords.size(); i++) {
            GiftLightUpRecord record = giftRecords.get(i);
            ImageView image = giftImages.get(i);
            // A light-up time of 0 marks an item that is not yet lit, and it is drawn in
            // grayscale. The icon is still shown and clickable.
            if (record.getLLightUpTime() == 0) {
                ImageUtil.setGrayscale(image);
            }
            image.setVisibility(VISIBLE);
            // Each listener captures its own record, so tapping slot i opens the details for
            // record i.
            image.setOnClickListener(view -> showGiftDetail(record, view));
            ImageLoadManager.getInstance().with(cardDialog.getContext())
                    .url(record.sIcon)
                    .into(image);
        }
    }


    private void showGiftDetail(GiftLightUpRecord record, View view) {
        // Needs both the URL and the clicked user, because the detail dialog receives the user's
        // lNimoId and lUDBId along with the gift page URL.
        if (TextUtils.isEmpty(jumpUrl) || cardDialog.clickedUserInfo == null) {
            return;
        }
        new GiftClickDialog(context)
                .setArguments(record, jumpUrl + "&_type=1", cardDialog.clickedUserInfo.lNimoId, cardDialog.clickedUserInfo.lUDBId, cardDialog)
                .show();
        cardDialog.dataReport.reportGiftIconClick();
    }

    private void bindMedalImages() {
        for (int i = 0; i < medalRecords.size(); i++) {
            DecorationLightUpRecord record = medalRecords.get(i);
            ImageView image = medalImages.get(i);
            if (record.getLLightUpTime() == 0) {
                ImageUtil.setGrayscale(image);
            }
            image.setVisibility(VISIBLE);
            image.setOnClickListener(view -> showMedalDetail(record, view));
            ImageLoadManager.getInstance().with(cardDialog.getContext())
                    .url(record.sIcon)
                    .into(image);
        }
    }

    private void showMedalDetail(DecorationLightUpRecord record, View view) {
        // Receives the record and the medal page URL. Unlike the gift dialog, it gets no user ids.
        new MedalClickDialog(context)
                .setArguments(record, jumpUrl + "&_type=2")
                .show();
        cardDialog.dataReport.reportMedalIconClick();
    }

}
