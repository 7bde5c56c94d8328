package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed space between the rows of a linear list: below each row for a vertical list, after
 * each row (on the reading side) for a horizontal one. With includeEdge the first row also gets the
 * space before it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;
    private final boolean includeEdge;
    private final boolean rtl;

    public SpaceItemDecoration(int space, int orientation) {
        this(space, orientation, false, null);
    }

    /**
     * @param context when given, a horizontal list in a right-to-left locale puts the space on the
     *                left of each row instead of the right
     */
    public SpaceItemDecoration(int space, int orientation, boolean includeEdge, Context context) {
        this.space = space;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
        this.rtl = context != null && TextUtilsCompat.getLayoutDirectionFromLocale(
                context.getResources().getConfiguration().locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean first = position == 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space;
            if (first && includeEdge) {
                outRect.top = space;
            }
        } else {
            int after = space;
            int before = first && includeEdge ? space : 0;
            outRect.left = rtl ? after : before;
            outRect.right = rtl ? before : after;
        }
    }
}
