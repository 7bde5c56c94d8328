/*
 * Fragment base for popup containers whose addMiniApp and removeMiniApp do nothing until a
 * subclass overrides them.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseFragment;

public abstract class AbsMiniAppPopupContainer extends BaseFragment implements IMiniAppPopupContainer {

    @Override
    public void addMiniApp(@NonNull MiniAppInfo miniAppInfo) {

    }

    @Override
    public void removeMiniApp(@NonNull MiniAppInfo miniAppInfo) {

    }

}
