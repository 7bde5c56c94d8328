/*
 * Declares a hook that hands over an activity through a weak reference.
 */
package com.dallevex.nimo.card_api

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

interface UserCardActivityEvent {
    fun bindActivity(activityRef: WeakReference<AppCompatActivity>)
}
