/*
 * Lets a user post or repost a video to their feed, with an optional description of up to a shown
 * 300-character count. onCreate takes the user, resource, URL, repost flag and author from the
 * arguments and logs a page-show event. onViewCreated fetches the activity-scoped view model, but
 * only when the host is DemandPlayerActivity. The confirm button then sends one VideoVo through
 * that view model and broadcasts a PersonalPostEvent. Both buttons close the dialog.
 */
package com.dallevex.nimo.demand.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.calnorel.wup.nimo_buss.VideoVo

class PersonalPostVideoDialog : BaseDialogFragment() {

    /**
     * View references are filled in onCreateView and stay null until then, so every use goes
     * through safe calls.
     */
    var rootView: View? = null
    var descEditText: EditText? = null
    var numTipText: TextView? = null
    var cancelLayout: FrameLayout? = null
    var confirmLayout: FrameLayout? = null

    /**
     * Stays null outside DemandPlayerActivity, and in that case confirming posts nothing but still
     * sends the event.
     */
    var viewModel: DemandVideoInfoViewModel? = null

    var udbUserId: Long = 0L
    var resourceId: String = ""
    var videoUrl: String = ""

    var isRepost = false
    var authorId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        // Wrapped in runCatching, so a bad bundle or a failed report is swallowed and the fields
        // keep their defaults.
        arguments?.also {
            kotlin.runCatching {
                if (it.containsKey(KEY_UDB_USER_ID)) {
                    udbUserId = it.getLong(KEY_UDB_USER_ID)
                }

                if (it.containsKey(KEY_RESOURCE_ID)) {
                    resourceId = it.getString(KEY_RESOURCE_ID) ?: ""
                }

                if (it.containsKey(KEY_VIDEO_URL)) {
                    videoUrl = it.getString(KEY_VIDEO_URL) ?: ""
                }

                if (it.containsKey(KEY_IS_REPOST)) {
                    isRepost = it.getBoolean(KEY_IS_REPOST)
                }

                if (it.containsKey(KEY_AUTHOR_ID)) {
                    authorId = it.getLong(KEY_AUTHOR_ID)
                }

                // Strips a leading "v-" or "V-" for the report only, so "v-123" becomes "123",
                // while "v-" alone (length 2) is left as is; resourceId itself is unchanged.
                var tempResourceId = resourceId ?: ""
                if (tempResourceId.length > 2 && (tempResourceId.startsWith("v-") || tempResourceId.startsWith("V-"))) {
                    tempResourceId = tempResourceId.substring(2)
                }
                // Logs with the current user's id and anchor state from UserMgr, not with the
                // udbUserId argument.
                PersonalDataReport.reportVideoView("sys/pageshow/post_popup/videopage",
                        null, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor,
                        tempResourceId, authorId.toString())
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so layout params from the XML root are not applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.personal_post_dialog, null, false)
        descEditText = rootView?.findViewById(R.id.et_desc)
        numTipText = rootView?.findViewById(R.id.num_tip_text)
        confirmLayout = rootView?.findViewById(R.id.confirm_layout)
        cancelLayout = rootView?.findViewById(R.id.cancel_layout)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Sets the dim in onStart, when the dialog window exists; failures are ignored.
        dialog?.also {
            kotlin.runCatching {
                activity?.apply {
                    it.window?.attributes?.apply {
                        dimAmount = 0.65f
                        it.window?.attributes = this
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            if (activity is DemandPlayerActivity) {
                // Scoped to the activity, so the dialog shares the player's view model instance.
                viewModel = ViewModelProviders.of(this).get(DemandVideoInfoViewModel::class.java)
            }
        }

        setupListeners()
    }

    /**
     * newInstance always writes both keys, so values set here before onCreate are replaced by the
     * arguments.
     */
    fun setSource(resourceId: String? = "", videoUrl: String? = "") {
        this.resourceId = resourceId ?: ""
        this.videoUrl = videoUrl ?: ""
    }

    private fun setupListeners() {
        descEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                numTipText?.apply {
                    kotlin.runCatching {
                        val length = s?.length ?: 0
                        // Only displays the count, for example "12/300" for 12 characters; it does
                        // not cut the text.
                        setText("$length/300")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        confirmLayout?.setOnClickListener {
            activity?.apply {

                // Any exception in building or posting is swallowed, and the dialog still closes
                // below.
                kotlin.runCatching {
                var desc = descEditText?.text?.toString() ?: ""
                    desc = if (TextUtils.isEmpty(desc)) "" else desc
                    val videoVo = VideoVo()
                    videoVo.resourceId = resourceId
                    videoVo.videoUrl = videoUrl
                    val vos = arrayListOf(videoVo)
                    // Sends a list with a single video; udbUserId is passed as a string, and 0
                    // when it was not supplied.
                    viewModel?.postContentToFeed(isRepost, udbUserId.toString(), desc, null, vos)
                    EventBusManager.postIfSubscribed(PersonalPostEvent(1).apply {
                        postData(udbUserId, resourceId)
                    })
                }
            }
            // Runs whether or not the post succeeded, and even when the activity is gone.
            dismissAllowingStateLoss()
        }

        cancelLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG5 = "PersonalPostDialog"
        const val KEY_UDB_USER_ID = "udbUserId"
        const val KEY_RESOURCE_ID = "resourceId"
        const val KEY_VIDEO_URL = "videoUrl"
        const val KEY_IS_REPOST = "isRepost"
        const val KEY_AUTHOR_ID = "authorId"

        /**
         * Nullable arguments default to 0 or "", so the bundle always holds all five keys.
         */
        fun newInstance(isRepost: Boolean, udbUserId: Long? = 0, resourceId: String? = "", videoUrl: String? = "", authorId: Long? = 0): PersonalPostVideoDialog {
            return PersonalPostVideoDialog().apply {
                arguments = Bundle().also {
                    it.putLong(KEY_UDB_USER_ID, udbUserId ?: 0L)
                    it.putString(KEY_RESOURCE_ID, resourceId ?: "")
                    it.putString(KEY_VIDEO_URL, videoUrl ?: "")
                    it.putBoolean(KEY_IS_REPOST, isRepost)
                    it.putLong(KEY_AUTHOR_ID, authorId ?: 0)
                }
            }
        }
    }
}
