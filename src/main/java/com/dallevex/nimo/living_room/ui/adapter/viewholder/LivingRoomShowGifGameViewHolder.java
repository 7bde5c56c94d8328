/*
 * Renders a type-41 MessageNotice as a name line plus one piece of media chosen by
 * tMessageBussInfo.iIsVoiceEmoji. Value 1 loads the matching voice emoji's remote animation.
 * Values 2 and 3 load a local animation picked by sContent. Value 4 plays a local animation once,
 * then swaps it for two digit images that scale in. bindMessage stores the notice and msgId in
 * fields that showNicknameMessage and getNicknameColor then read. Any other type, a notice missing
 * user, nickname or business info, or an empty voice emoji config list hides all three views.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.NickNameHandler;
import com.dallevex.nimo.living_room.ui.manager.LivingViewDataManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

public class LivingRoomShowGifGameViewHolder extends BaseLivingRoomViewHolder {

    protected TextView nameView;
    protected ImageView gifView;
    protected LinearLayout numContainer;
    protected ImageView numImageView1;
    protected ImageView numImageView2;
    /**
     * Set only when a type-41 message is bound. It is shared by the name builder, the colour
     * lookup, isNameHidden and the end-of-animation callback.
     */
    protected MessageNotice notice;
    /**
     * msgId of the bound message, passed to appendDecorations with the notice.
     */
    private long eventId;

    public LivingRoomShowGifGameViewHolder(Context context, View itemView, int screenStatus) {
        super(context, itemView, screenStatus);
        nameView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.txt_name);
        gifView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_gif);
        numContainer = itemView.findViewById(com.dallevex.nimo.living_room.R.id.llt_num_value);
        numImageView1 = itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_num_1);
        numImageView2 = itemView.findViewById(com.dallevex.nimo.living_room.R.id.imv_num_2);
        CommonUtil.setTextDirectionForLocale(this.nameView);
    }


    @Override
    public void bindMessage(final LivingRoomMessageEvent livingRoomMessageEvent) {
        nameView.getPaint().setFakeBoldText(true);

        if (livingRoomMessageEvent.type == 41) {
            notice = (MessageNotice) livingRoomMessageEvent.getData();
            eventId = livingRoomMessageEvent.msgId;
            // The config list is checked for every mode, so when no voice emoji configs are loaded
            // even the local boxing, dice and number animations are not shown.
            if (notice == null || notice.tUserInfo == null || notice.tUserInfo.sNickName == null || notice.tMessageBussInfo == null
                    || LivingViewDataManager.getInstance().getVoiceEmojiConfigs().size() <= 0) {
                nameView.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
                numContainer.setVisibility(View.GONE);
                return;
            }
            showNicknameMessage();
            // Both media views are hidden before the mode is checked, so a recycled row cannot
            // keep media from an earlier message. Each branch makes visible only what it has
            // started loading.
            gifView.setVisibility(View.GONE);
            numContainer.setVisibility(View.GONE);
            // The first config whose sEmojiCode equals sContent supplies the URL, and the loop
            // stops there. With no match the gif view stays hidden.
            if (notice.tMessageBussInfo.iIsVoiceEmoji == 1) {
                for (VoiceRoomEmojiConfig config : LivingViewDataManager.getInstance().getVoiceEmojiConfigs()) {
                    if (config.sEmojiCode.equals(notice.sContent)) {
                        Glide.with(itemView.getContext()).asDrawable()
                                .load(config.sAppDynamicUrl).into(gifView);
                        gifView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 2) {
                // The drawable is looked up by a name built from sContent, so "3" asks for
                // anim_boxing_3. getIdentifier returns 0 when no such drawable exists, and the
                // view then stays hidden.
                int resID = AppProvider.getContext().getResources().getIdentifier("anim_boxing_" + notice.sContent,
                        "drawable", AppProvider.getPackageName2());
                if (resID > 0) {
                    Glide.with(itemView.getContext()).asDrawable()
                            .load(resID).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loop count of 1 plays the animated WebP once instead of repeating.
                            // Returning false lets Glide go on and set the drawable into gifView.
                            if (resource instanceof WebpDrawable) {
                                WebpDrawable webpDrawable = (WebpDrawable) resource;
                                webpDrawable.setLoopCount(1);
                            }
                            return false;
                        }
                    }).into(gifView);
                    gifView.setVisibility(View.VISIBLE);
                }
            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 3) {
                // Same lookup and play-once handling as the boxing case, with the anim_dice_
                // prefix.
                int resID = AppProvider.getContext().getResources().getIdentifier("anim_dice_" + notice.sContent,
                        "drawable", AppProvider.getPackageName2());
                if (resID > 0) {
                    Glide.with(itemView.getContext()).asDrawable()
                            .load(resID).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof WebpDrawable) {
                                WebpDrawable webpDrawable = (WebpDrawable) resource;
                                webpDrawable.setLoopCount(1);
                            }
                            return false;
                        }
                    }).into(gifView);
                    gifView.setVisibility(View.VISIBLE);
                }
            } else if (notice.tMessageBussInfo.iIsVoiceEmoji == 4) {
                // sContent is read as a number. A negative value returns here with only the name
                // line shown, since the media views were already hidden.
                String num = notice.sContent;
                int content = Integer.parseInt(notice.sContent);
                if (content < 0) {
                    return;
                }

                int resID1 = 0;
                int resID2 = 0;
                // A single character gets a leading zero tile: "7" uses icon_num_game_0 and
                // icon_num_game_7.
                if (notice.sContent.length() == 1) {
                    resID1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_0",
                            "drawable", AppProvider.getPackageName2());
                    resID2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + notice.sContent,
                            "drawable", AppProvider.getPackageName2());
                } else if (notice.sContent.length() > 1) {
                    // Longer content is normalised through its parsed value, and only the first
                    // two characters are used. For example, "005" becomes "05", "42" gives 4 and
                    // 2, and "123" gives 1 and 2.
                    num = content < 10 ? "0" + content : String.valueOf(content);
                    char c1 = num.charAt(0);
                    char c2 = num.charAt(1);
                    resID1 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + c1,
                            "drawable", AppProvider.getPackageName2());
                    resID2 = AppProvider.getContext().getResources().getIdentifier("icon_num_game_" + c2,
                            "drawable", AppProvider.getPackageName2());
                }

                // Both digit images must resolve before anything is shown. They are set now, while
                // numContainer is still hidden, and revealed only when the animation ends.
                if (resID1 > 0 && resID2 > 0) {
                    numImageView1.setImageResource(resID1);
                    numImageView2.setImageResource(resID2);
                    int resID = AppProvider.getContext().getResources().getIdentifier("anim_living_num_game",
                            "drawable", AppProvider.getPackageName2());
                    if (resID > 0) {
                        final MessageNotice boundNotice = notice;
                        Glide.with(itemView.getContext()).asDrawable()
                                .load(resID).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource instanceof WebpDrawable) {
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    webpDrawable.setLoopCount(1);
                                    // Registered each time the resource becomes ready. It ends up
                                    // unregistering itself, so it fires once and does not stay
                                    // attached to the drawable.
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            // notice is a field and may belong to a newer message
                                            // by the time this callback runs. The digits replace
                                            // the animation only if the holder still shows the
                                            // notice this animation was started for.
                                            if (notice == boundNotice) {
                                                gifView.setVisibility(View.GONE);
                                                playScaleIn(numContainer);
                                            }
                                            webpDrawable.unregisterAnimationCallback(this);
                                        }
                                    });
                                }
                                return false;
                            }
                        }).into(gifView);
                        gifView.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else {
            nameView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            numContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isNameHidden() {
        // True only for official senders, and it reads the notice from the latest type-41 bind.
        return notice != null && notice.tUserInfo != null && notice.tUserInfo.iIsOfficial == 1;
    }

    /**
     * Does nothing here; the name colour is chosen by getNicknameColor when the text is built.
     */
    @Override
    public void applyTextColor(int color) {

    }

    /**
     * Scale is set to 0 before the view becomes visible, so the digits never draw at full size
     * before the 400 ms grow to full size on both axes starts.
     */
    private void playScaleIn(View target) {
        AnimatorSet scaleOut = new AnimatorSet();
        target.setScaleX(0);
        target.setScaleY(0);
        target.setVisibility(View.VISIBLE);
        scaleOut.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0, 1f)
        );
        scaleOut.setDuration(400);
        scaleOut.start();

    }

    /**
     * Builds the name line in this order: an anchor badge when the sender is the room's anchor,
     * prefix decorations, the nickname, suffix decorations, then ": ". Only the nickname's range
     * gets the colour and click handling.
     */
    private void showNicknameMessage() {
        String msgContent = null;
        if (!TextUtils.isEmpty(notice.sContent)) {
            msgContent = notice.sContent;
        }

        String nickName = truncateName(notice.tUserInfo.sNickName);
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        long userUid = notice.tUserInfo.lUid;
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        //是否主播
        if (LivingRoomManager.getInstance().getAnchorId() == notice.tUserInfo.lUid) {
            appendAnchorBadge(ssb);
        }
        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size() > 0) {
            appendDecorations(notice, eventId, false, ssb, nameView);
        }
        // The nickname span starts here, after whatever the badge and prefix decorations added.
        int beginNickLen = ssb.length();
        nickName = NickNameHandler.truncateNickName(notice, nickName);
        ssb.append(nickName);

        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size() > 0) {
            appendDecorations(notice, eventId, true, ssb, nameView);
        }
        ssb.append(": ");
        int messageColor = getNicknameColor();
        // Must use the nickname after truncateNickName has replaced it, or the span end would
        // not match the appended text.
        int endNickLen = beginNickLen + nickName.length();
        appendClickableNickname(nickName, messageColor, userUid, 1, ssb, beginNickLen, endNickLen);
        nameView.setText(ssb);
        //移动方式，解决文字点击
        nameView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
    }

    /**
     * Order of checks: the default colour when user info is missing, the official colour for
     * official users, then for a VIP with a nickname format the format's night or normal colour.
     * -1 means no custom colour and falls through to the viewer's own colour when they sent the
     * message, else the default. Example: a VIP in night mode whose night colour is -1 gets the
     * default colour unless the viewer is that user.
     */
    private int getNicknameColor() {
        int messageColor;
        if (notice == null || notice.tUserInfo == null) {
            messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_nickname_text);
        } else if (notice.tUserInfo.iIsOfficial == 1) {
            messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_comment_text_official);
        } else if (notice.getBIsVIP() && notice.getTNickNameFormat() != null) {
            messageColor = -1;
            if (NightShiftManager.getInstance().isNightMode()) {
                messageColor = notice.getTNickNameFormat().getINightModeColor();
                if (messageColor != -1) {
                    return messageColor;
                }
            } else {
                messageColor = notice.getTNickNameFormat().getINormalModeColor();
                if (messageColor != -1) {
                    return messageColor;
                }
            }
            if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == notice.tUserInfo.lUid) {
                messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_nickname_text_me);
            } else {
                messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_nickname_text);
            }
        } else {
            if (UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().getUserInfo().udbUserId.longValue() == notice.tUserInfo.lUid) {
                messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_nickname_text_me);
            } else {
                messageColor = ResourceUtils.getColor5(context, R.color.liveroom_liveshow_nickname_text);
            }

        }
        return messageColor;
    }
}
