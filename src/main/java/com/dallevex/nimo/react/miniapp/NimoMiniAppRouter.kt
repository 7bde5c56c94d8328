/*
 * Builds the Intent for NimoMiniAppActivity, with the title, rnmodule and MiniAppInfo extras, and
 * starts it. From an Activity it starts for a result; from any other Context it starts in a new
 * task.
 */
package com.dallevex.nimo.react.miniapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dallevex.oak.miniapp.MiniAppInfo
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object NimoMiniAppRouter {

    const val subscribersKey = "subscribers"

    const val miniAppInfoKey = "nimo_mini_app_info"

    @JvmStatic
    @JvmOverloads
    fun launch(context: Context, title: String?, info: MiniAppInfo?, rnModule: String? = "") {
        val intent = Intent(context, NimoMiniAppActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("rnmodule", rnModule)
        intent.putExtra(miniAppInfoKey, info)
        launchIntent(context, intent)
    }

    @Synchronized
    private fun launchIntent(context: Context, intent: Intent) {
        if (context is Activity) {
            // The result comes back to the calling activity under request code 1024.
            context.startActivityForResult(intent, 1024)
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
