/*
 * Shows a tips panel from a ViewStub and opens a web dialog when its details are tapped. The stub
 * is inflated on the first show only and the result is cached. Every show rebinds the click
 * listeners, so the latest url and callback are the ones used.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.utils.CommonUtil

class ShowCuttlefishTips(val viewStub: ViewStub) {
    private var tipsView: View? = null

    fun show(url: String,onClick: Function0<Unit>) {
        // A ViewStub can be inflated only once, so later calls reuse the cached tipsView.
        val view: View = tipsView ?: viewStub.inflate()
        bindTipsView(view, url, onClick).visibility = View.VISIBLE

    }

    fun hide() {
        tipsView?.visibility = View.GONE
    }

    private fun bindTipsView(
        view: View,
        url: String,
        onClick: () -> Unit,
    ): View {
        tipsView = view
        val moreView = view.findViewById<TextView>(R.id.lucky_cuttlefish_more)
        val detailsView = view.findViewById<TextView>(R.id.lucky_cuttlefish_details)

        if (CommonUtil.isRtlLayout())
            detailsView.gravity = Gravity.END
        else
            detailsView.gravity = Gravity.START

        // Tapping the more label forwards to the details label, so both run the same handler.
        moreView.setOnClickListener { triggerDetailsClick(detailsView,it) }
        detailsView.setOnClickListener { onDetailsClicked(onClick,
            url,
            view,
            it) }

        return view
    }
    private fun triggerDetailsClick(textView: TextView,view: View) {
        textView.performClick()
    }

    private fun onDetailsClicked(
        onClick: () -> Unit,
        url: String,
        view: View,
        it: View,
    ) {
        // The callback runs even when the url is blank; only the dialog is skipped. The view's
        // context must be a FragmentActivity.
        onClick.invoke()
        if (url.isBlank()) return
        LivingWebViewDialogManager.getInstance()
            .showBottomOfPlayerFragmentScaled(
                (view.context as FragmentActivity).supportFragmentManager, url,
                "lucky_cuttlefish",
                1f,
            )
    }
}
