/*
 * Answers whether audio output goes to headphones, using the AudioManager of the application held
 * by MintConfig. The three checks cover different devices: wired only, Bluetooth A2DP only, or a
 * broad set with a broadcast fallback. Every call queries the system afresh and caches nothing.
 */
package com.dallevex.mint.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

public class HeadsetUtils {
    private static String TAG = "HeadSetUtils";

    public static boolean isHeadsetConnected() {
        // Checks wired first; the Bluetooth check runs only when no wired headset is reported.
        if (isWiredHeadsetConnected() || isWirelessHeadsetConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWiredHeadsetConnected() {
        AudioManager audioManager = (AudioManager) MintConfig.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            MintLog.info(TAG, "isWireHeadSetConnected:" + audioManager.isWiredHeadsetOn());
            return audioManager.isWiredHeadsetOn();
        }

        return false;
    }

    public static boolean isWirelessHeadsetConnected() {

        AudioManager audioManager = (AudioManager) MintConfig.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Below API 23 (M), getDevices is unavailable, so this check always reports false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioManager != null) {
            AudioDeviceInfo[] devices = audioManager
                    .getDevices(AudioManager.GET_DEVICES_OUTPUTS);

            for (AudioDeviceInfo device : devices) {
                // Only A2DP counts here; a Bluetooth SCO headset is not detected, unlike in
                // isHeadsetOn.
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    MintLog.info(TAG, "isWirelessHeadSetConnected:true");
                    return true;
                }
            }
        }
        MintLog.info(TAG, "isWirelessHeadSetConnected:false");
        return false;

    }

    /**
     * Widest check: wired, USB and both Bluetooth profiles on API 23 and up, then the last headset
     * plug broadcast when nothing was found.
     */
    public static boolean isHeadsetOn() {
        AudioManager am = (AudioManager) MintConfig.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // GET_DEVICES_ALL lists input devices as well as outputs, so a wired headset
            // microphone also matches.
            AudioDeviceInfo[] audioDevices = am.getDevices(AudioManager.GET_DEVICES_ALL);
            if(audioDevices != null){
                for (AudioDeviceInfo deviceInfo : audioDevices) {
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                            deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                        return true;
                    }
                }
            }
            result = false;
        } else {
            //noinspection deprecation
            result = am.isWiredHeadsetOn();
        }

        if (!result) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            // A null receiver registers nothing and returns the last sticky ACTION_HEADSET_PLUG
            // intent. A "state" extra of 1 means plugged; a missing intent or extra counts as
            // unplugged.
            Intent intent = MintConfig.getInstance().getApplication().registerReceiver(null, filter);
            result = intent != null && intent.getIntExtra("state", 0) == 1;
        }
        return result;
    }

}
