/*
 * Renders one VIP chat message (event type 2) as a row. It first styles the row by royal level, a
 * `position` value and night mode, then assembles a spannable line: optional anchor badge, prefix
 * decorations, nickname, suffix decorations, ": ", then the message body. On pick-me messages the
 * body goes into a separate bubble instead, and tapping the row posts an event. The `textColor`
 * field is shared state: `onBindPosition` or the level styling in `bindMessage` writes a color
 * resource id, and `resolveTextColor` reads it. When the sender is the logged-in user, a clone of
 * the notice is also published to `LivingRoomManager`.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.NickNameHandler;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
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
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class LivingRoomChatVipViewHolder extends BaseChatViewHolder{

    private Context holderContext;

    private RelativeLayout itemRoot;
    private TextView msgView;
    private ImageView watermark;
    private int textColor;
    private MessageNotice notice;
    private long msgId;
    private boolean isPickMe;
    private TextView pickMeMsg;
    private View pickMeWrap;
    private ImageView pickMeIcon;
    private boolean isSpecialBuss;
    private boolean isLandscape ; // 是否在横屏模式

    private int paddingLarge;
    private int paddingSmall;
    private int paddingTiny;
    private int paddingStart;
    private int paddingVertical;
    private int paddingMedium;

    public LivingRoomChatVipViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        this.holderContext = context;
        // Paddings are converted from dp to pixels once per holder, so each bind only calls
        // `setPadding` with ready values.
        paddingLarge = DensityUtil.dip2px(NiMoApplication.getContext(),17);
        paddingSmall = DensityUtil.dip2px(NiMoApplication.getContext(),4);
        paddingTiny = DensityUtil.dip2px(NiMoApplication.getContext(),2);
        paddingStart = DensityUtil.dip2px(NiMoApplication.getContext(),7);
        paddingVertical = DensityUtil.dip2px(NiMoApplication.getContext(),10);
        paddingMedium = DensityUtil.dip2px(NiMoApplication.getContext(),6);
        itemRoot = itemView.findViewById(R.id.game_vip_chat_item_root);
        msgView = itemView.findViewById(R.id.tv_msg);
        watermark = itemView.findViewById(R.id.imv_watermark);
        pickMeMsg = itemView.findViewById(R.id.tv_pick_me_msg);
        pickMeWrap = itemView.findViewById(R.id.wrap_pick_me_msg);
        pickMeIcon = itemView.findViewById(R.id.iv_pick_me_icon);
        // The row click only matters for pick-me messages; see `onItemClicked`.
        itemRoot.setOnClickListener(this::onItemClicked);
        // This is the orientation at construction; `bindMessage` later overwrites it from
        // `LivingRoomActivity.isLandscape` for pick-me messages.
        isLandscape = CommonUtil.isLandscape(holderContext) ; // 是否在横屏模式
        applyTextShadow(msgView);
        // A failure to set locale text direction is printed and ignored, so the holder is still
        // built.
        try {
            CommonUtil.setTextDirectionForLocale(msgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts event code 1057 for inter-gift messages and 1051 for other pick-me messages, using
     * flags set by the last `bindMessage`; other rows do nothing.
     */
    private void onItemClicked(View view) {
        if (isPickMe) {
            EventBusManager.post(new EventCenter(isSpecialBuss ? 1057 : 1051));
        }
    }

    /**
     * Hides the row, then returns early for anything but type 2 or a notice without a sender
     * nickname. Otherwise it styles the row and calls `buildMessage`.
     */
    @Override
    public void bindMessage(LivingRoomMessageEvent value) {
        // The row is hidden first so every early return leaves a recycled row invisible rather
        // than showing the previous message.
        itemRoot.setVisibility(View.GONE);
        if (value.type != 2) {
            return;
        }
        notice = (MessageNotice) value.getData();
        // The event timestamp serves as the message key passed to the decoration and emoticon
        // helpers.
        msgId = value.timestamp ;
        if (notice == null || notice.tUserInfo == null || notice.tUserInfo.sNickName == null) {
            return;
        }
        itemRoot.setVisibility(View.VISIBLE);
        isSpecialBuss = LivingTempUtil.isInterGift(notice.tMessageBussInfo);
        // Inter-gift messages are handled as pick-me even when `bIsPickMe` is false.
        isPickMe = notice.bIsPickMe || isSpecialBuss;
        // Level -99 gets its own padding, the same styling as levels 1–5, and self-mention
        // highlighting in `buildMessage`.
        boolean isSpecialLever = notice.iRoyalLevel == -99;
        boolean isOfficial = notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1;
        boolean isPayChat = notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1;
        // Base padding is set before styling; position 3 then overrides it with larger padding.
        if (isSpecialLever) {
            itemRoot.setPadding(paddingMedium, paddingSmall, paddingSmall, paddingSmall);
        } else {
            itemRoot.setPadding(paddingStart, 0, paddingSmall, 0);
        }
        // Only levels 1–5 and -99 are styled here. For any other level, `textColor`, background
        // and watermark keep what `onBindPosition` or an earlier bind left.
        if ((notice.iRoyalLevel > 0 && notice.iRoyalLevel < 6) || notice.iRoyalLevel == -99) {
            if (!isOfficial) {
                // Position 3 uses game styles with no watermark, position 2 always uses night
                // styles, and any other position follows the current night mode.
                if (position == 3) {
                    itemRoot.setPadding(paddingLarge, paddingVertical, paddingLarge, paddingVertical);
                    textColor = NobleVipStyleUtil.getGameStyles().get(notice.iRoyalLevel).textColorRes;
                    watermark.setVisibility(View.GONE);
                    // At position 3 a pick-me row keeps its existing background instead of the
                    // level background.
                    if (!isPickMe) {
                        itemRoot.setBackgroundResource(NobleVipStyleUtil.getGameStyles().get(notice.iRoyalLevel).bgRes);
                    }
                } else if (position == 2) {
                    textColor = NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).textColorRes;
                    watermark.setVisibility(View.VISIBLE);
                    watermark.setImageResource(NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).watermarkRes);
                    itemRoot.setBackgroundResource(NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).bgRes);
                } else {
                    watermark.setVisibility(View.VISIBLE);
                    if (NightShiftManager.getInstance().isNightMode()) {
                        textColor = NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).textColorRes;
                        watermark.setImageResource(NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).watermarkRes);
                        itemRoot.setBackgroundResource(NobleVipStyleUtil.getNightStyles().get(notice.iRoyalLevel).bgRes);
                    } else {
                        textColor = NobleVipStyleUtil.getDefaultStyles().get(notice.iRoyalLevel).textColorRes;
                        watermark.setImageResource(NobleVipStyleUtil.getDefaultStyles().get(notice.iRoyalLevel).watermarkRes);
                        itemRoot.setBackgroundResource(NobleVipStyleUtil.getDefaultStyles().get(notice.iRoyalLevel).bgRes);
                    }
                }
            } else {
                // Official senders get no watermark or background; their text turns pink through
                // `resolveTextColor`.
                watermark.setVisibility(View.GONE);
                itemRoot.setBackgroundResource(0);
            }

            // Pick-me text color overrides the level color, with a separate color in landscape.
            if (isPickMe) {
                textColor = R.color.living_chat_pick_me;
                isLandscape = LivingRoomActivity.isLandscape ;
                if(isLandscape) {
                    textColor = R.color.living_chat_bg_font  ;
                }
            }

            // Pay chat is applied last, so its background and watermark replace any level styling
            // set above.
            if (isPayChat) {
                itemRoot.setBackgroundResource(R.drawable.living_chat_style_pay_chat_bg);
                watermark.setVisibility(View.VISIBLE);
                watermark.setImageResource(R.drawable.public_watermark_pay_chat);
            }
        }
        // This must run after `textColor` is settled, because `resolveTextColor` reads it while
        // building the spans.
        buildMessage(isSpecialLever);

        if(notice.getTUserInfo().lUid == UserMgr.getInstance().getUid()){
            MessageNotice messageNotice = (MessageNotice) notice.clone();
            LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue(messageNotice);
        }

    }

    /**
     * Stores a color resource id, not a color; a later `bindMessage` for levels 1–5 or -99
     * replaces it.
     */
    @Override
    public void onBindPosition(int colorRes) {
        this.textColor = colorRes;
    }

    /**
     * Priority order: official sender pink, then pay chat green, then the stored resource if
     * nonzero, else the pick-me color.
     */
    private int resolveTextColor() {
        if (notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(holderContext, R.color.living_chat_pink);
        } else if (notice != null && notice != null && notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1) {
            return ResourceUtils.getColor(holderContext, R.color.living_chat_green);
        } else if (textColor != 0) {
            return ResourceUtils.getColor(holderContext, textColor);
        }
        return ResourceUtils.getColor(holderContext, R.color.living_chat_pick_me);
    }

    /**
     * Official senders are pink. VIPs without a nickname format use the UFO color; VIPs with a
     * format use the mode-specific format color unless it is -1. Everyone else is white. Format
     * colors are returned as raw color ints, not resource ids.
     */
    private int resolveNickColor() {
        boolean isOfficial = notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1 ;
        if (isOfficial) {
            return ResourceUtils.getColor(holderContext, R.color.living_chat_pink);
        } else {
            boolean isVip = notice != null && notice.getBIsVIP();
            if (isVip) {
                if (notice.getTNickNameFormat() == null) {
                    return ResourceUtils.getAppColor(R.color.living_chat_ufo);
                } else {
                    if (NightShiftManager.getInstance().isNightMode()) {
                        // -1 marks "no color for this mode" and falls through to white.
                        int color = notice.getTNickNameFormat().getINightModeColor();
                        if (color != -1) {
                            return color;
                        }
                    } else {
                        int color = notice.getTNickNameFormat().getINormalModeColor();
                        if (color != -1) {
                            return color;
                        }
                    }
                }
            }
        }
        return ResourceUtils.getColor(holderContext, R.color.living_chat_white);
    }

    /**
     * Assembles the whole chat line into one builder and sets it on `msgView`. The nickname range
     * is recorded so the click span covers the name, suffix decorations and ": ".
     */
    private void buildMessage(boolean isSpecialLever) {
        String msgPlain = notice.sContent;
        if (TextUtils.isEmpty(msgPlain)) {
            msgPlain = "" ;
        }
        String nickName = truncateName(notice.tUserInfo.sNickName) ;
        if (TextUtils.isEmpty(nickName)) {
            nickName = "" ;
        }

        long uid = notice.tUserInfo.lUid;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

        // The anchor badge bitmap is cached in the pool under a fixed key; a missing or recycled
        // cached bitmap is decoded, scaled to `iconSize` and stored again.
        if (LivingRoomManager.getInstance().getAnchorId() == notice.tUserInfo.lUid) {
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_game");
            // A one-character placeholder is appended for the image span to cover.
            spannableStringBuilder.append("0");
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(holderContext.getResources(), R.drawable.public_decoration_anchor_game);
                bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize);
                if (bitmap != null && !bitmap.isRecycled()) {
                    spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_game", bitmap);
                }
            } else {
                spannableStringBuilder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendDecorations(notice, msgId, false, spannableStringBuilder, msgView);
        }

        // Example: with no anchor badge or prefix, `nameSpanStart` is 0; nickname "Ann" plus ": "
        // makes `msgSpanStart` 5.
        int nameSpanStart = spannableStringBuilder.length();
        nickName = NickNameHandler.truncateNickName(notice, nickName);
        spannableStringBuilder.append(nickName);

        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendDecorations(notice, msgId, true, spannableStringBuilder, msgView);
        }

        spannableStringBuilder.append(": ") ;
        int msgSpanStart = spannableStringBuilder.length();

        // Pick-me text goes into the separate bubble, so the main line ends after ": ".
        if (isPickMe) {
            showPickMeMessage(msgPlain);
        }else {
            if (WebpSetting.getInstance().isWebpExpressionEnabled()) {
                appendEmoticonText(msgPlain, spannableStringBuilder, msgSpanStart, msgId, msgView);
                // The color span covers the plain text's length from `msgSpanStart`; with start 5
                // and "hi" it spans 5 to 7.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(resolveTextColor()), msgSpanStart, msgPlain.length() + msgSpanStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Without WebP expressions, emoticons are substituted into a separate builder,
                // which is colored over its full length and then appended.
                SpannableStringBuilder msg = ExpressionFilter.buildExpressionText(msgPlain , ExpressionManager.getInstance().emoticons);
                msg.setSpan(new ForegroundColorSpan(resolveTextColor()), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(msg);
            }
            // The bubble is hidden here because a recycled holder may have shown it for an earlier
            // pick-me message.
            pickMeWrap.setVisibility(View.GONE);
        }

        if(isSpecialLever) {
            // Only level -99 messages get self-mention highlighting.
            highlightSelfMention(spannableStringBuilder);
        }

        // The nickname click span covers the range from the name start up to the message start.
        appendClickableNickname(nickName, resolveNickColor(), uid, 1, spannableStringBuilder, nameSpanStart, msgSpanStart);
        linkifyUrls(spannableStringBuilder);

        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        if (params != null) {
            // Pick-me rows wrap content, since the line holds only badges and the name; other rows
            // fill the width.
            params.width = isPickMe ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        msgView.setText(spannableStringBuilder);
        msgView.setMovementMethod(LongClickLinkMovementMethod.getInstance());

    }

    /**
     * Fills and shows the pick-me bubble. Inter-gift messages always use one mask style; otherwise
     * `iExtraStyle` 0–3 picks the background and icon.
     */
    private void showPickMeMessage(String msg) {
        pickMeMsg.setText(msg);
        int colorStyle = resolveTextColor();
        pickMeMsg.setTextColor(colorStyle);
        pickMeWrap.setVisibility(View.VISIBLE);
        if(isSpecialBuss){
            pickMeWrap.setBackgroundResource(R.drawable.living_chat_style_pick_me_bg_mask_sikai);
            pickMeIcon.setImageResource(R.drawable.public_pick_me_mask_buss_tag);
        }else{
            int style = 0;
            if(notice!=null){
                style = notice.iExtraStyle ;
            }
            // Style 0 clears the background and icon; values above 3 change neither, so a recycled
            // bubble keeps its earlier look.
            if (style==0) {
                pickMeWrap.setBackgroundResource(0);
                pickMeIcon.setImageResource(0);
            } else if (style == 1) {
                pickMeWrap.setBackgroundResource(R.drawable.living_chat_style_pick_me_bg_mask_sikai);
                pickMeIcon.setImageResource(R.drawable.public_pick_me_mask_sikai_tag);
            } else if (style == 2) {
                pickMeWrap.setBackgroundResource(R.drawable.living_chat_style_pick_me_bg_mask_neilian);
                pickMeIcon.setImageResource(R.drawable.public_pick_me_mask_neilian_tag);
            } else if (style == 3) {
                pickMeWrap.setBackgroundResource(R.drawable.living_chat_style_pick_me_bg_mask_sm_e);
                pickMeIcon.setImageResource(R.drawable.public_pick_me_mask_sm_e_tag);
            }
        }
    }
}
