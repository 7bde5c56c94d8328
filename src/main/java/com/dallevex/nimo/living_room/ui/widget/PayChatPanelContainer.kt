/*
 * Shows the pay chat options as a single-row grid and keeps one selected option in sync with
 * LivingRoomManager and an optional detail view. Portrait or landscape is read once and picks the
 * panel layout, the item layout and the option background style. onFinishInflate loads the visible
 * options, restores the stored selection, and then installs the layout manager and adapter. A
 * click on an item stores the new option, moves the detail view to that option's position, rebinds
 * the grid, notifies onOptionSelectedListener and sends a tracking event.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatOption

import kotlin.LazyThreadSafetyMode

/**
 * 花字面板容器
 */
class PayChatPanelContainer @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attributeSet, defStyleAttr) {


    /**
     * 展示中的花字选项
     */
    private val payChatDisplayItems by lazy(LazyThreadSafetyMode.NONE) {
        // Filled only in onFinishInflate with options whose iIsShow is 1. The adapter, the
        // selection index and the progress fraction all read from this list.
        arrayListOf<PayChatOption>()
    }

    /**
     * 横竖屏状态
     */
    private val landState by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy, so the value is read on first use and then kept for the life of this view. Later
        // changes to the property do not switch the layout.
        LivingRoomManager.getInstance().liveStatusProperty.propertiesValue
    }

    /**
     * 当前选中的颜色类型
     */
    private var currentOption: PayChatOption? = LivingRoomManager.getInstance().payChatOption


    /**
     * Nullable and always used with ?., so the detail view may be absent from a layout.
     * optionsContainer is looked up with !! and must exist in both panel layouts.
     */
    private val detailContainer: PayChatDetailContainer?

    private val optionsContainer: RecyclerView


    init {
        // Inflated with attachToRoot true, so the children are added to this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(
                (if (isLand()) R.layout.living_pay_chat_panel_land else R.layout.living_pay_chat_panel),
                this,
                true
        )
        detailContainer = findViewById(R.id.pay_chat_detail_container)
        optionsContainer = findViewById(R.id.pay_chat_options_container)!!
        if (!isLand()) setBackgroundColor(context.resources.getColor(com.dallevex.nimo.R.color.common_bg_brighter))
        findViewById<View>(R.id.pay_chat_panel_title).setOnClickListener {
            onOptionRuleClickListener?.invoke()
        }
    }


    /**
     * 横竖屏状态
     */
    private fun isLand(): Boolean = landState


    /**
     * 花字颜色类型选中的监听
     */
    var onOptionSelectedListener: ((PayChatOption?) -> Unit)? = null

    /**
     *  花字规则入口点击
     */
    var onOptionRuleClickListener: (() -> Unit)? = null


    /**
     * Stores the option both here and in LivingRoomManager. The index is matched by iType and
     * shifted by one to a 1-based position, so a null option or an iType that is not in the list
     * gives position 0.
     */
    private fun updateCurrentOption(option: PayChatOption?) {
        currentOption = option
        LivingRoomManager.getInstance().payChatOption = option
        val index: Int = if (option == null) -1 else payChatDisplayItems.indexOfFirst {
            it.iType == option.iType
        }
        updateDetailProgress(index + 1)
        optionsContainer.adapter?.notifyDataSetChanged()

    }

    /**
     * (2p−1)/(2n) is the centre of the p-th of n equal cells. For n=4 and p=2 that is 3/8 = 0.375,
     * and an RTL layout mirrors it to 0.625. The method returns without change when the list is
     * empty or nothing is selected.
     */
    private fun updateDetailProgress(progress: Int?) {
        if (progress == null || payChatDisplayItems.isEmpty()) return
        val option = currentOption ?: return
        if (CommonUtil.isRtlLayout())
          detailContainer?.applyStyle(option,  1 - ((progress * 2 - 1).toFloat() / (payChatDisplayItems.size * 2)))
        else
         detailContainer?.applyStyle(option,  (progress * 2 - 1).toFloat() / (payChatDisplayItems.size * 2))
    }

    /**
     * Does nothing until an option is selected.
     */
    fun setDetailContent(content: String) {
        val option: PayChatOption = currentOption ?: return
        detailContainer?.bindPayChatDetail(option, content)

    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        // A null option list returns here, so no layout manager or adapter is set and the grid
        // stays empty.
        val list: List<PayChatOption> = PayChatOptionsManager.getOptions() ?: return
        payChatDisplayItems.addAll(list.filter {
            it.iIsShow == 1
        })
        updateCurrentOption(LivingRoomManager.getInstance().payChatOption)
        onOptionSelectedListener?.invoke(currentOption)


        // One column per option puts them all in a single row. coerceAtLeast(1) keeps the span
        // count valid when no option is shown, because GridLayoutManager rejects a span count
        // below 1.
        optionsContainer.layoutManager = GridLayoutManager(context, payChatDisplayItems.size.coerceAtLeast(1))
        val adapter = PayChatOptionsAdapter(isLand()).apply {
            // getOrNull turns an out-of-range position into a null selection. The tracked option
            // value is "10" followed by iType, so iType 3 gives "103".
            optionSelectedListener = { _, position ->
                updateCurrentOption(payChatDisplayItems.getOrNull(position))
                onOptionSelectedListener?.invoke(currentOption)

                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/pay-speech/color",
                        mapOf("type" to "1", "option" to ("10" + currentOption?.iType)))
            }
        }
        optionsContainer.adapter = adapter
        optionsContainer.adapter?.notifyDataSetChanged()

    }


    /**
     *  花字颜色列表适配器
     *
     *  @param land 是否横屏
     */
    inner class PayChatOptionsAdapter(var land: Boolean) :
            RecyclerView.Adapter<PayChatOptionsViewHolder>() {

        /**
         * Set by the enclosing panel. It receives the clicked view and the position that was
         * captured when the item was bound.
         */
        var optionSelectedListener: ((View, Int) -> Unit)? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChatOptionsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    if (land) R.layout.living_pay_chat_option_item_land else R.layout.living_pay_chat_option_item,
                    parent,
                    false)
            return PayChatOptionsViewHolder(view)
        }

        override fun getItemCount(): Int {
            return payChatDisplayItems.size
        }


        override fun onBindViewHolder(holder: PayChatOptionsViewHolder, position: Int) {
            val payChatOption: PayChatOption = payChatDisplayItems[position]
            holder.label?.text = payChatOption.iCount.toString()
            holder.itemView.setOnClickListener {
                optionSelectedListener?.invoke(it, position)
            }
            // Whether the item has a label decides the background style. The selected flag is set
            // only for items that have a label, because only the state-list background reacts to
            // it.
            val hasLabel = holder.label != null
            if (holder.label != null) {
                holder.optionContainer?.isSelected = currentOption?.iType == payChatOption.iType
            }
            // Color.parseColor throws on an unparsable string. The empty catch then keeps whatever
            // background the recycled view already had.
            try {
                holder.optionContainer?.background = createBackground(
                        hasLabel, Color.parseColor(payChatOption.sContentBgColor)
                )
            } catch (t: Throwable) {
            }
        }

        /**
         * 选项背景，带标签时区分选中状态
         */
        private fun createBackground(isHorizontal: Boolean, color: Int): Drawable {

            // Without a label the item gets one rounded fill with a dp30 radius.
            return if (!isHorizontal) CornersDrawable(
                    color,
                    ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp30)
            ) else {
                // StateListDrawable uses the first state that matches, so the selected layer, with
                // a white CornersDrawable built from dp2 and dp30 drawn over the fill, must be
                // added before the plain enabled fill.
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), LayerDrawable(
                            arrayOf(
                                    CornersDrawable(
                                            color, ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp30)
                                    ),
                                    CornersDrawable(
                                            ResourceUtils.getColor4(com.dallevex.nimo.R.color.white), NiMoApplication.getContext().resources.getDimension(com.dallevex.nimo.R.dimen.dp2).toInt(),
                                            ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp30)
                                    )
                            )
                    ))

                    addState(
                            intArrayOf(android.R.attr.state_enabled),
                            CornersDrawable(
                                    color, ResourceUtils.getDimension3(context, com.dallevex.nimo.R.dimen.dp30)
                            )
                    )
                }
            }

        }


    }


    /**
     * Looks up both views once per holder. Either one stays null if the item layout lacks it,
     * which is why the bind code uses ?.
     */
    inner class PayChatOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var optionContainer: View? = null
        var label: TextView? = null

        init {
            optionContainer = view.findViewById(R.id.item_option_container)
            label = view.findViewById(R.id.pay_chat_option_label)
        }

    }


}
