/*
 * Shows one row of category tiles sized so that columnCount tiles span the available width, with
 * 4.5 by default. updateChildren fills each child from its RecommendGameBean with a name, a
 * placeholder background and a logo, and routes clicks to one item listener. measureChildren gives
 * every visible child the same exact width. onMeasure then sums widths, margins and spacing for
 * the row and takes the tallest child for the height. onLayout places children left to right at a
 * fixed stride, which depends on that equal width.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.homepage.widget.CategoryGridView;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class HomeOperateCategoryGridView extends CategoryGridView<RecommendGameBean> {

    /**
     * A fractional count leaves a partial tile at the edge.
     */
    private static final float DEFAULT_COLUMN_COUNT = 4.5f;
    /**
     * Not reassigned anywhere in this class, so the default always applies.
     */
    private float columnCount = DEFAULT_COLUMN_COUNT;

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeOperateCategoryGridView(@NonNull Context context) {
        this(context, null);
    }

    public HomeOperateCategoryGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void updateChildren(List<RecommendGameBean> indexBanners) {
        super.updateChildren(indexBanners);
        // Relies on super.updateChildren having created exactly one child per item, in list order, so
        // getChildAt(i) matches indexBanners.get(i).
        for (int i = 0; i < indexBanners.size(); i++) {
            RecommendGameBean indexBanner = indexBanners.get(i);
            View item = getChildAt(i);
            // The position is looked up with indexOfChild when the click happens, so it is the
            // child's index at that moment rather than the loop index captured here.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, indexOfChild(v));
                    }
                }
            });
            ((TextView) item.findViewById(R.id.category_text))
                    .setText(indexBanner.getGameName());
            ImageView imageView = item.findViewById(R.id.category_image);
            // The placeholder is a background, so it stays behind the image while the logo loads
            // or if loading fails.
            imageView.setBackground(getContext().getResources().getDrawable(R.drawable.placeholder_mine));
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(indexBanner.getLogo())
                    .into(imageView);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the size is just the padding resolved against each spec.
        if (getChildCount() <= 0) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }

        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int totalWidth = getPaddingLeft() + getPaddingRight();
        int maxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            totalWidth += lp.leftMargin + lp.rightMargin + childView.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, childView.getMeasuredHeight());
        }

        // Adds one gap between each pair of children, so six children with spacing 10 add 50.
        totalWidth += (getChildCount() - 1) * getColumnSpacing();

        // An EXACTLY spec is kept. In any other mode the computed content size is used as it is,
        // without clamping to an AT_MOST limit.
        setMeasuredDimension(
                mWidthMode == MeasureSpec.EXACTLY ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY),
                mHeightMode == MeasureSpec.EXACTLY ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(maxHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        float availableSpace = Math.max(0, widthSize - getPaddingLeft() - getPaddingRight());
        // A whole count subtracts count-1 gaps, while a fractional count subtracts count times the
        // spacing. For example, width 1080, no padding, spacing 20 and 4.5 columns give 1080-90 =
        // 990, and 990/4.5 + 0.5 truncates to 220.
        float maxAvailableSpace = availableSpace - ((columnCount - (int) columnCount == 0 ? columnCount - 1 : columnCount)) * getColumnSpacing();
        // 最大宽度
        maxAvailableSpace = maxAvailableSpace > 0 ? maxAvailableSpace : availableSpace;
        int childWidthSize = (int) ((maxAvailableSpace / columnCount) + 0.5f);
        int pixelSize = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;
            // The height comes from measureItemHeight and is resolved against this view's height
            // spec, so an EXACTLY parent height wins over the content height.
            childView.measure(pixelSize, resolveSizeAndState(measureItemHeight(childView, pixelSize), heightMeasureSpec,
                    Integer.MIN_VALUE));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() <= 0)
            return;
        // The first child's margins apply to every child. leftMargin is added once per position,
        // rightMargin once per earlier child, and topMargin sets the shared top offset.
        MarginLayoutParams firstLp = (MarginLayoutParams) getChildAt(0).getLayoutParams();
        int horizontalSpace = firstLp.leftMargin;
        int verticalSpace = firstLp.rightMargin;
        int tempVerticalOffset = firstLp.topMargin;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;

            int currentLeft = 0;

            currentLeft += getPaddingLeft();
            //左外边距
            currentLeft += (i + 1) * horizontalSpace;
            //中间内边距
            currentLeft += verticalSpace * i;
            // The stride assumes equal widths. With margins 5 and 5, width 220 and spacing 20,
            // child 1 starts at 10 + 5 + 220 + 20 = 255.
            currentLeft += childView.getMeasuredWidth() * i;
            currentLeft += getColumnSpacing() * i;

            //上外边距
            int currentTop = getPaddingTop();
            currentTop += tempVerticalOffset;
            childView.layout(currentLeft, currentTop, currentLeft + childView.getMeasuredWidth(), currentTop + childView.getMeasuredHeight());
        }
    }

    /**
     * Adds the measured heights of the text and image views plus their vertical margins. Text 40
     * with margins 8+0 and image 160 give 208. Both ids must exist in the item and use margin
     * layout params.
     */
    private int measureItemHeight(View itemView, int widthMeasureSpec) {
        View commentView = itemView.findViewById(R.id.category_text);
        commentView.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST));
        MarginLayoutParams commentParams = (MarginLayoutParams) commentView.getLayoutParams();
        int itemHeightSize = 0;
        itemHeightSize += commentView.getMeasuredHeight() + commentParams.topMargin + commentParams.bottomMargin;
        View contentImage = itemView.findViewById(R.id.category_image);
        contentImage.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.AT_MOST));
        MarginLayoutParams topicContentParams = (MarginLayoutParams) contentImage.getLayoutParams();
        itemHeightSize += contentImage.getMeasuredHeight() + topicContentParams.topMargin + topicContentParams.bottomMargin;
        return itemHeightSize;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position is the child's index in this view.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
