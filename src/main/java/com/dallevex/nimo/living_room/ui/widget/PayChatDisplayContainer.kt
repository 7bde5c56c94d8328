/*
 * Shows the active paid chat records as a horizontal strip of avatar chips, each with a countdown
 * progress bar, driven by ExpensivePayChatViewModel.payChatRecords. onFinishInflate sets up the
 * layout manager, the adapter and a LiveData observer. Each emission is diffed against
 * payChatDisplayItems, so changes that only affect the time arrive as a PROGRESS_PAYLOAD partial
 * bind. Tapping a chip opens PayChatDisplayDialog at the chip's on-screen rect, first scrolling a
 * clipped chip fully into view. The opened record is stored in selectedPosition and lastRecord,
 * and the dialog is dismissed when an update no longer has that record at that position.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRecord
import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.SystemUI

/**
 * This view only works inside a FragmentActivity. Under any other context no view model or
 * observer is created, so the list stays empty.
 */
class PayChatDisplayContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds the adapter's data. updateRecords replaces its contents after each diff, and binds and
     * click handlers read it by position.
     */
    private val payChatDisplayItems: ArrayList<PayChatRecord> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<PayChatRecord>() }

    /**
     * Any orientation other than landscape counts as portrait, and in portrait the click handler
     * applies the status bar correction.
     */
    private val isLand: Boolean
        get() = resources != null && resources.configuration != null && Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation

    /**
     * Resolved on first access from the hosting activity, so every view in that activity shares
     * the same view model. It is null when the context is not itself a FragmentActivity, for
     * example a wrapper around one.
     */
    private val payChatViewModel: ExpensivePayChatViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        (context as? FragmentActivity)?.let {
            ViewModelProviders.of(it).get(ExpensivePayChatViewModel::class.java)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no item animator, diff updates, including progress-only ones, are applied without
        // change animations.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemAnimator = null
        val adapter = PayChatDisplayAdapter()
        adapter.itemClickListener = onItemClick@{ view, position ->
            var rect = Rect()
            view.getGlobalVisibleRect(rect)
            if (!isLand) { // 判断竖屏的状态
                rect.top = rect.top - SystemUI.getStatusBarHeight()
                rect.bottom = rect.bottom - SystemUI.getStatusBarHeight()
            }

            // An empty rect means the chip is not visible at all, so the click is ignored.
            if (rect.height() <= 0 || rect.width() <= 0) {
                return@onItemClick
            }
            var parentRect = Rect()
            getGlobalVisibleRect(parentRect)

            // When the visible width equals the measured width, the chip is fully shown and the
            // dialog opens right away. It receives the record, the rect and half the rect height.
            // selectedPosition and lastRecord record what the dialog shows.
            if (rect.width() == view.measuredWidth) {
                PayChatDisplayDialog.newInstance(payChatDisplayItems[position], rect, rect.height() / 2f)
                        .show((context as FragmentActivity).supportFragmentManager, "PayChatDisplayDialog")
                selectedPosition = position
                lastRecord = payChatDisplayItems[position]
                return@onItemClick
            }

            // A clipped chip is scrolled by its hidden width. If its left edge lines up with the
            // container's left edge, the hidden part is on the left and the scroll is negative.
            // For example, measured 120 and visible 80 scrolls by -40 on the left, or by +40
            // otherwise.
            if (rect.left == parentRect.left) { // 左侧被遮挡，向左滑动使其完整显示
                smoothScrollBy((view.measuredWidth - rect.width()) * -1, 0)
            } else {
                smoothScrollBy(view.measuredWidth - rect.width(), 0)
            }
            // After 500 ms, giving the smooth scroll time to finish, the rect is measured again
            // and the dialog is opened. The size and activity checks skip this step if the list
            // shrank or the activity became invalid in the meantime.
            postDelayed({
                (context as? FragmentActivity)?.apply {
                    if (payChatDisplayItems.size <= position || CommonViewUtil.isActivityInvalid(this)) {
                        return@postDelayed
                    }
                    var rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!isLand) { // 判断竖屏的状态
                        rect.top = rect.top - SystemUI.getStatusBarHeight()
                        rect.bottom = rect.bottom - SystemUI.getStatusBarHeight()
                    }
                    PayChatDisplayDialog.newInstance(payChatDisplayItems[position], rect, rect.height() / 2f)
                            .show(supportFragmentManager, "PayChatDisplayDialog")
                    selectedPosition = position
                    lastRecord = payChatDisplayItems[position]
                }
            }, 500) // 等待滑动
        }

        setAdapter(adapter)
        (context as? FragmentActivity)?.apply {
            // Each emission first diffs and swaps the list, then compares the record now at
            // selectedPosition with lastRecord. Before any tap, getOrNull(-1) returns null and
            // lastRecord is null, so nothing is dismissed. If the record moved, changed or
            // disappeared, the dialog found by its tag is dismissed.
            payChatViewModel?.payChatRecords?.observe(this, Observer {
                it?.let {
                    updateRecords(it)
                    if (!isSameRecord(it.getOrNull(selectedPosition), lastRecord)) {
                        ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("PayChatDisplayDialog") as? BaseDialogFragment)?.dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        (context as? FragmentActivity)?.apply {
            // removeObservers(owner) drops every observer registered on payChatRecords with this
            // activity as owner, not only this view's observer.
            payChatViewModel?.payChatRecords?.removeObservers(this)
        }
        super.onDetachedFromWindow()
    }

    private var selectedPosition: Int = -1
    private var lastRecord: PayChatRecord? = null

    /**
     * Two nulls count as the same record, and a single null does not. Otherwise only content, type
     * and anchor id are compared, so a changing iTimeLeftS does not make a different record.
     */
    private fun isSameRecord(record: PayChatRecord?, record1: PayChatRecord?): Boolean {
        if (record == null || record1 == null) {
            return record == null && record1 == null
        }
        return record.sContent == record1.sContent && record.iType == record1.iType && record.lAnchorId == record1.lAnchorId
    }

    /**
     * Without an adapter the update is dropped and the old list stays. calculateDiff finishes
     * before clear() runs, which matters because the callback holds this same ArrayList as its old
     * list.
     */
    private fun updateRecords(records: List<PayChatRecord>) {
        val adapter = adapter
        if (adapter != null) {
            val diffResult = DiffUtil.calculateDiff(RecordDiffUtilCallback(payChatDisplayItems, records))
            diffResult.dispatchUpdatesTo(adapter)
            payChatDisplayItems.clear()
            payChatDisplayItems.addAll(records)
        }
    }

    /**
     * Looks up the item's child views once per holder. A missing id leaves its field null, and
     * binds skip it through ?.
     */
    inner class PayChatDisplayViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView: ImageView? = null
        var priceView: TextView? = null
        var priceIconView: ImageView? = null
        var progressBar: ProgressBar? = null
        var badgeView: FansBadgeView? = null

        init {
            avatarView = itemView.findViewById(R.id.iv_avatar)
            priceView = itemView.findViewById(R.id.tv_pay_chat_price)
            priceIconView = itemView.findViewById(R.id.iv_pay_chat_price)
            progressBar = itemView.findViewById(R.id.progress_bar)
            badgeView = itemView.findViewById(R.id.fbv_view)
        }
    }

    inner class PayChatDisplayAdapter : RecyclerView.Adapter<PayChatDisplayViewHolder>() {

        /**
         * Called with the clicked item view and its current adapter position.
         */
        var itemClickListener: ((View, Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChatDisplayViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.living_pay_chat_display_item, parent, false)
            return PayChatDisplayViewHolder(view)
        }


        override fun getItemCount(): Int {
            return payChatDisplayItems.size
        }

        /**
         * A partial bind carrying PROGRESS_PAYLOAD updates only the progress bar from the current
         * list. An empty payload list falls back to a full bind, and any other non-empty payload
         * list is ignored.
         */
        override fun onBindViewHolder(holder: PayChatDisplayViewHolder, position: Int, payloads: List<Any?>) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else if (payloads.contains(PROGRESS_PAYLOAD)) {
                holder.progressBar?.progress = payChatDisplayItems[position].iTimeLeftS
            }
        }

        override fun onBindViewHolder(holder: PayChatDisplayViewHolder, position: Int) {
            holder.avatarView?.apply {
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance() as ImageRequestUrlReplace)
                        .url(payChatDisplayItems[position].sAvatarUrl)
                        .asCircle()
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                        .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                        .into(this)
            }


            // Reads adapterPosition at click time instead of the bound position. It skips -1,
            // which RecyclerView reports while the item has no position, for example during
            // removal.
            holder.itemView.setOnClickListener {
                if (holder.adapterPosition >= 0) {
                    itemClickListener?.invoke(it, holder.adapterPosition)
                }
            }

            // Styling comes from the option whose iType matches the record. If there are no
            // options or none matches, nothing below runs and the holder's price, badge and
            // progress views are not reset. Inside runCatching, a bad colour string stops the
            // remaining steps without an error, and the earlier steps stay applied.
            PayChatOptionsManager.getOptions()?.firstOrNull { it.iType == payChatDisplayItems[position].iType }?.also {
                kotlin.runCatching {
                    // iRuleType 1 shows a rich-text title in the price view, 2 shows a fans badge
                    // built from mExtraData, and any other value shows the option's iCount next to
                    // the price icon.
                    if (payChatDisplayItems[position].iRuleType == 1) {
                        payChatDisplayItems[position].tRichTextItem?.tList?.also { list ->
                            if (PushRichTextUtil.getInstance().hasCachedImages(list)) {
                                holder.priceView?.text = PushRichTextUtil.getInstance().parseRichText(list)
                            } else {
                                // The icon size is 20dp when iSource is 1 and 14dp otherwise.
                                val size = DensityUtil.dpToPx(context, (if (payChatDisplayItems[position].iSource == 1) 20f else 14f))

                                val task = CallbackTextEffectTask(list, size, object : CallbackTextEffectTask.OnImageCacheComplete {
                                    override fun onComplete() {
                                        // Holders are recycled, so the callback writes only while
                                        // the view is still attached and the record now at the
                                        // holder's position carries a list equal (by ==) to this
                                        // one.
                                        if (isAttachedToWindow && payChatDisplayItems.getOrNull(holder.adapterPosition)?.tRichTextItem?.tList == list)
                                            holder.priceView?.text = PushRichTextUtil.getInstance().parseRichText(list)
                                    }
                                })
                                PushRichTextUtil.getInstance().postTask(task)
                            }
                        }

                        holder.priceIconView?.visibility = View.GONE
                        holder.badgeView?.visibility = View.GONE
                    } else if (payChatDisplayItems[position].iRuleType == 2) { // 粉丝勋章类型
                        // A missing level gives null, and a non-numeric one throws, which is
                        // caught here as 0; both end up as level 0 below. A missing name or icon
                        // becomes an empty string.
                        val level = try {
                            payChatDisplayItems[position].mExtraData["level"]?.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        val name = payChatDisplayItems[position].mExtraData["name"] ?: ""
                        val icon = payChatDisplayItems[position].mExtraData["icon"] ?: ""
                        holder.badgeView?.updateBadge(level ?: 0, name, icon, 1)
                        holder.badgeView?.visibility = View.VISIBLE

                        holder.priceIconView?.visibility = View.GONE
                    } else {
                        holder.priceView?.text = it.iCount.toString()
                        holder.priceIconView?.visibility = View.VISIBLE
                        holder.badgeView?.visibility = View.GONE
                    }

                    // The track and the fill both use sContentBgColor. The track copy gets alpha
                    // 153 out of 255, so the unfilled part is fainter than the fill.
                    val backgroundDrawable = CornersDrawable(Color.parseColor(it.sContentBgColor), ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp18))
                    backgroundDrawable.alpha = 153
                    // A ClipDrawable with START gravity and HORIZONTAL orientation shows the fill
                    // from the start edge in proportion to progress over max. ProgressBar finds
                    // the two layers through the background and progress ids set below.
                    val progressDrawable = ClipDrawable(CornersDrawable(Color.parseColor(it.sContentBgColor), ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp18)), Gravity.START, ClipDrawable.HORIZONTAL)
                    holder.progressBar?.apply {
                        val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, progressDrawable))
                        layerDrawable.setId(0, android.R.id.background)
                        layerDrawable.setId(1, android.R.id.progress)
                        this.progressDrawable = layerDrawable
                    }

                    holder.progressBar?.apply {
                        // max is the option's total duration and progress is the seconds left, so
                        // the fill shrinks as time runs out. For example, iDurationS 60 with
                        // iTimeLeftS 15 fills a quarter of the bar.
                        max = it.iDurationS
                        progress = payChatDisplayItems[position].iTimeLeftS
                    }
                }
            }

            // Only the first item gets the dp8 start margin. Setting 0 for other positions matters
            // because holders move between positions when recycled.
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = if (position == 0) ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp8) else 0
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Identity ignores iTimeLeftS, while contents also compare it. A ticking timer therefore marks
     * an item as changed rather than removed and reinserted.
     */
    inner class RecordDiffUtilCallback(private var oldList: List<PayChatRecord>, private var newList: List<PayChatRecord>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldU = oldList[oldItemPosition]
            val newU = newList[newItemPosition]
            return (null != newU && null != oldU && newU.tRichTextItem == oldU.tRichTextItem &&
                    newU.sContent == oldU.sContent && newU.iType == oldU.iType && newU.lAnchorId == oldU.lAnchorId)
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldU = oldList[oldItemPosition]
            val newU = newList[newItemPosition]
            return (null != newU && null != oldU && newU.tRichTextItem == oldU.tRichTextItem
                    && newU.sContent == oldU.sContent && newU.iType == oldU.iType
                    && newU.lAnchorId == oldU.lAnchorId && newU.iTimeLeftS == oldU.iTimeLeftS)
        }

        /**
         * DiffUtil calls this only for items that are the same but whose contents differ. With the
         * two checks above, that means iTimeLeftS changed, so this returns the payload that drives
         * the progress-only bind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldU = oldList[oldItemPosition]
            val newU = newList[newItemPosition]
            if (null != newU && null != oldU) { // 进度空跳不能算ItemChanged，只是刷新时间进度
                if (oldU.iTimeLeftS != newU.iTimeLeftS) {
                    return PROGRESS_PAYLOAD
                }
            }
            return null
        }
    }

    companion object {
        const val TAG = "PayChatDisplayContainer"
        /**
         * This value is boxed and matched with payloads.contains, so any payload equal to 32
         * triggers a progress-only bind.
         */
        const val PROGRESS_PAYLOAD = 32
    }
}

/**
 * Copies the twelve fields listed here onto a fresh PayChatRecord. Any field not assigned here
 * keeps the value PayChatRecord() gives it.
 */
fun PayChatRecord.copyRecord(): PayChatRecord {
    val record = PayChatRecord()
    record.lAnchorId = lAnchorId
    record.lUid = lUid
    record.sNickName = sNickName
    record.sAvatarUrl = sAvatarUrl
    record.iType = iType
    record.sContent = sContent
    record.lSendTime = lSendTime
    record.iTimeLeftS = iTimeLeftS
    record.mExtraData = mExtraData
    record.tRichTextItem = tRichTextItem
    record.iSource = iSource
    record.iRuleType = iRuleType
    return record
}
