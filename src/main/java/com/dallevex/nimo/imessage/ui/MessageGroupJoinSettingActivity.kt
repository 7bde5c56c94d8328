/*
 * Lets the user choose who may join a message group, from three single-choice rows, starting from
 * the group info handed in by the caller. Tapping a row sends the new join type through the view
 * model together with the group's id, title and description. It also writes the type into the held
 * group info and reports the change, then checks that row and unchecks the other two. When the
 * screen closes, the held join type goes back to the caller as the activity result. The group info
 * travels as a parcelable under a key that start and initWithExtras must both use.
 */
package com.dallevex.nimo.imessage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.imessage.ui.viewmodel.MessageCenterViewModel
import com.dallevex.nimo.imessage.ui.widget.SingleChoiceItemLayout
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp

class MessageGroupJoinSettingActivity : BaseActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener{

    @BindView(R.id.choice_anyone)
    lateinit var anyoneChoice:SingleChoiceItemLayout

    @BindView(R.id.choice_followings)
    lateinit var followingsChoice:SingleChoiceItemLayout

    @BindView(R.id.choice_followers)
    lateinit var followersChoice:SingleChoiceItemLayout

    /**
     * Changed in place by updateJoinType, so finish hands back the most recent choice rather than
     * the type the screen opened with.
     */
    private var groupInfo: GetMsgGroupInfoRsp? = null

    /**
     * Assigned at the end of initViews; updateJoinType depends on that having run.
     */
    private lateinit var viewModel:MessageCenterViewModel

    companion object{
        @JvmStatic
        fun start(activity: Activity, groupInfoRsp: GetMsgGroupInfoRsp, requestCode:Int ){
            val intent = Intent(activity, MessageGroupJoinSettingActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("GetMsgGroupInfoRsp", groupInfoRsp)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initWithExtras(bundle: Bundle?) {
        // Stays null when the bundle or the key is missing; in that case no update is sent and no
        // row starts checked.
        this.groupInfo = bundle?.getParcelable("GetMsgGroupInfoRsp")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_group_join_setting
    }

    override fun getToolbarLayoutId(): Int {
        return R.layout.message_toolbar_group_info
    }

    override fun initView() {

    }

    override fun initViews() {
        // When there is no toolbar, neither the title nor the back button is set up; the non-null
        // assertions throw if the toolbar layout lacks those ids.
        toolbar?.apply {

            val title:TextView = findViewById(R.id.title_text_view)!!
            title.text = this@MessageGroupJoinSettingActivity.resources.getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission)

            val backBtn = findViewById<View>(R.id.back_btn)!!
            backBtn.setOnClickListener(this@MessageGroupJoinSettingActivity)
        }

        anyoneChoice.setLable(resources.getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_everyone))
        followersChoice.setLable(resources.getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_myfollower))
        followingsChoice.setLable(resources.getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_myfollowing))

        anyoneChoice.setOnClickListener(this)
        followersChoice.setOnClickListener(this)
        followingsChoice.setOnClickListener(this)

        // Join type: 0 = anyone, 1 = followers, 2 = followings
        when (groupInfo?.iJoinType) {
            0 -> anyoneChoice.setCheck(true)
            1 -> followersChoice.setCheck(true)
            2 -> followingsChoice.setCheck(true)
        }

        viewModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)

    }

    override fun onClick(v: View?) {

        when(v?.id) {
            R.id.back_btn -> {
                finish()
            }

            // For example, tapping the followers row sends 1 and leaves only followersChoice
            // checked; the rows are toggled even when groupInfo is null.
            R.id.choice_anyone -> {
                updateJoinType(0)
                anyoneChoice.setCheck(true)
                followersChoice.setCheck(false)
                followingsChoice.setCheck(false)
            }
            R.id.choice_followers -> {
                updateJoinType(1)
                anyoneChoice.setCheck(false)
                followersChoice.setCheck(true)
                followingsChoice.setCheck(false)
            }
            R.id.choice_followings -> {
                updateJoinType(2)
                anyoneChoice.setCheck(false)
                followersChoice.setCheck(false)
                followingsChoice.setCheck(true)
            }
        }
    }

    /**
     * Reuses the group's existing id, title and description, so the request changes only the join
     * type; inside apply, the name iJoinType refers to the parameter, not the property.
     */
    private fun updateJoinType(iJoinType:Int) {
        groupInfo?.apply {
            viewModel.updateMsgGroupInfo(lMsgGroupId, sTitle, sDescribe, iJoinType)
            this.iJoinType = iJoinType
            // Reads the field just assigned, so the report carries the new type.
            SessionReporter.changeWhoCanJoinSetting(this.iJoinType, lMsgGroupId)
        }
    }

    // Hands the current join type back to the caller
    override fun finish() {
        val intent = Intent()
        intent.putExtra("groupJoinType", groupInfo?.iJoinType)
        setResult(Activity.RESULT_OK, intent)
        // setResult has to run before super.finish, or the result would not reach the caller.
        super.finish()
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
}
