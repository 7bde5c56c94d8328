/*
 * Shows a full-screen dialog that asks the user to turn on notifications after following an
 * anchor, with the anchor's name in the title. The name travels through the arguments bundle from
 * newInstance to onCreate. onCreateView formats the name into the title string and reports that
 * the prompt was shown. Button clicks record the choice through NotificationCheck or
 * NotificationCoinReporter, and every click then dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.OnClick
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.homepage.util.NotificationCheck
import com.dallevex.nimo.tracker.NotificationCoinReporter

/**
 * 关注推送引导 AfterFollow
 */
class NotificationGuideAfterFollowDialog : BaseDialogFragment() {

    private var anchorName: String = ""

    companion object {
        const val TAG = "NotificationGuideAfterFollowDialog"

        @JvmStatic
        fun newInstance(anchorName: String): NotificationGuideAfterFollowDialog {
            val mDialog = NotificationGuideAfterFollowDialog()
            val bundle = Bundle()
            // The key "anchorName" must match the one read in onCreate.
            bundle.putString("anchorName", anchorName)
            mDialog.arguments = bundle
            return mDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
        setCancelable(true)

        val bundle = arguments
        if (null != bundle) {
            // A missing key leaves an empty name, so the title is formatted with an empty string.
            anchorName = bundle!!.getString("anchorName", "")
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window?.attributes
            if (params != null) {
                // Both dimensions are set to MATCH_PARENT so the dialog fills the screen.
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                window?.attributes = params
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var mView = LayoutInflater.from(activity)
            .inflate(com.dallevex.nimo.living_room.R.layout.dialog_notification_guide_after_follow, null, false)

        val tvTitle = mView.findViewById<TextView>(com.dallevex.nimo.living_room.R.id.tv_notification_guide_title)
        val format = resources.getString(R.string.push_permission_1)
        // The push_permission_1 string is used as a format pattern, with the anchor name as its
        // argument.
        val title = java.lang.String.format(format, anchorName)
        tvTitle.text = title

        // The show report is sent every time the view is created, and that includes each
        // re-creation of the fragment's view.
        NotificationCoinReporter.reportAfterFollowShow()
        return mView
    }

    @OnClick(
        com.dallevex.nimo.living_room.R.id.btn_notification_positive,
        com.dallevex.nimo.living_room.R.id.iv_close,
        com.dallevex.nimo.living_room.R.id.btn_notification_negative
    )
    /**
     * The negative button matches no branch, so it only dismisses. dismissAllowingStateLoss lets
     * the dismissal go ahead even after the host has saved its state.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            com.dallevex.nimo.living_room.R.id.btn_notification_positive -> {
                NotificationCheck.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.fromAfterFollow)
                NotificationCoinReporter.reportAfterFollowOpen()
            }
            com.dallevex.nimo.living_room.R.id.iv_close -> {
                NotificationCoinReporter.isPushPromptShown()
            }
        }
        dismissAllowingStateLoss()
    }

}
