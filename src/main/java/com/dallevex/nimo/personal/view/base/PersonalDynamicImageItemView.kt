/*
 * Shows one post with pictures as a feed row: a title, text, a picture area, a bottom bar, and
 * either a divider or a bottom margin. It follows the same flow as the text-only row. Construction
 * inflates the layout and caches the child views, and setFrom sets the source type that bindData
 * reads. bindData stores the position, feed item and listener for the root click handler. This row
 * passes 101 to its child binders and chooses the picture layout from the number of pictures.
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
 * 个人中心的动态，含图片类型
 */
class PersonalDynamicImageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null

    //标题
    private var titleView: PersonalDynamicTitleView? = null

    //文本
    private var textView: PersonalDynamicTextView? = null

    //图片
    private var imageView: PersonalDynamicImageView? = null

    //底部栏
    private var bottomView: PersonalDynamicBottomView? = null

    private var lineView: View? = null
    private var bottomMarginView: View? = null

    private var feedInfo: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    /**
     * bindData writes these and the root click handler reads them when tapped, so after the row is
     * recycled a tap refers to the item now on screen.
     */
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
        rootView = View.inflate(context, R.layout.personal_dynamic_image, this)
        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        imageView = rootView?.findViewById(R.id.dynamic_image)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        // Because the handler reads the stored fields, a tap before the first bindData does
        // nothing, since clickListener is still null then.
        rootView?.setOnClickListener { v: View? -> clickListener?.onClick(100, 1, feedInfo?.informationFeedVo, position) }
    }

    fun bindData(position: Int, feedVo: BusinessInformationFeedVo?, click: IPersonalDynamicClick?) {
        titleView?.setFrom(fromType)
        // Source type 3 or 4 hides the divider and shows the bottom margin; any other value,
        // including the default 1, does the reverse.
        if (fromType == 3 || fromType == 4) {
            lineView?.visibility = GONE
            bottomMarginView?.visibility = VISIBLE
        } else {
            lineView?.visibility = VISIBLE
            bottomMarginView?.visibility = GONE
        }

        this.position = position
        this.clickListener = click
        this.feedInfo = feedVo

        // These calls run before the null check, so the title, text and picture views are bound
        // even when feedVo is null, unlike in the text-only row.
        titleView?.bind(101, position, feedVo, click)
        textView?.setData(101, position, feedVo, click)
        imageView?.setData(101, position, feedVo?.informationFeedVo, click)

        try {
            feedVo?.run {
                var pictures = feedVo.informationFeedVo?.pictures
                // A null or empty picture list hides the whole picture area instead of choosing a
                // layout.
                if (pictures == null || pictures.size <= 0){
                    imageView?.hideAll()
                } else
                // One and two pictures each have a dedicated binder. Every other count goes to
                // bindGrid.
                when(pictures.size){
                    1 -> {
                        imageView?.bindOneImage(position, pictures[0], feedVo.informationFeedVo)
                    }
                    2 -> {
                        imageView?.bindTwoImages(position, pictures[0], pictures[1], feedVo.informationFeedVo)
                    }
                    else -> {
                        imageView?.bindGrid(position, pictures, feedVo.informationFeedVo)
                    }
                }

                // "V-45" becomes "45", a lone "v-" stays as it is, and a missing id becomes "".
                var resourceId = feedInfo?.informationFeedVo?.videoContentVo?.resourceId ?: ""
                if (resourceId.length > 2 && (resourceId.startsWith("v-") ||
                                resourceId.startsWith("V-"))) {
                    resourceId = resourceId.substring(2)
                }
                // Sends "2" in the slot where the text-only row sends "1".
                PersonalDataReport.reportPostClickWithPosition("sys/pageshow/post_card",
                        feedVo?.informationFeedVo?.authorId?.toLong() ?: 0,
                        feedVo?.informationFeedVo?.contentId ?: "",
                        "2",
                        AppProvider.getAppInfo().appKey,
                        resourceId,
                        BasePersonalDynamicAdapter.getSourceName(fromType),
                        feedVo?.informationFeedVo?.postSource ?: 0,
                        feedVo?.informationFeedVo?.hashTagVo?.hashTagId,
                        feedVo?.informationFeedVo?.tagIdList,
                        "", position)

                // Reported only when the hashtag object and its id are both non-null.
                if (feedVo?.informationFeedVo?.hashTagVo != null && feedVo?.informationFeedVo?.hashTagVo?.hashTagId != null){
                    PersonalDataReport.reportHashtagInfo("sys/pageshow/hashtag/post_card",
                            feedVo.informationFeedVo.hashTagVo.hashTagId,
                            feedVo.informationFeedVo.hashTagVo.hashTagName,
                            feedVo.informationFeedVo?.contentId ?: "",
                            BasePersonalDynamicAdapter.getSourceName(fromType))
                }
            }
        }catch (e: Throwable){
        }
        // This sits outside the try, so the bottom bar is bound even if the picture binding or a
        // report threw, and also when feedVo is null.
        bottomView?.bind(101, position, feedVo, click)
    }

    companion object {
        const val TAG = "PersonalDynamicImageItemView"
        const val DESIGN_WIDTH = 375
    }
}
