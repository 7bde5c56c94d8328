/*
 * Carries push token results through a JobIntentService so they are handled as queued background
 * work. sendTokenResult packs the push type, a result code and either the token or an error
 * message into an intent and enqueues it. onHandleWork then passes a usable token to
 * PushServiceManager.handleTokenChanged and only logs the error case. Result code 1 means a
 * non-empty token was given, and 0 means it was null or empty.
 */
package com.dallevex.nimo.push

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dallevex.nimo.utils.LogUtil

class PushTokenService : JobIntentService() {

    companion object {

        fun sendTokenResult(context: Context, pushType: Int, token: String? = null, errorMessage: String? = null) {
            val intent = Intent()
            intent.putExtra(KEY_COMMAND, COMMAND_TOKEN_RESULT)
            intent.putExtra(KEY_PUSH_TYPE, pushType)
            if (token.isNullOrEmpty()) {
                intent.putExtra(KEY_RESULT_CODE, 0)
                // With errorMessage null the message reads "token is error: empty".
                intent.putExtra(KEY_PARAM_ERROR_MESSAGE, "token is error: ${errorMessage ?: "empty"}")
            } else {
                intent.putExtra(KEY_RESULT_CODE, 1)
                intent.putExtra(KEY_PARAM_TOKEN, token)
            }
            // Job id 1000 is used for every enqueue to this service.
            JobIntentService.enqueueWork(context, PushTokenService::class.java, 1000, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val command = intent.getStringExtra(KEY_COMMAND)
        if (command == COMMAND_TOKEN_RESULT) {
            handleTokenResult(intent)
        }
    }

    private fun handleTokenResult(intent: Intent) {
        val pushType = intent.getIntExtra(KEY_PUSH_TYPE, -1)
        val resultCode = intent.getIntExtra(KEY_RESULT_CODE, 0)
        // A missing push type reads as -1 and a missing code as 0, so both take the error branch,
        // which only logs.
        if (resultCode == 1 && pushType >= 0) {
            val token = intent.getStringExtra(KEY_PARAM_TOKEN)
            LogUtil.debug("push_log", "on new token: ${token ?: "empty"}")
            if (!token.isNullOrEmpty()) {
                PushServiceManager.handleTokenChanged(pushType, token)
            }
        } else {
            val errorMessage = intent.getStringExtra(KEY_PARAM_ERROR_MESSAGE)
            LogUtil.debug("push_log", "on token error: ${errorMessage ?: "empty"}")
        }
    }
}

/**
 * Extra keys and the command value must match on both the sending and handling sides.
 */
private const val KEY_COMMAND = "command"

private const val COMMAND_TOKEN_RESULT = "command_token_result"

private const val KEY_PUSH_TYPE = "push_type"

private const val KEY_RESULT_CODE = "result_code"

private const val KEY_PARAM_TOKEN = "param_token"

private const val KEY_PARAM_ERROR_MESSAGE = "param_error_message"
