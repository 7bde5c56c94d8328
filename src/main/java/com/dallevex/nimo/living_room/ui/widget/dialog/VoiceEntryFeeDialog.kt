/*
 * Lets the user set a voice room entry fee between minFee and maxFee, or mark entry as free, and
 * passes the chosen number to a callback. onContentInflated binds the views, fills the range hint,
 * applies the starting free state and attaches the listeners. A text watcher caps typed values at
 * maxFee, and confirm turns the switch and the text into one value. The toggle drives
 * setFeeViewsVisible.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

class VoiceEntryFeeDialog(activity: Activity,
                          private var feeType: Int,
                          private val minFee: Int,
                          private val maxFee: Int
): BaseCommonDialog(activity) {

    private lateinit var switchFree: ToggleButton
    private lateinit var etFee: EditText
    private lateinit var tvFee: TextView
    private lateinit var tvFeeDes: TextView

    private lateinit var tvOk: TextView
    private var callback: ((Int) -> Unit)? = null

    override fun getCustomLayoutId(): Int {
        return R.layout.dialog_entry_fee
    }

    override fun createContentView2(activity: Activity, inflater: LayoutInflater): View? {
        return null
    }

    override fun onContentInflated(contentView: View) {
        super.onContentInflated(contentView)
        switchFree = contentView.findViewById(R.id.switch_free)!!
        tvFeeDes = contentView.findViewById(R.id.tv_fee_des)!!
        tvFee = contentView.findViewById(R.id.tv_fee)!!
        etFee = contentView.findViewById(R.id.et_fee)!!
        tvOk = contentView.findViewById(R.id.btn_positive)!!
        tvFeeDes.text = TextHelper.fillSecondPlaceholder(TextHelper.fillFirstPlaceholder(ResourceUtils.getString(R.string.voiceroom_setting_memberfee_tips5), minFee.toString()), maxFee.toString())
        // A feeType of 0 starts the dialog in the free state, with the switch checked and the fee
        // views hidden; any other type leaves the views at their layout visibility.
        if (feeType == 0) {
            setFeeViewsVisible(true)
            switchFree.isChecked = true
        }

        tvOk.setDebounceClickListener { confirm() }
        switchFree.setDebounceClickListener { setFeeViewsVisible(switchFree.isChecked) }


        etFee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Clamp the entered fee to the maximum and keep the cursor at the end
                kotlin.runCatching {
                    // runCatching absorbs the parse failure for empty or non-numeric text. setText
                    // re-enters this watcher, but the second pass reads maxFee itself and stops
                    // there; with maxFee 500, typing 999 becomes 500.
                    if (etFee.text != null) {
                        if (etFee.text.toString().toInt() > maxFee) {
                            etFee.setText(maxFee.toString())
                        }
                        etFee.setSelection(etFee.text.length)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        CommonUtil.toggleSoftKeyboard(NiMoApplication.getContext(), etFee, true)

    }

    fun setCallback(callback: (Int) -> Unit) : VoiceEntryFeeDialog {
        this.callback = callback
        return this
    }

    private fun confirm() {

        kotlin.runCatching {
            val feeStr = etFee.text.toString()
            // Empty text becomes -1 so it can be told apart from an entered 0. Text that fails to
            // parse throws, runCatching swallows the error and dismiss is skipped, so the dialog
            // stays open.
            val feeLong = if (feeStr.isEmpty()) -1 else feeStr.toInt()
            if (switchFree.isChecked|| feeLong == 0){
                callback?.invoke(0)
            } else if (feeLong != -1 && feeLong < minFee) {
                callback?.invoke(minFee)
                ToastUtil.showShortText(TextHelper.fillFirstPlaceholder(ResourceUtils.getString(R.string.voiceroom_setting_memberfee_toast1), minFee.toString()))
            } else if (feeLong > maxFee || minFee > feeLong) {
            }else {
                callback?.invoke(feeLong)
            }
            dismiss()
        }
    }

    /**
     * A checked switch means free, so true hides the fee label, range hint and input, and false
     * shows them.
     */
    private fun setFeeViewsVisible(isChecked: Boolean) {
        if (isChecked) {
            tvFee.visibility = View.GONE
            tvFeeDes.visibility = View.GONE
            etFee.visibility = View.GONE
        } else {
            tvFee.visibility = View.VISIBLE
            tvFeeDes.visibility = View.VISIBLE
            etFee.visibility = View.VISIBLE
        }
    }

}
