/*
 * Shows a non-focusable popup with a transparent background above an anchor view, inflated from a
 * tips layout. Its coin image and title open a web page whose URL comes from
 * LoginCoinSwitchManager. show sets the manager's mePageState to 1. Tapping the content, or a 3000
 * ms timer, sets it back to 0 and dismisses. dismiss is skipped once the host Activity is
 * destroyed, so the context given must be an Activity.
 */
package com.dallevex.nimo.home.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.dallevex.nimo.app_main.R
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class LoginCoinGuildPop(mContext: Context) : PopupWindow(mContext) {
    var context: Context = mContext
    private var bgView: ImageView? = null

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.home_login_coin_tips, null, false)
        bgView = contentView.findViewById(R.id.iv_bg)
        contentView.findViewById<ImageView>(R.id.iv_coin)!!.setOnClickListener({
            openWebPage()
        })

        contentView.findViewById<TextView>(R.id.tv_title)!!.setOnClickListener {
            openWebPage()
        }

        bgView = contentView.findViewById(R.id.iv_bg)


        contentView.also {
            setContentView(it)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setOnClickListener {
                LoginCoinSwitchManager.getInstance().mePageState = 0
                dismiss()
            }
            //3s消失
            it.postDelayed( {
                LoginCoinSwitchManager.getInstance().mePageState = 0
                dismiss()
            }, 3000)
        }
    }

    private fun openWebPage() {
        //点击打开web页面
        WebBrowserActivity.startPage(context, LoginCoinSwitchManager.getInstance().buildUrl(true), "")
    }

    fun show(view: View) {
        LogUtil.error("Olen.", " from  line:62");
        LoginCoinSwitchManager.getInstance().mePageState = 1
        DataTrackerManager.getInstance().onEvent("sys/show/bottom_tab/login_lottery_guide_icon", null)
        contentView.also {
            if (CommonUtil.isRtlLayout()) {
                // Mirrors the background image horizontally for right-to-left layouts.
                bgView?.rotationY = 180F
            }
            // The content must be measured here because measuredWidth and measuredHeight are read
            // below to compute the offsets.
            it.measure(toMeasureSpec(width), toMeasureSpec(height))
            var location = IntArray(2)
            view.getLocationInWindow(location)
            // For left-to-right layouts, the popup's right edge ends half the anchor's width in
            // from the screen's right edge. For example, with a screen of 1080, a popup of 300 and
            // an anchor of 200, x is 1080 - 300 - 100 = 680. For right-to-left layouts, x is 0
            // with START gravity.
            var xoff = if (CommonUtil.isRtlLayout()) 0 else CommonUtil.getScreenWidth(context) - it.measuredWidth - view.measuredWidth / 2
            // Puts the popup's bottom edge at the anchor's top, in window coordinates.
            val yoff = location[1] - it.measuredHeight
            showAtLocation(view, if (CommonUtil.isRtlLayout()) Gravity.START or Gravity.TOP else Gravity.TOP, xoff, yoff)
            LogUtil.error("Olen.showAtTop", " from  line:76");
        }
    }


    /**
     * Turns a layout size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED, so the content
     * reports its natural size; any other value is used as an exact size.
     */
    private fun toMeasureSpec(size: Int): Int {
        return View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(size),
                toMeasureMode(size))
    }

    private fun toMeasureMode(size: Int): Int {
        return if (size == ViewGroup.LayoutParams.WRAP_CONTENT)
            View.MeasureSpec.UNSPECIFIED
        else
            View.MeasureSpec.EXACTLY
    }

    override fun dismiss() {
        // The cast throws if the popup was built with a context that is not an Activity.
        if(!CommonViewUtil.isActivityDestroyed(context as Activity)){
            super.dismiss()
        }

    }

}
