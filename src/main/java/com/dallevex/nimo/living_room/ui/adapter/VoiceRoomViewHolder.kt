/*
 * Binds one member privilege row: the description goes into the text view and the icon URL is
 * loaded into the image view.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.voiceroomclub.MemberPrivilege
import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager

class VoiceRoomViewHolder(itemView: View) : BaseViewHolder<MemberPrivilege?>(itemView) {
    private val mIvIcon: ImageView = itemView.findViewById(R.id.iv_icon)!!
    private val mContent: TextView = itemView.findViewById(R.id.tv_content)!!

    override fun bind(memberPrivilege: MemberPrivilege?, position: Int) {
        // A null privilege leaves both views as they were, so a recycled row keeps its earlier
        // content.
        if (memberPrivilege != null) {
            mContent.text = memberPrivilege.sDesc
            // The icon is drawn with dp4 rounded corners and shows the circular avatar placeholder
            // while loading. Its URL goes through the shared replacement instance before the
            // request.
            ImageLoadManager.getInstance().with(itemView.context).rectRoundCorner(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp4)).imageRequestUrlReplace(
                    ImageRequestUrlReplaceImpl.getInstance() as ImageRequestUrlReplace)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(memberPrivilege.sIcon).into(mIvIcon)
        }
    }
}
