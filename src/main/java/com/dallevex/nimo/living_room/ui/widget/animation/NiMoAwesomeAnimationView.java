/*
 * Stacks an optional alpha-video texture view under a Lottie view, sizes both from layout
 * attributes, and hands both to a ViewTypeChain that does the playback. One AnimationRes object
 * holds every resource path. Each setter edits that object, clears paths of competing kinds where
 * shown, and passes it to the chain again. The play, pause, stop and release methods only forward
 * to the chain, as do the frame range, repeat count, listener, reset and offset calls, and the
 * setters return this so calls can be chained.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoAwesomeAnimationView extends NiMoAwsView implements IAwsAnimationInterface {

    /**
     * Receives both child views and animationRes from initView; every public control forwards to
     * it.
     */
    ViewTypeChain viewTypeChain;
    AnimationRes animationRes;

    public NiMoAwesomeAnimationView(@NonNull Context context) {
        super(context);
        // Both objects must exist before initView, which links the views and this resource object
        // into the chain.
        animationRes = new AnimationRes();
        viewTypeChain = new ViewTypeChain();
        initView(context, null);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animationRes = new AnimationRes();
        viewTypeChain = new ViewTypeChain();
        initView(context, attrs);
    }

    public NiMoAwesomeAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationRes = new AnimationRes();
        viewTypeChain = new ViewTypeChain();
        initView(context, attrs);
    }

    public void initView(@NonNull Context context, @Nullable AttributeSet attrs) {

        // Name of an ABTest key read from XML; it is null without attrs, and isSwitchOn treats
        // null as on.
        String animPlayerABTest = null;

        int lottieWidth = DensityUtil.dpToPx(context, 330);
        int lottieHeight = DensityUtil.dpToPx(context, 330);
        int lottieMargins = 0;

        // -1 is FrameLayout.LayoutParams.MATCH_PARENT, so by default the effect view fills the
        // container.
        int effectViewWidth = -1;
        int effectViewHeight = -1;
        int effectViewMargins = 0;

        // Once attrs are given, any dimension left out reads as 0 and the checks below restore the
        // defaults; a zero in either width or height resets both.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.awesome_animation_view);

            lottieWidth = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_view_width, 0);
            lottieHeight = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_view_height, 0);
            lottieMargins = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_lottie_view_margin_bottom, 0);

            effectViewWidth = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_effect_view_width, 0);
            effectViewHeight = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_effect_view_height, 0);
            effectViewMargins = typedArray.getDimensionPixelSize(R.styleable.awesome_animation_view_effect_view_margin_bottom, 0);

            // For example, a width of 200 px with no height gives 200 * 0 = 0, so the effect view
            // falls back to filling the container.
            if (effectViewWidth * effectViewHeight == 0) {
                effectViewWidth = -1;
                effectViewHeight = -1;
            }

            if (lottieWidth * lottieHeight == 0) {
                lottieWidth = DensityUtil.dpToPx(context, 330);
                lottieHeight = DensityUtil.dpToPx(context, 330);
            }

            animPlayerABTest = typedArray.getString(R.styleable.awesome_animation_view_animation_view_ab);

            typedArray.recycle();
        }

        // 1, 初始化EffectView, 放到最底层;
        NiMoEffectTextureView effectView = null;

        // Without alpha video support, or with the ABTest switch off, effectView stays null and
        // only the Lottie view is built.
        if (AnimationSetting.getInstance().canUseAlphaVideo() && AnimationSetting.getInstance().isSwitchOn(animPlayerABTest)) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(effectViewWidth, effectViewHeight);

            params.gravity = Gravity.BOTTOM;
            if (effectViewMargins > 0) {
                params.setMargins(0, 0, 0, effectViewMargins);
            }

            // Sets the shared factory's default type from the device model before the texture view
            // is created.
            AlphaVideoPlayerFactory.INSTANCE.setDefaultType(AnimationSetting.getInstance().getPlayerType());
            effectView = new NiMoEffectTextureView(context);
            effectView.setLayoutParams(params);

            // Added before the Lottie view, so it sits underneath it in drawing order.
            addView(effectView);
        }

        // 2, 初始化LottieView.
        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(lottieWidth, lottieHeight);
        // The Lottie view is centred at the bottom, with its bottom margin taken from the
        // attribute (0 by default).
        lparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lparams.setMargins(0, 0, 0, lottieMargins);

        NiMoLottieView lottieView = new NiMoLottieView(context);
        lottieView.setLayoutParams(lparams);

        addView(lottieView);
        // effectView may be null at this point.
        viewTypeChain.setViews(effectView, lottieView);
        viewTypeChain.setAnimationRes(animationRes);
    }

    @Override
    public void playAnimation() {
        if (viewTypeChain != null) {
            viewTypeChain.playChain();
        }
    }

    @Override
    public void pauseAnimation() {
        if (viewTypeChain != null) {
            viewTypeChain.pauseChain();
        }
    }

    @Override
    public void stopAnimation() {
        if (viewTypeChain != null) {
            viewTypeChain.stopChain();
        }
    }

    @Override
    public void releaseAnimation() {
        if (viewTypeChain != null) {
            viewTypeChain.releaseChain();
        }
    }

    @Override
    public NiMoAwsView setFilePaths(String videoPath, String alphaVideoPath, String alphaConfigPath) {
        if (viewTypeChain != null && animationRes != null) {
            // setAlphaPaths runs first because it clears videoPath; setting the video path
            // afterwards keeps it.
            this.setAlphaPaths(alphaVideoPath, alphaConfigPath);

            animationRes.setVideoPath(videoPath);
            viewTypeChain.setAnimationRes(animationRes);

            LogUtil.e("NiMoAwsView-setFilePath", videoPath + "\n" + alphaVideoPath + "\n" + alphaConfigPath);
        }
        return this;
    }

    @Override
    public NiMoAwsView setFrameResourcePaths(String frameJsonPath, String frameImagePath) {
        // Only edits the resource object already given to the chain; unlike the other setters, it
        // does not pass the object again.
        if (animationRes != null && viewTypeChain != null) {
            animationRes.setFrameJsonPath(frameJsonPath);
            animationRes.setFrameImagePath(frameImagePath);
        }
        return this;
    }

    @Override
    public NiMoAwsView setAlphaPaths(String alphaVideoPath, String alphaConfigPath) {
        // Choosing alpha video clears the static image and plain video paths.
        if (animationRes != null && viewTypeChain !=null) {
            animationRes.setAlphaConfigPath(alphaConfigPath);
            animationRes.setAlphaVideoPath(alphaVideoPath);
            animationRes.setStaticImagePath("");
            animationRes.setVideoPath("");

            viewTypeChain.setAnimationRes(animationRes);
        }
        return this;
    }

    @Override
    public NiMoAwsView setStaticImagePath(String imagePath) {
        // Choosing a static image clears the plain video and alpha paths.
        if (animationRes != null && viewTypeChain != null) {
            animationRes.setStaticImagePath(imagePath);
            animationRes.setVideoPath("");
            animationRes.setAlphaVideoPath("");
            animationRes.setAlphaConfigPath("");

            viewTypeChain.setAnimationRes(animationRes);
            LogUtil.e("NiMoAwsView-imagePath",imagePath);
        }
        return this;
    }

    @Override
    public NiMoAwsView setVideoPath(String videoPath) {
        // Leaves the other paths unchanged.
        if (animationRes != null && viewTypeChain != null) {
            animationRes.setVideoPath(videoPath);

            viewTypeChain.setAnimationRes(animationRes);
        }
        return this;
    }

    @Override
    public NiMoAwsView setFrameRange(int startFrame, int endFrame) {
        // Passes the range to ViewTypeChain.setSize as given.
        if (viewTypeChain != null) viewTypeChain.setSize(startFrame,endFrame);
        return this;
    }

    @Override
    public NiMoAwsView setRepeatCount(int count) {
        if (viewTypeChain != null) {
            // Passes the count to ViewTypeChain.setHeight as given.
            viewTypeChain.setHeight(count);
        }
        return this;
    }

    public void setAnimationListener(IAnimationListener listeneer) {
        if (viewTypeChain != null) {
            viewTypeChain.setAnimationListener(listeneer);
        }
    }

    /**
     * Forwards to ViewTypeChain.stopLottie.
     */
    public void resetAnimation() {
        if (viewTypeChain != null) {
            viewTypeChain.stopLottie();
        }
    }

    /**
     * Forwards the four offsets to ViewTypeChain.setMargins in left, top, right, bottom order.
     */
    public void setOffsets(int l, int t, int r, int b) {
        if (viewTypeChain != null) {
            viewTypeChain.setMargins(l, t, r, b);
        }
    }
}
