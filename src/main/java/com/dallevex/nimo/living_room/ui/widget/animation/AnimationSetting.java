/*
 * Process-wide settings that decide whether alpha video effects may be used and which player type
 * to use. A single lazily created instance keeps an enabled flag, a set of device models that
 * canUseAlphaVideo rejects, and a set of models that get MediaPlayer. Both sets can grow from
 * comma-separated strings. canUseAlphaVideo combines the flag, the SDK level and the model check.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.os.Build;

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import java.util.Arrays;
import java.util.HashSet;

public class AnimationSetting {

    private boolean enabled;
    private HashSet<String> supportedModels;
    private HashSet<String> mediaPlayerModels;

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * loading makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final AnimationSetting INSTANCE = new AnimationSetting();
    }

    private AnimationSetting() {
        // Alpha video stays off until setEnabled(1) is called.
        enabled = false;
        supportedModels = new HashSet<>();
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

    public static AnimationSetting getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only 1 enables; any other value, such as 0, 2 or -1, disables.
     */
    public void setEnabled(int enabled) {
        if (enabled == 1) {
            this.enabled = true;
        } else {
            this.enabled = false;
        }
    }

    /**
     * 系统支持已经MediaCodec
     */
    public boolean isSdkSupported() {
        // Build.VERSION_CODES.N is API level 24.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    public boolean isModelSupported() {
        return supportedModels.contains(Build.MODEL);
    }

    public boolean canUseAlphaVideo() {
        // A model found in supportedModels makes this false, so the listed models never get alpha
        // video.
        return enabled && isSdkSupported() && !isModelSupported();
    }

    public void addSupportedModels(String models) {
        if (models == null || "".equals(models)) {
            return;
        }

        // Entries are not trimmed, so "A, B" adds "A" and " B" with a leading space, and an empty
        // middle segment adds an empty string.
        String[] modelArray = models.split(",");
        HashSet<String> modelSet = new HashSet<>(Arrays.asList(modelArray));
        supportedModels.addAll(modelSet);
    }

    /**
     * 设置使用MediaPlayer的机型
     */
    public void addMediaPlayerModels(String models) {
        if (models == null || "".equals(models)) {
            return;
        }

        String[] modelArray = models.split(",");
        HashSet<String> modelSet = new HashSet<>(Arrays.asList(modelArray));
        mediaPlayerModels.addAll(modelSet);
    }

    public AlphaVideoPlayerFactory.Type getPlayerType() {
        // Every model not listed gets MEDIA_CODEC; the list starts empty, so MEDIA_CODEC is the
        // default.
        if (mediaPlayerModels.contains(Build.MODEL)) {
            return AlphaVideoPlayerFactory.Type.MEDIA_PLAYER;
        } else {
            return AlphaVideoPlayerFactory.Type.MEDIA_CODEC;
        }
    }

    /**
     * ABTest 开关
     */
    public boolean isSwitchOn(String key) {
        // With no key there is nothing to consult, so the switch counts as on; a key missing from
        // the config also reads as 1, which means on.
        if (key == null) {
            return true;
        }

        return ABTestManager.getInstance().getIntConfig(key, 1) == 1;
    }
}
