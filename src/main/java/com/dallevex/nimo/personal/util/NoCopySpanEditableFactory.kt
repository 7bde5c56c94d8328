/*
 * Editable factory that covers the whole text of each new editable with the given NoCopySpan
 * objects.
 */
package com.dallevex.nimo.personal.util

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

class NoCopySpanEditableFactory(vararg spans: NoCopySpan): Editable.Factory() {

	private val spans: Array<out NoCopySpan>

	init {
		this.spans = spans
	}

	override fun newEditable(source: CharSequence): Editable {
		val ssb = SpannableStringBuilder.valueOf(source)
		for (what in spans) {
			// INCLUSIVE_INCLUSIVE lets the spans grow with text typed at either end, so they keep
			// covering everything.
			ssb.setSpan(what, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		}

		return ssb
	}
}
