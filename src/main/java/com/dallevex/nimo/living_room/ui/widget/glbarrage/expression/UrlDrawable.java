/*
 * A BitmapDrawable that draws nothing until an image loaded from a url arrives, and then draws
 * that image. On success, loadImage sizes the bitmap to the given height and keeps its aspect
 * ratio. On failure it uses the loader's default drawable. Either way, it invalidates both the
 * drawable and the TextView, so setTextView must be called before a callback runs.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.expression;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

/**
 * 写了一个内使用的drawable类，重写基类绘制图像的方法，这样可以实现加载不同的图片。
 */
public class UrlDrawable extends BitmapDrawable {
    public static final String TAG = "UrlDrawable";
    private Drawable currentDrawable;
    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void loadImage(String url, final int height) {
        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url)
                .placeHolder(R.drawable.abnormal_pic)
                .error(R.drawable.abnormal_pic)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        try {
                            // Example: a 300 x 100 bitmap with height 50 gives ratio 3 and bounds
                            // 150 x 50.
                            float ratio = data.getWidth() * 1.0f / data.getHeight() * 1.0f;
                            Drawable nextDrawable = new BitmapDrawable(CommonApplication.getContext().getResources(), data);
                            nextDrawable.setBounds(0, 0, (int) (ratio * height), height);
                            // This drawable's own bounds match the inner one, so anything that
                            // measures it sees the loaded size.
                            setBounds(0, 0, (int) (ratio * height), height);

                            currentDrawable = nextDrawable;
                            invalidateSelf();
                            // Without setTextView this line throws, and the catch logs it;
                            // currentDrawable is already set by then, but the view is not redrawn.
                            textView.invalidate();
                        } catch (Exception e) {
                            LogUtil.d(TAG, "onSuccess: " + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail(String msg, Drawable defaultDrawable) {
                        try {
                            LogUtil.error(TAG, "get image error: " + msg);
                            // Takes the default drawable's bounds as they are.
                            setBounds(defaultDrawable.getBounds());
                            currentDrawable = defaultDrawable;
                            invalidateSelf();
                            textView.invalidate();
                        } catch (Exception e) {
                            LogUtil.d(TAG, "onFail: " + e.getLocalizedMessage());
                        }
                    }
                });
    }

    @Override
    public void draw(Canvas canvas) {
        // Null before any callback, so nothing is drawn.
        if (currentDrawable != null) {
            currentDrawable.draw(canvas);
        }
    }
}
