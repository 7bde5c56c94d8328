/*
 * Shows a bottom-anchored action sheet for a user profile in one of two modes, picked by which
 * factory built it. With a title list, the first two rows show those strings and report their
 * index through onItemClick. Without one, the rows are labelled and wired as share, report and
 * block actions, based on whether userId is the logged-in user and on the two blocked flags. The
 * factories write the arguments, onCreate copies them into fields, and onCreateView binds the rows
 * from those fields. show stores the listener and adds the fragment, so it must be used instead of
 * the plain DialogFragment show for callbacks to fire.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils

class PersonalMoreDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "PersonalMoreDialog"
        const val UDB_USER_ID_KEY = "udbUserId" // 用户主播id
        const val BLOCKED_BY_CLICKED_UID_KEY = "iBlockedByClickedUid"
        const val BLOCKED_CLICKED_UID_KEY = "iBlockedClickedUid"
        const val TITLE_LIST_KEY = "title_list" // 文字列表
        /**
         * Profile-action factory: a null udbUserId is stored as 0, and no title list is written,
         * so onCreateView takes the share/report/block branch.
         */
        fun newInstance(udbUserId: Long? = 0L, iBlockedByClicked: Boolean, iBlockedClicked: Boolean): PersonalMoreDialog {
            val personalMoreDialog = PersonalMoreDialog()
            val bundle = Bundle().apply {
                putLong(UDB_USER_ID_KEY, udbUserId ?: 0)
                putBoolean(BLOCKED_BY_CLICKED_UID_KEY, iBlockedByClicked)
                putBoolean(BLOCKED_CLICKED_UID_KEY, iBlockedClicked)
            }
            personalMoreDialog.arguments = bundle
            return personalMoreDialog
        }

        /**
         * List-mode factory: the blocked flags are not written, so onCreate reads them as false; a
         * null titleList leaves the dialog in profile-action mode.
         */
        fun newInstance(udbUserId: Long? = 0L,titleList :ArrayList<String>): PersonalMoreDialog {
            val personalMoreDialog = PersonalMoreDialog()
            val bundle = Bundle().apply {
                putLong(UDB_USER_ID_KEY, udbUserId ?: 0)
                putStringArrayList(TITLE_LIST_KEY, titleList)
            }
            personalMoreDialog.arguments = bundle
            return personalMoreDialog
        }
    }

    /**
     * onItemClick is only called in list mode, with 0 or 1; the other four are only called in
     * profile-action mode.
     */
    interface IMoreClickListener {
        fun onItemClick(value :Int?)
        fun onShare()
        fun onReport()
        fun onBlock()
        fun onUnblock()
    }

    /**
     * Set only by show() and not kept in arguments, so a dialog re-created by the system has no
     * listener. Items in either mode then only dismiss on click.
     */
    var listener: IMoreClickListener? = null

    var contentView: View? = null

    var firstItemView : TextView? = null
    var secondItemView : TextView? = null
    var blockView: TextView? = null
    var cancelView: TextView? = null
    var shadowView: View? = null

    /**
     * These fields keep their defaults when arguments are missing or a read throws; a userId of 0
     * is then compared as-is in isCurrentUser.
     */
    var userId: Long = 0L
    var blockedByClicked = false
    var blockedClicked = false
    var hasTitleList = false
    var titleList :List<String>? = null



    override fun setupWindow(window: Window?) {
            // A null window is skipped, so no dim or bottom gravity is applied.
            window?.let {
                it.applyWindowStyle(dimensAmount = 0.3f, gravity = Gravity.BOTTOM, width = -1, height = -2, windowAnimations = null)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {
            // A throw here is swallowed, and every field not yet read keeps its default.
            try {
                if (it.containsKey(UDB_USER_ID_KEY)) {
                    userId = it.getLong(UDB_USER_ID_KEY)
                }
                blockedByClicked = it.getBoolean(BLOCKED_BY_CLICKED_UID_KEY, false)
                blockedClicked = it.getBoolean(BLOCKED_CLICKED_UID_KEY, false)
                // hasTitleList ends up true only when the key exists and holds a non-null list.
                if (it.containsKey(TITLE_LIST_KEY)) {
                    titleList = it.getStringArrayList(TITLE_LIST_KEY)
                    hasTitleList = titleList !=null
                }
            } catch (e: Throwable) {

            }
        }
    }

    override fun onStart() {
        super.onStart()


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater1 = LayoutInflater.from(context)
        contentView = inflater1.inflate(com.dallevex.nimo.mine.R.layout.personal_more_dialog, null, false)
        firstItemView = contentView?.findViewById(com.dallevex.nimo.mine.R.id.text1)
        secondItemView= contentView?.findViewById(com.dallevex.nimo.mine.R.id.text2)
        blockView = contentView?.findViewById(com.dallevex.nimo.mine.R.id.tv_block)
        cancelView = contentView?.findViewById(com.dallevex.nimo.mine.R.id.cancel_text)
        shadowView = contentView?.findViewById(com.dallevex.nimo.mine.R.id.shadow)

        // let returns the Unit value of its try block, which is never null, so the run branch
        // executes only when titleList is null.
        titleList?.let {
            try {
                // Example: a list of ["A","B"] shows first "A" and second "B" and hides the block
                // row. A list of three or more leaves the block row as the layout defines it, with
                // no text or listener, because the when below only handles indexes 0 and 1.
                if (it.size < 2){
                    secondItemView?.visibility =  View.GONE
                }

                if (it.size < 3){
                    blockView?.visibility =  View.GONE
                }


                it.forEachIndexed { index, s ->
                    if (TextUtils.isEmpty(s)){
                        return@forEachIndexed
                    }
                    when(index){
                        0 ->{
                            firstItemView?.apply {
                                try {
                                    visibility =  View.VISIBLE
                                    text = s
                                    setOnClickListener{
                                        // With no listener the click only dismisses.
                                        listener?.apply {
                                            onItemClick(0)
                                        }
                                        dismiss()
                                    }
                                } catch (e: Throwable) {

                                }
                            }
                        }

                        1 ->{
                            secondItemView?.apply {
                                try {
                                    visibility =  View.VISIBLE
                                    text = s
                                    setTextColor(context.resources.getColor(R.color.common_text_color_dark_grey))
                                    setOnClickListener{
                                        listener?.apply {
                                            onItemClick(1)
                                        }
                                        dismiss()
                                    }
                                } catch (e: Throwable) {

                                }
                            }
                        }
                    }
                }

            } catch (e: Throwable) {

            }

        }?:run {
            secondItemView?.apply {
                try {
                    // When the viewed user (not self) has blocked the viewer, both rows are
                    // hidden. Otherwise own profile gives first = setting, second = share, and
                    // another user gives first = share, second = report.
                    if (!isCurrentUser() && blockedByClicked) {
                        visibility = View.GONE
                    } else {
                        if (isCurrentUser()) {
                            text = ResourceUtils.getString(R.string.user_profile_shareto)
                            setTextColor(context.resources.getColor(R.color.common_text_color_dark_grey))
                        } else {
                            text = ResourceUtils.getString(R.string.user_profile_reportincident)
                        }
                    }
                } catch (e: Throwable) {

                }

            }

            firstItemView?.apply {
                try {
                    if (!isCurrentUser() && blockedByClicked) {
                        visibility = View.GONE
                    } else {
                        if (isCurrentUser()) {
                            text = ResourceUtils.getString(R.string.user_profile_setting)
                            setTextColor(context.resources.getColor(R.color.common_text_color_dark_grey))
                        } else {
                            text = ResourceUtils.getString(R.string.user_profile_shareto)
                        }
                    }

                } catch (e: Throwable) {

                }

            }

            // 分享
            firstItemView?.setOnClickListener {
                // If the callback throws, the catch swallows it and dismiss is skipped, so the
                // dialog stays open; only a null listener falls through to the plain dismiss.
                listener?.apply {
                    try {
                        onShare()
                        dismiss()
                    } catch (e: Throwable) {

                    }
                } ?: dismiss()
            }

            // 举报问题
            secondItemView?.setOnClickListener {
                listener?.apply {
                    try {
                        onReport()
                        dismiss()
                    } catch (e: Throwable) {

                    }
                } ?: dismiss()
            }

            blockView?.apply {
                // Hidden on one's own profile. blockedClicked selects both the text (block_02 vs
                // block_01) and the callback (onUnblock vs onBlock), so the label and action stay
                // paired.
                visibility = if(isCurrentUser()) View.GONE else View.VISIBLE
                text = ResourceUtils.getString(if (blockedClicked) R.string.block_02 else R.string.block_01)
                setOnClickListener {
                    listener?.apply {
                        try {
                            if (blockedClicked) {
                                onUnblock()
                            } else {
                                onBlock()
                            }
                            dismiss()
                        } catch (e: Throwable) {

                        }
                    } ?: dismiss()
                }
            }


        }
        // Cancel and the shadow area close the dialog in both modes and do not notify the
        // listener.
        cancelView?.setOnClickListener {
            dismiss()
        }
        shadowView?.setOnClickListener {
            dismiss()
        }

        return contentView
    }

    private fun isCurrentUser(): Boolean {
        // Compares against the logged-in user's udbUserId from UserMgr; a dialog built without an
        // id compares 0.
        return userId == UserMgr.getInstance().udbUserId
    }


    fun show(listener: IMoreClickListener?, fragmentManager: FragmentManager?, tag: String?) {
        // With a null fragmentManager nothing is shown and the listener is not stored.
        fragmentManager?.let { fragmentManager ->
            try {
                // The listener is assigned before the transaction, so it is in place when
                // onCreateView attaches the click handlers.
                this.listener = listener
                val transaction = fragmentManager.beginTransaction()
                transaction?.add(this@PersonalMoreDialog, tag)
                // commit schedules the transaction, so the view is created later, not within this
                // call; any exception is swallowed.
                transaction?.commit()
            } catch (e: Throwable) {

            }
        }
    }

    override fun dismiss() {
        try {
            // Every dismiss call in this class, including the row handlers, goes through the
            // state-loss-tolerant variant, so dismissing after the host saved its state does not
            // throw.
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
