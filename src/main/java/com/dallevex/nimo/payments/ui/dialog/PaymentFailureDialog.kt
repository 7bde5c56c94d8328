/*
 * Shows a payment-failure dialog with a button that only closes it and a feedback sentence whose
 * final part is a colored, clickable link. createContentView is the setup hook called through
 * BaseDialog. It wires both views and fills the sentence from buildFeedbackText. That text's click
 * handler dismisses the dialog and opens the customer feedback page through PageFly.
 */
package com.dallevex.nimo.payments.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.payments.R
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

class PaymentFailureDialog(activity: Activity) : BaseDialog(activity) {

    private lateinit var positiveButton : TextView
    private lateinit var feedbackView : TextView

    override fun createContentView(activity: Activity?, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.dialog_payment_failure, null)
        // The !! makes setup throw if the layout lacks this id; feedbackView below follows the
        // same rule.
        positiveButton = contentView.findViewById<TextView>(R.id.dialog_btn_positive)!!
        positiveButton.setOnClickListener {
            onPositiveClick(this, it)
        }
        feedbackView = contentView.findViewById<TextView>(R.id.dialog_feedback)!!
        feedbackView.text = this.buildFeedbackText()
        // Without LinkMovementMethod the TextView ignores touches on a ClickableSpan, so the link
        // would be drawn but never fire.
        feedbackView.movementMethod = LinkMovementMethod.getInstance()
        return contentView
    }


    /**
     * The dialog argument is always this dialog here, so a click only closes it.
     */
    private fun onPositiveClick(dialog: PaymentFailureDialog, view: View) {
        dialog.dismiss()
    }

    private fun buildFeedbackText() : CharSequence {
        val strFeedback = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_feedback2)
        val strFull = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_feedback)
        val formatted = String.format(strFull, strFeedback)
        // If the template has no %s, the inserted text is absent and indexOf returns -1; the check
        // below then leaves the text plain and unlinked.
        val index = formatted.indexOf(strFeedback)
        val ssb = SpannableStringBuilder(formatted)
        if (index >= 0 && index < formatted.length) {
            try {
                val span = object: ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Dismissing first keeps the dialog from staying over the feedback page,
                        // which is started by class name with pageType 2 in its arguments.
                        this@PaymentFailureDialog.dismiss()
                        val context: Context = getActivity() as Context
                        val bundle = Bundle()
                        bundle.putInt("pageType", 2)
                        PageFly.startPageWithArgs(context, "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity", bundle)
                    }
                }
                // The spans run from the inserted text to the end of the string, not just over the
                // inserted words: for a 30-character result with the insertion at 20, characters
                // 20 to 30 are linked and colored, including any text after it.
                ssb.setSpan(span, index, formatted.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(ForegroundColorSpan(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7)), index, formatted.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ssb

    }

}
