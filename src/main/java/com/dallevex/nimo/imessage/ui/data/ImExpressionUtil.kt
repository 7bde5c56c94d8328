/*
 * Turns a chat message into styled text in which a ":name:" that matches a loaded expression keeps
 * its text but gets an image span over it, and checks whether a message would use any webp
 * expression. appendExpressionText splits on colons, walks the pieces, and for a match picks one
 * of three image paths: a Glide webp target, a pooled bitmap applied at once, or an async download
 * that pools, scales and then applies the span. Async results are applied only if the TextView's
 * webp_text_view_tag still equals the message id, so a view rebound to another message is left
 * alone.
 */
package com.dallevex.nimo.imessage.ui.data

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.webp.AbsImageSpan
import com.dallevex.nimo.common.widget.webp.IWebPCallBack
import com.dallevex.nimo.common.widget.webp.WebpTarget
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import kotlin.jvm.JvmStatic

/**
 * im表情工具类
 */
object ImExpressionUtil {

    /**
     * 解析字符串，对拼接表情
     *
     * @param msg               聊天消息
     * @param spannableString   拼接结果
     * @param startIndex        拼接表情起元素
     * @param msgId             消息对应的id
     * @param textView          消息展示的控件
     * @param size              表情高度(dp)，默认23
     */
    @JvmStatic
    fun appendExpressionText(msg: String, spannableString: SpannableStringBuilder, startIndex: Int, msgId: Long, textView: TextView, size: Int? = null) {
        // 末尾补一个空格再按“:”分割，最后一项拼接时会去掉这个空格
        val chats = (msg + " ").split(":".toRegex()).toTypedArray()
        val expressionInfoList = ImExpressionManager.getInstance().expressionList

        //不解析表情的情况
        if (chats.size < 3 || expressionInfoList == null || expressionInfoList.size <= 0) {
            spannableString.append(msg)
            return
        }

        // Offsets count from startIndex, so startIndex must equal the builder's length at call
        // time for spans to land on the ":name:" text. Example: "hi:smile:there" with an entry
        // ":smile:" splits into "hi", "smile", "there " and, from startIndex 0, appends "hi", then
        // ":smile:" spanned over 2..9, then "there".
        var currentIndex = startIndex
        var i = 0
        while (i < chats.size) {
            if (i == 0) {
                spannableString.append(chats[i])
                currentIndex += chats[i].length
                i++
                continue
            }

            //最后一项
            if (i == chats.size - 1) {
                // The last piece always ends with the space added before splitting, which is
                // dropped here; with no matches, "a:b:c" splits into "a", "b", "c " and rebuilds
                // as "a", ":b", ":c".
                spannableString.append(":").append(chats[i].substring(0, chats[i].length - 1))
                currentIndex += 1 + chats[i].substring(0, chats[i].length - 1).length
                i++
                continue
            }


            var isHasExpression = false
            for (expressionInfo in expressionInfoList) {
                // Names are compared without their first and last characters, so an entry
                // ":smile:" matches the piece "smile"; each sName needs at least two characters or
                // substring throws.
                val emoticonName = expressionInfo.sName.substring(1, expressionInfo.sName.length - 1)
                if (emoticonName == chats[i]) {
                    val expressionNameStr = ":" + chats[i] + ":"
                    spannableString.append(expressionNameStr)
                    val expressionUrl = expressionInfo.sUrl
                    // Holds the message id, url and span start offset; only the webp target
                    // receives it.
                    val key = msgId.toString() + "," + expressionUrl + ",true," +currentIndex
                    val tag = msgId.toString()
                    // The tag is written before any load starts, so callbacks that read it later
                    // can compare it with the message id they captured.
                    textView.setTag(R.id.webp_text_view_tag, tag)
                    val startWebp = currentIndex
                    val endWebp = currentIndex + expressionNameStr.length
                    currentIndex += expressionNameStr.length
                    isHasExpression = true

                    if (expressionInfo.sUrl.contains(".webp")) {
                        // A load is skipped only when the context is an Activity that
                        // CommonViewUtil reports destroyed; any other context loads.
                        if (textView.context !is Activity || !CommonViewUtil.isActivityDestroyed(textView.context as Activity)) {
                            Glide.with(textView)
                                    .load(expressionUrl)
                                    .into(getWebpImageTarget(textView, tag, spannableString, size, startWebp, expressionNameStr, key) as Target<Drawable>)
                        }
                    } else {
                        // Pool keys are the url with a fixed prefix; the pool holds the unscaled
                        // bitmap and each use scales it again.
                        var imageBitmap: Bitmap? = BitmapPoolUtil.getInstance().getBitmap("im_expression_cache" + expressionInfo.sUrl)

                        if (imageBitmap == null || imageBitmap.isRecycled) {
                            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                    .url(expressionUrl)
                                    .asBitmap(object : RequestConfig.BitmapListener<Any?> {
                                        override fun onSuccess(resource: Any?) {
                                            showDownloadedBitmap(resource as Bitmap);
                                        }

                                        private fun showDownloadedBitmap(downloadBitmap: Bitmap) {
                                            // Pooling the unscaled download lets later messages
                                            // with the same url take the synchronous branch.
                                            BitmapPoolUtil.getInstance().putBitmapIfAbsent("im_expression_cache" + expressionUrl, downloadBitmap)

                                            val scaleBitmap = scaleBitmap(downloadBitmap, size)

                                            if (scaleBitmap != null) {
                                                val verticalSpan = VerticalImageSpan(CommonApplication.getContext(), scaleBitmap, true)
                                                val tagCheck = textView.getTag(R.id.webp_text_view_tag)

                                                // If the view now shows another message the tag
                                                // differs and the span is dropped, though the bitmap
                                                // stays pooled.
                                                if (tagCheck != null && tagCheck == tag) {
                                                    spannableString.setSpan(verticalSpan, startWebp, endWebp, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                    textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                                                }
                                            }
                                        }

                                        override fun onFail(s: String, drawable: Drawable?) {
                                            // On failure the loading placeholder is shown instead,
                                            // decoded once and then reused from the pool. The
                                            // drawable is null: this load sets no error drawable.
                                            var defaultBitmap: Bitmap? = BitmapPoolUtil.getInstance().getBitmap("im_expression_cacheim_expression_default_bitmap_cache")
                                            if (defaultBitmap == null || defaultBitmap.isRecycled) {
                                                defaultBitmap = BitmapFactory.decodeResource(CommonApplication.getContext().resources, R.drawable.ic_expression_loading)
                                                BitmapPoolUtil.getInstance().putBitmapIfAbsent("im_expression_cacheim_expression_default_bitmap_cache", defaultBitmap)
                                            }

                                            val tagCheck = textView.getTag(R.id.webp_text_view_tag)
                                            if (tagCheck != null && tagCheck == tag) {
                                                val verticalSpan = VerticalImageSpan(CommonApplication.getContext(), defaultBitmap, true)
                                                spannableString.setSpan(verticalSpan, startWebp, endWebp, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                                            }
                                        }
                                    })
                        } else {
                            // On a pool hit the span goes straight onto the builder with no tag
                            // check or setText, since this still runs inside the call that builds
                            // the text.
                            imageBitmap = scaleBitmap(imageBitmap, size)

                            if (imageBitmap != null) {
                                val verticalSpan = VerticalImageSpan(CommonApplication.getContext(), imageBitmap, true)
                                spannableString.setSpan(verticalSpan, currentIndex - expressionNameStr.length, currentIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }

                    break
                }
            }

            if (!isHasExpression) {
                spannableString.append(":").append(chats[i])
                currentIndex += 1 + chats[i].length
            } else {
                // After a match the expression's closing colon is already used, so the next piece
                // is plain text appended without a leading colon and skipped by the extra
                // increment; with expressions x and y, ":x:y:" therefore spans only x and shows
                // "y" as text.
                if (i + 1 < chats.size) {
                    //表情后面的一段是纯文本，直接拼接
                    if (i + 1 == chats.size - 1) {//最后一项
                        spannableString.append(chats[i + 1].substring(0, chats[i + 1].length - 1))
                        currentIndex += chats[i + 1].substring(0, chats[i + 1].length - 1).length
                    } else if (i + 1 < chats.size - 1) {//中间文本
                        spannableString.append(chats[i + 1])
                        currentIndex += chats[i + 1].length
                    }
                }
                //后面一段已拼接，跳过
                i++
            }
            i++
        }
    }

    private fun getWebpImageTarget(textView: TextView, tag: String, spannableString: SpannableStringBuilder, size: Int?, startWebp: Int, expressionNameStr: String, key: String): WebpTarget {
        // Height defaults to 23 dp as in scaleBitmap; the callback hands the loaded AbsImageSpan
        // to applyWebpSpan.
        val request = WebpTarget(textView, size ?: 23, key, tag, IWebPCallBack<AbsImageSpan> { resource -> applyWebpSpan(textView, tag, spannableString, startWebp, expressionNameStr, resource)}, true)

        return request
    }

    private fun applyWebpSpan(textView: TextView, tag: String, spannableString: SpannableStringBuilder, startWebp: Int, expressionNameStr: String, resource: AbsImageSpan) {
        // The span is bound to the view even when the tag check below fails.
        resource.bindView(textView);

        val tagCheck = textView.getTag(R.id.webp_text_view_tag)
        if (tagCheck != null && tagCheck == tag) {
            spannableString.setSpan(resource, startWebp, startWebp + expressionNameStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Scales uniformly so the height becomes size dp (23 by default) and the width keeps the
     * aspect ratio; if 23 dp converts to 69 px, a 46 px tall bitmap is scaled by 1.5 and a 138 px
     * one by 0.5.
     */
    private fun scaleBitmap(bitmap: Bitmap, size: Int?): Bitmap? {
        val dpSize = size ?: 23
        val height = DensityUtil.dpToPx(CommonApplication.getContext(), dpSize.toFloat())
        val scale = height.toFloat() / bitmap.height
        val imageMatrix = Matrix()
        imageMatrix.postScale(scale, scale)
        val scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, imageMatrix, true)
        return scaleBitmap
    }

    @JvmStatic
    fun containsWebpExpression(content: String): Boolean {
        // No trailing space is added here, since the last piece is never examined.
        val chats = content.split(":".toRegex()).toTypedArray()
        val expressionInfoList = ImExpressionManager.getInstance().expressionList
        // 不存在表情的情况
        if (chats.size < 3 || expressionInfoList == null || expressionInfoList.size <= 0) {
            return false
        }

        // Only pieces between the first and last colons are tested; unlike appendExpressionText, a
        // piece right after a matched expression is tested too.
        for (i in 1 until chats.size - 1) {
            for (expressionInfo in expressionInfoList) {
                val emoticonName = expressionInfo.sName.substring(1, expressionInfo.sName.length - 1)
                if (emoticonName == chats[i]) {
                    // A match whose url lacks ".webp" does not end the search; only a webp match
                    // returns true.
                    if(expressionInfo.sUrl.contains(".webp")) {
                        return true
                    }
                }
            }
        }

        return false
    }
}
