/*
 * A full-screen dialog that hosts a DemandCommentFragment for a url. newInstance stores the url in
 * the arguments, and onCreate sets the dialog style. onCreateView inflates a layout whose outer
 * area dismisses the dialog on a tap, while the content panel swallows taps. onViewCreated
 * attaches the comment fragment through the child manager, or reuses a restored one, and passes it
 * the url. setupWindow stretches the window to match its parent in both directions.
 */
package com.dallevex.nimo.room_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.demand.activity.DemandCommentFragment

/**
 * 视频底部评论弹层
 */
class VideoCommentDialogFragment : BaseDialogFragment() {

    companion object{
        const val TAG31 = "VideoCommentDialogFragment"

        /**
         * The url travels in the arguments under "url", so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(url: String): VideoCommentDialogFragment {
            val fragment = VideoCommentDialogFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(com.dallevex.nimo.room_list.R.layout.dialog_video_comment, null, false)
        val contentView = view.findViewById<LinearLayout>(com.dallevex.nimo.room_list.R.id.content)!!
        // A tap outside the content panel closes the dialog. The allowing-state-loss variant does
        // not throw if state has already been saved.
        view.setOnClickListener { dismissAllowingStateLoss() }
        // consume clicks on the content so they don't dismiss the dialog
        contentView.setOnClickListener { }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The comment fragment is hosted by the child manager, so it lives and dies with this
        // dialog. One restored from saved state is reused; its url is not saved, so it is set again.
        val fm: FragmentManager = childFragmentManager
        val restored = fm.findFragmentByTag(DemandCommentFragment::class.java.simpleName) as DemandCommentFragment?
        val commentFragment = restored ?: DemandCommentFragment()
        // A missing url argument falls back to the default given here rather than to null.
        commentFragment.setUrl(arguments?.getString("url", "")?:"")
        commentFragment.setShowNightLoading(true)
        if (restored != null) return
        // commit is asynchronous, so the comment fragment is attached after this method returns.
        fm.beginTransaction()
            .add(com.dallevex.nimo.room_list.R.id.fl_comment_container, commentFragment, DemandCommentFragment::class.java.simpleName)
            .show(commentFragment).commit()
    }

    override fun setupWindow(window: Window?) {
         super.setupWindow(window)
        // Requires a non-null window; the !! throws otherwise.
        val attributes = window!!.attributes
        if (attributes != null) {
            // Filling the screen in both directions makes the tap-to-dismiss root cover the whole
            // display.
            attributes!!.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

}
