/*
 * Shows a confirmation dialog before unfollowing. The singleton builds a text dialog whose two
 * buttons each dismiss it and then pass the clicked view to an optional caller listener. Nothing
 * is shown when the activity is already destroyed.
 */
package com.dallevex.nimo.living_room.ui.utils

import android.app.Activity
import android.view.View
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

object CommonDialogUtil {

    fun showUnFollowDialog(activity: Activity, listener: DialogButtonClickListener? = null){
        // A destroyed activity ends the call here, so no dialog is attached to a dead window and
        // the listener is never called.
        if (CommonViewUtil.isActivityDestroyed(activity)) return

        CommonTextDialog(activity)
            .setPositiveText(ResourceUtils.getString(R.string.never_mind))
            .setNegativeText(ResourceUtils.getString(R.string.unfollow))
            .setMessage(ResourceUtils.getString(R.string.unfollow_dialog))
            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                // The positive button carries the never_mind text, so the caller acts on the
                // unfollow in onNegativeClick.
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    listener?.onPositiveClick(view)
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    listener?.onNegativeClick(view)
                }
            }).show()
    }

    /**
     * This is the caller-side callback. It receives only the clicked view, because the dialog is
     * already dismissed before either method runs.
     */
    interface DialogButtonClickListener {
        fun onPositiveClick(view: View?)
        fun onNegativeClick(view: View?)
    }

}
