/*
 * Collects notification content through chained setters and turns it into a system Notification in
 * build, with a bundled sound, a big-text style and, when chosen, a custom RemoteViews layout.
 * createContentView picks one of four layouts from layoutStyle; style 4 tints the background from
 * the content image's palette and switches text colours by how dark that tint is. The setters only
 * store fields, so build sees only the values set before it is called.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.palette.graphics.Palette
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.usersystem.util.ColorUtil
import com.dallevex.nimo.utils.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationBuilder {
    /**
     * Read once when the builder is created, so every notification this instance builds goes to
     * the same channel.
     */
    private val channelId = ResourceUtils.getString5(R.string.default_notification_channel_id)
    // 1 small, 2 middle, 3 big, 4 background; anything else uses no custom view
    private var layoutStyle: Int = 0
    /**
     * Left null when their setters are never called; the nulls are passed on as they are to the
     * system builder and the custom view.
     */
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var largeIcon: Bitmap? = null
    private var contentIntent: PendingIntent? = null
    /**
     * Styles 1 to 3 put it into the icon view even when null; style 4 uses it for the palette and
     * the fade mask and skips both when it is null.
     */
    private var contentImage: Bitmap? = null
    private var group: String? = null

    fun setLayoutStyle(layoutStyle: Int): NotificationBuilder {
        this.layoutStyle = layoutStyle
        return this
    }

    fun setLargeIcon(bitmap: Bitmap?): NotificationBuilder {
        this.largeIcon = bitmap
        return this
    }

    fun setContentImage(contentImage: Bitmap?): NotificationBuilder {
        this.contentImage = contentImage
        return this
    }

    fun setTitle(contentTitle: CharSequence): NotificationBuilder {
        this.title = contentTitle
        return this
    }

    fun setText(contentText: CharSequence): NotificationBuilder {
        this.text = contentText
        return this
    }

    fun setGroup(group: String): NotificationBuilder {
        this.group = group
        return this
    }

    fun setContentIntent(contentIntent: PendingIntent): NotificationBuilder {
        this.contentIntent = contentIntent
        return this
    }

    fun build(context: Context): Notification {
        val customSound: Uri
        // If building the Uri of the bundled raw sound throws, the system default notification
        // sound is used instead.
        customSound = try {
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + AppProvider.getPackageName2() + "/" + R.raw.sound)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        // Lets the expanded notification show the full title and text rather than the single
        // collapsed line.
        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.setBigContentTitle(title)
        bigStyle.bigText(text)
        // createContentView reads layoutStyle, contentImage, title and text at this point, so
        // every setter has to run before build.
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.small_push_logo)
                .setLargeIcon(largeIcon)
                .setCustomContentView(createContentView())
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(bigStyle)
                .setColor(Color.parseColor("#a100ff"))
                .setShowWhen(true)
                .setSound(customSound)
                .setGroup(group)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_MAX)
        return builder.build()
    }

    /**
     * Returns null for any layoutStyle other than 1 to 4, and setCustomContentView then gets null,
     * so the standard system layout is shown.
     */
    private fun createContentView(): RemoteViews? {
        var remoteViews: RemoteViews? = null
        when (layoutStyle) {
            1 -> {
                remoteViews = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_small_icon_layout)
                remoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher)
                remoteViews.setImageViewBitmap(R.id.icon, contentImage)
            }
            2 -> {
                remoteViews = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_middle_icon_layout)
                remoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher)
                remoteViews.setImageViewBitmap(R.id.icon, contentImage)
            }
            3 -> {
                remoteViews = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_big_icon_layout)
                remoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher)
                remoteViews.setImageViewBitmap(R.id.icon, contentImage)
                // Only the big layout fills a click_item label, with the localized prompt followed
                // by " >>".
                remoteViews.setTextViewText(R.id.click_item, AppProvider.getContext().resources.getString(R.string.push_style_click) + " >>")
            }
            4 -> {
                remoteViews = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_background_layout)
                remoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher_notification)
                // Without a content image the container colour, icon and text colours stay as the
                // layout defines them.
                contentImage?.apply {
                    // applyPalette calls back before it returns, so these colours are already on
                    // remoteViews when the shared text below is written.
                    applyPalette(this) { tintColor ->
                        remoteViews?.run {
                            setInt(R.id.container, "setBackgroundColor", tintColor)
                            setImageViewBitmap(R.id.icon, ColorUtil.applyFadeMask(this@apply, 0.2f, true))
                            // Dark tints get the light colour set and ic_launcher_notification;
                            // light tints get the dark colour set and ic_launcher.
                            val dark: Boolean = this@NotificationBuilder.isDarkColor(tintColor)
                            val titleColor = if (dark) R.color.color_ffffff else R.color.color_1A1A1A
                            val desColor = if (dark) R.color.color_ccffffff else R.color.color_666666
                            val timeColor = if (!dark) R.color.color_6A696A else R.color.color_ccffffff
                            val nameColor = if (!dark) R.color.color_622DF7 else R.color.color_ffffff
                            val launcherColor = if (dark) R.mipmap.ic_launcher_notification else R.mipmap.ic_launcher
                            setInt(R.id.title, "setTextColor", ResourceUtils.getColor4(titleColor))
                            setInt(R.id.des, "setTextColor", ResourceUtils.getColor4(desColor))
                            setInt(R.id.time, "setTextColor", ResourceUtils.getColor4(timeColor))
                            setInt(R.id.name, "setTextColor", ResourceUtils.getColor4(nameColor))
                            setImageViewResource(R.id.launcher, launcherColor)
                        }
                    }
                }
            }
        }
        // The same four view ids are written in every layout: title, description, app name and
        // time.
        remoteViews?.let { remoteViews ->
            remoteViews.setTextViewText(R.id.title, title)
            remoteViews.setTextViewText(R.id.des, text)
            remoteViews.setTextViewText(R.id.name, AppProvider.getAppInfo().getAppName())
            // Example: at 14:05 local time the time view reads " · 14:05".
            remoteViews.setTextViewText(R.id.time, " · " + TimeUtils.formatMillis(System.currentTimeMillis(), SimpleDateFormat("HH:mm", Locale.getDefault())))
        }
        return remoteViews
    }

    /**
     * Palette.generate runs synchronously on the calling thread, so the listener runs at most
     * once, before this returns, and never when both swatches are missing.
     */
    private fun applyPalette(bitmap: Bitmap, listener: (tintColor: Int) -> Unit) {
        Palette.from(bitmap).generate().let {
            // fall back to the second swatch when the first is missing
            val swatch = it?.dominantSwatch ?: it?.vibrantSwatch
            if (swatch != null) {
                listener(swatch.rgb)
            }
        }
    }

    /**
     * Weights the three components from toRgbArray by 0.299, 0.587 and 0.114 and counts a sum
     * below 76 as dark; components (0, 0, 255) give about 29.1, dark, while (0, 255, 0) give about
     * 149.7, not dark.
     */
    private fun isDarkColor(color: Int): Boolean {
        val rgb = ColorUtil.toRgbArray(color)
        return rgb[0] * 0.299 + rgb[1] * 0.587 + rgb[2] * 0.114 < 76
    }
}
