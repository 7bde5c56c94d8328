/*
 * Shows "user followed the anchor" notices (event type 7) as one tappable line. The follower's
 * name is colored separately from the rest, and show mode changes the colors and turns on fake
 * bold. In game mode a fan-level badge is drawn to a bitmap by an offscreen
 * `LivingPublicDecorationView` and inserted as an image at the start. Tapping the line reports the
 * fan id stored by the last bind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomFollowAnchorViewHolder extends BaseLivingRoomViewHolder{
    private TextView followText;
    /**
     * Never attached to the layout; it only renders the badge so `captureBitmap` can turn it into
     * an image span.
     */
    private LivingPublicDecorationView badgeView;
    private long fanId;
    public LivingRoomFollowAnchorViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        followText = itemView.findViewById(R.id.tv_follower);
        applyTextShadow(followText);
        badgeView = new LivingPublicDecorationView(context);
        followText.setOnClickListener(this::onFollowClicked);
    }

    /**
     * Uses `fanId` from the most recent `bindMessage`, with 3 as the click source argument and the
     * current show-mode flag.
     */
    private void onFollowClicked(View v){
        onNicknameClicked(fanId,3,isShowMode());
    }
    @Override
    public void bindMessage(LivingRoomMessageEvent value) {
        if(value==null){
            return;
        }
        // Text direction and fake bold are set before the type check, so they apply even to events
        // this holder then skips.
        if(viewType == TYPE_SHOW) {
            CommonUtil.setTextDirectionForLocale(followText);
        }
        if(isShowMode()){
            followText.getPaint().setFakeBoldText(true);
        }
        if (value.type != 7) {
            return;
        }
        TransDownAnchorPacketRsp fansFollowModel = (TransDownAnchorPacketRsp) value.getData();
        String msgPattern = ResourceUtils.getString(R.string.ahv_follower_follow_text);
        String userName = truncateName(fansFollowModel.getFanName());
        String msg = String.format(msgPattern, userName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        int userNameColor = ResourceUtils.getColor(context,R.color.living_chat_white);
        if(isShowMode()){
            // In show mode, the user's own follow gets one color and other followers' follows get
            // another.
            userNameColor = UserMgr.getInstance().getUid() == fansFollowModel.getFanId()
                    ? ResourceUtils.getColor(context,R.color.me_unread_num_bg)
                    : ResourceUtils.getColor(context,R.color.me_wealth_level_desc);
        }
        ForegroundColorSpan userNameColorSpan
                = new ForegroundColorSpan(userNameColor);
        fanId = fansFollowModel.getFanId();
        // 记录用户名的长度
        int userNameSpanEnd = 0;
        // This span colors the first `userName.length()` characters, so it matches the name only
        // when the pattern begins with the placeholder.
        if (!TextUtils.isEmpty(userName) && userName.length() > 0) {
            userNameSpanEnd = userName.length();
            spannableStringBuilder.setSpan(userNameColorSpan, 0, userNameSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        int defaultColor = ResourceUtils.getColor(context,R.color.living_chat_follow_text);
        if(isShowMode()){
            defaultColor = ResourceUtils.getAppColor(R.color.me_wealth_level_ming);
        }

        ForegroundColorSpan defaultColorSpan
                = new ForegroundColorSpan(defaultColor);
        // If the name is empty, `userNameSpanEnd` stays 0 and the default color covers the whole
        // message.
        spannableStringBuilder.setSpan(defaultColorSpan, userNameSpanEnd, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isGameMode()) {
            TransDownAnchorPacketRsp.FanLevelBadge badge = fansFollowModel.getFanBadgeInfo();
            // Only game mode with a positive fan level shows a badge; a null or recycled capture
            // leaves the text without it.
            if (badge != null && badge.getFanLevel() > 0) {
                badgeView.showFansBadge(badge.getFanLevel(), badge.getBadgeName(), badge.getBadgeIcon(),isShowMode());
                Bitmap bitmap = badgeView.captureBitmap();
                if (bitmap!=null && !bitmap.isRecycled()){
                    // Inserting a space at index 0 shifts the name and default spans right by one,
                    // and the image span then covers that space.
                    spannableStringBuilder.insert(0," ");
                    spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, false), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        followText.setText(spannableStringBuilder);
    }

    @Override
    public void onBindPosition(int colorRes) {
        // Converts the color resource and sets the base text color; the color spans above take
        // precedence over it.
        followText.setTextColor(ResourceUtils.getColor(context,colorRes));
    }

}
