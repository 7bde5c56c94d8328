/*
 * Holds process-wide settings for gift or alpha-video animations. These are an enable flag, a set
 * of device models and a set of models that must use the media player. Access goes through a
 * lazily created singleton. shouldAnimate combines the flag, the Android version and the model
 * list. getPlayerType chooses the player from the media-player model list. The AB-test helpers
 * read integer configs where 1, or a missing value, means enabled.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Build;

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import java.util.Arrays;
import java.util.HashSet;

public class AnimationSetting {
    private boolean enabled = false;
    /**
     * Seeded in the constructor and only ever grown by addSupportedModels. A model listed here
     * makes shouldAnimate return false.
     */
    private HashSet<String> supportedModels = new HashSet<String>();
    private HashSet<String> mediaPlayerModels = null;

    private AnimationSetting() {
        supportedModels.add("TRT-AL00A");
        supportedModels.add("TRT-AL00");
        supportedModels.add("TRT-TL10A");
        supportedModels.add("SLA-AL00");
        supportedModels.add("DLI-AL10");
        supportedModels.add("TRT-TL10");
        supportedModels.add("DLI-TL20");
        supportedModels.add("SLA-TL10");
        supportedModels.add("SM-C5000");
        supportedModels.add("SM-G5510");
        supportedModels.add("GT-I9500");
        supportedModels.add("SM-G5520");
        mediaPlayerModels = new HashSet<>();
    }

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialisation
     * creates exactly one instance.
     */
    private static class SingletonHolder {
        private static final AnimationSetting INSTANCE = new AnimationSetting();
    }

    public static AnimationSetting getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only the value 1 enables animation; 0, negative or any other value disables it.
     */
    public void setEnabledFlag(int enabledFlag) {
        if (enabledFlag == 1) {
            this.enabled = true;
        } else {
            this.enabled = false;
        }
    }

    public boolean isNougatOrAbove() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isModelSupported() {
        if (supportedModels.contains(Build.MODEL)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean shouldAnimate() {
        // True only when enabled, on Android N or later, and the current Build.MODEL is not in
        // supportedModels.
        if (enabled && isNougatOrAbove() && !isModelSupported()) {
            return true;
        } else {
            return false;
        }
    }

    public void addSupportedModels(String ids) {
        if (ids == null || "".equals(ids)) {
            return;
        }
        // Entries are split on commas without trimming, so "A, B" stores " B" with a leading
        // space, which never equals Build.MODEL.
        String[] idArray = ids.split(",");
        HashSet<String> list = new HashSet<>(Arrays.asList(idArray));
        supportedModels.addAll(list);
    }

    public void addMediaPlayerModels(String ids) {
        if (ids == null || "".equals(ids)) {
            return;
        }
        String[] idArray = ids.split(",");
        HashSet<String> list = new HashSet<>(Arrays.asList(idArray));
        mediaPlayerModels.addAll(list);
    }

    public AlphaVideoPlayerFactory.Type getPlayerType() {
        // Models added through addMediaPlayerModels get MEDIA_PLAYER; every other model gets VAP.
        if (mediaPlayerModels.contains(Build.MODEL)) {
            return AlphaVideoPlayerFactory.Type.MEDIA_PLAYER;
        } else {
            return AlphaVideoPlayerFactory.Type.VAP;
        }
    }

    public boolean isAbTestEnabled(String abTestKey) {
        // A null key counts as enabled without querying the AB-test manager.
        if (abTestKey == null) {
            return true;
        }
        // The default of 1 means a key with no config is treated as enabled.
        return ABTestManager.getInstance().getIntConfig(abTestKey, 1) == 1;
    }

    public boolean isMp4AudioAbEnabled() {
        return ABTestManager.getInstance().getIntConfig("mp4_audio", 1) == 1;
    }
}
