/*
 * Shows live-stream error layouts in place of the parent PlayerErrorView's own, choosing them from
 * two layout resources read from styled attributes at construction. showError clears the current
 * children, then either inflates the layout for the given live error type or hands the error to
 * the parent. Stream errors fall back to the parent's network error when no layout was set, while
 * offline errors then leave the view empty. A caller's initView callback receives the inflated
 * layout; without one, the offline layout gets a default icon and, when a cover URL is given, a
 * cover image.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig
import com.dallevex.nimo.player.R
import huya.com.image.manager.ImageLoadManager

class LivePlayerErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerErrorView(context, attrs, defStyleAttr) {

    private val streamErrorLayoutRes: Int
    private val offlineErrorLayoutRes: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LivePlayerErrorView)
        // A value of -1 means no layout was set in XML, and showError checks for exactly that
        // value to pick its fallback.
        streamErrorLayoutRes = a.getResourceId(1, -1)
        offlineErrorLayoutRes = a.getResourceId(0, -1)
        a.recycle()
    }

    override fun showError(errorType: ErrorType, errorMsg: String) {
        when (errorType) {
            is LivePlayerErrorType.StreamError -> {
                // Clearing first keeps at most one error layout attached, and it also drops any
                // earlier content before the parent draws its own.
                removeAllViews()
                if (streamErrorLayoutRes == -1) {
                    super.showError(PlayerErrorType.NetworkError(), errorMsg)
                } else {
                    val errorView = inflate(context, streamErrorLayoutRes, this)
                    errorType.initView?.invoke(errorView)
                }
            }
            is LivePlayerErrorType.OfflineError -> {
                removeAllViews()
                if (offlineErrorLayoutRes == -1) {
                    // Skip
                } else {
                    val errorView = inflate(context, offlineErrorLayoutRes, this)
                    val initView = errorType.initView
                    if (initView != null) {
                        initView.invoke(errorView)
                    } else {
                        // The offline layout must contain offline_ui, or this throws; offline_icon
                        // is passed to the image loader as found.
                        val offlineUI = errorView.findViewById<View>(R.id.offline_ui)!!
                        val offlineIcon = errorView.findViewById<ImageView>(R.id.offline_icon)
                        ImageLoadManager.getInstance().with(context)
                            .res(com.dallevex.nimo.R.drawable.streamer_offline_switcher)
                            .into(offlineIcon)
                        val cover = errorType.coverUrl
                        if (cover != null) {
                            // The cover URL goes through ShowCoverConfig.replaceCoverUrl before
                            // loading, and the image is drawn into offline_ui through a
                            // ViewTarget.
                            Glide.with(context)
                                .load(ShowCoverConfig().replaceCoverUrl(cover))
                                .into(ViewTarget(offlineUI))
                                .clearOnDetach()
                        }
                    }
                }
            }
            else -> {
                super.showError(errorType, errorMsg)
            }
        }
    }

}
