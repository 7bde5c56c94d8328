/*
 * Inflates the profile bio preview into this LinearLayout and exposes its parts as public fields
 * for the owner to fill and query. The expandable block is cast to ExpandTextView, and its toggle
 * button and text view are found inside that block.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.ExpandTextView
import com.dallevex.nimo.mine.R

class PersonalBioPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    var view: View? = null
    var expandView: View? = null
    var imageButton: ImageButton? = null
    var expandTextView: ExpandTextView? = null
    var textView: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search the inflated content.
        view = inflate(context, R.layout.personal_bio_preview, this)
        expandView = view?.findViewById(R.id.info_layout)
        imageButton = expandView?.findViewById(R.id.expand_collapse)
        textView = expandView?.findViewById(R.id.expand_text)
        // A safe cast, so the field is null if info_layout is not an ExpandTextView.
        expandTextView = expandView as? ExpandTextView
        // Makes the toggle button stop taking clicks itself.
        imageButton?.isClickable = false
    }

    /**
     * Returns false if the button is missing, INVISIBLE or GONE.
     */
    fun isImageButtonVisible(): Boolean {
        return imageButton?.visibility == View.VISIBLE
    }
}
