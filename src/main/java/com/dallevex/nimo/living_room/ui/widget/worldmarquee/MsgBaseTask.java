/*
 * Runnable that gathers image URLs from a message and preloads them into BitmapPoolUtil one after
 * another before a subclass hands the message on. run calls collectUrls to fill the queue, then
 * processNext, which polls a URL and calls loadImage. loadImage calls processNext again on a cache
 * hit, a load failure or a success, so loads run strictly in sequence until poll returns null.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.BitmapPoolUtil;

import java.util.LinkedList;

public abstract class MsgBaseTask<T> implements Runnable {

    T message;
    /**
     * Target bitmap height in pixels; 0 keeps the loaded size.
     */
    private int targetSize;

    MsgBaseTask(T t, int targetSize) {
        message = t;
        this.targetSize = targetSize;
    }

    /**
     * FIFO queue: offer appends, and poll removes the head and gives null when empty, which ends
     * the chain.
     */
    LinkedList<String> pendingUrls = new LinkedList<>();


    @Override
    public void run() {
        collectUrls();
        processNext();
    }

    /**
     * 从待下载的urllist里面取出图片地址去执行下载操作
     * 全部下载结束以后 发送消息
     */
    protected abstract void processNext();

    /**
     * 收集图片地址到list
     */
    protected abstract void collectUrls();

    /**
     * 下载图片
     */
    void loadImage(final String url) {
        Bitmap b = BitmapPoolUtil.getInstance().getBitmap(url);
        // A cached, unrecycled bitmap skips the download; consecutive hits recurse synchronously
        // into processNext.
        if (b != null && !b.isRecycled()) {
            processNext();
        } else {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(NiMoApplication.getContext()).asBitmap().load(url)
                    .listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Failures are skipped so one bad URL does not stop the remaining loads.
                    processNext();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        if (targetSize == 0) {
                            BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, resource);
                        } else {
                            // Scales so the height equals targetSize, keeping aspect ratio: a
                            // 120x60 bitmap with targetSize 30 uses 0.5 and becomes 60x30.
                            float scale = (float) targetSize / resource.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(scale, scale);
                            Bitmap converted = Bitmap.createBitmap(resource, 0, 0,
                                    resource.getWidth(), resource.getHeight(), matrix, true);
                            if (converted != null) {
                                BitmapPoolUtil.getInstance().putBitmapIfAbsent(url, converted);
                            }
                        }
                    }
                    processNext();
                    // Returning false lets Glide continue its normal result handling.
                    return false;
                }

            });
            // Requests a square of targetSize pixels on each side, or the original size when
            // targetSize is 0.
            int size = targetSize == 0 ? Target.SIZE_ORIGINAL : targetSize;
            requestBuilder.into(size, size);

        }
    }
}
