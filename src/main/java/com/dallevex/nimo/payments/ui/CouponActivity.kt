/*
 * Opens a coupon web page for a result. launch starts the page from a fragment, with the URL in
 * the extras. Once the page is up, a CouponCallBack plugin on the web view manager turns a tab
 * selection on the page into an OK result carrying the package info, then closes the activity.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.LogUtil

class CouponActivity : WebBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewManager.registerPlugin("CouponCallBack", object : CouponCallBack {
            override fun onCouponTabSelected(pkgInfo: String?) {
                val data = Intent()
                // Uri.decode undoes percent-encoding before the info is returned under "pkgInfo".
                data.putExtra("pkgInfo", Uri.decode(pkgInfo))
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            override fun onCouponClick() {

            }
        })
    }

    companion object {

        fun launch(fragment: Fragment, url: String?, requestCode: Int) {
            val intent = Intent(fragment.activity, CouponActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            intent.putExtras(bundle)
            // The URL is marked as pending before the start attempt, even if the start then fails.
            NiMoWebViewCollectorHelper.markPendingOpen(url)
          try {
              // A failure to start the activity is only logged, and the caller then gets no result
              // for requestCode.
              fragment.startActivityForResult(intent, requestCode)
          } catch (e: Throwable) {
              LogUtil.debug("coupon_dev", "CouponActivity launch fail:${e.message}")
          }
        }
    }
}
