/*
 * Builds drawables for a TextView from image URLs, scaled to a fixed target height while keeping
 * each image's aspect ratio. loadDrawable returns a UrlDrawable at once. It wraps a bitmap from
 * BitmapPoolUtil's URL-keyed pool when one is cached and not recycled; otherwise it wraps the
 * default team logo while ImageLoadManager fetches the bitmap. The load callback then swaps the
 * wrapped drawable, resizes the wrapper, invalidates it and adds the bitmap to the pool.
 * ImageGetterAsyncTask is a second path that downloads with Picasso on a background thread and
 * swaps its placeholder on the UI thread.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.squareup.picasso.Picasso;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

public class UrlImageParser {

    private TextView mContainer;
    private Context mContext;
    /**
     * Height that every loaded drawable is scaled to. Width is targetHeight times the image's
     * width/height ratio, so a 200x100 bitmap at height 40 gets bounds of 80x40.
     */
    private int targetHeight;

    public UrlImageParser(TextView t, Context c, int targetHeight) {
        mContainer = t;
        mContext = c;
        this.targetHeight = targetHeight;
    }

    public Drawable loadDrawable(final String url) {
        //先从缓存中拿

        Bitmap old = BitmapPoolUtil.getInstance().getBitmap(url);
        final UrlDrawable roomDrawable;
        // A recycled bitmap can no longer be drawn, so it is treated like a cache miss and
        // reloaded.
        if (old != null && !old.isRecycled()) {
            roomDrawable = new UrlDrawable(old);
        } else {
            roomDrawable = new UrlDrawable(mContext.getResources().getDrawable(R.drawable.team_logo_default));

            //加载图片
            ImageLoadManager.getInstance().with(mContext).error(R.drawable.team_logo_default)
                    .placeHolder(R.drawable.team_logo_default).url(url).asBitmap(new RequestConfig.BitmapListener() {

                @Override
                public void onSuccess(Object res) {
                    if (res instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) res;
                        //设置图片的宽高，采用原始比例
                        float whRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                        Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                        drawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);
                        // The wrapper gets the same bounds as the inner drawable so its size
                        // follows the loaded image, and invalidateSelf then requests a redraw.
                        roomDrawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);
                        roomDrawable.drawable = drawable;
                        roomDrawable.invalidateSelf();
                        // Adds the bitmap to the pool only when no entry for this url exists yet.
                        BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, bitmap);
                    }

                }

                @Override
                public void onFail(String error, Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        // The error drawable is sized as a square, targetHeight on each side.
                        float whRatio = 1.0f;
                        errorDrawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);
                        roomDrawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);
                        roomDrawable.drawable = errorDrawable;
                        roomDrawable.invalidateSelf();
                    }
                }
            });
        }

        return roomDrawable;
    }

    /**
     * Async task which should download the image file. Upon retreiving the imgage the UI should
     * be refreshed with the new info.
     */
    public class ImageGetterAsyncTask extends AsyncTask<TextView, Void, Bitmap> {

        private String url;
        private UrlDrawable placeholderDrawable;
        private TextView target;
        private Context ctx;

        @Override
        protected Bitmap doInBackground(TextView... params) {
            // Runs on a worker thread; params[0] is the TextView to redraw once the bitmap
            // arrives.
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread after doInBackground, so touching the drawable and view is
            // allowed here.
            applyBitmap(result);
        }

        public ImageGetterAsyncTask(Context context, String url, UrlDrawable placeholderDrawable) {

            this.ctx = context;
            this.url = url;
            this.placeholderDrawable = placeholderDrawable;
        }

        protected Bitmap loadBitmap(TextView... params) {
            target = params[0];
            Bitmap resultBmp = null;
            try {
                // Picasso's get() blocks until the image is loaded, which is why it runs in
                // doInBackground. Any exception leaves the result null, and applyBitmap then does
                // nothing.
                resultBmp = Picasso.with(ctx).load(url).get();
            } catch (Exception e) {
            }
            return resultBmp;
        }

        protected void applyBitmap(Bitmap result) {

            if (result != null) {
                try {
                    float whRatio = result.getWidth() * 1.0f / result.getHeight();
                    Drawable drawable = new BitmapDrawable(ctx.getResources(), result);
                    drawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);

                    //change the reference of the current drawable to the result from the HTTP call
                    placeholderDrawable.setBounds(0, 0, (int) (targetHeight * whRatio), targetHeight);
                    placeholderDrawable.drawable = drawable;

                    //redraw the image by invalidating the container
                    placeholderDrawable.invalidateSelf();
                    // Invalidating the TextView makes it redraw with the swapped drawable.
                    this.target.invalidate();
                } catch (Exception e) {
                }

            }
        }
    }
}
