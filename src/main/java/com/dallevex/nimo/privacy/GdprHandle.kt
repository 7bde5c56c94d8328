/*
 * Decides whether the user must accept a privacy dialog before the app continues. If
 * RegionProvider reports enabled and no consent is stored, it shows the dialog; otherwise it calls
 * resultCallback at once. Confirming dismisses the dialog, saves consent to preferences and calls
 * the callback. Declining shows a toast, dismisses the dialog and turns on touch interception.
 * After that, touches fed through handleTouchEvent reopen the dialog on a tap or at the start of a
 * scroll.
 */
package com.dallevex.nimo.privacy

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.homepage.ui.activity.PrivacyDialogFragment
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil

class GdprHandle(
    val activity: FragmentActivity,
    val resultCallback: () -> Unit
) {
    private var dialogFragment: PrivacyDialogFragment? = null
    /**
     * Set by the first onScroll, so one continuous drag reopens the dialog only once; both dialog
     * buttons clear it.
     */
    private var scrollHandled = false
    /**
     * True only after the user declines, so touches pass through untouched until then.
     */
    @Volatile
    private var interactionEnabled = false

    fun checkConsent() {
        if (RegionProvider.isEnabled() && !hasConsented()) {
            showPrivacyDialog()
        } else {
            resultCallback()
        }
    }

    /**
     * While interception is off, the detector is not consulted and false lets the host handle the
     * event; otherwise true means a tap or scroll was consumed.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        return interactionEnabled && gestureDetector.onTouchEvent(event)
    }

    private fun showPrivacyDialog() {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return
        }
        // Stops a second dialog from stacking when a gesture fires while one is already visible.
        if (dialogFragment?.dialog?.isShowing == true) {
            return
        }
        dialogFragment = PrivacyDialogFragment.newInstance(object : PrivacyDialogFragment.DialogButtonClickListener {
            override fun onSureClick(dialog: PrivacyDialogFragment, sender: View) {
                interactionEnabled = false
                scrollHandled = false
                dialog.dismissSafely()
                recordConsent()
                resultCallback.invoke()
            }

            override fun onCancelClick(dialog: PrivacyDialogFragment, sender: View) {
                interactionEnabled = true
                scrollHandled = false
                ToastUtil.showLongText(ResourceUtils.getString5(R.string.gdpr_38))
                dialog.dismissSafely()
            }
        })
        if (dialogFragment?.canShowDialog(activity) == true) {
            dialogFragment?.show(activity.supportFragmentManager, PrivacyDialogFragment::class.java.name)
        }
    }

    /**
     * Both callbacks return true so the gesture counts as handled even when showPrivacyDialog
     * returns early.
     */
    private var gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!scrollHandled) {
                scrollHandled = true
                showPrivacyDialog()
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            showPrivacyDialog()
            return true
        }
    })

    companion object {
        @JvmStatic
        fun hasConsented(): Boolean {
            // Reads the same file and key that recordConsent writes, so consent persists across
            // instances; defaults to false if never written.
            return SharedPreferenceManager.getBoolean("user_country_preference", "gdpr_handle_record", false)
        }

        @JvmStatic
        fun recordConsent() {
            SharedPreferenceManager.putBoolean("user_country_preference", "gdpr_handle_record", true)
        }
    }
}
