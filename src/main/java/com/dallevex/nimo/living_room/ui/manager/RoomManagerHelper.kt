/*
 * Moderator actions for a live room. One method opens a mute-duration picker, another opens a
 * confirm dialog for granting or revoking manager rights, and both forward the chosen action to
 * the ShowUserInfoViewModel passed in. The view model is read only when a dialog callback fires. A
 * null RoomBean still lets both dialogs open, but their actions then do nothing, because each
 * request needs the room id.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

class RoomManagerHelper(showUserInfoViewModel: ShowUserInfoViewModel) {

    /**
     * Mutable and nullable; if it is reassigned or set to null before a dialog callback fires,
     * that change decides where the action goes or whether it is sent at all.
     */
    var viewModel: ShowUserInfoViewModel? = showUserInfoViewModel


    /**
     * 提供对用户进行禁言的操作。
     *
     * @param bean [RoomBean] 当前直播间的基本信息。
     * @see [ForbidTimeDialog] 用于展示的界面的类。
     */
    fun showForbidTimeDialog(activity: Activity, bean: RoomBean?, time: Long) {
        // No dialog is shown for an activity that is already destroyed.
        if(CommonViewUtil.isActivityDestroyed(activity)){
            return
        }

        val dialog = ForbidTimeDialog(activity)
        // The lambda's time shadows the parameter: it is the duration chosen in the dialog. The
        // outer time is only passed to showTimeOptions.
        dialog.setOnSelectListener { uid, time ->
            bean?.let {
                viewModel?.forbidUserMessage(uid, it.id, time)
            }
        }
        dialog.showTimeOptions(time)
    }

    //设置和取消管理员
    fun setManager(activity: Activity, bean: RoomBean?, is_set : Boolean, uid : Long,nickName : String,type:Boolean){
        // The set-manager text with the nickname is the default, and it is replaced by the cancel
        // text when is_set is false.
        var text = String.format(ResourceUtils.getString5(R.string.manager_set_text),nickName)
        if (!is_set){
            text = String.format(ResourceUtils.getString5(R.string.manager_cancel_text),nickName)
        }
        CommonTextDialog(activity)
                .setMessage(text)
                .setPositiveText(ResourceUtils.getString4(NiMoApplication.getContext(), R.string.confirm))
                .setNegativeText(ResourceUtils.getString4(NiMoApplication.getContext(), R.string.cancel))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        // The dialog closes before the request is sent. is_set picks setManager or
                        // cancelManager, and type is sent as 1 when true or 0 when false. For
                        // example, is_set=false with type=true calls cancelManager(1, roomId,
                        // uid).
                        bean?.let {
                            if (is_set){
                                if (type){
                                    viewModel?.setManager(1, it.id,  uid)
                                }else{
                                    viewModel?.setManager(0, it.id,  uid)
                                }
                            }else{
                                if (type){
                                    viewModel?.cancelManager(1, it.id,  uid)
                                }else{
                                    viewModel?.cancelManager(0, it.id,  uid)
                                }
                            }
                        }

                    }
                }).setCanceledOnTouchOutside(false).show()

    }
}
