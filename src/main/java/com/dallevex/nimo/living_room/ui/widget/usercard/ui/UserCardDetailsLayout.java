/*
 * A user profile card's detail section, shown as a scroll view inside a UserCardDialog.
 * attachDialog must run first: it stores the dialog, wires click handlers and observes the
 * dialog's union request. refresh then copies the clicked user's info and privilege list from the
 * dialog and binds the nickname, ID, sex, country, announcement, union row, medals and one child
 * row per privilege kind. Tapping a row builds a web page URL or a fans dialog and opens it
 * through showDetailDialog, which then dismisses the card. The union row instead goes through the
 * view model and, once a usable response arrives, opens a union detail dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserCardView;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import huya.com.libcommon.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class UserCardDetailsLayout extends ScrollView implements UserCardView {

    /**
     * Dialog kinds that showDetailDialog switches on; they are separate from the privilege iType
     * codes matched in bindPrivilege, where streamer level is 4 rather than 2, for example.
     */
    private static final int TYPE_ROYAL = 1;
    private static final int TYPE_STREAMER_LEVEL = 2;
    private static final int TYPE_FANS = 3;
    private static final int TYPE_WEALTH = 4;
    private static final int TYPE_FAMILY = 5;

    public View rootView;

    public TextView nickNameView;
    public TextView nickIdView;
    public TextView unionView;
    public TextView announcementView;
    public ImageView sexImage;
    public ImageView countryImage;
    public HorizontalScrollView iconTextScroll;
    public LinearLayout scrollContainer;
    public LinearLayout unionLayout;
    public LinearLayout announcementLayout;

    public DetailsMedalLayout medalLayout;
    public DetailsChildLayout royalLayout;
    public DetailsChildLayout fansLayout;
    public DetailsChildLayout streamerLevelLayout;
    public DetailsChildLayout wealthLayout;
    public DetailsChildLayout familyLayout;

    /**
     * Owner IDs of the fan club or fan badge, taken from the latest iType 2 or 3 privilege and
     * passed to UserFansDialog; both stay 0 until such an entry has been bound.
     */
    private long ownerUdbId;
    private long ownerNimoId;

    /**
     * Set only in refresh from the attached dialog; the click paths and bindBasicInfo read it, so
     * they depend on refresh having run with data.
     */
    private ClickedUserInfo userInfo;
    private List<CradPrivilegeInfo> privilegeList;
    private UserCardDialog dialog;

    public UserCardDetailsLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserCardDetailsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the details layout into this view and looks up its children; the five privilege
     * rows are created here but are only added to scrollContainer later, by bindPrivilege, for the
     * kinds the user actually has.
     */
    public UserCardDetailsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.laytout_user_info_details, this);
        nickNameView = rootView.findViewById(R.id.tv_nick_name);
        nickIdView = rootView.findViewById(R.id.tv_nick_id);
        unionView = rootView.findViewById(R.id.tv_union);
        announcementView = rootView.findViewById(R.id.tv_announcement);
        sexImage = rootView.findViewById(R.id.img_sex);
        countryImage = rootView.findViewById(R.id.img_country);
        iconTextScroll = rootView.findViewById(R.id.sv_icon_text);
        scrollContainer = rootView.findViewById(R.id.ll_scroll);
        unionLayout = rootView.findViewById(R.id.ll_union);
        announcementLayout = rootView.findViewById(R.id.ll_announcement);
        medalLayout = rootView.findViewById(R.id.layout_medal);

        royalLayout = new DetailsChildLayout(context);
        fansLayout = new DetailsChildLayout(context);
        familyLayout = new DetailsChildLayout(context);
        wealthLayout = new DetailsChildLayout(context);
        streamerLevelLayout = new DetailsChildLayout(context);

    }

    @Override
    public void attachDialog(UserCardDialog dialog) {
        this.dialog = dialog;
        medalLayout.bindDialog(this.dialog);

        // A tap only starts the request with the current user's UDB ID; the dialog is opened later
        // by the observer below, once a response arrives.
        unionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCardDetailsLayout.this.dialog.userInfoViewModel.loadAnchorUnion(userInfo.lUDBId);
            }
        });

        dialog.userInfoViewModel.anchorUnionLiveData.observe(dialog, new Observer<WarpResponse<AnchorUnionResponse>>() {
            @Override
            public void onChanged(WarpResponse<AnchorUnionResponse> anchorUnionResponseWarpResponse) {
                handleUnionResponse(anchorUnionResponseWarpResponse);
            }

            private void handleUnionResponse(WarpResponse<AnchorUnionResponse> unionWarpResponse) {

                // only a successful response with a real guild opens the union detail
                if (unionWarpResponse == null || unionWarpResponse.data == null || unionWarpResponse.data.code != 200
                        || unionWarpResponse.data.getData() == null || unionWarpResponse.data.getData().getGuildId() == 0) {
                    return;
                }

                UserCardDetailsLayout.this.showUnionDetail(unionWarpResponse.data.getData());
            }

        });

        // Each row's inner rootView takes the click rather than the row itself; the handlers also
        // depend on data set by refresh.
        streamerLevelLayout.rootView.setOnClickListener(view -> {
            onStreamerLevelClick(view);
        });
        royalLayout.rootView.setOnClickListener(view -> {
            onRoyalClick(view);
        });
        fansLayout.rootView.setOnClickListener(view -> {
            onFansClick(view);
        });
        wealthLayout.rootView.setOnClickListener(view -> {
            onWealthClick(view);
        });
        familyLayout.rootView.setOnClickListener(view -> {
            onFamilyClick(view);
        });
    }

    /**
     * Streamer level and royal pages are only opened, and the click only reported, when
     * ensureLoggedIn(false) passes; otherwise nothing else happens here.
     */
    private void onStreamerLevelClick(View view) {
        if (dialog.ensureLoggedIn(false)) {
            openStreamerLevel();
            dialog.dataReport.reportStreamerLevelClick();
        }
    }

    private void onRoyalClick(View view) {
        if (dialog.ensureLoggedIn(false)) {
            showDetailDialog(TYPE_ROYAL, Constant.ROYAL_URL);
            dialog.dataReport.reportRoyalClick();
        }
    }

    /**
     * Fans only needs a live activity and passes an empty URL, since the fans case of
     * showDetailDialog builds its fragment from the stored owner IDs instead.
     */
    private void onFansClick(View view) {
        if (dialog.getActivity() != null) {
            showDetailDialog(TYPE_FANS, "");
            dialog.dataReport.reportFanClick();
        }
    }

    /**
     * Passes only the base URL; showDetailDialog appends the user's Nimo ID and query parameters
     * for this type.
     */
    private void onWealthClick(View view) {
        showDetailDialog(TYPE_WEALTH, Constant.WEALTH_URL);
    }

    /**
     * The page opens only when the family row carries extra data, and its family ID goes into the
     * URL. A full-family dialog launches a separate browser activity, while other dialogs show an
     * in-room web dialog. The tab click is reported in both cases.
     */
    private void onFamilyClick(View view) {
        if (familyLayout.getInfo().mExtraData != null) {
            String familyUrl = new JsUrlBuilder()
                    .startUrl(Constant.FAMILY_HOME)
                    .appendLangParam()
                    .appendThemeParam()
                    .appendParam("_familyId", familyLayout.getInfo().mExtraData.get("FAMILY_ID"))
                    .appendParam("_from", "person")
                    .build();
            if (dialog.isFullFamily) {
                WebBrowserActivity.startPage(dialog.requireActivity(), familyUrl, "");
            } else {
                showDetailDialog(TYPE_FAMILY, familyUrl);
            }
        }
        dialog.dataReport.reportFamilyTabClick();
    }

    /**
     * The avatar URL and nickname are URL-encoded as UTF-8 before being added as parameters, so
     * for example a nickname "a b" is sent as "a+b". The user's Nimo ID is appended directly to
     * the base level URL.
     */
    private void openStreamerLevel() {
        if (userInfo == null) {
            return;
        }
        try {
            String uid = userInfo.lUDBId + "";
            String avatar = URLEncoder.encode(userInfo.sAvatarUrl, "utf-8");
            String nick = URLEncoder.encode(userInfo.sNickName, "utf-8");
            String url = Constant.OTHER_ANCHOR_LEVEL_URL + userInfo.lNimoId;
            String jumpUrl = new JsUrlBuilder()
                    .startUrl(url)
                    .appendLangParam()
                    .appendThemeParam()
                    .appendParam("lUid", uid)
                    .appendParam("sAvatar", avatar)
                    .appendParam("sNickName", nick)
                    .build();
            showDetailDialog(TYPE_STREAMER_LEVEL, jumpUrl);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the platform, so in practice this branch is not
            // reached; if it were, no dialog would open.
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        if (dialog.clickedUserInfo == null || dialog.privilegeInfos == null) {
            return;
        }

        userInfo = dialog.clickedUserInfo;
        privilegeList = dialog.privilegeInfos;

        // The union row, and its show report, appear only when the user has a clan name; the label
        // text is the localised union word followed by ":" and that name.
        if (!CommonUtil.isNullOrEmpty(userInfo.sClanName)) {
            unionLayout.setVisibility(View.VISIBLE);
            unionView.setText(ResourceUtils.getString(R.string.lang_taf_union) + ":" + userInfo.sClanName);
            dialog.dataReport.reportUnionShow();
        } else {
            unionLayout.setVisibility(View.GONE);
        }

        // Each privilege entry fills and attaches its own row. Entries of the same kind overwrite
        // one another, so the last one wins.
        for (CradPrivilegeInfo privilegeInfo : privilegeList) {
            bindPrivilege(privilegeInfo);
        }
        bindBasicInfo();
        medalLayout.setData(dialog.giftLightUpRecords, dialog.decorationLightUpRecords);
    }

    /**
     * Reads userInfo directly, so it must only run after refresh has set it.
     */
    public void bindBasicInfo() {
        nickNameView.setText(userInfo.sNickName);

        // A personalized ID is shown in a dimmer colour with an inline icon span; without one, the
        // numeric Nimo ID is shown in full white.
        if (!TextUtils.isEmpty(userInfo.sPersonalizedId)) {
            String idStr = "s ID: " + userInfo.sPersonalizedId;
            nickIdView.setTextColor(ResourceUtils.getColor(R.color.white_b40));
            nickIdView.setText(TextHelper.setImageSpan(idStr, R.drawable.icon_mouse, R.dimen.margin_8, R.dimen.margin_8, 0, 1));
        } else {
            nickIdView.setTextColor(ResourceUtils.getColor(R.color.white_100));
            nickIdView.setText("ID: " + userInfo.lNimoId);
        }

        sexImage.setVisibility(VISIBLE);
        // Codes 1, 2 and 3 pick male, female and secret icons; any other value hides the icon
        // entirely.
        if (userInfo.iSex == 1) {
            sexImage.setImageResource(R.drawable.usercard_male);
        } else if (userInfo.iSex == 2) {
            sexImage.setImageResource(R.drawable.usercard_female);
        } else if (userInfo.iSex == 3) {
            sexImage.setImageResource(R.drawable.icon_live_secret);
        } else {
            sexImage.setVisibility(GONE);
        }

        // A result of 0 or less means no flag resource for that region, and the flag is hidden.
        int countryId = AreaCodeUtil.getFlagResIdByRegion(userInfo.sCountryCode);

        if (countryId > 0) {
            countryImage.setVisibility(VISIBLE);
            countryImage.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), countryId));
        } else {
            countryImage.setVisibility(GONE);
        }

        if (CommonUtil.isNullOrEmpty(userInfo.sAnnouncement)) {
            announcementLayout.setVisibility(GONE);
        } else {
            announcementLayout.setVisibility(VISIBLE);
            announcementView.setText(userInfo.sAnnouncement);
        }

    }

    /**
     * Leaves the card open and does nothing when the activity is gone. Otherwise it leaves full
     * screen first, adds the chosen fragment without a state-loss check, and closes the card only
     * when a fragment was actually created.
     */
    private void showDetailDialog(int type, String url) {
        if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            return;
        }
        dialog.exitFullScreen();
        FragmentManager fragmentManager = dialog.requireActivity().getSupportFragmentManager();
        DialogFragment fragment = null;
        String tag = "";
        switch (type) {
            case TYPE_ROYAL:
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setCompactLayout(true);
                tag = "ROYAL";
                break;
            case TYPE_STREAMER_LEVEL:
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setCompactLayout(true);
                tag = "STREAMER_LEVEL";
                break;
            case TYPE_FANS:
                fragment = UserFansDialog.newInstance(ownerNimoId, ownerUdbId);
                tag = "FANS";
                break;
            // The base URL gets the user's Nimo ID appended before the theme, language and lUid
            // parameters are added.
            case TYPE_WEALTH:
                String wealthUrl = new JsUrlBuilder()
                        .startUrl(url + userInfo.lNimoId)
                        .appendThemeParam()
                        .appendLangParam()
                        .appendParam("lUid", userInfo.lUDBId + "")
                        .build();
                ((LivingRoomSubscriptionFragment) LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, wealthUrl, false)).setCompactLayout(true);
                tag = "WEALTH";

                LogUtil.d("Rolo.TAG_FAMILY", wealthUrl);
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, wealthUrl, false);
                ((LivingRoomSubscriptionFragment) fragment).setCompactLayout(true);
                break;
            // No tag is set here, so the family fragment is added with an empty tag.
            case TYPE_FAMILY:
                LogUtil.d("Rolo.TAG_FAMILY", url);
                fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) fragment).setCompactLayout(true);
                break;
            default:
                break;
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved; the card is dismissed afterwards so that only the new dialog
            // stays on screen.
            fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            dialog.dismissSafely();
        }
    }

    /**
     * iType 1 also pushes the royal level value to the top layout's decoration. iTypes 2 and 3
     * share the fans row, club or badge, and record the owner IDs. iType 6 reports the family tab
     * as shown. Unknown types are ignored.
     */
    private void bindPrivilege(CradPrivilegeInfo infoData) {
        DetailsChildLayout layout = null;
        switch (infoData.iType) {
            case 1:
                royalLayout.setRoyalDetails(infoData);
                layout = royalLayout;
                dialog.topLayout.setRoyalDecoration((int) infoData.lValue);
                break;
            case 2:
            case 3:
                ownerUdbId = infoData.lOwnerUDBId;
                ownerNimoId = infoData.lOwnerNimoId;
                layout = fansLayout;
                if (infoData.iType == 2) {
                    fansLayout.setFansClubDetails(infoData);
                } else {
                    fansLayout.setFansBadgeDetails(infoData);
                }
                break;
            case 4:
                streamerLevelLayout.setStreamerLevelDetails(infoData);
                layout = streamerLevelLayout;
                break;
            case 5:
                wealthLayout.setWealthDetails(infoData);
                layout = wealthLayout;
                break;
            case 6:
                familyLayout.setFamilyDetails(infoData);
                layout = familyLayout;
                dialog.dataReport.reportFamilyTabShow();
                break;
            default:
                break;
        }
        if (layout != null) {
            // A row is attached only the first time, so repeated refreshes do not add duplicate
            // rows; the start margin is reapplied on every call.
            if (layout.getParent() == null) {
                scrollContainer.addView(layout);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.margin_15));
            layout.setLayoutParams(params);
        }
    }

    /**
     * Returns silently if the activity is invalid or the union dialog reports it cannot be shown;
     * otherwise it shows the dialog, tagged with its class name, on the activity's fragment
     * manager.
     */
    private void showUnionDetail(AnchorUnionResponse.UnionAnchor model) {
        if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            return;
        }
        UnionDetailDialog unionDialog = UnionDetailDialog.newInstance(model);
        if (!unionDialog.canShowDialog(dialog.getActivity())) {
            return;
        }
        unionDialog.show(dialog.getActivity().getSupportFragmentManager(), UnionDetailDialog.class.getName());
    }
}
