/*
 * Shows a list of cover labels as tag views that are rebuilt inside this LinearLayout on every
 * measure pass. setTagStart or setMultiTagAndContent stores a non-empty list and calls
 * requestLayout. onMeasure then removes all children and inflates one tag per label, as far as the
 * available height allows. It sizes each tag and styles it by label type, color type and layout
 * direction, then lets LinearLayout measure the added children. The stored list is the only state
 * shared between the setters and onMeasure.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.List;

public class AITagLayout extends LinearLayout {
    /**
     * Labels drawn on each measure pass; while null, onMeasure adds no tags.
     */
    List<CoverLabelBean> coverLabels;
    private Context context;

    public AITagLayout(Context context) {
        this(context, null);
        this.context = context;
    }



    public AITagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AITagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setMultiTagAndContent(List<CoverLabelBean> labels) {
        setTagStart(labels);
    }

    /**
     * A null or empty list is ignored, so the labels already stored keep showing. A non-empty list
     * takes effect only through the onMeasure pass that requestLayout triggers.
     */
    public void setTagStart(List<CoverLabelBean> labels) {
        if (labels != null && labels.size() > 0) {
            this.coverLabels = labels;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are rebuilt from coverLabels on every pass, so any view added from outside is
        // dropped here.
        removeAllViews();

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Tags may use at most two thirds of the offered width; for example, a 900 px width gives
        // a limit of 600 px.
        int maxWidth = parentWidth * 2 / 3;
        //优化数据显示的时候防止多次循环添加tag
        if (coverLabels != null && coverLabels.size() > 0 && getChildCount() == 0) {
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            // With no height offered no tag can fit, so the pass ends here without inflating
            // anything and without LinearLayout's own measuring.
            if (maxHeight == 0) {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int margin = DensityUtil.dp2px(context, 6);
            int allViewHeight = 0;
            boolean isRtl = CommonUtil.isRtlLayout();

            for (int i = 0; i < coverLabels.size(); i++) {
                CoverLabelBean coverLabel = coverLabels.get(i);
                View tagView = LayoutInflater.from(context).inflate(R.layout.layout_textview_ai_tags, this, false);

                TextView contentText = tagView.findViewById(R.id.tv_title);
                TextView numText = tagView.findViewById(R.id.tv_num);
                LinearLayout labelBg = tagView.findViewById(R.id.flt_bg);

                contentText.setText(coverLabel.getTitle());

                int contentViewWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                int contentViewHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                contentText.measure(contentViewWidthSpec, contentViewHeightSpec);

                ViewGroup.LayoutParams bgLayoutParams = labelBg.getLayoutParams();
                // 如果文案超出限制宽度，则设置成最大宽度
                if (bgLayoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams labelBgLayoutParams = (FrameLayout.LayoutParams) bgLayoutParams;
                    // The background is clamped only when the title is at least as wide as
                    // maxWidth minus a margin on each side. With 600 px and an 18 px margin that
                    // limit is 564 px.
                    if (contentText.getMeasuredWidth() >= maxWidth - 2 * margin) {
                        labelBgLayoutParams.width = maxWidth - 2 * margin;
                    }
                }

                int tagViewWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                int tagViewHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                tagView.measure(tagViewWidthSpec, tagViewHeightSpec);

                // Each tag costs its measured height plus one margin. With maxHeight 100, tags of
                // 30 and a margin of 6, the totals run 36, 72, 108, so the third tag is measured
                // but not added and later labels are skipped.
                allViewHeight += tagView.getMeasuredHeight() + margin;

                //超过高度就add了，这样后面的text 就被遗弃了
                if (allViewHeight > maxHeight) {
                    break;
                }

                // The label type must be non-null. Type "A" with color type 3, and type "B" with
                // color type 1 or 2, get a styled background, using the mirrored drawable in
                // right-to-left layouts. Other combinations keep the inflated layout's own
                // background.
                if (coverLabel.getLabelType().equals("A")) {
                    if (coverLabel.getColorType() == 3) {
                        labelBg.setBackgroundResource(isRtl ? R.drawable.cover_label_final_1_arab : R.drawable.cover_label_final_1);
                        numText.setText("");
                    }
                } else if (coverLabel.getLabelType().equals("B")) {
                    if (coverLabel.getColorType() == 1) {
                        labelBg.setBackgroundResource(isRtl ? R.drawable.cover_label_kill_arab : R.drawable.cover_label_kill);
                        numText.setText(String.valueOf(coverLabel.getNumber()));
                    } else if (coverLabel.getColorType() == 2) {
                        labelBg.setBackgroundResource(isRtl ? R.drawable.cover_label_survival_arab : R.drawable.cover_label_survival);
                        numText.setText(String.valueOf(coverLabel.getNumber()));
                    }
                }

                // The start and end margins are the full margin, the top margin is half of it and
                // the bottom margin is zero.
                CommonUtil.setMarginsCompat(tagView, margin, margin / 2, margin, 0);
                // The tag was inflated against this layout without being attached, so its params
                // are LinearLayout params and the cast holds.
                addView(tagView, (LayoutParams) tagView.getLayoutParams());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
