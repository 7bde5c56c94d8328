/*
 * Shows settings for one message session: a mute switch and a report entry. The session arrives as
 * a parcelable under the "msgSession" key, which start and initWithExtras share. The switch starts
 * from the session's iMuteSession. Toggling it writes 1 or 0 back into the session, passes the
 * value with the session id to MsgCenterNotifyManager and reports the click. The report row opens
 * a web page with the session id as the reported user.
 */
package com.dallevex.nimo.imessage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import butterknife.BindView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager
import com.calnorel.wup.msgcenterstruct.MsgSession
import huya.com.libcommon.utils.Constant

class MessageSessionInfoActivity : BaseActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener {

    @BindView(R.id.icv_mute_switch)
    lateinit var mNotificationSwitch:ItemCellView

    @BindView(R.id.icv_report)
    lateinit var mIcvReport:ItemCellView

    private var session: MsgSession? = null

    companion object {
        @JvmStatic
        fun start(context: Context, msgSession: MsgSession) {
            val intent = Intent(context, MessageSessionInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("msgSession", msgSession)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_session_info
    }

    override fun getToolbarLayoutId(): Int {
        return R.layout.message_toolbar_group_info
    }

    override fun initView() {

    }

    override fun initWithExtras(bundle: Bundle?) {
        // Left null when the bundle or the key is missing; the switch then starts unchecked and
        // toggling it sends nothing.
        this.session = bundle?.getParcelable("msgSession")
    }

    override fun initViews() {
        toolbar?.let {
            val title: TextView = it.findViewById(R.id.title_text_view)!!
            title.text = resources.getString(com.dallevex.nimo.R.string.setting)
            val backBtn = it.findViewById<View>(R.id.back_btn)!!
            backBtn.setOnClickListener(this)
        }

        // Mute state: 1 = muted, 0 = not muted
        var isMute = false
        session?.apply {
            // Any value other than 1 reads as not muted, for example 2 gives false.
            isMute = when(iMuteSession) {
                1 -> true
                0 -> false
                else-> false
            }
        }

        // The checked state is set before the listener is attached, so showing the stored value
        // does not count as a user change and is not reported.
        mNotificationSwitch.rightSwitchView.setChecked(isMute)
        mNotificationSwitch.setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onMuteSwitchChanged(buttonView, isChecked)
        })

        mIcvReport.setOnClickListener { view -> openReport(view) }
    }

    private fun onMuteSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        session?.let {
            // The session copy is updated before the manager call, so both the manager and the
            // reporter get the new 1 or 0.
            it.iMuteSession = if (isChecked) { 1
            } else { 0}

            MsgCenterNotifyManager.getInstance().updateSessionMute(it.lId,it.iMuteSession)

            SessionReporter.clickMuteChatSession(it.lId, it.iMuteSession, "chat_detail")
        }
    }

    private fun openReport(view: View) {
        val builder = JsUrlBuilder().startUrlWithCommonParams(Constant.NEW_REPORT)
        // The session's lId is passed as text, and the room id is fixed at "0".
        builder.appendParam("reportedUid", session?.lId.toString())
                .appendParam("roomId", "0")
                .openWebPage(this, "")
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onNetStateChanged(state: Int) {

    }

    override fun onEventCenter(eventCenter: EventCenter<*>?) {

    }

    override fun onNetConnected() {

    }

    override fun usesFragmentStack(): Boolean {
        return true
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    /**
     * Only the toolbar back button is routed here; the report row uses its own lambda.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.back_btn -> finish()
        }
    }
}
