/*
 * Picks a container by each app's show form: a panel for a single app whose show form is 1, a
 * popup for a list holding at least one app with show form 2, and null in every other case.
 */
package com.dallevex.oak.miniapp.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.IOAKMiniAppUI;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;
import com.dallevex.oak.miniapp.container.MiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.MiniAppPopupContainer;

import java.util.ArrayList;

public final class OAKMiniAppUI implements IOAKMiniAppUI {

    @Nullable
    @Override
    public AbsMiniAppPanelContainer getPanelContainer(@NonNull MiniAppInfo miniAppInfo) {
        // Any other show form yields null, so callers must handle a missing panel.
        if (1 == miniAppInfo.getShowForm()) {
            return MiniAppPanelContainer.newInstance(miniAppInfo, null);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public AbsMiniAppPopupContainer getPopupContainer(@NonNull ArrayList<MiniAppInfo> miniAppInfoList) {
        boolean needCreatePopupContainer = false;
        for (MiniAppInfo info : miniAppInfoList) {
            // One match is enough; the whole list, including apps with other forms, goes to the
            // popup.
            if (2 == info.getShowForm()) {
                needCreatePopupContainer = true;
                break;
            }
        }

        if (needCreatePopupContainer) {
            return MiniAppPopupContainer.newInstance(miniAppInfoList);
        }
        return null;
    }
}
