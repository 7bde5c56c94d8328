package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;

/**
 * Mini App UI
 */
public interface IOAKMiniAppUI {

    /**
     * Get the Panel Container for given Mini App
     *
     * @param miniAppInfo Mini App Info
     */
    @Nullable
    AbsMiniAppPanelContainer getPanelContainer(@NonNull MiniAppInfo miniAppInfo);

    /**
     * Get the Popup Container for given Mini Apps
     *
     * @param miniAppInfoList Mini App Info List
     */
    @Nullable
    AbsMiniAppPopupContainer getPopupContainer(@NonNull ArrayList<MiniAppInfo> miniAppInfoList);
}
