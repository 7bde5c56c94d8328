/*
 * Base for panel containers. It stores an OnMiniAppLoadListener for subclasses in the same package
 * and ignores visibility changes unless a subclass overrides onVisibilityChanged.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

public abstract class AbsMiniAppPanelContainer extends BaseMiniAppContainer implements IMiniAppPanelContainer {

    OnMiniAppLoadListener loadListener = null;

    public void setLoadListener(@NonNull OnMiniAppLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onVisibilityChanged(boolean show) {

    }

}
