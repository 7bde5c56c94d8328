/*
 * Bottom-sheet dialog that hosts a FirstRechargePayWebFragment for the given url inside its
 * web_layout container. The url travels through the fragment arguments: newInstance stores it,
 * onCreate reads it and onCreateView builds the child fragment from it. The dialog closes on a
 * FirstRechargeDialogEvent from the EventBus, on a "closeWebDialog" message from NiMoMessageBus,
 * or on a configuration change while the living room is full screen. Back presses first step back
 * through the embedded web view's history.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.event.FirstRechargeDialogEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstRechargePayWebDialog : SafeDialogFragment(), DialogInterface.OnKeyListener {
    companion object {
        const val TAG = "FirstRechargePayWebDialog"

        fun newInstance(url: String?): FirstRechargePayWebDialog =
            FirstRechargePayWebDialog().apply {
                // The "url" key must match the one read back in onCreate.
                this.arguments = Bundle().apply { putString("url", url) }
            }
    }

    var url: String = ""
    private var webFragment: FirstRechargePayWebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let { bundle ->
            kotlin.runCatching {
                // runCatching swallows any failure reading the bundle and leaves url empty.
                url = bundle.getString("url", "")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only dismisses while the dialog is attached and the host activity is alive, so the
        // dialog does not stay over the full-screen layout.
        if (LivingRoomManager.getInstance().isFullScreen && isAdded && CommonViewUtil.isActivityAlive(requireActivity())) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            runCatching {
                // Pins the window to the bottom at full width and 450dp tall, with no dimming
                // behind it. The attributes are assigned back so the window applies the changes.
                val params =
                    it.attributes?.apply {
                        gravity = Gravity.BOTTOM
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = DensityUtil.dpToPx(it.context, 450f)
                        dimAmount = 0f
                    }
                if (params != null) {
                    it.attributes = params
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(com.dallevex.nimo.living_room.R.layout.first_charge_pay_web_dialog, container, false)
        webFragment = FirstRechargePayWebFragment.newInstance(url, 1)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusManager.register(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kotlin.runCatching {
            webFragment?.let {
                childFragmentManager.beginTransaction()
                    .add(com.dallevex.nimo.living_room.R.id.web_layout, it, "FirstRechargePayWebFragment")
                    .commit()
            }
        }.onFailure {
            it.printStackTrace()
        }

        // Routes key events to onKey so Back can drive the web history.
        dialog?.setOnKeyListener(this)

        NiMoMessageBus.getInstance().with("closeWebDialog", Boolean::class.java)
            .observe(this) {
                if (CommonViewUtil.isActivityAlive(activity)) {
                    kotlin.runCatching { dismissAllowingStateLoss() }.onFailure { it.printStackTrace() }
                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
        LogUtil.debug(TAG, "FirstRechargePayWebDialog : onDestroyView ")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        LogUtil.debug(TAG, "FirstRechargePayWebDialog : dismissAllowingStateLoss ")
    }

    /**
     * 关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFirstRechargeEvent(event: FirstRechargeDialogEvent?) {
        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            kotlin.runCatching { dismissAllowingStateLoss() }
                .onFailure { it.printStackTrace() }
        }
    }

    override fun dismiss() {
        super.dismiss()
        LogUtil.debug(TAG, "FirstRechargePayWebDialog : dismiss ")
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        kotlin.runCatching {
            if (webFragment != null) {
                // Only the release of Back is handled. For example, with a previous page in the
                // history, Back returns to that page and consumes the event instead of closing the
                // dialog.
                if (event != null && event.action == KeyEvent.ACTION_UP
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webFragment?.webView != null && webFragment?.webView?.canGoBack() == true) {
                        webFragment?.webView?.goBack()
                        return true
                    }
                }

            }
        }

        // Returning false lets the dialog handle the key as usual, including when the checks above
        // throw.
        return false
    }


}
