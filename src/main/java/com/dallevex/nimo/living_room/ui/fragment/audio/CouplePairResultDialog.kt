/*
 * Shows the result of a couple pairing: two avatars, two nicknames and a line of text with both
 * nicknames highlighted. The four public fields are read only inside createContentView, so they
 * must be set before it runs. createContentView loads the avatars through ImageLoadManager, fills
 * the text from buildHighlightedNames, fixes the dialog at 346 by 298 dp and closes it on its own
 * after three seconds.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class CouplePairResultDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * A null URL skips avatar loading entirely, while an empty string is still passed to the
     * loader, whose error drawable is the avatar placeholder.
     */
    var leftAvatarUrl: String? = ""
    var rightAvatarUrl: String? = ""
    var leftNickname: String? = ""
    var rightNickname: String? = ""

    override fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.dialog_couple_match_result, null)

        val avatarLeft: ImageView = view.findViewById(R.id.iv_avatar_left)!!
        val avatarRight: ImageView = view.findViewById(R.id.iv_avatar_right)!!
        val nicknameLeft: TextView = view.findViewById(R.id.tv_nickname_left)!!
        val nicknameRight: TextView = view.findViewById(R.id.tv_nickname_right)!!
        val info: TextView = view.findViewById(R.id.tv_info)!!


        nicknameLeft.text = leftNickname
        nicknameRight.text = rightNickname

        leftAvatarUrl?.let {
            ImageLoadManager.getInstance().with(activity).url(it)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .into(avatarLeft)
        }

        rightAvatarUrl?.let {
            ImageLoadManager.getInstance().with(activity).url(it)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .into(avatarRight)
        }
        info.text = buildHighlightedNames()

        setWidthDp(346)
        setHeightDp(298)

        // The dismiss runnable is posted on the content view, so it fires about 3000 ms after
        // createContentView and needs no button.
        view.postDelayed(Runnable {
            dismiss()
        }, 3000)

        return view
    }

    /**
     * @return 配对成功的文案，两个昵称显示为特殊色
     */
    private fun buildHighlightedNames(): SpannableString {

        // 依次在 formatArgs 中插入 leftNickname、rightNickname
        val fullText = ResourceUtils.getFormattedString(
            com.dallevex.nimo.R.string.voiceroom_pickup_success,
            leftNickname,
            rightNickname
        )

        val spannable = SpannableString(fullText)

        // 两个昵称都不为空时，给它们设置高亮色
        if (leftNickname != null && leftNickname!!.isNotEmpty() && rightNickname != null && rightNickname!!.isNotEmpty()) {

            // 找到两个昵称在 fullText 中的位置
            val leftStart = fullText.indexOf(leftNickname!!)
            val leftEnd = leftStart + leftNickname!!.length

            val rightStart = fullText.indexOf(rightNickname!!)
            val rightEnd = rightStart + rightNickname!!.length

            val blueColor = Color.parseColor("#FFFFE4AF")
            spannable.setSpan(
                ForegroundColorSpan(blueColor),
                leftStart,
                leftEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // greenColor parses the same value as blueColor, so both nicknames end up in one
            // color.
            val greenColor = Color.parseColor("#FFFFE4AF")
            spannable.setSpan(
                ForegroundColorSpan(greenColor),
                rightStart,
                rightEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }

}
