/*
 * Shows a cover image and one status layout chosen by viewStatus. Each setter acts only on a real
 * change: the cover properties redraw the cover, and viewStatus inflates the matching layout on
 * first use and then sets visibilities. A state's layout comes from a styled attribute; when that
 * attribute is missing, the state shows no view. In the Initial and Loading states the cover stays
 * visible. In the Error state, an error root that is a PlayerErrorView is also given the error to
 * render.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig
import com.dallevex.nimo.player.R
import huya.com.image.manager.ImageLoadManager

class PlayerStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Setting the same URL again does nothing; a bitmap, if set, still takes priority over this URL.
   */
  var loadingCover: String? = null
    set(value) {
      if (field != value) {
        field = value
        updateCover()
      }
    }

  var loadingCoverBitmap: Bitmap? = null
    set(value) {
      if (field != value) {
        field = value
        updateCover()
      }
    }

  /**
   * Starts as Initial without calling applyStatus, so the child visibilities only change after the
   * first assignment to a different status.
   */
  var viewStatus: ViewStatus = ViewStatus.Initial
    set(value) {
      if (field != value) {
        field = value
        applyStatus(field)
      }
    }


  /**
   * A value of -1 means the attribute was not set, and the matching state then never inflates a
   * view.
   */
  private var loadingLayoutId: Int = -1
  private var playingLayoutId: Int = -1
  private var finishedLayoutId: Int = -1
  private var errorLayoutId: Int = -1

  private var loadingView: View? = null
  private var playingView: View? = null
  private var finishedView: View? = null
  private var errorView: View? = null

  private var coverView: ImageView

  init {
    // The styleable indices map error to 0, finished to 1, loading to 2 and playing to 3.
    context.obtainStyledAttributes(
        attrs,
        R.styleable.PlayerStatusView).apply {
      loadingLayoutId = getResourceId(2, -1)
      playingLayoutId = getResourceId(3, -1)
      finishedLayoutId = getResourceId(1, -1)
      errorLayoutId = getResourceId(0, -1)
      recycle()
    }
    coverView = ImageView(context).apply {
      scaleType = ImageView.ScaleType.CENTER_CROP
    }
    // The cover is added first, so status views added later are drawn above it.
    addView(coverView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
  }


  /**
   * Inflation must come before the visibility changes, so that a view created on first entry into
   * a state is also shown.
   */
  private fun applyStatus(viewStatus: ViewStatus) {
    Log.d("player_log", "update player status: " + viewStatus::class.java + hashCode())
    inflateStatusView(viewStatus)
    when (viewStatus) {
      is ViewStatus.Initial -> {
        coverView.visibility = View.VISIBLE
        // During Initial the loading view keeps its space but is hidden.
        loadingView?.visibility = View.INVISIBLE
        playingView?.visibility = View.GONE
        finishedView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        updateCover()
      }
      is ViewStatus.Loading -> {
        coverView.visibility = View.VISIBLE
        loadingView?.visibility = View.VISIBLE
        playingView?.visibility = View.GONE
        finishedView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        updateCover()

      }
      is ViewStatus.Playing -> {
        coverView.visibility = View.GONE
        loadingView?.visibility = View.GONE
        playingView?.visibility = View.VISIBLE
        finishedView?.visibility = View.GONE
        errorView?.visibility = View.GONE
      }
      is ViewStatus.Finished -> {
        coverView.visibility = View.GONE
        loadingView?.visibility = View.GONE
        playingView?.visibility = View.GONE
        finishedView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
      }
      is ViewStatus.Error -> {
        coverView.visibility = View.GONE
        loadingView?.visibility = View.GONE
        playingView?.visibility = View.GONE
        finishedView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        (errorView as? PlayerErrorView)?.showError(viewStatus.errorType, viewStatus.errorMsg)
      }
    }
  }

  /**
   * Each layout is inflated at most once, added as a child and then kept. For example, going
   * Loading, Playing, Loading inflates the loading layout only on the first step.
   */
  private fun inflateStatusView(viewStatus: ViewStatus) {
    when (viewStatus) {
      is ViewStatus.Loading -> {
        if (loadingView == null && loadingLayoutId != -1) {
          loadingView = LayoutInflater.from(context).inflate(loadingLayoutId, this, false).also { addView(it) }
        }
      }

      is ViewStatus.Playing -> {
        if (playingView == null && playingLayoutId != -1) {
          playingView = LayoutInflater.from(context).inflate(playingLayoutId, this, false).also { addView(it) }
        }
      }

      is ViewStatus.Finished -> {
        if (finishedView == null && finishedLayoutId != -1) {
          finishedView = LayoutInflater.from(context).inflate(finishedLayoutId, this, false).also { addView(it) }
        }
      }
      is ViewStatus.Error -> {
        if (errorView == null && errorLayoutId != -1) {
          errorView = LayoutInflater.from(context).inflate(errorLayoutId, this, false).also { addView(it) }
        }
      }
      ViewStatus.Initial -> {
      }
    }
  }

  private fun updateCover() {
    // A bitmap wins over a URL. If neither is set, the image is cleared. For example, with both
    // set, setImageBitmap is used and no load is started.
    when {
      loadingCoverBitmap != null -> {
        coverView.setImageBitmap(loadingCoverBitmap)
      }
      !TextUtils.isEmpty(loadingCover) -> {
        // The URL is passed through ShowCoverConfig's replacement before it is loaded into the
        // cover.
        ImageLoadManager.getInstance().with(context)
            .url(ShowCoverConfig().replaceCoverUrl(loadingCover))
            .into(coverView)
      }
      else -> {
        coverView.setImageBitmap(null)
      }
    }
  }

}
