/*
 * Shows a feed post's text block: the body with tappable at-mentions, a "...more" link and a
 * hashtag label, all inflated from one layout into this ConstraintLayout. setData stores the row
 * position, listener and feed, then bindFeed fills the body and the hashtag. After the body is
 * set, a task posted to the more view runs once the text has been laid out and decides from the
 * line count and the truncated text whether the more link shows. Tapping more while collapsed
 * writes isExpandText back to the feed and rebinds with a larger line cap; after that, taps on
 * more, the body and the hashtag go to the listener with action codes 2, 1 and 6.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.AtEditTextUtils
import com.dallevex.nimo.personal.util.CustomMovementMethod
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AtUserInfo
import com.calnorel.wup.nimo_buss.HashTagVo
import java.util.ArrayList

class PersonalDynamicTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private var rootView: View? = null
    private var contentText: TextView? = null
    private var moreText: TextView? = null
    private var hashTagText: TextView? = null
    /**
     * Passed back unchanged to the listener on every click, together with feedType.
     */
    private var position: Int = 0
    private var feedVo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var feedType: Int = 0
    /**
     * Mirrors the line cap applied to contentText, 3 collapsed or 10 expanded, so the posted
     * layout check compares against the same value.
     */
    private var maxLines: Int = 0
    /**
     * Chooses the line cap and whether a tap on more expands the text or is forwarded to the
     * listener.
     */
    private var expanded: Boolean = false
    private var atUtils: AtEditTextUtils? = null


    init {
        // Views are inflated here, before any setData call, so bindFeed always finds its views
        // already looked up.
        initViews()
    }

    fun setData(feedType: Int, position: Int, feedVo: BusinessInformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = clickListener
        this.feedVo = feedVo
        this.feedType = feedType
        bindFeed(feedVo)
    }


    private fun bindFeed(vo: BusinessInformationFeedVo?) {
        try {
            vo?.apply {
                // The state is read from the feed, so binding the same feed again keeps the
                // expansion made earlier by the more click.
                expanded = isExpandText
                updateContentData(expanded, this.informationFeedVo?.text, this.informationFeedVo?.atUserInfoList)
                updateHashTag(this.informationFeedVo?.hashTagVo)
            }
        } catch (e: Throwable) {
        }
    }

    private fun updateContentData(expanded: Boolean, text: String? = "", atUsers: ArrayList<AtUserInfo>?) {
        this@PersonalDynamicTextView.expanded = expanded
        // Only a missing text hides the views; failures while binding are swallowed
        val temp = text?.let { it1 ->
            runCatching {
                contentText?.apply {
                    // An empty text keeps its space as INVISIBLE; only a null text collapses the
                    // views to GONE further down.
                    if (text == "") {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                    }
                    this@PersonalDynamicTextView.maxLines = if (expanded) {
                        10
                    } else {
                        3
                    }
                    maxLines = this@PersonalDynamicTextView.maxLines
                    if (atUsers.isNullOrEmpty()) {
                        setText(it1)
                    } else {
                        // Falls back to the plain text when atUtils is null or buildAtText returns
                        // null; each mention tap logs a tracking event and opens that uid's
                        // profile.
                        setText(
                                atUtils?.buildAtText(it1, atUsers) { name, uid ->
                                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/post_card_at", null)

                                    PersonalUtil.openPersonal(this@PersonalDynamicTextView.context, uid, 1)
                                } ?: it1
                        )

                    }
                }


                // Deferred until after layout, because layout and lineCount are not ready yet; if
                // layout is still null, the more link keeps its previous visibility.
                moreText?.post {
                    contentText?.apply {

                        val lines = layout?.lineCount

                        if (lines != null) {
                            try {
                                LogUtil.log("PersonalDynamicTextView", "PersonalDynamicTextView : setData lines: $lines")

                                var isMuchEnter = false

                                val fullText = this.text?.toString() ?: ""
                                val keptText = getTruncatedText(contentText) {
                                    isMuchEnter = it
                                }

                                // For example, with a cap of 3, a 200-character text whose third
                                // line ends at character 120 gives a kept text of 120 characters,
                                // so more shows; text that fits gives equal lengths and hides it.
                                if (lines >= this@PersonalDynamicTextView.maxLines && keptText.length != fullText.length) {
                                    LogUtil.log("PersonalDynamicTextView", "PersonalDynamicTextView : setData outSize")
                                    moreText?.visibility = View.VISIBLE
                                } else {
                                    moreText?.visibility = View.INVISIBLE
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            }
        }

        // temp is null only when text is null, because runCatching always returns a Result
        // otherwise.
        if (temp == null) {
            contentText?.visibility = View.GONE
            moreText?.visibility = View.GONE
        }

    }


    // Returns the text of the first maxLines lines and reports whether it holds many line breaks
    private fun getTruncatedText(view: TextView?, function: (isMuchEnter: Boolean) -> Unit): String {
        try {
            view?.apply {
                // Text under three lines is returned whole, so its length matches the full text.
                if (lineCount < 3) {
                    return text?.toString() ?: ""
                }
                val sb = StringBuilder()
                val text1 = this.text ?: ""
                if (this.maxLines > 0) {
                    var i = 0
                    var lineStart = 0
                    do {
                        val k = i + 1
                        var lineEnd = this.layout.getLineEnd(i)
                        sb.append(text1.subSequence(lineStart, lineEnd).toString())
                        i = k
                        lineStart = lineEnd
                    } while (k < this.maxLines)
                }
                val str: CharSequence = sb.toString()
                var count = 0

                for (element in str) {
                    if (element == '\n') {
                        count++
                    }
                }


                // True when the kept text has more than two line breaks and the whole text is
                // under 100 characters, as with "a\nb\nc\nd".
                function.invoke(count > 2 && text1.length < 100)
                return sb.toString()
            }
            return ""
        } catch (e: Throwable) {
            return ""
        }
    }

    private fun updateHashTag(vo: HashTagVo?) {
        // A null feed, a null name or an empty name all hide the label.
        if (vo?.hashTagName.isNullOrEmpty()) {
            hashTagText?.visibility = View.GONE
        } else {
            var hashTagName = vo?.hashTagName ?: ""
            // Only one leading '#' is removed: "#fun" becomes "fun", and "##x" becomes "#x".
            if (hashTagName.indexOf("#") == 0) {
                hashTagName = hashTagName.substring(1)
            }
            hashTagText?.text = hashTagName
            (hashTagText ?: return).visibility = VISIBLE
        }
    }


    private fun initViews() {
        rootView = View.inflate(
                context,
                R.layout.personal_dynamic_content_text,
                this
        )
        contentText = rootView?.findViewById(R.id.content_text)
        hashTagText = rootView?.findViewById(R.id.tv_hashtag)
        moreText = rootView?.findViewById(R.id.more_text)
        moreText?.visibility = View.GONE
        moreText?.text =
                "..." + (context?.resources?.getString(R.string.post_card_more))
        atUtils = AtEditTextUtils()

        contentText?.setOnClickListener {
            clickListener?.onClick(feedType, 1, feedVo?.informationFeedVo, position)
        }

        // This movement method is set on the body so the mention spans receive taps.
        contentText?.movementMethod = CustomMovementMethod.getInstance()

        moreText?.setOnClickListener {
            // Only the first tap expands the text; once expanded is true, taps are forwarded with
            // code 2.
            if (!expanded) {
                feedVo?.isExpandText = true

                // Here !expanded is always true, so the text is rebound with the 10-line cap.
                updateContentData(!expanded, feedVo?.informationFeedVo?.text, feedVo?.informationFeedVo?.atUserInfoList)

            } else {
                clickListener?.onClick(feedType, 2, feedVo?.informationFeedVo, position)
            }
        }

        hashTagText?.setOnClickListener {
            clickListener?.onClick(feedType, 6, feedVo?.informationFeedVo, position)
        }


    }


}
