/*
 * Posts app notifications whose images load asynchronously and routes follow-up events to per-type
 * listeners. sendNotification starts the image loaders, and showNotification builds and posts the
 * notification only after all of them have reported. Listeners live in one map keyed by exact
 * runtime class, and every access to that map happens under a lock on it.
 */
package com.dallevex.nimo.common.notification

import android.graphics.Bitmap

import com.dallevex.nimo.provider.AppProvider

import java.util.LinkedHashMap

import kotlin.reflect.KClass

object NotificationManager {

    /**
     * One listener per class; registering again for the same class replaces the earlier one.
     */
    private val listeners = LinkedHashMap<KClass<*>, NotificationListener<Any>>()

    fun sendNotification(notificationId: Int, group: String, data: NotificationData) {
        //load icon
        val iconImageLoader =
            NotificationImageLoader.create(AppProvider.getContext()).fromAppIcon()
        val imageIconLoader =
            NotificationImageLoader.create(AppProvider.getContext()).fromUrl(data.iconUrl)
        val imagePicLoader =
            NotificationImageLoader.create(AppProvider.getContext())
                .fromUrl(data.imageUrl)

        //bigpic or style

        when (data.theme) {
            // Themes 1 to 4 also load a content picture that falls back to the app icon, while the
            // large icon has no fallback; for example, a null imageUrl gives picBitmap null, so
            // the app icon becomes the content image.
            1, 2, 3, 4 -> {
                imageIconLoader.loadWith(
                    imagePicLoader,
                    iconImageLoader
                ) { iconBitmap: Bitmap?, picBitmap: Bitmap?, appIcon: Bitmap? ->
                    showNotification(
                        notificationId, group, iconBitmap, picBitmap ?: appIcon, data
                    )
                }
            }
            else -> {
                // Other themes show no content image, and the app icon stands in when the icon URL
                // is empty or fails to load.
                imageIconLoader.loadWith(iconImageLoader) { iconBitmap: Bitmap?, appIcon: Bitmap? ->
                    showNotification(notificationId, group, iconBitmap ?: appIcon, null, data)
                }
            }
        }

    }

    fun showNotification(
        notificationId: Int,
        group: String,
        bitmap: Bitmap? = null,
        bitmap1: Bitmap? = null,
        data: NotificationData
    ) {
        NotificationBuilder()
            .setLargeIcon(bitmap)
            .setContentImage(bitmap1)
            .setGroup(group)
            .setContentIntent(
                NotificationClickReceiver.createPendingIntentSerializable(
                    AppProvider.getContext(),
                    data.extra
                )
            )
            .setTitle(data.title ?: "")
            .setText(data.content ?: "")
            .setLayoutStyle(data.theme)
            .build(AppProvider.getContext())
            .apply {
                // The notification is posted before the listener hears of it, and the listener
                // runs while the lock is held, so other threads calling register, unregister or
                // dispatchData wait until it returns.
                postNotification(notificationId)
                synchronized(listeners) {
                    // Lookup uses the exact runtime class of data, so a listener registered for a
                    // supertype is not called.
                    listeners[data::class]?.onNotification(this)
                }
            }
    }

    fun <T : Any> register(cls: KClass<T>, listener: NotificationListener<T>) {
        synchronized(listeners) {
            // The cast holds because lookups pass a listener only data whose class equals its key.
            @Suppress("UNCHECKED_CAST")
            listeners[cls] = listener as NotificationListener<Any>
        }
    }

    fun unregister(cls: KClass<*>) {
        synchronized(listeners) {
            listeners.remove(cls)
        }
    }

    fun <T : Any> dispatchData(data: T): Unit {
        synchronized(listeners) {
            listeners[data::class]?.onData(data)
        }
    }
}
