package com.dallevex.nimo.event;

import android.text.TextUtils;

import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.Map;

public class PublicGiftBannerEvent {
    /**
     * The only key applyStreamerEffects reads from streamerEffects; entries under other keys are
     * ignored.
     */
    public static final int STREAMER_EFFECT_KEY = 1;

    public String senderName;
    public int count;
    public long senderUid;
    public String anchorName;
    public GiftItem propsItem;
    public int bannerType = 0;
    public long timestamp;
    public int rank;
    /**
     * Defaults to 1, and neither copyFrom nor fromEffectEvent changes it.
     */
    public int repeatCount = 1;
    public Map<Integer, StreamerEffect> streamerEffects = null;
    public int effectLevel = 0;
    /**
     * Defaults to 1; copyFrom and fromEffectEvent both overwrite it.
     */
    public int comboScore = 1;

    public String animationUrl;
    public int durationMs;

    public int sourceType;

    public String text = "";
    public long startTime = -1;
    public long endTime = -1;
    public int status = 0;

    public int comboPattern = 0;
    public int comboCurrent = 0;
    public int comboPre = 0;

    /**
     * 处理流光效
     *
     * @return true 为有可以播放的资源, false 为没有播放资源
     */
    public boolean applyStreamerEffects(Map<Integer, StreamerEffect> streamerEffects) {
        // The map is stored before any check, even when it is null or empty.
        this.streamerEffects = streamerEffects;
        // If the map is null or empty, lacks the key, or holds a null entry, only the map is
        // replaced and false is returned.
        if (streamerEffects != null && streamerEffects.size() > 0) {
            if (streamerEffects.containsKey(STREAMER_EFFECT_KEY)) {
                StreamerEffect streamerEffect = streamerEffects.get(STREAMER_EFFECT_KEY);
                if (streamerEffect != null) {
                    effectLevel = streamerEffect.iLevel;
                    animationUrl = streamerEffect.sUrl;
                    durationMs = streamerEffect.iDurationMS;
                    // Play is possible only when the URL is non-empty; the level and combo fields
                    // are copied either way.
                    boolean resourceAvailable = !TextUtils.isEmpty(animationUrl);

                    comboPattern = streamerEffect.iComboPattern;
                    comboCurrent = streamerEffect.iComboCurrent;
                    comboPre = streamerEffect.iComboPre;
                    return resourceAvailable;
                }
            }
        }
        return false;
    }

    /**
     * Copies only the effect and combo fields, keeping sender, count, gift and map. A null source
     * changes nothing.
     */
    public void copyFrom(PublicGiftBannerEvent source) {
        if (source != null) {
            this.durationMs = source.durationMs;
            this.comboScore = source.comboScore;
            this.animationUrl = source.animationUrl;
            this.effectLevel = source.effectLevel;
            this.comboPattern = source.comboPattern;
            this.comboCurrent = source.comboCurrent;
            this.comboPre = source.comboPre;
        }
    }

    /**
     * Never returns null; a null source yields a default banner. The map is copied but not
     * applied, so effectLevel and animationUrl keep their defaults.
     */
    public static PublicGiftBannerEvent fromEffectEvent(PublicGiftEffectEvent giftEffectEvent) {
        PublicGiftBannerEvent publicGiftBannerEvent = new PublicGiftBannerEvent();
        if (giftEffectEvent != null) {
            publicGiftBannerEvent.senderName = giftEffectEvent.senderName;
            publicGiftBannerEvent.count = giftEffectEvent.count;
            publicGiftBannerEvent.senderUid = giftEffectEvent.senderUid;
            publicGiftBannerEvent.anchorName = giftEffectEvent.anchorName;
            publicGiftBannerEvent.comboScore = giftEffectEvent.comboScore;
            publicGiftBannerEvent.propsItem = giftEffectEvent.giftItem;
            publicGiftBannerEvent.streamerEffects = giftEffectEvent.streamerEffects;
            publicGiftBannerEvent.sourceType = giftEffectEvent.sourceType;
        }
        return publicGiftBannerEvent;
    }

    @Override
    public String toString() {
        return "PublicGiftBannerEvent{" +
                 ",propsItem=" + propsItem +
                ", comboScore=" + comboScore +
                ", effectLevel=" + effectLevel +
                '}';
    }

    /**
     * Order number of the gift message, so two banners of the same gift can be told apart, and
     * how many times its effect plays.
     */
    public int seq;
    public int effectCount;

    /**
     * Combo score the banner counts up from: set to comboScore when the event first enters a
     * queue; merging a later event into it leaves it as it was.
     */
    public int startCombo;
    /**
     * effectLevel when the event first entered a queue; a merged event that raises effectLevel
     * above it plays the combo steps.
     */
    public int baseCombo;
}
