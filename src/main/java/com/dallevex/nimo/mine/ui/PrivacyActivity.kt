/*
 * Shows the privacy settings screen as a vertical list with no shared toolbar. initViews wires the
 * back button to finish the activity and sets up the RecyclerView with a one-dp spacing decoration
 * and a PrivacyAdapter. It then calls loadItems, which rebuilds the one-entry list and hands it to
 * the adapter.
 */
package com.dallevex.nimo.mine.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.PrivacyAdapter
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.utils.ResourceUtils

class PrivacyActivity : BaseActivityKt() {
    private var backImage: ImageView? = null
    private var recyclerView: RecyclerView? = null

    private var adapter: PrivacyAdapter? = null

    /**
     * Nullable and recreated on demand in loadItems. Each load clears it first, so calling
     * loadItems again does not add duplicate entries.
     */
    private var privacyItems: MutableList<PrivacyDataBean>? = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun initViews() {
        backImage = findViewById(R.id.back_img)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Spacing is the dp1 dimension resource converted to pixels, with 0 passed as the second
        // argument.
        val space = ItemSpacingDecoration(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp1), 0)
        recyclerView?.addItemDecoration(space)

        adapter = PrivacyAdapter()
        recyclerView?.adapter = adapter

        backImage?.setOnClickListener { view -> onBackClick(this, view) }

        // Runs last so that the adapter is already created. If it ran earlier, adapter?.setItems
        // would be skipped and the list would stay empty.
        loadItems()
    }

    private fun loadItems() {
        if (privacyItems == null) {
            privacyItems = ArrayList()
        }
        // Clearing before adding keeps the list at exactly one item however often it is rebuilt.
        privacyItems?.clear()

        // 添加隐私分组的关注列表
        privacyItems?.add(PrivacyDataBean(PrivacyDataBean.Type.FollowList.value,
                ResourceUtils.getString5(com.dallevex.nimo.R.string.me_settings_privacy_followlist)))

        adapter?.setItems(privacyItems)
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    companion object {
        private fun onBackClick(activity: PrivacyActivity, view: View) {
            activity.finish()
        }
    }
}
