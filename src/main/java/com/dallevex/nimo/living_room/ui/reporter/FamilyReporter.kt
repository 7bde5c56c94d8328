/*
 * Reports three family call-up clicks to DataTrackerManager, each with only its event path and no
 * parameters.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

import java.util.HashMap

object FamilyReporter {
    /**
     * The paths differ only by suffix: icon, confirm, and confirm success.
     */
    private const val callUpIconPath = "usr/click/family/call-upicon"
    private const val callUpIconConfirmPath = "usr/click/family/call-upicon-confirm"
    private const val callUpIconConfirmSuccessPath = "usr/click/family/call-upicon-confirm-success"

    fun reportCallUpIconConfirmSuccess(){
        // A new empty HashMap is passed on each call, so no parameters are shared between reports.
        DataTrackerManager.getInstance().trackEventWithoutExtra(
            callUpIconConfirmSuccessPath,
            HashMap<String, String>()
        )
    }

    fun reportCallUpIcon(){
        DataTrackerManager.getInstance().trackEventWithoutExtra( callUpIconPath, HashMap<String, String>())
    }

    fun reportCallUpIconConfirm(){
        DataTrackerManager.getInstance().trackEventWithoutExtra( callUpIconConfirmPath, HashMap<String, String>())
    }
}
