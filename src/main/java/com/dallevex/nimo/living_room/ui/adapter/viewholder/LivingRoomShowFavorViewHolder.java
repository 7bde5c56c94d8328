/*
 * Shows a like notice (event type 15) as one line: a nickname in the sender's colour, the like
 * text, and a trailing icon. An empty nickname switches to a nameless string. onBindPosition sets
 * the base text colour from the adapter, and the spans in bindMessage override it for the name.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.FavorLiveNotice;

/**
 * 点赞消息
 */
public class LivingRoomShowFavorViewHolder extends BaseLivingRoomViewHolder {

    TextView messageView;


    public LivingRoomShowFavorViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        messageView = itemView.findViewById(R.id.msg);
        applyTextShadow(messageView);
    }


    @Override
    public void bindMessage(LivingRoomMessageEvent message) {
        // Fake bold is set on every bind, whatever the event type.
        messageView.getPaint().setFakeBoldText(true);
        if (message.type == 15) {

            CommonUtil.setTextDirectionForLocale(messageView);
            FavorLiveNotice favorLiveNotice = (FavorLiveNotice) message.getData();

            // The trailing space becomes part of the formatted text and of the coloured length.
            String nickName = truncateName(favorLiveNotice.getTUserInfo().sNickName) + " ";

            // truncateName turns an empty name into " ", so emptiness is checked on the raw name.
            String msg = TextUtils.isEmpty(favorLiveNotice.getTUserInfo().sNickName) ? ResourceUtils.getString(2131757606)
                    : String.format(ResourceUtils.getString(2131757607), nickName);
            // Two spaces separate the text from the icon added below.
            msg += "  ";

            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
            //给名字赋颜色
            int color = UserMgr.getInstance().getUdbId() == favorLiveNotice.getTUserInfo().lUid ?
                    ResourceUtils.getColor(context, 2131100702) :
                    ResourceUtils.getColor(context, 2131100701);
            // The colour covers the first nickName.length() characters, so it marks the name only
            // when the format puts the name first; the current user's own likes get a separate
            // colour.
            ssb.setSpan(new ForegroundColorSpan(color), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // This space is the character the like icon replaces. Without it the image span would
            // cover the last character of the text.
            ssb.append(" ");

            // The icon is decoded afresh on each bind; if decoding returns null, the line is shown
            // without it.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131231465);
            if (bitmap != null) {
                ssb.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
                        ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            messageView.setText(ssb);
        }

    }

    @Override
    public void onBindPosition(int colorRes) {
        // The adapter's colour is the base colour; the name keeps its span colour.
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColor(context, colorRes));
        }
    }
}
