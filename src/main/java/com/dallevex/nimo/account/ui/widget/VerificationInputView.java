/*
 * An EditText that hides its own cursor and background and draws a row of figureCount rounded
 * boxes for a verification code, with one character centred in each. Style attributes set the
 * count, spacing, colours, stroke width and RTL ordering. onMeasure splits the width into equal
 * box widths, and onDraw places boxes and characters from that width. The view watches its own
 * text: each change triggers a redraw, text longer than figureCount is cut back, and the listener
 * hears every change plus one onCodeFilled when the length reaches figureCount.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * @Description: 自定义 验证码 输入框
 */
public class VerificationInputView extends AppCompatEditText implements TextWatcher {
    /**
     * One reusable rect per box; onDraw indexes it by box number, so its length must follow
     * figureCount.
     */
    private RectF[] itemRects;
    private Paint fillPaint;
    private Paint strokePaint;


    private int figureCount; // 验证码的位数
    private int verCodeMargin; // 验证码之间的间距
    private int itemBackgroundColor; // 验证码背景色，非选中状态
    private int normalBoundColor; // 验证码边框颜色，选中状态
    private int errorBoundColor; // 验证码边框颜色，错误状态
    private boolean reverseLayout; // 是否是倒序排列（for RTL）
    private int strokePixelWidth; // xml中定义的宽度，根据displayMetrics转换后的像素值
    private int strokeWidth; // 验证码默认边框的宽度，非选中状态，单位为dp

    private int textLength = 0;
    private int itemWidth = 0; // View的宽度 除以 验证码的位数
    private boolean isError = false; // 是否显示验证码边框为错误状态（红色）
    private boolean filled = false; // 是否已填满所有的验证码


    private OnVerificationCodeChangedListener changeListener; // 验证码改变监听

    public VerificationInputView(Context context) {
        this(context, null);
    }

    public VerificationInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerificationInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initPaints because the paints take their colours and stroke
        // width from these fields.
        initAttributes(attrs);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        initPaints();
        setCursorVisible(false);
        setFocusableInTouchMode(true);
        // Registers the view as its own TextWatcher, so every edit reaches the three callbacks
        // below.
        super.addTextChangedListener(this);
    }

    private void initPaints() {
        fillPaint = new Paint();
        strokePaint = new Paint();
        fillPaint.setColor(itemBackgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Converts the dp value in strokeWidth to whole pixels; the box insets and the measured
        // height both use this pixel value.
        strokePixelWidth = dpToPx(strokeWidth);
        strokePaint.setStrokeWidth(strokePixelWidth);
        if (isError) {
            strokePaint.setColor(errorBoundColor);
        } else {
            strokePaint.setColor(normalBoundColor);
        }
    }


    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        figureCount = typedArray.getInteger(R.styleable.VerCodeEditText_vet_figures, 4); // 验证码默认位数为4
        reverseLayout = typedArray.getBoolean(R.styleable.VerCodeEditText_vet_reverseLayout, false);
        verCodeMargin = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vet_verCodeMargin, 0);
        normalBoundColor = typedArray.getColor(R.styleable.VerCodeEditText_vet_normalBoundColor, getColor(2131100114));
        errorBoundColor = typedArray.getColor(R.styleable.VerCodeEditText_vet_errorBoundColor, getColor(2131100172));
        itemBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_vet_itemBackgroundColor, getColor(2131100153));
        float density = getResources().getDisplayMetrics().density;
        // getDimension returns pixels and defaults to one density unit; dividing by density and
        // rounding turns the value back into dp. At density 3, an attribute of 2dp reads as 6px
        // and becomes 2, which dpToPx later turns back into 6px.
        strokeWidth = Math.round(typedArray.getDimension(R.styleable.VerCodeEditText_vet_strokeWidth, density) / density); // 默认strokeWidth为1dp
        typedArray.recycle();

        itemRects = new RectF[figureCount];
        for (int i = 0; i < figureCount; i++) {
            itemRects[i] = new RectF();
        }
    }


    @Override
    public final void setCursorVisible(boolean visible) {
        // Final, and it always forwards false, so neither the constructor nor any caller can show
        // the text cursor.
        super.setCursorVisible(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) { //当布局文件内的控件使用WRAP_CONTENT时，设置EditText的宽度为屏幕宽度
            widthSize = getScreenWidth(getContext());
        }
        // Each box gets an equal share of the width after the gaps, truncated: width 1080, margin
        // 30 and 4 figures give (1080 - 90) / 4 = 247.
        itemWidth = (widthSize - verCodeMargin * (figureCount - 1)) / figureCount;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) { //当布局文件内的控件使用WRAP_CONTENT时，设置EditText的高度为itemWidth
            heightSize = itemWidth;
        }
        // Adds strokePixelWidth to the height; onDraw ends each box that far above the bottom.
        setMeasuredDimension(widthSize, heightSize + strokePixelWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textLength = getText().length();
        int paddingStart = CommonUtil.isApi17OrLater() ? getPaddingStart() : getPaddingLeft();
        int paddingEnd = CommonUtil.isApi17OrLater() ? getPaddingEnd() : getPaddingRight();
        // Padding comes out of every box, not once from the view, and boxes start at x = 0 with a
        // stride of innerItemWidth + verCodeMargin.
        int innerItemWidth = itemWidth - paddingStart - paddingEnd;
        int height = getHeight();
        for (int i = 0; i < figureCount; i++) {
            canvas.save();
            int horizontalStart, horizontalEnd;
            // A stroke is painted centred on the rect edge, so insetting by half a stroke keeps
            // the border inside the box area; the bottom stops a whole stroke short.
            int verticalStart = strokePixelWidth / 2;
            int verticalEnd = height - strokePixelWidth;

            // Mirrored placement applies only when reverseLayout is set and the layout is RTL; box
            // i is then measured back from the right edge, so box 0 sits rightmost.
            if (reverseLayout && CommonUtil.isLayoutRTL()) {
                horizontalEnd = getWidth() - innerItemWidth * i - verCodeMargin * i;
                horizontalStart = horizontalEnd - innerItemWidth;
                horizontalStart += strokePixelWidth / 2;
                horizontalEnd -= strokePixelWidth / 2;
            } else {
                // With innerItemWidth 247, margin 30 and a 3px stroke, box 2 spans 554 to 801 and
                // is inset to 555 to 800.
                horizontalStart = innerItemWidth * i + verCodeMargin * i;
                horizontalEnd = horizontalStart + innerItemWidth;
                horizontalStart += strokePixelWidth / 2;
                horizontalEnd -= strokePixelWidth / 2;
            }

            itemRects[i].set(
                horizontalStart + getScrollX(), verticalStart + getScrollY(), //必须加上scrollX & scrollY，保证滚动后使得位置坐标改变来确保绘图正确
                horizontalEnd + getScrollX(), verticalEnd + getScrollY());
            // The fill is drawn before the stroke, both with a 4dp corner radius, so the border
            // lies over the fill.
            canvas.drawRoundRect(itemRects[i], dpToPx(4), dpToPx(4), fillPaint);
            canvas.drawRoundRect(itemRects[i], dpToPx(4), dpToPx(4), strokePaint);

            canvas.restore();
        }

        String text = getText().toString();
        // Draws one glyph per character; once afterTextChanged has trimmed the text, at most
        // figureCount glyphs are drawn.
        for (int i = 0; i < text.length(); i++) {
            canvas.save();
            float startX;
            if (reverseLayout && CommonUtil.isLayoutRTL()) {
                // This is the centre of box i; the half-stroke inset is the same on both sides, so
                // it does not move the centre.
                startX = getWidth() - innerItemWidth * i - verCodeMargin * i - innerItemWidth / 2;
            } else {
                startX = innerItemWidth * i + verCodeMargin * i + innerItemWidth / 2;
            }
            // This is the view's own text paint, so its alignment and colour are changed in place
            // for each character drawn.
            TextPaint paint = getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getCurrentTextColor());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the font's top-to-bottom extent on height / 2: with height 120, top -40 and
            // bottom 10, the baseline is (120 - 10 - 40) / 2 + 40 = 75.
            float baseLineY = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(String.valueOf(text.charAt(i)), startX + getScrollX(), baseLineY, paint);

            canvas.restore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textLength = getText().length();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textLength = getText().length();
        postInvalidate();
        if (changeListener != null) {
            // Passes the whole current text, not only the changed part; start, before and count
            // describe the edit as TextWatcher reports it.
            changeListener.onCodeChanged(getText(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        textLength = getText().length();
        postInvalidate();
        // With figureCount 4, typing the fourth digit fires onCodeFilled once; deleting a digit
        // clears filled, and typing it back fires the callback again.
        if (getText().length() == figureCount) { //输入满验证码位数后
            if (!filled) { // 防止重复调用
                filled = true;
                if (changeListener != null) {
                    changeListener.onCodeFilled(getText());
                }
            }
        } else if (getText().length() > figureCount) { //限制输入数量
            // The delete re-enters afterTextChanged with exactly figureCount characters. There
            // onCodeFilled fires for the trimmed text unless the field was already filled.
            getText().delete(figureCount, getText().length());
        } else if (getText().length() < figureCount) {
            // Any edit that leaves the code short resets the error state, so an error border set
            // after a failed check lasts only until a character is removed.
            filled = false;
            setIsError(false);
        }
    }


    /**
     * 设置验证码的位数
     *
     * @param figures
     */
    public void setFigures(int figures) {
        this.figureCount = figures;
        // A negative count gives an empty array; rebuilding the rects keeps onDraw's index within
        // the array.
        itemRects = new RectF[Math.max(figures, 0)];
        for (int i = 0; i < itemRects.length; i++) {
            itemRects[i] = new RectF();
        }
        postInvalidate();
    }

    /**
     * 设置验证码的每位之间的间距
     *
     * @param verCodeMargin
     */
    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        postInvalidate();
    }

    /**
     * 设置验证码是否错误
     *
     * @param isError
     */
    public void setIsError(boolean isError) {
        this.isError = isError;
        if (this.isError) {
            strokePaint.setColor(errorBoundColor);
        } else {
            strokePaint.setColor(normalBoundColor);
        }
        postInvalidate();
    }

    /**
     * 设置item边框的选中颜色
     *
     * @param normalBoundColor
     */
    public void setNormalBoundColor(int normalBoundColor) {
        this.normalBoundColor = normalBoundColor;
        // The new colour reaches the paint only outside the error state; otherwise it is stored
        // and applied when setIsError(false) runs.
        if (!isError) {
            strokePaint.setColor(normalBoundColor);
        }
        postInvalidate();
    }

    /**
     * 设置item边框的错误颜色
     *
     * @param errorBoundColor
     */
    public void setErrorBoundColor(int errorBoundColor) {
        this.errorBoundColor = errorBoundColor;
        if (isError) {
            strokePaint.setColor(errorBoundColor);
        }
        postInvalidate();
    }

    /**
     * 设置item的背景色
     *
     * @param itemBackgroundColor
     */
    public void setItemBackgroundColor(int itemBackgroundColor) {
        this.itemBackgroundColor = itemBackgroundColor;
        fillPaint.setColor(itemBackgroundColor);
        postInvalidate();
    }

    /**
     * 设置item边框的宽度
     *
     * @param strokeWidth
     */
    public void setStrokeWidth(int strokeWidth) {
        // The argument is in dp, like the attribute value, and the pixel width is derived from it
        // at once.
        this.strokeWidth = strokeWidth;
        strokePixelWidth = dpToPx(strokeWidth);
        strokePaint.setStrokeWidth(strokePixelWidth);
        postInvalidate();
    }

    /**
     * 验证码改变的回调
     */
    public interface OnVerificationCodeChangedListener {

        /**
         * Called with the full text each time the code becomes full after having been short.
         */
        void onCodeFilled(CharSequence verificationCode);

        /**
         * Called on every text change, before afterTextChanged does its trimming.
         */
        void onCodeChanged(CharSequence verificationCode, int start, int before, int count);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.changeListener = listener;
    }

    private int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * The cast truncates: 1dp at density 2.625 gives 2.625, which becomes 2 pixels.
     */
    private int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Used when the width spec is not EXACTLY; it reads the default display's full width in
     * pixels, whatever limit the parent set.
     */
    static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
