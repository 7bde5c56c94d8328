/*
 * Shows a bottom-sheet dialog for an audio room with two swiped pages, a profile tab and a member
 * tab. The room id and the anchor user id go into the arguments bundle in newInstance.
 * readArguments copies them into fields, and initViews passes them to LivingAudioRoomPageAdapter
 * while linking a CommonNavigator tab strip to the same NiMoViewPager. onStart pins the window to
 * the bottom at full width and uses a taller height when the logged-in user is the anchor. Most
 * setup steps run inside runCatching, so a failure leaves that part unset instead of throwing.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.BadTokenHandler
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioPageTabAdapter
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioRoomPageAdapter
import com.dallevex.nimo.living_room.ui.fragment.BaseBottomDialogFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil

/**
 * Describe:语音房的主页个人资料面板
 */
class LivingAudioRoomPageDialog : BaseBottomDialogFragment() {

    companion object {

        const val TAG = "LivingAudioRoomPageDialog"
        const val ROOM_ID = "room_id"
        const val ANCHOR_UDB_USER_ID = "anchor_udb_user_id"

        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioRoomPageDialog {
            val args = Bundle()
            val fragment = LivingAudioRoomPageDialog()
            args.putLong(ROOM_ID, roomId)
            args.putLong(ANCHOR_UDB_USER_ID, anchorUdbUserId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the text "current / max" and colours only the current number. The search for
         * currentStr starts at index 0, and the text begins with that number, so the span covers
         * it. For 12 and 50 the text is "12 / 50" and the span runs from 0 to 2. Any exception
         * while setting the span is swallowed, and the text is returned uncoloured.
         */
        fun formatCount(currentCount: Long, maxCount: Long, color: Int): SpannableStringBuilder {
            val result = SpannableStringBuilder("$currentCount / $maxCount")
            runCatching {
                val currentStr = currentCount.toString()
                val startIndex = result.indexOf(currentStr, 0, false)
                result.setSpan(ForegroundColorSpan(color), startIndex, startIndex + currentStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return result
        }
    }

    private var roomId = 0L
    private var anchorUdbUserId = 0L

    private var magicIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null

    private var viewPager: NiMoViewPager? = null

    private var pageAdapter: LivingAudioRoomPageAdapter? = null
    private var tabAdapter: LivingAudioPageTabAdapter? = null

    /**
     * Window heights in pixels, worked out once per instance from the application context: 450dp
     * for other viewers and 500dp when the viewer is the anchor.
     */
    private var normalHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 450F)
    private var selfHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 500F)

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.living_room.R.layout.living_audio_room_page_dialog
    }

    override fun readArguments(bundle: Bundle?) {
        bundle?.run {
            runCatching {
                // Missing keys give 0, which is also the fields' starting value.
                roomId = bundle.getLong(ROOM_ID, 0)
                anchorUdbUserId = bundle.getLong(ANCHOR_UDB_USER_ID, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window changes are passed as a block to BadTokenHandler along with the fragment's
        // view instead of being applied directly. The attributes are written back so the window
        // takes the new gravity, height and width.
        BadTokenHandler.runWhenWindowTokenReady(view) {
            dialog?.run {
                runCatching {
                    window?.run {
                        attributes?.let {
                            it.gravity = Gravity.BOTTOM
                            it.height = if (isSelfAnchor()) selfHeight else normalHeight
                            it.width = ViewGroup.LayoutParams.MATCH_PARENT
                            it.dimAmount = 0f //关闭dim
                            attributes = it
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        magicIndicator = view?.findViewById(com.dallevex.nimo.living_room.R.id.page_tab)
        viewPager = view?.findViewById(com.dallevex.nimo.living_room.R.id.viewpager)
        context?.run {
            runCatching {
                ViewPagerHelper.bind(magicIndicator, viewPager)
                // The adapter receives the ids currently held in the fields, which are 0 if
                // readArguments has not set them.
                pageAdapter = LivingAudioRoomPageAdapter(roomId, anchorUdbUserId, childFragmentManager)
                viewPager?.adapter = pageAdapter
                // Index 0 holds the profile title and index 1 the member title. A null resources
                // object leaves that title empty.
                val tabs = arrayOf("", "")
                tabs[0] = resources?.getString(R.string.voiceroom_room_info_profile) ?: ""
                tabs[1] = resources?.getString(R.string.voiceroom_room_info_member) ?: ""
                tabAdapter = LivingAudioPageTabAdapter(this, tabs)
                commonNavigator = CommonNavigator(this)
                commonNavigator?.run {
                    setSkimOver(false)
                    setAdjustMode(true)
                    setAdapter(tabAdapter)
                    magicIndicator?.navigator = this
                }
                // A limit of 2 keeps both pages alive while either one is shown.
                viewPager?.offscreenPageLimit = 2
                tabAdapter?.run {
                    setViewPager(viewPager)
                }
            }
        }
    }

    private fun isSelfAnchor(): Boolean {
        // A logged-out user is never treated as the anchor, so the 450dp height applies.
        return if (UserMgr.getInstance().isLoggedIn) {
            UserMgr.getInstance().udbUserId == anchorUdbUserId
        } else {
            false
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager?.run {
            runCatching {
                // Showing is skipped once the manager has saved its state, and any exception from
                // show is swallowed, so this call can do nothing without any error.
                if (!isStateSaved) {
                    super.show(this, tag)
                }
            }
        }
    }
}
