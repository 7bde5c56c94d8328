/*
 * Feeds a marquee of bonus notices, turning each BonusUserBean into one TextView line. Each line
 * holds the grab tip, the nickname, a diamond or coin icon and the bonus amount, coloured and
 * aligned for the layout direction. The constructor prepares both icons once. The marquee widget
 * then gets views from createView or createViewAt and fills them through bindView, and flipping
 * stays off while there are fewer than two items.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.commons.views.widget.MarqueeAdapter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class BonusNotifyMarqueeAdapter extends MarqueeAdapter<BonusUserBean> {

    private Drawable diamondIcon;
    private Drawable coinIcon;

    public BonusNotifyMarqueeAdapter(Context context, List<BonusUserBean> bonusUserBeans) {
        super(context, bonusUserBeans);
        // Both icons get fixed 12dp-square bounds, converted to pixels through the application
        // context. This happens once here, and every row bound later shares the two drawables.
        diamondIcon = ResourceUtils.getDrawable(R.drawable.icon_diamond_s);
        diamondIcon.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 12), DensityUtil.dip2px(NiMoApplication.getContext(), 12));
        coinIcon = ResourceUtils.getDrawable(R.drawable.icon_coin_s);
        coinIcon.setBounds(0, 0, DensityUtil.dip2px(NiMoApplication.getContext(), 12), DensityUtil.dip2px(NiMoApplication.getContext(), 12));
    }

    @Override
    public View createViewAt(int position) {
        return inflateView(R.layout.item_bonus_marquess);
    }

    @Override
    public View createView() {
        return inflateView(R.layout.item_bonus_marquess);
    }

    @Override
    public void bindView(View v, int position) {
        // getItem may return null for a position; the view then keeps whatever text it already
        // had.
        BonusUserBean item = getItem(position);

        if (item == null) {
            return;
        }

        // business id 1002 shows the diamond icon, 900 the coin icon
        Drawable icon = null;
        // Any business id other than 1002 or 900 leaves icon null, and that null is what reaches
        // the builder's setIcon.
        if (item.getBusinessId() == 1002) {
            icon = diamondIcon;
        } else if (item.getBusinessId() == 900) {
            icon = coinIcon;
        }
        // The template appends %1$s.%2$s%3$s to the localized tip, so the segments are the
        // nickname, a single space and the bonus. The nickname is first run through
        // ellipsizeToLength with a limit of 7. The bonus is cast to int before becoming text, so
        // only its whole part is printed.
        SpannableString spannableString = new SpannedStringBuilder()
                .setContext(context)
                .setTemplate(ResourceUtils.getString(R.string.Chat_Payments_LuckyBagGrab_Tip) + "%1$s.%2$s%3$s")
                .setSegmentCount(3)
                .setFirstText(TextHelper.ellipsizeToLength(item.getNickName(), 7))
                .setFirstColor(R.color.b_2d7ae5)
                // The icon is drawn over the second text.
                .setSecondText(" ")
                .setIcon(icon)
                .setThirdText(String.valueOf((int) item.getBonus()))
                .setThirdColor(R.color.b_2d7ae5)
                .build();
        TextView textView = (TextView) v;
        textView.setText(spannableString);

        if (CommonUtil.isLayoutRtl()) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public boolean isItemHidden(int position) {
        return false;
    }

    @Override
    public boolean isFlipDisabled() {
        // With no list, or with a single item, there is nothing to flip to, so flipping is
        // disabled; two or more items enable it.
        return items == null || items.size() < 2;
    }
}
