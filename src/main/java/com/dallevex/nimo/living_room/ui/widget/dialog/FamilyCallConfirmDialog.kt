/*
 * Confirmation dialog for calling the family together: it shows how many calls are used out of the
 * limit, and it only makes the positive button clickable while calls remain. Callers chain
 * setClumpInfo and setDialogButtonClickListener before the content view is created, because
 * createContentView reads clumpInfo once. Button clicks go through onClick to the listener.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp

/**
 * 召集家族确认弹窗
 */
class FamilyCallConfirmDialog(activity: Activity) : BaseDialog(activity), View.OnClickListener {
    private var clickListener: FamilyCallConfirmDialog.DialogButtonClickListener? = null
    private var clumpInfo: GetWealthFamilyRoomClumpInfoRsp? = null
    var positiveButton: TextView? = null
    var remainMessageView: TextView? = null

    fun setClumpInfo(clumpInfo: GetWealthFamilyRoomClumpInfoRsp?): FamilyCallConfirmDialog {
        this.clumpInfo = clumpInfo
        return this
    }

    fun setDialogButtonClickListener(clickListener: FamilyCallConfirmDialog.DialogButtonClickListener): FamilyCallConfirmDialog {
        this.clickListener = clickListener
        return this
    }

    override fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.dialog_family_call_confirm, null)
        positiveButton = contentView.findViewById<TextView>(R.id.btn_positive)
        contentView.findViewById<TextView>(R.id.btn_negative).setOnClickListener(this)
        remainMessageView = contentView.findViewById<TextView>(R.id.tv_remain_message)
        // 显示当前召集次数和召集上限
        val clumpInfo = this.clumpInfo
        // With no clump info the message keeps its layout text and the positive button gets no
        // click listener, so tapping it does nothing.
        if (clumpInfo != null) {
            remainMessageView?.let {
                val message: String = String.format(getActivity().getString(com.dallevex.nimo.R.string.wealth_family_3481),
                        clumpInfo.iCurrentClumpNum, clumpInfo.iClumpNumLimit)
                it.text = message
            }

            // 置灰召集按钮
            if (clumpInfo.iCurrentClumpNum >= clumpInfo.iClumpNumLimit) {
                // Reached when the used count meets or exceeds the limit. For example, 3 of 3
                // grays the button and removes its listener, while 2 of 3 keeps it clickable.
                positiveButton?.setOnClickListener(null)
                positiveButton?.background = getActivity().resources.getDrawable(com.dallevex.nimo.R.drawable.common_button_gray)
            } else {
                positiveButton?.setOnClickListener(this)
            }
        }

        return contentView
    }

    /**
     * Dispatches by view id. Only the negative button, and the positive button when it is enabled,
     * register this listener, and clicks are dropped while no listener is set.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_negative) {
            clickListener?.let {
                clickListener?.onNegativeClick(this, v)
            }
        } else if (id == R.id.btn_positive) {
            clickListener?.let {
                clickListener?.onPositiveClick(this, v)
            }
        }
    }

    interface DialogButtonClickListener {
        fun onPositiveClick(dialog: FamilyCallConfirmDialog?, v: View?)
        fun onNegativeClick(dialog: FamilyCallConfirmDialog?, v: View?)
    }
}
