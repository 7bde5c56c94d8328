/*
 * Stateless string helpers: truncation with an ellipsis, an all-digits test, a leading-digit test,
 * and a search for CJK ideographs or full-width punctuation.
 */
package com.dallevex.nimo.common_utils

import android.text.TextUtils

import java.util.regex.Pattern

object StringUtil {
    /**
     * truncate String if len > maxLength
     *
     * @param str  String src
     * @param maxLength int
     * @return String
     */
    @JvmStatic
    fun truncate(str: String? = "", maxLength: Int): String? {
        val len = if (str == null) 0 else str.length
        // A null or one-character string comes back unchanged. A string longer than maxLength is
        // cut and gets "..." added, so "abcdef" with maxLength 3 gives "abc...", which is three
        // characters longer than maxLength.
        return if (len <= 1 || len <= maxLength) str else str?.substring(0, maxLength) + "..."
    }

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // A blank string returns false, with blank meaning every char is at or below a space.
        // After that, any non-digit returns false, so " 12" fails. Character.isDigit also accepts
        // non-ASCII Unicode digits.
        if (str == null || str.trim { it <= ' ' }.isEmpty())
            return false
        val sz = str.length
        for (i in sz - 1 downTo 0) {
            if (Character.isDigit(str[i]) == false)
                return false
        }
        return true
    }

    @JvmStatic
    fun startsWithDigit(str: String?): Boolean {
        return if (str == null || str.isEmpty()) {
            false
        } else {
            // Only the first char is tested. Since one char is matched against zero or more ASCII
            // digits, it matches only for 0 to 9.
            val isNum = Pattern.compile("[0-9]*").matcher("" + str[0])
            isNum.matches()
        }
    }

    @JvmStatic
    fun containsChinesePunctuation(text: String?): Boolean {
        if (TextUtils.isEmpty(text)) return false
        val pattern = Pattern.compile("[\u4E00-\u9FA5|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]")
        val matcher = pattern.matcher(text)
        // find() returns true at the first hit anywhere in the text, so one ideograph or one
        // full-width mark is enough.
        return matcher.find()
    }

}
