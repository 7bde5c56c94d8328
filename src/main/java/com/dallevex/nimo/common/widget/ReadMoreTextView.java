/*
 * Shows text that is cut to a set number of lines with a trailing ellipsis when collapsed, or
 * shown in full with three blank lines appended when expanded. The cut point depends on layout. A
 * one-shot global layout listener, added in the constructor and again by each setText, measures
 * where line trimLines ends, stores it in lineEndOffset, and then redraws through refreshText.
 * selectDisplayText keeps the raw text while that offset is 0 or negative, which is the case
 * before any layout pass and whenever the text fits. setExpanded switches between the two forms
 * and the line cap.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.R;

public class ReadMoreTextView extends AppCompatTextView {
    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final int DEFAULT_TRIM_LINES = 2;
    private static final String ELLIPSIS = "... ";
    private static final int NO_LINE_LIMIT = -1;

    private CharSequence text;
    private BufferType bufferType;
    /**
     * Starts expanded, so text that needs trimming shows in full with the extra blank lines until
     * setExpanded(false) is called.
     */
    private boolean expanded = true;

    private int trimLength;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    private int trimLines;

    private ReadMoreClickableSpan clickableSpan;
    /**
     * End character offset of the last kept line. It is 0 until measured and -1 when the text
     * fits; only positive values trigger trimming.
     */
    private int lineEndOffset;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
        // Attributes are read by index from the ReadMoreTextView styleable. A missing collapsed or
        // expanded text id falls back to the app's built-in strings.
        trimLength = typedArray.getInt(4, DEFAULT_TRIM_LENGTH);
        int trimCollapsedTextId = typedArray.getResourceId(2, 0);
        int trimExpandedTextId = typedArray.getResourceId(3, 0);

        if (trimCollapsedTextId > 0){
            trimCollapsedText = getResources().getString(trimCollapsedTextId);
        }else{
            trimCollapsedText = getResources().getString(R.string.fan_club_upgrade_3018);
        }
        if (trimExpandedTextId > 0){
            trimExpandedText = getResources().getString(trimExpandedTextId);
        }else{
            trimExpandedText = getResources().getString(R.string.share_more);
        }
        trimLines = typedArray.getInt(5, DEFAULT_TRIM_LINES);
        typedArray.recycle();

        clickableSpan = new ReadMoreClickableSpan();
        addLayoutListener();
        refreshText();
    }

    /**
     * shows the displayable text for the current state
     */
    private void refreshText() {
        super.setText(getDisplayableText(), bufferType);
        //setup text links
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * determines what of the text should be displayed
     *
     * @return the text to display for the current state
     */
    private CharSequence getDisplayableText() {
        return selectDisplayText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;
        // The previous text's offset no longer applies, so the raw text shows until the next
        // layout pass measures it and refreshes the display.
        lineEndOffset = 0;
        refreshText();
        computeTrimOffset();
        // Each setText needs its own listener, because the previous listener removed itself after
        // its single run.
        addLayoutListener();
    }

    /**
     * determines what of the text should be displayed
     *
     * @param text the complete text
     * @return the untouched text, the expanded text or the trimmed collapsed text
     */
    private CharSequence selectDisplayText(CharSequence text) {
        if (text != null && lineEndOffset > 0) {  // check if text requires trimming
            if (expanded) {
                return buildExpandedText();
            } else {
                return buildCollapsedText();
            }
        }
        return text;
    }

    private CharSequence buildCollapsedText() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        //reserve characters for the ellipsis and the collapsed text
        int endIndex = lineEndOffset - (ELLIPSIS.length() + trimCollapsedText.length() + 1);
        // With lineEndOffset 60 and a 9-character collapsed text, endIndex is 60 - (4 + 9 + 1) =
        // 46. A negative value falls back to trimLength + 1, which is 241 by default. Any value at
        // or past the end is clamped to length - 1, so at least the last character is cut.
        if (endIndex < 0) { // fallback because trimmed collapsed text does not fit to the line
            endIndex = trimLength + 1;
        }
        if (endIndex >= text.length()) {
            endIndex = text.length() - 1;
        }
        SpannableStringBuilder s = new SpannableStringBuilder(text, 0, endIndex);
        s.append(ELLIPSIS);
        return s;
    }

    private CharSequence buildExpandedText() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Copies the whole text, including its spans, and adds three line breaks after it.
        SpannableStringBuilder s = new SpannableStringBuilder(text, 0, text.length());
        s
                .append("\n")
                .append("\n")
                .append("\n");
        return s;
    }

    /**
     * Marks the final spanText.length() characters of s, so s must already end with spanText.
     */
    private CharSequence applyClickableSpan(SpannableStringBuilder s, CharSequence spanText) {
        s.setSpan(clickableSpan, s.length() - spanText.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public void setTrimLength(int trimLength) {
        // trimLength only matters in the collapsed fallback, when the reserved room does not fit
        // on the line.
        this.trimLength = trimLength;
        refreshText();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimLines(int trimLines) {
        // A new trimLines takes effect only when computeTrimOffset next runs, from setText or from
        // a layout listener that is still pending.
        this.trimLines = trimLines;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The line cap uses DEFAULT_TRIM_LINES, which is 2, rather than trimLines. requestLayout
        // then lets the view resize to the new text.
        setMaxLines(expanded ? Integer.MAX_VALUE : DEFAULT_TRIM_LINES);
        refreshText();
        requestLayout();
    }

    public boolean isTrimmed() {
        // True only after a measurement found the text longer than trimLines lines, or when
        // trimLines is 0.
        return lineEndOffset>0;
    }

    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Text under the span is drawn transparent and fake-bold.
            ds.setColor(Color.TRANSPARENT);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * sets a one-shot OnGlobalLayoutListener that computes the trim offset
     * once the view has been laid out
     */
    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = getViewTreeObserver();
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older
                // versions use the deprecated removeGlobalOnLayoutListener.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }

                // The offset is computed before refreshText, so the redraw uses the measured
                // value.
                computeTrimOffset();
                refreshText();
            }
        });

    }

    private void computeTrimOffset() {
        // Without a layout there is nothing to measure, and lineEndOffset keeps its value.
        if (getLayout() == null) {
            return;
        }
        try {
            // trimLines 0 keeps only the first line. With trimLines 2 and five laid-out lines, the
            // offset is the end of line index 1. With two or fewer lines, or a negative trimLines,
            // it is -1 and no trimming happens.
            if (trimLines == 0) {
                lineEndOffset = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() > trimLines) {
                lineEndOffset = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndOffset = -1;
            }
        } catch (Exception e) {
            // On an exception, lineEndOffset keeps its previous value.
            e.printStackTrace();
        }
    }

}
