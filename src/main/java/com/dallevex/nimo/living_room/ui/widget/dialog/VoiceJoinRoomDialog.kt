/*
 * Shows a confirmation for joining a voice room club, made of an image loaded from shotUrl and the
 * list of member privileges. The negative button only closes the dialog, while the positive button
 * runs the join callback first.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.living_room.ui.adapter.VoiceMemberPrivilegeAdapter
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.voiceroomclub.MemberPrivilege
import huya.com.image.manager.ImageLoadManager

class VoiceJoinRoomDialog(activity: Activity,
                          private val shotUrl: String
): BaseCommonDialog(activity) {

    /**
     * Privileges are read from the audio manager's club info when the dialog is constructed, and a
     * null list yields an empty privilege list for the adapter.
     */
    private val privileges: MutableList<MemberPrivilege> = LivingAudioManager.getInstance().clubInfo.vMemPrivilege ?: mutableListOf()
    private val adapter: VoiceMemberPrivilegeAdapter = VoiceMemberPrivilegeAdapter(privileges)

    private var joinCallback: (() -> Unit)? = null

    override fun getCustomLayoutId(): Int {
        return R.layout.dialog_join_room
    }

    override fun createContentView2(activity: Activity, inflater: LayoutInflater): View? {
        return null
    }

    override fun onContentInflated(contentView: View?) {
        super.onContentInflated(contentView)
        val ivCenter: ImageView = contentView!!.findViewById(R.id.iv_center)!!
        val rvPrivilege: RecyclerView = contentView.findViewById(R.id.rv_privilege)!!
        rvPrivilege.layoutManager = LinearLayoutManager(getActivity())
        rvPrivilege.adapter = adapter
        // The URL passes through the shared replacement rule before loading, and the image gets
        // rounded corners of the dp8 dimension.
        ImageLoadManager.getInstance().with(getActivity())
            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(shotUrl)
            .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.dp8))
            .into(ivCenter)
        setDialogButtonClickListener(object : DialogButtonClickListener {
            override fun onNegativeClick(dialog: BaseCommonDialog?, view: View?) {
                dialog?.dismiss()
            }

            // The join callback runs before dismiss, and a missing callback still closes the
            // dialog.
            override fun onPositiveClick(dialog: BaseCommonDialog?, view: View?) {
                joinCallback?.invoke()
                dialog?.dismiss()
            }
        })
    }

    /**
     * Returns this as BaseCommonDialog so a caller can chain further base-class calls.
     */
    fun setJoinCallback(joinCallback: () -> Unit) : BaseCommonDialog {
        this.joinCallback = joinCallback
        return this
    }
}
