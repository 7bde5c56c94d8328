/*
 * Shows the pairing rules: four text lines, each prefixed by its own numbered icon, and a confirm
 * button that closes the dialog. createContentView fills each line through buildRuleText and fixes
 * the dialog at 313 by 366 dp. buildRuleText puts a one-character placeholder in front of the
 * localized rule string and covers that character with an ImageSpan, so the icon is drawn inline
 * where the character would be.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.ResourceUtils

class CouplePairTipsDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Each of the four rows pairs a rule string with its matching numbered drawable.
     */
    override fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.dialog_couple_match_tips, null)
        val confirm: TextView = view.findViewById(R.id.tv_confirm)!!
        val one: TextView = view.findViewById(R.id.tv_one)!!
        val two: TextView = view.findViewById(R.id.tv_two)!!
        val three: TextView = view.findViewById(R.id.tv_three)!!
        val four: TextView = view.findViewById(R.id.tv_four)!!
        //四条规则文案，每条前面带序号图标
        one.text = buildRuleText(
            com.dallevex.nimo.R.string.voiceroom_pickup_rule1_newest1,
            com.dallevex.nimo.R.drawable.ic_pair_one
        )

        two.text = buildRuleText(
            com.dallevex.nimo.R.string.voiceroom_pickup_rule2_newest1,
            com.dallevex.nimo.R.drawable.ic_pair_two
        )
        three.text = buildRuleText(
            com.dallevex.nimo.R.string.voiceroom_pickup_rule3_newest1,
            com.dallevex.nimo.R.drawable.ic_pair_three
        )
        four.text = buildRuleText(
            com.dallevex.nimo.R.string.voiceroom_pickup_rule4_newest1,
            com.dallevex.nimo.R.drawable.ic_pair_four
        )
        confirm.setOnClickListener {
            dismiss()
        }
        setWidthDp(313)
        setHeightDp(366)
        return view
    }

    private fun buildRuleText(@StringRes textId: Int, @DrawableRes imageId: Int): SpannableStringBuilder {
        // 第一个字符是占位符，会被图标替换
        val srcText = "0 ${ResourceUtils.getString(textId)}"
        val spannable = SpannableStringBuilder(srcText)
        val iconSpan = ImageSpan(
            hostActivity,
            imageId
        )
        // The span runs from index 0 to 1, exactly the placeholder character, so the drawable
        // takes its place in the rendered text.
        spannable.setSpan(iconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return spannable
    }

}
