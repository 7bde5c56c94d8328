/*
 * When the cursor sits right after a mention, selects the whole mention instead of letting a
 * single character be deleted.
 */
package com.dallevex.nimo.personal.util

import android.text.Selection
import android.text.Spannable

class PersonalAtKeyDeleteHelper private constructor() {
    companion object {
        fun deleteAtSpanAtCursor(text: Spannable): Boolean {
            val start = Selection.getSelectionStart(text)
            val end = Selection.getSelectionEnd(text)
            val spans = text.getSpans<AtForegroundColorSpan>(start, end, AtForegroundColorSpan::class.java)
            // Only a span that ends exactly at the selection start counts.
            val lastAtSpan = spans.find { start == text.getSpanEnd(it)}
            if (lastAtSpan == null) {
                return false
            }
            val selection = start == end
            Selection.setSelection(text, text.getSpanStart(lastAtSpan), text.getSpanEnd(lastAtSpan))
            // Returns true only when the selection was a collapsed cursor. If a range was already
            // selected, the mention is still selected but the result is false.
            return selection
        }
    }

}
