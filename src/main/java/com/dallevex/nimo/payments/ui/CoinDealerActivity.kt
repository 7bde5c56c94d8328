/*
 * Hosts a web page that can ask whether the signed-in user has a bound phone, and answers it
 * through a JavaScript callback. onCreate registers the "BindPhoneCallBack" plugin, which stores
 * the page's callback name and then either reports 1 at once or opens the bind screen with request
 * code 3. When that screen returns, onActivityResult checks the user's mobileMask again and
 * reports 1 or 0 through notifyH5BindPhoneResult. jsCallbackName is the state that links the
 * plugin call to the later answer.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager
import com.dallevex.nimo.login.manager.AccountMgr
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil

class CoinDealerActivity : WebBrowserActivity() {
    /**
     * Holds the callback name from the latest plugin call, so each call overwrites it;
     * notifyH5BindPhoneResult sends nothing while it is null or empty.
     */
    private var jsCallbackName: String? = null

    companion object {
        const val TAG = "CoinDealerActivity"
        /**
         * Passes url and title as extras. FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity
         * context, because Android needs a new task to start an activity from such a context; any
         * failure to start is caught and only printed.
         */
        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, CoinDealerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            // The safe call skips this step when extraInfo is null.
            PermissionExtraInfoManager.getInstance().extraInfo?.setShowPermissionDialog(true)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewManager.registerPlugin("BindPhoneCallBack", object : BindPhoneCallBack {
            override fun onBindPhoneResult(callbackName: String?) {
                jsCallbackName = callbackName
                // A logged-out user gets no answer at all, so the page's callback never runs.
                if (UserMgr.getInstance().isLogin) {
                    // A non-empty mobileMask counts as an already bound phone, so the page gets
                    // callback(1) without leaving.
                    if (!TextUtils.isEmpty(UserMgr.getInstance().userInfo?.mobileMask)) {
                        notifyH5BindPhoneResult(1)
                    } else {
                        PageFly.startPageForResultWithArgs(this@CoinDealerActivity, "com.dallevex.nimo.account.ui.BindPhoneActivity", Bundle().apply{
                            putString("from", "coinDealer")
                        }, 3)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 2, a logged-in user is logged out and sent to login only on RESULT_OK;
        // any other result code does nothing.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (UserMgr.getInstance().isLogin) {
                    AccountMgr.getInstance().logout()
                    PageFly.startPage(this, "com.dallevex.nimo.account.ui.LoginActivity")
                }
            }
        } else if (requestCode == 3) {
            // The result code is ignored and the user info is read again, so a bind made on the
            // other screen counts; a null userInfo or an empty mask reports 0.
            if (UserMgr.getInstance().userInfo != null && !TextUtils.isEmpty(UserMgr.getInstance().userInfo.mobileMask)) {
                LogUtil.log(TAG, "onActivityResult bindphone success")
                notifyH5BindPhoneResult(1)
            } else {
                LogUtil.log(TAG, "onActivityResult bindphone fail")
                notifyH5BindPhoneResult(0)
            }
        }
    }

    // Calls the JS callback registered by the page with the bind result (1 bound, 0 not bound)
    private fun notifyH5BindPhoneResult(state: Int) {
        if (!TextUtils.isEmpty(jsCallbackName)) {
            LogUtil.log(TAG, "callBackH5BindPhoneResult $jsCallbackName$state")
            // With a callback name of onBind and state 1, this runs "javascript:onBind(1)"; the
            // name is inserted exactly as received.
            webViewManager.evaluateScript("javascript:" + jsCallbackName + "(" + state + ")")
        }
    }
}
