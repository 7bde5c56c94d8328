/*
 * A bottom bar with share, comment and like sections for one feed item. The constructor inflates
 * the layout into this view and wires the three clicks once. bind then stores source, position,
 * item and listener, and repaints the like icon, like count and comment count. A click sends
 * action 10 (share), 11 (comment) or 12 (like) with the stored data to the listener. The view
 * never changes its own like display on a click, so the shown state changes only on a later bind.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo

class PersonalDynamicBottomView : ConstraintLayout {

    /**
     * View.inflate with this as the parent returns this view, so the lookups below search its
     * inflated children.
     */
    private var rootView: View? = null

    private var shareLayout: LinearLayout? = null
    private var shareImage: ImageView? = null
    private var shareText: TextView? = null

    private var commentLayout: LinearLayout? = null
    private var commentImage: ImageView? = null
    private var commentText: TextView? = null

    private var likeLayout: LinearLayout? = null
    private var likeImage: ImageView? = null
    private var likeText: TextView? = null


    /**
     * These fields are read when a click fires, so a click always reports the most recent bind.
     */
    private var position: Int = 0
    private var feedVo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null

    private var from: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * With a null feedVo the repaint returns early, so the previous item's counts stay shown while
     * clicks pass null data.
     */
    fun bind(from: Int, position: Int, feedVo: BusinessInformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = clickListener
        this.feedVo = feedVo
        this.from = from
        this.refreshLikeState(from)
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_dynamic_bottom_view, this)

        shareLayout = rootView?.findViewById(R.id.share_layout)
        shareImage = rootView?.findViewById(R.id.share_img)
        shareText = rootView?.findViewById(R.id.share_text)

        commentLayout = rootView?.findViewById(R.id.comment_layout)
        commentImage = rootView?.findViewById(R.id.comment_img)
        commentText = rootView?.findViewById(R.id.comment_text)

        likeLayout = rootView?.findViewById(R.id.like_layout)
        likeImage = rootView?.findViewById(R.id.like_img)
        likeText = rootView?.findViewById(R.id.like_text)

        // Listeners are attached once and read the fields at click time, so rebinding needs no new
        // listeners.
        shareLayout?.setOnClickListener {
            clickListener?.onClick(from,10,feedVo?.informationFeedVo,position)
        }

        commentLayout?.setOnClickListener {
            clickListener?.onClick(from,11,feedVo?.informationFeedVo,position)
        }

        likeLayout?.setOnClickListener {
            clickListener?.onClick(from,12,feedVo?.informationFeedVo,position)
        }
    }

    /**
     * favor equal to 1 means liked. A negative likeCount, e.g. -1 after a decrement from 0, is
     * shown as "0", while the comment count is shown as stored.
     */
    private fun refreshLikeState(from:Int) {
        val feedVo = feedVo ?: return
        try {
            val isLike = feedVo.informationFeedVo.favor == 1
            val likeCount = feedVo.informationFeedVo.likeCount

            this.likeImage?.setImageDrawable(if (isLike) likeImage?.context?.getDrawable(R.drawable.personal_dynamic_like) else likeImage?.context?.getDrawable(R.drawable.personal_dynamic_unlike))

            this.likeText?.let {
                it.setTextColor(it.context.resources.getColor(if (isLike) R.color.color_ff4040 else R.color.common_text_color_dark_grey))
                it.text = if(likeCount>=0) likeCount.toString() else "0"
            }

            this.commentText?.text = this.feedVo?.informationFeedVo?.commentCount?.toString() ?: ""
        } catch (ignore: Throwable) { }
    }


}
