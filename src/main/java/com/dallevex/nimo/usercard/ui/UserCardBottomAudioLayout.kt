/*
 * Draws the bottom bar of an audio user card in one of two forms, chosen by cardDialog.needGift.
 * With gifts, the gift button is shown and the follow box shrinks to an icon only. Without gifts,
 * the follow box takes the remaining width and shows text and a count. updateContent sets this
 * layout and the click handlers. The show methods redraw the follow state, and they read needGift
 * again, so they match the layout only while that flag stays unchanged.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.ResourceUtils
import kotlin.LazyThreadSafetyMode

class UserCardBottomAudioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsUserCardBottomLayout(context, attrs, defStyleAttr) {
    /**
     * Each view is looked up once, on first access, with no locking, so access is assumed to come
     * from one thread. The !! operator throws if the id is missing from the inflated layout.
     */
    private val mTvFollow by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_follow)!!
    }
    private val mTvFollowCount by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.tv_follow_count)!!
    }
    private val mIvFollow by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.iv_follow)!!
    }
    private val mFlFollowContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.fl_follow_container)!!
    }
    private val mChatContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.chat_container)!!
    }
    private val mGiftContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.ll_gift)!!
    }

    override fun getLayoutId() = R.layout.layout_audio_user_info_bottom


    override fun updateContent() {
        // INVISIBLE hides the root but keeps its space in the layout.
        rootLayout?.visibility = View.INVISIBLE
        (mFlFollowContainer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Weight 0 with WRAP_CONTENT sizes the follow box to its icon next to the gift button.
            // Weight 1 with width 0 makes it fill the space left in the row.
            weight = if (cardDialog.needGift) 0f else 1f
            width = if (cardDialog.needGift) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        if (cardDialog.needGift) {
            mGiftContainer.visibility = View.VISIBLE
            mTvFollow.visibility = View.GONE
            mTvFollowCount.visibility = View.GONE
        } else {
            mGiftContainer.visibility = View.GONE
            mTvFollow.visibility = View.VISIBLE
            mTvFollowCount.visibility = View.VISIBLE
        }
        mFlFollowContainer.setBackgroundResource(
            if (cardDialog.needGift) R.drawable.bg_user_info_at else
                R.drawable.selector_user_info_follow
        )
        // Listeners are reassigned on each call, replacing earlier ones.
        mGiftContainer.setOnClickListener { showGiftDialog() }
        mChatContainer.setOnClickListener { openMessageSession() }
        mFlFollowContainer.setOnClickListener { cardDialog.onFollowClicked() }
    }

    /**
     * In the gift form only the add icon is shown. In the other form, the "follow" text and the
     * count are shown as well, and the box is unselected.
     */
    override fun showNotFollowed() {
        mIvFollow.setImageResource(
            if (cardDialog.needGift) R.drawable.ic_black_add else
                R.drawable.ic_follow_user_info
        )
        mIvFollow.visibility = View.VISIBLE
        mTvFollow.visibility = if (cardDialog.needGift) View.GONE else View.VISIBLE
        mTvFollow.text = ResourceUtils.getString5(R.string.follow)
        mTvFollowCount.visibility = if (cardDialog.needGift) View.GONE else View.VISIBLE
        mFlFollowContainer.isSelected = false
    }

    /**
     * The check icon appears only in the gift form, while the "has_follow" text appears only in
     * the other form. The count is hidden in both, and the box is marked selected.
     */
    override fun showFollowed() {
        mIvFollow.setImageResource(R.drawable.ic_black_right)
        mIvFollow.visibility = if (cardDialog.needGift) View.VISIBLE else View.GONE
        mTvFollow.visibility = if (cardDialog.needGift) View.GONE else View.VISIBLE
        mTvFollow.text = ResourceUtils.getString5(R.string.has_follow)
        mTvFollowCount.visibility = View.GONE
        mFlFollowContainer.isSelected = true
    }

    /**
     * Only the icon is shown in both forms, and the box stays selected as in the followed state.
     */
    override fun showMutualFollow() {
        mIvFollow.setImageResource(
            if (cardDialog.needGift) R.drawable.ic_black_both_follow else
                R.drawable.ic_user_both_follow
        )
        mIvFollow.visibility = View.VISIBLE
        mTvFollow.visibility = View.GONE
        mTvFollowCount.visibility = View.GONE
        mFlFollowContainer.isSelected = true
    }

    override fun setFollowCount(count: Int) {
        // The count gets a leading space and parentheses around the formatted value. Visibility is
        // left to the show methods, so setting a count does not reveal it.
        val showFollowCount = " (${NumberConvertUtil.formatCountLowerSuffix(count.toLong())})"
        mTvFollowCount.text = showFollowCount
    }
}
