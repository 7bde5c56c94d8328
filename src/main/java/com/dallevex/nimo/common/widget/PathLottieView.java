/*
 * Plays a Lottie animation loaded from files on disk: a JSON description at one path and its
 * images in a folder. setResource records both paths and calls loadComposition. That method
 * installs an image delegate that decodes each image from the folder, then starts an asynchronous
 * parse of the JSON. On success the composition is set and played; on any load error the
 * listener's onAnimationFailed is called. The animator listener added at construction shows the
 * view when playback starts and hides it at the end unless fillAfter is set, forwarding both
 * moments to the optional OnAnimationListener.
 */
package com.dallevex.nimo.common.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.mtp.utils.IOUtils;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

public class PathLottieView extends NiMoAnimationView {
    private static final String TAG2 = "PathLottieView";
    private String jsonPath;
    private String imageFolder;
    private OnAnimationListener animationListener;
    /**
     * When true, the view stays visible after playback ends instead of being set to GONE.
     */
    boolean fillAfter;

    public void setAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public OnAnimationListener getOnAnimationListener() {
        return this.animationListener;
    }

    public PathLottieView(Context context) {
        this(context, (AttributeSet)null);
    }

    public PathLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.autoPlay = true;
        this.addAnimationListeners();
    }

    private void addAnimationListeners() {
        this.addAnimatorListener(new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
                PathLottieView.this.setVisibility(View.VISIBLE);
                if (PathLottieView.this.animationListener != null) {
                    PathLottieView.this.animationListener.onStart();
                }

            }

            public void onAnimationEnd(Animator animation) {
                if (!PathLottieView.this.fillAfter) {
                    PathLottieView.this.setVisibility(View.GONE);
                }

                if (PathLottieView.this.animationListener != null) {
                    PathLottieView.this.animationListener.onEnd();
                }

            }

            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    public void setResource(final String jsonPath, final String imageFolder) {
        // The JSON path is stored as a crash key before loading, so a crash during parsing or
        // playback reports which resource was in use.
        NiMoCrashDebugApi.setCrashKey("lottieResource",jsonPath);
        this.jsonPath = jsonPath;
        this.imageFolder = imageFolder;
        this.loadComposition();
    }


    private void loadComposition() {
        this.setImageAssetDelegate(new ImageAssetDelegate() {
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                // The path log is written only when the A/B config "write_gift_path_log" is 1; its
                // default of 0 keeps it off.
                if(ABTestManager.getInstance().getIntConfig("write_gift_path_log",0)==1) {
                    LogUtil.info("PathLottieView", "jsonPath:" + PathLottieView.this.jsonPath + ",mImageFolder:" + PathLottieView.this.imageFolder);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                // Images are decoded with a declared source density of 480 and inScaled set. Each
                // file is looked up as imageFolder, then the path separator, then the asset's own
                // file name.
                options.inDensity = (int) (480.0F);
                return BitmapFactory.decodeFile(PathLottieView.this.imageFolder + File.separator + asset.getFileName(), options);
            }
        });
        FileInputStream stream = null;
        try {
            // Opening the stream here throws FileNotFoundException when the JSON is absent. The
            // first catch turns that into a failure callback without starting a task, and there is
            // no stream to close in that case.
            stream = new FileInputStream(this.jsonPath);
            final FileInputStream input = stream;
            // The task parses asynchronously and reports through the listeners below. The stream
            // must therefore stay open until one of them runs, and each listener closes it.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(input, this.jsonPath);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    IOUtils.closeQuietly(input);
                    if (result != null) {
                        // A null result leaves the current composition untouched. Otherwise any
                        // running view animation is cleared before the new composition is set and
                        // played.
                        clearAnimation();
                        setComposition(result);
                        playAnimation();
                    }
                }
            });
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    IOUtils.closeQuietly(input);
                    notifyFailed();
                    // The failure reason is stored under the TAG2 crash key together with the
                    // resource path, so a later crash report shows which file failed and why.
                    String error = String.format(Locale.ENGLISH, "current resName:%s error Message:%s", jsonPath, result.getMessage());
                    NiMoCrashDebugApi.setCrashKey(TAG2, error);
                    LogUtil.warning(TAG2, String.format("current message:%s", result.getMessage()));
                }
            });
        } catch (FileNotFoundException fileNotFoundException) {
            LogUtil.info("PathLottieView", "PathLottieView:" + fileNotFoundException.getMessage());
            notifyFailed();
        } catch (RejectedExecutionException rejectedExecutionException) {
            IOUtils.closeQuietly(stream);
            LogUtil.info("PathLottieView", "PathLottieView:" + rejectedExecutionException.getMessage());
            notifyFailed();
        }

    }

    private void notifyFailed() {
        if (this.animationListener != null) {
            this.animationListener.onAnimationFailed();
        }
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
        // Setting fillAfter also jumps progress to 1.0, the last frame, so a view that is held
        // shows the finished state.
        this.setProgress(1.0F);
    }

    /**
     * Start and end callbacks come from the animator listener. onAnimationFailed comes from
     * notifyFailed, which runs when the JSON file cannot be opened, when the parse task is
     * rejected, or when the task reports failure.
     */
    public interface OnAnimationListener {
        void onStart();

        void onEnd();

        /**
         * The animation's files are missing, so it never starts.
         */
        void onAnimationFailed();
    }
}
