/*
 * Shows a World Cup tips panel inside the gift dialog. It inflates a ViewStub on first use and
 * fills it from a GiftTab, and a balance listener keeps its coin label current. show registers
 * that listener and hide removes it, so the two calls are paired. Tapping the details icon opens a
 * dialog listing diamond-to-coin conversions, using a rate read from the tab's extra data. Tapping
 * obtain, or the "more" text, which forwards its tap to obtain, opens a web page in a bottom
 * sheet; the page URL is the tab's URL with room and anchor ids appended.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.R.dimen.dp16
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftTab

import huya.com.image.manager.ImageLoadManager

class ShowWorldCupTips(val viewStub: ViewStub) {

    private var worldCupTipsView: View? = null

    fun show(giftTab: GiftTab) {
        // The first call inflates the stub, and later calls reuse the view cached by initView. A
        // ViewStub inflates only once, because inflate removes it from its parent.
        val view = worldCupTipsView ?: viewStub.inflate()
        // Each show rebinds the text, image and click handlers from the given tab, so showing a
        // different tab replaces the earlier content.
        initView(view, giftTab).visibility = View.VISIBLE
        // The listener is added after binding, so coinTextView is already set when the first
        // balance update arrives.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener)
    }

    fun hide() {
        // Before any show the view is null, so only the listener removal takes effect.
        worldCupTipsView?.visibility = View.GONE
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener)
    }

    /**
     * Kept so balanceListener can update the label after binding; it is null when the inflated
     * layout lacks this view.
     */
    private var coinTextView: TextView? = null

    /**
     * Caches the view for later show and hide calls, binds content and handlers from the tab, and
     * returns the same view so the caller can make it visible.
     */
    private fun initView(view: View, giftTab: GiftTab): View {
        worldCupTipsView = view

        val detail = view.findViewById<ImageView>(R.id.world_cup_details)
        detail.setOnClickListener {
            // This instance is passed so the companion function can reach the private
            // readDiamondRate and buildTipsText.
            showDetailsDialog(view, this, giftTab)
        }

        view.findViewById<TextView>(R.id.world_cup_tips).let { tips ->
            tips.gravity = if (CommonUtil.isRtlLayout()) Gravity.END else Gravity.START
            tips.text = giftTab.sDescription
        }

        view.findViewById<TextView?>(R.id.world_cup_coin_text).let {
            coinTextView = it
            // Shows the balance as it is at bind time; later changes arrive through
            // balanceListener.
            it?.text = NumberConvertUtil.formatCountTruncatedK(BalanceManager.getInstance().fCoin)
        }

        view.findViewById<ImageView?>(R.id.dialog_content_image).let { image ->
            ImageLoadManager.getInstance().with(view.context).url(giftTab.sBackground).into(image)
        }

        val obtain = view.findViewById<TextView>(R.id.world_cup_coin_obtain)
        obtain.setOnClickListener {
            openCoinObtainPage(giftTab, view)
        }

        view.findViewById<TextView>(R.id.world_cup_coin_more).let { text ->
            text.setOnClickListener {
                // Forwards the tap to the obtain view through performClick, so both texts open the
                // same page.
                triggerClick(obtain)
            }
        }

        return view
    }

    /**
     * Ignores the fCoin argument and reads the balance from BalanceManager again, using the same
     * formatting as initView.
     */
    private var balanceListener = object : BalanceUpdateListener() {
        override fun onFCoinUpdated(fCoin: Long) {
            coinTextView?.text = NumberConvertUtil.formatCountTruncatedK(BalanceManager.getInstance().fCoin)
        }
    }

    companion object {

        private fun showDetailsDialog(view: View, tips: ShowWorldCupTips, tab: GiftTab) {
            // Casts the view's context to Activity; a context of any other type throws
            // ClassCastException here.
            object : BaseDialog(view.context as Activity) {
                override fun createContentView(activity: Activity?, inflater: LayoutInflater): View {
                    val view = inflater.inflate(R.layout.world_cup_coin_exchange_dialog, null)
                    view.findViewById<ImageView>(R.id.dialog_close).setOnClickListener { onCloseClicked(it) }
                    val des = view.findViewById<TextView>(R.id.dialog_des)
                    // With no rate in the tab this is 1. With rate 5, the second description line
                    // is formatted with 5.
                    val diamondToFcoin = tips.readDiamondRate(tab)
                    val text = ResourceUtils.getString(com.dallevex.nimo.R.string.gift_worldcup7).toString()
                    val text1 = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.gift_worldcup8), diamondToFcoin)
                    des.text = "$text\n$text1"
                    view.findViewById<TextView>(R.id.dialog_content).let { content ->
                        content.text = tips.buildTipsText(diamondToFcoin)
                    }
                    view.findViewById<TextView>(R.id.dialog_button).setOnClickListener { onButtonClicked(it) }
                    return view
                }
                private fun onCloseClicked(view: View) {
                    dismiss()
                }
                private fun onButtonClicked(view: View) {
                    dismiss()
                }
            }.show()
        }

        private fun triggerClick(view: TextView) {
            view.performClick()
        }

        /**
         * Builds the page URL from the tab's sGotoURL and adds theme, language, anchor, room and
         * country parameters. It then opens the page as a bottom sheet under the tag
         * f_coin_obtain_tag.
         */
        private fun openCoinObtainPage(tab: GiftTab, view: View) {
            val url = JsUrlBuilder()
                .startUrl(tab.sGotoURL)
                .appendThemeParam()
                .appendLangParam()
                .appendParam("_anchorId", "" + LivingRoomManager.getInstance().anchorId)
                .appendParam("_roomId", "" + LivingRoomManager.getInstance().roomId)
                .appendParam("_anchorCountryCode", (LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean).anchorCountryCode + "")
                .build()
            // Casts the context to FragmentActivity to get its fragment manager; any other context
            // type throws.
            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment((view.context as FragmentActivity).supportFragmentManager, url, "f_coin_obtain_tag")
        }
    }

    /**
     * Builds eight lines, each pairing a diamond amount with that amount times the rate in
     * F-coins. For example, rate 5 makes the third line read 30 = 150. The leading % of each piece
     * spans offsets 0 to 1, the range passed to setImageSpan with the diamond or coin icon. The
     * products use Int arithmetic, so a rate above 214,769 wraps on the 9999 line.
     */
    private fun buildTipsText(diamondToFcoin: Int): Spannable {
        return with(SpannableStringBuilder()) {
            append(TextHelper.setImageSpan("% 1 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% ${diamondToFcoin * 1} ", com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 10 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 10, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 30 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 30, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 100 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 100, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 299 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 299, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 999 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 999, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 4999 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 4999, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            append('\n')

            append(TextHelper.setImageSpan("% 9999 = ", com.dallevex.nimo.R.drawable.ic_coupon_unit_diamond, dp16, dp16, 0, 1))
            append(TextHelper.setImageSpan("% " + diamondToFcoin * 9999, com.dallevex.nimo.R.drawable.ic_unit_fcoin, dp16, dp16, 0, 1))
            // Returns the builder itself, which implements Spannable.
            this
        }
    }

    // F-coins per diamond; 1 when the tab carries no rate
    private fun readDiamondRate(tab: GiftTab): Int {
        // With rate 1, every table line shows the same number on both sides.
        return tab.mExtraData.get("DIAMOND_TO_FCOIN")?.let {
            it.toInt()
        }?: 1
    }
}
