/*
 * Loads a remote image as a bitmap and, on success, caches it in the bitmap pool under
 * "CaptureFrame", then uses it as the loading background of a LivingLoadingStatusFragment unless
 * its video has already started; failed loads are ignored. Also holds a flag check for inter-gift
 * messages.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.living_room.ui.fragment.LivingLoadingStatusFragment;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MessageBussInfo;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class LivingTempUtil {

    public static final String TAG = LivingTempUtil.class.getCanonicalName();

    public static void loadBackground(String url, final Fragment fragment) {
        // An empty URL or a null fragment ends here, before any request is made.
        if (StringUtil.isEmpty(url) || fragment == null) {
            return;
        }
        ImageLoadManager.getInstance()
                .with(fragment.getContext())
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    public void onBitmapLoaded(Bitmap loadedImage) {
                        LogUtil.debug(TAG, "SetBackgroundImg onSuccess=" + loadedImage);
                        setBackgroundBitmap(fragment, loadedImage);
                    }

                    @Override
                    public void onSuccess(Bitmap resource) {
                        onBitmapLoaded(resource);
                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                    }
                });
    }

    public static void setBackgroundBitmap(Fragment fragment, Bitmap loadedImage) {
        if (loadedImage == null) {
            return;
        }

        // The bitmap is pooled before the fragment checks, so it is cached even when it is never
        // shown.
        BitmapPoolUtil.getInstance().putBitmap("CaptureFrame", loadedImage, true);

        if (fragment instanceof LivingLoadingStatusFragment) {
            LivingLoadingStatusFragment linkerFragment = (LivingLoadingStatusFragment) fragment;
            // Once video is playing, a late image must not cover it.
            if (linkerFragment.getMediaStatus().isVideoStarted()) {
                return;
            }
            linkerFragment.setLoadingBackground(loadedImage);
        }
    }

    public static boolean isInterGift(MessageBussInfo info) {
        // A null message counts as not an inter-gift.
        return info != null && info.iIsInterGift == 1;
    }
}
