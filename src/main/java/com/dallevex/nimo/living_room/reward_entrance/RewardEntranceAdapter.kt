/*
 * Binds RewardEntranceWrapper entries to the room's floating reward entrance items, and styles
 * each one by its activityType. A full bind sets the colors and then runs four steps in a fixed
 * order: the countdown text, the count badge, the box icon or animation, and the progress bar. A
 * partial bind reads only the last payload, and only when it is a list of integer codes; 17, 34,
 * 51, 68, 85 and 102 each pick which of those steps run, and 85 starts a loading animation. One
 * loading animator and the holder it drives are shared across the whole adapter, and every
 * countdown or progress refresh stops the loading bar.
 */
package com.dallevex.nimo.living_room.reward_entrance

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

/**
 * <p>直播间奖励入口的适配器</p>
 */
class RewardEntranceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing or changing this list does not notify the adapter; callers must notify after any
     * change, because getItemCount and both bind paths read it directly.
     */
    var wrappers: ArrayList<RewardEntranceWrapper> = ArrayList()
    var itemClickCallback: ((Int, RewardEntranceWrapper) -> Unit)? = null
    /**
     * Only one loading animation exists at a time, and starting a new one cancels the previous
     * one, even if it belongs to another item.
     */
    private var loadingAnimator: ValueAnimator? = null
    /**
     * Records which holder the current animator drives, so that stopLoadingAnimation cancels the
     * animator only when asked to stop for that same holder.
     */
    private var loadingHolder: RewardEntranceViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RewardEntranceViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView calls this overload for every bind; an empty payload list falls through to
        // a full bindItem.
        bindPayloads(holder as RewardEntranceViewHolder, position, payloads)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): RewardEntranceViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemView =
            inflater.inflate(R.layout.box_gift_floating_show_room_view, parent, false)
        return RewardEntranceViewHolder(itemView)
    }

    fun bindItem(holder: RewardEntranceViewHolder, position: Int) {
        wrappers.getOrNull(position)?.run {
            // There is no branch for type 2 or for unknown types, so those leave the progress
            // background and stroke colors as they were last set on this recycled holder.
            when (this.activityType) {
                1 -> {
                    holder.loadingProgressBar.setProgressBackgroundColor(
                        ResourceUtils.getColor4(
                            com.dallevex.nimo.R.color.color_472D37
                        )
                    )
                    holder.countDownText.setStroke(
                        "#36322E",
                        "#36322E",
                        "#FFFFFFFF",
                        2f,
                        5
                    )
                }
                3 -> {//彩蛋盲盒
                    holder.loadingProgressBar.setProgressBackgroundColor(
                        ResourceUtils.getColor4(
                            com.dallevex.nimo.R.color.color_ffffe600
                        )
                    )
                    holder.countDownText.setStroke(
                        "#ff6e4a3e",
                        "#ff6e4a3e",
                        "#FFFFFFFF",
                        2f,
                        5
                    )
                }
                4 -> {//GIF盲盒
                    holder.loadingProgressBar.setProgressBackgroundColor(
                        ResourceUtils.getColor4(
                            com.dallevex.nimo.R.color.color_eb382b
                        )
                    )
                    holder.countDownText.setStroke(
                        "#DA2121",
                        "#DA2121",
                        "#FFFFFFFF",
                        2f,
                        5
                    )
                }
                5 -> {//家族聚宝盆
                    holder.loadingProgressBar.setProgressBackgroundColor(
                        ResourceUtils.getColor4(
                            com.dallevex.nimo.R.color.color_472D37
                        )
                    )
                    holder.countDownText.setStroke(
                        "#472D37",
                        "#472D37",
                        "#FFFFFFFF",
                        2f,
                        5
                    )
                }
            }
            updateCountDown(holder, this)
            // For type 4 the badge shows one less than redPointNumber and hides only at 0 or
            // below; other types hide at 1 or below. For example, type 4 with redPointNumber 2
            // shows "1", while type 1 with redPointNumber 1 is hidden.
            val isGIFActivity: Boolean = this.activityType == 4
            setCountBadge(
                holder.countText,
                if (isGIFActivity) this.redPointNumber - 1 else this.redPointNumber,
                if (isGIFActivity) 0 else 1
            )
            updateBoxVisibility(this, holder)
            // This runs last, so the loading bar stays hidden after a full bind even if
            // updateCountDown had left it running.
            updateLoadingProgress(holder, this)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time; NO_POSITION gives null and suppresses the
            // callback.
            wrappers.getOrNull(holder.adapterPosition)?.let {
                itemClickCallback?.invoke(holder.adapterPosition, it)
            }
        }
    }

    fun bindPayloads(holder: RewardEntranceViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            wrappers.getOrNull(position)?.let { wrapper ->
                payloads.last()?.let {
                    if (it is MutableList<*>) {
                        // The codes are checked in a fixed order. If a list holds both 85 and 102,
                        // the loading animation starts and is then stopped at once by
                        // updateLoadingProgress; if it holds 17 or 68 with 85, the countdown stops
                        // the bar first and the animation then restarts it.
                        if (it.contains(17)) {
                            updateCountDown(holder, wrapper)
                        }
                        if (it.contains(34)) {
                            val isGIFActivity: Boolean =
                                wrapper.activityType == 4
                            setCountBadge(
                                holder.countText,
                                if (isGIFActivity) wrapper.redPointNumber - 1 else wrapper.redPointNumber,
                                if (isGIFActivity) 0 else 1
                            )
                        }
                        if (it.contains(51)) {
                            updateBoxVisibility(wrapper, holder)
                        }
                        // Code 68 combines the countdown refresh of 17 with the box refresh of 51.
                        if (it.contains(68)) {
                            updateCountDown(holder, wrapper)
                            updateBoxVisibility(wrapper, holder)
                        }
                        if (it.contains(85)) {
                            startLoadingAnimation(holder)
                        }
                        if (it.contains(102)) {
                            updateLoadingProgress(holder, wrapper)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return wrappers.size
    }

    inner class RewardEntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countDownText: StorkeTextView = itemView.findViewById(R.id.tv_count_down)!!
        val boxAnimationView: NiMoAnimationView = itemView.findViewById(R.id.tv_box_animation_icon)!!
        val boxIconView: ImageView = itemView.findViewById(R.id.tv_box_icon)!!
        val countText: TextView = itemView.findViewById(R.id.count_num)!!
        val loadingProgressBar: TextRoundCornerProgressBar =
            itemView.findViewById(R.id.view_loading)!!
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)!!
    }

    /**
     * 数量不大于 hiddenThreshold 时隐藏角标
     */
    private fun setCountBadge(badgeView: TextView, count: Int, hiddenThreshold: Int) {
        // Example: 150 shows "99+" at 6sp; a negative count shows "0" at 10sp, and because it is
        // at or below any threshold used here, it is also hidden.
        if (count > 99) {
            badgeView.text = "99+"
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
        } else {
            badgeView.text = count.coerceAtLeast(0).toString()
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the item's size
        // does not change when the badge toggles.
        if (count <= hiddenThreshold) badgeView.visibility = View.INVISIBLE else badgeView.visibility =
            View.VISIBLE
    }

    private fun startLoadingAnimation(holder: RewardEntranceViewHolder) {
        LogUtil.debug("RewardEntranceContainer", "playLoadingAnim....")
        loadingAnimator?.cancel()

        holder.loadingProgressBar.setProgress(0f)
        holder.loadingProgressBar.visibility = View.VISIBLE

        // The animation counts from 0 to 100 over 1000 ms, and each frame writes the current value
        // into the bar as a float.
        val valueAnimator = ValueAnimator.ofInt(0, 100).setDuration(1000)
        valueAnimator.addUpdateListener {
            val progress: Int = it.animatedValue as Int
            holder.loadingProgressBar.setProgress(progress.toFloat())
        }
        loadingAnimator = valueAnimator
        loadingHolder = holder
        valueAnimator.start()
    }

    /**
     * 停止loading动画
     */
    private fun stopLoadingAnimation(holder: RewardEntranceViewHolder) {
        LogUtil.debug("RewardEntranceContainer", "stopLoadingAnim....")
        // The bar is hidden for this holder even when the running animator belongs to a different
        // holder.
        if (holder.loadingProgressBar.visibility == View.VISIBLE) {
            holder.loadingProgressBar.visibility = View.GONE
        }
        // Uses reference equality, so the animator is cancelled only for the exact holder that
        // started it.
        if (loadingHolder === holder) {
            loadingAnimator?.cancel()
        }
    }

    /**
     *  旋转宝箱动画
     */
    private fun startRotateAnimation(view: View?, rotateAngle: Float, duration: Long) {
        if (view == null) {
            return
        }
        // Pivots on the view's centre and sweeps from -angle to +angle, so 30f over 300 ms swings
        // from -30° to 30°. Without fillAfter, the view returns to its normal rotation when the
        // animation ends.
        val rotateAnimation = RotateAnimation(
            -rotateAngle, rotateAngle,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = duration
        view.startAnimation(rotateAnimation)
    }

    private fun updateCountDown(holder: RewardEntranceViewHolder, wrapper: RewardEntranceWrapper) {
        // Any countdown refresh hides this item's loading bar and cancels its animation.
        stopLoadingAnimation(holder)
        // Type 2 never updates the countdown text; it only swings the box icon when status is 3.
        if (wrapper.activityType == 2) {
            if (wrapper.status == 3) {
                startRotateAnimation(holder.boxIconView, 30f, 300)
            }
        } else {
            holder.countDownText.text =
                if (wrapper.status == 2 && wrapper.leftTimeSecond > 0) {
                    TimeUtils.formatMinutesSeconds(wrapper.leftTimeSecond * 1000)
                } else if (wrapper.activityType == 3) {
                    ResourceUtils.getString5(com.dallevex.nimo.R.string.biggift_box_collect2)
                } else {
                    "Draw"
                }
            // The size is given in dip, not sp, so it does not follow the system font scale; a
            // running countdown uses 9 and the fallback text uses 8.
            holder.countDownText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (wrapper.status == 2 && wrapper.leftTimeSecond > 0) 9f else 8f
            )
        }
    }

    private fun updateBoxVisibility(wrapper: RewardEntranceWrapper, holder: RewardEntranceViewHolder) {
        // Type 4 uses the animation view in place of the static icon; every other type shows the
        // static icon and hides the animation.
        holder.boxIconView.visibility = if (wrapper.activityType == 4) View.GONE else View.VISIBLE
        holder.boxAnimationView.visibility =
            if (wrapper.activityType == 4) View.VISIBLE else View.GONE
        when (wrapper.activityType) {
            1 -> {
                // Types 1 and 2 load iconUrl with no placeholder.
                ImageLoadManager.getInstance()
                    .with(holder.boxIconView.context)
                    .url(wrapper.iconUrl)
                    .into(holder.boxIconView)
            }

            2 -> {
                ImageLoadManager.getInstance()
                    .with(holder.boxIconView.context)
                    .url(wrapper.iconUrl)
                    .into(holder.boxIconView)
            }

            3 -> {//彩蛋盲盒
                // Status 3 selects the _open drawables, and a redPointNumber above 1 selects the
                // multi variants; for example, status 3 with redPointNumber 2 gives
                // liveroom_egg_icon_multi_open.
                val stateIcon: Int =
                    when {
                        wrapper.status == 3 -> {
                            if (wrapper.redPointNumber > 1)
                                com.dallevex.nimo.R.drawable.liveroom_egg_icon_multi_open
                            else
                                com.dallevex.nimo.R.drawable.liveroom_egg_icon_single_open
                        }
                        else -> {
                            if (wrapper.redPointNumber > 1)
                                com.dallevex.nimo.R.drawable.liveroom_egg_icon_multi
                            else
                                com.dallevex.nimo.R.drawable.liveroom_egg_icon_single
                        }
                    }
                // With a URL, the state drawable serves as the placeholder while loading; with a
                // null or empty URL, the state drawable is shown directly.
                if (!TextUtils.isEmpty(wrapper.iconUrl)) {
                    ImageLoadManager.getInstance()
                        .with(holder.boxIconView.context)
                        .placeHolder(stateIcon)
                        .url(wrapper.iconUrl)
                        .into(holder.boxIconView)
                } else {
                    holder.boxIconView.setImageResource(stateIcon)
                }
                holder.boxAnimationView.cancelAnimation()
            }

            4 -> {//GIF盲盒
                // Passing resource 0 clears any image left on the recycled icon view.
                holder.boxIconView.setImageResource(0)
                holder.boxAnimationView.playAnimation()
            }

            5 -> {//家族聚宝盆,固定图片
                holder.boxIconView.setImageResource(com.dallevex.nimo.R.drawable.livingroom_ic_family_clump_award)
                holder.boxAnimationView.cancelAnimation()
            }
        }
    }

    private fun updateLoadingProgress(holder: RewardEntranceViewHolder, wrapper: RewardEntranceWrapper) {
        stopLoadingAnimation(holder)
        // The bar appears only when progressMax is positive, and both values are truncated to Int;
        // a progressMax of 0 hides the bar.
        if (wrapper.progressMax > 0) {
            holder.progressBar.setVisibility(View.VISIBLE)
            holder.progressBar.setMax(wrapper.progressMax.toInt())
            holder.progressBar.setProgress(wrapper.progress.toInt())
        } else {
            holder.progressBar.setVisibility(View.GONE)
        }
    }
}
