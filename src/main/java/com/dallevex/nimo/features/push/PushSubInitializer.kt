/*
 * Initializer whose single task, pushProcessInitTask, only calls
 * PushServiceManager.initInPushProcess with PushNotificationManager. Unlike PushMainInitializer,
 * it adds no listeners, no bus subscription and no main-process setup, and createTasks returns an
 * immutable singleton list.
 */
package com.dallevex.nimo.features.push

import android.content.Context

import com.dallevex.nimo.initializer.Initializer
import com.dallevex.nimo.initializer.InitializerTask
import com.dallevex.nimo.push.PushServiceManager

import java.util.Collections

class PushSubInitializer(parent: Initializer) : Initializer(parent) {

    override fun createTasks(): MutableList<InitializerTask> {
        return Collections.singletonList<InitializerTask>(createInitTask())
    }

    private fun createInitTask(): InitializerTask {
        val context = getContext()
        return object : InitializerTask(
                context,
                "pushProcessInitTask") {
            override fun execute(context: Context?) {
                PushServiceManager.initInPushProcess(PushNotificationManager)
            }
        }
    }
}
