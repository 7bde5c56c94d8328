/*
 * String helpers for truncating with an ellipsis, checking digits and detecting Chinese text. Each
 * helper is stateless; null input gives false, or null from truncate.
 */
package com.dallevex.nimo.livingroom.utils

import android.text.TextUtils

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

/**
 * 字符串工具类
 */
object StringUtil {

    @JvmStatic
    fun truncate(sFormat: String? = "", iLength: Int): String? {
        var sFormat = sFormat
        // Cuts only when the string is longer than both 1 and iLength; for example, ("abcdef", 3)
        // gives "abc...". A null string is returned as is.
        if ((sFormat?.length ?: 0) > 1 && (sFormat?.length ?: 0) > iLength) {
            sFormat = sFormat?.substring(0, iLength) + "..."
        }
        return sFormat
    }

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        return if (str != null) {
            // Blank input, made only of characters up to a space, is false. Otherwise every
            // character must pass Character.isDigit, so " 12" and "-1" are false.
            if ("".equals(str.trim { it <= ' ' })) {
                false
            } else {
                var i = str.length
                while (--i >= 0) {
                    if (!Character.isDigit(str[i])) return false
                }
                true
            }
        } else {
            false
        }
    }

    @JvmStatic
    fun startsWithDigit(sValue: String?): Boolean {
        return if (sValue.isNullOrEmpty()) {
            false
        } else {
            val pattern = Pattern.compile("[0-9]*")
            // Only the first character is matched, against ASCII 0-9, so "9ab" is true.
            pattern.matcher(sValue[0].toString()).matches()
        }
    }

    @JvmStatic
    fun containsChineseText(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        val regex = "[\u4e00-\u9fa5|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]"
        val pattern = Pattern.compile(regex)
        // find() is true as soon as any one character falls in the CJK range or the listed
        // full-width punctuation.
        return pattern.matcher(str).find()
    }

}
