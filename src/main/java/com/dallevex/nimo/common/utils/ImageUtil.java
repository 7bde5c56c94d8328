/*
 * Bitmap helpers that convert drawables, turn camera images upright in place from their EXIF
 * orientation, shrink a file below a byte size, write bitmaps to cache files exposed as URIs, and
 * build gray or rounded drawables. The rotation path reads the EXIF orientation and returns early
 * when it is 0. Otherwise it decodes the image, rotates it through rotateBitmap (which recycles
 * its input) and overwrites the source as JPEG. The URI writers do file work on the io scheduler
 * and deliver a share URI plus a file URI to OnUriReadyListener on the main thread. Many failures
 * are printed and swallowed, so callers see null, no callback or an unchanged file rather than an
 * exception.
 */
package com.dallevex.nimo.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class ImageUtil {
    /**
     * Renders the drawable at its intrinsic size into a new bitmap. Returns null for a null
     * drawable or when creation fails; for example, a drawable with no intrinsic size reports -1,
     * which makes createBitmap throw, and that exception is caught below.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if(drawable == null) return bitmap;
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // A drawable paints into its bounds, which start out empty, so without this call
            // nothing would be drawn.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Converts the EXIF orientation into the degrees to rotate: 90, 180 or 270. Flipped or
     * transposed orientations, a missing tag or a read error give 0. Below API 24 it returns 0
     * without reading, because the framework ExifInterface only gained its FileDescriptor
     * constructor at that level.
     */
    private static int getExifRotationFromDescriptor(FileDescriptor inputFileDescriptor){
        int exifRotationDegree = 0;
        try {
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
                ExifInterface exif = new ExifInterface(inputFileDescriptor);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        exifRotationDegree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        exifRotationDegree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        exifRotationDegree = 270;
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  exifRotationDegree;
    }

    /**
     * Same mapping as the descriptor version but reads from a file path, which works on every API
     * level; an unreadable file gives 0.
     */
    private static int getExifRotationFromPath(String imagePath) {
        int exifRotationDegree = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotationDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotationDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotationDegree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exifRotationDegree;
    }


    /**
     * Returns a rotated copy and recycles the input, or returns the input itself when the copy
     * can't be made (OutOfMemoryError or any other exception). Callers must therefore use only the
     * returned bitmap afterwards. For 90 or 270 degrees width and height swap, e.g. 720x1280
     * becomes 1280x720.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);


        Bitmap rotatedBitmap = null;
        try {
            // The final true turns on bilinear filtering, which smooths the result when the matrix
            // is not a plain multiple of 90 degrees.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(rotatedBitmap == null) rotatedBitmap = bitmap;

        // Recycling only when a new bitmap came back keeps the input alive in the fallback case,
        // where it is the result.
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }


    /**
     * Rewrites the image at filePath upright. Nothing happens when its EXIF rotation is 0.
     * Otherwise a downsampled RGB_565 copy is decoded, rotated and written back as quality-100
     * JPEG. Bitmap.compress writes no EXIF data, so a second call finds rotation 0 and leaves the
     * file alone.
     */
    public static void compressImageFile(Context context, String filePath) {
        int exifRotationDegree = getExifRotationFromPath(filePath);
        if(exifRotationDegree == 0) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and it
        // returns null, so the bitmap assigned here is always null.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        //分别计算图片宽度、高度与目标宽度、高度的比例
        options.inSampleSize = calculateInSampleSize(options, 720, 1280);
        options.inJustDecodeBounds = false;
        // RGB_565 drops alpha, which JPEG can't store anyway, and halves memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        bitmap = BitmapFactory.decodeFile(filePath, options);

        if(bitmap == null) return;

        bitmap = rotateBitmap(bitmap, exifRotationDegree);

        if(bitmap == null) return;

        FileOutputStream out = null;

        try {
            // Opening the stream truncates the file, so from here the rotated bitmap is the only
            // copy of the image.
            out = new FileOutputStream(new File(filePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e){
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Applies the same upright-rotation rewrite to an image behind a content URI, using
     * descriptors opened read-write. Unlike the path version it decodes at full resolution (sample
     * size 1) in the default config. Any exception is caught at the end, which leaves the image
     * unchanged if nothing was written yet.
     */
    public static void compressImageUri(Context context, Uri imageUri) {
        if(imageUri == null) return;
        try
        {
            ContentResolver resolver = AppProvider.getContext().getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(imageUri, "rw");
            FileDescriptor inputFileDescriptor = parcelFileDescriptor.getFileDescriptor();

            if(resolver != null && inputFileDescriptor != null){
                int exifRotationDegree = getExifRotationFromDescriptor(inputFileDescriptor);

                if(exifRotationDegree == 0){
                    parcelFileDescriptor.close();
                    return;
                }
                // The EXIF descriptor is closed and a new one is opened below, so decoding starts
                // on a fresh descriptor rather than one ExifInterface has already read from.
                parcelFileDescriptor.close();

                Bitmap bitmap = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                parcelFileDescriptor = resolver.openFileDescriptor(imageUri, "rw");
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

                if(bitmap == null) return;

                bitmap = rotateBitmap(bitmap, exifRotationDegree);

                if(bitmap == null) return;

                OutputStream out = null;
                try {
                    // The resolver supplies a new output stream for the same URI, and the rotated
                    // JPEG replaces the old content through it.
                    out = resolver.openOutputStream(imageUri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e){
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                parcelFileDescriptor.close();

            }
        }
        catch (Exception e)
        {
           // Failures opening, reading or closing the descriptors all end here and are only
           // printed.
           e.printStackTrace();
        }
    }

    /**
     @param options 参数
     * @param reqWidth 目标的宽度
     * @param reqHeight 目标的高度
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){

        // Returns 1 when both sides fit the target; otherwise it takes the larger of the two
        // rounded ratios. Rounding lets an image up to about 1.5 times the target through
        // unscaled. For example, 1000x1500 against 720x1280 gives round(1.39)=1 and round(1.17)=1,
        // so the sample size is 1 even though both sides are over the target.
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth; //原图宽度

        if (height > reqHeight || width > reqWidth){
            //分别计算出实际宽高和目标宽高的比例
            final int heightRatio = Math.round((float) height / (float) reqHeight); //高的比例
            final int widthRatio = Math.round((float) width / (float) reqWidth); //宽的比例
            //选择宽和高中最大的比例作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }


    /**
     * Loads the URL through ImageLoadManager and passes the bitmap to the consumer, or null on
     * failure, so the consumer must accept null. Exceptions thrown by the consumer are printed and
     * dropped.
     */
    public static void loadBitmap(String imageUrl,  final Consumer<Bitmap> consumer) {
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(imageUrl)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        try {
                            consumer.accept(bitmap);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error, Drawable errorDrawable) {
                        try {
                            consumer.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Downloads the image, then on the io scheduler writes it to a cache PNG named after the
     * current second, and reports both URIs on the main thread. Two calls within the same second
     * write the same file name, so the later one overwrites the earlier one. A load failure, a
     * write failure or a stream error produces no callback at all.
     */
    public static void loadBitmapToUri(String imageUrl,  final OnUriReadyListener listener) {
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(imageUrl)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        Observable.just(true)
                                .map(new Function<Boolean, Uri[]>() {

                                    @Override
                                    public Uri[] apply(Boolean integer) throws Exception {
                                        Uri[] uris = new Uri[2];
                                        // The pattern uses the default locale, and its one-second
                                        // resolution decides the file name.
                                        SimpleDateFormat sdf=new SimpleDateFormat( "yyyyMMdd_HHmmss"); // 格式化时间
                                        String fileName = sdf.format(new Date()) + ".png";
                                        File file = new File(FileUtil.getCacheDir(), fileName);
                                        // This only marks the file for deletion when the VM exits
                                        // normally; it stays in the cache while the app runs, so
                                        // the URIs remain readable.
                                        file.deleteOnExit();
                                        FileOutputStream out = null;
                                        try {
                                            out = new FileOutputStream(file);

                                            // PNG is lossless, so Bitmap.compress ignores the
                                            // quality argument of 50 here.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                                            out.flush();
                                            out.close();
                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                                uris[0] = FileProvider.getUriForFile(NiMoApplication.getContext(), "com.dallevex.nimo.lite.fileProvider", file);
                                            } else {
                                                uris[0] = Uri.fromFile(file);
                                            }
                                            // The second slot always holds the plain file URI, for
                                            // use inside the app.
                                            uris[1] = Uri.fromFile(file);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            try {
                                                if (out != null) out.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // If writing failed, both slots are still null, and onNext
                                        // below filters that case out instead of calling the
                                        // listener.
                                        return uris;
                                    }

                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<Uri[]>() {
                                    @Override
                                    public void onNext(Uri[] uris) {
                                        if (listener != null && uris != null && uris[0] != null && uris[1] != null) {
                                            listener.onUriReady(uris[0], uris[1]);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    // Stream errors are dropped, so the listener is never told
                                    // about a failure.
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    }

                    @Override
                    public void onFail(String error, Drawable errorDrawable) {

                    }
                });

    }
    /**
     * Same cache-file flow as loadBitmapToUri for a bitmap already in memory, with a fixed file
     * name. Each call therefore overwrites the previous file, and a URI handed out earlier then
     * points at the new content. Null, recycled or empty bitmaps are rejected up front. The bitmap
     * must stay unrecycled until the io work has compressed it.
     */
    public static void saveBitmapToUri(final Bitmap bitmap,  final OnUriReadyListener listener) {
        if(bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) return;
        Observable.just(true)
                                .map(new Function<Boolean, Uri[]>() {

                                    @Override
                                    public Uri[] apply(Boolean integer) throws Exception {
                                        Uri[] uris = new Uri[2];
                                        File file = new File(FileUtil.getCacheDir(), "nimo_upload_temp.png");
                                        file.deleteOnExit();
                                        FileOutputStream out = null;
                                        try {
                                            out = new FileOutputStream(file);

                                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                                            out.flush();
                                            out.close();
                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                                uris[0] = FileProvider.getUriForFile(NiMoApplication.getContext(), "com.dallevex.nimo.lite.fileProvider", file);
                                            } else {
                                                uris[0] = Uri.fromFile(file);
                                            }
                                            uris[1] = Uri.fromFile(file);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            try {
                                                if (out != null) out.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        return uris;
                                    }

                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<Uri[]>() {
                                    @Override
                                    public void onNext(Uri[] uris) {
                                        if (listener != null && uris != null && uris[0] != null && uris[1] != null) {
                                            listener.onUriReady(uris[0], uris[1]);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });


    }

    /**
     * The first argument is the URI for sharing: a FileProvider content URI on API 24 and above,
     * or a file URI below that. authUri always receives the plain file URI.
     */
    public interface OnUriReadyListener{
        void onUriReady(Uri uri, Uri authUri);
    }

    /**
     * Content URIs are deleted through the resolver. Any other URI is turned into a path by
     * getFilePathFromUri and deleted only if that path is an existing regular file.
     */
    public static void deleteUri(Context context,Uri uri){
        if(uri != null && !TextUtils.isEmpty(uri.toString())){

            if (uri.toString().startsWith("content://")){
                context.getContentResolver().delete(uri, null, null);
            }
            else{
                File file	= new File(getFilePathFromUri(context,uri));
                if (file.exists()&&file.isFile()){
                    file.delete();
                }
            }
        }
    }

    /**
     * Resolves a path as follows: no scheme or the file scheme gives the URI's path part; the
     * content scheme queries the media DATA column and reads the first row; any other scheme
     * yields null. The result is also null when the cursor is empty or lacks that column.
     */
    public static String getFilePathFromUri(Context context, Uri uri){
        if(uri == null){
            return null;
        }

        String filePath = null;
        String scheme = uri.getScheme();

        if (scheme == null){
            filePath = uri.getPath();
        }else if (ContentResolver.SCHEME_FILE.equals(scheme)){
            filePath = uri.getPath();
        }else if (ContentResolver.SCHEME_CONTENT.equals(scheme)){
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, null);

            if (cursor != null){
                if (cursor.moveToFirst()){
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A provider that does not expose the DATA column reports index -1, which is
                    // skipped so the result stays null.
                    if (index > -1){
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }

        }
        return filePath;
    }

    /**
     * Re-encodes the file as JPEG only when it is larger than sizeBytes. It first scales by
     * 1/level, then up to four more times by 1/level while the output still exceeds sizeBytes. The
     * last encoding is written even if it is still over the limit. Example with level 2 on
     * 4000x3000: 2000x1500, 1000x750, 500x375, 250x187, 125x93.
     */
    public static void compressFileToSize(File file, long sizeBytes, float level, int quality) {
        if (file != null && file.length() > sizeBytes) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This is a full decode; the options are filled with the source size as a side effect.
            // If decoding fails, outWidth and outHeight are -1, so the scaled sizes come out at 0
            // or below and the file is left untouched.
            Bitmap sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            int scaleW = (int) (opts.outWidth / level);
            int scaleH = (int) (opts.outHeight / level);
            if (scaleW > 0 && scaleH > 0) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                Bitmap targetBitmap = scaleAndCompress(sourceBitmap, scaleW, scaleH, os, quality);
                int times = 0;
                // times runs 0 through 3 inside the loop, so at most five encodings are made in
                // total.
                while (os.size() > sizeBytes && times <= 3) {
                    scaleW = (int) (scaleW / level);
                    scaleH = (int) (scaleH / level);
                    if (scaleW <= 0 || scaleH <= 0) {
                        break;
                    }
                    times++;
                    // 清掉旧数据。
                    os.reset();
                    // Each pass scales the previous result, which scaleAndCompress recycles once
                    // it has drawn from it.
                    targetBitmap = scaleAndCompress(targetBitmap, scaleW, scaleH, os, quality);
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // 写入数据到文件。
                    out.write(os.toByteArray());
                    out.flush();
                    LogUtil.debugFormatted("ab-image", "file.length:%s", file.length());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Stretches the source into a new ARGB_8888 bitmap of exactly width by height. The aspect
     * ratio is kept only because the caller divides both sides by the same level. The source is
     * recycled, and the JPEG bytes are appended to masterOs, so the caller must reset the stream
     * between calls or the encodings would be concatenated.
     */
    private static Bitmap scaleAndCompress(Bitmap sourceBitmap, int width, int height, ByteArrayOutputStream masterOs, int quality) {
        Bitmap targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(sourceBitmap, null, new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight()), null);
        // 复制完成后，将源位图清除。
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        targetBitmap.compress(Bitmap.CompressFormat.JPEG, quality, masterOs);
        return targetBitmap;
    }

    public static void setGrayscale(ImageView imageView){
        ColorMatrix matrix = new ColorMatrix(); //ColorMatrix 4*5的矩阵

        // Zero saturation keeps each pixel's luminance and removes its color. The filter replaces
        // any color filter already set on the view.
        matrix.setSaturation(0); //饱和度为0时就是灰度图

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public static GradientDrawable createRoundedDrawable(String backgroundColor, float radius, int position){

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ResourceUtils.parseColor(backgroundColor));
        // 圆角顺序：左上、右上、右下、左下，每个角两个值
        float radiusArr[] = {0,0,0,0,0,0,0,0};
        // Each case fills the listed x/y pairs in the corner order above. For example, 1007 sets
        // entries 0, 1, 6 and 7, which rounds the top-left and bottom-left corners, and -1 rounds
        // all four. Values not listed leave every radius at 0, giving square corners.
        switch (position){
            case 1010:
                radiusArr[0] = radius;
                radiusArr[1] = radius;
                break;
            case 1009:
                radiusArr[2] = radius;
                radiusArr[3] = radius;
                break;
            case 1001:
                radiusArr[0] = radius;
                radiusArr[1] = radius;
                radiusArr[2] = radius;
                radiusArr[3] = radius;
                break;
            case 1006:
                radiusArr[4] = radius;
                radiusArr[5] = radius;
                break;
            case 1005:
                radiusArr[6] = radius;
                radiusArr[7] = radius;
                break;
            case 1002:
                radiusArr[4] = radius;
                radiusArr[5] = radius;
                radiusArr[6] = radius;
                radiusArr[7] = radius;
                break;
            case 1007:
                radiusArr[0] = radius;
                radiusArr[1] = radius;
                radiusArr[6] = radius;
                radiusArr[7] = radius;
                break;
            case 1008:
                radiusArr[2] = radius;
                radiusArr[3] = radius;
                radiusArr[4] = radius;
                radiusArr[5] = radius;
                break;

            case -1:
                radiusArr[0] = radius;
                radiusArr[1] = radius;
                radiusArr[2] = radius;
                radiusArr[3] = radius;
                radiusArr[4] = radius;
                radiusArr[5] = radius;
                radiusArr[6] = radius;
                radiusArr[7] = radius;
                break;
        }
        drawable.setCornerRadii(radiusArr);
        return drawable;
    }

    /**
     * Returns the icon for values 1 and 2 as named, and the other icon for any remaining value,
     * including 0 or negatives.
     */
    public static int getGenderIcon(int sex){
        if(sex == 1){
            return R.drawable.ic_male;
        }else if(sex == 2){
            return R.drawable.ic_female;
        }else {
            return R.drawable.ic_user_info_other;
        }
    }

    /**
     * Has the media scanner index the image at path, so it shows up in the gallery.
     */
    public static void refreshGallery(Context context, String path) {
        // No completion callback is passed, so the caller is not told when the scan finishes.
        android.media.MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
