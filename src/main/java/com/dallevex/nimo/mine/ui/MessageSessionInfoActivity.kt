/*
 * Shows a settings screen for one message session, with a titled toolbar, a back button and a
 * switch that mutes or unmutes that session. The session arrives as a parcelable extra through
 * start and is read in initWithExtras. initViews then sets the switch from the session's
 * iMuteSession flag. Each toggle writes 1 or 0 back into the session, sends it to
 * MsgCenterNotifyManager and reports it through SessionReporter.
 */
package com.dallevex.nimo.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.data.SessionReporter
import com.dallevex.nimo.mine.ui.widget.ItemCellView
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager
import com.calnorel.wup.msgcenterstruct.MsgSession

class MessageSessionInfoActivity : BaseActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener {

	@BindView(R.id.icv_mute_switch)
	internal lateinit var mNotificationSwitch: ItemCellView

	/**
	 * Stays null when the extra is missing; the switch then shows unmuted and toggling it changes
	 * and reports nothing.
	 */
	private var msgSession: MsgSession? = null

	override fun initWithExtras(bundle: Bundle?) {
		msgSession = bundle?.getParcelable("msgSession")
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_message_session_info
	}

	override fun initViews() {
		toolbar?.let { toolbarView ->
			val title = toolbarView.findViewById<TextView>(R.id.title_text_view)!!
			title.text = resources.getString(2131757481)
			toolbarView.findViewById<View>(R.id.back_btn)!!.setOnClickListener(this)
		}

		// Checked only when iMuteSession is exactly 1, so any other stored value shows as unmuted.
		mNotificationSwitch.rightSwitch.isChecked = msgSession?.iMuteSession == 1
		// The initial state is assigned before this listener is attached, so that assignment
		// cannot run the update below.
		mNotificationSwitch.setRightSwitchOnCheckedListener { _, isChecked ->
			msgSession?.let { session ->
				session.iMuteSession = if (isChecked) 1 else 0
				//静音设置
				MsgCenterNotifyManager.getInstance().updateSessionMute(session.lId, session.iMuteSession)
				// The session's flag is updated first, so the manager and the reporter both
				// receive the same 1 or 0.
				SessionReporter.reportMuteChat(session.lId, session.iMuteSession, "chat_detail")
			}
		}
	}

	/**
	 * Only the back button is handled, and it closes the screen; clicks on any other view are
	 * ignored.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.back_btn -> {
				finish()
			}
			else -> {

			}
		}
	}

	override fun getToolbarLayoutId(): Int {
		return R.layout.message_toolbar_group_info
	}

	override fun onEventCenter(center: EventCenter<*>?) {

	}

	override fun onNetStateChanged(i: Int) {

	}

	override fun getLoadingTargetView(): View? {
		return null
	}

	override fun initData() {

	}

	override fun shouldInitToolbar(): Boolean {
		return true
	}

	override fun onPrepare() {

	}

	override fun createPresenter(): AbsBasePresenter<Any>? {
		return null
	}

	companion object {
		@JvmStatic
		fun start(context: Context, session: MsgSession) {
			val intent = Intent(context, MessageSessionInfoActivity::class.java)
			val bundle = Bundle()
			// This key must match the one read in initWithExtras.
			bundle.putParcelable("msgSession", session)
			intent.putExtras(bundle)
			context.startActivity(intent)
		}
	}
}
