/*
 * Shows a full-screen fan-club level-up popup built from a FansLevelUpPopup that create() stores
 * in the arguments. onCreate reads it back, and onCreateView fills the title, description,
 * day-count text and badge image from it. Both the confirm button and the container dismiss the
 * popup, and a configuration change also dismisses it when canShowDialog allows.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.FansLevelUpPopup
import huya.com.image.manager.ImageLoadManager

class FanUpgradePopupFragment: BaseDialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var ivMedal: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var tvMedalCount: TextView
    /**
     * Stays null when the arguments lack the entity; the views then keep their layout defaults.
     */
    private var popup : FansLevelUpPopup? = null

    companion object {
        const val TAG11 = "FanUpgradePopupFragment"
        const val ENTITY_KEY = "entity"

        @JvmStatic
        fun create(fansLevelUpPopup : FansLevelUpPopup): FanUpgradePopupFragment {
            val fragment = FanUpgradePopupFragment()
            val bundle = Bundle()
            bundle.putParcelable(ENTITY_KEY, fansLevelUpPopup)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Back presses and outside touches can cancel the popup.
        isCancelable = true
        popup = arguments?.getParcelable(ENTITY_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent, so the layout's root decides the size within the
        // full-screen style.
        val view = layoutInflater.inflate(com.dallevex.nimo.living_room.R.layout.dialog_fan_upgrade_popup_fragment, null, false).apply {
            tvTitle = findViewById(com.dallevex.nimo.living_room.R.id.tv_title)!!
            tvDesc = findViewById(com.dallevex.nimo.living_room.R.id.tv_desc)!!
            ivMedal = findViewById(com.dallevex.nimo.living_room.R.id.iv_medal)!!
            tvConfirm = findViewById(com.dallevex.nimo.living_room.R.id.btn_confirm)!!
            tvMedalCount = findViewById(com.dallevex.nimo.living_room.R.id.tv_medal_count)!!
            popup?.apply {
                val languageCode = LanguageUtil.getAppLanguageId()
                // The app language id must parse as a number, or toInt throws; the same value
                // selects both the title and the content entry.
                val index = languageCode.toInt()
                val title = this.title?.get(index)
                val content = this.content?.get(index)
                tvTitle.text = title
                tvDesc.text = content
                // The popup's days value is inserted into the localized string resource.
                val mCount = ResourceUtils.getString(this@FanUpgradePopupFragment.context, R.string.fansclub_sevendays_upgrade_07, days)
                tvMedalCount.text = String.format(mCount);
                ImageLoadManager.getInstance().with(this@FanUpgradePopupFragment.context).url(badgeIcon).into(ivMedal)
            }
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Any tap on the container closes the popup, just like the confirm button.
            findViewById<View>(com.dallevex.nimo.living_room.R.id.container)!!.setOnClickListener { dismissAllowingStateLoss() }
        }
        return view
    }

    override fun onStart() {
        try {
            super.onStart()
            // Resets the style after super.onStart. Any exception from either call is caught and
            // printed rather than propagated.
            setStyle(STYLE_NORMAL, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is dismissed on rotation or another configuration change, but only when
        // canShowDialog accepts the current activity.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }
}
