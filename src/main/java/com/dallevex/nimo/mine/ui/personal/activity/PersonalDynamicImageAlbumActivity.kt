/*
 * Shows an image album screen. It reads a picture list, a start position and an is-uri flag from
 * the launch extras, then hands them to PersonalDynamicImageAlbumFragment, which is added into
 * image_album_layout. initViews builds the fragment from these fields, so values parsed after it
 * would not reach the fragment. The activity turns off the toolbar and the fragment stack, returns
 * white as its status bar color and false for shouldUseLightStatusBar, and has no loading target
 * view.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicImageAlbumFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalDefaultView
import com.dallevex.nimo.mine.ui.personal.module.PersonalDefaultPresenter

/**
 * 动态图片查看页面
 */
class PersonalDynamicImageAlbumActivity : BaseShareActivity<IPersonalDefaultView, PersonalDefaultPresenter<IPersonalDefaultView>>(), IPersonalDefaultView {

    /**
     * If extras are missing, the values stay at position 0, an empty list and isUri false.
     * getStringArrayList replaces the list with null when the key is absent.
     */
    private var position: Int = 0
    private var isUri: Boolean = false
    private var pictureList: ArrayList<String>? = arrayListOf()

    override fun initWithExtras(extras: Bundle?) {
        extras?.let {
            // Any exception while reading stops the remaining reads, which keep their current
            // values.
            kotlin.runCatching {
                pictureList = it.getStringArrayList("picture_list")
                position = it.getInt("nowPosition")
                isUri = it.getBoolean("is_uri")
            }
        }
    }

    override fun createPresenter(): PersonalDefaultPresenter<IPersonalDefaultView> {
        return PersonalDefaultPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_dy_image_album_activity
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun shouldUseLightStatusBar(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        // Position, list and flag are passed on as they are, with no range or null check here. The
        // tag string names the fragment in the manager.
        addFragment(R.id.image_album_layout, PersonalDynamicImageAlbumFragment.newInstance(position, pictureList, isUri), "PersonalDynamicImageAlbumFragment")
    }

    @Override
    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    @Override
    override fun getLoadingTargetView(): View? {
        return null
    }

    @Override
    override fun onNetStateChanged(netState: Int) {

    }

    @Override
    override fun onEventCenter(eventCenter: EventCenter<*>?) {
    }

    @Override
    override fun onNetConnected() {
    }

    @Override
    override fun usesFragmentStack(): Boolean {
        return false
    }

    override fun isStatEnabled(): Boolean {
        return true
    }

    @Override
    override fun initView() {
    }

    companion object {
        const val TAG: String = "PersonalDynamicImageAlbumActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initStatusBar() {
        try {
            StatusBarUtil.setColor(this, resources.getColor(statusBarColor), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
