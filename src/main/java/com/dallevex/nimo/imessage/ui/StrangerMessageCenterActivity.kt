/*
 * Shows the user's message sessions, or an empty placeholder plus a tip whose link opens the
 * settings page. The session stream subscribed in initView drives the list. When a session with
 * iDisplayArea 2 arrives, the adapter receives all sessions. Otherwise a profile load is requested
 * and the tip text is built. Two profile sources, the view model and the message bus, each store
 * the profile map in userProfile and show or hide the tip from its AcceptStrangersMessages value.
 * The tip's click handler later reads that stored map.
 */
package com.dallevex.nimo.imessage.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.common.utils.Constant
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.adapter.center.CenterAdapterDaoFactory
import com.dallevex.nimo.imessage.ui.adapter.center.MessageCenterAdapter
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageCenterPresenterImpl
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.imessage.ui.view.IMessageCenterView
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel
import com.dallevex.nimo.imessage.ui.widget.MessageCenterItemDecoration
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.msgcenterstruct.MsgSession
import com.calnorel.wup.nimobase.GetUserProfileRsp
import com.calnorel.wup.nimobase.SetUserProfileRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Acts as its own presenter view, back-button click listener and adapter delete listener, so
 * callbacks from all three land in this class.
 */
class StrangerMessageCenterActivity : BaseActivity<IMessageCenterView, MessageCenterPresenterImpl>(), View.OnClickListener, MessageCenterAdapter.OnDeleteItemViewClickListener, IMessageCenterView {
    private val tag = "StrangerMessageCenterActivity"
    lateinit var imSettingViewModel: ImSettingViewModel
    @BindView(R.id.llt_no_message)
    lateinit var llt_no_data_message: RelativeLayout
    /**
     * Latest profile map from either profile observer, null until one arrives; the tip link reads
     * it when tapped to build the settings page arguments.
     */
    var userProfile: Map<String, String>? = null
    /**
     * Kept so onDestroy can end the session subscription.
     */
    private var disposable: Disposable? = null
    @BindView(R.id.tv_tips)
    lateinit var mTvTips: TextView
    lateinit var msgCenterAdapter: MessageCenterAdapter
    @BindView(R.id.rcv_activity_nimo_message_list)
    lateinit var mRev_nimo_message_list: RecyclerView

    public override fun createPresenter(): MessageCenterPresenterImpl {
        return MessageCenterPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stranger_message_center
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * Starts the session stream, whose callback uses msgCenterAdapter and imSettingViewModel, both
     * assigned in initData.
     */
    override fun initView() {
        initMsgCenterNotifyListener()
    }

    fun initEvents() {}

    override fun onNetStateChanged(status: Int) {}

    override fun onEventCenter(eventCenter: EventCenter<*>) {}

    override fun observeBaseEvents() {
        initTitleBar()
    }

    // BaseActivity runs this right after observeBaseEvents.
    override fun initData() {
        CommonUtil.mirrorViewForRtl(mTvTips)
        this.msgCenterAdapter = MessageCenterAdapter(this, CenterAdapterDaoFactory.create(1))
        this.mRev_nimo_message_list.addItemDecoration(MessageCenterItemDecoration())
        this.mRev_nimo_message_list.setAdapter(this.msgCenterAdapter)
        this.mRev_nimo_message_list.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        this.msgCenterAdapter.setOnDeleteItemViewClickListener(this)
        // The model is scoped to this activity, so the profile load requested from the session
        // callback reports back through the observer below.
        imSettingViewModel = ViewModelProviders.of(this).get(ImSettingViewModel::class.java)
        imSettingViewModel.userProfile.observe(this, Observer { rsp ->
            applyUserProfile(rsp)
        })
        LogUtil.debug("MyMessageCenterActivity", "initData-call=")
        // Profile updates posted on the bus under this key apply the same AcceptStrangersMessages
        // rule as applyUserProfile, so the tip follows changes made on another screen.
        NiMoMessageBus.getInstance().with("im_setting_user_profile", SetUserProfileRsp::class.java).observe(this, Observer { rsp ->
            if (rsp != null) {
                userProfile = rsp.getMUserProfile()
                userProfile?.let {
                    if (userProfile != null && it.containsKey("AcceptStrangersMessages")) {
                        // Any value but "1" shows the tip and reports it: "0" gives VISIBLE, "1"
                        // gives INVISIBLE, which still keeps the tip's space in the layout.
                        if ("1" != it.get("AcceptStrangersMessages")) {
                            mTvTips.setVisibility(View.VISIBLE)
                            SessionReporter.showStrangerReminder()
                        } else {
                            mTvTips.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }
        })
    }


    /**
     * Stores the map even when the key is absent, but then returns without touching the tip, so
     * the tip keeps whatever visibility it had before.
     */
    private fun applyUserProfile(rsp: GetUserProfileRsp?) {
        if (rsp != null) {
            userProfile = rsp!!.getMUserProfile()
            if (rsp!!.getMUserProfile() == null || !rsp!!.getMUserProfile().containsKey("AcceptStrangersMessages")) return
            if ("1" != rsp!!.getMUserProfile().get("AcceptStrangersMessages")) {
                mTvTips.setVisibility(View.VISIBLE)
                SessionReporter.showStrangerReminder()
            } else mTvTips.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Builds the tip as the two strings joined, with only the second part coloured, not underlined
     * and clickable.
     */
    private fun setupNotifyText() {
        val preText = resources.getString(com.dallevex.nimo.R.string.im_currentsetting_notification)
        val text = resources.getString(com.dallevex.nimo.R.string.im_modify_notification2)
        val convText = preText + text
        val ssb = SpannableStringBuilder(convText)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // If the level or notice key is missing, error() throws; a non-numeric value makes
                // parseInt throw. The catch logs it, and the page still opens with whatever keys
                // were put before the failure.
                try {
                    val map = userProfile
                    if (map != null) {
                        bundle.putBoolean("AcceptStrangersMessages",
                                "1" == map.get("AcceptStrangersMessages"))
                        bundle.putInt("AcceptStrangerUserLevel",
                                Integer.parseInt(map.get("AcceptStrangerUserLevel")
                                        ?: error("0")))
                        bundle.putInt("StrangerSpecialNotice",
                                Integer.parseInt(map.get("StrangerSpecialNotice")
                                        ?: error("0")))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                PageFly.startPageWithArgs(widget.context, "com.dallevex.nimo.imessage.ui.ImSettingMessageActivity", bundle)
                SessionReporter.clickStrangerReminder()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, convText.indexOf(text), convText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ResourceUtils.getColor5(this, com.dallevex.nimo.R.color.color_message_group_text_check)),
                convText.indexOf(text), convText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance())
        mTvTips.setText(ssb)
    }

    private fun initMsgCenterNotifyListener() {
        disposable = MsgCenterNotifyManager.getInstance().observeSessions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { msgSessions ->
                    LogUtil.debug(tag, "initMsgCenterNotifyListener-call=")
                    // Emissions can arrive after the activity has finished, so they are dropped
                    // here before any view is touched.
                    if (!CommonViewUtil.isActivityDestroyed(this@StrangerMessageCenterActivity)) {
                        if (msgSessions != null && msgSessions!!.size > 0) {
                            var result = false
                            for (session in msgSessions!!) {
                                // One session with iDisplayArea 2 is enough to show the list, and
                                // the adapter then receives every session, not only the matching
                                // ones.
                                if (session != null && session!!.iDisplayArea == 2) {
                                    result = true
                                    break
                                }
                            }

                            if (result) {
                                if (this@StrangerMessageCenterActivity.llt_no_data_message != null) {
                                    this@StrangerMessageCenterActivity.llt_no_data_message.setVisibility(View.GONE)
                                }
                                this@StrangerMessageCenterActivity.msgCenterAdapter.setSessions(msgSessions)
                                return@Consumer
                            }
                        }
                        // Reached for a null or empty list or when no session matches: requests
                        // the profile with an empty list, shows the placeholder and rebuilds the
                        // tip text. The profile result then decides whether the tip is visible.
                        this@StrangerMessageCenterActivity.imSettingViewModel.loadUserProfiles(ArrayList())
                        if (this@StrangerMessageCenterActivity.llt_no_data_message != null) {
                            this@StrangerMessageCenterActivity.llt_no_data_message.setVisibility(View.VISIBLE)
                        }
                        this@StrangerMessageCenterActivity.setupNotifyText()

                    }
                })
    }

    /**
     * Only an empty remaining list changes the view, by showing the placeholder if it was GONE; a
     * null list is ignored.
     */
    override fun onItemsDeleted(msgSessions: List<MsgSession>?) {
        msgSessions?.let {
            if (it.size == 0) {
                if (this.llt_no_data_message != null && this.llt_no_data_message.getVisibility() == View.GONE) {
                    this.llt_no_data_message.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initTitleBar() {
        // With no toolbar, neither the title nor the back handler is set.
        if (toolbar != null) {
            toolbar!!.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!.setText(resources.getString(com.dallevex.nimo.R.string.im_messagesfromstreager))
            toolbar!!.findViewById<ImageView>(com.dallevex.nimo.R.id.back_btn)!!.setOnClickListener(this)
        }
    }

    override fun usesFragmentStack(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Constant.counter holds 2 only while this screen is resumed; onPause sets it back to 0.
        Constant.counter = 2
    }

    override fun onPause() {
        super.onPause()
        Constant.counter = 0
    }

    override fun onDestroy() {
        // Disposing before super stops later session emissions from reaching this activity's
        // views.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Only the toolbar back button is registered with this listener, and it closes the screen.
        if (v.getId() == com.dallevex.nimo.R.id.back_btn) {
            finish()
        }
    }
}
