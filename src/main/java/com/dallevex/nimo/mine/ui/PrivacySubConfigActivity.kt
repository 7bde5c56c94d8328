/*
 * Shows the toggles for one privacy group and sends each change to the server through
 * PrivacySubPresenter. start packs a type and a title into the intent extras, and initWithExtras
 * reads them back. initViews then builds the title, the list and the back button, passing type to
 * PrivacySubAdapter. initView asks the presenter for the model type 12 settings of the two detail
 * keys. The reply arrives in onGetUserSetting, which has the presenter build subItems and pushes
 * them to the adapter. Toggling a row calls updateUserSetting with "1" or "0" and, for the two
 * detail keys, reports the new state.
 */
package com.dallevex.nimo.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.PrivacySubAdapter
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean
import com.dallevex.nimo.mine.ui.presenter.PrivacySubPresenter
import com.dallevex.nimo.mine.ui.view.IPrivacySubView
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

class PrivacySubConfigActivity : BaseActivity<IPrivacySubView, PrivacySubPresenter>(), IPrivacySubView {
    /**
     * Stays 0 when no extras arrive, because Bundle.getInt defaults to 0 for a missing key.
     */
    private var type = 0
    private var titleView: TextView? = null
    private var title: String? = ""
    private var backImage: ImageView? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: PrivacySubAdapter? = null

    private var subItems: MutableList<PrivacySubDataBean>? = ArrayList()

    override fun initWithExtras(extras: Bundle?) {
        super.initWithExtras(extras)
        if (extras != null) {
            kotlin.runCatching {
                type = extras.getInt(KEY_TYPE)
                title = extras.getString(KEY_TITLE)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_sub
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        // refreshSubItems can set subItems to null when the presenter reference is null, so the
        // list is recreated here before it is cleared.
        if (subItems == null) {
            subItems = ArrayList()
        }

        subItems?.clear()

        backImage = findViewById(R.id.back_img)
        recyclerView = findViewById(R.id.recyclerview)
        titleView = findViewById(R.id.title_text)
        titleView?.text = title ?: ""

        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val space = ItemSpacingDecoration(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp1), 0)
        recyclerView?.addItemDecoration(space)

        // The adapter receives the group type from the extras. Inside onItemChanged, the
        // callback's own type parameter shadows this field.
        adapter = PrivacySubAdapter(type, object : PrivacySubAdapter.IChangeListener {
            override fun onItemChanged(v: View?, isOn: Boolean?, type: Int?, key: String?) {
                // Events with no view or a null type are ignored. runCatching swallows any failure
                // from the presenter call or the report.
                if (v != null) {
                    kotlin.runCatching {
                        if (type != null) {
                            // Only FollowList rows lead to a server update. A null isOn counts as
                            // off and is sent as "0".
                            if (type == PrivacyDataBean.Type.FollowList.value) {
                                (presenter as PrivacySubPresenter?)?.updateUserSetting(type, key, if (isOn == true) "1" else "0")
                                // Only the two detail keys map to a report path. Any other key
                                // leaves the path empty, so the report is skipped.
                                var eventPath = ""
                                if ("FOLLOWERS_DETAIL" == key) {
                                    eventPath = "usr/click/privacy/display-followersdetail"
                                } else if ("FOLLOWING_DETAIL" == key) {
                                    eventPath = "usr/click/privacy/display-followingdetail"
                                }
                                if (!TextUtils.isEmpty(eventPath)) {
                                    // Reports 1 for on and 0 otherwise, matching the "1"/"0"
                                    // string just sent to the presenter.
                                    PersonalDataReport.reportDetailStatus(eventPath, UserMgr.getInstance().udbUserId, if (isOn == true) 1 else 0)
                                }
                            }
                        }
                    }
                }
            }

        })
        recyclerView?.adapter = adapter

        backImage?.setOnClickListener { view -> onBackClick(this, view) }
    }

    override fun initView() {
        (presenter as PrivacySubPresenter?)?.let {
            kotlin.runCatching {
                // Model type 12 must match the check in onGetUserSetting. A reply under any other
                // model type is dropped and the list stays empty.
                it.fetchUserSettings(12, mutableListOf("FOLLOWERS_DETAIL", "FOLLOWING_DETAIL"))
            }
        }
    }

    private fun refreshSubItems(modelType: Int, keys: MutableList<String>?, rsp: GetUserSettingRsp?) {
        if (rsp != null) {
            kotlin.runCatching {
                // The list shown is whatever the presenter builds from the current subItems and
                // the response. The adapter is then refreshed with the activity's group type.
                subItems = (presenter as PrivacySubPresenter?)?.buildPrivacySubItems(subItems, modelType, rsp)
                adapter?.setItems(type, subItems)
            }
        }
    }

    override fun createPresenter(): PrivacySubPresenter {
        return PrivacySubPresenter()
    }

    override fun onGetUserSetting(modelType: Int, keys: MutableList<String>?, rsp: GetUserSettingRsp?) {
        if (rsp != null) {
            kotlin.runCatching {
                // Only replies for model type 12, the one requested in initView, refresh the list.
                // Null responses never reach refreshSubItems.
                if (modelType == 12) {
                    refreshSubItems(modelType, keys, rsp)
                }
            }
        }
    }

    override fun onSetUserSetting(modelType: Int, key: String, rsp: SetUserSettingRsp?) {
        if (rsp != null) {
            kotlin.runCatching {
            }
        }
    }

    override fun onNetConnected() {
    }

    override fun onEventCenter(eventCenter: EventCenter<*>?) {
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onNetStateChanged(netState: Int) {
    }

    override fun usesFragmentStack(): Boolean {
        return false
    }

    companion object {
        const val TAG = "PrivacySubConfigActivity"
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        @JvmStatic
        @Suppress("unused")
        private fun onBackClick(activity: PrivacySubConfigActivity, view: View) {
            activity.finish()
        }

        @Suppress("unused")
        fun start(context: Context?, type: Int?, title: String?) {
            if (context != null) {
                // A null context does nothing, and launch failures are swallowed.
                kotlin.runCatching {
                    val intent = Intent(context, PrivacySubConfigActivity::class.java)
                    val bundle = Bundle()
                    // A null type or title becomes 0 or an empty string, so initWithExtras always
                    // finds both keys.
                    bundle.putInt(KEY_TYPE, type ?: 0)
                    bundle.putString(KEY_TITLE, title ?: "")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }
}
