/*
 * Web dialog fragment that hosts its page in living_room_webview_container. After the view is
 * created, it reads an optional aspect ratio and a transparency flag from its arguments and
 * applies them to the container, the web view and the loading overlay.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;

public class BottomOfPlayerWebViewFragment extends WebViewDialogFragment {
    /**
     * Argument keys read in onViewCreated. A caller sets them on the fragment's arguments bundle
     * before showing it.
     */
    public static final String KEY_SCALE_RATIO = "scale_ratio";
    public static final String KEY_NEED_TRANSPARENT = "need_transparent";

    @Override
    public ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.living_room_webview_container,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1.777777f is used only when there are no arguments at all. With a bundle that lacks
        // KEY_SCALE_RATIO, getFloat returns 0.0f, and the scaling step below is then skipped.
        float scaleRatio = 1.777777f;
        boolean needTransparent = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            scaleRatio = bundle.getFloat(KEY_SCALE_RATIO);
            needTransparent = bundle.getBoolean(KEY_NEED_TRANSPARENT);
        }

        // The ratio applies only when it is positive and the container is a
        // NiMoAutoAdjustFrameLayout. Otherwise the container keeps its own sizing.
        if (scaleRatio > 0 && webContainer instanceof NiMoAutoAdjustFrameLayout) {
            ((NiMoAutoAdjustFrameLayout) webContainer).setScaleRate(scaleRatio);
        }

        if (needTransparent) {
            if (webView != null) {
                webView.setBackgroundColor(Color.TRANSPARENT);
                // Beyond the transparent colour, the alpha of whatever background drawable the web
                // view reports is also set to 0.
                if (webView.getBackground() != null) {
                    webView.getBackground().setAlpha(0);
                }
            }

            // The loading overlay is made transparent as well, so it matches the see-through web
            // view.
            if (loadingManager != null) {
                loadingManager.setTransparentBackground(true);
            }
        }
    }
}
