/*
 * Binds a chat message (event type 2) into one TextView built as a SpannableStringBuilder. The
 * pieces, in order, are: an anchor badge, prefix decorations, the nickname, suffix decorations, ":
 * ", then the content. Mention highlighting, a clickable nickname and linkified URLs are then
 * applied over that text. The root is hidden first and shown only when the message and its
 * nickname are present. Nickname and content colours follow priority rules over official status,
 * VIP format, paid chat and the colour stored by onBindPosition. When the sender is the current
 * user, a clone of the message is stored in LivingRoomManager's message notice property.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.NickNameHandler;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.widget.animation.WebpSetting;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

public class LivingRoomChatViewHolder extends BaseChatViewHolder {
    protected View rootView;
    private TextView messageText;

    public MessageNotice message;

    /**
     * Taken from the event timestamp and passed to the decoration and emoticon helpers for this
     * bind.
     */
    private long eventId;
    /**
     * 0 means no position colour. onBindPosition must run before bindMessage for the value to
     * affect that bind's content colour.
     */
    private int textColorRes;

    private Context holderContext;


    public LivingRoomChatViewHolder(Context context, View convertView, int viewType) {
        super(context, convertView, viewType);
        holderContext = context;
        rootView = convertView.findViewById(R.id.game_chat_item_root);
        messageText = convertView.findViewById(R.id.tv_msg);
        applyTextShadow(messageText);
        try {
            CommonUtil.setTextDirectionForLocale(messageText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        textColorRes = colorRes;
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Hiding first means a non-chat event or an incomplete message leaves an empty row instead
        // of stale content.
        rootView.setVisibility(View.GONE);
        if (event.type != 2) {
            return;
        }
        // For a highlighted row, a tap on the whole item posts a SubscribeTipClickEvent.
        if (highlighted) {
            itemView.setOnClickListener(this::onSubscribeTipClick);
        }

        this.message = (MessageNotice) event.getData();
        this.eventId = event.timestamp;

        if (message == null || message.tUserInfo == null || message.tUserInfo.sNickName == null)
            return;
        rootView.setVisibility(View.VISIBLE);
        final boolean atMe = isAtMe(message);

        bindMessageContent(atMe);

        // The value stored for the current user is a clone, not the object bound to this row.
        if (message.getTUserInfo().lUid == UserMgr.getInstance().getUid()) {
            MessageNotice model = (MessageNotice) message.clone();
            LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue(model);
        }
    }

    private void onSubscribeTipClick(View v) {
        EventBusManager.post(new SubscribeTipClickEvent());
    }

    /**
     * Priority order: official user, then paid chat, then the colour from onBindPosition
     * if non-zero, then the default.
     */
    protected int getChatTextColor() {
        if (message != null && message.tUserInfo != null && message.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(holderContext, 2131100672);
        } else if (message != null && message.tMessageBussInfo != null && message.tMessageBussInfo.iIsPayChat == 1) {
            return ResourceUtils.getColor(holderContext, 2131100673);
        } else if (textColorRes != 0) {
            return ResourceUtils.getColor(holderContext, textColorRes);
        } else {
            return ResourceUtils.getColor(holderContext, 2131100671);
        }
    }

    /**
     * Official users always win. A VIP with a nickname format uses the night or normal colour
     * unless that colour is -1, which falls through to the nickNameColorRes rule. A VIP without a
     * format uses vipNickNameColorRes or the VIP default.
     */
    private int getNickNameColor() {
        if (message != null && message.tUserInfo != null && message.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(holderContext, 2131100672);
        }
        // A null message yields isVip false, so it falls through to the nickNameColorRes rule. For
        // example, a VIP in night mode with a night colour of -1 also reaches the final return.
        boolean isVip = message != null && message.getBIsVIP();
        if (isVip) {
            if (message.getTNickNameFormat() != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    int color = message.getTNickNameFormat().getINightModeColor();
                    if (color != -1) {
                        return color;
                    }
                } else {
                    int color = message.getTNickNameFormat().getINormalModeColor();
                    if (color != -1) {
                        return color;
                    }
                }
            } else {
                if (vipNickNameColorRes > 0) {
                    return ResourceUtils.getColor(holderContext, vipNickNameColorRes);
                } else {
                    return ResourceUtils.getColor(2131100681);
                }
            }
        }
        return nickNameColorRes > 0 ? ResourceUtils.getColor(holderContext, nickNameColorRes) : ResourceUtils.getColor(holderContext, 2131100680);
    }

    private void bindMessageContent(boolean atMe) {
        String content = message.sContent;
        // A null content becomes "" so the later length-based span offsets still work.
        if (TextUtils.isEmpty(content))
            content = "";

        String vipName = message.tUserInfo.sNickName;
        String name = truncateName(vipName);
        if (TextUtils.isEmpty(name)) name = "";
        long uid = message.tUserInfo.lUid;

        SpannableStringBuilder builder = new SpannableStringBuilder("");

        // The anchor badge is a one-character placeholder with an image span over it. On a pool
        // miss, the resource is decoded, scaled to iconSize and cached under a fixed key, so later
        // anchor rows reuse it.
        if (LivingRoomManager.getInstance().getAnchorId() == message.tUserInfo.lUid) {
            final Bitmap iconBitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_game");
            builder.append("0");
            if (null == iconBitmap || iconBitmap.isRecycled()) {
                Bitmap realBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(holderContext.getResources(), 2131233234), iconSize);
                if (null != realBitmap && !realBitmap.isRecycled()) {
                    builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), realBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_game", realBitmap);
                }
            } else {
                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), iconBitmap, true), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        //可能存在的添加前缀符
        if (message.vDecorationPrefix != null && message.vDecorationPrefix.size() > 0) {
            appendDecorations(message, eventId, false, builder, messageText);
        }

        // Recorded after any badge and prefixes. Together with contentStart, it bounds the
        // nickname for the clickable span.
        int nameStart = builder.length();
        String noticeName = NickNameHandler.truncateNickName(message, name);
        builder.append(noticeName);

        if (message.vDecorationSuffix != null && message.vDecorationSuffix.size() > 0) {
            appendDecorations(message, eventId, true, builder, messageText);
        }

        String suffix = ": ";
        builder.append(suffix);
        // Marks where the content begins, just after ": ". Both the content colour span and the
        // nickname span use it.
        int contentStart = builder.length();
        // Pick-me messages and inter-gift messages skip webp emoticon parsing and use the plain
        // expression path.
        boolean isSpecial = message.bIsPickMe || LivingTempUtil.isInterGift(message.tMessageBussInfo);

        if (WebpSetting.getInstance().isWebpExpressionEnabled() && isSpecial == false) {//开启表情解析 && 没有特殊配置
            appendEmoticonText(content, builder, contentStart, eventId, messageText);
            // The colour covers content.length() characters from contentStart. For example, a
            // contentStart of 12 with "hi" colours [12, 14).
            builder.setSpan(new ForegroundColorSpan(getChatTextColor()), contentStart, content.length() + contentStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            appendExpressionText(content, builder);
        }

        if (atMe) {
            // Runs after the content is appended, so the mention highlight can cover text in the
            // content.
            highlightSelfMention(builder);
        }

        // Added after the content so that nameStart and contentStart refer to final positions in
        // the builder.
        appendClickableNickname(noticeName, getNickNameColor(), uid, 1, builder, nameStart, contentStart);

        // Links are added last, over the finished text. LongClickLinkMovementMethod is set so link
        // spans receive clicks and long clicks.
        linkifyUrls(builder);
        messageText.setText(builder);
        messageText.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }


    protected void appendExpressionText(String content, SpannableStringBuilder builder) {
        // Builds the expression text apart from the builder. The colour span then covers only the
        // content when it is appended.
        SpannableStringBuilder temp = ExpressionFilter.buildExpressionText(content, ExpressionManager.getInstance().emoticons);
        temp.setSpan(new ForegroundColorSpan(getChatTextColor()), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(temp);
    }
}
