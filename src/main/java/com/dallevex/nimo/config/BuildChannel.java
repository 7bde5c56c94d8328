/*
 * Reports which distribution channel the build belongs to and forwards the test-environment
 * switches to EnvConfig. The channel comes from PackerNg first. When that is empty, it comes from
 * a string resource that is read once and then cached.
 */
package com.dallevex.nimo.config;

import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.mcxiaoke.packer.helper.PackerNg;

public class BuildChannel {
    public static final String QA = "qa";
    public static final String DEV = "dev";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String WEBDEV = "webdev";
    public static final String GOOGLE_PLAY = "googleplay";
    public static final String OFFICIAL = "official";
    public static final String HUAWEI = "huawei";
    public static final String SNAPTUBE = "snaptube";
    public static final String IRONSOURCE = "Ironsource";
    public static final String LITE = "lite";
    private static String channelName;

    /**
     * Not cached: each call asks PackerNg again, and only an empty answer falls back to the
     * resource value.
     */
    public static String getChannel() {
        String channel = PackerNg.getChannel(AppProvider.getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = getChannelFromResources();
        }
        return channel;
    }

    /**
     * The developers' channels (dev and webdev builds), where web pages may be inspected.
     */
    public static boolean isDebugChannel() {
        String channel = getChannel();
        return DEV.equals(channel) || WEBDEV.equals(channel);
    }

    public static boolean isTestEnv() {
        return EnvConfig.INSTANCE.isTestEnabled();
    }

    public static void setTestEnv(boolean enabled) {
        EnvConfig.INSTANCE.setTestEnabled(enabled);
    }

    public static boolean isApiTestEnv() {
        return EnvConfig.INSTANCE.isWebDevTestEnabled();
    }

    public static void setApiTestEnv(boolean enabled) {
        EnvConfig.INSTANCE.setWebDevTestEnabled(enabled);
    }

    private static String getChannelFromResources() {
        if (channelName != null) {
            return channelName;
        }
        // getIdentifier returns 0 when no "channel_name" string exists, which selects OFFICIAL.
        // Either result is cached in channelName, so later calls skip the resource lookup.
        int id = AppProvider.getContext().getResources().getIdentifier("channel_name", "string", AppProvider.getPackageName());
        if (id > 0) {
            channelName = AppProvider.getContext().getString(id);
        } else {
            channelName = OFFICIAL;
        }
        return channelName;
    }
}
