/*
 * SpanWatcher that, once set as a span on an editable, reacts to added spans whose class matches
 * kClass. Subclasses also match, because the check uses isInstance.
 */
package com.dallevex.nimo.personal.util

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import com.dallevex.nimo.utils.LogUtil
import kotlin.reflect.KClass

/**
 * Watcher that moves the cursor whenever a span of the given type is added.
 */
class SelectionSpanWatcher<T: Any>(private val kClass: KClass<T>) : SpanWatcher {
	private var lastStart = 0
	private var lastEnd = 0

	override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
		LogUtil.debug("SelectionSpanWatcher","SelectionSpanWatcher : onSpanAdded text: $text")
		if (kClass.isInstance(what)) {
			// Places the cursor at the new span's end, so the next typed text follows it. Span
			// removals and changes are ignored.
			Selection.setSelection(text,end)
		}
	}

	override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
	}

	override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
	}
}
