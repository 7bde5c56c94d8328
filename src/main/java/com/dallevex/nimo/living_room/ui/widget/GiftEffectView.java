/*
 * Plays a gift or upgrade animation with one text panel over it, chosen by the kind of event
 * shown. showEffect maps each event class to a show method. That method sets currentType and
 * effectDuration, fills the matching panel, then loads and starts the animation on the single
 * animation view. The animation callbacks show the panel for currentType on start and hide it on
 * end, cancel or error, and report start and end to the one OnAnimationListener. Each new effect
 * overwrites currentType and effectDuration left by the previous one.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.entity.common.BigAnimation;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.event.AnimationEvent;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.event.PublicGiftEffectEvent;
import com.dallevex.nimo.event.RichTextEffectEvent;
import com.dallevex.nimo.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.event.VipUpgradeEffectEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.animation.IAnimationListener;
import com.dallevex.nimo.living_room.ui.widget.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AnimationContent;

import huya.com.image.manager.ImageLoadManager;

/**
 * 显示礼物效果的view
 *
 */
public class GiftEffectView extends FrameLayout {

    /**
     * These constants tell setAllVisibility which panel to control. TYPE_COMMON_INFO has no branch
     * there, so for it every panel keeps its current visibility.
     */
    private static final int TYPE_PUBLIC_GIFT = 1; // 公屏礼物
    private static final int TYPE_VIP_UPGRADE = 2; // vip升级
    private static final int TYPE_COMMON_INFO = 3; // 带动效的公用消息
    private static final int TYPE_RICH_TEXT = 4; // 富文本
    private static final int TYPE_FANS_GROUP = 5; // 粉丝团升级
    private ConstraintLayout giftInfoPanel; // 礼物信息面板
    private ImageView avatarView; // 送礼人的头像
    private TextView nameView; // 送礼人
    private TextView giftNameView; // 礼物名
    private TextView countView; // 礼物数量
    private NiMoAwesomeAnimationView animationView; // 礼物特效
    private ImageView vipAvatarView; // vip升级用户的头像
    private TextView vipNameView; // vip升级送礼人
    private LinearLayout vipUpgradePanel; // vip升级信息面板
    private LinearLayout fanGroupPanel; // 粉丝团升级信息面板
    private TextView fanGroupText; // 粉丝团升级 文本
    private FansBadgeView fansBadgeView; // 粉丝勋章

    /**
     * Filled in the constructor from the number_flame array, in array order. It stays null when
     * that array is empty.
     */
    private int[] resourceIds;
    private TextView richTextView;

    /**
     * Set by each show method before its animation starts, and read by setAllVisibility from the
     * animation callbacks.
     */
    private int currentType;
    /**
     * A positive value shows the panel when the animation starts; zero or negative keeps it
     * hidden. onDetachedFromWindow sets it to -1.
     */
    private long effectDuration;
    private OnAnimationListener animationListener;

    public void setAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public GiftEffectView(Context context) {
        this(context, null);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_effect_view, this, true);
        animationView = view.findViewById(R.id.nimo_aws_view);
        // Loads a default effect, so the animation view has frame paths before any event arrives.
        GiftAnimationEffectPath giftAnimationEffectResourcePath = GiftEffectResourceMgr.getInstance().getAnimationPath("gift_effect_default.zip");
        animationView.setFrameResourcePaths(giftAnimationEffectResourcePath.json, giftAnimationEffectResourcePath.imagesFolder);

        // 礼物信息面板
        giftInfoPanel = view.findViewById(R.id.fl_info_panel);
        vipUpgradePanel = view.findViewById(R.id.fl_info_vip_upgrade);
        avatarView = view.findViewById(R.id.tv_avatar);
        vipAvatarView = view.findViewById(R.id.tv_vip_avatar);
        nameView = view.findViewById(R.id.tv_name);
        vipNameView = view.findViewById(R.id.tv_vip_name);
        giftNameView = view.findViewById(R.id.tv_gift_name);
        fanGroupPanel = view.findViewById(R.id.ln_fan_group_upgrade);
        fanGroupText = view.findViewById(R.id.tv_fans_group_upgrade);
        fansBadgeView = view.findViewById(R.id.fans_badge);

        richTextView = view.findViewById(R.id.tv_rich_text);

        countView = view.findViewById(R.id.tv_count);
        animationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onStart() {
                LogUtil.e(TAG, "onAnimationStart");
                // For example, an effect with effectDuration 0 plays its animation with the panel
                // for currentType hidden.
                if (effectDuration > 0) {
                    setAllVisibility(true);
                } else {
                    setAllVisibility(false);
                }
                if (animationListener != null) {
                    animationListener.onEffectStart();
                }

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {
                LogUtil.e(TAG, "onAnimationCancel");
                setAllVisibility(false);
                if (animationListener != null) {
                    animationListener.onEffectEnd();
                }

            }

            @Override
            public void onEnd() {
                LogUtil.e(TAG, "onAnimationEnd");
                setAllVisibility(false);
                if (animationListener != null) {
                    animationListener.onEffectEnd();
                }

            }

            // A failed animation ends the effect as well, so the next one can play.
            @Override
            public void onError() {
                LogUtil.e(TAG, "onAnimationError");
                setAllVisibility(false);
                if (animationListener != null) {
                    animationListener.onEffectEnd();
                }
            }

            @Override
            public void onRepeat() {
                if (animationView != null) {
                    animationView.setVideoPath("");
                    startAnimation();
                }
            }
        });
        // The resource ids are copied out before recycle(), which must run once the TypedArray is
        // no longer read.
        TypedArray resourceTypedArray = getResources().obtainTypedArray(R.array.number_flame);
        if (resourceTypedArray.length() > 0) {
            resourceIds = new int[resourceTypedArray.length()];
            for (int i = 0; i < resourceIds.length; i++) {
                resourceIds[i] = resourceTypedArray.getResourceId(i, 0);
            }
        }
        resourceTypedArray.recycle();
    }

    /**
     * With true, the panel for currentType is shown; with false it is hidden. Either way the other
     * three panels are set GONE. The method returns early while any of the three checked panels is
     * null.
     */
    public void setAllVisibility(boolean hide) {
        if (vipUpgradePanel == null || giftInfoPanel == null || fanGroupPanel == null) {
            return;
        }
        if (currentType == TYPE_PUBLIC_GIFT) {
            giftInfoPanel.setVisibility(hide ? VISIBLE : GONE);
            vipUpgradePanel.setVisibility(GONE);
            fanGroupPanel.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        } else if (currentType == TYPE_VIP_UPGRADE) {
            vipUpgradePanel.setVisibility(hide ? VISIBLE : GONE);
            giftInfoPanel.setVisibility(GONE);
            fanGroupPanel.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        } else if (currentType == TYPE_RICH_TEXT) {
            richTextView.setVisibility(hide ? VISIBLE : GONE);
            vipUpgradePanel.setVisibility(GONE);
            giftInfoPanel.setVisibility(GONE);
            fanGroupPanel.setVisibility(GONE);
        } else if (currentType == TYPE_FANS_GROUP) {
            fanGroupPanel.setVisibility(hide ? VISIBLE : GONE);
            vipUpgradePanel.setVisibility(GONE);
            giftInfoPanel.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        }
    }

    public void showEffect(EffectEvent effectEnty) {
        // An event that matches no branch is ignored and nothing plays.
        if (effectEnty instanceof PublicGiftEffectEvent) {
            PublicGiftEffectEvent giftEntity = (PublicGiftEffectEvent) effectEnty;
            showPublicGift(giftEntity);
        } else if (effectEnty instanceof VipUpgradeEffectEvent) {
            VipUpgradeEffectEvent vipEnty = (VipUpgradeEffectEvent) effectEnty;
            // For example, nobleLevel 3 with payCount 5 shows the "send" text with the count 5.
            // nobleLevel 3 with payCount 0, or any other level, shows the welcome text without a
            // count.
            if (vipEnty.nobleLevel == 3 && vipEnty.payCount > 0) {
                showVipUpgradeWithCount(vipEnty.avatarUrl, vipEnty.nickname, vipEnty.vipLevel, vipEnty.roomId, vipEnty.vipType,
                        vipEnty.animationContent, vipEnty.payCount);
            } else {
                showVipUpgrade(vipEnty.avatarUrl, vipEnty.nickname, vipEnty.vipLevel, vipEnty.roomId, vipEnty.vipType,
                        vipEnty.animationContent);
            }
        } else if (effectEnty instanceof SubUpgradeEffectEvent) {
            SubUpgradeEffectEvent vipEnty = (SubUpgradeEffectEvent) effectEnty;
            // Without upgrade info the event is dropped. Level 4 would be shown as "Vip4".
            if (vipEnty.upgradeInfo != null) {
                UpgradeInfoBean subConf = vipEnty.upgradeInfo;
                String vipName = "Vip" + subConf.getLevel();
                showSubUpgrade(subConf.getAvatarUrl(), subConf.getNickname(), vipName, vipEnty.roomId, vipEnty.animation);
            }
        } else if (effectEnty instanceof AnimationEvent) {
            AnimationEvent anim = (AnimationEvent) effectEnty;
            showCommonInfo(anim.roomId, anim.content);
        } else if (effectEnty instanceof FansGroupLevelEffectEvent) {
            FansGroupLevelEffectEvent levelUpSourceEvent = (FansGroupLevelEffectEvent) effectEnty;
            // Without a badge the event is dropped.
            if (levelUpSourceEvent.badge != null) {
                showFansGroupLevel(levelUpSourceEvent.roomId, levelUpSourceEvent.textBgColor, levelUpSourceEvent.spannableString, levelUpSourceEvent.badge.level,
                        levelUpSourceEvent.badge.badgeName, levelUpSourceEvent.badge.badgeIcon, levelUpSourceEvent.tAdrAnimContent);
            }
        } else if (effectEnty instanceof RichTextEffectEvent) {
            RichTextEffectEvent richTextEvent = (RichTextEffectEvent) effectEnty;
            showRichText(richTextEvent.timestamp, richTextEvent.text, richTextEvent.content, richTextEvent.animation);
        }
    }

    /**
     * Uses the VIP panel through showAvatar, but with the default background instead of a colour
     * picked by level.
     */
    private void showSubUpgrade(String avatarUrl, String name, String vipLevel, long effectDuration, AnimationContent animationContent) {
        String vipLevelContentDesc = ResourceUtils.getString(R.string.living_room_noble_below_three_welcome_coming);

        showAvatar(avatarUrl, effectDuration);
        this.setVipNameText(name, vipLevel, vipLevelContentDesc);
        //贵族低于三级背景色处理
        setDefaultPanelColor();
        //播放礼物动画
        playAnimation(animationContent);
    }

    private void showVipUpgrade(String avatarUrl, String name, String vipLevel, long effectDuration, int vipTypeId, AnimationContent animationContent) {
        String vipLevelContentDesc = ResourceUtils.getString(R.string.living_room_noble_below_three_welcome_coming);
        showAvatar(avatarUrl, effectDuration);
        this.setVipNameText(name, vipLevel, vipLevelContentDesc);
        setVipBgColorByLevel(vipTypeId);
        //播放礼物动画
        playAnimation(animationContent);
    }

    private void showVipUpgradeWithCount(String avatarUrl, String name, String vipLevel, long effectDuration, int vipTypeId, AnimationContent animationContent,
                                         int payCount) {
        String vipLevelContentDesc = ResourceUtils.getString(R.string.send_text);
        showAvatar(avatarUrl, effectDuration);
        this.setVipGiftText(name, vipLevel, vipLevelContentDesc, String.valueOf(payCount));
        setVipBgColorByLevel(vipTypeId);
        //播放礼物动画
        playAnimation(animationContent);

    }

    private void showFansGroupLevel(long effectDuration, String textBgColor, SpannableStringBuilder statusSpannableString, int level, String fansGroup, String
            fansBadgeUrl, AnimationContent animationContent) {
        // The type and duration are set before playAnimation, so the start callback shows the fan
        // group panel.
        currentType = TYPE_FANS_GROUP;
        this.effectDuration = effectDuration;
        fansBadgeView.setBadge(level, fansGroup, fansBadgeUrl, 1);

        // An empty colour leaves the panel's previous background colour in place.
        if (!TextUtils.isEmpty(textBgColor)) {
            setViewColor(fanGroupPanel, textBgColor);
        }

        // A null text leaves the previous text in place, since the view is reused across effects.
        if (statusSpannableString != null) {
            fanGroupText.setText(statusSpannableString);
        }

        playAnimation(animationContent);
    }

    private void showRichText(long effectDuration, String textBgColor, SpannableStringBuilder spannableStringBuilder, AnimationContent animationContent) {
        currentType = TYPE_RICH_TEXT;
        this.effectDuration = effectDuration;

        if (!TextUtils.isEmpty(textBgColor)) {
            setViewColor(richTextView, textBgColor);
        }

        if (spannableStringBuilder != null) {
            richTextView.setText(spannableStringBuilder);
        }
        playAnimation(animationContent);
    }

    private void setViewColor(View view, String colorStr) {
        // Only GradientDrawable backgrounds are recoloured. A string that Color.parseColor cannot
        // read is logged, and the old colour stays; "#FF0000", for example, sets red.
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            try {
                ((GradientDrawable) drawable).setColor(Color.parseColor(colorStr));
            } catch (Exception e) {
                LogUtil.d("Drawable", "parseColor fail");
            }
        }
    }

    private void showCommonInfo(long effectDuration, AnimationContent animationContent) {
        setCommonInfo(effectDuration);
        playAnimation(animationContent);
    }

    private void setVipGiftText(String vipName, String vipLevel, String vipLevelContent, String vipPayCount) {
        // An empty name leaves the previous text in place. The content is the template; the pay
        // count goes in as a third segment, so the segment count is 3 here instead of 2.
        if (!TextUtils.isEmpty(vipName)) {
            vipName = StringUtil.truncate(vipName, 15);
            Context context = getContext();
            SpannableString ssb = new SpannedStringBuilder().setContext(context).setTemplate(vipLevelContent).setFirstText(vipName)//名称
                    .setFirstTextSize(11).setFirstColor(2131100317).setSecondText(vipLevel)
                    .setSecondColor(2131100317).setSecondTextSize(11).setThirdText(vipPayCount)
                    .setThirdTextSize(11).setThirdColor(2131100317).setSegmentCount(3).setBold(true)
                    .build();
            vipNameView.setText(ssb);
        }
    }

    private void setVipNameText(String vipName, String vipLevel, String vipLevelContent) {
        // An empty name leaves the previous text in place. The template takes two segments: the
        // name and the level.
        if (!TextUtils.isEmpty(vipName)) {
            vipName = StringUtil.truncate(vipName, 15);
            Context context = this.getContext();
            SpannableString ssb = new SpannedStringBuilder().setContext(context).setTemplate(vipLevelContent).setFirstText(vipName)//名称
                    .setFirstTextSize(11).setFirstColor(2131100317).setSecondText(vipLevel)
                    .setSecondColor(2131100317).setSecondTextSize(11).setSegmentCount(2).setBold(true)
                    .build();
            vipNameView.setText(ssb);
        }
    }

    private void showAvatar(String avatarUrl, long effectDuration) {
        // Every VIP-style effect, subscription upgrades included, is marked TYPE_VIP_UPGRADE and
        // uses the VIP panel.
        currentType = TYPE_VIP_UPGRADE;
        // An empty URL shows the default avatar at once. Any other URL is loaded as a circle, with
        // the default avatar as its placeholder.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).asCircle().placeHolder(R.drawable.default_avatar_living_room_circle_bg)
                    .into(vipAvatarView);
        } else {
            vipAvatarView.setImageResource(R.drawable.default_avatar_living_room_circle_bg);
        }
        this.effectDuration = effectDuration;
    }

    private void setCommonInfo(long effectDuration) {
        currentType = TYPE_COMMON_INFO;
        this.effectDuration = effectDuration;
    }

    //设置贵族低于三级的默认背景色
    private void setDefaultPanelColor() {
        Drawable drawableColor2 = vipUpgradePanel.getBackground();
        // Recolours only a GradientDrawable background. Any other background is left untouched.
        if (drawableColor2 instanceof GradientDrawable) {
            ((GradientDrawable) drawableColor2).setColor(ResourceUtils.getColor(R.color.xb_black5));
            vipUpgradePanel.setBackground(drawableColor2);
        }
    }

    //根据等级设置背景颜色
    private void setVipBgColorByLevel(int typeId) {
        Drawable drawableColor = vipUpgradePanel.getBackground();
        // Starts from the fallback colour. Types 2 to 5 each get their own colour, and every other
        // type id keeps the fallback.
        int color = R.color.livingroom_android_color_fff_20;
        if (drawableColor instanceof GradientDrawable) {
            switch (typeId) {
                case 2:
                    color = R.color.livingroom_friends_vip2_bg;
                    break;
                case 3:
                    color = R.color.livingroom_friends_vip3_bg;
                    break;
                case 4:
                    color = R.color.livingroom_friends_vip4_bg;
                    break;
                case 5:
                    color = R.color.livingroom_friends_vip5_bg;
                    break;
                default:
                    break;
            }
            ((GradientDrawable) drawableColor).setColor(ResourceUtils.getColor(color));
            vipUpgradePanel.setBackground(drawableColor);
        }
    }

    public void showPublicGift(PublicGiftEffectEvent enty) {
        currentType = TYPE_PUBLIC_GIFT;
        // Only the exact empty string takes the default-avatar branch. Any other value goes to the
        // image loader.
        if (!"".equals(enty.senderAvatarUrl)) {
            ImageLoadManager.getInstance().with(getContext()).url(enty.senderAvatarUrl).asCircle().placeHolder(R.drawable.default_avatar_living_room_circle_bg)
                    .into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.default_avatar_living_room_circle_bg);
        }
        nameView.setText(enty.senderName);
        // giftItem must be non-null here; the sender fields are copied as given.
        giftNameView.setText(enty.giftItem.sGiftName);
        // The combo count is capped for display by setComboText.
        setComboText(enty.comboScore);

        effectDuration = enty.roomId;
        playBigAnimation(enty.bigAnimation);
    }

    private void playBigAnimation(BigAnimation bigAnimation) {
        adjustAnimationSize(bigAnimation.getiMP4Width(), bigAnimation.getiMP4Height());
        GiftAnimationEffectPath animationPath = GiftEffectResourceMgr.getInstance().getAnimationPath(bigAnimation.sResource);
        String mp4Path = GiftEffectResourceMgr.getInstance().getResourcePath(bigAnimation.sMP4Resource);
        // A null MP4 path is passed on as an empty string.
        loadAnimation(animationPath.json, animationPath.imagesFolder, mp4Path == null ? "" : mp4Path);
        startAnimation();
    }

    private void playAnimation(AnimationContent animationContent) {
        // The AnimationContent must be non-null, because its size and urls are read with no check.
        adjustAnimationSize(animationContent.getIMP4Width(), animationContent.getIMP4Height());
        GiftAnimationEffectPath animationPath = GiftEffectResourceMgr.getInstance().getAnimationPath(animationContent.sUrl);
        String mp4Path = GiftEffectResourceMgr.getInstance().getResourcePath(animationContent.getSMP4Url());
        loadAnimation(animationPath.json, animationPath.imagesFolder, mp4Path == null ? "" : mp4Path);
        startAnimation();
    }

    /**
     * 调整播放的动画的大小
     *
     * @param width  mp4的宽度
     * @param height mp4的高度
     */
    private void adjustAnimationSize(int width, int height) {
        if (animationView == null) {
            return;
        }
        // A size that is not positive leaves the animation view unchanged, which also keeps width
        // out of the division below.
        if (width <= 0 || height <= 0) {
            return;
        }
        int screenWidth = (CommonUtil.getScreenWidth(getContext()) * 2);
        // This is integer math. For example, screen width 1080 gives 2160, and height 1280 with
        // width 720 gives 2160 * 1280 / 720 = 3840.
        int realHeight = height * screenWidth / width;
        animationView.setRepeatCount(realHeight);
    }

    private void loadAnimation(String json, String imagesFolder, String mp4Path) {
        if (animationView != null) {
            animationView.setFilePaths(mp4Path, json, imagesFolder);
        }
    }

    private void startAnimation() {
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    public void pauseAnimation() {
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    private void setComboText(int comboCount) {
        // Counts above 9999 show as 9999, so 12345 displays "9999". Smaller and negative counts
        // pass through unchanged.
        int comboCountText = comboCount > 9999 ? 9999 : comboCount;
        countView.setText(String.valueOf(comboCountText));
    }

    /**
     * Tag for the log lines written from the animation callbacks.
     */
    public static final String TAG = "GiftEffectView";

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The reset runs only while a listener is set. Setting effectDuration to -1 means any
        // later start keeps the panels hidden until a show method sets it again.
        if (animationListener != null) {
            animationListener.onEffectDetached();
            if (animationView != null) {
                animationView.resetAnimation();
            }
            effectDuration = -1;
        }

    }

    /**
     * Receives effect start and end from the animation callbacks. onEffectEnd fires alike for end,
     * cancel and error, and onEffectDetached fires when the view leaves its window with a listener
     * set.
     */
    public interface OnAnimationListener {
        void onEffectStart();

        void onEffectEnd();

        void onEffectDetached();
    }

    public void resumeAnimation() {
        if (animationView != null) {
            animationView.releaseAnimation();
        }
    }
}
