/*
 * Runs a screen that turns diamonds into another currency, either from a typed diamond amount or
 * from a preset package picked in a list. initViews binds the views and gets an
 * ExchangeCurrencyViewModel. It observes that model's rate, package, result and error LiveData,
 * then asks it to load the rate and packages for getBusinessType(). Typing fills the shared fields
 * amount and outputAmount from rate, and confirmExchange reads them later. Both exchange paths go
 * through a confirm dialog and then a progress PaymentDialog. The result or error observer closes
 * that dialog and shows a success dialog or an error toast.
 */
package com.dallevex.nimo.payments.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.ExchangeConfirmDialog
import com.dallevex.nimo.common.widget.dialog.PaymentDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.payments.R
import com.dallevex.nimo.payments.ui.adapter.ExchangePkgAdapter
import com.dallevex.nimo.payments.ui.viewmodel.ExchangeCurrencyViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView

/**
 * 钻石兑换金币或豆的基类
 */
abstract class AbsExchangeCurrencyFragment : BaseFragmentKt() {
    /**
     * Set in onCreate from the activity intent's "businessFrom" extra; it stays 0 when the extra
     * or intent is absent.
     */
    private var businessFrom = 0
    var viewModel: ExchangeCurrencyViewModel? = null
    /**
     * Diamonds per output unit: outputAmount is amount / rate. The value 0 means no usable rate,
     * and the input stays disabled while it holds.
     */
    private var rate = 0.0f
    var editInput: EditText? = null
    /**
     * Last diamond amount parsed from the input, or 0 after an empty or unparsable entry.
     */
    private var amount = 0
    var amountView: TextView? = null
    /**
     * Output units for amount at the current rate, truncated toward zero by toLong.
     */
    private var outputAmount = 0L
    var clearView: ImageView? = null
    var exchangeButton: TextView? = null
    var outputUnitView: ImageView? = null
    var amountInputLayout: View? = null
    var recyclerView: RecyclerView? = null
    /**
     * Created on first use in showPaymentDialog and reused after that, so only one progress dialog
     * exists per fragment.
     */
    private var paymentDialog: PaymentDialog? = null
    /**
     * Read from the "from" extra, defaulting to "user_account".
     */
    private var from = ""

    abstract fun getPaymentType(): Int

    abstract fun getBusinessType(): Int

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_exchange_layout
    }

    /**
     * Reads launch extras from the host activity; a missing activity, intent or extras bundle
     * leaves the defaults in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val intent = it.intent ?: return@let
            intent.extras?.run {
                from = getString("from", "user_account")
                businessFrom = getInt("businessFrom", 0)
            }
        }
    }


    override fun initViews() {
        // Uses view!!, so this must run after the fragment's view exists, or it throws.
        editInput = view!!.findViewById<EditText>(R.id.edt_input)
        amountView = view!!.findViewById<TextView>(R.id.tv_amount)
        clearView = view!!.findViewById<ImageView>(R.id.iv_clear)
        exchangeButton = view!!.findViewById<TextView>(R.id.btn_exchange)
        recyclerView = view!!.findViewById<RecyclerView>(R.id.rcv_list)
        outputUnitView = view!!.findViewById<ImageView>(R.id.iv_output_unit)
        amountInputLayout = view!!.findViewById<View>(R.id.cl_amount_input)

        viewModel = ViewModelProviders.of(this).get(ExchangeCurrencyViewModel::class.java)

        // Input and button start disabled; the rate observer enables the input once a nonzero rate
        // arrives.
        editInput?.isEnabled = false
        exchangeButton?.isEnabled = false
        clearView?.visibility = View.GONE

        // Business type 1003 hides the free amount input and uses coin icon and text, so only
        // packages can be exchanged. Any other type shows the input with the chips icon and bean
        // text.
        if (getBusinessType() == 1003) {
            amountInputLayout?.visibility = View.GONE
            outputUnitView?.setImageResource(com.dallevex.nimo.R.drawable.ic_account_unit_coin)
            exchangeButton?.setText(com.dallevex.nimo.R.string.wallet_exchange_coin)
        } else {
            amountInputLayout?.visibility = View.VISIBLE
            outputUnitView?.setImageResource(com.dallevex.nimo.R.drawable.ic_account_unit_chips)
            exchangeButton?.setText(com.dallevex.nimo.R.string.wallet_exchange_bean)
        }

        exchangeButton?.setOnClickListener {
            confirmExchange()
        }


        editInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputes the output on every edit. For example, with rate 2.5, typing "100" gives
            // 100 / 2.5 = 40 and enables the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    clearView?.visibility = View.VISIBLE
                    try {
                        amount = s.toString().toInt()
                        // setText fires this watcher again with "50000", and that second pass
                        // computes the capped output. Typing "60000" therefore ends with amount
                        // 50000.
                        if (amount > 50000) {
                            editInput?.setText("50000")
                        } else {
                            outputAmount = (amount / rate).toLong()
                            amountView?.text = outputAmount.toString()
                            if (outputAmount > 0) {
                                // The button is only switched on here; confirmExchange checks
                                // amount and outputAmount again before it opens a dialog.
                                exchangeButton?.isEnabled = true
                            }
                        }
                    } catch (e: Exception) {
                        amount = 0
                        outputAmount = 0
                        amountView?.text = "0"
                        exchangeButton?.isEnabled = false
                        clearView?.visibility = View.GONE
                        LogUtil.error("ExchangeCurrencyFragment", "exchangeOutput fail")
                    }
                } else {
                    amount = 0
                    outputAmount = 0
                    amountView?.text = "0"
                    exchangeButton?.isEnabled = false
                    clearView?.visibility = View.GONE
                }
            }

            // Sets the clear icon from the final text length, after onTextChanged has run.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    clearView?.visibility = View.GONE
                } else {
                    clearView?.visibility = View.VISIBLE
                }
            }
        })

        // Clearing the text goes through the empty branch of onTextChanged, which zeroes amount
        // and outputAmount and disables the button.
        clearView?.setOnClickListener {
            editInput?.setText("")
        }

        val adapter = ExchangePkgAdapter()
        // Tapping a package goes straight to its confirm dialog and bypasses the typed-amount
        // path.
        adapter.setOnItemClickListener { _, item, _ ->
            showExchangeConfirm(item)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        // Adds 6dp above and below every package item.
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp6), 0, ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp6))
            }
        })

        viewModel?.run {
            // A null value or a rate that cannot be parsed disables the input. A rate of 0 also
            // keeps it disabled, so the output is only computed with a nonzero rate.
            exchangeRateLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it != null) {
                    try {
                        rate = it.rate?.toFloat() ?: 0.0f
                        editInput?.isEnabled = rate != 0.0f
                    } catch (e: Exception) {
                        editInput?.isEnabled = false
                        LogUtil.error("ExchangeCurrencyFragment", "exchangeRate fail")
                    }
                } else {
                    editInput?.isEnabled = false
                    rate = 0.0f
                }
            })

            // Each emitted package list replaces the adapter's data; a null emission is ignored.
            exchangePackageLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                it?.let {
                    adapter.setData(it.views)
                }
            })

            // Both exchange paths end here: the progress dialog is closed, then code 0 shows the
            // success dialog and any other code shows the error toast with that code.
            accountExchangeLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { exchangeResult ->
                exchangeResult?.run {
                    showPaymentDialog(false)
                    if (code == 0) {
                        showSuccess(exchangeResult)
                    } else {
                        showErrorToast(code)
                    }
                }
            })

            // Finds the first WupError in the cause chain so its server code can be mapped; any
            // other failure shows a generic unknown-error toast.
            accountExchangeErrorLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                it?.run {
                    showPaymentDialog(false)
                    // 沿异常链查找 WupError
                    var cause: Throwable? = this
                    while (cause != null && cause !is WupError) {
                        cause = cause.cause
                    }
                    if (cause is WupError) {
                        showErrorToast(cause.mCode)
                    } else {
                        ToastUtil.showShortResource2(com.dallevex.nimo.R.string.unknown_error_tips_text)
                    }
                }
            })
            // Runs after all observers are attached, so the loaded rate and packages reach the
            // handlers above.
            loadExchangeRate(getBusinessType())
            loadExchangePackages(getBusinessType())
        }
    }


    /**
     * Fills the confirm dialog from the package's source and destination amounts. Unlike
     * confirmExchange, it makes no local diamond balance check; the outcome arrives through the
     * result or error observers.
     */
    private fun showExchangeConfirm(item: ExchangePackageView) {
        val confirmView = ExchangeConfirmDialog(activity)
        confirmView.sourceAmount = item.srcAmount
        confirmView.targetAmount = item.destAmount.toLong()
        confirmView.unitType = getBusinessType()
        confirmView.setTitle(ResourceUtils.getString5(com.dallevex.nimo.R.string.wallet_exchange))
            .setDialogButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {
                override fun onNegativeClick(dialog: BaseCenterContentDialog?, v: View?) {
                    dialog?.dismiss()
                }

                override fun onPositiveClick(dialog: BaseCenterContentDialog?, v: View?) {
                    dialog?.dismiss()
                    showPaymentDialog(true)
                    viewModel?.exchangeByPackage(item)
                }
            }).show()
    }


    /**
     * Ignores the tap unless both the typed amount and its output are positive.
     */
    private fun confirmExchange() {
        if (amount > 0 && outputAmount > 0) {
            val confirmView = ExchangeConfirmDialog(activity)
            confirmView.sourceAmount = amount
            confirmView.targetAmount = outputAmount
            confirmView.unitType = getBusinessType()
            confirmView.setTitle(ResourceUtils.getString5(com.dallevex.nimo.R.string.wallet_exchange))
                .setDialogButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {
                    override fun onNegativeClick(dialog: BaseCenterContentDialog?, v: View?) {
                        dialog?.dismiss()
                    }

                    override fun onPositiveClick(dialog: BaseCenterContentDialog?, v: View?) {
                        dialog?.dismiss()
                        // Reads amount when the dialog is confirmed and compares it with the
                        // diamond balance held by BalanceManager. Only a covered amount is sent to
                        // exchangeByAmount; otherwise a top-up toast is shown.
                        if (amount <= BalanceManager.getInstance().getDiamond()) {
                            showPaymentDialog(true)
                            viewModel?.exchangeByAmount(amount, getBusinessType())
                        } else {
                            // 钻石不足
                            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.subsccibe_diamond_topup)
                        }
                    }
                }).show()
        }
    }

    /**
     * Shows or hides the shared progress dialog. It does nothing when the activity is already
     * destroyed, which guards observer callbacks that arrive late.
     */
    private fun showPaymentDialog(show: Boolean) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            LogUtil.info("AbsUserAccountFragment", "should open PaymentDialog, but activity is null.")
            return
        }

        paymentDialog = if (paymentDialog == null) {
            PaymentDialog(activity, getPaymentType()).also {
                it.setState(1)
            }
        } else {
            paymentDialog
        }

        if (show) {
            // Skips show() when the dialog is already visible, so repeated calls with true do not
            // stack it.
            if (paymentDialog?.isShowing == false) {
                paymentDialog?.show()
            }
        } else {
            paymentDialog?.dismiss()
        }
    }

    /**
     * Refreshes the host's balances when the host is a UserAccountActivity and reloads
     * BalanceManager's balance. If the response carries no exchangeToAmount, it returns before
     * showing the dialog.
     */
    fun showSuccess(exchangeResult: AccountExchangeRsp) {
        if (activity is UserAccountActivity) {
            (activity as UserAccountActivity).refreshBalances()
        }

        BalanceManager.getInstance().loadBalance()

        val amount = exchangeResult.details?.exchangeToAmount?.toString() ?: return
        val dialogView = CommonTextDialog(activity).setNegativeVisible(false)
        dialogView.setMessage(buildSuccessMessage(amount))
        dialogView.setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
            override fun onNegativeClick(dialog: BaseCommonDialog?, v: View?) {
                dialog?.dismiss()
            }

            override fun onPositiveClick(dialog: BaseCommonDialog?, v: View?) {
                dialog?.dismiss()
            }
        }).show()
    }


    /**
     * Picks the coin or bean success text by business type and colours the first occurrence of
     * amount in it. For example, with amount "40", the span covers from that "40" through its two
     * characters.
     */
    private fun buildSuccessMessage(amount: String): SpannableStringBuilder {
        val successTips = ResourceUtils.getFormattedString(
            if (getBusinessType() == 1003) com.dallevex.nimo.R.string.wallet_exchange_coin_success
            else com.dallevex.nimo.R.string.wallet_exchange_bean_success, amount)
        val start = successTips.indexOf(amount)
        val spanString = SpannableStringBuilder(successTips)
        val colorSpan = ForegroundColorSpan(ResourceUtils.getColor4(com.dallevex.nimo.R.color.exchange_btn_bg_enable))
        spanString.setSpan(colorSpan, start, start + amount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spanString
    }


    /**
     * The raw code appears in the toast text, while the message is chosen from
     * PaymentUtils.parsedResponseCode(code).
     */
    fun showErrorToast(code: Int) {
        ToastUtil.showLongText("[response code]:" + code + "-----" + getErrorMessage(
            PaymentUtils.parsedResponseCode(code)))
    }

    /**
     * Maps a parsed response code to a localized message. 113, 128 and 129 share the cancel text,
     * and any code not listed, such as 125, falls through to the unknown-error text.
     */
    private fun getErrorMessage(responseCode: Int): String {
        return when (responseCode) {
            101 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_orderfailed_tips)
            102 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_blacklist_tips)
            105 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.server_error_tips_text)
            109 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_frequent_operation_tips)
            112 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_networkfailed_tips)
            113, 128, 129 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.charge_cancel_text)
            114 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_exchangerate_tips)
            115 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_failedrequest_tips)
            116 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_reregister_tips)
            117 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_abnormal_tips)
            118 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_playstore_tips2)
            119 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_playstore_tips)
            120 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_impossible_tips)
            121 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_upgrade_tips)
            122 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.recharge_failed_purchase_tips)
            123 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.stop_seller_topup_tips)
            124 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.bonus_coupons_notuse_toast1)
            126 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.subsccibe_diamond_topup)
            127 -> ResourceUtils.getString5(com.dallevex.nimo.R.string.wallet_exchange_quota_used)
            else -> {
                ResourceUtils.getString5(com.dallevex.nimo.R.string.unknown_error_tips_text)
            }
        }
    }


    /**
     * Left to subclasses; nothing in this class calls it.
     */
    abstract fun reloadData()
}
