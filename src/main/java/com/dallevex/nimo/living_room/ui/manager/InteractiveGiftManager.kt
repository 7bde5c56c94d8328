/*
 * Drives the interactive gift entrance inside a floating scroll view and opens the gift page. Data
 * reaches it in two ways: LiveData from an activity-scoped view model, which adds, updates or
 * removes the entrance layout, and direct pushes through handleGiftData. Opening the page goes
 * through openInteractiveGiftPage: in portrait it first requests full screen, otherwise it posts
 * the web page URL on the event bus. The field status holds the last iStatus seen from either
 * path, so that entering status 1 opens the page only once. showWinnerDialog builds a localized
 * winner message and offers to follow the anchor.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.WorldGiftBannerEvent
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.InteractiveGiftViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.InteractiveGiftLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData
import huya.com.libcommon.utils.Constant
import io.reactivex.functions.Consumer
import java.util.regex.Pattern

/**
 * 互动小游戏入口管理类
 */
class InteractiveGiftManager (val fragment: LivingShowFloatViewFragment,
                              private val circleScrollEntranceView: CircleScrollEntranceView,
                              val showEntrance: Boolean,
                              val showCountdown: Boolean) {
    companion object {
        const val TAG = "InteractiveGiftManager"

        /**
         * Shared by every instance. It is reset on each openInteractiveGiftPage call and set to
         * true only when that call asks for full screen from portrait.
         */
        @JvmField
        var isFullScreenRequested = false
    }

    /**
     * Read once and cached, so the fragment must already be attached when the first reader runs,
     * and the init block is such a reader.
     */
    val activity: Activity? by lazy { fragment.activity }

    /**
     * Scoped to the activity, so other views of the same activity get this same view model and its
     * LiveData. It stays null when there is no activity, and then observeViewModel and
     * setCountDownTime do nothing.
     */
    private val viewModel by lazy { fragment.activity?.let { ViewModelProviders.of(it).get(InteractiveGiftViewModel::class.java) }}

    /**
     * Null when activity is null. Every later layout call uses ?. and becomes a no-op in that
     * case.
     */
    private val interactiveGiftLayout by lazy {
        activity?.let {
            InteractiveGiftLayout(it)
        }
    }

    /**
     * Last iStatus applied, from either the LiveData observer or handleGiftData.
     */
    private var status = 0

    /**
     * Runs at construction, which forces the activity and layout lazies to resolve at that moment.
     */
    init {
        interactiveGiftLayout?.let {
            it.inflateDefault()
            it.updateBackground(showEntrance, showCountdown)
            it.setOnClickListener {
                openInteractiveGiftPage()
                DataTrackerManager.getInstance().trackEvent("user/click/giftplay/drawentrance", null)
            }
        }
    }

    /**
     * Call once the fragment is ready; each observer is tied to the fragment's lifecycle.
     */
    fun observeViewModel() {
        viewModel?.let {
            it.interactiveGiftDataRsp.observe(fragment, Observer {
                if (it != null) {
                    LogUtil.e(TAG, "interactive gift info update: $it")
                    circleScrollEntranceView.visibility = View.VISIBLE
                    // A view can have only one parent, so the layout is detached from wherever it
                    // sits before it is re-added at index 0.
                    val parent = interactiveGiftLayout?.parent
                    (parent as? ViewGroup)?.removeView(interactiveGiftLayout)

                    // 添加InteractiveGiftLayout 到 CircleScrollEntranceView 中
                    circleScrollEntranceView.addView(interactiveGiftLayout, 0)
                    // The list of shown views is rebuilt after every add or remove so that the
                    // scroll view matches its children.
                    updateShowViews()

                    // 转换状态：iStatus为1时layout状态为2，否则为3
                    var layoutStatus = if (it.iStatus == 1) 2 else 3
                    interactiveGiftLayout?.setBoxInfo(layoutStatus, it.iActiveNum, it.sActiveIcon)

                    // Records the status so that a later handleGiftData push that also reports 1
                    // does not reopen the page.
                    status = it.iStatus
                }else{
                    // A null response hides the entrance by removing the layout.
                    circleScrollEntranceView.removeView(interactiveGiftLayout)
                    updateShowViews()
                }
            })

            it.countDown.observe(fragment, Observer { countdown ->
                interactiveGiftLayout?.setCountDownText(countdown)
            })

            // Also fires when playGiftBannerIfNeeded resets the value to false, and that false
            // value does nothing.
            it.isFetchedData.observe(fragment, Observer { isFetched ->
                playGiftBannerIfNeeded(isFetched)
            })
        }
    }

    /**
     * Only a room entered from "giftbanner", whose launching intent carries a WorldGiftBannerEvent
     * under "gift" with isPlay 8, opens the page automatically. The flag is then cleared so that
     * the page opens once.
     */
    private fun playGiftBannerIfNeeded(isFetched: Boolean) {
        if(isFetched) {
            val source = LivingRoomManager.getInstance().getRoomSource()
            if (source == "giftbanner") {
                var intent = fragment.activity as? LivingRoomActivity
                val extra = intent?.getIntent()?.getSerializableExtra("gift")
                val event = extra as? WorldGiftBannerEvent ?: return
                if (event.isPlay == 8) {
                    openPageIfActive()
                    viewModel?.isFetchedData?.setValue(false)
                }
            }
        }
    }

    /**
     * Collects the current non-null children in index order and hands them to the scroll view as
     * the views to show.
     */
    fun updateShowViews() {
        val views = ArrayList<View>()
        val childCount = circleScrollEntranceView.childCount
        for (i in 0..childCount) {
            val view = circleScrollEntranceView.getChildAt(i)
            if (view != null) {
                views.add(view)
            }
        }

        circleScrollEntranceView.setShowViews(views)
    }

    /**
     * Exits silently when there is no activity, no login, no language id, or when the notice
     * belongs to another room.
     */
    fun showWinnerDialog(data: IGWinnerNotice, bean: RoomBean) {
        val activity = this.activity
        if (activity == null || !UserMgr.getInstance().isLogin() || RegionProvider.getLangId() == null) {
            return
        }

        val currentRoomId = LivingRoomManager.getInstance().getRoomId()
        if (currentRoomId != data.lRoomId) {
            return
        }

        // A malformed sAwardNameLang makes Gson throw, which is caught here and ends the method
        // without a dialog.
        var result = (try {
            Gson().fromJson<ArrayList<AwardNameBean>?>(data.sAwardNameLang, object : TypeToken<ArrayList<AwardNameBean>>() {}.type)
        } catch (e: Exception) {
            null
        }) ?: return
        val langId = RegionProvider.getLangId()
        var award = result.find { it.langId.toString() == langId }

        // When no entry matches the current language, the entry with langId "1033" is used. If
        // neither exists, or the value is blank, no dialog is shown.
        if (award == null) {
            award = result.find { it.langId.toString() == "1033" }
        }
        val awardName = award?.value

        if (awardName.isNullOrBlank()) {
            return
        }

        var message = String.format(ResourceUtils.getString(2131755335), bean.anchorName, data.iAwardNum.toString(), awardName)
        var spanMessage = SpannableString(message)
        // For award type 2, each literal occurrence of the award name in the message is covered by
        // an image span. For example, a name of "5+" is quoted, so the "+" is not read as a regex
        // operator.
        if (data.iAwardType == 2) {
            // 奖品名按原文匹配，不作为正则解析
            val pattern = Pattern.compile(Pattern.quote(awardName))
            var matcher = pattern.matcher(message)
            while (matcher.find()) {
                var image = BitmapFactory.decodeResource(activity.resources, R.drawable.bubu_ic)

                spanMessage.setSpan(
                        VerticalImageSpan(activity, image, true),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        val dialog = CommonTextDialog(activity)
        dialog.setTitle(ResourceUtils.getString(R.string.play_rule_des_title))
                .setMessage(spanMessage)
                .setCloseVisible(true)
                .setCloseButtonClickListener { cancelDialog, view -> cancelDialog.dismiss() }
        dialog.setCanceledOnTouchOutside(false)

        // When the anchor is already followed, the positive button only closes the dialog.
        // Otherwise it sends a follow request tagged "interactive_gift", ignores the result, and
        // closes.
        if (LivingRoomManager.getInstance().followedProperty.getPropertiesValue()) {
            dialog.setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onNegativeClick(cancelDialog: BaseCommonDialog, view: View) { }
                override fun onPositiveClick(cancelDialog: BaseCommonDialog, view: View) {
                    cancelDialog.dismiss()
                }
            }).setPositiveText(ResourceUtils.getString(R.string.homepage_followed))
        } else {
            dialog.setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
               override fun onNegativeClick(cancelDialog: BaseCommonDialog, view: View) { }
               override fun onPositiveClick(cancelDialog: BaseCommonDialog, view: View) {
                   LivingRoomUtil.followAnchor(bean.anchorId,
                       UserMgr.getInstance().getUserId(),
                       bean.id,
                       "interactive_gift",
                       Consumer<FollowResult> { }
                   )
                   cancelDialog.dismiss()
               }
           }).setPositiveText(ResourceUtils.getString(R.string.discovery_follow))
        }

        dialog.show()
    }

    /**
     * Passes the value straight to the view model, which performs the request.
     */
    fun setCountDownTime(countdown: Long) {
        viewModel?.requestGiftData(countdown)
    }

    /**
     * Example: the last status was 2 and the push reports 1, so the page opens. A push of 3 with
     * iActiveNum 4 starts the layout progress instead of forwarding the data to the view model.
     */
    fun handleGiftData(data: InteractiveGiftData) {
        if (data.iStatus == 1 && status != 1) {
            openInteractiveGiftPage()
        }
        if (data.iStatus == 3 && data.iActiveNum > 0 ) {
            interactiveGiftLayout?.startProgress()
        } else {
            viewModel?.onGiftBroadcast(data)
        }

        status = data.iStatus
    }

    /**
     * In portrait, event 1001 asks for full screen and the URL is not posted. In landscape, the
     * URL placeholders are filled with the room, the anchor, the language, and the theme ("2" for
     * night mode, "1" otherwise), and the result is posted as event 56.
     */
    fun openInteractiveGiftPage() {
        isFullScreenRequested = false
        if (CommonViewUtil.isPortrait(fragment.activity)) {
            isFullScreenRequested = true

            // 立即全屏
            val fullScreenBean = FullScreenBean(false, true, false);
            EventBusManager.post(FullScreenEvent(1001, fullScreenBean))
        } else {

        // 否则打开互动小游戏网页
        val isNightShiftMode = NightShiftManager.getInstance().isNightMode()
        val lang = LanguageUtil.getLanguage()
        val nightMode = if (isNightShiftMode) { "2" } else { "1"}

        EventBusManager.post(EventCenter(56,
                Constant.INTERACTIVE_GIFT_URL.replace("[RoomId]", LivingRoomManager.getInstance().getRoomId().toString())
                        .replace("[AnchorUid]", LivingRoomManager.getInstance().getAnchorId().toString())
                        .replace("[lang]", lang)
                        .replace("[theme]", nightMode)))
        }
    }

    /**
     * Opens the page only for status 1 or 2, or for status 3 with more than one active entry. For
     * example, status 3 with iActiveNum 1 does nothing here.
     */
    fun openPageIfActive() {
        val originData = viewModel?.interactiveGiftDataRsp?.value
        if (originData != null) {
            if (originData.iStatus == 1 ||
                    originData.iStatus == 2 ||
                    (originData.iStatus == 3 && originData.iActiveNum > 1)) {
                openInteractiveGiftPage()
            }
        }
    }
}
