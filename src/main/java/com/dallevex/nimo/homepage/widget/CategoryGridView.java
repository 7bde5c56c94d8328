/*
 * A ViewGroup that shows a list as a fixed-column grid, with one inflated item layout per element.
 * setData brings the child count in line with the list size and then requests layout. onMeasure
 * sizes the grid from the children and the spacing, and onLayout places every child in
 * equal-width, equal-height cells. Column count and the two spacings come from styled attributes
 * in the constructor or from setters. rowCount is computed during measure and reused by layout, so
 * layout relies on a measure pass having run first. Children carry MarginLayoutParams, but cell
 * sizes and offsets use only the first child's margins.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;

import java.util.List;

public class CategoryGridView<T> extends ViewGroup {
    private static final int DEFAULT_NUM_COLUMNS = 5;
    private static final int DEFAULT_SPACING = 20;     // 默认列间距 默认行间距
    private int columnSpacing;  // 列间距
    private int lineSpacing; // 行间距
    private int numColumns; // 列数
    private int rowCount;
    private int itemLayoutId = -1;
    private List<T> data;

    public CategoryGridView(Context context) {
        this(context, null);
    }

    public CategoryGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index: 1 is the item layout, 3 the column count, 0 the
        // column spacing and 2 the line spacing, each falling back to the defaults above.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CategoryGridView, defStyleAttr, 0);
        itemLayoutId = a.getResourceId(1, -1);
        float columnCount = a.getFloat(3, DEFAULT_NUM_COLUMNS);
        setNumColumns(columnCount);
        columnSpacing = a.getDimensionPixelSize(0, DEFAULT_SPACING);
        lineSpacing = a.getDimensionPixelSize(2, DEFAULT_SPACING);
        a.recycle();
    }

    public void setItemLayoutId(int layoutId) {
        this.itemLayoutId = layoutId;
    }

    public void setData(List<T> data) {
        // A null or empty list is ignored, leaving the previous data and children in place.
        if (data == null || data.size() <= 0) {
            return;
        }
        this.data = data;
        updateChildren(data);
        requestLayout();
    }

    public List<T> getData() {
        return data;
    }

    protected void updateChildren(List<T> data) {
        // Inflates item layouts for a shortfall or removes children from the end for a surplus.
        // For example, 3 children and 7 items inflates 4, while 7 children and 3 items removes
        // indices 6 down to 3. Existing children are kept without being rebound here.
        int childCount = getChildCount();
        if (data.size() - childCount > 0) {
            for (int i = 0; i < data.size() - childCount; i++) {
                // Inflating with this view as root attaches the new item to the grid, so the child
                // count grows by one each pass.
                inflate(getContext(), itemLayoutId, this);
            }
        } else {
            for (int i = childCount - 1; i >= data.size(); i--) {
                removeViewAt(i);
            }
        }
        // Throws if the child count still differs from the list size after inflating or removing.
        if (getChildCount() != data.size()) throw new IllegalStateException("children count must be equals packages's size!");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureGrid(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureGrid(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int totalLineWidth = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        // Ceiling division: 7 children in 5 columns gives 2 rows, and 10 also gives 2.
        rowCount = getChildCount() % numColumns == 0 ? getChildCount() / numColumns : getChildCount() / numColumns + 1;
        for (int i = 0; i < rowCount; i++) {
            int lineMaxHeight = 0;
            for (int j = 0; j < numColumns; j++) {
                View child = getChildAt(i * numColumns + j);
                // getChildAt returns null past the last child, so the empty cells of a short final
                // row are skipped; GONE children add no width or height.
                if (child != null && child.getVisibility() != View.GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    totalLineWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    lineMaxHeight = Math.max(lineMaxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }
            // The width is that of the widest row, summing child widths and side margins; the
            // height adds each row's tallest child including its vertical margins.
            maxWidth = Math.max(totalLineWidth, maxWidth);
            totalLineWidth = 0;
            maxHeight += lineMaxHeight;
        }
        // Adds padding and the gaps between columns and rows; 5 columns at 20 px add 80 px.
        maxWidth = maxWidth + paddingLeft + paddingRight + columnSpacing * (numColumns - 1);
        maxHeight = maxHeight + paddingBottom + paddingTop + lineSpacing * (rowCount - 1);
        // When too wide, every child is re-measured at an exact width of (inner width less the
        // column gaps) / numColumns, less the first child's side margins. For example, 500 px with
        // no padding, margins or spacing in 5 columns gives 100 px each.
        if (maxWidth > widthSize) {
            int childWidthSize = ((widthSize - paddingLeft - paddingRight - columnSpacing * (numColumns - 1)) / numColumns);
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                childWidthSize = childWidthSize - lp.leftMargin - lp.rightMargin;
            }
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            measureChildren(childWidthSpec, heightMeasureSpec);
            // After shrinking the children, the grid claims exactly the offered width.
            maxWidth = widthSize;
        }
        // An exact width spec overrides the computed width. Height is the exact size when given;
        // otherwise it is the computed height, capped at the offered size when that size is
        // nonzero. An unspecified spec with size 0 keeps the computed height.
        maxWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize : maxWidth;
        maxHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : (maxHeight > heightSize) && (heightSize != 0) ? heightSize : maxHeight;
        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // An empty grid places nothing, which also keeps layoutChildren from reading a missing
        // first child.
        if (getChildCount() > 0) {
            layoutChildren();
        }
    }

    private void layoutChildren() {
        int width = getWidth();
        int height = getHeight();
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Cells are divided evenly from the laid-out size, not from the measured child sizes, and
        // every cell uses the first child's margins. For example, 500 px wide with no padding or
        // margins, 20 px spacing and 5 columns gives 84 px per cell.
        int childWidth = ((width - getPaddingLeft() - getPaddingRight() - columnSpacing * (numColumns - 1)) / numColumns) - lp.leftMargin - lp.rightMargin;
        int childHeight = ((height - getPaddingTop() - getPaddingBottom() - lineSpacing * (rowCount - 1)) / rowCount) - lp.topMargin - lp.bottomMargin;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < numColumns; j++) {
                child = getChildAt(i * numColumns + j);
                if (child != null && child.getVisibility() != View.GONE) {
                    // Each column step is the cell width plus the spacing plus both side margins;
                    // in the 84 px example, column 2 starts at 2 × 104 = 208 px. Rows step the
                    // same way vertically.
                    final int cl = getPaddingLeft() + j * (childWidth + columnSpacing) + j * (lp.leftMargin + lp.rightMargin) + lp.leftMargin;
                    final int ct = getPaddingTop() + i * (childHeight + lineSpacing) + i * (lp.topMargin + lp.bottomMargin) + lp.topMargin;
                    final int cr = cl + childWidth;
                    final int cb = ct + childHeight;
                    child.layout(cl, ct, cr, cb);
                }
            }
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, which measureGrid and
     * layoutChildren cast without checking.
     */
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 设置列数
     */
    public void setNumColumns(float numColumns) {
        // Only a positive value that differs from the current count is taken, rounded half up, so
        // 4.6 becomes 5. None of these setters requests layout, so new values show only after the
        // next measure and layout pass.
        if (numColumns > 0 && numColumns != this.numColumns) {
            this.numColumns = (int) (numColumns + 0.5f);
        }
    }

    /**
     * 获取列数
     */
    public int getNumColumns() {
        return numColumns;
    }

    /**
     * 设置列之间的间距
     */
    public void setColumnSpacing(int horizontalSpacing) {
        // Negative values are ignored.
        if (horizontalSpacing >= 0 && (horizontalSpacing != columnSpacing)) {
            columnSpacing = horizontalSpacing;
        }
    }

    /**
     * 获取列数之间的间距
     */
    public int getColumnSpacing() {
        return columnSpacing;
    }

    /**
     * 设置行间距
     */
    public void setLineSpacing(int verticalSpacing) {
        if (verticalSpacing >= 0 && (verticalSpacing != lineSpacing)) {
            lineSpacing = verticalSpacing;
        }
    }

    /**
     * 获取行间距
     */
    public int getLineSpacing() {
        return lineSpacing;
    }
}
