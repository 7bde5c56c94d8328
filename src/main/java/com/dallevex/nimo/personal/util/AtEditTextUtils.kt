/*
 * Converts mention text between the editor form, where each mentioned user appears as "@name "
 * with a trailing space, and the server form, where each mention is a "{@}" marker and the user
 * ids travel in a separate list. Every method works on the shared atBeans list: setAtBeans or
 * buildAtText fill it, and countAtUsersBefore, getTextToServer and the highlight methods match its
 * names against the text. checkTextView and checkEditText look for beans in list order, so
 * mentions must appear in the text in that same order to be found. The spans they set record each
 * user's id and start offset, and getTextToServer reads these back to tell apart users who share a
 * name.
 */
package com.dallevex.nimo.personal.util

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dallevex.nimo.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.mine.bean.PersonalAtBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AtUserInfo
import java.util.regex.Matcher
import java.util.regex.Pattern

class AtEditTextUtils {

    companion object {
        const val TYPE_ONE = 0
        const val TYPE_TWO = 1
        const val TYPE_THREE = 2
        const val TYPE_FOUR = 3

        const val TAG = "AtEditTextUtils"
    }

    /**
     * Users mentioned in the current text. Its order drives the sequential scans in
     * countAtUsersBefore, checkTextView and checkEditText. setAtBeans and buildAtText replace its
     * contents.
     */
    private val atBeans = ArrayList<PersonalAtBean>()

    /**
     * Read once from the application context when the instance is built. It colours both the
     * clickable mentions and every AtForegroundColorSpan.
     */
    private var highlightColor =
        AppProvider.getContext().resources.getColor(R.color.color_622DF7)


    /**
     * Replaces the whole list. A null argument just empties it, and null entries are dropped.
     */
    fun setAtBeans(list: ArrayList<PersonalAtBean>?) {
        atBeans.clear()

        list?.let {
            list.forEach { item ->
                if (item == null) return@forEach
                atBeans.add(item)
            }
        }
    }

    /**
     * Returns a new list holding the same bean objects, so callers can add or remove entries
     * without touching atBeans, but changes made to a bean are shared.
     */
    fun getAtBeans(): ArrayList<PersonalAtBean> {
        val copy = ArrayList<PersonalAtBean>()
        atBeans.forEach { copy.add(it) }
        return copy
    }

    fun countAtUsersBefore(text: Editable?, end: Int): Int {
        try {
            if (text != null && end > 0 && end < text.length) {
                var result = 0
                var searchFrom = 0
                val lastText = text.subSequence(0, end)
                atBeans.forEach { atBean ->
                    if (atBean == null) return@forEach

                    atBean.name?.let {
                        val foundAt = lastText.indexOf("@$it ", searchFrom)
                        if (foundAt >= 0) {
                            result += 1
                            searchFrom = foundAt + it.length + 2
                        }
                    }
                }
                return result
            }
        } catch (t: Throwable) {
        }
        // Reached for null text, an end of 0 or less, an end at or past the text length, or any
        // exception; all of these return the full bean count.
        return atBeans.size
    }

    /**
     * 服务器需要传送的数据
     */
    fun getTextToServer(editable: Editable?, function: ((String?, ArrayList<Long>?) -> Unit)?) {
        // Empty input or no beans skips matching, and the callback gets the text unchanged with an
        // empty id list.
        if (editable == null || editable.isEmpty() || atBeans.isEmpty()) {
            function?.invoke(editable.toString(), arrayListOf())
            return
        }
        val userIdList = ArrayList<Long>()
        //拼接 @xxx 的匹配规则，以 | 分隔
        val stringBuffer = StringBuffer()
        // Keys join "@", the name and the id, the same shape that is built from a span's fields
        // below. An id is therefore taken only when both the name and the id recorded on the span
        // agree with a bean.
        val nameMap = HashMap<String, PersonalAtBean>()
        atBeans.forEachIndexed { index, atBean ->
            atBean.name?.let {
                // Empty names are skipped so that no alternative in the pattern is just "@ ".
                if (it.isNullOrEmpty()) return@let
                if (stringBuffer.isNotEmpty()) {
                    stringBuffer.append("|")
                }
                // Pattern.quote makes names that contain regex characters match literally. The
                // trailing space inside the quote keeps "@ab " from matching the start of "@abc ".
                stringBuffer.append(Pattern.quote("@$it "))

                val key = "@$it${atBean.udbUserId}"
                nameMap[key] = atBean
            }
        }
        // Highlight spans already in the editor. Each one records the offset where its mention
        // started, and that offset ties a regex hit to one specific user.
        val foregroundList = ArrayList<AtForegroundColorSpan>()
        editable?.run {
            val spans = getSpans(0, this.length, AtForegroundColorSpan::class.java)
            foregroundList.addAll(spans)
        }

        //将 @xxx 替换为 {@}
        if (stringBuffer.isNotEmpty()) {
            /**
             * 坚持当前Index有没在Span上面
             * 规避 @xxx 名字重复
             **/
            val p = Pattern.compile(stringBuffer.toString())
            val m = p.matcher(editable)
            // Each hit adds at most one id: the first span whose startIndex equals the hit start
            // and whose name and id form a key in nameMap. Example: "@ab @ab " with two users
            // named ab (ids 1 and 2) and spans starting at 0 and 4 gives the list [1, 2].
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                if (start < 0 || (start >= end || end > editable.length)) continue

                run spans@{
                    foregroundList.forEach {
                        if (it.startIndex == start) {
                            val s = "@${it.name}${it.udbUserId}"
                            LogUtil.debug(
                                TAG,
                                "AtEditTextUtils : getTextToServer span match: $s, findIndex:$start"
                            )
                            if (nameMap.containsKey(s)) {
                                val atBean = nameMap[s]
                                userIdList.add(atBean?.udbUserId ?: 0L)
                                return@spans
                            }
                        }
                    }
                }
            }
            // replaceAll resets the matcher, so the finished find loop does not affect it, and
            // every hit is rewritten as "{@}".
            val text = m.replaceAll("{@}")
            function?.invoke(text, userIdList)
            return
        }
        // Reached when every bean name is null or empty, so no pattern was built.
        function?.invoke(editable.toString(), arrayListOf<Long>())
    }

    /**
     *
     * 含有{@}标记的String -> 显示@昵称的SpannableStringBuilder
     *
     * */
    fun buildAtText(
        text: String?,
        atList: ArrayList<AtUserInfo>?,
        callback: ((nickName: String, userId: Long) -> Unit)?
    ): SpannableStringBuilder? {
        // Starts as the input and is rebuilt after each replacement. If an exception occurs, the
        // last finished value is kept.
        var result = text
        text?.let { textValue ->
            try {
                //{@} 标记
                val pattern = Pattern.compile("\\{@\\}")
                var matcher = pattern.matcher(textValue)
                atList?.let { atValue ->
                    if (atValue.isNullOrEmpty()) return@let
                    // A non-empty atList replaces atBeans with its users, so the span pass below
                    // and later getTextToServer calls work on these users. A null or empty list
                    // leaves atBeans untouched.
                    atBeans.clear()
                    atList.forEach {
                        atBeans.add(PersonalAtBean(it.udbUserId, it.nickName, TYPE_ONE))
                    }
                    //将@文案显示到EditText上面
                    var index = 0
                    // The i-th marker takes the i-th user. After each replaceFirst, a new matcher
                    // scans the new string from its start, where the next remaining marker is now
                    // the first one. Example: "{@}hi {@}" with nicknames Bo and Al becomes "@Bo hi
                    // @Al ". Markers beyond the end of atList are left in place here and handled
                    // below.
                    while (matcher.find()) {
                        if (index >= 0 && index < atValue.size) {
                            val udbUserId = atValue[index]
                            udbUserId.nickName.orEmpty().let {
                                // An empty nickname turns its marker into a bare "@".
                                val replacement = if (it.isNotEmpty()) "@${it} " else "@"
                                // quoteReplacement keeps "$" and "\" in a nickname literal, so
                                // they are not read as group references.
                                result = matcher.replaceFirst(Matcher.quoteReplacement(replacement))
                                if (result != null) {
                                    matcher = pattern.matcher(result)
                                }
                            }
                        }
                        index++
                    }
                }
                //清除文本中的{@}
                matcher = pattern.matcher(result?.toString())
                // Every marker that is left becomes a bare "@". This covers all markers when
                // atList is null or empty.
                result = matcher.replaceAll("@")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Spans are laid over the final string using atBeans. A null input yields null from
        // checkTextView.
        return checkTextView(result, callback)
    }


    /**
     *
     * 为文本中的@昵称设置可点击的高亮Span
     *
     * */
    fun checkTextView(
        text: String?,
        callback: ((nickName: String, userId: Long) -> Unit)?
    ): SpannableStringBuilder? {
        if (text == null || text.isEmpty()) return null

        val ssb = SpannableStringBuilder(text)
        // cacheText is the tail of text that has not been scanned yet, and cacheStartIndex (always
        // equal to cacheEndIndex) is its absolute offset. Adding that offset turns matcher
        // positions in the tail into positions in text. Example: text "@a @b x", beans [a, b]: "@a
        // " covers 0..3, the tail becomes "@b x" at offset 3, and "@b " covers 3..6. With beans
        // [b, a], "@a " lies before the tail and gets no span.
        var cacheText: String = text
        var cacheStartIndex = 0
        var cacheEndIndex = 0
        atBeans.forEach {
            val udbUserId = it?.udbUserId ?: return@forEach

            it.name?.let { nickName ->
                val matchText = "@${nickName} "
                val pattern = Pattern.compile(Pattern.quote(matchText))
                val matcher = pattern.matcher(cacheText)
                LogUtil.debug(
                    TAG,
                    "AtEditTextUtils : checkTextView matchText: $matchText, cacheText: $cacheText"
                )
                if (matcher.find()) {

                    val findIndex = matcher.start() + cacheStartIndex
                    val end = matcher.end() + cacheStartIndex

                    LogUtil.debug(
                        TAG,
                        "AtEditTextUtils : checkTextView udbUserId: ${it.udbUserId}, findIndex: $findIndex, end: $end, text.length: ${text.length}"
                    )

                    if (findIndex >= 0 && end <= text.length) {
                        //提前设置 ClickableSpan
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                callback?.invoke(nickName, udbUserId)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = highlightColor
                                ds.isUnderlineText = false
                            }
                        }
                        ssb.setSpan(clickableSpan, findIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Stores the absolute start, which getTextToServer later compares with the
                        // start of each regex hit.
                        val foregroundColorSpan =
                            AtForegroundColorSpan(highlightColor, nickName, udbUserId, findIndex)
                        ssb.setSpan(foregroundColorSpan, findIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The tail is cut only when text continues after the match. The substring
                    // index is end minus the tail's old offset because cacheText is relative to
                    // that offset.
                    if (end < text.length) {
                        cacheText = cacheText.substring(end - cacheEndIndex)
                        cacheEndIndex = end
                        cacheStartIndex = cacheEndIndex
                        LogUtil.debug(
                            TAG,
                            "AtEditTextUtils : checkTextView cacheText end 1: $cacheText, curEnd: $cacheEndIndex"
                        )
                    }

                    LogUtil.debug(
                        TAG,
                        "AtEditTextUtils : checkTextView cacheText end 2: $cacheText, curEnd: $end"
                    )
                }
            }
        }
        return ssb
    }

    /**
     *
     * 为文本中的@昵称设置高亮Span，没有匹配时返回null
     *
     * */
    fun checkEditText(text: String?): SpannableStringBuilder? {
        if (text == null || text.isEmpty()) return null

        val ssb = SpannableStringBuilder(text)
        var cacheText: String = text
        var cacheStartIndex = 0
        var cacheEndIndex = 0
        // Uses the same ordered tail scan as checkTextView, but adds only AtForegroundColorSpan
        // with no click handling. hasAtSpan makes the method return null when no mention was
        // highlighted, and checkIsAtUserForDelete relies on that to fall back to an unstyled
        // builder.
        var hasAtSpan = false
        atBeans.forEach {
            val udbUserId = it?.udbUserId ?: return@forEach

            it.name?.let { nickName ->
                val matchText = "@${nickName} "
                val pattern = Pattern.compile(Pattern.quote(matchText))
                val matcher = pattern.matcher(cacheText)
                LogUtil.debug(
                    TAG,
                    "AtEditTextUtils : checkEditText matchText: $matchText, cacheText: $cacheText"
                )
                if (matcher.find()) {

                    val findIndex = matcher.start() + cacheStartIndex
                    val end = matcher.end() + cacheStartIndex

                    LogUtil.debug(
                        TAG,
                        "AtEditTextUtils : checkEditText udbUserId: ${it.udbUserId}, findIndex: $findIndex, end: $end, text.length: ${text.length}"
                    )

                    if (findIndex >= 0 && end <= text.length) {
                        val foregroundColorSpan =
                            AtForegroundColorSpan(
                                highlightColor,
                                nickName,
                                udbUserId,
                                findIndex
                            )
                        ssb.setSpan(
                            foregroundColorSpan,
                            findIndex,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        hasAtSpan = true
                    } else {
                        LogUtil.debug(TAG, "AtEditTextUtils : checkEditText : tooLong")
                    }
                    if (end < text.length) {
                        cacheText = cacheText.substring(end - cacheEndIndex)
                        cacheEndIndex = end
                        cacheStartIndex = cacheEndIndex
                        LogUtil.debug(
                            TAG,
                            "AtEditTextUtils : checkEditText cacheText end 1: $cacheText, curEnd: $cacheEndIndex"
                        )
                    }

                    LogUtil.debug(
                        TAG,
                        "AtEditTextUtils : checkEditText cacheText end 2: $cacheText, curEnd: $end"
                    )
                }
            }
        }
        return if (hasAtSpan) ssb else null
    }

    /**
     * @userName @username 中的username
     * 包含了 @xxx后面会直接一个空格
     *
     * */
    fun checkIsAtUserForDelete(
        oldText: String?,
        userName: String?,
        length: Int
    ): SpannableStringBuilder? {
        // A null oldText gives null. Otherwise, whether length equals oldText's length chooses
        // between the two branches below.
        oldText ?: return null
        //删除操作
        try {
            // Equal lengths: if the text from the last "@" in oldText is exactly "@name " of a
            // user, userName is cut before that "@". Example: oldText "hi @ab " gives
            // userName.substring(0, 3).
            if (length == oldText.length) {
                val lastAtIndex = oldText.lastIndexOf("@")

                //检查oldText是否是删除了@username的某一个过程
                if (lastAtIndex >= 0 && lastAtIndex < oldText.length) {
                    // forEach is inline, so each return inside it leaves checkIsAtUserForDelete
                    // itself. The first bean whose "@name " equals the tail wins, and a null
                    // userName gives null.
                    atBeans.forEach { atBean ->
                        if (userName == null) return null
                        atBean?.let { atBeanTmp ->
                            var matchText: String?
                            atBeanTmp.name?.let { name ->
                                val lastAtString = oldText.substring(lastAtIndex)
                                LogUtil.debug(
                                    TAG,
                                    "AtEditTextUtils : checkIsAtUserForDelete lastAtString: $lastAtString"
                                )
                                matchText = "@${name} "
                                if (matchText == lastAtString) {
                                    // The cut point must lie inside userName for substring to
                                    // succeed.
                                    if (lastAtIndex >= 0 && lastAtIndex <= userName.length) {
                                        //说明是删除@userId,变事件
                                        val ssb = SpannableStringBuilder()
                                        val resultOk =
                                            userName.substring(0, lastAtIndex)
                                        ssb.append(resultOk)
                                        LogUtil.debug(
                                            TAG,
                                            "AtEditTextUtils : checkIsAtUserForDelete result: $ssb"
                                        )
                                        // The cut text is highlighted again from atBeans. When no
                                        // mention remains, the plain builder is returned instead
                                        // of null.
                                        return checkEditText(ssb.toString()) ?: ssb
                                    }
                                }
                            }
                        }

                    }
                }
            } else {
                // When the lengths differ, userName is returned whole, highlighted wherever it
                // holds a known "@name ".
                val ssb = SpannableStringBuilder()
                ssb.append(userName)
                return checkEditText(ssb.toString()) ?: ssb
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Also reached when oldText has no "@", when its last "@" segment matches no bean, or
        // after an exception.
        return null
    }


    /**
     * Gives -1 for null or empty text or substring without searching. Otherwise it does a
     * case-sensitive search from index 0.
     */
    private fun indexOfSafe(inputStr: String?, substr: String?): Int {
        if (inputStr == null || inputStr.isEmpty()) {
            return -1
        }

        if (substr == null || substr.isEmpty()) {
            return -1
        }
        return inputStr.indexOf(substr, 0, false)
    }

}
