/*
 * Shows a popup above a tapped gift with its name, description and icon, plus either its price and
 * selected count or, for a backpack entry, its remaining validity. The constructor inflates the
 * layout once and keeps the view references. show fills those views for the given gift, places the
 * popup relative to the anchor inside the screen width, and logs detail-shown events. dismiss
 * closes it. One PopupWindow is reused, so calling show while it is visible moves it instead of
 * opening a second one.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftTipsDialog {
    private Context context;
    private PopupWindow popupWindow;
    private View contentView, decorView;
    private TextView nameText, diamondText, countText, validityText, descText;
    private ImageView coverImage;
    private ImageView unitIcon;
    private boolean fullScreen;
    private int source;

    public GiftTipsDialog(Context context, int source, final boolean fullScreen) {
        this.context = context;
        this.source = source;
        // The context is cast to Activity here, so constructing with any other kind of Context
        // throws ClassCastException.
        decorView = ((Activity) context).getWindow().getDecorView();
        contentView = LayoutInflater.from(context).inflate(R.layout.living_room_gift_tips_dialog_layout, null);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        countText = (TextView) contentView.findViewById(R.id.tv_count);
        diamondText = (TextView) contentView.findViewById(R.id.tv_diamond);
        descText = (TextView) contentView.findViewById(R.id.tv_desc);
        validityText = (TextView) contentView.findViewById(R.id.tv_validity);
        coverImage = (ImageView) contentView.findViewById(R.id.iv_cover);
        unitIcon = (ImageView) contentView.findViewById(R.id.iv_unit_icon);
        // The initial size is 253dp by 83dp; show replaces the width with the measured content
        // width before displaying.
        popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(context, 253.0f), DensityUtil.dip2px(context, 83),
                true);
        // A non-null background, here fully transparent, is set so that outside touches can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        this.fullScreen = fullScreen;
    }

    public void show(final View anchorView, GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean viewsBean) {
        // Showing a popup on the window of a destroyed Activity fails, so the call is ignored in
        // that case.
        if (context instanceof Activity && CommonViewUtil.isActivityDestroyed((Activity) context)) {
            return;
        }
        nameText.setText(giftItem.sGiftName);
        // A non-null viewsBean marks a backpack gift: the price, count and unit icon are hidden
        // and only the validity line is shown.
        if (viewsBean != null) {
            diamondText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            unitIcon.setVisibility(View.GONE);
            validityText.setVisibility(View.VISIBLE);
            List<PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean> subViews = viewsBean.getSubPackageGiftViews();
            // Only the first sub-entry's remaining days are shown. With an empty list, the
            // validity text keeps whatever an earlier show set.
            if (subViews.size() > 0) {
                String leftDayLabel = String.format(ResourceUtils.getString(R.string.living_room_gift_validity), subViews.get(0).getLeftDay());
                validityText.setText(leftDayLabel);
            }
        } else {
            // The count comes from the shared selection, so a selected count of 10 shows "*10".
            countText.setText("*" + String.valueOf(GiftSelected.getInstance().getSelectedCount()));
            // Coin price is checked before diamond price. If neither is positive, the price text
            // and unit icon keep their previous values.
            if (giftItem.iCostCoin > 0) {
                diamondText.setTextColor(ResourceUtils.getColor(R.color.nimo_text_coin_color));
                diamondText.setText(String.valueOf(giftItem.iCostCoin));
                unitIcon.setImageResource(R.drawable.living_room_gift_item_unit_gold_icon_s);
            } else if (giftItem.iCostDiamond > 0) {
                diamondText.setTextColor(ResourceUtils.getColor(R.color.nimo_text_diamond_color));
                diamondText.setText(String.valueOf(giftItem.iCostDiamond));
                unitIcon.setImageResource(R.drawable.living_room_gift_item_unit_diamond_icon);
            }
        }
        descText.setText(giftItem.sGiftDesc);

        // Without an icon URL the cover keeps the image from the previously shown gift.
        if (giftItem.getTGiftResource() != null
                && !TextUtils.isEmpty(giftItem.tGiftResource.sIcon)) {
            ImageLoadManager.getInstance().with(context).url(giftItem.tGiftResource.sIcon)
                    .into(coverImage);
        }

        int[] xy = new int[2];
        anchorView.getLocationInWindow(xy);
        int x = xy[0];
        // Worked example: an anchor top at y=1500 with height 200 gives y=1400 in full screen and
        // 1300 otherwise. The first show then places the popup yMargin above that.
        int y = fullScreen ? xy[1] - anchorView.getHeight() / 2 : xy[1] - anchorView.getHeight();
        int popupWindowWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // measure(0, 0) passes UNSPECIFIED specs, so the result is the content's natural
            // width.
            contentView.measure(0, 0);
            popupWindowWidth = contentView.getMeasuredWidth();
        } else {
            popupWindowWidth = DensityUtil.dip2px(context, 253.0f);
        }

        int screenWidth = CommonUtil.getScreenWidth(context);
        int margin = DensityUtil.dip2px(context, 10);
        int yMargin = DensityUtil.dip2px(context, 10);
        // The popup is shifted left when it would run past the right edge. With screen 1080px,
        // x=900, width 600 and margin 30px, 600 > 180, so x becomes 1080-30-600=450. The next
        // check keeps x at least one margin from the left edge.
        if (popupWindowWidth > screenWidth - x) {
            x = screenWidth - margin - popupWindowWidth;
        }
        if (x < margin) {
            x = margin;
        }

        // setWidth only applies to the next showAtLocation. A visible popup is instead moved and
        // resized through update, where -1 keeps its current height.
        if (!popupWindow.isShowing()) {
            popupWindow.setWidth(popupWindowWidth);
            popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, x, y - yMargin);
        } else {
            popupWindow.update(x, y, popupWindowWidth, -1, true);
        }

        Map<String, String> eventOthers = new HashMap<>();
        eventOthers.put("gift_name", giftItem.sGiftName);
        // Sources 2 and 3 log an extra show-specific event; every show logs the general one.
        if (source == 2 || source == 3) {
            DataTrackerManager.getInstance().trackEvent("show_giftshop_giftdetail_shown", eventOthers);
        }
        DataTrackerManager.getInstance().trackEvent("giftshop_giftdetail_shown", eventOthers);
    }

    public void dismiss() {
        if (context instanceof Activity && CommonViewUtil.isActivityDestroyed((Activity) context)) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
