/*
 * Fixed layouts for two to five link participants, and a selector among them. Each layout lists
 * fractional cells in link-index order. selectParams chooses by participant count and by whether a
 * big cell is wanted, and the two-PK flag overrides both. Big-cell choices use 16:9 or 12:9
 * ratios, the others 16:11, 3:2 or 4:3, with the 11:10 layout kept for two-PK.
 */
package com.dallevex.link.linklayout;

import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LinkLayoutParamsConst {

    /**
     * Two equal halves, with cell 0 on the left.
     */
    private static final LinkLayoutParams LAYOUT_TWO_16_11 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 1.f, 1.f))
            .setAspectRatio(16, 11)
            .setOffset(8, 11)
            .setPriority(4)
            .build();

    private static final LinkLayoutParams LAYOUT_TWO_16_9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.0f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 1.f, 1.f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setPriority(0)
            .build();

    /**
     * Returned for two-PK whatever the count, even a count outside 2 to 5.
     */
    private static final LinkLayoutParams LAYOUT_TWO_11_10 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 1.f, 1.f))
            .setAspectRatio(11, 10)
            .setOffset(55, 100)
            .setPriority(1)
            .build();

    /**
     * Cell 0 fills the left two thirds; cells 1 and 2 stack top then bottom in the right third.
     */
    private static final LinkLayoutParams LAYOUT_THREE_3_2 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 2 / 3.f, 1.f))
            .addRect(new RectF(2 / 3.f, 0.f, 1.f, 0.5f))
            .addRect(new RectF(2 / 3.f, 0.5f, 1.f, 1.f))
            .setAspectRatio(3, 2)
            .setOffset(1, 1)
            .setPriority(3)
            .build();

    private static final LinkLayoutParams LAYOUT_THREE_12_9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 2 / 3.f, 1.f))
            .addRect(new RectF(2 / 3.f, 0.f, 1.f, 0.5f))
            .addRect(new RectF(2 / 3.f, 0.5f, 1.f, 1.f))
            .setAspectRatio(12, 9)
            .setOffset(8, 9)
            .setPriority(0)
            .build();

    /**
     * Cell 0 takes the left three quarters; cells 1 to 3 split the right quarter into thirds from
     * top to bottom.
     */
    private static final LinkLayoutParams LAYOUT_FOUR_4_3 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 3 / 4.f, 1.f))
            .addRect(new RectF(3 / 4.f, 0.f, 1.f, 1 / 3.f))
            .addRect(new RectF(3 / 4.f, 1 / 3.f, 1.f, 2 / 3.f))
            .addRect(new RectF(3 / 4.f, 2 / 3.f, 1.f, 1.f))
            .setAspectRatio(4, 3)
            .setOffset(1, 1)
            .setPriority(3)
            .build();

    /**
     * Cell 0 is the left half, cells 1 and 2 share the top of the right half, and cell 3 sits
     * under cell 1, leaving the lower-right quarter empty.
     */
    private static final LinkLayoutParams LAYOUT_FOUR_16_9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 3 / 4.f, 0.5f))
            .addRect(new RectF(3 / 4.f, 0.f, 1.f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 3 / 4.f, 1.f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setPriority(0)
            .build();

    /**
     * Both five-cell layouts use the four-cell 16:9 grid plus the lower-right quarter as cell 4;
     * only ratio, offset and priority differ.
     */
    private static final LinkLayoutParams LAYOUT_FIVE_16_11 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 3 / 4.f, 0.5f))
            .addRect(new RectF(3 / 4.f, 0.f, 1.f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 3 / 4.f, 1.f))
            .addRect(new RectF(3 / 4.f, 0.5f, 1.f, 1.f))
            .setAspectRatio(16, 11)
            .setOffset(8, 11)
            .setPriority(4)
            .build();

    private static final LinkLayoutParams LAYOUT_FIVE_16_9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0.f, 0.f, 0.5f, 1.f))
            .addRect(new RectF(0.5f, 0.f, 3 / 4.f, 0.5f))
            .addRect(new RectF(3 / 4.f, 0.f, 1.f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 3 / 4.f, 1.f))
            .addRect(new RectF(3 / 4.f, 0.5f, 1.f, 1.f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setPriority(0)
            .build();


    /**
     * Equals the lower-right quarter left empty by LAYOUT_FOUR_16_9, and cell 4 of both five-cell
     * layouts.
     */
    public static final RectF BOTTOM_RIGHT_CELL = new RectF(0.75f, 0.5f, 1.f, 1.f);

    /**
     * Throwing here stops instantiation even through reflection.
     */
    private LinkLayoutParamsConst() {
        throw new RuntimeException("no instance is valid.");
    }


    /**
     * For example, (true, false, 3) gives LAYOUT_THREE_12_9; without twoPk, counts other than 2 to
     * 5 give null.
     */
    public static LinkLayoutParams selectParams(boolean hasBigCell, boolean twoPk, int count) {
        if (twoPk) {
            return LAYOUT_TWO_11_10;
        }
        switch (count) {
            case 2:
                return hasBigCell ? LAYOUT_TWO_16_9 : LAYOUT_TWO_16_11;
            case 3:
                return hasBigCell ? LAYOUT_THREE_12_9 : LAYOUT_THREE_3_2;
            case 4:
                return hasBigCell ? LAYOUT_FOUR_16_9 : LAYOUT_FOUR_4_3;
            case 5:
                return hasBigCell ? LAYOUT_FIVE_16_9 : LAYOUT_FIVE_16_11;
            default:
                return null;
        }
    }


    /**
     * Source retention drops the annotation after compilation, while its int members remain
     * ordinary compile-time constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatioType {
        int TYPE_NONE = 0;
        int TYPE_FULL = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
    }
}
