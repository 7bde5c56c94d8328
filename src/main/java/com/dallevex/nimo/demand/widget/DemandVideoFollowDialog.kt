/*
 * Shows a top-right, undimmed popup with an author avatar and a Follow button, and closes itself
 * after ten seconds unless the user acts first. newInstance stores the avatar URL in the
 * arguments, onCreate reads it back, and onCreateView uses it, so the URL must be in place before
 * the view is built. Both buttons log how long the popup was open and then go through dismiss,
 * which also cancels the pending timer. The Follow button hands the action to the listener set by
 * the host.
 */
package com.dallevex.nimo.demand.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.dipToPx
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import io.reactivex.disposables.CompositeDisposable

class DemandVideoFollowDialog : DialogFragment() {
    /**
     * Callback the host sets through listener, invoked only from the Follow button before the
     * popup closes.
     */
    interface DemandVideoFollowListener {
        fun onFollow()
    }
    companion object {
        @JvmStatic
        fun newInstance(avatar: String): DemandVideoFollowDialog {
            val args = Bundle().apply {
                putString("avatar", avatar)
            }
            return DemandVideoFollowDialog().apply {
                arguments = args
            }
        }
    }
    var listener: DemandVideoFollowListener? = null

    /**
     * Bound to the main looper, so the auto-dismiss runnable always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays empty when no arguments were given, and then no avatar is loaded.
     */
    private var avatarUrl: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.demand_video_follow_dialog_layout, container, false)
        // The body gets two 60dp radii in the first and last of the four corner slots, with the
        // middle two square.
        view.findViewById<RelativeLayout>(R.id.llt_body)!!.apply {
            val cornerDrawable = CornersDrawable(
                    ResourceUtils.getColor(R.color.color_622df7),
                    floatArrayOf(60f.dipToPx(), 0f, 0f, 60f.dipToPx())
            )
            background = cornerDrawable
        }

        view.findViewById<ImageView>(R.id.iv_avatar)!!.apply {
            // An empty URL skips loading, which leaves the image view as the layout defines it.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance()
                        .with(this@DemandVideoFollowDialog.context)
                        .asCircle()
                        .url(avatarUrl)
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .into(this)
            }
        }

        // Without explicit bounds an ImageSpan draws nothing, so the icon is sized to 16dp square
        // here.
        val followDrawable = ResourceUtils.getDrawable(R.drawable.ic_follow_plus).apply {
            setBounds(0, 0, 16f.dipToPx().toInt(), 16f.dipToPx().toInt())
        }

        val followButton = view.findViewById<TextView>(R.id.btn_follow)!!.apply {
            // The leading space is a placeholder that the span over the range 0 to 1 replaces with
            // the plus icon.
            val mySpannable: SpannableString = SpannableString(" Follow")
            mySpannable.setSpan(VerticalImageSpan(followDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text = mySpannable
            background = CornersDrawable(ResourceUtils.getColor(R.color.color_ffffffff), floatArrayOf(4f.dipToPx(), 4f.dipToPx(), 4f.dipToPx(), 4f.dipToPx()))
        }

        // Captured once when the view is built, so both click handlers measure from the moment the
        // popup was created.
        val startTime = System.currentTimeMillis()
        followButton.setOnClickListener {
            onFollowClicked(startTime)
        }
        val closeButton = view.findViewById<ImageView>(R.id.iv_close)!!
        closeButton.setOnClickListener {
            onCloseClicked(startTime)
        }



        // Tapping outside does not close it; only the two buttons or the timer can.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
        dialog?.window?.attributes?.let { attr ->
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            dialog?.window?.attributes = attr
        }

        // Auto-closes after 10000 ms; dismiss removes this callback so it cannot fire after a
        // manual close.
        handler.postDelayed(dismissRunnable, 10000)
        DataTrackerManager.getInstance().onEvent("sys/show/videopage_horizontal_follow_popup", null)
        return view
    }

    private fun onFollowClicked(startTime: Long) {
        val endTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds, for example 1000 to 3500 ms gives 2500 /
        // 1000 = 2.
        val lastningTime = (endTime - startTime) / 1000
        val extras = mapOf(
                "lasting_time" to lastningTime.toString(),
                "login_state" to if (UserMgr.getInstance().isLoggedIn) "login" else "unlogin"
        )
        DataTrackerManager.getInstance().onEvent("usr/click/videopage_horizontal_follow_popup", extras)

        // The listener runs before dismiss, while the fragment is still attached.
        listener?.onFollow()
        dismiss()
    }

    private fun onCloseClicked(startTime: Long) {
        val endTime = System.currentTimeMillis()
        val lastningTime = (endTime - startTime) / 1000
        val extras = mapOf(
                "lasting_time" to lastningTime.toString(),
                "login_state" to if (UserMgr.getInstance().isLoggedIn) "login" else "unlogin"
        )
        DataTrackerManager.getInstance().onEvent("usr/click/videopage_horizontal_follow_popup_close", extras)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoDim)
        if (arguments != null) {
            // A present bundle with no "avatar" key still goes through toString on a null result.
            avatarUrl = arguments?.getString("avatar").toString()
        }
    }

    /**
     * Adds the fragment with a plain commit, which throws if the manager has already saved its
     * state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commit()
    }

    override fun dismiss() {
        // Clearing the timer first keeps the delayed runnable from calling dismiss a second time.
        handler.removeCallbacks(dismissRunnable)
        compositeDisposable.dispose()
        // Allows state loss so the timer can close the popup even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    /**
     * Declared after onCreateView but initialised at construction, so it already exists when it is
     * posted.
     */
    val dismissRunnable = Runnable {
        dismiss()
    }
}
