/*
 * Draws sticky group headers and thin dividers over a RecyclerView whose first and last adapter
 * positions are left out of grouping. getItemOffsets reserves a header-height or divider-height
 * gap above each grouped row by comparing group names from GroupCallback, and onDrawOver paints
 * into those gaps. The group index passed to the callback is the adapter position minus one. Both
 * passes call the callback unguarded once there are three or more items, so it must be set before
 * layout.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class CompetitionItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "CompetitionItemDecoration";
    private Paint paint = new Paint();
    /**
     * Scratch rect reused for each child's decorated bounds, then overwritten in drawGroupHeader
     * by the label's text bounds.
     */
    private Rect decoratedBounds = new Rect();
    private int groupHeaderHeight;
    /**
     * The header label is centred on half of this screen width, not half of the RecyclerView
     * width.
     */
    private int screenWidth;
    private int headerBgColor;
    private int headerTextColor;
    private int highlightTextColor;
    private int dividerHeight;
    private int dividerColor;
    private GroupCallback callback;

    public CompetitionItemDecoration(Context context) {
        groupHeaderHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 33f);
        screenWidth = DensityUtil.getScreenWidth(NiMoApplication.getContext());

        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1f);
        headerBgColor = context.getResources().getColor(2131100376);
        highlightTextColor = context.getResources().getColor(2131100790);
        headerTextColor = context.getResources().getColor(2131100518);
        dividerColor = context.getResources().getColor(2131100378);
    }

    public void setGroupCallback(GroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        // Lists of fewer than three items get neither headers nor offsets, matching
        // getItemOffsets.
        if (itemCount < 3) {
            return;
        }
        canvas.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Clips to the padded area so that a header pinned at the top padding does not paint over
        // the padding.
        canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Adapter position 1 is the first grouped row and always gets the header for group
            // index 0.
            if (position == 1) {
                drawGroupHeader(canvas, parent, child, position - 1);
            } else if (position > 1 && position <= itemCount - 2) {
                // The topmost visible child always gets a header, even inside a group, which makes
                // the header stick. If positions 4 and 5 share a group and 5 is the first child, a
                // header is drawn there, pinned at the top padding.
                if (i != 0 && callback.getGroupName(position - 1).equals(callback.getGroupName(position - 2))) {
                    drawDivider(canvas, parent, child);
                } else {
                    drawGroupHeader(canvas, parent, child, position - 1);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount < 3) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Position 1 always reserves a header gap.
        if (position == 1) {
            outRect.set(0, groupHeaderHeight, 0, 0);
        } else if (position > 1 && position <= itemCount - 2) {
            // Compares group indices position−1 and position−2. For position 3, indices 2 and 1
            // named "A" and "A" reserve a divider gap, while "A" and "B" reserve a header gap.
            if (callback.getGroupName(position - 1).equals(callback.getGroupName(position - 2))) {
                outRect.set(0, dividerHeight, 0, 0);
            } else {
                outRect.set(0, groupHeaderHeight, 0, 0);
            }
        } else {
            // Position 0, the last position and NO_POSITION (−1) get no gap.
            outRect.set(0, 0, 0, 0);
        }
    }

    private void drawDivider(Canvas canvas, RecyclerView parent, View child) {
        parent.getDecoratedBoundsWithMargins(child, decoratedBounds);
        final int transY = Math.round(child.getTranslationY());
        // Clamping to the top padding keeps the line from being drawn above the visible area.
        final int top = Math.max(decoratedBounds.top + transY, parent.getPaddingTop());
        final int bottom = top + dividerHeight;
        paint.setColor(dividerColor);
        canvas.drawRect(decoratedBounds.left, top, decoratedBounds.right, bottom, paint);
    }

    private void drawGroupHeader(Canvas canvas, RecyclerView parent, View child, int position) {
        parent.getDecoratedBoundsWithMargins(child, decoratedBounds);

        final int transY = Math.round(child.getTranslationY());
        // Clamping to the top padding pins the header while its row scrolls up.
        int top = Math.max(decoratedBounds.top + transY, parent.getPaddingTop());
        int bottom = top + groupHeaderHeight;
        final int itemCount = parent.getAdapter().getItemCount();
        // When the next row starts another group and the pinned header would reach past this
        // child's bottom, the header slides up with it. With header height 99, a top pinned at 0
        // and a decorated bottom of 60, the header moves to −39..60.
        if (bottom > decoratedBounds.bottom && position + 1 < itemCount && !callback.getGroupName(position + 1).equals(callback.getGroupName(position))) {
            bottom = decoratedBounds.bottom;
            top = bottom - groupHeaderHeight;
        }
        paint.setColor(headerBgColor);
        canvas.drawRect(decoratedBounds.left, top, decoratedBounds.right, bottom, paint);
        String groupName = callback.getGroupName(position);
        // These text bounds replace decoratedBounds and are used only for vertical centring of the
        // label below.
        paint.getTextBounds(groupName, 0, groupName.length(), decoratedBounds);

        paint.setTextSize(DensityUtil.sp2px(NiMoApplication.getContext(), 12f));
        // The label uses the highlight colour only when it equals that string resource.
        paint.setColor(ResourceUtils.getString(2131757855).equals(groupName) ? highlightTextColor : headerTextColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Baseline sits half the spare height above the bottom: with header height 99 and text
        // height 33, it is 33 px above bottom.
        canvas.drawText(groupName, screenWidth / 2, bottom - (groupHeaderHeight - decoratedBounds.height()) / 2, paint);
    }

    /**
     * Maps a group index (adapter position minus one) to a group name; the result must be
     * non-null, since equals is called on it.
     */
    public interface GroupCallback {
        String getGroupName(int position);
    }
}
