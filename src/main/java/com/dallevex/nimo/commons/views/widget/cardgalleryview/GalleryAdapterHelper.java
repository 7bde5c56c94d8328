package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.utils.DensityUtil;

/**
 * Sizes the cards of a card gallery: each card is the list's width less the page padding and the
 * width of the neighbour card left showing on both sides; the first and the last card get that
 * space as outer margin so that they can be centred too. The padding and neighbour width are the
 * ones the {@link GalleryScaleHelper} was given.
 */
public class GalleryAdapterHelper {

    /** dp on each side of a card. */
    static int pagePadding = 15;
    /** dp of the neighbour cards left showing. */
    static int leftCardWidth = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int width = parent.getWidth() - DensityUtil.dip2px(itemView.getContext(), 2 * (pagePadding + leftCardWidth));
        if (lp != null && width > 0) {
            lp.width = width;
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DensityUtil.dip2px(itemView.getContext(), pagePadding);
        int outer = padding + DensityUtil.dip2px(itemView.getContext(), leftCardWidth);
        int left = position == 0 ? outer : padding;
        int right = position == itemCount - 1 ? outer : padding;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (mlp.leftMargin != left || mlp.rightMargin != right) {
                mlp.setMargins(left, mlp.topMargin, right, mlp.bottomMargin);
                itemView.setLayoutParams(mlp);
            }
        }
    }
}
