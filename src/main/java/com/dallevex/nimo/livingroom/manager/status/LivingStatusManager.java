/*
 * Creates the status overlay views for a living room on demand, adds them invisible to one
 * FrameLayout and caches them by TypeDef. getOrCreateAlert resolves a LivingAlertId to its type
 * and reuses the cached view or builds one through createAlert. Each time, it then pushes the id's
 * parameters into that view. The container and the cached views are held through weak references,
 * and clear drops them. After that no alert can be created, because createAlert needs the
 * container.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.livingroom.widget.status.ShowStatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusAnchorOffLineLayout;
import com.dallevex.nimo.livingroom.widget.status.StatusLoadSlow;
import com.dallevex.nimo.livingroom.widget.status.StatusProgress;
import com.dallevex.nimo.livingroom.widget.status.StatusRecommend;
import com.dallevex.nimo.livingroom.widget.status.StatusSimple;
import com.dallevex.nimo.livingroom.widget.status.TypeDef;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 直播状态 View 创建管理类
 */

public class LivingStatusManager {

    /**
     * Shared by all instances: reset to false on every createAlert call and set true only when the
     * anchor-offline view is built.
     */
    public static boolean isAnchorOffline = false;
    private static final String TAG = "LivingStatusManager";
    /**
     * Keyed by TypeDef, not by LivingAlertId, so ids of the same type share one view and differ
     * only in the parameters pushed into it.
     */
    private HashMap<TypeDef, WeakReference<StatusBase>> alertCache;
    private WeakReference<FrameLayout> container;
    private LivingStatusSwitcher.AlertFromType alertFrom;

    public LivingStatusManager(FrameLayout container, LivingStatusSwitcher.AlertFromType alertFrom) {
        // The container is made non-clickable and disabled before any alert is added.
        container.setClickable(false);
        container.setEnabled(false);
        this.alertFrom = alertFrom;
        this.container = new WeakReference<>(container);
        this.alertCache = new HashMap<>(3);
    }

    /**
     * 获取指定状态的View，必要时通过{@link #getOrCreateAlert(LivingAlertId)}创建并传入参数
     */
    public View getAlertView(LivingAlertId key) {
        StatusBase alert = getOrCreateAlert(key);
        return null == alert ? null : alert.getAlert();
    }


    public StatusBase getOrCreateAlert(LivingAlertId key) {

        TypeDef type = key.getType();
        if (TypeDef.InValid == type) {
            LogUtil.warning(TAG, "invalid key " + key);
            return null;
        }
        // A missing entry and a collected weak reference both lead to createAlert, which adds a
        // fresh view to the container.
        WeakReference<StatusBase> alertRef = alertCache.get(type);
        StatusBase alert = null == alertRef ? null : alertRef.get();
        if (null == alert) {
            alert = createAlert(type);
        }
        if (null == alert) {
            LogUtil.warning(TAG, "create alert null " + type);
            return null;
        }
        // Parameters are applied on every lookup, cache hits included, so the view reflects the
        // latest key's param.
        alert.setParams(key.getParam());
        return alert;
    }


    public FrameLayout getContainer() {
        return container.get();
    }


    public void clear() {
        container.clear();
        alertCache.clear();
    }

    /**
     * 创建状态UI
     */
    private StatusBase createAlert(TypeDef type) {
        FrameLayout container = this.container.get();
        if (null == container) {
            LogUtil.warning(TAG, "container null");
            return null;
        }
        StatusBase newAlert = null;
        isAnchorOffline = false;
        switch (type) {
            case Progress:
                //加载中
                newAlert = new StatusProgress(container.getContext());
                break;
            case TipsSimple:
                //简单状态显示
                newAlert = new StatusSimple(container.getContext());
                break;
            case TipsRecommend:
                //推荐
                newAlert = new StatusRecommend(container.getContext());
                break;
            case Progress_Slow:
                //慢加载
                if (alertFrom == LivingStatusSwitcher.AlertFromType.Show_Living_Room) {
                    newAlert = new ShowStatusLoadSlow(container.getContext());
                } else if (alertFrom == LivingStatusSwitcher.AlertFromType.Game_Living_Room) {
                    newAlert = new StatusLoadSlow(container.getContext());
                }
                break;
            case LivingShowAnchorOffine:
                isAnchorOffline = true;
                //主播已下线
                newAlert = new StatusAnchorOffLineLayout(container.getContext());
        }

        if (null != newAlert) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // Each view fills the container and starts INVISIBLE, so creating it never shows it;
            // LivingStatusSwitcher makes it visible.
            layoutParams.gravity = Gravity.CENTER;
            newAlert.getAlert().setLayoutParams(layoutParams);
            newAlert.getAlert().setVisibility(View.INVISIBLE);
            container.addView(newAlert.getAlert());
            alertCache.put(type, new WeakReference<>(newAlert));
        }

        return newAlert;
    }
}
