/*
 * Copies an incoming broadcast's extras and action into a new intent and queues it on
 * FirebaseMessageJobService, so handling happens off the receiver. Broadcasts without extras are
 * not forwarded, and an ordered broadcast gets RESULT_OK either way.
 */
package com.dallevex.nimo.push.firebase

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

class FirebaseMessageReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.extras != null) {
            forwardToJobService(context, intent.extras, intent.action)
        }
        if (isOrderedBroadcast) {
            resultCode = Activity.RESULT_OK
        }
    }

    private fun forwardToJobService(context: Context, bundle: Bundle?, action: String?) {
        // The new intent keeps only the extras and the action, not the original component, data or
        // flags.
        val newIntent = Intent()
        newIntent.putExtras(bundle ?: Bundle())
        newIntent.action = action
        FirebaseMessageJobService.enqueueWork(context, newIntent)
    }

}
