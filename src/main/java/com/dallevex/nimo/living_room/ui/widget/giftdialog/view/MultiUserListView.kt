/*
 * A horizontal strip that lists link-mic users as gift recipients, with either a select-all toggle
 * or, when the gift helper has a multi-send target, a user-card button. Callers fill userList
 * through setData and then call refresh, which filters those users into the adapter. The toggle
 * drives the adapter's selectAll and its own styling. A count callback on MultiUserSelectedSet
 * under the key "kt" restyles the toggle whenever the selection count changes, and it is cleared
 * on detach.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftMultiSendHelper
import com.dallevex.nimo.livingroom.bean.MultiUserSelectedSet
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo

class MultiUserListView : LinearLayout {

    private lateinit var mListView: RecyclerView
    private lateinit var tvAll: TextView
    private lateinit var ivUserCard: ImageView
    private lateinit var mAdapter: MultiUserAdapter

    /**
     * setData replaces the contents of this map, not the map itself, so anyone holding this
     * reference sees the update.
     */
    var userList = LinkedHashMap<Int, LinkMicUserInfo>()
    var giftMultiSendHelper: GiftMultiSendHelper? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Runs during construction, when giftMultiSendHelper is still null, so the visibility set
     * below always shows tvAll and hides ivUserCard until refresh recomputes it.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.living_room_multi_user_list, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setBackgroundColor(ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.common_bg_level1))
        mListView = findViewById(R.id.rcv_user_list)!!
        tvAll = findViewById(R.id.tv_all)!!
        ivUserCard = findViewById(R.id.iv_user_card)!!
        mAdapter = MultiUserAdapter(context)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mListView.layoutManager = layoutManager
        mListView.adapter = mAdapter
        tvAll.isSelected = false
        tvAll.setOnClickListener {
            // applyAllState takes the previous selected state: true draws the unselected look and
            // false draws the selected look, so passing oldStatus flips the toggle.
            val oldStatus = tvAll.isSelected
            mAdapter.selectAll(!oldStatus)
            applyAllState(oldStatus)

            // With exactly one user in the adapter, the toggle always ends up in the selected look
            // after a click.
            if(mAdapter.itemCount == 1) {
                applyAllState(false)
            }
        }
        ivUserCard.setOnClickListener {
            giftMultiSendHelper?.multiSendTarget?.let {
                showUserCard(it)
            }
        }
        val isTarget = giftMultiSendHelper?.hasMultiSendTarget() == true
        tvAll.visibility = if(isTarget) View.GONE else View.VISIBLE
        ivUserCard.visibility = if(isTarget) View.VISIBLE else View.GONE
        // A count below the adapter's item count shows the unselected look; for example, 2 of 3
        // selected shows unselected, while 3 of 3 shows selected.
        MultiUserSelectedSet.setCountCallback("kt") { count ->
            applyAllState(count < mAdapter.itemCount)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters the "kt" callback set in initView.
        MultiUserSelectedSet.setCountCallback("kt", null)
        super.onDetachedFromWindow()
    }

    private fun applyAllState(oldStatus: Boolean) {
        if(oldStatus) {
            tvAll.isSelected = false
            tvAll.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_622df7_12_radius_stroke)
            tvAll.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_622DF7))
        } else {
            tvAll.isSelected = true
            tvAll.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_622df7_12_radius)
            tvAll.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_ffffff))
        }
    }

    fun setData(data: LinkedHashMap<Int, LinkMicUserInfo>) {
        userList.clear()
        userList.putAll(data)
    }

    fun refresh() {
        // Resets the toggle to the unselected look before the list is reloaded.
        applyAllState(true)
        val isTarget = giftMultiSendHelper?.hasMultiSendTarget() == true
        tvAll.visibility = if(isTarget) View.GONE else View.VISIBLE
        ivUserCard.visibility = if(isTarget) View.VISIBLE else View.GONE
        // Target mode shows only the user whose luid equals multiSendTarget.
        if(isTarget) {
            mAdapter.setUsers(userList.values.filter { it.luid == giftMultiSendHelper?.multiSendTarget })
        } else {
            // Otherwise the list shows everyone except the logged-in user, in ascending iPos
            // order.
            mAdapter.setUsers(userList.values.filter { it.luid != UserMgr.getInstance().udbUserId }.sortedBy { it.iPos })
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows nothing unless the context is a FragmentActivity that is not destroyed and the dialog
     * reports it can be shown.
     */
    private fun showUserCard(uid: Long) {
        val activity = context
        if(activity is FragmentActivity) {
            if(!CommonViewUtil.isActivityDestroyed(activity)) {
                val dialog = UserCardDialog.newInstance(uid, "from_show_link")
                if(dialog.canShowDialog(activity)) {
                    dialog.show(activity.supportFragmentManager, UserCardDialog::class.java.name)
                }
            }
        }
    }
}
