/*
 * Shows one mini-app panel inside this fragment and passes the panel's load events to the hosting
 * activity. newInstance stores the MiniAppInfo in the arguments, and onCreate reads it back.
 * onViewCreated reuses a panel the child fragment manager already holds, or asks the mini-app UI
 * component for a new one and adds it. When the panel is an AbsMiniAppPanelContainer, it is kept
 * so it can receive visibility changes and report loading events. Those events drive the loading,
 * content and error views, but only when the host is a NimoMiniAppActivity.
 */
package com.dallevex.nimo.react.miniapp

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.react.R
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.Singleton
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer
import com.dallevex.oak.miniapp.container.internal.BaseFragment
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener
import kotlin.jvm.JvmStatic

class MiniAppPanelFragment : BaseFragment(), OnMiniAppLoadListener {

    /**
     * Null when the fragment was built without newInstance or was given a null info; then no panel
     * is created.
     */
    private var miniAppInfo: MiniAppInfo? = null
    /**
     * Set only in onViewCreated, so visibility calls made before that, or with a panel of another
     * type, do nothing.
     */
    private var panelContainer: AbsMiniAppPanelContainer? = null

    companion object {
        const val extraMiniAppInfoKey = "extra_mini_app_info"

        @JvmStatic
        fun newInstance(info: MiniAppInfo?) = MiniAppPanelFragment().apply {
            arguments = Bundle().apply { putParcelable(extraMiniAppInfoKey, info) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        miniAppInfo = arguments?.getParcelable(extraMiniAppInfoKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mini_app_panel, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val containerId = R.id.mini_app_parent_container

        // After recreation the child fragment manager restores the panel by itself, so looking it
        // up first avoids adding a second copy.
        var panel: Fragment? = childFragmentManager.findFragmentById(containerId)

        if (panel == null) {
            if (miniAppInfo != null) {
                panel = Singleton.getComponent().getMiniAppUi().getPanelContainer(miniAppInfo!!) as Fragment
            }

            if (panel != null) {
                // commitAllowingStateLoss still commits after the state has been saved, but then
                // the add can be lost if the fragment is restored.
                childFragmentManager.beginTransaction().add(containerId, panel).commitAllowingStateLoss()
            }
        }

        // Also runs for a restored panel, so the listener is attached again after recreation.
        if (panel is AbsMiniAppPanelContainer) {
            panelContainer = panel
            // 监听加载状态, 以便在加载时显示loading view等操作
            panel.setLoadListener(this)
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        panelContainer?.onVisibilityChanged(true)
    }

    override fun onInvisibleToUser() {
        super.onInvisibleToUser()
        panelContainer?.onVisibilityChanged(false)
    }

    override fun onLoadStart() {
        // activity is null while the fragment is detached; the type check then fails and the event
        // is dropped.
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            activity.showLoading()
        }
    }

    override fun onLoadSuccess() {
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            activity.showContent()
        }
    }

    override fun onLoadFailed(errMsg: String?) {
        val activity = activity
        if (activity is NimoMiniAppActivity) {
            // A container may fail without a reason (null).
            activity.showError(errMsg.orEmpty())
        }
    }
}
