/*
 * Renders a live-show chat message as a styled line of text, with an optional royal "light" copy
 * laid over it. bindMessage handles only type-2 events. It picks the background, decides whether
 * the light view is visible or animating, and calls bindText. bindText builds one
 * SpannableStringBuilder in a fixed order: anchor icon, prefix decorations, nickname, suffix
 * decorations, ": ", content, mention highlight, clickable nickname, links. getTextColor and
 * getNickColor choose colours by priority, official before royal or VIP before the adapter's
 * position colour. When the sender is the current user, a clone of the notice is published to
 * LivingRoomManager.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.NickNameHandler;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.widget.RoyalLightTextView;
import com.dallevex.nimo.living_room.ui.widget.animation.WebpSetting;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class LivingRoomShowChatViewHolder extends BaseChatViewHolder {

    private static final int spanFlag = 17;
    /**
     * A static flag, so it switches the light animation for every chat holder at once.
     */
    public static boolean lightAnimEnabled;
    private TextView msgView;
    private int textColorRes;
    private MessageNotice notice;
    private RoyalLightTextView lightView;
    private long msgTime;
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private ImageView watermarkView;


    public LivingRoomShowChatViewHolder(final Context context, final View itemView, int viewType) {
        super(context, itemView, viewType);
        this.msgView = itemView.findViewById(R.id.tv_show_chat_msg);
        applyTextShadow(msgView);
        this.lightView = itemView.findViewById(R.id.tv_light);
        this.watermarkView = itemView.findViewById(R.id.imv_watermark);
        CommonUtil.setTextDirectionForLocale(msgView);
        // The compound paddings are read once, before any bind swaps the background, and are kept
        // as final fields.
        paddingLeft = msgView.getCompoundPaddingLeft();
        paddingTop = msgView.getCompoundPaddingTop();
        paddingRight = msgView.getCompoundPaddingRight();
        paddingBottom = msgView.getCompoundPaddingBottom();

    }

    @Override
    public void onBindPosition(int colorRes) {
        // Kept as the fallback content colour in getTextColor for senders who are not official or
        // royal.
        this.textColorRes = colorRes;
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Both views get fake bold on every bind, so the light copy matches the line beneath it.
        lightView.getPaint().setFakeBoldText(true);
        msgView.getPaint().setFakeBoldText(true);
        if (event.type == 2) {
            notice = (MessageNotice) event.getData();
            msgTime = event.timestamp;
            // A notice without user info or a nickname hides the row instead of rendering partial
            // text.
            if (notice == null || notice.tUserInfo == null || notice.tUserInfo.sNickName == null) {
                msgView.setVisibility(View.GONE);
                return;
            }
            msgView.setVisibility(View.VISIBLE);
            boolean isAtInfo = isAtMe(notice);

            // Audio rows have no background; other rows use a different background when the
            // message mentions the current user.
            if (viewType == TYPE_AUDIO) {
                msgView.setBackgroundResource(0);
            } else if (isAtInfo){
                msgView.setBackgroundResource(2131231253);
            }else {
                msgView.setBackgroundResource(2131231177);
            }

            boolean isArtist = notice.bIsPickMe || LivingTempUtil.isInterGift(notice.tMessageBussInfo);
            boolean isOfficial = notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1;
            // The light view is hidden for official senders, artist or inter-gift messages, and
            // royal levels outside 1..5. If the version check or the flag fails instead, its
            // visibility stays as the previous bind left it.
            if (isOfficial || isArtist || !(notice.iRoyalLevel > 0 && notice.iRoyalLevel < 6)) {
                lightView.setVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && lightAnimEnabled) {
                // The light animation plays only within 1500 ms of the event; for example, a
                // message bound 2 s after it arrived shows the light statically.
                boolean isPlaying = System.currentTimeMillis() - event.timestamp < 1500;
                lightView.setPlaying(isPlaying);
                lightView.setVisibility(View.VISIBLE);
            }

            bindText(isAtInfo);
            // A clone, not the bound notice itself, is published, so later changes to the holder's
            // notice do not reach the stored property.
            if ((notice.getTUserInfo().lUid == UserMgr.getInstance().getUdbId())) {
                MessageNotice selfNotice = (MessageNotice) notice.clone();
                LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue(selfNotice);
            }
        } else {
            // Non-chat events hide the line entirely.
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定消息内容
     */
    private void bindText(boolean atMeInfo) {
        String msg = notice.sContent;
        if (TextUtils.isEmpty(msg)) msg = "";

        String nickName = notice.tUserInfo.sNickName;

        // The name is truncated first and then null-checked; NickNameHandler truncates it again
        // for display.
        nickName = truncateName(nickName);

        if (TextUtils.isEmpty(nickName)) nickName = "";
        long uid = notice.tUserInfo.lUid;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        // When the sender is the anchor, a "0" placeholder is appended and an anchor badge drawn
        // over it. The badge comes from the pool if present; otherwise it is decoded, scaled to
        // iconSize and pooled for later rows.
        if (LivingRoomManager.getInstance().getAnchorId() == notice.tUserInfo.lUid) {
            Bitmap anchor_show_icon = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_show");
            spannableStringBuilder.append("0");
            if (anchor_show_icon != null && !anchor_show_icon.isRecycled()) {
                spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchor_show_icon, true),
                        spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
            } else {
                anchor_show_icon = BitmapFactory.decodeResource(context.getResources(), 2131233235);
                Bitmap converBmp = BitmapUtils.scaleBitmap(anchor_show_icon, iconSize);
                if (converBmp != null && !converBmp.isRecycled()) {
                    spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), converBmp, true),
                            spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 17);
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_show", converBmp);
                }
            }
        }

        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendDecorations(notice, msgTime, false, spannableStringBuilder, msgView, lightView);
        }

        // Marks where the nickname begins, after the anchor icon and prefix decorations; the
        // clickable-name span starts here.
        int shopIconLen = spannableStringBuilder.length();

        String displayName = NickNameHandler.truncateNickName(notice, nickName);

        spannableStringBuilder.append(displayName);

        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendDecorations(notice, msgTime, true, spannableStringBuilder, msgView, lightView);
        }

        spannableStringBuilder.append(": ");

        // The content starts after ": ". With the WebP path, the colour span covers msg.length()
        // characters from this point.
        int contentStart = spannableStringBuilder.length();
        if (WebpSetting.getInstance().isWebpExpressionEnabled()) {
            appendEmoticonText(msg, spannableStringBuilder, contentStart, msgTime, msgView);
            // 设置消息文字颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getTextColor()), contentStart, contentStart + msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            appendContent(msg, spannableStringBuilder);
        }
        //处理高亮
        if (atMeInfo) {
            // The mention highlight is applied before the clickable nickname and link spans are
            // added.
            highlightSelfMention(spannableStringBuilder);
        }
        // The nickname span runs from shopIconLen to contentStart with type 1, so it takes in the
        // name, the suffix decorations and ": ".
        appendClickableNickname(displayName, getNickColor(), uid, 1, spannableStringBuilder, shopIconLen, contentStart);
        // 添加链接识别
        linkifyUrls(spannableStringBuilder);
        msgView.setText(spannableStringBuilder);
        msgView.setMovementMethod(LongClickLinkMovementMethod.getInstance());

        // The light view gets the same builder only when it is already visible, so both layers
        // show identical text.
        if (lightView.getVisibility() == View.VISIBLE) {
            lightView.setText(spannableStringBuilder);
            lightView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
        }
    }

    /**
     * 获取消息内容颜色
     *
     * @return
     */
    protected int getTextColor() {
        // Priority: official colour, then the royal style for levels 1..5 (except pick-me or
        // inter-gift), then the adapter's position colour, then a default.
        if (notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(context, 2131100691);
        }
        if (notice != null
                && !notice.bIsPickMe
                && !LivingTempUtil.isInterGift(notice.tMessageBussInfo)
                && notice.iRoyalLevel > 0
                && notice.iRoyalLevel < 6) {//贵族
            // The royal level indexes the live-show style list directly, so that list must hold
            // entries for levels 1..5.
            int textColorRes = NobleVipStyleUtil.getLiveShowStyles().get(notice.iRoyalLevel).textColorRes;
            return ResourceUtils.getColor(context, textColorRes);
        } else {
            if (textColorRes != 0)
                return ResourceUtils.getColor(context, textColorRes);
            return ResourceUtils.getColor(context, 2131100524);
        }
    }

    /**
     * 获取昵称颜色
     *
     * @return
     */
    private int getNickColor() {
        // Official senders get a fixed colour; VIP senders with a nickname format use the
        // mode-specific colour, where -1 means unset and falls through.
        if (notice != null && notice.tUserInfo != null) {
            if (notice.tUserInfo.iIsOfficial == 1) {
                return ResourceUtils.getColor(context, 2131100691);
            } else if (notice.getBIsVIP() && notice.getTNickNameFormat() != null) {

                boolean isNightShiftMode = NightShiftManager.getInstance().isNightMode();
                if (isNightShiftMode) {
                    int nNightColor = notice.getTNickNameFormat().getINightModeColor();
                    if (nNightColor != -1) {
                        return nNightColor;
                    }
                } else {
                    int nNormalColor = notice.getTNickNameFormat().getINormalModeColor();
                    if (nNormalColor != -1) {
                        return nNormalColor;
                    }
                }
            }
            // The fallback separates the logged-in user's own messages from everyone else's.
            if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == notice.tUserInfo.lUid)
                return ResourceUtils.getColor(context, 2131100702);
            else
                return ResourceUtils.getColor(context, 2131100701);
        }
        return ResourceUtils.getColor(context, 2131100701);

    }

    protected void appendContent(String msg, SpannableStringBuilder spannableStringBuilder) {
        // The whole expression-expanded message gets the content colour before it is appended at
        // the builder's end.
        SpannableStringBuilder span = ExpressionFilter.buildExpressionText(msg, ExpressionManager.getInstance().emoticons);
        span.setSpan(new ForegroundColorSpan(getTextColor()), 0, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(span);
    }

    @Override
    protected boolean isNameHidden() {
        // Official senders count as hidden-name for the base class.
        return notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1;
    }

    /**
     * The notice of the last bound chat message, or null before the first bind.
     */
    public MessageNotice getMessageNotice() {
        return notice;
    }

    /**
     * The message line. Rows that show an avatar beside it move it by its left margin.
     */
    public TextView getFirstLineView() {
        return msgView;
    }

    /**
     * The royal overlay copy of the message line, laid out over the first line.
     */
    public TextView getSecondLineView() {
        return lightView;
    }
}
