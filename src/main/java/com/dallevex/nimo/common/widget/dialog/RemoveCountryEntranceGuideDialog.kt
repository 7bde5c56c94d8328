/*
 * Shows a guide dialog fragment with one "got it" button that closes it. The window width is set
 * to 85% of the screen width. newInstance creates the fragment, and tag is a static name callers
 * can use when showing it.
 */
package com.dallevex.nimo.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.utils.CommonUtil

class RemoveCountryEntranceGuideDialog: BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = RemoveCountryEntranceGuideDialog()

        @JvmField
        var tag = "RemoveCountryEntranceGuideDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.remove_country_entrance_guide_layout, container, false)
        // The safe call skips the listener if the layout has no such button.
        view.findViewById<Button>(R.id.btn_got_it)?.apply {
            setOnClickListener {
                // Allowing state loss lets the tap close the dialog even after the host's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
        return view
    }

    override fun setupWindow(window: Window?) {
        super.setupWindow(window)
        // The width comes from the screen width; for example, a reported width of 1080 gives 918.
        window?.applyWindowStyle(
            width = (CommonUtil.getScreenWidth(context) * 0.85f).toInt()
        )
    }
}
