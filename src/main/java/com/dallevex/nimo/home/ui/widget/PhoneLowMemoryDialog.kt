/*
 * Shows a modal notice that disk space is too low, with one button that ends the app process. The
 * free and total space passed to newInstance travel in the arguments bundle and are read back in
 * onCreate. They are then uploaded as a small JSON feedback message in onActivityCreated, and are
 * not shown in the dialog text. Back, other keys and outside touches cannot close it, and show and
 * dismiss are overridden to tolerate state loss.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.utils.DensityUtil

/**
 * Dialog shown when disk space is insufficient: reports the free and total space and exits the app.
 */
class PhoneLowMemoryDialog : BaseDialogFragment() {

    private var rootView: View? = null
    private var messageText: TextView? = null
    private var positiveButton: TextView? = null
    private var leftSpace = 0f
    private var totalSpace = 0f

    companion object {
        const val TAG6 = "PhoneLowMemoryDialog"
        const val LEFT_SPACE_KEY = "left_space"
        const val TOTAL_SPACE_KEY = "total_space"

        /**
         * Use this factory rather than the constructor, because the values travel in the arguments
         * and survive the fragment being recreated; the feedback message labels both values as
         * megabytes.
         */
        fun newInstance(leftSpace: Float, totalSpace: Float): PhoneLowMemoryDialog {
            val arg = Bundle()
            arg.putFloat(LEFT_SPACE_KEY, leftSpace)
            arg.putFloat(TOTAL_SPACE_KEY, totalSpace)
            return PhoneLowMemoryDialog().apply {
                arguments = arg
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)

        // With no arguments, or a missing key, both values are 0f and the feedback reports "0.0
        // MB".
        arguments?.let {
            leftSpace = it.getFloat(LEFT_SPACE_KEY)
            totalSpace = it.getFloat(TOTAL_SPACE_KEY)
        }
    }

    override fun setupWindow(window: Window?) {
        window ?: return
        // Any exception from styling the window is discarded; the window is centred, 150 dp tall,
        // with half-strength dimming behind it.
        kotlin.runCatching {
            window.applyWindowStyle(dimensAmount = 0.5f,
                    gravity = Gravity.CENTER, width = (ViewGroup.LayoutParams.WRAP_CONTENT),
                    height = DensityUtil.dpToPx(window.context, 150.0f), windowAnimations = null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(com.dallevex.nimo.home.R.layout.phone_low_memory_dialog, null, false)
        messageText = rootView?.findViewById(com.dallevex.nimo.home.R.id.message_text)
        positiveButton = rootView?.findViewById(com.dallevex.nimo.home.R.id.btn_positive)
        messageText?.text = "Insufficient disk space, please clean up the disk space before restarting"

        positiveButton?.setOnClickListener { exitApp() }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true consumes every key event, including Back, so the positive button is the
        // only way out.
        dialog?.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? -> true }

        // Built by hand from Float.toString, so leftSpace 512.5 and totalSpace 64000 produce
        // {"freeSpace":"512.5 MB","totalSpace":"64000.0 MB"}.
        val feedBackJson = StringBuffer().append("{")
                .append("\"freeSpace\":").append("\"$leftSpace MB\",")
                .append("\"totalSpace\":").append("\"$totalSpace MB\"")
                .append("}")
        FeedbackManager.getInstance().uploadFileWithRetry("freeSpace feedback", feedBackJson.toString(), "log", null, 0, false, null)
    }

    // 关闭应用
    private fun exitApp() {
        // killProcess normally ends the app here; if it and System.exit both return, the thrown
        // exception is caught below and the dialog is only dismissed.
        try {
            Process.killProcess(Process.myPid())
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: RuntimeException) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager ?: return
        // Commits inside runCatching, so a failure such as committing after state was saved is
        // printed instead of crashing the caller.
        kotlin.runCatching {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Routed to dismissAllowingStateLoss so that dismissing after the host has saved its state
     * does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
