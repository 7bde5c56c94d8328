package com.dallevex.hybrid.framework.ui;

import androidx.annotation.Nullable;

/**
 * The screen that hosts a cross-platform page fragment.
 */
public interface CrossPlatformFragmentHost {

    @Nullable
    CrossPlatformToolbarHost onGetToolbarHost();
}
