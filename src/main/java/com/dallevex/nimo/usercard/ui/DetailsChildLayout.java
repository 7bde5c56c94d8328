/*
 * Renders one detail tile of the user card from a CradPrivilegeInfo: royal, fan badge, fan club,
 * user level, wealth, family or streamer level. Each public setter fills the icon, badge or
 * avatar, the title and the value, and picks a text color. It then paints the tile through
 * setDetailsBackground, which draws a rounded rectangle and uses one dark color in night mode.
 * Views are inflated once in the constructor, and the setters only make parts visible without
 * hiding what another setter showed, so each tile is filled by one setter. Only the family setter
 * keeps its info, which getInfo exposes.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import huya.com.image.manager.ImageLoadManager;

/**
 * 用户详情项布局
 */
public class DetailsChildLayout extends RelativeLayout {

    public View contentView;
    public RelativeLayout bgLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView valueView;
    public AvatarView avatarView;
    public FansBadgeView fansBadgeView;

    /**
     * Assigned only in setFamilyDetails, so getInfo returns null for any other tile kind.
     */
    private CradPrivilegeInfo privilegeInfo;

    public DetailsChildLayout(Context context) {
        this(context, null);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = inflate(context, R.layout.layout_user_details_child, this);
        bgLayout = contentView.findViewById(R.id.cl_bg);
        iconView = contentView.findViewById(R.id.img_icon);
        titleView = contentView.findViewById(R.id.tv_title);
        valueView = contentView.findViewById(R.id.tv_content);
        avatarView = contentView.findViewById(R.id.avatar_user_card);
        fansBadgeView = contentView.findViewById(R.id.fans_badge);
    }


    /**
     * 设置贵族信息
     */
    public void setRoyalDetails(CradPrivilegeInfo info) {
        // lValue holds the royal level and is narrowed to int. A level of zero or below leaves the
        // tile untouched.
        int level = (int) info.lValue;

        if (level > 0) {
            // A pooled bitmap under the key "NobleVIP_" plus the level is used first. If it is
            // missing or recycled, the level's URL from NobleVipStyleUtil is loaded as a circle
            // through the shared image loader.
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + level);
            if (bitmap != null && !bitmap.isRecycled()){
                iconView.setImageBitmap(bitmap);
            }else {
                String url = NobleVipStyleUtil.getNobleIconUrls().get(level);
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(url)
                        .asCircle()
                        .into(iconView);
            }
            iconView.setVisibility(VISIBLE);
            titleView.setText(ResourceUtils.getString5(R.string.usercard_royal));
            setRoyalLevelView(level);
        }
    }

    /**
     * 设置贵族相关展示
     *
     * @param level 贵族等级
     */
    private void setRoyalLevelView(int level) {
        int textColor, bg;
        // Levels 1 to 5 each get their own name, text color and background. Any other positive
        // level, for example 6, keeps the value text it already had and only gets the default
        // colors.
        switch (level) {
            case 1:
                valueView.setText("Knight");
                textColor = R.color.color_f2a57e;
                bg = R.color.color_f3f3f3;
                break;
            case 2:
                valueView.setText("Earl");
                textColor = R.color.color_2faceb;
                bg = R.color.color_edf7ff;
                break;
            case 3:
                valueView.setText("Duke");
                textColor = R.color.color_fa5137;
                bg = R.color.color_fff2ef;
                break;
            case 4:
                valueView.setText("King");
                textColor = R.color.color_e566ff;
                bg = R.color.color_fbf1fe;
                break;
            case 5:
                valueView.setText("Emperor");
                textColor = R.color.color_ffc135;
                bg = R.color.color_fcf6d7;
                break;
            default:
                textColor = R.color.color_ffc135;
                bg = R.color.color_fffcf0;
                break;
        }
        valueView.setTextColor(ResourceUtils.getColor4(textColor));
        setDetailsBackground(bg);
    }

    /**
     * 设置粉丝勋章信息
     */
    public void setFansBadgeDetails(CradPrivilegeInfo info) {
        // The extra map may carry a left icon under "EXTRA_ICON". Without the map, the badge keeps
        // its current left icon.
        if (info.mExtraData != null) {
            fansBadgeView.setLeftIcon(info.mExtraData.get("EXTRA_ICON"));
        }
        // The badge gets its level from lValue, plus the description and icon. The value text
        // reads, for example, "Lv12" for lValue 12, and the tile colors come from the same level.
        fansBadgeView.updateBadge((int) info.lValue, info.sDesc, info.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString5(R.string.usercard_fanslevel));
        valueView.setText("Lv" + info.lValue);
        setFansLevelView((int) info.lValue);
        // Title and value are pushed 55dp from the start to leave room for the badge.
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize3(R.dimen.dp55));
    }

    /**
     * 设置用户等级信息
     */
    public void setUserLevelDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(R.drawable.ic_user_card_level);
        resetIconSize();
        titleView.setText(ResourceUtils.getString5(R.string.user_grade_userlevel));
        // Shows the raw number, unlike the wealth and fan club counts, which go through
        // formatCountLowerSuffix.
        valueView.setText(String.valueOf(info.lValue));
        valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EE9F86));
        setDetailsBackground(R.color.color_fffbf1e5);
    }

    /**
     * 调整标题和内容的起始边距
     */
    private void setTextGoneMargin(int marginStart) {
        ((LayoutParams) valueView.getLayoutParams()).setMarginStart(marginStart);
        ((LayoutParams) titleView.getLayoutParams()).setMarginStart(marginStart);
    }

    /**
     * 设置粉丝团信息
     */
    public void setFansClubDetails(CradPrivilegeInfo info) {
        if (info.mExtraData != null) {
            fansBadgeView.setLeftIcon(info.mExtraData.get("EXTRA_ICON"));
        }
        // Fan club tiles always show a level-1 badge with level-1 styling. Here lValue is a count,
        // formatted for the value text, and is not used as a level.
        fansBadgeView.updateBadge(1, info.sDesc, info.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString5(R.string.usercard_fans));
        String fansCount = NumberConvertUtil.formatCountLowerSuffix(info.lValue);
        valueView.setText(fansCount);
        setFansLevelView(1);
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize3(R.dimen.dp55));
    }

    /**
     * 设置粉丝勋章样式
     *
     * @param fansLevel 粉丝勋章等级
     */
    private void setFansLevelView(int fansLevel) {
        int textColor, bg;
        // Levels fall into bands of seven: up to 7, 8–14, 15–21, 22–28, 29–35, and 36 and above,
        // each with its own text and background color. For example, level 15 fails the first two
        // tests and lands in the third band. Zero and negative levels fall into the first band.
        if (fansLevel <= 7) {
            textColor = R.color.color_54a4ff;
            bg = R.color.color_f0f9ff;
        } else if (fansLevel <= 14) {
            textColor = R.color.color_9fd931;
            bg = R.color.color_effcea;
        } else if (fansLevel <= 21) {
            textColor = R.color.color_ff807a;
            bg = R.color.color_fcf0f9;
        } else if (fansLevel <= 28) {
            textColor = R.color.color_ff5454;
            bg = R.color.color_fdefef;
        } else if (fansLevel <= 35) {
            textColor = R.color.color_ba74ff;
            bg = R.color.color_f3f0ff;
        } else {
            textColor = R.color.color_fcc428;
            bg = R.color.color_fcf5e9;
        }
        valueView.setTextColor(ResourceUtils.getColor4(textColor));
        setDetailsBackground(bg);
    }

    /**
     * 设置财富等级信息
     */
    public void setWealthDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable4(R.drawable.ic_user_wealth_value));
        resetIconSize();
        titleView.setText(ResourceUtils.getString5(R.string.usercard_asset));
        // Formatted with the same helper as the fan club count.
        String fansCount = NumberConvertUtil.formatCountLowerSuffix(info.lValue);
        valueView.setText(fansCount);
        valueView.setTextColor(ResourceUtils.getColor4(R.color.color_54baff));
        setDetailsBackground(R.color.color_edf5ff);
    }

    /**
     * 设置家族信息
     */
    public void setFamilyDetails(CradPrivilegeInfo info) {
        avatarView.setVisibility(VISIBLE);
        // The avatar is loaded from sIcon, with an empty second argument.
        avatarView.loadAvatar(info.sIcon, "");
        resetIconSize();
        // The title is sDesc followed by a localized suffix. The value reads, for example, "LV.3"
        // for lValue 3.
        String title = info.sDesc + " " + ResourceUtils.getString5(R.string.wealth_family_3200);
        titleView.setText(title);
        valueView.setText("LV." + info.lValue);
        valueView.setTextColor(ResourceUtils.getColor4(R.color.color_FFBD2A));
        setDetailsBackground(R.color.color_fdf4e9);
        privilegeInfo = info;
        // A 40dp start margin clears the avatar, narrower than the 55dp used beside fan badges.
        setTextGoneMargin(ResourceUtils.getDimensionPixelSize3(R.dimen.dp40));
    }

    /**
     * 设置主播等级信息
     */
    public void setStreamerLevelDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable4(R.drawable.ic_user_streamer_level));
        resetIconSize();
        titleView.setText(ResourceUtils.getString5(R.string.usercard_streamerlv));
        // The value is the plain number converted to text.
        valueView.setText(info.lValue + "");
        valueView.setTextColor(ResourceUtils.getColor4(R.color.color_2fce7a));
        setDetailsBackground(R.color.color_eaf9ec);
    }

    /**
     * 设置默认参数
     */
    private void resetIconSize() {
        //icon设置大小都是28dp
        LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        // Width and height both come from dp28, and setLayoutParams then applies the new size to
        // the icon.
        layoutParams.width = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp28);
        layoutParams.height = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp28);
        iconView.setLayoutParams(layoutParams);

    }

    /**
     * 设置背景色
     *
     * @param colorBgRes 背景色
     */
    private void setDetailsBackground(int colorBgRes) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Each call builds a new drawable with 8dp corners.
        gradientDrawable.setCornerRadius(NiMoApplication.getContext().getResources().getDimension(R.dimen.dp8));
        // In night mode every tile gets the same dark color, and colorBgRes is ignored.
        if (!NightShiftManager.getInstance().isNightMode()) {
            gradientDrawable.setColor(ResourceUtils.getColor4(colorBgRes));
        } else {
            gradientDrawable.setColor(ResourceUtils.getColor4(R.color.color_333333));
        }
        bgLayout.setBackground(gradientDrawable);
    }

    public CradPrivilegeInfo getInfo() {
        return privilegeInfo;
    }
}
