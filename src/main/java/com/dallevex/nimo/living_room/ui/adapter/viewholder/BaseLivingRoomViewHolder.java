/*
 * Builds the styled chat lines of a live room's public screen, as a base for holders that differ
 * by room type (game, show, audio). Subclasses implement bindMessage and call the protected
 * helpers to fill a SpannableStringBuilder. Badges and decorations become a "0" placeholder
 * character covered by an image span, nicknames become clickable spans, and self-mentions and
 * matched links are recoloured. Decoration bitmaps are shared through the BitmapPoolUtil singleton
 * by string key. A pool miss shows a local fallback and starts an async load; on success the real
 * bitmap is pooled and the adapter position is posted on "messagebus_living_chat_list_refresh", so
 * the next bind of that row finds it. viewType, fixed at construction, decides colours, span
 * types, the system-message handler and which route a nickname click takes.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandler;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandlerGame;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandlerShow;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.common.SysMsgHandlerVoice;
import com.dallevex.nimo.living_room.ui.widget.LivingPublicDecorationView;
import com.dallevex.nimo.living_room.ui.widget.animation.WebpSetting;
import com.dallevex.nimo.living_room.ui.widget.webp.AbsImageSpan;
import com.dallevex.nimo.living_room.ui.widget.webp.IWebPCallBack;
import com.dallevex.nimo.living_room.ui.widget.webp.WebpTarget;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickableSpan;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import com.calnorel.wup.nimobase.MsgCommDecoText;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the helpers shared by every chat row holder; the constructor computes pixel sizes, the
 * system-message handler and the link pattern once, so they stay fixed for the holder's lifetime.
 */
public abstract class BaseLivingRoomViewHolder extends RecyclerView.ViewHolder {

    protected int viewType;
    private Pattern urlPattern;
    protected Context context;
    public static final int TYPE_GAME = 1;
    public static final int TYPE_SHOW = 2;
    public static final int TYPE_AUDIO = 3;

    protected static final int STYLE_GAME = 1;
    protected static final int STYLE_SHOW = 2;
    public static final int STYLE_AUDIO = 3;

    /**
     * Colour resource ids pushed in through setNickNameColors; this class only stores them for
     * subclasses.
     */
    protected int nickNameColorRes, vipNickNameColorRes;
    protected int position;
    /**
     * Passed as-is to the system-message handler in handleSysMsg; nothing in this class assigns
     * it, so it stays null unless a subclass sets it.
     */
    protected Bitmap bitmap;
    protected boolean highlighted;
    protected SysMsgHandler sysMsgHandler;
    private static final int MAX_NICKNAME_LENGTH = 14;

    /**
     * Static, so one debounce clock is shared by every holder: an accepted nickname click in any
     * row blocks clicks in all rows for the next second.
     */
    private static long lastClickTime = 0;

    public int smallIconSize;
    public int iconSize;
    public int borderWidth;

    public BaseLivingRoomViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        // Pixel sizes from dp: smallIconSize (12dp) for avatars composed inside a frame, iconSize
        // (16dp) for badges and frames, and borderWidth (2dp) for the composition margin.
        smallIconSize = DensityUtil.dip2px(context, 12.0F);
        iconSize = DensityUtil.dip2px(context, 16.0F);
        borderWidth = DensityUtil.dip2px(context, 2.0F);
        this.context = context;
        this.viewType = viewType;
        // Must come after viewType is assigned, because createSysMsgHandler reads the field:
        // TYPE_AUDIO gets the voice handler, TYPE_SHOW the show handler, and anything else the
        // game handler.
        this.sysMsgHandler = createSysMsgHandler(this.context);
        // The link regex comes from the A/B config and is compiled once per holder; linkifyUrls
        // reuses it on every bind.
        this.urlPattern = Pattern.compile(ABTestManager.getInstance().getImNimoTvLinkRegex());
    }

    protected void applyTextShadow(TextView textView) {
        // The shadow is applied only in show and audio rooms; game rows and a null view are left
        // unchanged.
        if (textView != null && (viewType == TYPE_SHOW || viewType == TYPE_AUDIO)) {
            textView.setShadowLayer(1.0F, 2.0F, 2.0F, ResourceUtils.getColor(context, 2131099951));
        }
    }

    protected void applyTextColor(TextView textView, int color) {
        if (viewType == TYPE_SHOW || viewType == TYPE_AUDIO) {
            // color is treated as a resource id and resolved here; in game mode the view keeps its
            // current colour.
            textView.setTextColor(ResourceUtils.getResColor(color));
        }
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    protected void setBackgroundRes(TextView view, int drawableId) {
        // Unlike the other mode checks, only TYPE_SHOW gets the background; audio rows are left
        // alone.
        if (viewType == TYPE_SHOW) {
            view.setBackgroundResource(drawableId);
        }
    }

    protected boolean isShowMode() {
        return viewType == TYPE_SHOW || viewType == TYPE_AUDIO;
    }

    protected boolean isGameMode() {
        return viewType == TYPE_GAME;
    }

    /**
     * The base never hides names; the result feeds the anchor-colour rule in
     * appendClickableNickname.
     */
    protected boolean isNameHidden() {
        return false;
    }

    protected boolean isAtMe(MessageNotice msg) {
        // A null message, or a message with no mention list, counts as not mentioning the current
        // user.
        if (msg == null || msg.vAtSomeone == null) {
            return false;
        }
        // Matching is by uid against the logged-in user's id, not by nickname text.
        for (UidNickName nickName : msg.vAtSomeone) {
            if (nickName.lUid == UserMgr.getInstance().getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Colours every occurrence of "@" plus the current user's nickname; the search resumes right
     * after each match, so overlapping hits are skipped.
     */
    protected void highlightSelfMention(SpannableStringBuilder builder) {
        String mention = "@" + UserMgr.getInstance().getUserInfo().nickName;
        int count;
        int current = 0;
        do {
            // Searches a fresh string copy on each pass. For "hi @Ann and @Ann" and nickname Ann,
            // "@Ann" is found at 3 (span 3..7, current 7), then at 12 (span 12..16, current 16);
            // current then equals the length 16 and the loop ends.
            count = builder.toString().indexOf(mention, current);
            if (count >= 0){
                current = count + mention.length();
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, 2131100526)),
                        count, current, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } while (count >= 0 && current < builder.length());
    }

    protected void appendDecorations(final MessageNotice msg, final long uid, boolean isIconPrefix, SpannableStringBuilder builder, final TextView imageTarget) {
        appendDecorations(msg, uid, isIconPrefix, builder, imageTarget, null);
    }

    /**
     * Walks one decoration list and appends each entry to builder in order. isIconPrefix true
     * reads vDecorationSuffix and false reads vDecorationPrefix. imageTarget is needed for
     * animated icons, and paintTarget, when given, receives the same text again once an animated
     * span is ready. Null entries and unmatched kinds add nothing.
     */
    protected void appendDecorations(final MessageNotice msg, final long uid, boolean isIconPrefix, SpannableStringBuilder builder, final TextView imageTarget, final TextView paintTarget) {
        List<DecorationInfo> decorationInfos = isIconPrefix ? msg.vDecorationSuffix : msg.vDecorationPrefix;
        if(decorationInfos == null){
            return;
        }
        for (int i = 0; i < decorationInfos.size(); i++) {
            final DecorationInfo decorationInfo = decorationInfos.get(i);
            if (decorationInfo == null) {
                continue;
            }
            if(decorationInfo.iAppId == 10000){//房管标识

                // Pooled under one key per mode. On a miss the resource is decoded, scaled to
                // iconSize, spanned and pooled so later rows reuse it. If decoding or scaling
                // fails, the "0" placeholder stays as plain text.
                Bitmap pointBitmap = BitmapPoolUtil.getInstance().getBitmap(isShowMode() ? "public_decoration_mgr_show" : "public_decoration_mgr_game");
                // The placeholder is appended before the lookup, and index is the length after it,
                // so index - 1..index always covers this "0".
                builder.append("0");
                int index = builder.length();
                if (pointBitmap == null || pointBitmap.isRecycled()) {
                    pointBitmap = BitmapFactory.decodeResource(context.getResources(), isShowMode() ? 2131233237 : 2131233236);
                } else {
                    builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), pointBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    continue;
                }

                if(pointBitmap == null || pointBitmap.isRecycled()){
                    continue;
                }

                Bitmap dealWithPointBitmap = BitmapUtils.scale(pointBitmap, iconSize);
                if(dealWithPointBitmap == null || dealWithPointBitmap.isRecycled()){
                    continue;
                }
                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), dealWithPointBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                BitmapPoolUtil.getInstance().putBitmap(isShowMode() ? "public_decoration_mgr_show" : "public_decoration_mgr_game", dealWithPointBitmap);


            }else if (decorationInfo.iAppId == 25050 && decorationInfo.iViewType == 1) {//彩色文字
                // Reads the text and its colour from the serialized vData; the text is appended in
                // that colour with no placeholder.
                MsgCommDecoText textInfo = new MsgCommDecoText();
                JceInputStream jInputStream = new JceInputStream(decorationInfo.vData);
                textInfo.readFrom(jInputStream);
                String text = textInfo.sTxt;
                String sColor = textInfo.sColor;
                SpannableString ss = new SpannableString(text);
                int color = ResourceUtils.parseColor(sColor);
                ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(ss);
            } else if (decorationInfo.iAppId == 16000 && decorationInfo.lFansBadgeId > 0 && decorationInfo.iFansLevel > 0) {//粉丝牌
                // A new badge view is built and captured to a bitmap on every call, and the result
                // is not pooled. The placeholder is appended only when capture succeeds, so a
                // failed capture adds nothing.
                LivingPublicDecorationView decorationView = new LivingPublicDecorationView(context);
                decorationView.showFansBadge(decorationInfo.iFansLevel, decorationInfo.sName, decorationInfo.sIconUrl, isShowMode());
                Bitmap fansBadgeBitmap = decorationView.captureBitmap();
                if (fansBadgeBitmap != null && !fansBadgeBitmap.isRecycled()) {
                    builder.append("0");
                    builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), fansBadgeBitmap, true), builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (decorationInfo.iViewType == 2) {//图标装扮
                // Icon decorations carry their URL serialized in vData; an empty URL skips the
                // entry.
                MsgCommDecoIcon iconInfo = new MsgCommDecoIcon();
                JceInputStream jInputStream = new JceInputStream(decorationInfo.vData);
                iconInfo.readFrom(jInputStream);
                final String iconUrl = iconInfo.sUrl;

                if (!CommonUtil.isNullOrEmpty(iconUrl)) {

                    if (decorationInfo.iAppId == 0) {                //阵营头像
                        // Only entries with a bullet format are handled. iPopupStyle 1 and 2 use
                        // the "blue_" and "red_" pool key prefixes, and any other style adds
                        // nothing.
                        if(msg.tBulletFormat == null){
                            continue;
                        }
                        if (msg.tBulletFormat.iPopupStyle == 1) {   //蓝方消息
                            builder.append("0");
                            final int index = builder.length();

                            // A pool hit means an earlier load has already composed the remote
                            // avatar into its frame.
                            Bitmap blueBitmap = BitmapPoolUtil.getInstance().getBitmap("blue_" + iconUrl);
                            if (blueBitmap == null || blueBitmap.isRecycled()) {
                                blueBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231409);
                            } else {
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), blueBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                continue;
                            }

                            // The frame bitmap, scaled to iconSize, is captured by the load
                            // callback below so the downloaded avatar can be composed into it.
                            final Bitmap blueDealWithBitmap = BitmapUtils.scale(blueBitmap, iconSize);

                            // The fallback composite is pooled under one key per side, shared by
                            // every URL of that side, so it is built once while it stays pooled.
                            Bitmap blueDefaultBitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_camp_blue_default");

                            if(blueDefaultBitmap != null && !blueDefaultBitmap.isRecycled()){
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), blueDefaultBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }else{
                                Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), 2131233374);
                                if(defaultBitmap == null || defaultBitmap.isRecycled()){
                                    continue;
                                }

                                // The default avatar is scaled to smallIconSize so it fits inside
                                // the iconSize frame with borderWidth around it.
                                Bitmap dailDealWithDefaultBitmap = BitmapUtils.scale(defaultBitmap, smallIconSize);

                                if(dailDealWithDefaultBitmap == null || dailDealWithDefaultBitmap.isRecycled()){
                                    continue;
                                }

                                Bitmap defaultBitmap2 = BitmapUtils.compose(blueDealWithBitmap, dailDealWithDefaultBitmap, borderWidth);
                                if(defaultBitmap2 == null || defaultBitmap2.isRecycled()){
                                    continue;
                                }
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), defaultBitmap2, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                BitmapPoolUtil.getInstance().putBitmap("public_decoration_camp_blue_default", defaultBitmap2);
                            }

                            // Started on every bind that missed the pool. On success the avatar is
                            // scaled, composed into the frame and pooled under "blue_" + URL, and
                            // the row refresh is posted so the rebind takes the pool-hit path.
                            // Failures are ignored and the fallback stays.
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(Bitmap resource) {

                                    if(resource == null || resource.isRecycled()){
                                        return;
                                    }

                                    Bitmap avatar = BitmapUtils.scale(resource, smallIconSize);

                                    if(avatar == null || avatar.isRecycled()){
                                        return;
                                    }
                                    avatar = BitmapUtils.compose(blueDealWithBitmap, avatar, borderWidth);
                                    BitmapPoolUtil.getInstance().putBitmap("blue_" + iconUrl, avatar);
                                    // getAdapterPosition is read when the load finishes, so it
                                    // gives the row this holder shows at that moment.
                                    NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class)
                                            .postValue(getAdapterPosition());
                                }

                                @Override
                                public void onFail(String message, Drawable errorDrawable) {

                                }
                            });
                        } else if (msg.tBulletFormat.iPopupStyle == 2) {//红方消息
                            // Mirrors the blue branch with the red frame and "red_" keys.
                            builder.append("0");
                            final int index = builder.length();

                            Bitmap redBitmap = BitmapPoolUtil.getInstance().getBitmap("red_" + iconUrl);
                            if (redBitmap == null || redBitmap.isRecycled()) {
                                redBitmap = BitmapFactory.decodeResource(context.getResources(), 2131233194);
                            } else {
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), redBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                continue;
                            }

                            if(redBitmap == null || redBitmap.isRecycled()){
                                continue;
                            }

                            final Bitmap redDealWithBitmap = BitmapUtils.scale(redBitmap, iconSize);
                            if(redDealWithBitmap == null || redDealWithBitmap.isRecycled()){
                                continue;
                            }

                            Bitmap redDefaultBitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_camp_red_default");

                            if(redDefaultBitmap != null && !redDefaultBitmap.isRecycled()){
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), redDefaultBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }else{
                                Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), 2131233374);
                                if(defaultBitmap == null || defaultBitmap.isRecycled()){
                                    continue;
                                }

                                Bitmap dailDealWithDefaultBitmap = BitmapUtils.scale(defaultBitmap, smallIconSize);

                                if(dailDealWithDefaultBitmap == null || dailDealWithDefaultBitmap.isRecycled()){
                                    continue;
                                }

                                Bitmap defaultBitmap2 = BitmapUtils.compose(redDealWithBitmap, dailDealWithDefaultBitmap, borderWidth);
                                if(defaultBitmap2 == null || defaultBitmap2.isRecycled()){
                                    continue;
                                }
                                builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), defaultBitmap2, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                BitmapPoolUtil.getInstance().putBitmap("public_decoration_camp_red_default", defaultBitmap2);
                            }

                            // Same callback as on the blue side, storing the composed avatar under
                            // "red_" + URL.
                            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    if(resource == null || resource.isRecycled()){
                                        return;
                                    }

                                    Bitmap avatar = BitmapUtils.scale(resource, smallIconSize);

                                    if(avatar == null || avatar.isRecycled()){
                                        return;
                                    }

                                    avatar = BitmapUtils.compose(redDealWithBitmap, avatar, borderWidth);

                                    BitmapPoolUtil.getInstance().putBitmap("red_" + iconUrl, avatar);
                                    NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class)
                                            .postValue(getAdapterPosition());
                                }

                                @Override
                                public void onFail(String message, Drawable errorDrawable) {

                                }
                            });
                        }
                    } else if (TextUtils.isEmpty(decorationInfo.getSDynamicUrl())
                            || !WebpSetting.getInstance().isWebpEnabled() || imageTarget == null) {
                        // Static path, used when there is no animated URL, animated WebP is turned
                        // off, or there is no view to host it. It requires sIconUrl to be set, yet
                        // it pools and loads by the URL decoded from vData.
                        if (TextUtils.isEmpty(decorationInfo.sIconUrl)) {
                            continue;
                        }
                        builder.append("0");
                        final int index = builder.length();


                        // Lookup order is the icon's own pooled bitmap, then the shared
                        // "public_decoration_default", then the bundled resource scaled to
                        // iconSize, which is then pooled under the default key.
                        Bitmap iconBitmap = BitmapPoolUtil.getInstance().getBitmap(iconUrl);
                        if (iconBitmap == null || iconBitmap.isRecycled()) {
                            iconBitmap = BitmapPoolUtil.getInstance().getBitmap("public_decoration_default");
                        } else {
                            builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), iconBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            continue;
                        }

                        if(iconBitmap == null || iconBitmap.isRecycled()){
                            iconBitmap = BitmapFactory.decodeResource(context.getResources(), 2131233374);
                            if(iconBitmap == null || iconBitmap.isRecycled()){
                                continue;
                            }

                            Bitmap dailDealWithDefaultBitmap = BitmapUtils.scale(iconBitmap, iconSize);
                            if(dailDealWithDefaultBitmap == null || dailDealWithDefaultBitmap.isRecycled()){
                                continue;
                            }

                            builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), dailDealWithDefaultBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            BitmapPoolUtil.getInstance().putBitmap("public_decoration_default", dailDealWithDefaultBitmap);
                        } else {
                            builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), iconBitmap, true), index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // Fetches the real icon on each pool miss. On success it is scaled to
                        // iconSize, pooled under its URL and the row refresh is posted, so the
                        // next bind hits the first lookup step.
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap resource) {
                                if (resource == null || resource.isRecycled()) {
                                    return;
                                }
                                Bitmap targetBitmap = BitmapUtils.scale(resource, iconSize);

                                if (targetBitmap == null || targetBitmap.isRecycled()) {
                                    return;
                                }

                                BitmapPoolUtil.getInstance().putBitmap(iconUrl, targetBitmap);
                                NiMoMessageBus.getInstance().with("messagebus_living_chat_list_refresh", Integer.class)
                                        .postValue(getAdapterPosition());
                            }

                            @Override
                            public void onFail(String message, Drawable errorDrawable) {

                            }
                        });
                    } else {
                        // Animated path: Glide loads the WebP into a WebpTarget, which hands back
                        // a span asynchronously.
                        String webUrl = decorationInfo.getSDynamicUrl();

                        builder.append("0");
                        // A local named position, separate from the field; it is the builder
                        // length after the placeholder, so the span later covers position -
                        // 1..position.
                        final int position = builder.length();

                        StringBuffer tagBuf = new StringBuffer();
                        final String uidStr = String.valueOf(uid);
                        // The request tag joins uid, URL, prefix flag and placeholder position
                        // with commas, e.g. 42,u,true,7 for uid 42, URL u, a true prefix flag and
                        // position 7.
                        final String tag = tagBuf.append(uidStr)
                                .append(",").append(webUrl)
                                .append(",").append(isIconPrefix)
                                .append(",").append(position)
                                .toString();
                        // The view is tagged with the uid before loading; the callback compares
                        // against this tag, so a recycled view now showing another user's message
                        // is not overwritten.
                        imageTarget.setTag(R.id.placeholderTag, uidStr);

                        RequestBuilder requestBuilder = Glide.with(imageTarget.getContext())
                                .load(webUrl);
                        WebpTarget webpTarget = new WebpTarget(imageTarget, 16,
                                tag, uidStr, new IWebPCallBack() {
                            @Override
                            public void onSpanReady(@NonNull AbsImageSpan imageSpan) {

                                //view 已被复用给其他用户时不再更新
                                Object viewTag = imageTarget.getTag(R.id.placeholderTag);
                                if (viewTag == null || !viewTag.equals(uidStr)) {
                                    return;
                                }

                                imageSpan.attachView(imageTarget);
                                // The span goes into the builder captured here, and the builder is
                                // set on the views again because setText with a spannable buffer
                                // keeps its own copy of the text.
                                builder.setSpan(imageSpan, position - 1, position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                imageTarget.setText(builder, TextView.BufferType.SPANNABLE);
                                if(paintTarget != null){
                                    paintTarget.setText(builder, TextView.BufferType.SPANNABLE);
                                }
                            }
                        });
                        requestBuilder.into(webpTarget);
                    }
                }
            }
        }
    }

    protected void handleSysMsg(int msgType, SpannableStringBuilder builder) {
        // Delegates to the handler chosen at construction, passing the bitmap field as the icon.
        sysMsgHandler.applyPrefixIcon(msgType, builder, bitmap);
    }

    /**
     * Covers start..end of builder with a span that opens the user card on click and posts an
     * @-mention event on long click. Nothing happens for a null builder or for end <= 0.
     */
    protected void appendClickableNickname(final String nickname, int color, final long uid, final int msgType, SpannableStringBuilder builder, int start, int end) {
        if (builder == null) {
            return;
        }
        if (end <= 0){
            return;
        }

        // The anchor colour replaces color only in show or audio mode, when the name is not
        // hidden, uid is positive and uid equals the room's anchor id; every other case keeps
        // color.
        final int resolvedColor = isNameHidden() || !isShowMode() || uid <= 0 || uid != LivingRoomManager.getInstance().getAnchorId() ? color : ResourceUtils.getColor(context, 2131100702);
        // An empty or inverted range falls back to a start of 0; for example, start 5 and end 5
        // span 0..5.
        int spanStart = (start >= end) ? 0 : start;
        int spanType;
        // Show and audio rows use INCLUSIVE_EXCLUSIVE and game rows use EXCLUSIVE_INCLUSIVE, which
        // decides whether text inserted at the span's start or at its end takes the nickname
        // style.
        if (isShowMode()) {
            spanType = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        } else {
            spanType = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        }

        LongClickableSpan clickableSpan = new LongClickableSpan() {
            @Override
            public void onClick(View view) {
                onNicknameClicked(uid, msgType, isShowMode());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the nickname in the resolved colour without the default link underline.
                ds.setColor(resolvedColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onLongClick(View v) {
                // An empty nickname cannot be mentioned, so the long click is ignored.
                if (TextUtils.isEmpty(nickname)) {
                    return;
                }
                EventBusManager.post(new LivingPublicAtEvent(new UidNickName(uid, nickname)));
            }
        };
        builder.setSpan(clickableSpan, spanStart, end, spanType);
    }

    /**
     * Empty or null names become a single space; others go through truncateText with a limit of
     * 14.
     */
    public static String truncateName(String name) {
        if (TextUtils.isEmpty(name)) {
            return " ";
        }
        return truncateText(name, MAX_NICKNAME_LENGTH);
    }

    private static String truncateText(String text, int maxLen) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        int length = text.length();

        // Longer texts keep maxLen - 1 characters plus "...". For example, a 20-character name
        // with limit 14 becomes 13 characters and "...", 16 in all; texts of 14 characters or
        // fewer are unchanged.
        return length > 1 && length > maxLen ? text.substring(0, maxLen - 1) + "..." : text;
    }

    /**
     * Debounced handler for nickname taps. It ignores non-positive uids and taps within 1000 ms of
     * the last accepted tap: after a tap at 5000 ms, a tap at 5800 ms is dropped and one at 6001
     * ms passes.
     */
    public static void onNicknameClicked(long uid, int msgType, boolean isShowMode) {
        if(uid <= 0 || System.currentTimeMillis() - lastClickTime <= 1000){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Tracking labels the room "1" for show or audio mode and "2" otherwise, along with the
        // message type.
        map.put("livetype", isShowMode ? "1" : "2");
        map.put("msgtype", String.valueOf(msgType));
        DataTrackerManager.getInstance().trackEvent("live/click/nickname", map);
        if (uid != UserMgr.getInstance().getUserId()) {// 点击的不是自己
            // Clicking another user sets the shared flag; clicking yourself leaves it as it was.
            LivingRoomUtil.canAtUser = true;
        }
        // Show and audio rooms open the user card through the message bus key; game rooms post an
        // EventCenter carrying the uid.
        if(isShowMode){
            NiMoMessageBus.getInstance()
                    .with("show_public_screen_user_info_dialog", Long.class)
                    .setValue(uid);
        }else {
            EventBusManager.post(new EventCenter(10, Long.valueOf(uid)));
        }
        // Stamped only after an accepted tap, so dropped taps do not extend the quiet period.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Subclasses fill their views from one message here.
     */
    public abstract void bindMessage(LivingRoomMessageEvent msg);

    public void onBindPosition(int colorRes) {
    }

    /**
     * Called from the constructor, so it relies on viewType being set first.
     */
    private SysMsgHandler createSysMsgHandler(Context context) {
        if (viewType == TYPE_AUDIO) {
            return new SysMsgHandlerVoice(context);
        }
        if (viewType == TYPE_SHOW) {
            return new SysMsgHandlerShow(context);
        }
        return new SysMsgHandlerGame(context);
    }

    public void setNickNameColors(int colorRes, int vipColorRes) {
        nickNameColorRes = colorRes;
        vipNickNameColorRes = vipColorRes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Each regex match gets a clickable span; the matched text is normalized and completed into a
     * URL once, when the span is created.
     */
    protected void linkifyUrls(SpannableStringBuilder builder) {
        Matcher matcher = urlPattern.matcher(builder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            final String matcherText = matcher.group();
            String linkedStr = UrlUtil.formatUrl(matcherText, false);
            final String url = UrlUtil.completeUrl(linkedStr);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Logged-in users open the link in the in-app browser; others are sent to
                    // login with "from" set to "message_url".
                    if (UserMgr.getInstance().isLogin()) {
                        WebBrowserActivity.startPage(context, url, "");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("from","message_url");
                        LoginUtil.launchLogin(context, bundle);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Uses the same colour resource as the self-mention highlight.
                    ds.setColor(ResourceUtils.getColor(context, 2131100526));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Puts the drawable at the start of the text, at its own size; the other sides are cleared.
     */
    protected void setStartDrawable(TextView textView, int drawableId) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /**
     * Sets the text colour of the holder's message from a colour resource id. Holders with a
     * single message view override it; the others keep their colours.
     */
    public void applyTextColor(int textColorRes) {
    }

    /**
     * Appends the anchor badge: a "0" placeholder covered by the pooled anchor icon. On a pool
     * miss the icon is decoded, scaled to iconSize and pooled; if that fails the "0" stays.
     */
    protected void appendAnchorBadge(SpannableStringBuilder builder) {
        Bitmap anchorIcon = BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_show");
        builder.append("0");
        if (anchorIcon == null || anchorIcon.isRecycled()) {
            anchorIcon = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), 2131233235), iconSize);
            if (anchorIcon == null || anchorIcon.isRecycled()) {
                return;
            }
            BitmapPoolUtil.getInstance().putBitmap("public_decoration_anchor_show", anchorIcon);
        }
        builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), anchorIcon, true),
                builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends the user-level badge: a "0" placeholder covered by the level bitmap, iconSize
     * high. When no bitmap can be made (negative level), nothing is appended.
     */
    protected void appendLevelIcon(SpannableStringBuilder builder, int level) {
        // The level bitmap comes from a companion factory and is not pooled here.
        Bitmap levelBitmap = com.dallevex.nimo.commons.views.widget.NiMoUserLevelView.Companion
                .createLevelBitmap(context, iconSize, level);
        if (levelBitmap == null) {
            return;
        }
        builder.append("0");
        builder.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), levelBitmap, true),
                builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
