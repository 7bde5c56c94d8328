/*
 * Shows one followed user's avatar, name, bio and a follow toggle icon, and reports taps to a
 * listener. The constructors inflate the layout and attach click handlers once, and bind swaps in
 * the row's data later. The handlers read position, followInfo and followed at tap time, so a
 * recycled row reports whatever bind stored last.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.FollowInfo

class PersonalFollowItemView : ConstraintLayout {

    private var contentView: View? = null
    private var avatarView: AvatarView? = null
    private var followLayout: ViewGroup? = null
    private var nameView: TextView? = null
    private var bioView: TextView? = null
    private var followButton: ImageView? = null

    /**
     * Set from followInfo.status in bind. It picks the button icon and whether a tap sends
     * ACTION_UNFOLLOW or ACTION_FOLLOW.
     */
    private var followed: Boolean = false
    private var userId: Long? = 0
    private var position: Int = 0
    private var listener: IPersonalAdapterClickListener? = null
    private var followInfo: FollowInfo? = null


    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context): this(context, null, 0)

    private fun initViews() {
        // inflate attaches the layout to this view, so lookups through contentView find its
        // children.
        contentView = inflate(context, R.layout.personal_follow_item_layout, this)
        avatarView = contentView?.findViewById(R.id.iv_avatar)
        followLayout = contentView?.findViewById(R.id.follow_layout)
        nameView = contentView?.findViewById(R.id.tv_user)
        bioView = contentView?.findViewById(R.id.tv_bio)
        followButton = contentView?.findViewById(R.id.iv_follow_btn)

        // Taps on the avatar and on follow_layout both report ACTION_PROFILE. Each id falls back
        // to 0 when followInfo or the id is null.
        avatarView?.setOnClickListener {
            listener?.onClick(it, this.position, ACTION_PROFILE, "", followInfo?.udbUserId?: 0, followInfo?.userId?: 0)
        }
        followLayout?.setOnClickListener {
            listener?.onClick(it, this.position, ACTION_PROFILE, "", followInfo?.udbUserId?: 0, followInfo?.userId?: 0)
        }
        followButton?.setOnClickListener {
            // Requests the opposite of the shown state. followed is not changed here, so the icon
            // flips only after a later bind with a new status.
            val act = if (followed) {
                ACTION_UNFOLLOW
            } else {
                ACTION_FOLLOW
            }


            listener?.onClick(it, this.position, act, "", followInfo?.udbUserId?: 0, followInfo?.userId?: 0)
        }
    }

    /**
     * When followInfo is null, the views and followed keep whatever an earlier bind set.
     */
    fun bind(userId: Long? = 0, followInfo: FollowInfo?, position: Int, listener: IPersonalAdapterClickListener?) {
        this.listener = listener
        this.userId = userId
        this.position = position
        this.followInfo = followInfo
        followInfo?.let {
            // An exception skips the remaining view updates silently, because the Result is
            // discarded.
            runCatching {
                followed = isFollowStatus(it.status)
                nameView?.setText(it.name ?: "")
                it.image?.let {
                    avatarView?.setAvatar(it)
                }

                bioView?.setText(it.bio ?: "")
                followButton?.setImageDrawable(if (followed) ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_anchor_had_follow) else ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_anchor_follow))
            }

        }
    }

    /**
     * True only for status 1 or 2. A status of 0, 3 or any negative value counts as not followed.
     */
    private fun isFollowStatus(status: Int): Boolean {
        return status > 0 && (status == 1 || status == 2)
    }


    companion object {
        const val TAG = "PersonalFollowItemView"

        /**
         * 关注
         */
        const val ACTION_FOLLOW = 1

        /**
         * 取消关注
         */
        const val ACTION_UNFOLLOW = 2

        /**
         * 跳转个人主页
         */
        const val ACTION_PROFILE = 3
    }
}
