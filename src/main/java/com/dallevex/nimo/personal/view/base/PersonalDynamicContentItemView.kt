/*
 * Shows one text-only post of the personal feed as a row and sends page-show reports each time the
 * row is bound. Construction inflates the layout and caches the child views. setFrom stores a
 * source type that bindData reads to choose between the divider and the bottom margin, to set up
 * the title and to name the source in reports, so setFrom must run before bindData. bindData
 * stores the row's position, feed item and listener, then hands the item to the title, text and
 * bottom views.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.provider.AppProvider

/**
 * 个人中心的动态，纯文本类型(无图片)
 */
class PersonalDynamicContentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null

    //标题
    private var titleView: PersonalDynamicTitleView? = null

    //文本
    private var textView: PersonalDynamicTextView? = null

    //底部栏
    private var bottomView: PersonalDynamicBottomView? = null

    private var lineView: View? = null
    private var bottomMarginView: View? = null

    private var feedInfo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position = 0

    //来源类型，3和4时隐藏分割线并显示底部间距
    private var fromType: Int = 1

    init {
        initViews()
    }

    fun setFrom(from: Int) {
        this.fromType = from
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_dynamic_content, this)
        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)
        // The lambda reads the fields when the row is tapped, so a single handler set at
        // construction follows every later bindData. Before the first bind, clickListener is null
        // and a tap does nothing.
        rootView?.setOnClickListener { v: View? -> clickListener?.onClick(100, 1, feedInfo?.informationFeedVo, position) }
    }

    fun bindData(position: Int, feedVo: BusinessInformationFeedVo?, click: IPersonalDynamicClick?) {
        titleView?.setFrom(fromType)
        // Source type 3 or 4 hides the divider and shows the margin; any other value, including
        // the default 1, does the reverse.
        if (fromType == 3 || fromType == 4) {
            lineView?.visibility = GONE
            bottomMarginView?.visibility = VISIBLE
        } else {
            lineView?.visibility = VISIBLE
            bottomMarginView?.visibility = GONE
        }

        this.clickListener = click
        this.feedInfo = feedVo
        this.position = position
        try {
            // With a null feedVo the child views keep their old content and nothing is reported,
            // although the fields above have already been set to null.
            feedVo?.run {
                titleView?.bind(100, position, feedVo, click)
                textView?.setData(100, position, feedVo, click)
                bottomView?.bind(100, position, feedVo, click)
                // Removes a leading "v-" or "V-" only when something follows it: "v-123" becomes
                // "123", a lone "v-" (length 2) stays as it is, and a missing id becomes "".
                var resourceId = feedInfo?.informationFeedVo?.videoContentVo?.resourceId ?: ""
                if (resourceId.length > 2 && (resourceId.startsWith("v-") ||
                                resourceId.startsWith("V-"))) {
                    resourceId = resourceId.substring(2)
                }
                // Sends "1" in the slot where the picture row sends "2".
                PersonalDataReport.reportPostClickWithPosition("sys/pageshow/post_card",
                        feedVo?.informationFeedVo?.authorId?.toLong() ?: 0,
                        feedVo?.informationFeedVo?.contentId ?: "",
                        "1",
                        AppProvider.getAppInfo().appKey,
                        resourceId,
                        BasePersonalDynamicAdapter.getSourceName(fromType),
                        feedVo?.informationFeedVo?.postSource ?: 0,
                        feedVo?.informationFeedVo?.hashTagVo?.hashTagId,
                        feedVo?.informationFeedVo?.tagIdList,
                        "", position)

                // The hashtag report goes out only when the post has a hashtag object with a
                // non-null id.
                if (feedVo?.informationFeedVo?.hashTagVo != null && feedVo?.informationFeedVo?.hashTagVo?.hashTagId != null){
                    PersonalDataReport.reportHashtagInfo("sys/pageshow/hashtag/post_card",
                            feedVo.informationFeedVo.hashTagVo.hashTagId,
                            feedVo.informationFeedVo.hashTagVo.hashTagName,
                            feedVo.informationFeedVo?.contentId ?: "",
                            BasePersonalDynamicAdapter.getSourceName(fromType))
                }
            }
        } catch (e: Throwable) {
        }
    }
}
