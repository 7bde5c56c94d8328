/*
 * Renders one error state at a time. showError clears earlier children, then either inflates the
 * network layout with an optional retry button and message, or inflates a custom layout supplied
 * by the caller and hands it to that error's setup lambda.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.nimo.player.R

open class PlayerErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  private val layoutResId: Int


  init {
    val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.PlayerErrorView)
    // Index 0 of the PlayerErrorView styleable selects the network layout; if it is absent,
    // network_error_layout_1 is used.
    layoutResId = typedArray.getResourceId(
        0,
        R.layout.network_error_layout_1)
    typedArray.recycle()
  }


  open fun showError(errorType: ErrorType, errorMsg: String = "") {
    removeAllViews()
    when (errorType) {
      is PlayerErrorType.NetworkError -> {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search its children; the layout must contain retry_btn and error_text, or
        // the !! throws.
        val networkLayout = inflate(context, layoutResId, this)
        networkLayout.findViewById<TextView>(R.id.retry_btn)!!.apply {
          // The button is shown and wired only when a retry lambda was given; otherwise it is
          // GONE.
          errorType.retry?.let { retry ->
            visibility = View.VISIBLE
            setOnClickListener { view -> invokeRetry(retry, view) }
          } ?: kotlin.run { visibility = View.GONE }
        }
        networkLayout.findViewById<TextView>(R.id.error_text)!!.apply {
          // A blank message keeps the text already set in the layout.
          if (!errorMsg.isNullOrBlank()) {
            setText(errorMsg)
          }
        }
      }
      is PlayerErrorType.CustomError -> {
        val customView = inflate(context, errorType.customErrorLayout, this)
        errorType.initView?.invoke(customView)
      }
    }
  }

  private fun invokeRetry(retry: View.() -> Unit, view: View) {
    retry.invoke(view)
  }
}
