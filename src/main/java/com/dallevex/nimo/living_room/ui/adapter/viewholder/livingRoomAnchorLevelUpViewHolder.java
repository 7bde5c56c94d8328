/*
 * Renders the streamer level-up notice (message type 20) as "[label] name:" followed by the
 * formatted new level. The streamer name comes from the living-room manager's current room
 * properties, not from the event. When no room is loaded or the name is empty, no text is set. An
 * icon bitmap cached on the holder covers the bracketed label, and the name and level parts get
 * colors chosen by whether the holder is the show view type.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AnchorLevelUp;

public class livingRoomAnchorLevelUpViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;
    /**
     * Converted once from a drawable and reused across binds. It is rebuilt only when it is
     * missing or has been recycled.
     */
    private Bitmap iconBitmap;
    /**
     * Holds the last builder that buildLevelUpWithIcon returned. It is null after a bind whose
     * room data or name was unavailable.
     */
    private SpannableStringBuilder levelUpBuilder;

    public livingRoomAnchorLevelUpViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        applyTextShadow(messageView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {
        if (data.type == 20) {
            AnchorLevelUp anchorLevelUp = (AnchorLevelUp) data.getData();
            levelUpBuilder = buildLevelUpWithIcon(anchorLevelUp);
            // A null builder keeps the previous text instead of clearing it.
            if (levelUpBuilder != null) {
                messageView.setText(levelUpBuilder);
            }
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }

    /**
     * Returns null when the room bean or the truncated streamer name is missing. Otherwise it
     * returns text with one image span and two color spans, placed by adding string lengths rather
     * than by searching the text.
     */
    private SpannableStringBuilder buildLevelUpWithIcon(AnchorLevelUp anchorLevelUp) {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            return null;
        }
        String anchorNick = truncateName(roomBean.getAnchorName());

        if (CommonUtil.isNullOrEmpty(anchorNick)) {
            return null;
        }
        String anchorLvUp = ResourceUtils.getString(2131756693);
        // Example: label "Up" and name "Nim" give prefix "[Up] " (5 characters) and "Nim:" (4).
        // The icon then spans 0–5, the name 5–9, and the level text runs from 9 to the end.
        String prefix = "[" + anchorLvUp + "] ";
        String anchorWithColon = anchorNick.concat(":");
        String levelUpTemplate = ResourceUtils.getString(2131756492);
        String levelUpText = String.format(levelUpTemplate, Integer.valueOf(anchorLevelUp.iToLevel));
        // The level text follows the colon with no space between, so its length alone decides
        // where the last span ends.
        String fullStr = prefix + anchorWithColon + levelUpText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullStr);

        // A recycled bitmap can't be drawn, so isRecycled forces a fresh conversion.
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            iconBitmap = BitmapUtils.drawableToBitmap(ResourceUtils.getDrawable(2131233234));
        }

        VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), iconBitmap, true);

        int prefixLen = prefix.length();
        // The image span covers the whole prefix, including its trailing space.
        spannableStringBuilder.setSpan(imageSpan, 0, prefixLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int anchorEnd = prefixLen + anchorWithColon.length();
        int levelEnd;
        // The two branches differ only in color resources. Both span the name with its colon, then
        // the level text up to the end of the string.
        if (viewType == TYPE_SHOW) {
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getColor(context, 2131099899)),
                    prefixLen,
                    anchorEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            levelEnd = fullStr.length();

            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100524)),
                    anchorEnd,
                    levelEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100680)),
                    prefixLen,
                    anchorEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            levelEnd = fullStr.length();

            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100679)),
                    anchorEnd,
                    levelEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannableStringBuilder;
    }

    private SpannableStringBuilder buildLevelUpColored(AnchorLevelUp anchorLevelUp) {
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            return null;
        }
        String anchorNick = truncateName(roomBean.getAnchorName());
        if (CommonUtil.isNullOrEmpty(anchorNick)) {
            return null;
        }

        String anchorLvUp = ResourceUtils.getString(2131756693);
        String prefix = "[" + anchorLvUp + "] ";
        String anchorWithColon = anchorNick.concat(":");
        String levelUpTemplate = ResourceUtils.getString(2131756492);
        int numPosition = levelUpTemplate.indexOf("%");
        String levelUpText = String.format(levelUpTemplate, Integer.valueOf(anchorLevelUp.iToLevel));
        String fullStr = prefix + anchorWithColon + levelUpText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullStr);
        int anchorEnd;

        int levelEnd;
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100464)),
                0,
                prefix.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        anchorEnd = prefix.length() + anchorWithColon.length();
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(context, 2131099899)),
                prefix.length(),
                anchorEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        levelEnd = anchorEnd + numPosition;
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100465)),
                anchorEnd,
                levelEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100464)),
                levelEnd,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }
}
