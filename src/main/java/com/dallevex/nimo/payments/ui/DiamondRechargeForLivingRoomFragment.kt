/*
 * Diamond top-up screen used from a live room. initViews reads the anchor and order arguments and
 * asks an activity-scoped DiamondRechargeViewModel for packages, coupons and the whitelist. Its
 * observers then fill the package grid, the coupon row and an optional third-party charge web
 * fragment. The charge button sends the selected package to the controller from BasePayFragment.
 * The purchasing flag ensures the DiamondPurchaseView from createPurchaseView only reacts to
 * purchases started here. Coupon choices return from CouponActivity through onActivityResult and
 * swap the chosen package into the grid.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.google.gson.Gson
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.DiamondRechargeUrl
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.CouponReceiveEvent
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseManager
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.R
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.WalletBanner

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

import org.greenrobot.eventbus.Subscribe

/**
 * Tag under which the third-party charge fragment is kept in the child fragment manager, so an
 * existing instance is found and reused instead of recreated.
 */
private val THIRD_CHARGE_ENTRANCE = "third_charge_entrance"

class DiamondRechargeForLivingRoomFragment : BasePayFragment() {

    /**
     * These lateinit fields are filled from the layout ids by ButterKnife, and reading one before
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.diamond_count_text)
    lateinit var diamondCountText: TextView
    @BindView(R.id.free_give_count_text)
    lateinit var couponDiamondCount: TextView
    @BindView(R.id.charge_grid)
    lateinit var chargePackageGrid: ChargePkgGridView
    @BindView(R.id.recharge_count_text)
    lateinit var chargeDiamondCountText: TextView
    @BindView(R.id.total_text)
    lateinit var totalText: TextView
    @BindView(R.id.recharge_btn)
    lateinit var chargeBtn: TextView

    @BindView(R.id.sale_agreement_tips)
    lateinit var chargeAgreementText: TextView
    @BindView(R.id.ln_coupons)
    lateinit var couponItemLayout: LinearLayout
    @BindView(R.id.tv_coupon_count)
    lateinit var couponCountText: TextView
    @BindView(R.id.tv_tips)
    lateinit var couponTipsText: TextView
    @BindView(R.id.activity_entrance_image)
    lateinit var activityEntranceImage: ImageView
    @BindView(R.id.activity_entrance_text)
    lateinit var activityEntranceText: TextView

    /**
     * The bottom_layout container is where loadThirdChargeFragment places the web charge fragment.
     */
    @BindView(R.id.bottom_layout)
    lateinit var thirdChargeEntrance: FrameLayout

    @BindView(R.id.charge_package_fail)
    lateinit var chargePackageFailedText: TextView

    @BindView(R.id.change_btn_group)
    lateinit var chargeBtnGroup: ConstraintLayout
    /**
     * This group is also what getLoadingTargetView hands to the base class as the area covered by
     * loading UI.
     */
    @BindView(R.id.charge_package_group)
    lateinit var loadingContainer: ConstraintLayout

    private lateinit var diamondRechargeViewModel: DiamondRechargeViewModel

    /**
     * Recharge event URL from the switch config. When it is non-empty, it enables the success
     * dialog's negative button. When there are also no coupons at all, it redirects the coupon row
     * to this page.
     */
    private var rechargeUrl: String? = null
    /**
     * Passed to DiamondPurchaseView in its orderId slot, which ends up on the canceled dialog.
     */
    private var anchorName: String? = null
    /**
     * anchorId and orderType are copied into every PaymentParams that purchase builds.
     */
    private var anchorId: String? = ""
    private var orderType: String? = ""
    // true while a purchase started from this fragment awaits its result
    private var purchasing = false

    /**
     * Keeps the balance text current while the view exists. It is registered in initViews and
     * removed in onDestroyView, so it stops writing to the views once they are gone.
     */
    private val balanceUpdateListener = object : BalanceUpdateListener() {
        override fun onDiamondUpdated(diamond: Long) {
            diamondCountText.text = diamond.toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_diamond_recharge_for_living_room_layout

    override fun initViews() {
        anchorName = arguments?.getString("anchor_name")
        anchorId = arguments?.getString("anchorId")
        orderType = arguments?.getString("orderType")
        rechargeUrl = SwitchManager.getInstance().getConfig(DiamondRechargeUrl::class.java).url
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener)

        // The view model is scoped to the activity, so the loaded data and the selectedPkg set on
        // charge are shared with anything else using the same activity.
        diamondRechargeViewModel = ViewModelProviders.of(requireActivity()).get(DiamondRechargeViewModel::class.java)
        val curChannelId = PurchaseManager.getChannelId()
        // Business id "1002" is used for every package load, for the coupon URL and for the
        // purchase request on this screen.
        diamondRechargeViewModel.loadChargePackages(curChannelId, "1002")
        diamondRechargeViewModel.loadCouponList()
        diamondRechargeViewModel.checkWhiteList()

        // An empty message clears any error shown by the base class. The charge button group stays
        // hidden until a non-empty package list arrives.
        showErrorMessage("")
        chargeBtnGroup.visibility = View.GONE
        diamondRechargeViewModel.pkgList.observe(this, Observer { chargeList ->
            hideLoading()
            if (chargeList != null && !chargeList.isEmpty()) {
                chargeBtnGroup.visibility = View.VISIBLE
                chargePackageGrid.setData(chargeList)
                // The current grid selection is kept if it is still in range for the new data,
                // otherwise index 0 is used. For example, selection 5 on a 3-item list falls back
                // to 0. This block only updates the summary texts and does not call
                // setCurrentSelect.
                var selectedIndex = 0
                if (chargePackageGrid.currentSelected >= 0 && chargePackageGrid.currentSelected < chargePackageGrid.data.size) {
                    selectedIndex = chargePackageGrid.currentSelected
                }
                val selectedPkg = chargePackageGrid.data[selectedIndex]
                chargeDiamondCountText.text = selectedPkg.diamond.toString()

                // The bonus text joins coupon and presented diamonds, each with a leading plus.
                // For example, couponsDiamond 10 and presentedDiamond 5 give "+10+5", presented 5
                // alone gives "+5", and with both at zero the text is hidden.
                if (selectedPkg.couponsDiamond > 0 || selectedPkg.presentedDiamond > 0) {
                    couponDiamondCount.visibility = View.VISIBLE
                    val stringBuilder = StringBuilder()
                    if (selectedPkg.couponsDiamond > 0) {
                        stringBuilder.append("+")
                        stringBuilder.append(selectedPkg.couponsDiamond)
                    }
                    if (selectedPkg.presentedDiamond > 0) {
                        stringBuilder.append("+")
                        stringBuilder.append(selectedPkg.presentedDiamond)
                    }
                    couponDiamondCount.text = stringBuilder
                } else {
                    couponDiamondCount.visibility = View.GONE
                }
            }
        })

        // A null coupon list is ignored and leaves the coupon row as it was.
        diamondRechargeViewModel.couponList.observe(this, Observer { couponList ->
            if (couponList != null) {
                showCouponInfo(couponList)
            }
        })

        diamondRechargeViewModel.whiteListStatus.observe(this, Observer { whiteList ->
            if (whiteList) {
                thirdChargeEntrance.visibility = View.VISIBLE
                hideThirdChargeChildren()
                loadThirdChargeFragment(1)
            }
        })

        // Charge type 1 and a default selection of 0 are set before any package data arrives.
        chargePackageGrid.setChargeType(1)
        chargePackageGrid.setCurrentSelect(0)
        // A tap updates the diamond count and bonus text by the same rules as the list observer.
        // Missing data or an out-of-range index leaves both unchanged.
        chargePackageGrid.setOnItemCheckedListener { v, currentSelectIndex ->
            LogUtil.debug("Charge", "clicked item index: $currentSelectIndex")
            val chargeList = chargePackageGrid.data
            if (chargeList != null && currentSelectIndex in 0 until chargeList.size) {
                val selectedPkg = chargeList[currentSelectIndex]
                chargeDiamondCountText.text = selectedPkg.diamond.toString()

                if (selectedPkg.couponsDiamond > 0 || selectedPkg.presentedDiamond > 0) {
                    couponDiamondCount.visibility = View.VISIBLE
                    val stringBuilder = StringBuilder()
                    if (selectedPkg.couponsDiamond > 0) {
                        stringBuilder.append("+")
                        stringBuilder.append(selectedPkg.couponsDiamond)
                    }
                    if (selectedPkg.presentedDiamond > 0) {
                        stringBuilder.append("+")
                        stringBuilder.append(selectedPkg.presentedDiamond)
                    }
                    couponDiamondCount.text = stringBuilder
                } else {
                    couponDiamondCount.visibility = View.GONE
                }
            }
        }

        totalText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_popups_total) + ":"

        diamondCountText.text = BalanceManager.getInstance().diamond.toString()
        // Null data or a selection outside the list does nothing. Otherwise the purchase is
        // started, and only then is the package stored as selectedPkg on the activity-scoped view
        // model.
        chargeBtn.setOnClickListener {
            if (chargePackageGrid.data != null) {
                val selectIndex = chargePackageGrid.currentSelected;
                if (selectIndex in 0 until chargePackageGrid.data.size) {
                    val chargePkg = chargePackageGrid.data[selectIndex]
                    chargePkg?.let {
                        purchase(it)
                        val diamondRechargeViewModel = ViewModelProviders.of(requireActivity()).get(DiamondRechargeViewModel::class.java)
                        diamondRechargeViewModel.selectedPkg = it
                    }
                }
            }
        }

        setupAgreementText()

        // Only the first banner is shown, and a null or empty list shows nothing.
        ViewModelProviders.of(requireActivity()).get(WalletBannerViewModel::class.java).apply {
            loadWalletBanner()
            banners.observe(this@DiamondRechargeForLivingRoomFragment, Observer {
                if (it != null && it.size > 0) {
                    showWalletBanner(it[0] as WalletBanner)
                }
            })
        }

        // Only triggers the coin dealer whitelist fetch, and nothing in this fragment observes its
        // result.
        ViewModelProviders.of(activity!!).get(CoinDealerWhiteListViewModel::class.java).fetchCoinDealerWhiteList()

    }

    override fun getLoadingTargetView(): View? {
        return loadingContainer
    }

    override fun showErrorMessage(errorMsg: String?) {
        super.showErrorMessage(errorMsg)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering here pairs with the registration in initViews, so each view creation adds
        // the listener once and removes it once.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener)
    }

    /**
     * Enabling the event bus is what lets onCouponReceived receive CouponReceiveEvent.
     */
    override fun isEventBusEnabled() = true

    @Subscribe
    fun onCouponReceived(event: CouponReceiveEvent) {
        val curChannelId = PurchaseManager.getChannelId()
        diamondRechargeViewModel.loadChargePackages(curChannelId, "1002")
        diamondRechargeViewModel.loadCouponList()
    }

    /**
     * The view gets amount 1, cancelable only when rechargeUrl is non-empty, the anchor name in
     * its orderId slot, and purchase as the retry callback of the canceled dialog.
     */
    override fun createPurchaseView(): PurchaseView {
        return object : DiamondPurchaseView(requireActivity(),
                1,
                !rechargeUrl.isNullOrEmpty(),
                anchorName,
                this::purchase) {
            override fun onPurchaseSucceeded(result: PurchaseResult?) {
                // Results that arrive when no purchase from this fragment is pending are dropped.
                // Clearing the flag before showing success means a repeated success callback is
                // shown once. After that, packages and coupons are reloaded.
                if (!purchasing) {
                    return
                }
                purchasing = false
                super.onPurchaseSucceeded(result)

                val curChannelId = PurchaseManager.getChannelId()
                diamondRechargeViewModel.loadChargePackages(curChannelId, "1002")
                diamondRechargeViewModel.loadCouponList()
            }

            override fun onPurchaseFailed(result: PurchaseResult) {
                // Results that arrive with no purchase started here are ignored. This path leaves
                // the flag set; only onPurchaseSucceeded clears it.
                if (!purchasing) {
                    return
                }
                super.onPurchaseFailed(result)
                val reason = result.reasonCode
                // The failure is tracked as charge_fail_shown with the reason code and the
                // business order id, then data is reloaded as on success.
                val map = HashMap<String, String>()
                map["reason"] = reason.toString()
                map["orderId"] = result.businessOrderId
                DataTrackerManager.getInstance().onEvent("charge_fail_shown", map)
                val curChannelId = PurchaseManager.getChannelId()
                diamondRechargeViewModel.loadChargePackages(curChannelId, "1002")
                diamondRechargeViewModel.loadCouponList()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 12001 is handled, so results for 12003, used when the coupon row opens the
        // event page, are ignored. A non-OK result, null data or an empty pkgInfo is also ignored.
        if (requestCode == 12001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("pkgInfo"))) {
                    try {
                        LogUtil.info("RechargeDialog", "has pkgInfo")
                        // pkgInfo is JSON for a ChargePkgItemBean. Malformed JSON is caught and
                        // logged, and a null parse result is skipped.
                        val newPkg = Gson().fromJson(data.getStringExtra("pkgInfo"), ChargePkgItemBean::class.java)
                        newPkg?.let {
                            updatePackage(it)
                        }
                    } catch (e: Exception) {
                        LogUtil.error("DiamondAccountFragment", " pkgInfo error")
                    }
                }
            }
        }
    }

    /**
     * Both the image and the text open the banner's directUrl, and the text does so by clicking
     * the image.
     */
    private fun showWalletBanner(walletBanner: WalletBanner) {
        activityEntranceImage.visibility = View.VISIBLE
        activityEntranceText.visibility = View.VISIBLE
        ImageLoadManager.getInstance().with(context).url(walletBanner.appPicUrl).into(activityEntranceImage)
        activityEntranceImage.setOnClickListener {
            WebBrowserActivity.startPage(activity, walletBanner.directUrl, "")
        }
        activityEntranceText.setOnClickListener {
            activityEntranceImage.performClick()
        }
    }

    /**
     * Sets the coupon row's text and where tapping it leads. By default the row opens the coupon
     * page with theme 2 at night or 1 by day, plus the system language, business id and channel,
     * under request 12001. Active coupons show "+N", where N is the active count, so three show
     * "+3". With only inactive coupons, a generic label and tip are shown. With no coupons and a
     * rechargeUrl set, the row switches to request 12003 and the event URL, with a red tip.
     */
    private fun showCouponInfo(couponList: CouponListBean) {
        val isNightMode = NightShiftManager.getInstance().isNightMode()
        var requestCode = 12001
        var activityUrl: String? = AppConfig.couponUrl.get() + "?_theme=${if (isNightMode) 2 else 1}" +
                "&_lang=" + LanguageUtil.getSystemLcid() +
                "&businessId=1002" +
                "&channelId=" + PurchaseManager.getChannelId()

        val activeList = couponList.activeList
        if (activeList != null && !activeList.isEmpty()) {
            couponCountText.visibility = View.VISIBLE
            couponTipsText.visibility = View.GONE
            val halfCouponsCount = activeList.size
            couponCountText.text = "+$halfCouponsCount"
        } else {
            val inactiveList = couponList.inactiveList
            if (inactiveList != null && !inactiveList.isEmpty()) {
                couponCountText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_popups_live_conpons)
                couponTipsText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_popups_counps)
            } else {
                couponCountText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_popups_live_conpons)
                if (!rechargeUrl.isNullOrEmpty()) {
                    requestCode = 12003
                    activityUrl = rechargeUrl
                    couponTipsText.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_ff4040))
                    couponTipsText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_bonuscoupon_event)
                } else {
                    couponTipsText.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_666666))
                    couponTipsText.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.topup_popups_counps)
                }
            }
        }

        // The URL and request code are fixed when the coupon list arrives, but the package is read
        // at tap time, so the product and coupon ids match the current selection. They are
        // appended only for 12001, and the event page gets its URL unchanged.
        couponItemLayout.setOnClickListener {
            var url = activityUrl
            if (requestCode == 12001) {
                getSelectedPackage()?.let {
                    url += "&produceId=${Uri.encode(it.productId)}" +
                            "&couponId=${Uri.encode(it.couponsId)}"
                }
            }

            CouponActivity.launch(this, url, requestCode)
        }
    }

    /**
     * Hides every existing child of the container, so only the fragment added next is visible.
     */
    private fun hideThirdChargeChildren() {
        val childCount = thirdChargeEntrance.childCount
        if (childCount > 0) {
            thirdChargeEntrance.getChildAt(0).visibility = View.GONE
            for (i in 1 until childCount) {
                thirdChargeEntrance.getChildAt(i).visibility = View.GONE
            }
        }
    }

    /**
     * Reuses the fragment found under the tag. Otherwise it builds the web charge URL from the
     * system language, locale id, theme (2 at night, 1 by day) and type, adding version=1 for type
     * 1. Type 1 with day theme ends in "&_theme=1&type=1&version=1". The replace runs in both
     * cases. commitAllowingStateLoss lets it go through even after the state is saved, though the
     * change can then be lost on restore.
     */
    private fun loadThirdChargeFragment(type: Int) {
        val fragmentManager = childFragmentManager
        var fragment: WebChargeFragment? = fragmentManager.findFragmentByTag(THIRD_CHARGE_ENTRANCE) as WebChargeFragment?
        if (fragment == null) {
            val isNightMode = NightShiftManager.getInstance().isNightMode()
            val sysLocalId = LanguageUtil.getSystemLcid()
            val simpleLocId = RegionProvider.getLocaleId()
            var params = "?_lang=$sysLocalId&_clang=$simpleLocId&_theme=${if (isNightMode) "2" else "1"}&type=$type"
            if (type == 1) {
                params += "&version=1"
            }
            fragment = WebChargeFragment.newInstance(Constant.WEB_CHARGE_URL + params)
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.bottom_layout, fragment!!, THIRD_CHARGE_ENTRANCE)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Finds both agreement names inside the formatted reminder text and turns each into a colored
     * link. The user agreement links to the static protocol page for the current country. The sale
     * agreement links to the sale page with language and theme.
     */
    private fun setupAgreementText() {
        val userAgreement = ResourceUtils.getString5(com.dallevex.nimo.R.string.logpage_agreement)
        val saleAgreement = ResourceUtils.getString5(com.dallevex.nimo.R.string.sale_account_agreement)
        val source = ResourceUtils.getFormattedString(com.dallevex.nimo.R.string.sale_account_remind, userAgreement, saleAgreement)
        // indexOf gives the first occurrence, or -1 when the name is absent, and then
        // updateAgreementText leaves that part as plain text.
        val userStartIndex = source.indexOf(userAgreement)
        val userEndIndex = userStartIndex + userAgreement.length
        val saleStartIndex = source.indexOf(saleAgreement)
        val saleEndIndex = saleStartIndex + saleAgreement.length
        val builder = updateAgreementText(
                updateAgreementText(SpannableStringBuilder(source), userStartIndex, userEndIndex,
                        Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getCountry()),
                saleStartIndex, saleEndIndex,
                Constant.WEB_ARTICLE_SALE_URL + "?_lang=" + LanguageUtil.getSystemLcid() + "&_theme=" + if (!NightShiftManager.getInstance().isNightMode) "1" else "2")
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        chargeAgreementText.movementMethod = LinkMovementMethod.getInstance()
        chargeAgreementText.text = builder
    }

    private fun updateAgreementText(ssb: SpannableStringBuilder, startIndex: Int,
                                    endIndex: Int, url: String): SpannableStringBuilder {
        var sb = ssb
        // Spans are added only for a non-empty URL and a range inside the text with start not
        // after end. The same builder is returned in every case, which is what allows the two
        // calls to nest.
        if (ssb != null && !TextUtils.isEmpty(url) && startIndex >= 0 && endIndex <= sb.length && startIndex <= endIndex) {
            try {
                sb.setSpan(object : ClickableSpan() {
                    // Each link opens WebBrowserActivity with its URL and an empty title.
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        bundle.putString("title", "")
                        val intent = Intent(context, WebBrowserActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                sb.setSpan(ForegroundColorSpan(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_622DF7)), startIndex, endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sb
    }

    /**
     * Returns the grid's selected package, or null when there is no data or the selection is out
     * of range.
     */
    private fun getSelectedPackage(): ChargePkgItemBean? {
        chargePackageGrid.data?.let {
            with(chargePackageGrid) {
                if (currentSelected in 0 until it.size) {
                    return it[currentSelected]
                }
            }
        }

        return null
    }

    // replaces the package with the same product id and selects it
    private fun updatePackage(chargePackage: ChargePkgItemBean) {
        // If several packages share the product id, the last one wins, and with no match the grid
        // is left as it was.
        var index = -1
        chargePackageGrid.data?.let {
            it.forEachIndexed { i, chargePkgItemBean ->
                if (chargePkgItemBean.productId == chargePackage.productId) {
                    index = i
                }
            }
        }
        if (index >= 0) {
            chargePackageGrid.data[index] = chargePackage
            // setData is called again with the edited list so the grid shows the replaced item,
            // and then that item is selected.
            chargePackageGrid.setData(chargePackageGrid.data)
            chargePackageGrid.setCurrentSelect(index)
        }
    }

    private fun purchase(chargePkg: ChargePkgItemBean) {
        // Set before the request so the result callbacks built in createPurchaseView accept this
        // purchase's outcome.
        purchasing = true
        // The params carry product type 0, business id "1002", the package's id, name, channel,
        // coupon and money as the amount, plus the country and this screen's orderType and
        // anchorId.
        getPurchaseController()?.startPurchase(PaymentParams.newBuilder()
                .productId(chargePkg.productId)
                .productType(0)
                .productName(chargePkg.productName)
                .businessId("1002")
                .channelId(chargePkg.channelId.toString())
                .couponsId(chargePkg.couponsId)
                .amount(chargePkg.money.toString())
                .countryCode(RegionProvider.getCountry())
                .orderType(orderType).anchorId(anchorId).build())
    }

}
