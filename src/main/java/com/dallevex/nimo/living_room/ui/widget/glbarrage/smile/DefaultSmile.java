/*
 * Turns emoticon codes, each "/{" followed by two or three characters, into images or bracketed
 * text inside chat strings. At each "/{" the scanners try a 4-character code, then a 5-character
 * one, against the tables SmileLoader builds at class load. replaceSmiles lays VerticalImageSpan
 * objects over matching codes, replaceSmileCodes swaps codes for display text, and containsSmile
 * reports whether any code there has a loadable image. Bitmaps go from an asset file through
 * loadBitmap and loadScaledBitmap into createSmileSpan, and originals and scaled copies share one
 * static LruCache.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.LruCache;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class DefaultSmile implements SmileConst {
    /**
     * Default edge length of a smile image, computed once at class load from 20.0F through
     * DensityUtil.dpToPx, so CommonApplication.getContext() must already return a context when
     * this class is first touched.
     */
    private final static int smileSize = DensityUtil.dpToPx(CommonApplication.getContext(), 20.0F);
    private static final Map<String, String> smileFiles = SmileLoader.loadSmileFiles();
    private final static Map<String, String> smileTexts = SmileLoader.loadSmileTexts();
    /**
     * sizeOf is not overridden, so this LruCache limit counts entries rather than bytes.
     */
    private static LruCache<String, Bitmap> bitmapCache = new LruCache<>(1024 * 1024);
    private final static int CACHE_BYTES = 1024 * 1024;
    private final static int MAX_PREFIX_INDEX = 10;


    /**
     * Cuts the text before the first "/{" found beyond index MAX_PREFIX_INDEX and appends "...";
     * earlier codes are passed by resuming one character after them. For example "hi /{dx and more
     * text /{ka" finds index 3, then 22, and returns "hi /{dx and more text ...". Text with no
     * such later code comes back unchanged.
     */
    public static String abbreviate(String text) {
        int numCharsBeforeTrunc;
        int toExclusive = 0;
        while (true) {
            numCharsBeforeTrunc = text.indexOf("/{", toExclusive);
            if ((numCharsBeforeTrunc > MAX_PREFIX_INDEX)) {
                return text.substring(0, numCharsBeforeTrunc) + "...";
            }

            if (numCharsBeforeTrunc == -1) {
                return text;
            }

            toExclusive = numCharsBeforeTrunc + 1;
        }
    }

    /**
     * 根据设定的表情大小，将text的内容里的code转换为spannable对象
     *
     * @param text    输入表情的code
     */
    public static void replaceSmiles(Context context, SpannableString text) {
        replaceSmiles(context, text, smileSize);
    }

    /**
     * 根据指定的表情大小，将text的内容里的code转换为spannable对象
     *
     * @param text    输入表情的code
     * @param size    指定的表情大小
     */
    public static void replaceSmiles(Context context, SpannableString text, int size) {

        // Each pass advances by what replaceSmileAt consumed (4 or 5 over a match, otherwise 2
        // past the "/{"), so the scan moves forward every time; spans leave the characters alone,
        // so indexes stay valid.
        int from = 0;

        while (true) {
            from = text.toString().indexOf("/{", from);
            if (from == -1) {
                break;
            }
            int stepCode = replaceSmileAt(context, text, from, size);
            from += stepCode;
        }

    }

    /**
     * 字符串text里是否包含表情
     *
     * @param text 待检查的字符串
     * @return 包括表情为true，反之false
     */
    public static boolean containsSmile(String text) {
        int from = 0;

        while (true) {

            from = text.indexOf("/{", from);

            if (from == -1) {
                return false;
            }

            // Checks bitmapCache under code + "adjust", then calls loadBitmap, which may decode
            // the asset and cache it as a side effect; too few characters left for len ends the
            // tries at this position.
            for (int len = 4; len <= 5; len++) {
                if (text.length() < from + len) {
                    break;
                }
                String code = text.substring(from, from + len);
                if (bitmapCache.get(code + "adjust") != null) {
                    return true;
                }

                final Bitmap bitmap = loadBitmap(CommonApplication.getContext(), code);
                if (bitmap != null) {
                    return true;
                }
            }

            from += 2;
        }
    }

    public static Set<String> getSmileKeys() {
        return smileFiles.keySet();
    }

    private static ImageSpan createSmileSpan(final Context context, final String code, final int size) {
        Bitmap bitmap = loadScaledBitmap(context, code, size);

        if (bitmap == null) {
            return null;
        } else {
            return new VerticalImageSpan(context, bitmap);
        }
    }

    /**
     * Scaled copies are cached per code and size, e.g. "/{dx" at 60 px under "/{dxadjust60", so
     * each size is scaled once while it stays cached; the result is a size-by-size square scaled
     * without filtering.
     */
    private static Bitmap loadScaledBitmap(Context context, String code, int size) {

        Bitmap bitmap;
        String key = code + "adjust" + size;

        bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        bitmap = loadBitmap(context, code);

        if (bitmap == null) {
            return null;
        }

        final Bitmap scale = Bitmap.createScaledBitmap(bitmap, size, size, false);
        bitmapCache.put(key, scale);
        return scale;
    }

    /**
     * Returns null for a code absent from smileFiles, or when the asset cannot be opened or
     * decoded, since the caught IOException leaves bitmap null.
     */
    public static Bitmap loadBitmap(Context context, String code) {
        Bitmap bitmap = bitmapCache.get(code + "adjust");
        if (bitmap != null) {
            return bitmap;
        }

        final String fileName = smileFiles.get(code);
        if (fileName == null) {
            return null;
        }

        try {
            // e.g. "/{dx" opens image/smile/2.png.
            final InputStream ras = context.getAssets().open("image/smile/" + fileName);

            bitmap = BitmapFactory.decodeStream(ras);
            ras.close();
        } catch (IOException e) {
        }

        if (bitmap == null) {
            return null;
        }

        // The decoded original is stored under the bare code.
        bitmapCache.put(code, bitmap);

        return bitmap;
    }

    /**
     * Treats the whole string as one code: the span covers every character only when text exactly
     * matches a known code; otherwise the plain SpannableString is returned.
     * SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span.
     */
    @Deprecated
    public static SpannableString buildSpannableLegacy(Context context, String text) {
        final SpannableString spanned = new SpannableString(text);

        ImageSpan span = createSmileSpan(context, text, smileSize);

        if (span != null) {
            spanned.setSpan(span, 0, spanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    /**
     * Like buildSpannableLegacy, but SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * outside the image.
     */
    public static SpannableString buildSpannable(Context context, String text) {
        final SpannableString spanned = new SpannableString(text);

        ImageSpan span = createSmileSpan(context, text, smileSize);

        if (span != null) {
            spanned.setSpan(span, 0, spanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    /**
     * Returns how many characters to skip: the matched length, or 2 to step over a "/{" that
     * starts no known code.
     */
    private static int replaceSmileAt(Context context, SpannableString text, int from, int size) {
        for (int len = 4; len <= 5; len++) {
            String charseq = text.toString();
            if (charseq.length() < from + len) {
                break;
            }
            String code = charseq.substring(from, from + len);
            ImageSpan span = createSmileSpan(context, code, size);
            if (span != null) {
                text.setSpan(span, from, from + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return len;
            }
        }
        return 2;
    }

    /**
     * Replaces the code in place and returns a step no longer than the inserted text, so the next
     * search skips nothing that follows it: "/{dx" to "[大笑]" returns 4, "/{xu" to "[嘘]" returns 2,
     * "/{wen" to "[吻]" returns 3, "/{dai" to "[发呆]" returns 2.
     */
    private static int replaceCodeAt(StringBuilder builder, int from) {
        for (int len = 4; len <= 5; len++) {
            if (builder.toString().length() < from + len) {
                break;
            }
            String code = builder.substring(from, from + len);
            String text = getSmileText(code);
            if (text != null) {
                int textLen = text.length();
                builder.replace(from, from + len, text);
                return textLen == len ? len : len - textLen + 1;
            }

        }
        return 2;
    }

    public static String getSmileText(String smileText) {
        String text = smileTexts.get(smileText);
        if (text == null) {
            return null;
        }
        return text;
    }

    /**
     * Rewrites every recognised code as display text, e.g. "hi/{dx" becomes "hi[大笑]"; unknown "/{"
     * sequences stay as they are.
     */
    public static String replaceSmileCodes(String body) {
        StringBuilder builder = new StringBuilder(body);
        int from = 0;
        while (true) {
            final int fromIndex = builder.indexOf("/{", from);
            from = fromIndex;
            if (from == -1) {
                break;
            }
            from += replaceCodeAt(builder, from);
        }
        return builder.toString();
    }


    private static class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Context context, Bitmap b) {
            super(context, b);
        }

        public VerticalImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Makes the line exactly tall enough for the drawable, with its middle a quarter
                // font height above the baseline: drawable 60 and font 40 give top 20 and bottom
                // 40, so ascent -40 and descent 20.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Centres the drawable between the line's top and bottom: top 0, bottom 60 and image
            // height 40 give an offset of 10; save and restore keep the translation out of later
            // drawing.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }

}
