/*
 * An ImageSpan that shows a placeholder and swaps in a bitmap loaded from a url once it arrives.
 * The url constructor starts with the abnormal_pic resource, and getDrawable starts a load on
 * every call until one succeeds. On success, reflection writes the loaded drawable into
 * ImageSpan's private mDrawable and clears the drawable that DynamicDrawableSpan caches weakly.
 * The TextView's text is then set again, so layout reruns with the new image.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.expression;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.lang.reflect.Field;

/**
 * 表情的ImageSpan
 */
public class ExpressionImageSpan extends ImageSpan {
    public static final String TAG = "ExpressionImageSpan";

    private String name;
    private TextView textView;
    private String url;
    private int index;
    private boolean bitmapLoaded = false;

    public ExpressionImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public ExpressionImageSpan(Context context, String url, TextView textView) {
        super(context, R.drawable.abnormal_pic, ImageSpan.ALIGN_BASELINE);
        this.url = url;
        this.textView = textView;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public Drawable getDrawable() {
        // Each call made before bitmapLoaded is set issues a new request; super.getDrawable
        // returns the placeholder in the meantime.
        if (!bitmapLoaded){
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url)
                    .placeHolder(R.drawable.abnormal_pic)
                    .error(R.drawable.abnormal_pic)
                    .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap data) {
                            final Resources resources = textView.getContext().getResources();
                            BitmapDrawable drawable = new BitmapDrawable(resources, data);
                            // Uses the intrinsic size, since the span measures itself from these
                            // bounds.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            try {
                                //将drawable对象赋值给ImageSpan父类的mDrawable属性
                                Field fieldDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                                fieldDrawable.setAccessible(true);
                                fieldDrawable.set(ExpressionImageSpan.this, drawable);

                                //ImageSpan内部持有父类DynamicDrawableSpan#mDrawableRef的弱引用对象，将它置空，以便重新获取
                                Field fieldDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                fieldDrawableRef.setAccessible(true);
                                fieldDrawableRef.set(ExpressionImageSpan.this, null);
                                // Set only after both fields are written. If reflection throws,
                                // the flag stays false and the next getDrawable call requests
                                // again.
                                bitmapLoaded = true;
                                // Setting the same text again makes the TextView lay out and draw
                                // its spans anew.
                                textView.setText(textView.getText());
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFail(String msg, Drawable defaultDrawable) {
                            LogUtil.error(TAG, "get image error: " + msg);
                        }
                    });
        }

        return super.getDrawable();
    }

    /**
     * 等比例缩放图像
     *
     * @param width  新图像的宽
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int width) {
        int oriWidth = bitmap.getWidth();
        int oriHeight = bitmap.getHeight();

        // The float cast keeps the division from truncating to 0 when width is smaller than the
        // original. Example: a 200 x 100 bitmap with width 100 gives scale 0.5 and a 100 x 50
        // result.
        float scale = (float) width / oriWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽改变相同的比例值

        return Bitmap.createBitmap(bitmap, 0, 0, oriWidth, oriHeight, matrix, true);
    }
}
