/*
 * Handles a tap on the family call entry by either showing a guide dialog first or starting the
 * call straight away. Both entry points ask DialogEjectManager, through canShowDialog, whether the
 * guide may appear for their page id: 7 for the room entry and 6 for the game-room entry. They
 * record a preference flag once the guide is shown and then report the call icon. The call itself
 * starts only through OnFamilyCallButtonListener, either from the guide's click listener or
 * directly when the guide is not allowed.
 */
package com.dallevex.nimo.living_room.ui.utils

import android.app.Activity
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.living_room.ui.reporter.FamilyReporter
import com.dallevex.nimo.living_room.ui.widget.dialog.FamilyCallGuideDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp

class FamilyCallDialogUtil {

    companion object {

        //全屏/普通房 显示的引导弹窗
        @JvmStatic
        fun showFamilyCallDialog(activity: Activity, rsp: GetWealthFamilyRoomClumpInfoRsp?,
                                 onFamilyCallButtonListener: OnFamilyCallButtonListener) {
            // A destroyed activity ends the call with nothing shown, started or reported.
            if (CommonViewUtil.isActivityDestroyed(activity)) return

            if (canShowDialog(activity, 7)) {
                FamilyCallGuideDialog(activity)
                        .setClumpInfo(rsp)
                        .setClickListener { dialog, view ->
                            dialog.dismiss()
                            // The call starts after the guide closes, so the user reaches the same
                            // action as on the path where no guide appears.
                            onFamilyCallButtonListener.onStartCall()
                        }
                        .show()
                // The value 1 is written right after show(), before any click, under a value key
                // separate from the game-room one.
                SharedPreferenceManager.putInt("sp_key_dialog_eject_manager",
                        "sp_value_family_call_in_show_room", 1)
            } else {
                // When the guide is not allowed, the call starts at once with no dialog in
                // between.
                onFamilyCallButtonListener.onStartCall()
            }

            // The icon is reported on every path past the destroyed check, whether or not the
            // guide appeared.
            FamilyReporter.reportCallUpIcon()
        }

        //游戏房 显示的弹窗
        @JvmStatic
        fun showGameRoomCallDialog(activity: Activity, rsp: GetWealthFamilyRoomClumpInfoRsp?, onFamilyCallButtonListener: OnFamilyCallButtonListener) {
            if (CommonViewUtil.isActivityDestroyed(activity)) return

            if (canShowDialog(activity, 6)) {
                FamilyCallGuideDialog(activity)
                        .setClumpInfo(rsp)
                        .setClickListener { dialog, view ->
                            dialog.dismiss()
                            onFamilyCallButtonListener.onStartCall()
                        }
                        .show()
                // The flow matches the room entry point, but the flag is recorded under the
                // game-room value key.
                SharedPreferenceManager.putInt("sp_key_dialog_eject_manager",
                        "sp_value_family_call_in_game_room", 1)
            } else {
                onFamilyCallButtonListener.onStartCall()
            }

            FamilyReporter.reportCallUpIcon()
        }

        /**
         * Both entry points route through here and differ only by the page id they pass.
         */
        private fun canShowDialog(activity: Activity, pageId: Int): Boolean {
            return DialogEjectManager.shouldShowFloatingGuide(activity, pageId)
        }
    }

    interface OnFamilyCallButtonListener{
        fun onStartCall()
    }
}
