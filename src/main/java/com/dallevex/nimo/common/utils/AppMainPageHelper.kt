/*
 * Routes a tap on a live room card to one of two places: the living room screen, or the broadcast
 * menu when the card is the signed-in user's own room. enterRoom is the entry point. It compares
 * the room's anchor with the logged-in user and picks a direct jump, a toast, a confirmation
 * dialog or the menu. Every path that opens a room ends in jumpToLivingRoom, which packs the room
 * fields into an Intent and hands it to LivingFloatingVideoUtil. showBroadcastMenu first requires
 * login and stops any active floating media before adding its dialog fragment.
 */
package com.dallevex.nimo.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import kotlin.jvm.JvmStatic

object AppMainPageHelper {

    /**
     * The target activity is named by a class name string, so it is resolved at runtime. The
     * floating flag picks between two LivingFloatingVideoUtil entry points, and every call in this
     * object passes true.
     */
    @JvmStatic
    fun jumpToLivingRoom(context: Context, infoBean: LiveRoomView, from: String, floating: Boolean) {
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putLong("roomId", infoBean.id)
        bundle.putLong("anchorId", infoBean.anchorId)
        if (!CommonUtil.isNullOrEmpty(infoBean.roomType.toString())) {
            bundle.putLong("room_type_list", infoBean.roomType)
        }
        bundle.putInt("templateType", infoBean.templateType)
        bundle.putInt("businessType", infoBean.businessType)
        // Only the first screenshot whose key is 2 supplies the loading picture. If the list is
        // null or holds no such entry, the extra is simply left out.
        infoBean.roomScreenshots?.find {
            it.screenshotKey == 2
        }?.let {
            bundle.putString("loading_pic_url", it.url)
        }
        intent.putExtras(bundle)
        if (floating) {
            // The floating path also needs a RoomBean carrying the same ids, types and stream
            // package as the extras, so those fields are copied one by one from the LiveRoomView.
            val bean = RoomBean()
            bean.anchorId = infoBean.anchorId
            bean.id = infoBean.id
            bean.templateType = infoBean.templateType
            bean.businessType = infoBean.businessType
            bean.setmStreamPkg(infoBean.mStreamPkg)
            bean.roomType = infoBean.roomType
            LivingFloatingVideoUtil.startLivingRoomWithBean(context, intent, bean)
        } else {
            // The non-floating path passes only the Intent, and no RoomBean is built.
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)
        }
    }

    @JvmStatic
    fun enterRoom(activity: FragmentActivity?, view: LiveRoomView?, from: String) {
        // A null activity or room makes the tap a no-op, so callers may pass a possibly missing
        // view without checking it first.
        if (view == null || activity == null) return
        // For the user's own room, template type other than 3 with stream status 1 asks for
        // confirmation before entering. Every other combination, for example template type 3 or
        // status 0, opens the broadcast menu instead of the room.
        if (view.anchorId == UserMgr.getInstance().udbUserId) {
            // 主播点击进入自己的房间
            if (view.templateType != 3 && view.liveStreamStatus == 1) {
                showNoVoiceRoomConfirm(activity, view, from)
            } else {
                showBroadcastMenu(activity)
            }
        } else {
            // Another anchor's room with template type 3 is entered at once, with no confirmation
            // and no stream-status check.
            if (view.templateType == 3) {
                //正常进入房间
                jumpToLivingRoom(activity, view, from, true)
            } else {
                // For other template types, stream status 0 only shows a toast and never enters
                // the room. Any other status goes through the confirmation dialog.
                if (view.liveStreamStatus == 0) {
                    ToastUtil.showShortText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_toast1))
                } else {
                    showNoVoiceRoomConfirm(activity, view, from)
                }
            }
        }
    }

    /**
     * 弹窗确认后再进入房间
     */
    private fun showNoVoiceRoomConfirm(activity: Activity, view: LiveRoomView, from: String) {
        // The room type name is substituted into the localized format string, so the message names
        // the kind of room being entered.
        val msg = String.format(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm), view.roomTypeName)
        CommonTextDialog(activity).setMessage(msg)
                .setPositiveText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm1))
                .setNegativeText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm2))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                        dialog.dismiss()
                        // The dialog can outlive its activity, so the jump is skipped when the
                        // activity has already been destroyed by the time the button is pressed.
                        if (!CommonViewUtil.isActivityDestroyed(activity)) {
                            jumpToLivingRoom(activity, view, from, true)
                        }
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                        dialog.dismiss()
                    }
                })
                .apply {
                    // Outside touches and back are both disabled, so the dialog closes only
                    // through one of its two buttons.
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
    }

    @JvmStatic
    fun showBroadcastMenu(activity: FragmentActivity?) {
        // A logged-out user is sent to login for result with request code 1003, after the pending
        // request code is stored on AnchorAppJumpUtil. The menu itself is not shown on this call.
        if (!UserMgr.getInstance().isLoggedIn) {
            AnchorAppJumpUtil.pendingRequestCode = 2
            val bundle = Bundle()
            bundle.putString(CommonConstant.FROM, "homeactivity")
            PageFly.startPageForResultWithArgs(activity, "com.dallevex.nimo.account.ui.LoginActivity", bundle, 1003)
            return
        }
        if (LivingFloatingMediaManager.getInstance().isActive) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }
        if (CommonViewUtil.isActivityAlive(activity) && activity != null) {
            activity.supportFragmentManager?.let { manager ->
                try {
                    // Looking up the tag first keeps repeated taps from stacking a second copy of
                    // the menu dialog.
                    if (manager.findFragmentByTag("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment") == null) {
                        val bundle = Bundle()
                        bundle.putInt("mode", 1)
                        val fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment", bundle)
                        fragment?.let { menu ->
                            try {
                                // commitAllowingStateLoss lets the add go through even after the
                                // activity has saved its state. Throwables here and in the outer
                                // lookup are swallowed, so on error nothing is shown and nothing
                                // is reported.
                                manager.beginTransaction().add(menu, "com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment").commitAllowingStateLoss()
                            } catch (t: Throwable) {}
                        }
                    }
                } catch (t: Throwable) {}
            }
        }
    }


}
