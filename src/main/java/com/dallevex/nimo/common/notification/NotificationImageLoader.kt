/*
 * Turns a context into image sources for notifications and merges their results. Each Loader
 * delivers one nullable bitmap through a callback, and loadWith starts two or three loaders and
 * hands all their bitmaps to one listener after the last one reports back. The sources are the
 * app's own icon, which is loaded at once, and a URL loaded with rounded corners, where a missing
 * URL or a failed load gives null.
 */
package com.dallevex.nimo.common.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.dallevex.nimo.utils.BitmapUtils

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReferenceArray

class NotificationImageLoader private constructor(private val context: Context) {

    abstract class Loader {
        abstract fun load(listener: (Bitmap?) -> Unit)

        /**
         * Listener arguments follow start order: this loader's bitmap first, then withLoader's,
         * and a loader that failed contributes null in its slot.
         */
        fun loadWith(withLoader: Loader, listener: (Bitmap?, Bitmap?) -> Unit) {
            val bitmaps = AtomicReferenceArray<Bitmap?>(2)
            val latch = CountDownLatch(2)
            val fired = AtomicBoolean(false)
            // Fires the listener once every loader has reported back
            val loadResult = {
                if (latch.count <= 0 && fired.compareAndSet(false, true)) {
                    // The latch reaches zero only after both callbacks have run, and compareAndSet
                    // lets just one caller through, so concurrent or repeated callbacks cannot
                    // invoke the listener twice.
                    listener(bitmaps[0], bitmaps[1])
                }
            }
            // Loaders that report synchronously, such as AppIconLoader, run their callback here
            // before the next loader is even started.
            this.load {
                bitmaps[0] = it
                latch.countDown()
                loadResult()
            }
            withLoader.load {
                bitmaps[1] = it
                latch.countDown()
                loadResult()
            }
        }

        /**
         * Same scheme for three loaders; for example, if only withLoader2 fails, the listener
         * receives (bitmap, bitmap, null).
         */
        fun loadWith(
            withLoader1: Loader,
            withLoader2: Loader,
            listener: (Bitmap?, Bitmap?, Bitmap?) -> Unit
        ) {
            val bitmaps = AtomicReferenceArray<Bitmap?>(3)
            val latch = CountDownLatch(3)
            val fired = AtomicBoolean(false)
            // Fires the listener once every loader has reported back
            val loadResult = {
                if (latch.count <= 0 && fired.compareAndSet(false, true)) {
                    listener(bitmaps[0], bitmaps[1], bitmaps[2])
                }
            }
            this.load {
                bitmaps[0] = it
                latch.countDown()
                loadResult()
            }
            withLoader1.load {
                bitmaps[1] = it
                latch.countDown()
                loadResult()
            }
            withLoader2.load {
                bitmaps[2] = it
                latch.countDown()
                loadResult()
            }
        }

    }

    class AppIconLoader(private val context: Context) : Loader() {
        @Suppress("DEPRECATION")
        override fun load(listener: (Bitmap?) -> Unit) {
            // Reports synchronously on the calling thread, converting the application icon
            // drawable into a bitmap.
            listener(BitmapUtils.drawableToBitmap(context.packageManager.getApplicationIcon(context.applicationInfo)))
        }

    }

    class UrlLoader(
        private val context: Context,
        private val url: String?,
        private val radius: Int
    ) : Loader() {
        override fun load(listener: (Bitmap?) -> Unit) {
            // A null or empty URL skips the request and reports null immediately.
            if (url.isNullOrEmpty()) {
                listener(null)
            } else
                ImageLoadManager.getInstance().with(context).url(url)
                    .rectRoundCorner(radius)
                    .asBitmap(object : RequestConfig.BitmapListener<Any?> {
                        override fun onSuccess(resource: Any?) {
                            // The result is cast to Bitmap?, so a null resource is passed on as
                            // null.
                            listener(resource as Bitmap?)
                        }

                        override fun onFail(url: String?, drawable: Drawable?) {
                            listener(null)
                        }
                    })
        }

    }

    companion object {

        fun create(context: Context): NotificationImageLoader {
            return NotificationImageLoader(context)
        }
    }

    /**
     * radius defaults to 0 and is passed to rectRoundCorner unchanged.
     */
    fun fromUrl(url: String?, radius: Int = 0): Loader {
        return UrlLoader(context, url, radius)
    }

    fun fromAppIcon(): Loader {
        return AppIconLoader(context)
    }
}
