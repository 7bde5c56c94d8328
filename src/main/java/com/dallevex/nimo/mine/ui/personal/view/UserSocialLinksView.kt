/*
 * Shows a user's social platform entries in a three-column grid. initView builds the grid once.
 * updateLinks then stores the user id, copies the list into platformList, and hands both to the
 * adapter.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.UserSocialLinksItemAdapter
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.userinfocard.PlatformInfo

/**
 * 社交链接
 */
class UserSocialLinksView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var platformList: ArrayList<PlatformInfo>? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UserSocialLinksItemAdapter? = null
    var view: View? = null
    private var udbId: Long? = 0L

    init {
        this.initView()
    }

    /**
     * 更新社交链接数据
     */
    fun updateLinks(udbId: Long? = 0L, list: List<PlatformInfo>?) {
        // udbId is stored even when the list is null, but it reaches the adapter only on the next
        // call with a non-null list.
        this.udbId = udbId
        if (list == null) return
        if (platformList == null) platformList = ArrayList()
        platformList?.clear()
        // The entries are copied into a reused list, so later changes to the caller's list do not
        // alter what the adapter holds.
        platformList?.addAll(list)
        refreshAdapter()
    }

    private fun initView() {
        view = View.inflate(context, R.layout.personal_social_link_layout, this)
        recyclerView = view?.findViewById(R.id.recyclerview)
        adapter = UserSocialLinksItemAdapter(context)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val left = DensityUtil.dpToPx(context, 0F)
        val right = DensityUtil.dpToPx(context, 8F)
        val top = DensityUtil.dpToPx(context, 0F)
        val bottom = DensityUtil.dpToPx(context, 8F)
        // The spacing is 8dp for the values named right and bottom and 0 for the other two.
        recyclerView?.addItemDecoration(CommonItemDecoration(left, right, top, bottom))
        recyclerView?.adapter = adapter
    }

    private fun refreshAdapter() {
        adapter?.updatePlatforms(udbId, platformList)
    }

}
