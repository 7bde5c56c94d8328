/*
 * Shows a centred clan detail dialog for the UnionAnchor passed in the arguments: guild name,
 * formatted id, contract countries, logo, and a recruitment row that appears only when the current
 * region maps to a clan name in the switch config. onCreate reads the arguments, onCreateView
 * inflates the layout and sizes the window, and onViewCreated wires the clicks and fills the
 * views. Tapping the root view or the close icon dismisses the dialog, and tapping the recruitment
 * row opens a web page built from the resolved clan name and then dismisses. A configuration
 * change to landscape dismisses it too.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnionDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Set only by readArguments; populateViews reads it without a null check, so the dialog has to
     * be created through newInstance.
     */
    private AnchorUnionResponse.UnionAnchor anchor;

    @BindView(R.id.iv_avatar)
    ImageView imvAvatar;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_guildName)
    TextView tvGuildName;
    @BindView(R.id.guildId)
    TextView tvGuildId;
    @BindView(R.id.clan_country)
    TextView tvClanCountry;
    @BindView(R.id.rlt_recrument)
    RelativeLayout rltRecrument;

    /**
     * The anchor travels as a Serializable argument and is read back in onCreate.
     */
    public static UnionDetailDialog newInstance(AnchorUnionResponse.UnionAnchor data) {
        UnionDetailDialog frag = new UnionDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("UnionAnchorData", data);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title and applies the dialog theme; this must happen before the dialog is
        // created, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.nimo_dialog_style);
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }
        if (args.containsKey("UnionAnchorData")) {
            anchor = (AnchorUnionResponse.UnionAnchor) args.getSerializable("UnionAnchorData");
        }
    }

    /**
     * Holds the clan name returned by resolveClanName; onClick uses it as a path segment of the
     * recruitment URL.
     */
    private String recruitmentUrl;
    private String region;
    private String clanName;
    /**
     * Cached by resolveClanName together with region and clanName on each call.
     */
    private UnionRecruitmentConfig recruitmentConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_union_detail_info, container, false);
        setupWindowSize();
        return rootView;
    }

    @Override
    protected View getLoadingTarget() {
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        rltRecrument.setOnClickListener(this);
        populateViews();
    }

    /**
     * Reports the show event and sets the recruitment row's visibility before the texts are
     * filled. The string concatenation on the guild name always yields a String, showing "null"
     * when the name is missing.
     */
    private void populateViews() {
        reportShowEvent();
        updateRecruitmentVisibility();
        String countryText = buildCountryText();
        tvGuildName.setText("" + anchor.getGuildName());
        String idText = CommonUtil.formatString(ResourceUtils.getString(R.string.clan_id), new Object[] { anchor.getGuildId() });
        tvGuildId.setText(idText);
        // An empty country string hides the row completely rather than showing an empty label.
        if (!CommonUtil.isNullOrEmpty(countryText)) {
            tvClanCountry.setVisibility(View.VISIBLE);
            String countryLabel = CommonUtil.formatString(ResourceUtils.getString(R.string.clan_from), new Object[] { countryText });
            tvClanCountry.setText(countryLabel);
        } else {
            tvClanCountry.setVisibility(View.GONE);
        }
        // An empty logo sets the default avatar as the image background; otherwise the logo URL is
        // loaded into the image.
        if (CommonUtil.isNullOrEmpty(anchor.logo)) {
            imvAvatar.setBackground(getResources().getDrawable(R.drawable.default_avatar));
        } else {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(anchor.logo).into(imvAvatar);
        }
        DataTrackerManager.getInstance().trackEvent("sys/enter/clan3_page", null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs on every configuration change, but only dismisses when the activity is now
        // landscape.
        if (CommonUtil.isLandscape(getActivity())) {
            dismissSafely();
        }
    }

    /**
     * Does nothing without an activity; dismissing allows state loss, and any exception is
     * printed.
     */
    private void dismissSafely() {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks the clan detail show event with "show" set to "2".
     */
    private void reportShowEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("show", "2");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.CLAN_DETAIL_SHOW, map);
    }

    private void updateRecruitmentVisibility() {
        recruitmentUrl = resolveClanName();
        if (!CommonUtil.isNullOrEmpty(recruitmentUrl)) {
            rltRecrument.setVisibility(View.VISIBLE);
        } else {
            rltRecrument.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the contract countries with "/": ["ID", "MY", "TH"] gives "ID/MY/TH". A null or empty
     * list gives "", which hides the country row.
     */
    private String buildCountryText() {
        List<String> countries = anchor.getGuildContractCountry();
        StringBuilder builder = new StringBuilder();
        if (countries == null || countries.size() == 0) {
            return builder.toString();
        }
        for (int i = 0; i < countries.size(); i++) {
            if (i == 0) {
                builder.append(countries.get(i));
                continue;
            }
            builder.append("/" + countries.get(i));
        }
        return builder.toString();
    }

    /**
     * Commits with state loss allowed, so showing after the host saved its state does not throw as
     * a plain commit would.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Width is 5/6 of the shorter screen side; for example, a 1080 x 2340 screen gives 900 px,
     * with wrap-content height and centred gravity. The decor padding is zeroed so that width is
     * fully used.
     */
    private void setupWindowSize() {
        WindowManager wm = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int minScreenSize = Math.min(screenWidth, screenHeight);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_10);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = minScreenSize * 5 / 6;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // A click on the root view, or on the close icon, closes the dialog.
        if (view == rootView || view == imvClose) {
            dismissAllowingStateLoss();
            return;
        }
        if (view == rltRecrument) {
            // The page URL is Constant.FANS_GROUP_TIPS_URL, then the clan name, then
            // "/nimoclan.html".
            WebBrowserActivity.startPage(getContext(),
                    Constant.FANS_GROUP_TIPS_URL + this.recruitmentUrl + "/nimoclan.html",
                    "");
            dismissAllowingStateLoss();
        }
    }

    /**
     * area and clang are parallel comma-separated lists matched by index. For example, area
     * "id,th", clang "clanA,clanB" and region "th" give "clanB". It returns null when the config
     * is missing, when the region or either list is empty, when no area matches, or when clang has
     * fewer entries than the matching index (the exception is caught).
     */
    public String resolveClanName() {
        region = RegionProvider.getRegion();
        recruitmentConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);

        if (recruitmentConfig == null || CommonUtil.isNullOrEmpty(region) ||
                CommonUtil.isNullOrEmpty(recruitmentConfig.area) || CommonUtil.isNullOrEmpty(recruitmentConfig.clang)) {
            return null;
        }

        try {
            List<String> areaList = Arrays.asList(recruitmentConfig.area.split(","));
            List<String> clanList = Arrays.asList(recruitmentConfig.clang.split(","));

            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).equals(region)) {
                    clanName = clanList.get(i);
                    return clanName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
