/*
 * A full-screen, undimmed dialog hosts a PreChargeWebFragment that loads the url set by the
 * caller. The dialog closes from its close icon or from any "closeWebDialog" message on
 * NiMoMessageBus, but only while the activity is alive. The Back key first steps back through the
 * web page's history and lets the dialog handle Back only when there is none.
 */
package com.dallevex.nimo.payments.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil

class PreChargeDialogFragment : SafeDialogFragment(), DialogInterface.OnKeyListener {
    /**
     * This is read only when the child web fragment is first created; changing it later does not
     * reach an existing fragment.
     */
    var url = ""
    private var webFragment: WebViewFragment? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
    }

    override fun onStart() {
        super.onStart()
        val wind = dialog?.window
        if (wind != null) {
            var wlp = wind.attributes
            wlp?.gravity = Gravity.TOP
            wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp?.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp?.dimAmount = 0.0f
            wind.attributes = wlp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val rootView = inflater.inflate(com.dallevex.nimo.payments.R.layout.precharge_activity_dialog_layout, container, false)
        // After recreation, the child manager may already hold the web fragment under this tag.
        // Reusing it avoids adding a second copy into fl_root.
        webFragment = childFragmentManager.findFragmentByTag(TAG) as? WebViewFragment
        if (webFragment == null) {
            webFragment = PreChargeWebFragment.create(url, true, 1)
            childFragmentManager.beginTransaction().add(com.dallevex.nimo.payments.R.id.fl_root, webFragment!!, TAG).commitAllowingStateLoss()
        }
        dialog?.setOnKeyListener(this)
        // The message payload is ignored, so any value dismisses the dialog. Observing with this
        // fragment as owner limits delivery to its lifecycle.
        NiMoMessageBus.getInstance().with("closeWebDialog", Boolean::class.java).observe(this) {
            if (CommonViewUtil.isActivityAlive(activity)) {
                dismissAllowingStateLoss()
            }
        }
        rootView.findViewById<ImageView>(com.dallevex.nimo.payments.R.id.iv_close)!!.setOnClickListener {
            if (CommonViewUtil.isActivityAlive(activity)) {
                dismissAllowingStateLoss()
            }
        }
        return rootView
    }

    /**
     * Only the release of Back is consumed, and only when the web view can go back. Every other
     * key, including Back with no history, returns false and falls through to the dialog's default
     * handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webFragment != null) {
                        val webView = webFragment!!.webView
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    companion object {
        const val TAG = "PreChargeDialogFragment"
    }
}
