/*
 * Bottom sheet of actions for a tapped seat: invite, sit down, lock, unlock and cancel. Each
 * action button reports its ACTION_ constant to the callback and then closes the sheet.
 * updateLockView decides which buttons appear, based on the seat's lock state and whether it is
 * the user's own seat.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.dallevex.nimo.commons.ui.dialog.base.EasySizeDialog
import com.dallevex.nimo.living_room.R

class VoiceManagerDialog(context: Context) : EasySizeDialog(context, com.dallevex.nimo.R.style.BottomAnimationDialogStyle) {

    @BindView(R.id.tv_invite)
    lateinit var tvInvite: TextView

    @BindView(R.id.tv_sit_down)
    lateinit var tvSitDown: TextView

    @BindView(R.id.tv_lock_seat)
    lateinit var tvLockSeat: TextView

    @BindView(R.id.tv_unlock_seat)
    lateinit var tvUnLockSeat : TextView

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView


    /**
     * Receives one of the ACTION_ constants below; while it is null, choosing an action only
     * closes the sheet.
     */
    private var callback :((it: Int) -> Unit)? = null
    
    companion object {
        const val ACTION_INVITE = 0
        const val ACTION_SIT_DOWN = 1
        const val ACTION_LOCK_SEAT = 2
        const val ACTION_UNLOCK_SEAT = 3
    }

    /**
     * Applies the lock layout as soon as the primary constructor returns, so the bound views must
     * be ready by then, because reading a lateinit view earlier throws.
     */
    constructor(context: Context, isLocked: Boolean,isMySeat : Boolean) : this(context) {
        updateLockView(isLocked, isMySeat)
    }

    // 设置 Dialog 宽度缩放比例
    override fun getWidthRatio() = -1.0f

    // 设置 Dialog 高度缩放比例
    override fun getHeightRatio() = -2.0f

    override fun initViews() {

        tvInvite.setOnClickListener {
            onActionSelected(ACTION_INVITE)
        }

        tvSitDown.setOnClickListener {
            onActionSelected(ACTION_SIT_DOWN)
        }

        tvLockSeat.setOnClickListener {
            onActionSelected(ACTION_LOCK_SEAT)
        }

        tvUnLockSeat.setOnClickListener {
            onActionSelected(ACTION_UNLOCK_SEAT)
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    // 设置布局 Id
    override fun getLayoutId(): Int {
        return R.layout.dialog_manager_click_seat
    }

    // 设置 gravity
    override fun getGravity(): Int {
        return Gravity.BOTTOM // 放置在屏幕底部
    }

    /**
     * Reports the action and then dismisses, whether or not a callback is set.
     */
    private fun onActionSelected(action: Int) {
        callback?.invoke(action)
        dismiss()
    }


    fun setCallback(callback:(it:Int) -> Unit) : VoiceManagerDialog {
        this.callback = callback
        return this
    }

    /**
     * A locked seat offers only unlock, and an unlocked one offers sit down and lock. Invite is
     * hidden on the user's own seat in both cases, and cancel is never changed.
     */
    fun updateLockView(locked:Boolean,isMySeat : Boolean){
        if (locked){
            tvUnLockSeat.visibility = View.VISIBLE
            tvInvite.visibility = if (isMySeat) View.GONE else View.VISIBLE
            tvSitDown.visibility = View.GONE
            tvLockSeat.visibility = View.GONE
        }else{
            tvUnLockSeat.visibility = View.GONE
            tvInvite.visibility = if (isMySeat) View.GONE else View.VISIBLE
            tvSitDown.visibility = View.VISIBLE
            tvLockSeat.visibility = View.VISIBLE
        }
    }
}
