/*
 * Draws one privilege row of the user card from a CradPrivilegeInfo: an icon or fans badge, a
 * title, a value text and a rounded, colored background. The caller picks one public set...Details
 * method per row. Each fills the views inflated in the constructor, colors the value text and
 * calls applyBackground, and the royal and fans rows choose their colors by level through a
 * private helper. Only setFamilyDetails keeps the info, which getInfo hands back later.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import huya.com.image.manager.ImageLoadManager;

public class DetailsChildLayout extends RelativeLayout {

    public View rootView;

    public RelativeLayout backgroundLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public FansBadgeView fansBadgeView;

    private CradPrivilegeInfo info;

    public DetailsChildLayout(Context context) {
        this(context, null);
    }

    public DetailsChildLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the row layout into this view and caches its children, and every setter relies on
     * these references.
     */
    public DetailsChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.layout_user_details_child, this);

        backgroundLayout = rootView.findViewById(R.id.cl_bg);
        iconView = rootView.findViewById(R.id.img_icon);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        fansBadgeView = rootView.findViewById(R.id.fans_badge);
    }

    /**
     * lValue is truncated to an int level. A level of zero or below returns before touching any
     * view, so the row keeps whatever it showed before.
     */
    public void setRoyalDetails(CradPrivilegeInfo info) {
        int level = (int) info.lValue;
        if (level <= 0) {
            return;
        }
        // Prefers a pooled bitmap keyed by level, so level 3 looks up "NobleVIP_3". A missing or
        // recycled bitmap falls back to loading that level's noble icon URL as a circle.
        Bitmap badgeBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + level);
        if (badgeBitmap != null && !badgeBitmap.isRecycled()) {
            iconView.setImageBitmap(badgeBitmap);
        } else {
            String url = NobleVipStyleUtil.getNobleIconUrls().get(level);
            ImageLoadManager.getInstance()
                    .with(NiMoApplication.getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(url)
                    .asCircle()
                    .into(iconView);
        }
        iconView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString(2131758008));
        setRoyalLevelView(level);
    }

    // Text color, border color and background color per noble level
    private void setRoyalLevelView(int level) {
        // These defaults apply to any level without an override. Level 5 keeps all three, level 1
        // keeps the default background, and a level outside 1 to 5 also leaves the value text
        // unchanged.
        int textColorResId = 2131100243;
        int borderColorResId = 2131100276;
        int backgroundColorResId = 2131100299;
        switch (level) {
            case 1:
                contentView.setText("Knight");
                borderColorResId = 2131100269;
                textColorResId = 2131100124;
                break;
            case 2:
                contentView.setText("Earl");
                borderColorResId = 2131100021;
                backgroundColorResId = 2131100115;
                textColorResId = 2131099828;
                break;
            case 3:
                contentView.setText("Duke");
                borderColorResId = 2131100254;
                backgroundColorResId = 2131100286;
                textColorResId = 2131100150;
                break;
            case 4:
                contentView.setText("King");
                borderColorResId = 2131100142;
                backgroundColorResId = 2131100168;
                textColorResId = 2131100084;
                break;
            case 5:
                contentView.setText("Emperor");
                break;
        }
        contentView.setTextColor(ResourceUtils.getColor(textColorResId));
        applyBackground(borderColorResId, backgroundColorResId);
    }

    /**
     * The badge and the value both come from lValue, so lValue 12 shows "Lv12" and takes the 8 to
     * 14 color tier. updateTextMargins then shifts both texts to clear the badge.
     */
    public void setFansBadgeDetails(CradPrivilegeInfo info) {
        fansBadgeView.setBadge((int) info.lValue, info.sDesc, info.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString(2131757989));
        contentView.setText("Lv" + info.lValue);
        setFansLevelView((int) info.lValue);
        updateTextMargins();
    }

    /**
     * Sets the same start margin on the value and title views by changing their existing
     * LayoutParams objects in place.
     */
    private void updateTextMargins() {
        LayoutParams contentLp = (LayoutParams) contentView.getLayoutParams();
        contentLp.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(2131165960));
        LayoutParams titleLp = (LayoutParams) titleView.getLayoutParams();
        titleLp.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(2131165960));
    }

    /**
     * Unlike the fans badge row, the badge and colors here are fixed at level 1, and the value
     * text is lValue formatted as a count.
     */
    public void setFansClubDetails(CradPrivilegeInfo info) {
        fansBadgeView.setBadge(1, info.sDesc, info.sIcon, 1);
        fansBadgeView.setVisibility(VISIBLE);
        titleView.setText(ResourceUtils.getString(2131757988));
        String level = NumberConvertUtil.formatCountLowerSuffix(info.lValue);
        contentView.setText(level);
        setFansLevelView(1);
        updateTextMargins();
    }

    /**
     * Colors come in tiers of seven levels: up to 7, 8 to 14, 15 to 21, 22 to 28, 29 to 35, and
     * above 35. Zero or negative levels land in the first tier. The two tiers from 15 to 28 keep
     * the default border, so level 20 uses that border with the third tier's fill and text colors.
     */
    private void setFansLevelView(int level) {
        int borderColorResId = 2131100256;
        int backgroundColorResId;
        int textColorResId;

        if (level <= 7) {
            borderColorResId = 2131100058;
            backgroundColorResId = 2131100154;
            textColorResId = 2131099869;
        } else if (level <= 14) {
            borderColorResId = 2131100056;
            backgroundColorResId = 2131100148;
            textColorResId = 2131099965;
        } else if (level <= 21) {
            backgroundColorResId = 2131100296;
            textColorResId = 2131100216;
        } else if (level <= 28) {
            backgroundColorResId = 2131100295;
            textColorResId = 2131100195;
        } else if (level <= 35) {
            borderColorResId = 2131100110;
            backgroundColorResId = 2131100160;
            textColorResId = 2131100016;
        } else {
            borderColorResId = 2131100270;
            backgroundColorResId = 2131100301;
            textColorResId = 2131100164;
        }
        contentView.setTextColor(ResourceUtils.getColor(textColorResId));
        applyBackground(borderColorResId, backgroundColorResId);
    }

    /**
     * Uses a fixed icon and fixed colors. The value is lValue formatted as a count, and resizeIcon
     * makes the icon square.
     */
    public void setWealthDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable(2131232613));
        resizeIcon();
        titleView.setText(ResourceUtils.getString(2131757980));

        String wealth = NumberConvertUtil.formatCountLowerSuffix(info.lValue);
        contentView.setText(wealth);
        contentView.setTextColor(ResourceUtils.getColor(2131099870));
        applyBackground(2131100017, 2131100102);
    }

    public void setFamilyDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable(2131232600));
        resizeIcon();
        titleView.setText(ResourceUtils.getString(2131758264));
        contentView.setText(info.sDesc);
        contentView.setTextColor(ResourceUtils.getColor(2131099981));
        applyBackground(2131099984, 2131099985);
        // The info is kept only here, so getInfo returns null for a row filled by any other
        // setter.
        this.info = info;
    }

    /**
     * Shows lValue as a plain decimal string rather than as a formatted count.
     */
    public void setStreamerLevelDetails(CradPrivilegeInfo info) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(ResourceUtils.getDrawable(2131232612));
        resizeIcon();
        titleView.setText(ResourceUtils.getString(2131758011));
        contentView.setText(info.lValue + "");
        contentView.setTextColor(ResourceUtils.getColor(2131099829));
        applyBackground(2131100032, 2131100138);
    }

    /**
     * Gives the icon equal width and height from one dimension. setLayoutParams makes the change
     * take effect in the layout.
     */
    private void resizeIcon() {
        LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
        lp.width = (int) NiMoApplication.getContext().getResources().getDimension(2131165735);
        lp.height = (int) NiMoApplication.getContext().getResources().getDimension(2131165735);
        iconView.setLayoutParams(lp);
    }

    /**
     * Builds a new rounded drawable on each call. In night mode only a fixed fill color is used,
     * with no stroke, so both arguments are ignored. Otherwise the stroke uses the border color
     * and the fill uses the background color.
     */
    private void applyBackground(int borderColorResId, int backgroundColorResId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(NiMoApplication.getContext().getResources().getDimension(2131166016));
        if (!NightShiftManager.getInstance().isNightMode()) {
            drawable.setStroke((int) NiMoApplication.getContext().getResources().getDimension(2131165336), ResourceUtils.getColor(borderColorResId));
            drawable.setColor(ResourceUtils.getColor(backgroundColorResId));
        } else {
            drawable.setColor(ResourceUtils.getColor(2131099832));
        }
        backgroundLayout.setBackground(drawable);
    }

    /**
     * Returns the info stored by setFamilyDetails, or null if that setter has not run on this row.
     */
    public CradPrivilegeInfo getInfo() {
        return info;
    }
}
