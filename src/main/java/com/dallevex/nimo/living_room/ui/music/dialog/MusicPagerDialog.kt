/*
 * Shows a bottom-anchored dialog fragment that holds a paged set of music tabs with a tab
 * indicator, a disclaimer link and an entry point for adding local music. The view fields are
 * lateinit and bound by annotation, so setupViews, run from onViewCreated after the layout is
 * inflated, needs them populated first. Page fragments live in this dialog's child fragment
 * manager. Dialogs opened from here go to the activity's fragment manager, and a tag check stops
 * duplicates.
 */
package com.dallevex.nimo.living_room.ui.music.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.music.adapter.MusicTabAdapter
import com.dallevex.nimo.living_room.ui.music.util.bindIndicator
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

class MusicPagerDialog: BaseDialogFragment() {

    @BindView(R.id.tab_items)
    lateinit var viewPager: ViewPager

    @BindView(R.id.title_text)
    lateinit var titleView: TextView

    @BindView(R.id.title_disclaimer_text)
    lateinit var disclaimerText: TextView

    @BindView(R.id.music_add_local_tv)
    lateinit var addLocalTv: TextView

    @BindView(R.id.music_add_local_img)
    lateinit var addLocalImg: ImageView

    @BindView(R.id.tab_indicator)
    lateinit var magicIndicator: MagicIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate rather
        // than in a later lifecycle step.
        setStyle(STYLE_NO_TITLE, com.dallevex.nimo.R.style.Dialog_DatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.music_tab_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The height is 0.66 of the screen height, truncated to an Int; for example, a 2000px screen
     * gives 1320px.
     */
    override fun setupWindow(window: Window?) {
        // Bottom-aligned, full width, two thirds of the screen height
        dialog?.window?.applyWindowStyle(
            gravity = Gravity.BOTTOM,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = (CommonUtil.getScreenHeight(context) * 0.66f).toInt()
        )
    }

    fun setupViews() {
        // The child fragment manager ties the tab pages to this dialog's lifecycle rather than to
        // the activity's.
        viewPager.adapter = MusicTabAdapter(childFragmentManager)
        // The indicator is bound only after the pager has its adapter.
        magicIndicator.bindIndicator(requireContext(), viewPager)
        // The pager opens on the second page (index 1), not the first.
        viewPager.currentItem = 1
        disclaimerText.setOnClickListener {
            showDisclaimerDialog()
        }
        addLocalTv.setOnClickListener {
            // Both the label and the icon use the icon's handler; callOnClick looks up the
            // listener when clicked, so it does not matter that it is registered below.
            addLocalImg.callOnClick()
        }
        addLocalImg.setOnClickListener {
            showFragmentSafely(MusicLocalDialog(), "MusicLocalDialog")
        }
    }

    private fun showDisclaimerDialog() {
        // The !! throws if the fragment is no longer attached to a context.
        val text = context!!.resources.getString(com.dallevex.nimo.R.string.music_disclaimer_text)
        val dialog = CommonTextDialog(activity as Activity?)
        // The negative button is hidden, and both button handlers only dismiss the dialog.
        dialog.setTitle("notify")
            .setMessage(text)
            .setNegativeVisible(false)
            .setDialogButtonClickListener(object: BaseCommonDialog.DialogButtonClickListener{
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * The fragment is added only when the activity's manager has no fragment under the same tag,
     * so repeated taps while one is open are ignored. Any exception, including a null activity
     * hitting the !!, is caught and logged with the tag.
     */
    private fun showFragmentSafely(fragment: Fragment, tag: String) {
        try {
            val manager = activity!!.supportFragmentManager
            if (manager != null && manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(fragment, tag).commit()
            }
        } catch (e:Exception) {
            LogUtil.errorFormatted("BaseMusicDialog", "add fragment failure -> %s", tag)
        }
    }

    companion object {
        /**
         * Tag string for identifying this dialog.
         */
        const val TAG = "MusicPagerDialog"
    }
}
