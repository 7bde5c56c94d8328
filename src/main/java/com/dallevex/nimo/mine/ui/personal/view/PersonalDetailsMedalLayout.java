/*
 * Shows a user's lit-up medals and, for anchors only, their lit-up gifts as two rows of three
 * icons, with count labels and a divider between the rows. bindData takes the records and a
 * UserGiftBean, decides which rows and the divider are visible, fills the icon slots and builds
 * the achievement page URL. Tapping a row opens that URL in WebBrowserActivity with a type suffix,
 * while tapping a single icon opens a detail dialog for its record. Row taps only work after
 * initContext has attached their listeners, and only once bindData has produced a non-empty URL.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.usercard.extend.BaseClickDialog;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalGiftClickDialog;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMedalClickDialog;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class PersonalDetailsMedalLayout extends LinearLayout {

    /*****************************************************************************************
     * Fields
     *****************************************************************************************/
    private Context context;
    /**
     * Set only by the Fragment constructor; otherwise it stays null, and that null is what the
     * gift dialog receives.
     */
    private Fragment fragment;
    private UserGiftBean userGiftBean;

    /**
     * Three icon slots per row, filled in the constructor; record i from bindData is drawn into
     * slot i.
     */
    private List<ImageView> medalImages = new ArrayList<>();
    private List<ImageView> giftImages = new ArrayList<>();
    private List<GiftLightUpRecord> giftRecords;
    private List<DecorationLightUpRecord> decorationRecords;
    private BaseClickDialog medalClickDialog;
    private BaseClickDialog giftClickDialog;
    /**
     * Stays empty until bindData sees a clicked user, so row taps before that return without
     * opening anything; later binds without a clicked user keep the previous URL.
     */
    private String achievementUrl = "";

    /* 勋章 */
    public View rootView;
    public ConstraintLayout medalLayout;
    public ConstraintLayout giftLayout;
    public View lineView;
    public TextView medalCountView;
    public TextView giftCountView;

    /*****************************************************************************************
     * Constructors
     *****************************************************************************************/
    public PersonalDetailsMedalLayout(Fragment fragment) {
        // The layout is inflated through the three-argument constructor before the fragment is
        // stored, so the fragment field is still null while the views are looked up.
        this(fragment.getContext(), null);
        this.fragment = fragment;
    }

    public PersonalDetailsMedalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalDetailsMedalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the layout directly to this LinearLayout, so every findViewById below searches
        // its children.
        rootView = inflate(context, R.layout.layout_personal_user_info_medal, this);

        medalLayout = rootView.findViewById(R.id.cl_medal);
        giftLayout = rootView.findViewById(R.id.cl_gift);
        lineView = rootView.findViewById(R.id.view_line);

        medalImages.add((ImageView)rootView.findViewById(R.id.img_medal_1));
        medalImages.add((ImageView)rootView.findViewById(R.id.img_medal_2));
        medalImages.add((ImageView)rootView.findViewById(R.id.img_medal_3));

        giftImages.add((ImageView)rootView.findViewById(R.id.img_gift_1));
        giftImages.add((ImageView)rootView.findViewById(R.id.img_gift_2));
        giftImages.add((ImageView)rootView.findViewById(R.id.img_gift_3));

        medalCountView = rootView.findViewById(R.id.tv_medal_count);
        giftCountView = rootView.findViewById(R.id.tv_gift_count);

        this.context = context;
    }

    /*****************************************************************************************
     * Public Methods
     *****************************************************************************************/
    public void setUserGiftBean(UserGiftBean userGiftBean) {
        this.userGiftBean = userGiftBean;
    }

    /*****************************************************************************************
     * CustomView Call Methods
     *****************************************************************************************/
    public void initContext(Context context) {
        // Must be called for the two rows to react to taps, since no constructor attaches row
        // listeners; it also replaces the context used to start pages and build dialogs.
        this.context = context;

        giftLayout.setOnClickListener(view -> openGiftUrl(view));
        medalLayout.setOnClickListener(view -> openMedalUrl(view));
    }

    /*****************************************************************************************
     * Methods
     *****************************************************************************************/
    private void openGiftUrl(View v) {
        if (TextUtils.isEmpty(achievementUrl)) {
            return;
        }
        // The suffix is joined with '&' to the URL that bindData built with several parameters;
        // _type=1 selects gifts here and _type=2 selects medals in openMedalUrl.
        WebBrowserActivity.startPage(context, achievementUrl + "&_type=1", "");
    }

    private void openMedalUrl(View v) {
        if (TextUtils.isEmpty(achievementUrl)) {
            return;
        }
        WebBrowserActivity.startPage(context, achievementUrl + "&_type=2", "");
    }

    public void bindData(UserGiftBean userGiftBean,
            List<GiftLightUpRecord> giftRecords,
            List<DecorationLightUpRecord> decorationRecords) {
        this.userGiftBean = userGiftBean;

        // A null medal list hides the medal row and the divider; an empty list still shows the
        // row, with no icon made visible.
        if (decorationRecords == null) {
            medalLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            medalLayout.setVisibility(VISIBLE);
            this.decorationRecords = decorationRecords;
            bindMedalViews();
        }

        // The gift row needs both records and an anchor user, so non-anchors never see it even
        // when records are passed.
        if (giftRecords == null || !isAnchor()) {
            giftLayout.setVisibility(GONE);
            lineView.setVisibility(GONE);
        } else {
            // The divider only appears when both rows are shown: medals non-null, gifts non-null
            // and iIsAnchor 1 gives row, line, row; medals null gives just the gift row.
            lineView.setVisibility(decorationRecords != null ? VISIBLE : GONE);
            giftLayout.setVisibility(VISIBLE);
            this.giftRecords = giftRecords;
            bindGiftViews();
        }

        // Counts become text by string concatenation, so a count of 5 shows as "5"; without a bean
        // both labels are cleared.
        giftCountView.setText(userGiftBean != null ? "" + userGiftBean.getLightGiftCount() : "");
        medalCountView.setText(userGiftBean != null ? "" + userGiftBean.getLightMedalCount() : "");
        // The URL carries the clicked user's lUDBId and anchor flag, computed from the bean stored
        // at the top of this method.
        if(userGiftBean != null && userGiftBean.getClickUserInfo() != null) {
            achievementUrl = new JsUrlBuilder().startUrl(Constant.USER_ACHIEVEMENTS)
                    .appendThemeParam()
                    .appendLangParam()
                    .appendParam("_uid", "" + userGiftBean.getClickUserInfo().lUDBId)
                    .appendParam("_isAnchor", "" + isAnchor())
                    .build();
        }

    }

    public boolean isAnchor(){
        // True only when the bean and its clicked user exist and iIsAnchor equals 1; any other
        // value counts as not an anchor.
        return userGiftBean!=null &&
                userGiftBean.getClickUserInfo()!=null &&
                userGiftBean.getClickUserInfo().iIsAnchor == 1;
    }

    private void bindGiftViews() {
        for (int i = 0; i < giftRecords.size(); i++) {
            final GiftLightUpRecord record = giftRecords.get(i);
            ImageView giftImg = giftImages.get(i);

            // A light-up time of 0 shows the icon greyed out; other values leave the image as it
            // is.
            if (record.getLLightUpTime() == 0) {
                ImageUtil.setGrayscale(giftImg);
            }
            giftImg.setVisibility(View.VISIBLE);
            // record is captured per iteration, so each icon opens the dialog for its own record.
            giftImg.setOnClickListener(view -> showGiftDialog(record, view));
            ImageLoadManager.getInstance().with(getContext()).url(record.sIcon).into(giftImg);
        }
    }

    private void showGiftDialog(GiftLightUpRecord record, View view) {
        // Without a clicked user there are no ids to pass to the dialog, so the tap is ignored.
        if(userGiftBean == null || userGiftBean.getClickUserInfo() == null){
            return;
        }
        getGiftClickDialog().setArguments(record, achievementUrl + "&_type=1", userGiftBean.getClickUserInfo().lNimoId,
                userGiftBean.getClickUserInfo().lUDBId,fragment,true).show();
    }

    private void bindMedalViews() {
        for (int i = 0; i < decorationRecords.size(); i++) {
            final DecorationLightUpRecord record = decorationRecords.get(i);
            ImageView medalImg = medalImages.get(i);

            if (record.getLLightUpTime() == 0) {
                ImageUtil.setGrayscale(medalImg);
            }
            medalImg.setVisibility(View.VISIBLE);
            medalImg.setOnClickListener(view -> showMedalDialog(record, view));
            ImageLoadManager.getInstance().with(getContext()).url(record.sIcon).into(medalImg);
        }
    }

    private void showMedalDialog(DecorationLightUpRecord record, View view) {
        // Unlike the gift dialog, the medal dialog gets no user ids or fragment, so it opens even
        // when userGiftBean is null.
        getMedalClickDialog().setArguments(record, achievementUrl + "&_type=2", true).show();
    }

    private BaseClickDialog getMedalClickDialog() {
        // A new dialog is built on every call and the field keeps only the latest one.
        return medalClickDialog = new PersonalMedalClickDialog(context, true, com.dallevex.nimo.R.style.DialogPersonalStyle);
    }

    private BaseClickDialog getGiftClickDialog() {
        return giftClickDialog = new PersonalGiftClickDialog(context, true, com.dallevex.nimo.R.style.DialogPersonalStyle);
    }
}
