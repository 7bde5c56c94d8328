/*
 * Shows the medal and gift achievement sections of a user card: up to three icons each, their
 * counts and a link to the achievement page. bindDialog must run before setData, because setData,
 * the click handlers and the detail dialogs all read the bound UserCardDialog for the clicked
 * user, the anchor state, the counts and reporting. setData builds achievementUrl. A tap on a
 * section opens that URL in a web page with _type=1 for gifts or _type=2 for medals. A tap on an
 * icon opens a lazily created detail dialog. Each of these actions is reported through the
 * dialog's dataReport.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.BaseClickDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.GiftClickDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.MedalClickDialog;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class DetailsMedalLayout extends LinearLayout {

    private UserCardDialog userCardDialog;

    private List<DecorationLightUpRecord> decorationRecords;
    private List<GiftLightUpRecord> giftRecords;

    /**
     * Each list holds three fixed icon slots, filled in constructor order, and record i of a list
     * is drawn into slot i.
     */
    private List<ImageView> medalImages = new ArrayList<>();
    private List<ImageView> giftImages = new ArrayList<>();
    private BaseClickDialog medalClickDialog;
    private BaseClickDialog giftClickDialog;
    /**
     * Starts empty, so taps on a section do nothing until setData has built the URL for a non-null
     * clicked user.
     */
    private String achievementUrl = "";

    public View rootView;

    public ConstraintLayout medalLayout;
    public ConstraintLayout giftLayout;
    public View lineView;
    public TextView medalCountView;
    public TextView giftCountView;
    /**
     * Kept for creating the detail dialogs, which use this view's context rather than the card
     * dialog's.
     */
    private Context context;

    public DetailsMedalLayout(Context context) {
        this(context, null);
    }

    public DetailsMedalLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsMedalLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.layout_user_info_medal, this);
        medalLayout = rootView.findViewById(R.id.cl_medal);
        giftLayout = rootView.findViewById(R.id.cl_gift);
        lineView = rootView.findViewById(R.id.view_line);
        medalImages.add((ImageView) rootView.findViewById(R.id.img_medal_1));
        medalImages.add((ImageView) rootView.findViewById(R.id.img_medal_2));
        medalImages.add((ImageView) rootView.findViewById(R.id.img_medal_3));

        giftImages.add((ImageView) rootView.findViewById(R.id.img_gift_1));
        giftImages.add((ImageView) rootView.findViewById(R.id.img_gift_2));
        giftImages.add((ImageView) rootView.findViewById(R.id.img_gift_3));

        medalCountView = rootView.findViewById(R.id.tv_medal_count);
        giftCountView = rootView.findViewById(R.id.tv_gift_count);
        this.context = context;
    }

    /**
     * The section click listeners are attached only here, so the sections do not respond to taps
     * before a dialog is bound.
     */
    public void bindDialog(UserCardDialog userCardDialog) {
        this.userCardDialog = userCardDialog;
        giftLayout.setOnClickListener(v -> openGiftAchievement(v));
        medalLayout.setOnClickListener(v -> openMedalAchievement(v));
    }

    private void openGiftAchievement(View view) {
        if (TextUtils.isEmpty(achievementUrl)) {
            return;
        }
        WebBrowserActivity.startPage(userCardDialog.getContext(), achievementUrl + "&_type=1", "");
        userCardDialog.dataReport.reportGiftEntranceClick();
    }

    private void openMedalAchievement(View view) {
        if (TextUtils.isEmpty(achievementUrl)) {
            return;
        }
        WebBrowserActivity.startPage(userCardDialog.getContext(), achievementUrl + "&_type=2", "");
        userCardDialog.dataReport.reportMedalEntranceClick();
    }

    /**
     * A null medal list hides the medal section. A null gift list, or a clicked user who is not
     * the anchor, hides the gift section. Hiding either section also hides the divider. A non-null
     * but empty list still shows its section and binds no icons.
     */
    public void setData(List<GiftLightUpRecord> giftLightUpRecords, List<DecorationLightUpRecord> decorationLightUpRecords) {

        if (decorationLightUpRecords == null) {
            medalLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            medalLayout.setVisibility(VISIBLE);
            this.decorationRecords = decorationLightUpRecords;
            bindMedalImages();
        }

        if (giftLightUpRecords == null || !userCardDialog.isAnchorClicked()) {
            giftLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            giftLayout.setVisibility(VISIBLE);
            this.giftRecords = giftLightUpRecords;
            bindGiftImages();
        }

        // The counts come from the dialog's fields, not from the list sizes, and they are set even
        // for hidden sections.
        giftCountView.setText(userCardDialog.giftCount + "");
        medalCountView.setText(userCardDialog.decorationCount + "");

        if (userCardDialog.clickedUserInfo != null) {
            // The uid and anchor flag are passed to the page. Callers append the _type parameter
            // to pick gifts or medals.
            achievementUrl = new JsUrlBuilder()
                    .startUrl(Constant.USER_ACHIEVEMENTS)
                    .appendThemeParam()
                    .appendLangParam()
                    .appendParam("_uid", userCardDialog.clickedUserInfo.lUDBId + "")
                    .appendParam("_isAnchor", userCardDialog.isAnchorClicked() + "")
                    .build();
        }
    }

    private void bindGiftImages() {
        for (int i = 0; i < giftRecords.size(); i++) {
            GiftLightUpRecord record = giftRecords.get(i);
            ImageView view = giftImages.get(i);
            // A zero light-up time marks an item that is not yet lit, which is drawn in grayscale.
            // The slot is then shown, and its listener captures this record.
            if (record.getLLightUpTime() == 0L) {
                ImageUtil.setGrayscale(view);
            }
            view.setVisibility(VISIBLE);
            view.setOnClickListener(v -> {
                showGiftDetail(record, v);
            });
            ImageLoadManager.getInstance()
                    .with(userCardDialog.getContext())
                    .url(record.sIcon)
                    .into(view);
        }
    }

    /**
     * Reuses one gift dialog and passes it the clicked user's lNimoId and lUDBId along with the
     * gift page URL. The click is reported after the dialog is shown.
     */
    private void showGiftDetail(GiftLightUpRecord record, View v) {
        getGiftClickDialog()
                .setParams(record, achievementUrl + "&_type=1",
                        userCardDialog.clickedUserInfo.lNimoId,
                        userCardDialog.clickedUserInfo.lUDBId,
                        userCardDialog)
                .show();
        userCardDialog.dataReport.reportGiftIconClick();
    }

    private void bindMedalImages() {
        for (int i = 0; i < decorationRecords.size(); i++) {
            DecorationLightUpRecord record = decorationRecords.get(i);
            ImageView view = medalImages.get(i);
            // Follows the same grayscale rule as the gift icons: a zero light-up time greys the
            // slot.
            if (record.getLLightUpTime() == 0L) {
                ImageUtil.setGrayscale(view);
            }
            view.setVisibility(VISIBLE);
            view.setOnClickListener(v -> {
                showMedalDetail(record, v);
            });
            ImageLoadManager.getInstance()
                    .with(userCardDialog.getContext())
                    .url(record.sIcon)
                    .into(view);
        }
    }

    /**
     * Unlike the gift dialog, the medal dialog gets only the record and the medal page URL.
     */
    private void showMedalDetail(DecorationLightUpRecord record, View v) {
        getMedalClickDialog()
                .setParams(record, achievementUrl + "&_type=2")
                .show();
        userCardDialog.dataReport.reportMedalIconClick();
    }

    /**
     * Created on first use and reused for every later medal tap.
     */
    private BaseClickDialog getMedalClickDialog() {
        if (medalClickDialog == null) {
            medalClickDialog = new MedalClickDialog(context);
        }
        return medalClickDialog;
    }

    /**
     * Created on first use like the medal dialog, and reused for every later gift tap.
     */
    private BaseClickDialog getGiftClickDialog() {
        if (giftClickDialog == null) {
            giftClickDialog = new GiftClickDialog(context);
        }
        return giftClickDialog;
    }
}
