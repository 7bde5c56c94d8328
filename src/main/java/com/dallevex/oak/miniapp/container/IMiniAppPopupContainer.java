/*
 * Contract for a container that adds and removes mini apps identified by MiniAppInfo.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IMiniAppPopupContainer {

    void addMiniApp(@NonNull MiniAppInfo miniAppInfo);

    void removeMiniApp(@NonNull MiniAppInfo miniAppInfo);

}
