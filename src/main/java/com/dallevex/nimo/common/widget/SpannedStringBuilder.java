/*
 * Builds a SpannableString from a format template with up to three numbered string placeholders,
 * and colours, bolds and resizes each inserted text on its own. Callers set fields through the
 * chained setters and then call build. build formats the template with as many texts as
 * segmentCount asks for, works out where each text landed in the result, and sets spans over those
 * ranges. Positions come from the placeholders' offsets in the template, on the assumption that
 * every placeholder is placeholderLength characters long, as "%1$s" is.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import com.dallevex.nimo.utils.DensityUtil;

public class SpannedStringBuilder {
    Context context;
    /**
     * Colour fields hold resource ids, which build resolves through the context's resources. A
     * second or third colour of zero or less is skipped, but the first colour is always applied.
     */
    int firstColor;
    int secondColor;
    int thirdColor;
    String template;
    /**
     * A text size of zero or less leaves the size unchanged. Larger values go through
     * DensityUtil.toPx before they become an AbsoluteSizeSpan.
     */
    int firstTextSize;
    int secondTextSize;
    int thirdTextSize;
    String firstText;
    String secondText;
    String thirdText;
    SpannableString spannable;
    /**
     * Length of one placeholder in the template, matching the "%n$s" form. Every offset shift in
     * build subtracts it once for each placeholder that comes before a segment, so a placeholder
     * of a different length would misplace the spans.
     */
    int placeholderLength = 4;
    Drawable startDrawable;
    Drawable icon;
    Drawable endDrawable;
    /**
     * Only 1, 2 or 3 produce text. Any other value formats nothing, so build returns an empty
     * string with no spans.
     */
    int segmentCount;
    /**
     * When set, bold is applied to every segment that gets spans, not to one alone.
     */
    boolean bold;
    private String[] argStrings;
    private int[] argColors;

    public SpannedStringBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SpannedStringBuilder setTemplate(String template) {
        this.template = template;
        return this;
    }

    public SpannedStringBuilder setFirstText(String firstText) {
        this.firstText = firstText;
        return this;
    }

    public SpannedStringBuilder setSecondText(String secondText) {
        this.secondText = secondText;
        return this;
    }

    public SpannedStringBuilder setThirdText(String thirdText) {
        this.thirdText = thirdText;
        return this;
    }

    public SpannedStringBuilder setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        return this;
    }

    public SpannedStringBuilder setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        return this;
    }

    public SpannedStringBuilder setThirdColor(int thirdColor) {
        this.thirdColor = thirdColor;
        return this;
    }

    public SpannedStringBuilder setFirstTextSize(int firstTextSize) {
        this.firstTextSize = firstTextSize;
        return this;
    }

    public SpannedStringBuilder setSecondTextSize(int secondTextSize) {
        this.secondTextSize = secondTextSize;
        return this;
    }

    public SpannedStringBuilder setThirdTextSize(int thirdTextSize) {
        this.thirdTextSize = thirdTextSize;
        return this;
    }

    public SpannedStringBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }


    public SpannedStringBuilder setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        return this;
    }

    public SpannedStringBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public SpannedStringBuilder setArgStrings(String... argStrings) {
        this.argStrings = argStrings;
        return this;
    }

    public SpannedStringBuilder setArgColors(int... argColors) {
        this.argColors = argColors;
        return this;
    }

    /**
     * Call this after context, template, segmentCount and the needed texts and colours are set.
     * Each call makes a new SpannableString and keeps it in spannable.
     */
    public SpannableString build() {
        String content = "";
        if (segmentCount == 1) {
            // Texts fill the template by argument index, so "%2$s" may come before "%1$s". A null
            // text is formatted as the word null, but the length arithmetic below then throws.
            content = String.format(template, firstText);
        } else if (segmentCount == 2) {
            content = String.format(template, firstText, secondText);
        } else if (segmentCount == 3) {
            content = String.format(template, firstText, secondText, thirdText);
        }
        spannable = new SpannableString(content);
        int firstStart;
        int firstEnd;
        int secondStart;
        int secondEnd;
        int thirdStart;
        int thirdEnd;
        // Any exception in this block ends span setting, for example a null text, a null context
        // or a missing placeholder that gives a negative offset. The spannable is returned with
        // whichever spans were set before the exception.
        try {
            // Each start is shifted by the texts inserted before it, minus the placeholders they replaced.
            if (segmentCount >= 3) {
                thirdStart = template.indexOf("%3");
                secondStart = template.indexOf("%2");
                firstStart = template.indexOf("%1");
                if ((firstStart < secondStart) && (firstStart < thirdStart)) {
                    firstEnd = firstStart + firstText.length();
                    if (secondStart < thirdStart) {
                        secondStart = secondStart + firstText.length() - placeholderLength;
                        secondEnd = secondStart + secondText.length();
                        thirdStart = thirdStart + firstText.length() + secondText.length() - placeholderLength * 2;
                        thirdEnd = thirdStart + thirdText.length();
                    } else {
                        thirdStart = thirdStart + firstText.length() - placeholderLength;
                        thirdEnd = thirdStart + thirdText.length();
                        secondStart = secondStart + firstText.length() + thirdText.length() - placeholderLength * 2;
                        secondEnd = secondStart + secondText.length();

                    }
                } else if ((secondStart < firstStart) && (secondStart < thirdStart)) {
                    secondEnd = secondStart + secondText.length();
                    if (firstStart < thirdStart) {
                        firstStart = firstStart + secondText.length() - placeholderLength;
                        firstEnd = firstStart + firstText.length();
                        thirdStart = thirdStart + firstText.length() + secondText.length() - placeholderLength * 2;
                        thirdEnd = thirdStart + thirdText.length();
                    } else {
                        thirdStart = thirdStart + secondText.length() - placeholderLength;
                        thirdEnd = thirdStart + thirdText.length();
                        firstStart = firstStart + secondText.length() + thirdText.length() - placeholderLength * 2;
                        firstEnd = firstStart + firstText.length();

                    }
                } else {
                    thirdEnd = thirdStart + thirdText.length();
                    if (firstStart < secondStart) {
                        firstStart = firstStart + thirdText.length() - placeholderLength;
                        firstEnd = firstStart + firstText.length();
                        secondStart = secondStart + thirdText.length() + firstText.length() - placeholderLength * 2;
                        secondEnd = secondStart + secondText.length();

                    } else {
                        secondStart = secondStart + thirdText.length() - placeholderLength;
                        secondEnd = secondStart + secondText.length();
                        firstStart = firstStart + thirdText.length() + secondText.length() - placeholderLength * 2;
                        firstEnd = firstStart + firstText.length();

                    }
                }
            } else if (segmentCount >= 2) {
                // Example: "Hi %1$s and %2$s" with "Ann" and "Bob" gives firstStart 3 and firstEnd
                // 6. It then gives secondStart 12+3-4=11 and secondEnd 14, which matches "Hi Ann
                // and Bob".
                secondStart = template.indexOf("%2");
                firstStart = template.indexOf("%1");

                if (firstStart < secondStart) {
                    firstEnd = firstStart + firstText.length();
                    secondStart = secondStart + firstText.length() - placeholderLength;
                    secondEnd = secondStart + secondText.length();
                } else {
                    secondEnd = secondStart + secondText.length();
                    firstStart = firstStart + secondText.length() - placeholderLength;
                    firstEnd = firstStart + firstText.length();
                }
                // Unused ranges are zeroed so that every local is assigned before the span code
                // below; no spans are ever set for them.
                thirdEnd = 0;
                thirdStart = 0;
            } else {
                // With one segment, the placeholder's own offset is already correct, because
                // nothing is inserted before it.
                firstStart = template.indexOf("%1");
                firstEnd = firstStart + firstText.length();
                secondEnd = 0;
                secondStart = 0;
                thirdEnd = 0;
                thirdStart = 0;
            }

            // Each segment's spans cover only its inserted text, never the template words around
            // it.
            if (segmentCount >= 1) {
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(firstColor)), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (firstTextSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(context, firstTextSize)), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            if (segmentCount >= 2) {
                if (secondColor > 0) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(secondColor)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (secondTextSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(context, secondTextSize)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // The icon span is set over the same range as the second text, so that segment
                // carries it on top of its colour, bold and size spans.
                if (icon != null) {
                    CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(icon);
                    spannable.setSpan(centerAlignImageSpan, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
            }

            if (segmentCount >= 3) {
                if (thirdColor > 0) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(thirdColor)), thirdStart, thirdEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), thirdStart, thirdEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (thirdTextSize > 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(context, thirdTextSize)), thirdStart, thirdEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } catch (Exception ex) {
        }
        return spannable;
    }
}
