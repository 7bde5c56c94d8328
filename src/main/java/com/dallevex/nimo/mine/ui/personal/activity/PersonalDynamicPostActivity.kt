/*
 * Hosts the post-composing screen. It embeds PersonalDynamicPostFragment with the launch extras
 * and decides whether a video-post tab is shown. The tab appears only when the video A/B switch is
 * on, the build is not the lite flavor, a PostVideoConfig exists and is enabled, and the user's
 * level reaches its minimum. The same pass sets the upload tool's maximum video duration. Tapping
 * the tab asks the upload tool to check permission and shows a dialog when support is lacking.
 * Finishing hides the keyboard and has the presenter clear cached files.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.dallevex.nimo.app_main.function.PersonalVideoUploadForMine
import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.PostVideoConfig
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicPostFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostPresenterImpl
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp

class PersonalDynamicPostActivity : BaseShareActivity<IPersonalPostView, PersonalPostPresenterImpl<IPersonalPostView>>(), IPersonalPostView {

    /**
     * Values from the launch extras; they stay at empty strings and -1 when the extras lack them.
     */
    private var activityId: String = ""
    private var hashtagName: String = ""
    private var hashtagId: String = ""
    private var postFragment: PersonalDynamicPostFragment? = null
    private var videoTab: TextView? = null
    private var from = -1

    override fun getLayoutId(): Int {
        return R.layout.personal_dynamic_post_activity
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun getLoadingTargetView(): View? {
        return findViewById(R.id.loading_layout)
    }

    @Override
    override fun initView() {

    }

    @Override
    override fun usesFragmentStack(): Boolean {
        return false
    }

    @Override
    override fun initViews() {
        videoTab = findViewById(R.id.video_tab)
        // The fragment receives the whole extras bundle and parses its own arguments. From here
        // postFragment is non-null, which the !! on the next line relies on.
        postFragment = PersonalDynamicPostFragment.newInstance(intent?.extras)
        addFragment(R.id.post_fragment_layout, postFragment!!, "PersonalDynamicPostFragment")
        setListener()

        // lite 包不显示视频发布入口
        val config = FlavorManager.getFlavorConfig()
        // A null flavor config counts as not lite, so the video tab can still appear.
        val isLiteFlavor = config != null && "lite" == config.buildFlavor
        if (ABTestManager.getInstance().isEnablePostVideo() && !isLiteFlavor) {
            val config = SwitchManager.getInstance().getConfig<PostVideoConfig>(PostVideoConfig::class.java)
            // The default limit is 5 minutes in milliseconds, 300000. A config maxDuration above 0
            // is multiplied by 1000 and replaces it, so 120 gives 120000.
            var maxDuration = 5 * 60 * 1000L
            if (config != null) {
                // The elvis binds tighter than >=, so missing user info or a missing level counts
                // as level 0. The comparison result is then ANDed with isEnable. With minLevel 5,
                // a level-0 user gets no tab.
                val isEnable = config.isEnable && UserMgr.getInstance().getUserInfo()?.userLevel ?: 0 >= config.minLevel
                videoTab?.visibility = if (isEnable) View.VISIBLE else View.GONE
                if (config.maxDuration > 0) {
                    maxDuration = config.maxDuration * 1000L
                }
            } else {
                // Without a config the tab is hidden, but the default 5-minute limit is still
                // passed to the upload tool below.
                videoTab?.visibility = View.GONE
            }
            PersonalVideoUploadForMine.instance.uploadFunction.setMaxDuration(maxDuration)
        } else {
            videoTab?.visibility = View.GONE
        }
    }

    private fun setListener() {
        videoTab?.setOnClickListener {
            // The A/B switch is checked again at click time; if it is off, the tap does nothing.
            if (ABTestManager.getInstance().isEnablePostVideo()) {
                // Only a false canSupport result opens the dialog; a true result does nothing
                // further here.
                PersonalVideoUploadForMine.instance.uploadFunction.checkPermission(this) { canSupport ->
                    if (!canSupport) showLowApiDialog()
                }
            }
        }
    }

    private fun showLowApiDialog() {
        // Returns early for a destroyed activity, since a dialog cannot be shown on its window.
        if (CommonViewUtil.isActivityDestroyed(this)) return
        // Only the positive button is visible. Both button handlers just dismiss, and touches
        // outside do not cancel the dialog.
        CommonTextDialog(this).setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.levelup_pop_btn)).setNegativeVisible(false)
                .setMessage(resources.getString(com.dallevex.nimo.R.string.ve_video_home_system_low)).setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    @Override
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    @Override
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                }).setCanceledOnTouchOutside(false).show()
    }

    @Override
    override fun initWithExtras(extras: Bundle?) {
        super.initWithExtras(extras)
        extras?.let {
            // The base class sees the extras first. An exception here stops the remaining reads,
            // which keep their defaults.
            kotlin.runCatching {
                activityId = it.getString(ACTIVITY_ID, "")
                hashtagName = it.getString(HASHTAG_NAME, "")
                hashtagId = it.getString(HASHTAG_ID, "")
                from = it.getInt("from", -1)
            }
        }
    }

    companion object {
        const val TAG: String = "PersonalDynamicPostActivity"

        const val MAX_IMAGE_COUNT = 9

        const val FROM_PROFILE = 1  //来自profile
        const val FROM_ACTIVITY = 2 //来自活动

        const val REQUEST_DELAY_MS = 1000

        const val ACTIVITY_ID = "activityid"
        const val HASHTAG_NAME = "hashtagName"
        const val HASHTAG_ID = "hashtagId"
    }

    @Override
    override fun refreshPosts() {

    }

    @Override
    override fun showFeed(t: GetInformationFeedByAuthorIdRsp?) {
    }

    @Override
    override fun onPostResult(success: Boolean, from: String, status: Int) {
    }

    @Override
    override fun onNetStateChanged(netState: Int) {

    }

    @Override
    override fun onEventCenter(eventCenter: EventCenter<*>?) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Exposes this activity through the IPersonalPostView interface.
     */
    override fun getPostActivity(): PersonalDynamicPostActivity {
        return this
    }

    override fun showPictures(title: String?, pictures: ArrayList<PictureBean>?) {
    }

    @Override
    override fun onNetConnected() {
    }

    @Override
    override fun createPresenter(): PersonalPostPresenterImpl<IPersonalPostView> {
        return PersonalPostPresenterImpl()
    }

    override fun finish() {
        // super.finish runs first; the keyboard is then hidden and the presenter clears its cached
        // files.
        super.finish()
        hideKeyboard()
        presenter.clearCacheFiles()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Uses the application's InputMethodManager with the window's decor view token. Any
        // exception is printed and ignored.
        runCatching {
            (application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }.exceptionOrNull()?.printStackTrace()
    }
}
