/*
 * Shows a full-screen guide whose title depends on an int read from the launch extras, then closes
 * when the user taps anywhere. initWithExtras stores the page choice in guidePage and initViews
 * reads it to pick the title, so the extras must be read before the views are set up.
 */
package com.dallevex.nimo.common.push.Activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 悬浮窗提示界面
 *
 */
class PermissionGuideFloatingActivity : BaseActivityKt() {

    /**
     * Callers put pagePushPermission under guidePageKey to get the push-permission text;
     * pageSelfStart is also the default.
     */
    companion object {
        const val guidePageKey = "key_guide_page"
        const val pageSelfStart = 0
        const val pagePushPermission = 1
    }

    private var guidePage = 0

    @BindView(R.id.flt_root)
    lateinit var flt_root: FrameLayout
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_self_start_guide
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initWithExtras(par: Bundle?) {
        super.initWithExtras(par)
        // With no extras bundle, guidePage keeps 0, which equals pageSelfStart, so the self-start
        // text is shown.
        if (par != null) {
            guidePage = par.getInt(guidePageKey, pageSelfStart)
        }
    }

    override fun initViews() {
        // Only pageSelfStart picks the self-start text; any other value, including unknown ones,
        // falls through to the push-permission text.
        if (guidePage == pageSelfStart){
            tvTitle.text = ResourceUtils.getString5(R.string.self_start_floating_layer)
        }else{
            tvTitle.text = ResourceUtils.getString5(R.string.push_permission_floating_layer)
        }
        // The whole root layout is the tap target, so a tap anywhere records the click event and
        // finishes the activity.
        flt_root.setOnClickListener { onGuideClick() }
    }
    private fun onGuideClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_inlaunch_guideclick", null)
        finish()
    }
}
