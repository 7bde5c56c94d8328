/*
 * Offers a bottom sheet of actions for one member, identified by a user id and a list position,
 * and reports the chosen action through IInfoClickListener. newInstance packs the id and position
 * into arguments, which onCreate reads back. The caller sets allowDelete, and show sets the
 * listener and adds the fragment. onCreateView inflates the layout, hides the delete row unless it
 * is allowed and wires every click. The info and delete rows only notify the listener, while
 * cancel and the shadow area dismiss the sheet.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle

/**
 * 查看用户信息
 */
class LivingAudioMemberInfoDialog : BaseDialogFragment(){
    companion object{

        const val TAG20 = "PersonalMoreDialog"

        const val ARG_UDB_USER_ID = "udbUserId"
        const val ARG_POSITION = "position"

        /**
         * Action codes passed as the first argument of onItemClick.
         */
        const val ACTION_INFO = 1
        const val ACTION_DELETE = 2

        /**
         * A null user id is stored as 0, so the arguments always carry an id.
         */
        fun newInstance(udbUserId: Long? = 0,position: Int): LivingAudioMemberInfoDialog {
            return LivingAudioMemberInfoDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_UDB_USER_ID, udbUserId ?: 0L)
                    putInt(ARG_POSITION,position)
                }
            }
        }

    }
    var rootView: View? = null

    var infoText: TextView? = null

    var deleteText: TextView? = null

    var cancelText: TextView? = null

    var shadowView: View? = null

    var udbUserId = 0L

    var position = 0

    var listener: IInfoClickListener? = null

    var option: List<String>? = null

    /**
     * 是否允许删除
     */
    var allowDelete = false

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.apply {
            runCatching {
                // Each key is checked before reading, so a missing key keeps the field's default
                // of 0.
                if(containsKey(ARG_UDB_USER_ID)){
                    udbUserId = getLong(ARG_UDB_USER_ID)
                }
                if(containsKey(ARG_POSITION)){
                    position = getInt(ARG_POSITION)
                }

            }
        }
    }

    override fun setupWindow(window: Window?) {
        runCatching {
            window?.apply {
                // The window gets a 0.3 dim amount, bottom gravity, full width and
                // content-wrapping height.
                applyWindowStyle(0.3f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.living_audio_member_info_dialog, null, false)
        infoText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.info_text)

        deleteText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.delete_text)
        // Visibility is fixed here from allowDelete, so the flag must be set before the view is
        // created, e.g. before show. The click handler below rechecks the flag, so turning it off
        // afterwards still blocks the delete callback.
        deleteText?.visibility = if (allowDelete) View.VISIBLE else View.GONE

        cancelText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.cancel_text)

        shadowView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.shadow)

        // Info and delete pass the stored id and position unchanged and leave dismissing to the
        // listener.
        infoText?.setOnClickListener {
            listener?.onItemClick(ACTION_INFO,udbUserId,position)
        }

        deleteText?.setOnClickListener {
            if (!allowDelete) return@setOnClickListener
            listener?.onItemClick(ACTION_DELETE,udbUserId,position)
        }

        // Cancel and the shadow area both close the sheet through the overridden dismiss.
        cancelText?.setOnClickListener {
            dismiss()
        }; shadowView?.setOnClickListener {
            dismiss()
        }

        return rootView
    }

    /**
     * Nothing happens, not even storing the listener, when the manager is null. The transaction
     * uses a plain commit, so a failure such as committing after state save is swallowed by
     * runCatching and the sheet is not shown.
     */
    fun show(listener: IInfoClickListener?,manager: FragmentManager?, tag: String?) {
        if (manager != null) {
            runCatching {
                this.listener = listener
                manager.beginTransaction().let {
                    it?.add(this, tag)
                }?.commit()
            }
        }
    }

    /**
     * Every dismiss, including from cancel and the shadow, goes through dismissAllowingStateLoss,
     * so closing after state save does not throw. Any other failure is printed instead of
     * propagated.
     */
    override fun dismiss() {
        runCatching {
            dismissAllowingStateLoss()
        }.exceptionOrNull()?.printStackTrace()
    }

    interface IInfoClickListener{
        fun onItemClick(action: Int,udbUserId: Long,position: Int)
    }
}
