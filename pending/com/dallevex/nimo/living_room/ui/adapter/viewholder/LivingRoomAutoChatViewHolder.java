/*
 * Renders one automatic game chat row from a MessageNotice event. bindMessage first hides the row
 * and then rejects events that are not type 2 or lack a user nickname. It then picks a text color
 * resource, background and padding from the business info, display mode, night mode and highlight
 * state. Finally buildMessageText assembles the spannable line, and it also fills the separate
 * pick-me view when the row is highlighted. The fields currentNotice, msgTime, textColorRes,
 * isPickMe, isHighlighted and isLandscape hold per-bind state, which buildMessageText, the color
 * getters and the root click handler read after bindMessage has set them.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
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
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.NickNameHandler;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.widget.animation.WebpSetting;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.ExpressionUtilKt;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

import huya.com.image.manager.ImageLoadManager;

/**
 * @Description 游戏自动弹语ViewHolder
 */
public class LivingRoomAutoChatViewHolder extends BaseLivingRoomViewHolder {

    /**
     * Shown only for non-official notices that carry business info, and only when not landscape;
     * its image comes from the GAME_PLAY_ICON extra when present.
     */
    private ImageView autoIcon;
    private Context context;
    private TextView contentView;
    /**
     * Pixel sizes converted once from dp in the constructor: 2, 4 and 10 dp for padding, 6 and 7
     * dp for spacing, and 17 dp for the anchor icon.
     */
    private int paddingTiny;
    private int paddingSmall;
    private int paddingLarge;
    private int spacingSmall;
    private int iconSize;
    private int spacing;
    /**
     * True when LivingTempUtil.isInterGift accepts the business info; it selects the click event
     * code and the pick-me background and icon.
     */
    private boolean isPickMe;
    /**
     * True for bIsPickMe, inter-gift or fan-activity notices; it routes the content into the
     * pick-me view, enables root clicks and makes the content view wrap its text.
     */
    private boolean isHighlighted;

    /**
     * Looks up the row views, converts dp sizes and wires the root click; it does no binding, so
     * the per-message fields stay unset until bindMessage runs.
     */
    public LivingRoomAutoChatViewHolder(Context context, View itemView, int mType) {
        super(context, itemView, mType);
        this.context = context;
        iconSize = DensityUtil.dip2px(NiMoApplication.getContext(), 17);
        paddingSmall = DensityUtil.dip2px(NiMoApplication.getContext(), 4);
        paddingTiny = DensityUtil.dip2px(NiMoApplication.getContext(), 2);
        spacing = DensityUtil.dip2px(NiMoApplication.getContext(), 7);
        paddingLarge = DensityUtil.dip2px(NiMoApplication.getContext(), 10);
        spacingSmall = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
        rootLayout = (RelativeLayout) itemView.findViewById(com.dallevex.nimo.living_room.R.id.rlt_auto_chat_root);
        contentView = (TextView) itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_msg);
        autoIcon = itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_auto_icon);
        pickMeView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_pick_me_msg);
        pickMeContainer = itemView.findViewById(com.dallevex.nimo.living_room.R.id.wrap_pick_me_msg);
        pickMeIcon = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_pick_me_icon);
        rootLayout.setOnClickListener(this::onRootClick);
        // Seeded from the context here; bindMessage can later replace it with
        // LivingRoomActivity.isLandscape for highlighted rows.
        isLandscape = CommonUtil.isLandscape(context);
        // Any exception from the text direction setup is printed and ignored, so construction
        // still completes.
        try {
            CommonUtil.setTextDirectionForLocale(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the highlight state left by the last bind: pick-me gift rows post event code 1057,
     * other highlighted rows post 1051, and plain rows ignore the click.
     */
    private void onRootClick(View v) {
        if (isHighlighted) {
            EventBusManager.post(new EventCenter<>(isPickMe ? 1057 : 1051));
        }
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        // Hides the row and icon up front so that a recycled holder still showing an earlier
        // message stays hidden when this event is rejected below.
        rootLayout.setVisibility(View.GONE);
        autoIcon.setVisibility(View.GONE);

        if (event.type != 2) {
            return;
        }
        // The notice and timestamp are stored before the null check, so they reflect this event
        // even when the row remains hidden.
        currentNotice = (MessageNotice) event.getData();
        msgTime = event.timestamp;
        if (currentNotice == null || currentNotice.tUserInfo == null || currentNotice.tUserInfo.sNickName == null) {
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);
        isPickMe = LivingTempUtil.isInterGift(currentNotice.tMessageBussInfo);
        // Any one of the three conditions highlights the row; a fan-activity flag of 1 counts even
        // when bIsPickMe is false.
        isHighlighted = currentNotice.bIsPickMe
                        || isPickMe || (currentNotice.tMessageBussInfo != null && currentNotice.tMessageBussInfo.iIsFanActivity == 1);
        boolean isShowSuperplay = isSuperPlay(currentNotice);

        // Official senders skip the icon and styling branch and get zero padding with no
        // background.
        boolean isOfficial = currentNotice.tUserInfo != null && currentNotice.tUserInfo.iIsOfficial == 1;
        // With no business info, all styling is skipped, and textColorRes keeps whatever an
        // earlier bind or applyTextColor left in it.
        if (currentNotice.tMessageBussInfo != null) {
            if (!isOfficial) {
                if (currentNotice.mExtraData != null && !TextUtils.isEmpty(currentNotice.mExtraData.get("GAME_PLAY_ICON"))) {
                    ImageLoadManager.getInstance().with(context).url(currentNotice.mExtraData.get("GAME_PLAY_ICON")).into(autoIcon);
                }
                // A game-play value of 2 uses the icon_ backgrounds with the E1F9FF or 00576C text
                // colors; every other value uses the bg_ backgrounds.
                if (currentNotice.tMessageBussInfo.iIsGamePlay == 2) {
                    // In display mode 3, highlighted rows get background 0, so only the pick-me
                    // container's own background shows.
                    if (displayMode == 3) {
                        textColorRes = com.dallevex.nimo.R.color.color_E1F9FF;
                        if (!isHighlighted) {
                            rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_living_auto_chat_land);
                        } else {
                            rootLayout.setBackgroundResource(0);
                        }
                    } else if (NightShiftManager.getInstance().isNightMode() || displayMode == 2) {
                        textColorRes = com.dallevex.nimo.R.color.color_E1F9FF;
                        rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_living_auto_chat_night);
                    } else {
                        textColorRes = com.dallevex.nimo.R.color.color_00576C;
                        rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.icon_living_auto_chat_game);
                    }
                } else {
                    if (displayMode == 3) {
                        textColorRes = com.dallevex.nimo.R.color.common_text_white;
                        if (!isHighlighted) {
                            rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_auto_chat_land);
                        } else {
                            rootLayout.setBackgroundResource(0);
                        }
                    } else if (NightShiftManager.getInstance().isNightMode() || displayMode == 2) {
                        textColorRes = com.dallevex.nimo.R.color.common_text_white;
                        rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_auto_chat_night);
                    } else {
                        textColorRes = com.dallevex.nimo.R.color.color_1A1A1A;
                        rootLayout.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_auto_chat);
                    }
                }

                // Display mode 3 pads 10 dp on every side; other modes pad 2 dp on the left and 4
                // dp on the other sides.
                if (displayMode == 3) {
                    rootLayout.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                } else {
                    rootLayout.setPadding(paddingTiny, paddingSmall, paddingSmall, paddingSmall);
                }
                // Uses isLandscape as the constructor or the last highlighted bind left it; it is
                // refreshed only in the highlight branch below.
                if (!isLandscape) {
                    autoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                rootLayout.setPadding(0, 0, 0, 0);
                rootLayout.setBackgroundResource(0);
            }

            // Overrides the color chosen above for highlighted rows, and switches to light grey
            // when the activity reports landscape. getTextColor still gives official and pay-chat
            // colors priority over this.
            if (isHighlighted) {
                textColorRes = com.dallevex.nimo.R.color.liveroom_game_comment_text;
                isLandscape = LivingRoomActivity.isLandscape;
                if (isLandscape) {
                    textColorRes = com.dallevex.nimo.R.color.common_text_color_light_grey;
                }

            }
        }
        // Must run after the fields above are set, because the color getters and the highlight
        // routing read them.
        buildMessageText(isShowSuperplay);
        //自己发送的消息，更新消息属性
        if (currentNotice.getTUserInfo().lUid == UserMgr.getInstance().getUdbUserId()) {
            // Hands a clone to the property manager rather than the notice this row keeps bound.
            MessageNotice pmNotice = (MessageNotice) currentNotice.clone();
            LivingRoomManager.getInstance().getMessageNoticeProperty().setPropertiesValue(
                pmNotice);
        }
    }

    /**
     * Stores a color resource id, not a color value. It takes effect on the next buildMessageText,
     * and bindMessage may overwrite it first.
     */
    @Override
    public void applyTextColor(int color) {
        textColorRes = color;
    }

    /**
     * Resolves the content color in priority order: official sender, then pay chat (iIsPayChat 1),
     * then textColorRes if it is non-zero, else the default comment color. For example, an
     * official pay-chat message gets the official color.
     */
    private int getTextColor() {
        if (currentNotice != null && currentNotice.tUserInfo != null && currentNotice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text_official);
        } else if (currentNotice != null && currentNotice.tMessageBussInfo != null && currentNotice.tMessageBussInfo.iIsPayChat == 1) {
            return ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text_pay);
        } if (textColorRes != 0) {
            return ResourceUtils.getColor(context, textColorRes);
        }
        return ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text);
    }

    /**
     * Official senders get the official color. For VIP senders, a missing nickname format gives
     * the subscriber color; otherwise the format's night or normal color is returned as a raw
     * color value unless it is -1, which falls through to the default nickname color.
     */
    private int getNickNameColor() {
        if (currentNotice != null && currentNotice.tUserInfo != null && currentNotice.tUserInfo.iIsOfficial == 1) {
            return ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_comment_text_official);
        }
        if (currentNotice != null && currentNotice.getBIsVIP()) {
            if (currentNotice.getTNickNameFormat() == null) {
                return ResourceUtils.getAppColor(com.dallevex.nimo.R.color.liveroom_game_nickname_text_subscriber);
            }
            if (NightShiftManager.getInstance().isNightMode()) {
                int color = currentNotice.getTNickNameFormat().getINightModeColor();
                if (color != -1) {
                    return color;
                }
            } else {
                int color = currentNotice.getTNickNameFormat().getINormalModeColor();
                if (color != -1) {
                    return color;
                }
            }
        }
        return ResourceUtils.getColor(context, com.dallevex.nimo.R.color.liveroom_game_nickname_text);
    }

    private void buildMessageText(boolean isShowSuperplay) {
        // A null or empty content becomes "", so the length math below never sees null.
        String content = currentNotice.sContent;
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String nickName = truncateName(currentNotice.tUserInfo.sNickName);
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        // Passed to the clickable nickname span as its target user id.
        long destId = currentNotice.tUserInfo.lUid;
        SpannableStringBuilder textBuilder = new SpannableStringBuilder("");
        //插入主播认证的logo
        if (LivingRoomManager.getInstance().getAnchorId() == currentNotice.tUserInfo.lUid) {
            Bitmap anchorBitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_game");
            // The "0" is a one-character placeholder that the image span covers; every setSpan
            // below targets the last character of the builder.
            textBuilder.append("0");
            // On a pool miss or recycled bitmap, decode and scale to iconSize, then store the
            // result in the pool for later rows.
            if (anchorBitmap == null || anchorBitmap.isRecycled()) {
                anchorBitmap = BitmapFactory.decodeResource(context.getResources(), com.dallevex.nimo.R.drawable.room_chat_ic_anchor);
                Bitmap bmp = BitmapUtils.scaleBitmap(anchorBitmap, iconSize);
                // When scaling fails, no span is set and the "0" stays visible as plain text.
                if (bmp != null && !bmp.isRecycled()) {
                    VerticalImageSpan imgSpan = new VerticalImageSpan(NiMoApplication.getContext(), bmp, true);
                    textBuilder.setSpan(imgSpan, textBuilder.length() - 1, textBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    BitmapPoolUtil.getInstance().putBitmapIfAbsent("public_decoration_anchor_game", bmp);
                }
            } else {
                // On a pool hit, the cached bitmap is reused without decoding again.
                VerticalImageSpan imgSpan = new VerticalImageSpan(NiMoApplication.getContext(), anchorBitmap, true);
                textBuilder.setSpan(imgSpan, textBuilder.length() - 1, textBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        //render decorations
        if (currentNotice.vDecorationPrefix != null && currentNotice.vDecorationPrefix.size() > 0) {
            appendDecorations(currentNotice, msgTime, false, textBuilder, contentView);
        }

        // insert nick name
        int nickStartIndex = textBuilder.length();
        // The nickname may be shortened a second time here; the span length below uses this
        // result, not nickName.
        String sNickName = NickNameHandler.truncateNickName(currentNotice, nickName);
        textBuilder.append(sNickName);
        //render postfix decoration
        if (currentNotice.vDecorationSuffix != null && currentNotice.vDecorationSuffix.size() > 0) {
            appendDecorations(currentNotice, msgTime, true, textBuilder, contentView);
        }

        // insert message text
        textBuilder.append(": ");

        // Marks the first content character. It is the start of the content color span and of the
        // blur span.
        int contentStartIndex = textBuilder.length();
        // For highlighted rows, the content goes only to the pick-me view, and the main line ends
        // at ": ".
        if (isHighlighted) {
            bindPickMeText(content);
        } else {
            if (WebpSetting.getInstance().isWebpExpressionEnabled()) {
                // Expressions are appended into textBuilder from contentStartIndex, and the color
                // span then covers content.length() characters from that index.
                ExpressionUtilKt.appendExpressions(content, textBuilder, contentStartIndex, msgTime, contentView);
                ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(getTextColor());
                textBuilder.setSpan(colorSpan, contentStartIndex, contentStartIndex + content.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Builds the emoticon text in its own builder, colors all of it and then appends
                // it, so no offset math is needed.
                SpannableStringBuilder spannableStringBuilder = ExpressionFilter.buildExpressionText(content,
                    ExpressionManager.getInstance().emoticons);
                ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(getTextColor());
                spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                textBuilder.append(spannableStringBuilder);
            }

            // Hides the pick-me container so that a recycled holder does not keep an earlier
            // highlighted message visible.
            pickMeContainer.setVisibility(View.GONE);
        }

        boolean canBlur = false;
        if (isShowSuperplay) {
            appendSuperPlayIcon(textBuilder);
        }
        // Applied after every append using the saved indices; for example, a nickname "Ann"
        // starting at 1 gets a span from 1 to 4.
        appendClickableNickname(sNickName, getNickNameColor(), destId, 1, textBuilder, nickStartIndex, nickStartIndex + sNickName.length());

        // A "forbidden" extra equal to "true" blurs everything from contentStartIndex to the end,
        // the super play icon included, and the highlighted content in pickMeView.
        if (currentNotice.getMExtraData() != null && "true".equals(currentNotice.getMExtraData().get("forbidden"))) {
            canBlur = true;
        }

        if (canBlur) {
            // One blur filter of radius 10 is shared by the main text span and, for highlighted
            // rows, the pick-me span.
            MaskFilter maskFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(maskFilter);
            textBuilder.setSpan(maskFilterSpan, contentStartIndex, textBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isHighlighted) {
                // The highlighted content is not part of textBuilder, so it is rebuilt from
                // pickMeView's text and blurred on its own.
                SpannableStringBuilder pickMeText = new SpannableStringBuilder(pickMeView.getText());
                pickMeText.setSpan(new MaskFilterSpan(maskFilter), 0, pickMeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pickMeView.setText(pickMeText);
                // Mask filters are drawn only on software layers on older Android versions, so the
                // view is switched to one before the text shows.
                pickMeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

        } else {
            //如果用户的背景变色处理
            applyBackgroundColor(textBuilder);
        }

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams != null) {
            // Highlighted rows wrap their text, so the pick-me container can sit beside the line;
            // other rows fill the width.
            layoutParams.width = isHighlighted ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (canBlur) {
            contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        contentView.setText(textBuilder);
        // Lets the clickable and long-clickable spans in the text receive touches.
        contentView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    /**
     * Sets the plain message and the getTextColor color first. A fan-activity notice then replaces
     * both with expression text (when WebP expressions are on) and a gold color. Inter-gift rows
     * are checked before fan activity, and fan activity before iExtraStyle.
     */
    private void bindPickMeText(String message) {
        pickMeView.setText(message);
        int textColor = getTextColor();
        pickMeView.setTextColor(textColor);
        pickMeContainer.setVisibility(View.VISIBLE);
        if (isPickMe) {
            pickMeContainer.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_pickme_msg_bg_sharp);
            pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_inter_gift_chat);
        } else {
            int style = currentNotice != null ? currentNotice.iExtraStyle : 0;
            if (currentNotice.tMessageBussInfo != null && currentNotice.tMessageBussInfo.iIsFanActivity == 1) {
                if (WebpSetting.getInstance().isWebpExpressionEnabled()) {
                    SpannableStringBuilder expressionBuilder = new SpannableStringBuilder("");
                    ExpressionUtilKt.appendExpressions(message, expressionBuilder, 0, msgTime, pickMeView);
                    pickMeView.setText(expressionBuilder);
                }
                pickMeView.setTextColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_FED67D));
                pickMeContainer.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_fan_activity_msg_bg_sharp);
                pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.icon_living_fan_activity_chat);
            } else if (style == 0) {
                pickMeContainer.setBackgroundResource(0);
                pickMeIcon.setImageResource(0);
            } else if (style == 1) {
                pickMeContainer.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_pickme_msg_bg_sharp);
                pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_ic_game_room);
            } else if (style == 2) {
                pickMeContainer.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_pickme_msg_bg_sharp2);
                pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_icon_v2);
            } else if (style == 3) {
                pickMeContainer.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_pickme_msg_bg_sharp3);
                pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_icon_v3);
            }
        }
    }

    /**
     * Color resource id for the content text; 0 means none, and getTextColor then uses the default
     * comment color.
     */
    private int textColorRes;
    private TextView pickMeView;
    private View pickMeContainer;
    private ImageView pickMeIcon;
    private RelativeLayout rootLayout;
    private boolean isLandscape;
    /**
     * The notice from the last accepted bind; bindMessage replaces it for every type 2 event, even
     * one that is later hidden.
     */
    private MessageNotice currentNotice;
    /**
     * Event timestamp passed to the decoration and expression helpers.
     */
    private long msgTime;
}
