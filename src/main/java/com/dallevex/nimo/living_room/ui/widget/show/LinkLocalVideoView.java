/*
 * Builds the local video frame as a 240×240 bitmap and hands it to the inherited setBitmap. Each
 * frame is a background drawable, then the loaded avatar stretched to the full frame, then, while
 * the ticker runs, one frame of a Lottie volume-wave animation. startVolumeWave needs two calls:
 * the first only loads the animation asset, and a later call, after loading finishes, starts an
 * RxJava interval that renders one frame per tick. setAvatar loads the avatar and renders a frame
 * without the wave. onDestroy disposes both subscriptions, cancels a pending load and recycles the
 * watermark bitmap.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libagora.ui.LocalBothView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LinkLocalVideoView extends LocalBothView {

    private static final String TAG = "LinkLocalVideoView";

    /**
     * Pixel size of every composed frame; also the avatar's destination rectangle and the width
     * the Lottie animation is scaled to.
     */
    private int videoWidth = 240;
    private int videoHeight = 240;
    /**
     * Ticks per second of the wave ticker; with 30, integer division gives a 33 ms period.
     */
    private int frameRate = 30;

    private Bitmap avatarBitmap;
    private Bitmap waterBitmap;

    private FrameLayout contentView;
    private LottieDrawable lottieDrawable;
    private LottieComposition composition;
    /**
     * Set when an asset load starts, so repeated startVolumeWave calls before it finishes don't
     * start a second load.
     */
    private Cancellable compositionTask;

    private Disposable volumeDisposable;
    private Disposable avatarDisposable;

    /**
     * Together with the inherited mUseCamera flag, decides whether getWaterBitmap returns a
     * watermark.
     */
    private boolean showVolume;

    public LinkLocalVideoView(Context context) {
        super(context);
        initView();
    }

    public LinkLocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setShowVolume(boolean showVolume) {
        this.showVolume = showVolume;
    }

    private void initView() {
        contentView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.local_video_view,this,false);
        addView(contentView);
    }

    /**
     * 开启音量动画，使用帧数驱动
     */
    public void startVolumeWave(){

        // A ticker whose disposable is not yet disposed is still animating, so a second one is not
        // started on top of it.
        if (volumeDisposable != null && !volumeDisposable.isDisposed()){
            return;
        }

        // With no composition yet, this call only starts the load and returns without animating;
        // the wave plays only if startVolumeWave is called again after onCompositionLoaded has
        // run.
        if (composition == null){
            if (compositionTask == null) {
                compositionTask = LottieComposition.Factory.fromAssetFileName(getContext(), "anim/linkmic/volume_wave.json", new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(@Nullable LottieComposition composition) {
                        LinkLocalVideoView.this.composition = composition;
                        lottieDrawable = new LottieDrawable();
                        lottieDrawable.setComposition(composition);
                        // Scales the animation to the frame width: for example, bounds 480 px wide
                        // gives 240 / 480 = 0.5.
                        lottieDrawable.setScale((float) videoWidth / LinkLocalVideoView.this.composition.getBounds().width());
                    }
                });
            }
        }else {

            // Example: 1000 / 30 = 33 ms delay; for a 1000 ms animation, duration is 1000.
            int delay = 1000 / frameRate;
            int duration = (int) composition.getDuration();

            // Emits duration / delay + 2 ticks, starting at once: 1000 / 33 + 2 = 32 ticks (0 to
            // 31), so the last tick passes the animation's end and renderFrame clamps its progress
            // to 1.
            volumeDisposable = Flowable.intervalRange(0, duration / delay + 2, 0, 1000 / frameRate, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Tick index to animation time in ms: tick 3 gives 3 × 1000 / 30 =
                            // 100, and tick 31 gives 1033.
                            long time = aLong * 1000 / frameRate;
                            renderFrame(time);
                        }
                    });

            LogUtil.logFormat(TAG, "startVolumeWaveAnimator %d %d", delay, duration);
        }
    }

    /**
     * 设置头像
     */
    public void setAvatar(final String avatarUrl){
        // Disposing the earlier request stops its result from arriving after, and overwriting, the
        // newer avatar.
        if (avatarDisposable != null){
            avatarDisposable.dispose();
        }

        avatarDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The emitter is checked because the load can finish after dispose, when
                        // emitting is no longer wanted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext((Bitmap) result);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFail(String message, Drawable error) {
                        if (!emitter.isDisposed()){
                            emitter.onError(new RuntimeException(message));
                        }
                    }
                });
            }
        }).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                LinkLocalVideoView.this.avatarBitmap = bitmap;
                // -1 draws a still frame: background and avatar, with no wave.
                renderFrame(-1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the avatar is cleared, so the frame falls back to the background
                // alone.
                LinkLocalVideoView.this.avatarBitmap = null;
                renderFrame(-1);
            }
        });

    }

    /**
     * 渲染一帧
     */
    public void renderFrame(long currentTime){
        // Each call allocates a new frame bitmap and passes it to setBitmap; nothing is reused
        // between frames.
        Canvas canvas = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap targetBitmap = Bitmap.createBitmap(videoWidth,videoHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(targetBitmap);

        Drawable voiceShareDrawable = getResources().getDrawable(2131231117);
        voiceShareDrawable.setBounds(0,0,videoWidth,videoHeight);
        voiceShareDrawable.draw(canvas);
        // The wave is drawn only inside this branch, so without a usable avatar the frame shows no
        // volume animation.
        if (avatarBitmap != null && !avatarBitmap.isRecycled()){
            Path clipPath = new Path();
            clipPath.addRect(0,0,videoWidth,videoHeight, Path.Direction.CCW);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(5f);
            canvas.drawPath(clipPath,paint);

            canvas.save();
            canvas.clipPath(clipPath);
            paint.setStyle(Paint.Style.FILL);
            // The whole avatar is stretched into the frame regardless of aspect ratio: a 480×360
            // image is drawn at 240×240.
            canvas.drawBitmap(avatarBitmap,new Rect(0,0,avatarBitmap.getWidth(),avatarBitmap.getHeight()),new Rect(0,0,videoWidth,videoHeight),paint);

            if (currentTime >= 0){
                // Only the ticker passes a time of 0 or more, and it starts only once composition
                // and lottieDrawable are set. Example: 500 ms of a 1000 ms animation gives
                // progress 0.5.
                float progress = (float) currentTime / composition.getDuration();

                float progressCap = Math.min(progress,1);

                lottieDrawable.setProgress(progressCap);

                lottieDrawable.draw(canvas);
            }
            canvas.restore();
        }

        setBitmap(targetBitmap);
    }

    @Override
    public void setUseCamera(boolean mUseCamera) {
        super.setUseCamera(mUseCamera);
    }

    protected Bitmap getWaterBitmap() {
        // Returns null unless the camera is in use and volume display is enabled.
        if (!mUseCamera || !showVolume){
            return null;
        }
        if (waterBitmap == null){
            // Decoded on first use and reused until onDestroy recycles it.
            waterBitmap = BitmapFactory.decodeResource(getResources(), 2131232357);
        }
        return waterBitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (volumeDisposable != null) {
            volumeDisposable.dispose();
        }
        if (avatarDisposable != null) {
            avatarDisposable.dispose();
        }
        if (compositionTask != null) {
            compositionTask.cancel();
            compositionTask = null;
        }
        if (waterBitmap != null && !waterBitmap.isRecycled()){
            waterBitmap.recycle();
            waterBitmap = null;
        }
    }
}
