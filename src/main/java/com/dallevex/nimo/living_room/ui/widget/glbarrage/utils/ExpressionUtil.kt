/*
 * Turns a chat message with colon-delimited emoticon tags into styled text in a
 * SpannableStringBuilder. The message is split on colons, and each inner segment is checked
 * against the emoticon list from ExpressionManager. A match is covered by an image span over its
 * ":tag:" text; a segment with no match is appended as plain text with its colon restored.
 * Animated .webp emoticons are loaded later by Glide through a callback guarded by a view tag,
 * while other emoticons get a bitmap from BitmapPoolUtil at once. A running offset, seeded from
 * start, tracks where each appended piece begins so that spans land on the right characters.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.webp.AbsImageSpan
import com.dallevex.nimo.common.widget.webp.WebpTarget
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.nimobase.EmoticonInfo

import huya.com.libcommon.CommonApplication

/**
 * @desc 弹幕表情加载util
 */

@JvmOverloads
fun String.appendExpressions(
    spannableString: SpannableStringBuilder,
    start: Int,
    timeValue: Long,
    textView: TextView,
    size: Int? = null
) {
    val msg = this
    // Offset in spannableString where the next appended piece begins. Spans are placed from it, so
    // start must equal the builder position at which this message's text begins.
    var mStart = start
    // the trailing space is cut off again from the last segment below
    val splitArr: Array<String> = (msg + " ").split(":".toRegex()).toTypedArray()
    val emoticonInfoList: List<EmoticonInfo>? =
        ExpressionManager.getInstance().emoticons

    // Fewer than three parts means at most one colon, so no complete :tag: can exist. With no
    // emoticons loaded there is nothing to match, and the message is appended unchanged.
    if (splitArr.size < 3 || emoticonInfoList == null || emoticonInfoList.size <= 0) {
        spannableString.append(msg)
    } else {
        var i = 0
        while (i < splitArr.size) {
            if (i == 0) {
                spannableString.append(splitArr[i])
                mStart += splitArr[i].length
            } else if (i == splitArr.size - 1) {
                //最后一个不用判断,直接设置
                spannableString.append(":").append(splitArr[i].substring(0, splitArr[i].length - 1))
                // The +1 counts the restored colon: for the segment "there " the builder gains
                // ":there" and the offset grows by 6.
                mStart += splitArr[i].substring(0, splitArr[i].length - 1).length + 1
            } else {
                var findIndex = false
                for (item in emoticonInfoList) {
                    // Strips the first and last characters of sName so it can be compared with the
                    // bare segment between two colons.
                    val originTag = item.sName.substring(1, item.sName.length - 1)
                    if (originTag == splitArr[i]) {
                        val group: String = item.sUrl
                        if (item.sUrl.endsWith(".webp")) {
                            val expressionText = ":" + splitArr[i] + ":"
                            spannableString.append(expressionText)
                            val timeStr = timeValue.toString()
                            // Comma-joined time, URL, true flag and start offset, handed to
                            // WebpTarget.
                            val bgReplaceTag = StringBuffer().apply {
                                append(timeStr)
                                append(",")
                                append(group)
                                append(",")
                                append(true)
                                append(",")
                                append(mStart)
                            }.toString()
                            // The view keeps the latest timeValue, so a load that finishes late
                            // can tell that the view now belongs to another message.
                            textView.setTag(R.id.webp_text_view_tag, timeStr)
                            val expressionEnd = mStart + expressionText.length
                            Log.e("Test", "" + expressionEnd)
                            // The load is skipped only when the context is an Activity that is
                            // already destroyed; in that case the ":tag:" text stays without a
                            // span.
                            if (textView.context !is Activity || !CommonViewUtil.isActivityDestroyed(
                                    textView.context as Activity
                                )
                            ) {
                                // Snapshot of the offset. mStart is a captured var that keeps
                                // advancing before the callback runs, so the callback needs this
                                // fixed copy.
                                val mExpressionStart = mStart
                                Glide.with(textView).load(group).into(
                                    (WebpTarget(
                                        textView, size ?: 23, bgReplaceTag, timeStr,
                                        { resource: AbsImageSpan ->
                                            val tag = textView.getTag(R.id.webp_text_view_tag)
                                            // The span is applied only if the view still carries
                                            // this message's time tag. If the view was given
                                            // another message in the meantime, the late result is
                                            // dropped.
                                            if (tag != null && tag == timeStr) {
                                                resource.bindView(textView)
                                                spannableString.setSpan(
                                                    resource,
                                                    mExpressionStart,
                                                    mExpressionStart + expressionText.length,
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                                )
                                                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                                            }
                                        },
                                        true
                                    ) as Target<Drawable>)
                                )
                            }
                            mStart = expressionEnd
                        } else {
                            val expressionText = ":" + splitArr[i] + ":"
                            spannableString.append(expressionText)
                            // Uses the pooled bitmap for this URL. If it is absent or recycled, a
                            // shared loading bitmap is used instead, decoded once from resources
                            // and cached under a fixed key.
                            var bitmap =
                                BitmapPoolUtil.getInstance().getBitmap(item.sUrl)
                            if (bitmap == null || bitmap.isRecycled) {
                                bitmap = BitmapPoolUtil.getInstance()
                                    .getBitmap("expression_default_bitmap_cache")
                                if (bitmap == null || bitmap.isRecycled) {
                                    bitmap = BitmapFactory.decodeResource(
                                        CommonApplication.getContext()
                                            .getResources(), R.drawable.ic_expression_loading
                                    )
                                    BitmapPoolUtil.getInstance().putBitmapIfAbsent(
                                        "expression_default_bitmap_cache", bitmap
                                    )
                                }
                            }
                            val span = VerticalImageSpan(
                                CommonApplication.getContext(), bitmap, true
                            )
                            spannableString.setSpan(
                                span,
                                mStart,
                                mStart + expressionText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            mStart += expressionText.length
                        }
                        findIndex = true
                        break
                    } else {
                        findIndex = false
                    }
                }
                // No emoticon matched, so the colon before this segment is restored and the
                // segment is kept as text. Its own trailing colon comes back as the leading colon
                // of the next segment.
                if (!findIndex) {
                    spannableString.append(":").append(splitArr[i])
                    mStart += splitArr[i].length + 1
                } else {
                    //判断是否为最后一位值
                    i++
                    if (i < splitArr.size) {
                        // A match consumed the closing colon, so the next segment is appended here
                        // without a leading colon and then skipped by the loop. For
                        // "hi:smile:there" the parts are "hi", "smile" and "there ". The output is
                        // "hi:smile:there", with the span covering start+2 to start+9.
                        if (i == splitArr.size - 1) {
                            spannableString.append(splitArr[i].substring(0, splitArr[i].length - 1))
                            mStart += splitArr[i].substring(0, splitArr[i].length - 1).length

                            // The text view is refreshed here only when a matched emoticon is
                            // directly followed by the final segment.
                            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                        } else if (i < splitArr.size - 1) {
                            spannableString.append(splitArr[i])
                            mStart += splitArr[i].length
                        }
                    }
                }
            }
            i++
        }
    }
}
