/*
 * Shows a centered dialog with a guild's name, id, operating countries and logo, plus a
 * recruitment row that opens a web page. newInstance stores the guild data in the arguments,
 * onCreate reads it back, onCreateView inflates the layout and sizes the window, and onViewCreated
 * wires clicks and fills the views. The recruitment row appears only when the device region
 * matches an entry in a remote switch config. The matched code is kept in clanCode and later used
 * to build the page URL. Tapping the root view, the close icon or the recruitment row dismisses
 * the dialog.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UnionDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {
    private android.view.View rootView;
    /**
     * Guild data read from the arguments. populateView uses it without a null check, so the dialog
     * must be created through newInstance with a non-null value.
     */
    private AnchorUnionResponse.UnionAnchor unionAnchor;

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.guildId)
    TextView tvGuildId;
    @BindView(R.id.clan_country)
    TextView tvClanCountry;
    @BindView(R.id.tv_guildName)
    TextView tvGuildName;
    @BindView(R.id.rlt_recrument)
    RelativeLayout rltRecrument;
    @BindView(R.id.iv_avatar)
    ImageView imvAvatar;
    /**
     * Recruitment code for the current region, or null. It is set before clicks are wired and is
     * appended to the recruitment URL.
     */
    private String clanCode;
    /**
     * These three fields are overwritten on each resolveRecruitmentClan call and are not read
     * anywhere else.
     */
    private String clanId;
    private String regionCode;
    private UnionRecruitmentConfig recruitmentConfig;

    /**
     * The data is stored in the arguments Bundle under the key that readAnchorArgument looks up,
     * so it is restored when the system recreates the fragment.
     */
    public static UnionDetailDialog newInstance(AnchorUnionResponse.UnionAnchor clanInfo) {
        UnionDetailDialog dialog = new UnionDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("UnionAnchorData", clanInfo);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readAnchorArgument();
    }

    private void readAnchorArgument() {
        Bundle mArgs = getArguments();
        if (null == mArgs) {
            return;
        }
        if (mArgs.containsKey("UnionAnchorData")) {
            unionAnchor = (AnchorUnionResponse.UnionAnchor) mArgs.getSerializable("UnionAnchorData");
        }
    }

    @Override
    protected View getLoadingTarget() {
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        rootView.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        rltRecrument.setOnClickListener(this);

        populateView();
    }

    /**
     * updateRecruitmentVisibility must run here because it sets clanCode, which onClick later
     * appends to the URL.
     */
    private void populateView() {

        trackShow();
        updateRecruitmentVisibility();
        String countryList = buildCountryText();

        tvGuildName.setText(unionAnchor.getGuildName() + "");
        String val = CommonUtil.formatString(ResourceUtils.getString5(R.string.clan2_clanid), unionAnchor.getGuildId());
        tvGuildId.setText(val);

        // An empty country string hides the line instead of showing the label alone.
        if (CommonUtil.isNullOrEmpty(countryList)) {
            tvClanCountry.setVisibility(View.GONE);
        } else {
            String countryValue = CommonUtil.formatString(ResourceUtils.getString5(R.string.clan2_operatingcountry), countryList);
            tvClanCountry.setVisibility(View.VISIBLE);
            tvClanCountry.setText(countryValue);
        }

        // Without a logo, the default clan icon is set as the background. Otherwise the image is
        // loaded from its URL.
        if (CommonUtil.isNullOrEmpty(unionAnchor.logo)) {
            imvAvatar.setBackground(getResources().getDrawable(R.drawable.icon_clan));
        } else {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(unionAnchor.logo).into(imvAvatar);
        }


        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/enter/clan3_page", null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When canShowDialog accepts the host activity, a configuration change such as rotation
        // closes the dialog.
        if (canShowDialog(this.getActivity())) {
            dismissSafely();
        }
    }

    /**
     * Dismisses only while attached to an activity, allowing state loss. Any exception is printed
     * rather than thrown.
     */
    private void dismissSafely() {
        try {
            if (this.getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    private void trackShow() {
        HashMap<String, String> params = new HashMap<>();
        String val = 2 + "";
        params.put("show", val);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/show/clan2_biaoqiandetail", params);
    }


    private void updateRecruitmentVisibility() {
        clanCode = resolveRecruitmentClan();
        if (CommonUtil.isNullOrEmpty(clanCode)) {
            rltRecrument.setVisibility(View.GONE);
        } else {
            rltRecrument.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Joins the contract countries with slashes, so [A, B, C] gives A/B/C. A null or empty list
     * gives an empty string.
     */
    private String buildCountryText() {
        List<String> orgRegionLists = unionAnchor.getGuildContractCountry();
        StringBuilder convertedRegionText = new StringBuilder();
        if (null == orgRegionLists || 0 == orgRegionLists.size()) {
            return convertedRegionText.toString();
        }

        for (int i = 0; i < orgRegionLists.size(); i++) {
            String ellementValue = null;
            if (0 == i) {
                ellementValue = orgRegionLists.get(i);
                convertedRegionText.append(ellementValue);
            } else {
                ellementValue = orgRegionLists.get(i);
                convertedRegionText.append("/" + ellementValue);
            }
        }

        return convertedRegionText.toString();
    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_union_detail_info, container, false);

        // The dialog already exists when onCreateView runs, so its window can be sized here.
        setupWindow();

        return this.rootView;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be shown after the host has saved its state
        // without throwing, but the dialog may be lost if that state is restored.
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Makes the window transparent, padding-free and centered, with wrap-content height and a
     * width of five sixths of the shorter screen side. On a 1080×1920 display, min is 1080 and the
     * width is 1080 * 5 / 6 = 900 pixels.
     */
    private void setupWindow() {
        WindowManager wm = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int screenWidth = outSize.x;
        int screenHeight = outSize.y;

        int min = Math.min(screenWidth, screenHeight);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = min * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The root only receives taps that no clickable child takes, so tapping the dialog's empty
        // area dismisses it just like the close icon does.
        if (v == rootView || v == imvClose) {
            dismissAllowingStateLoss();
        } else if (v == rltRecrument) {
            // 浏览招募界面
            WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + clanCode + "/nimoclan.html", "");
            // clanCode is non-empty here, since the row is only visible when a code was found.
            dismissAllowingStateLoss();
        }
    }


    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Treats the config's comma-separated area and clang strings as parallel lists and returns the
     * clang entry at the index of the first area equal to the device region. For example, area
     * "X,Y", clang "a,b" and region Y return b. Matching is exact, so "X, Y" would not match Y.
     * Returns null when the config, the region or either string is empty, when nothing matches, or
     * when clang is shorter and the lookup throws.
     */
    public String resolveRecruitmentClan() {
        regionCode = RegionProvider.getCountry();
        recruitmentConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (null == recruitmentConfig || CommonUtil.isNullOrEmpty(regionCode) || CommonUtil.isNullOrEmpty(recruitmentConfig.area) || CommonUtil.isNullOrEmpty(recruitmentConfig.clang)) {
            return null;
        }

        try {
            String[] array1 = recruitmentConfig.area.split(",");
            List<String> areaList = Arrays.asList(array1);

            String[] array2 = recruitmentConfig.clang.split(",");
            List<String> clangList = Arrays.asList(array2);

            for (int i = 0; i < areaList.size(); i++) {
                String area = areaList.get(i);
                if (area.equals(regionCode)) {
                    clanId = clangList.get(i);
                    return clanId;
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return null;
    }

}
