/*
 * Fills and drives the detailed part of the user card: nickname, id, sex icon, country flag, bio,
 * clan row and badge, a horizontal row of privilege tiles, and medals, and opens detail pages when
 * these are tapped. The owning UserCardDialog calls showCardDialog first, which stores the dialog,
 * wires click listeners and observes the clan LiveData. It then calls showCardLoading, which
 * copies the clicked user and the privilege list from the dialog and fills the views. Each
 * privilege type selects one of six prebuilt tiles and appends it to the scroll row, and fan
 * privileges also record the room and anchor ids that the fans dialog later receives. A tapped
 * tile opens a web page, a corner web dialog or a full-screen dialog fragment on the activity, and
 * in the fragment case the card then dismisses itself.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CornerWebDialog;
import com.dallevex.nimo.common.widget.UnionBadgeView;
import com.dallevex.nimo.common.widget.VipIdView;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.livingroom.widget.dialog.UnionBadgeDetailDialog;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.view.UserCardExtendView;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import huya.com.libcommon.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class UserCardDetailsLayout extends ScrollView implements UserCardView {


    public TextView nickNameView;
    public VipIdView idView;
    public TextView unionView;
    public UnionBadgeView unionBadgeView;
    public TextView announcementView;
    public ImageView sexView;
    public LinearLayout rootLayout;
    public ImageView countryView;
    public HorizontalScrollView iconScrollView;
    public LinearLayout scrollLayout;
    public LinearLayout unionLayout;
    public LinearLayout announcementLayout;
    public DetailsMedalLayout medalLayout;
    public NiMoUserLevelView userLevelView;
    public AnchorLevelView anchorLevelView;
    public DetailsChildLayout userLevelChild;
    public DetailsChildLayout royalChild;
    public DetailsChildLayout fansChild;
    public DetailsChildLayout streamerLevelChild;
    public DetailsChildLayout wealthChild;
    public DetailsChildLayout familyChild;

    /**
     * Codes used by openPrivilegeDialog's switch, where each code selects a fragment tag and how
     * the fragment is built.
     */
    private static final int DIALOG_TYPE_ROYAL = 1;
    private static final int DIALOG_TYPE_STREAMER_LEVEL = 2;
    private static final int DIALOG_TYPE_FANS = 3;
    private static final int DIALOG_TYPE_WEALTH = 4;
    private static final int DIALOG_TYPE_FAMILY = 5;

    /**
     * Set by addPrivilegeView from fan club or fan badge privileges (types 2 and 3) and passed to
     * the fans dialog; both stay 0 if no such privilege arrived.
     */
    private long roomId, anchorId;
    /**
     * Copied from the dialog in showCardLoading and null until then; the page-opening methods
     * return early while it is null.
     */
    private ClickedUserInfo userInfo;
    private List<CradPrivilegeInfo> privileges;
    private UserCardDialog dialog;
    public View rootView;

    public UserCardDetailsLayout(Context context) {
        this(context, null);
    }

    public UserCardDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent attaches the layout's children to this
        // ScrollView, so every lookup below searches the inflated tree.
        rootView = inflate(context, R.layout.laytout_user_info_details, this);
        nickNameView = rootView.findViewById(R.id.tv_nick_name);
        idView = rootView.findViewById(R.id.lay_id);
        unionView = rootView.findViewById(R.id.tv_union);
        unionBadgeView = rootView.findViewById(R.id.union_badge_view);
        announcementView = rootView.findViewById(R.id.tv_announcement);
        sexView = rootView.findViewById(R.id.img_sex);
        rootLayout = rootView.findViewById(R.id.lay_root);
        countryView = rootView.findViewById(R.id.img_country);
        iconScrollView = rootView.findViewById(R.id.sv_icon_text);
        scrollLayout = rootView.findViewById(R.id.ll_scroll);
        unionLayout = rootView.findViewById(R.id.ll_union);
        announcementLayout = rootView.findViewById(R.id.ll_announcement);
        medalLayout = rootView.findViewById(R.id.layout_medal);
        userLevelView = rootView.findViewById(R.id.user_level_view);
        anchorLevelView = rootView.findViewById(R.id.anchor_level_view);
        // Tiles are created here rather than inflated, and each is added to scrollLayout only when
        // addPrivilegeView receives a matching privilege.
        userLevelChild = new DetailsChildLayout(context);
        royalChild = new DetailsChildLayout(context);
        fansChild = new DetailsChildLayout(context);
        streamerLevelChild = new DetailsChildLayout(context);
        wealthChild = new DetailsChildLayout(context);
        familyChild = new DetailsChildLayout(context);
    }

    @Override
    public void showCardDialog(UserCardDialog dialog) {
        this.dialog = dialog;

        medalLayout.bindCardDialog(dialog);

        // The clan row only asks the view model to load the clan for the card user; the observer
        // below shows the result. userInfo is read at click time, so the click uses whatever
        // showCardLoading last stored.
        unionLayout.setOnClickListener(v -> dialog.userInfoViewModel.loadAnchorUnion(userInfo.lUDBId));
        unionBadgeView.setOnClickListener(v -> {
            showUnionBadgeDetail();
        });
        userLevelView.setOnClickListener(this::onUserLevelViewClick);

        // Passing the dialog as lifecycle owner ties this subscription to the dialog's lifecycle.
        dialog.userInfoViewModel.anchorUnionLiveData.observe(dialog, new Observer() {
            @Override
            public void onChanged(Object warpResponse) {
                onUnionResponse((WarpResponse) warpResponse);
            }

            public void onUnionResponse(WarpResponse<AnchorUnionResponse> warp) {
                // A missing response or data, a code other than 200, missing inner data or a guild
                // id of 0 all show nothing; only a complete response with a nonzero guild opens
                // the clan dialog.
                if (warp == null || warp.data == null || warp.data.code != 200 || warp.data.getData() == null || warp.data.getData().getGuildId() == 0) {
                    return;
                }
                showUnionDetail(warp.data.getData());
            }
        });
        // Tile tap handlers are attached only when the card has no extend view; with an extend
        // view, the tiles get no listeners here.
        if (dialog.extendView == null) {
            streamerLevelChild.contentView.setOnClickListener(this::onAnchorLevelClick);
            royalChild.contentView.setOnClickListener(this::onRoyalClick);
            userLevelChild.contentView.setOnClickListener(this::onLevelDetailClick);
            fansChild.contentView.setOnClickListener(this::onFansClick);
            wealthChild.contentView.setOnClickListener(this::onWealthClick);
            familyChild.contentView.setOnClickListener(this::onFamilyClick);
        }
    }

    private void onUserLevelViewClick(View view) {
        if (dialog.getActivity() != null) {
            openUserLevelDetail();
        }
    }

    private void onAnchorLevelClick(View view) {
        // The streamer-level page opens and the click is reported only when dialog.checkLogin
        // passes.
        if (dialog.checkLogin(false)) {
            openAnchorLevelPage();
            dialog.dataReport.reportStreamerLevelClick();
        }
    }

    private void onRoyalClick(View view) {
        if (dialog.checkLogin(false)) {
            // The royal page is shown through the card dialog's child fragment manager, unlike
            // openPrivilegeDialog, which adds to the activity's manager.
            CornerWebDialog d = CornerWebDialog.newInstance(new JsUrlBuilder().startUrlWithCommonParams(Constant.ROYAL_URL).build());
            d.show(dialog.getChildFragmentManager(), "CornerWebDialog");
            dialog.dataReport.reportRoyalClick();
        }
    }

    private void onLevelDetailClick(View view) {
        if (dialog.getActivity() != null) {
            openUserLevelDetail();
        }
    }

    private void onFansClick(View view) {
        if (dialog.getActivity() != null) {
            // The fans dialog takes no URL and is built from roomId and anchorId instead.
            openPrivilegeDialog(DIALOG_TYPE_FANS, "");
            dialog.dataReport.reportFanClick();
        }
    }

    private void onWealthClick(View view) {
        // No activity check is needed here because openPrivilegeDialog returns by itself when the
        // activity is destroyed.
        openPrivilegeDialog(DIALOG_TYPE_WEALTH, Constant.WEALTH_URL);
    }

    private void onFamilyClick(View view) {
        // Without extra data there is no family id, so no page opens, but the click is still
        // reported below.
        if (familyChild.getInfo().mExtraData != null) {
            String url = new JsUrlBuilder()
                    .startUrl(Constant.FAMILY_HOME)
                    .appendLangParam()
                    .appendThemeParam()
                    .appendParam("_familyId", familyChild.getInfo().mExtraData.get("FAMILY_ID"))
                    .appendParam("_from", "person")
                    .build();
            // Inside a family context the page opens as a full activity; otherwise it opens as a
            // full-screen dialog, which also dismisses the card.
            if (dialog.fromFamily) {
                WebBrowserActivity.startPage(dialog.requireActivity(), url, "");
            } else {
                openPrivilegeDialog(DIALOG_TYPE_FAMILY, url);
            }
        }
        dialog.dataReport.reportFamilyTabClick();
    }

    private void openUserLevelDetail() {
        if (userInfo != null) {
            HashMap<String, String> parma = new HashMap<>();
            // The map pairs the "[NiMoId]" placeholder with the user's numeric id, and
            // fillTemplate uses that pair with the level-detail URL template.
            parma.put("[NiMoId]", String.valueOf(userInfo.lNimoId));

            String url = BusinessExtensionsKt.fillTemplate(Constant.USER_LEVEL_DETAIL_URL, parma);

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            PageFly.startPageWithArgs(dialog.getActivity(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
        }
    }

    private void openAnchorLevelPage() {
        if (userInfo == null) {
            return;
        }
        try {

            // The numeric id is appended to the base URL path, while the UDB id, the UTF-8-encoded
            // avatar URL and the encoded nickname are added as query parameters.
            String lUid = userInfo.lUDBId + "";
            String sAvatar = URLEncoder.encode(userInfo.sAvatarUrl, "utf-8");
            String sNickName = URLEncoder.encode(userInfo.sNickName, "utf-8");

            String url = new JsUrlBuilder().startUrl(Constant.OTHER_ANCHOR_LEVEL_URL + userInfo.lNimoId)
                    .appendLangParam()
                    .appendThemeParam()
                    .appendParam("lUid", lUid)
                    .appendParam("sAvatar", sAvatar)
                    .appendParam("sNickName", sNickName)
                    .build();
            openPrivilegeDialog(DIALOG_TYPE_STREAMER_LEVEL, url);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCardLoading() {
        // Nothing is filled until both the clicked user and the privilege list are on the dialog.
        if (dialog.clickedUserInfo != null && dialog.privilegeInfos != null) {
            userInfo = dialog.clickedUserInfo;
            privileges = dialog.privilegeInfos;
            //判断是否已经加入了公会
            if (!CommonUtil.isNullOrEmpty(userInfo.sClanName)) {
                //展示公会信息
                unionLayout.setVisibility(View.VISIBLE);
                // The label joins the localized clan word, a colon and the clan name.
                unionView.setText(ResourceUtils.getString(R.string.clan) + ":" + userInfo.sClanName);
                // The badge needs both a decoration rank above 0 and a non-empty icon URL;
                // otherwise only the clan text shows.
                if (userInfo.getIClanDecorationRank() > 0 && !TextUtils.isEmpty(userInfo.getSClanDecorationIconUrl())) {
                    unionBadgeView.setVisibility(View.VISIBLE);
                    unionBadgeView.setBadge(userInfo.getIClanDecorationRank(), userInfo.getSClanDecorationLevelName(), userInfo.getSClanDecorationIconUrl());
                } else {
                    unionBadgeView.setVisibility(GONE);
                }
                // The clan-badge exposure event is sent whenever the clan row shows, even when the
                // badge itself is hidden.
                dialog.dataReport.reportClanBadgeShow();
            } else {
                //隐藏公会信息
                unionLayout.setVisibility(View.GONE);
            }
            for (CradPrivilegeInfo info : privileges) {
                addPrivilegeView(info);
                // 7: 用户等级
                if (info.iType == 7) {
                    // The user-level privilege also drives the header level view, with lValue cast
                    // to int.
                    userLevelView.updateLevel((int) info.lValue);
                }
            }
            updateBaseInfo();
            medalLayout.updateRecords(dialog.giftLightUpRecords, dialog.decorationLightUpRecords);
        }
        // With an extend view, the medal row is filled and then hidden.
        if (dialog.extendView != null) {
            medalLayout.setVisibility(GONE);
        }

    }

    public void updateBaseInfo() {
        nickNameView.setText(userInfo.sNickName);
        // A non-empty personalized id is shown together with its level; otherwise the numeric id
        // is shown.
        if (!TextUtils.isEmpty(userInfo.sPersonalizedId)) {
            //显示尊享ID
            idView.setVipId(userInfo.sPersonalizedId, userInfo.iPersonalizedLevel);
        } else {
            //显示普通ID
            idView.setNormalId(userInfo.lNimoId);
        }
        //设置性别、国籍
        sexView.setVisibility(View.VISIBLE);
        // Sex values 1, 2 and 3 select the male, female and other icons, and any other value hides
        // the icon.
        if (userInfo.iSex == 1) {
            sexView.setImageResource(R.drawable.ic_user_info_male);
        } else if (userInfo.iSex == 2) {
            sexView.setImageResource(R.drawable.ic_user_info_female);
        } else if (userInfo.iSex == 3) {
            sexView.setImageResource(R.drawable.ic_user_info_other);
        } else {
            sexView.setVisibility(View.GONE);
        }
        int flagRes = AreaCodeUtil.getFlagResIdByRegion(userInfo.sCountryCode);
        // Only a positive flag resource id is shown; 0 or a negative id hides the country view.
        if (flagRes > 0) {
            countryView.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), flagRes));
        } else {
            countryView.setVisibility(View.GONE);
        }

        //设置简介
        if (CommonUtil.isNullOrEmpty(userInfo.sBio) || " ".equals(userInfo.sBio)) {
            announcementLayout.setVisibility(View.GONE);
        } else {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementView.setText(userInfo.sBio);
        }
    }

    private void openPrivilegeDialog(int type, String url) {
        // Returns before restoring full screen or touching the fragment manager, because
        // requireActivity below needs a live activity.
        if (CommonViewUtil.isActivityDestroyed(dialog.getActivity())) {
            return;
        }

        // Full screen is restored on the card before the new dialog is created.
        dialog.restoreFullScreen();
        FragmentManager manager = dialog.requireActivity().getSupportFragmentManager();

        DialogFragment fragment = null;
        String tag = "";
        switch (type) {
            case DIALOG_TYPE_ROYAL:
                tag = "ROYAL";
                // Royal and streamer level both open the given URL in a full-screen
                // LivingRoomSubscriptionFragment.
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setFullScreen(true);
                break;
            case DIALOG_TYPE_STREAMER_LEVEL:
                tag = "STREAMER_LEVEL";
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setFullScreen(true);
                break;
            case DIALOG_TYPE_FANS:
                tag = "FANS";
                if (CommonViewUtil.isActivityDestroyed(dialog.getActivity())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", this.roomId);
                bundle.putLong("anchorId", this.anchorId);
                bundle.putString("from", "from_personal");
                // The fans dialog is built by class name through FragmentFactory and cast to
                // DialogFragment, with the ids and source in its arguments.
                fragment = (DialogFragment) FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog", bundle);
                break;
            case DIALOG_TYPE_WEALTH:
                // The base wealth URL becomes per-user: the numeric id is appended to the path,
                // followed by theme, language and lUid parameters; for example, id 42 makes the
                // URL start with the base followed by "42".
                url = new JsUrlBuilder().
                        startUrl(url + userInfo.lNimoId).
                        appendThemeParam().
                        appendLangParam().
                        appendParam("lUid", userInfo.lUDBId + "").
                        build();
                ((LivingRoomSubscriptionFragment) LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false)).setFullScreen(true);
                tag = "WEALTH";
                // 财富页继续按家族页的方式打开
            case DIALOG_TYPE_FAMILY:
                // Reached both for family and, by falling through, for wealth; the fragment added
                // below is built from the url at this point, and the tag stays "WEALTH" for wealth
                // and "" for family.
                LogUtil.error("Ivo.TAG_FAMILY", url);
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setFullScreen(true);
                break;
        }
        // Only a built fragment is added, and only then is the card dismissed;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, in which case the add may be lost on restore.
        if (fragment != null) {
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            dialog.dismissAndClear();
        }
    }

    private void addPrivilegeView(CradPrivilegeInfo info) {
        DetailsChildLayout layout = null;
        // Types 1 through 7 select a tile; types 2 and 3 share the fans tile, type 1 also sets the
        // royal decoration on the card's top layout, and any other type adds nothing.
        switch (info.iType) {
            case 1:
                layout = royalChild;
                royalChild.setRoyalDetails(info);
                dialog.topLayout.setRoyalDecoration((int) info.lValue);
                break;
            case 2:
                fansChild.setFansClubDetails(info);
                layout = fansChild;
                anchorId = info.lOwnerUDBId;
                roomId = info.lOwnerNimoId;
                break;
            case 3:
                fansChild.setFansBadgeDetails(info);
                layout = fansChild;
                anchorId = info.lOwnerUDBId;
                roomId = info.lOwnerNimoId;
                break;
            case 4:
                streamerLevelChild.setStreamerLevelDetails(info);
                layout = streamerLevelChild;
                setAnchorLevelView(info);
                break;
            case 5:
                wealthChild.setWealthDetails(info);
                layout = wealthChild;
                break;
            case 6:
                familyChild.setFamilyDetails(info);
                layout = familyChild;
                dialog.dataReport.reportFamilyTabShow();
                break;
            case 7:
                userLevelChild.setUserLevelDetails(info);
                layout = userLevelChild;
                break;
        }
        if (layout != null) {
            scrollLayout.addView(layout);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // The first tile in the row gets a 16dp start margin and each later tile gets 8dp; for
            // example, royal then wealth gives royal 16dp and wealth 8dp.
            if (scrollLayout.getChildCount() == 1) {
                layoutParams.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp16));
            } else {
                layoutParams.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp8));
            }
            layout.setLayoutParams(layoutParams);
        }
    }

    private void setAnchorLevelView(CradPrivilegeInfo info) {
        // The header anchor level is shown only when the extra data has a non-empty
        // ANCHOR_LEVEL_ICON, using lValue cast to int as the level; otherwise the view is hidden.
        if (info.mExtraData.containsKey("ANCHOR_LEVEL_ICON") && !TextUtils.isEmpty(info.mExtraData.get("ANCHOR_LEVEL_ICON"))) {
            anchorLevelView.setVisibility(VISIBLE);
            anchorLevelView.showLevel((int) info.lValue, info.mExtraData.get("ANCHOR_LEVEL_ICON"));
        } else {
            anchorLevelView.setVisibility(GONE);
        }
    }

    private void showUnionDetail(AnchorUnionResponse.UnionAnchor data) {
        // Returns when the activity is gone, and the dialog is shown only if canShowDialog allows
        // it for that activity.
        if (CommonViewUtil.isActivityDestroyed(dialog.getActivity())) {
            return;
        }
        UnionDetailDialog d = UnionDetailDialog.newInstance(data);
        if (d.canShowDialog(dialog.getActivity())) {
            d.show(dialog.getActivity().getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }

    private void showUnionBadgeDetail() {
        if (CommonViewUtil.isActivityDestroyed(dialog.getActivity()) || userInfo == null) {
            return;
        }
        // The badge dialog is built from the stored user's clan decoration icon, level name and
        // decoration name.
        UnionBadgeDetailDialog d = UnionBadgeDetailDialog.newInstance(userInfo.getSClanDecorationIconUrl(), userInfo.getSClanDecorationLevelName(), userInfo.getSClanDecorationName());
        if (d.canShowDialog(dialog.getActivity())) {
            d.show(dialog.getActivity().getSupportFragmentManager(), UnionBadgeDetailDialog.class.getName());
        }
    }

    public void addExtendView(UserCardExtendView extendView) {
        if (extendView != null) {
            // The extend view is appended as the last child of rootLayout, below the existing
            // content.
            rootLayout.addView(extendView);
        }
    }

}
