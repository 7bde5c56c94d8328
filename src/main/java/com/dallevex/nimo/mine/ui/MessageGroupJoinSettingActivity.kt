/*
 * Lets the user choose who may join a message group: anyone, their followers or the people they
 * follow, stored as join types 0, 1 and 2. start opens the screen for a result, passing a
 * GetMsgGroupInfoRsp as a parcelable extra, and initWithExtras reads it back. initViews checks the
 * option that matches iJoinType. Each click sends an update through MessageCenterViewModel, stores
 * the new type on the held groupInfo, reports the change and leaves exactly one option checked.
 * finish returns the current type to the caller under "groupJoinType".
 */
package com.dallevex.nimo.mine.ui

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
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.data.SessionReporter
import com.dallevex.nimo.mine.ui.viewmodel.MessageCenterViewModel
import com.dallevex.nimo.mine.ui.widget.SingleChoiceItemLayout
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp

/**
 * 群资料-加群权限设置：任何人 / 我的粉丝 / 我关注的人
 */
class MessageGroupJoinSettingActivity : BaseActivity<Any, AbsBasePresenter<Any>>(), View.OnClickListener {

    @BindView(R.id.choice_anyone)
    lateinit var anyoneChoice: SingleChoiceItemLayout

    @BindView(R.id.choice_followers)
    lateinit var followersChoice: SingleChoiceItemLayout

    @BindView(R.id.choice_followings)
    lateinit var followingsChoice: SingleChoiceItemLayout

    private lateinit var mViewModel: MessageCenterViewModel
    /**
     * Stays null when the extra is absent; then no option starts checked, and clicks change only
     * the checkmarks without sending or storing anything.
     */
    private  var groupInfo: GetMsgGroupInfoRsp? = null

    companion object {
        @JvmStatic
        fun start(activity: Activity, groupInfoRsp: GetMsgGroupInfoRsp, requestCode: Int) {
            val intent = Intent(activity, MessageGroupJoinSettingActivity::class.java)
            val bundle = Bundle()
            // This key must match the one read in initWithExtras.
            bundle.putParcelable("GetMsgGroupInfoRsp", groupInfoRsp)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initWithExtras(args: Bundle?) {
        groupInfo = args?.getParcelable("GetMsgGroupInfoRsp")
    }

    override fun initViews() {

        mToolbar?.let { view ->
            (view.findViewById<View>(R.id.title_text_view) as TextView).text =
                resources.getString(2131756294)
            // The !! throws if the toolbar layout has no back_btn view.
            view.findViewById<View>(R.id.back_btn)!!.setOnClickListener(this)
        }

        anyoneChoice.setLable(resources.getString(2131756295))
        followersChoice.setLable(resources.getString(2131756296))
        followingsChoice.setLable(resources.getString(2131756297))

        anyoneChoice.setOnClickListener(this)
        followersChoice.setOnClickListener(this)
        followingsChoice.setOnClickListener(this)

        groupInfo?.apply {
            // Any iJoinType other than 0, 1 or 2 leaves all three options unchecked.
            when(iJoinType) {
                0  -> anyoneChoice.setCheck(true)
                1 -> followersChoice.setCheck(true)
                2 -> followingsChoice.setCheck(true)
            }
        }

        mViewModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)

    }

    override fun onClick(v: View?) {

        when(v?.id) {
            R.id.back_btn -> {
                finish()
            }
            R.id.choice_anyone -> {
                // The checkmarks are updated whether or not updateJoinType had group info to send.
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

    private fun updateJoinType(joinType: Int) {
        groupInfo?.apply {
            // The held title and description are sent unchanged along with the new type.
            mViewModel.updateMsgGroupInfo(lMsgGroupId, sTitle, sDescribe, joinType)
            // The local type is assigned right after the request is issued, without waiting for
            // any response.
            iJoinType = joinType
            // Reports iJoinType after the assignment, so the new value is reported.
            SessionReporter.reportJoinPermissionChange(iJoinType, lMsgGroupId)
        }
    }

    /**
     * Both the back button and any other finish pass through here. The result is always RESULT_OK;
     * for example, after choosing followers the extra is 1, and it is null if no group info was
     * passed.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("groupJoinType", groupInfo?.iJoinType)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onEventCenter(eventCenter: EventCenter<*>?) {}

    override fun onNetStateChanged(status: Int) {}

    override fun initData() {}

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    fun onReload() {}

    override fun createPresenter(): AbsBasePresenter<Any>? = null

    override fun getLayoutId() = R.layout.activity_message_group_join_setting

    override fun getToolbarLayoutId() = R.layout.message_toolbar_group_info

    fun getCustomToolbarView(): View? {
        return null
    }

}
