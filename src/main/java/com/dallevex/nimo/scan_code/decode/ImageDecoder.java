/*
 * Decodes a barcode from an image picked by content Uri, off the main thread, and reports the
 * outcome on the main thread through DecodeImgCallback. decodeAsync starts a new thread for
 * decode(), which loads a downsampled bitmap, wraps it in BitmapLuminanceSource and runs a
 * MultiFormatReader over it. The result is then posted as onDecodeSucceeded or onDecodeFailed.
 */
package com.dallevex.nimo.scan_code.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.ThreadUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ImageDecoder {

    private final Uri uri;
    private DecodeImgCallback callback;

    public ImageDecoder(Uri uri, DecodeImgCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    public void decodeAsync() {
        ThreadUtils.startNewThread(new Runnable() {
            @Override
            public void run() {
                decode();
            }
        });
    }

    private void decode() {
        // When uri or callback is null, it returns without calling the callback at all. When the
        // bitmap can't be loaded, onDecodeFailed() is posted.
        if (uri == null || callback == null) return;
        // 400x400 is only the target used to pick a power-of-two sampling factor; the loaded
        // bitmap can still be larger than that.
        Bitmap bitmap = loadSampledBitmap(uri, 400, 400);
        if (bitmap == null) {
            ThreadUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onDecodeFailed();
                }
            });
            return;
        }

        MultiFormatReader multiFormatReader = new MultiFormatReader();
        // 解码的参数
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        // 可以解析的编码类型
        Vector decodeFormats = new Vector<>();
        // 这里设置可扫描的类型，我这里选择了都支持
        decodeFormats.addAll(DecodeFormatManager.PHOTO_ONLY_FORMATS);
        // Photo-only formats are added on top of the main and extra formats used for live preview,
        // so a still image is tried against a wider set.
        decodeFormats.addAll(DecodeFormatManager.EXTRA_FORMATS);
        decodeFormats.addAll(DecodeFormatManager.MAIN_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
        Result result = null;
        try {
            // A miss throws and leaves result null, which becomes onDecodeFailed below; the log
            // line runs only on success.
            result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))));
            Log.i("decode photo result", result.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final variables.
        final Result finalResult = result;
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (finalResult != null) {
                    callback.onDecodeSucceeded(finalResult);
                } else {
                    callback.onDecodeFailed();
                }
            }
        });
    }

    /**
     * 将Uri转换成对应的Bitmap(采样版)
     * @param selectedImage 本地图片的的Uri
     * @param reqWidth       容器的长度
     * @param reqHeight     容器的高度
     */
    private static Bitmap loadSampledBitmap(Uri selectedImage,
                                                   int reqWidth, int reqHeight) {
        // Reads the image twice through one descriptor: a bounds-only pass to learn outWidth and
        // outHeight, then a real decode with the computed inSampleSize. Returns null on
        // IOException or SecurityException, such as a missing file or no permission for the Uri.
        try {

            FileDescriptor fileDescriptor = null;

            ParcelFileDescriptor parcelFileDescriptor =
                    AppProvider.getContext().getContentResolver().openFileDescriptor(selectedImage, "r");
            fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            options.inJustDecodeBounds = false;


            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            parcelFileDescriptor.close();

            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 压缩图片, 计算压缩比
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 默认值设置为1,代表原图
        int inSampleSize = 1;
        // 获得原图的高/宽
        int height = options.outHeight;
        int width = options.outWidth;
        // 宽高每减半一次仍不小于容器的宽高，采样率就翻倍
        while (true) {
            // Halves width, then height, each round, and doubles the factor only while both halves
            // stay at or above the target. For 1600x1200 with a 400x400 target, 800 and 600 pass
            // (factor 2), then 400 passes but 300 fails, so 2 is returned. A source smaller than
            // the target returns 1.
            width >>= 1;
            if (width < reqWidth) {
                return inSampleSize;
            }
            height >>= 1;
            if (height < reqHeight) {
                break;
            }
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    /**
     * Both methods are invoked from Runnables passed to ThreadUtils.postToMainThread.
     */
    public interface DecodeImgCallback {
        void onDecodeSucceeded(Result result);
        void onDecodeFailed();
    }
}
