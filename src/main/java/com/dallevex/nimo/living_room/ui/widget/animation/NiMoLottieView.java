/*
 * Plays frame-based Lottie animations from files on disk. play reads the image directory and JSON
 * path from the stored resource, parses the JSON asynchronously, and on success sets and starts
 * the composition, while an image-asset delegate decodes frames from the directory. Animator
 * events are relayed to the IAnimationListener, and the view is hidden on end or cancel. The
 * stopped flag, set by stop and cleared by play, lets a parse that finishes after stop be
 * discarded. A missing frame asset, an unopenable JSON file, a rejected task and a failed parse
 * each end in listener.onEnd when a listener is set.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

public class NiMoLottieView extends NiMoAnimationView implements IAnimationInterface {

    private static final String TAG = "NiMoLottieView";

    /**
     * Set by setAnimationRes and read only when play runs, so a new resource has no effect until
     * the next play.
     */
    AnimationRes animationRes;

    /**
     * Read by the animator listener when each event fires, not captured when it was added.
     */
    IAnimationListener listener;

    /**
     * Guards the asynchronous load: stop sets it and play clears it, and a composition that
     * arrives while it is set is not played.
     */
    boolean stopped;

    public NiMoLottieView(Context context) {
        super(context);
    }

    public NiMoLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 加载并播放动画资源
     */
    @Override
    public void play() {
        // With no resource set, play does nothing and no listener callback fires.
        if (animationRes != null) {
            stopped = false;
            // Only frame assets can be played as Lottie. Argument order is image directory, then
            // JSON path.
            if (animationRes.isFrameAvailable()) {
                loadFromFile(animationRes.getFrameImagePath(), animationRes.getFrameJsonPath());
            } else if (listener != null) {
                // With no frame asset the effect is reported as ended at once, so the caller is
                // not left waiting for a start that never comes.
                listener.onEnd();
            }
        }
    }

    /**
     * 停止播放并清除动画
     */
    @Override
    public void stop() {
        // Set before cancelling, so a parse still in flight is dropped when its result arrives.
        stopped = true;
        cancelAnimation();
        super.clearAnimation();
    }

    /**
     * 暂停播放资源
     */
    @Override
    public void pause() {
        super.pauseAnimation();
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * This view keeps no resources of its own to release, so recycle does nothing.
     */
    @Override
    public void recycle() {

    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        this.animationRes = res;
    }

    /**
     * Each call adds one more animator listener; all of them forward to whatever listener the
     * field holds at event time.
     */
    @Override
    public void setAnimationListener(IAnimationListener listener) {
        this.listener = listener;
        this.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
                if (NiMoLottieView.this.listener != null) {
                    NiMoLottieView.this.listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hidden on end and on cancel; handleComposition makes it visible again before the
                // next play.
                NiMoLottieView.this.setVisibility(GONE);
                if (NiMoLottieView.this.listener != null) {
                    NiMoLottieView.this.listener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancel is reported to the listener as onEnd, not as onCancel.
                NiMoLottieView.this.setVisibility(GONE);
                if (NiMoLottieView.this.listener != null) {
                    NiMoLottieView.this.listener.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (NiMoLottieView.this.listener != null) {
                    NiMoLottieView.this.listener.onRepeat();
                }
            }
        });
    }

    /**
     * The delegate is installed before parsing starts, so image lookups during playback resolve
     * against this imageDir.
     */
    private void loadFromFile(final String imageDir, final String jsonPath) {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                //启用目标密度(其默认值为 TargetDensity)按比例缩放位图
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;
                // The frame path is imageDir joined with the asset's file name; decodeFile returns
                // null if that file is missing or cannot be decoded.
                return BitmapFactory.decodeFile(imageDir + File.separator + asset.getFileName(), options);
            }
        });
        try {
            // The JSON path also serves as Lottie's cache key, so repeated plays of the same file
            // can reuse a parsed composition.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(new FileInputStream(jsonPath), jsonPath);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    handleComposition(result);
                }

                private void handleComposition(LottieComposition result) {
                    if (result != null) {
                        // Stop was called while parsing, so the result is discarded and no
                        // callback fires.
                        if (stopped) {
                            return;
                        }
                        clearAnimation();
                        setComposition(result);
                        // Shown again (the last effect's end hid it): lottie plays only a shown view.
                        setVisibility(VISIBLE);
                        playAnimation();
                    }
                }
            });

            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    handleError(result);
                }

                // Load failures are reported and logged; like the catch blocks below, the
                // listener gets onEnd here.
                private void handleError(Throwable result) {
                    // Reported under the tag "PathLottieView" with the JSON path and the failure
                    // message.
                    NiMoCrashDebugApi.reportError("PathLottieView", String.format(Locale.ENGLISH, "current resName:%s error Message:%s", jsonPath, result.getMessage()));
                    LogUtil.errorFormatted(TAG, "current message:%s", result.getMessage());
                    if (listener != null) {
                        listener.onEnd();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            // The JSON file could not be opened, so no task exists and the listener is told onEnd
            // directly.
            LogUtil.e(TAG, "PathLottieView:" + e.getMessage());
            if (listener != null) {
                listener.onEnd();
            }
        } catch (RejectedExecutionException e) {
            // Thrown when the loading task cannot be queued, and handled the same way as a missing
            // file.
            LogUtil.e(TAG, "PathLottieView:" + e.getMessage());
            if (listener != null) {
                listener.onEnd();
            }
        }
    }
}
