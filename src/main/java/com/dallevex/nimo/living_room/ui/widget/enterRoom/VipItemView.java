/*
 * Shows one entrance banner for a user without a rank, with optional alpha-video and Lottie
 * effects, inside a given container. The constructor inflates and hides the item, looks up its
 * views and registers an alpha-video listener. showEnterRoomEvent binds a notice, which first
 * rebuilds the slide animation from the notice's show time, then fills the name, text, avatar,
 * badge and effects, and finally starts the animation. A video path that arrives before the
 * alpha-video view reports ready is kept in animationPath with pendingAnimation set, and played
 * from onReady. The animation's end and cancel callbacks clear that pending state, stop both
 * effects and report finish to the IEnterRoom listener.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.event.EnterRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.animation.AnimationSetting;
import com.dallevex.nimo.living_room.ui.widget.animation.IAnimationListener;
import com.dallevex.nimo.living_room.ui.widget.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.ArrayList;
import java.util.Map;

class VipItemView {
    private ViewGroup itemRoot;
    private Context context;
    private PathLottieView lottieView;
    private ViewGroup rootContainer;
    private ImageView avatarView, badgeView;
    private TextView nameView;
    private TextView contentView;
    private int screenWidth;
    /**
     * Distance the exit step moves the container left of its rest position, read from a dimension
     * resource; overlapOffset is the 30dp drift of the stay step.
     */
    private final int exitOffset;
    private final int overlapOffset;
    private NiMoAwesomeAnimationView awesomeView;
    /**
     * True while a video path waits for the alpha-video view to report ready; read in onReady, and
     * cleared when the video plays or when the banner finishes.
     */
    boolean pendingAnimation;
    private String animationPath;
    /**
     * Set by onReady and never cleared in this class, so after the first ready signal bindNotice
     * plays each later video immediately.
     */
    private boolean animationLoaded;
    IEnterRoom listener;

    private AnimatorSet animatorSet;

    VipItemView(ViewGroup container, NoRankUserEnterRoomNotice rankNotice) {
        context = container.getContext();
        itemRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.enter_room_rank_item, null, false);
        container.addView(itemRoot);
        // The item is added hidden; the animation callbacks show and hide rootContainer, the inner
        // root.
        itemRoot.setVisibility(View.GONE);
        lottieView = itemRoot.findViewById(R.id.vip_enter_room_lottie_view);
        rootContainer = itemRoot.findViewById(R.id.vip_enter_room_root);
        avatarView = itemRoot.findViewById(R.id.vip_iv_avatar);
        badgeView = itemRoot.findViewById(R.id.vip_iv_badge);
        nameView = itemRoot.findViewById(R.id.vip_tv_name_info);
        contentView = itemRoot.findViewById(R.id.vip_tv_content);
        awesomeView = itemRoot.findViewById(R.id.vip_aws_anim_view);

        // Stays hidden until bindNotice finds a decoration URL.
        badgeView.setVisibility(View.GONE);
        screenWidth = SystemUI.getScreenWidth(context);
        overlapOffset = DensityUtil.dip2px(itemRoot.getContext(), 30);
        exitOffset = (int) itemRoot.getResources().getDimension(R.dimen.living_dp_424);
        lottieView.setFillAfter(true);
        awesomeView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onReady() {
                animationLoaded = true;
                // play a video that arrived before the view was ready
                if (pendingAnimation && awesomeView != null && !TextUtils.isEmpty(animationPath)) {
                    pendingAnimation = false;
                    awesomeView.setVideoPath(animationPath);
                    awesomeView.playAnimation();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The cast needs the container's context to be an Activity; if that Activity is finishing,
     * nothing is bound or started. The event data must be a NoRankUserEnterRoomNotice.
     */
    public void showEnterRoomEvent(EnterRoomMessageEvent event) {
        if (CommonViewUtil.isActivityFinished((Activity) context)) {
            return;
        }
        NoRankUserEnterRoomNotice vEnterRank = (NoRankUserEnterRoomNotice) event.getData();
        bindNotice(vEnterRank);

        // animatorSet is non-null here because bindNotice has just rebuilt it.
        animatorSet.start();
    }

    /**
     * Uses the same steps as the ranked banner but moves rootContainer: 500ms in from the right
     * edge, a wait of interval seconds, a 250ms drift right by overlapOffset, then 125ms out to
     * -exitOffset. For example, an interval of 2 gives 500 + 2000 + 250 + 125 = 2875ms. Each call
     * builds a new set with a new listener.
     */
    public void playEnterAnimation(int interval) {
        //入场动画
        ValueAnimator enterAnimator = ObjectAnimator.ofFloat(rootContainer, "translationX", screenWidth, 0).setDuration(500);
        //停留
        ValueAnimator stayAnimator = ObjectAnimator.ofFloat(rootContainer, "translationX", 0, overlapOffset).setDuration(250);
        stayAnimator.setStartDelay(interval * 1000);
        //离场动画
        ValueAnimator exitAnimator = ObjectAnimator.ofFloat(rootContainer, "translationX", overlapOffset, -exitOffset).setDuration(125);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(enterAnimator, stayAnimator, exitAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rootContainer.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing pendingAnimation keeps a late onReady from playing this notice's video
                // after the banner is gone. Listeners are removed from this set because the next
                // notice gets a newly built set.
                lottieView.cancelAnimation();
                awesomeView.pauseAnimation();
                rootContainer.setVisibility(View.GONE);
                pendingAnimation = false;
                animatorSet.removeAllListeners();
                if (listener != null) {
                    listener.onEffectFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rootContainer.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                awesomeView.pauseAnimation();
                pendingAnimation = false;
                animatorSet.removeAllListeners();
                if (listener != null) {
                    listener.onEffectFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * playEnterAnimation must run first, because showEnterRoomEvent starts animatorSet as soon as
     * this method returns. sNick is shown first and may be replaced by the localized text below.
     */
    private void bindNotice(NoRankUserEnterRoomNotice notice) {
        //设置播放
        playEnterAnimation(notice.iEffectShowTime);

        String sAvatarUrl = notice.getSAvatarUrl();
        String sNick = notice.getSNick();

        nameView.setText(sNick);

        // Level type 1 gives a 282dp effect frame placed 93dp from the left with no offsets. Level
        // type 0 gives a 220dp frame at 165dp with a 30dp fourth offset. Other level types keep
        // the previous sizing.
        if (notice.iLevelType == 1) {
            int frameSize = DensityUtil.dip2px(context, 282);
            int frameMarginLeft = DensityUtil.dip2px(context, 93);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) awesomeView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(frameMarginLeft, 0, 0, 0);
                awesomeView.setFrameRange(frameSize, frameSize);
                awesomeView.setOffsets(0, 0, 0, 0);
            }
        } else if (notice.iLevelType == 0) {
            int frameSize = DensityUtil.dip2px(context, 220);
            int frameMarginLeft = DensityUtil.dip2px(context, 165);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) awesomeView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(frameMarginLeft, 0, 0, 0);
                awesomeView.setFrameRange(frameSize, frameSize);
                int marginTop = DensityUtil.dip2px(context, 30);
                awesomeView.setOffsets(0, 0, 0, marginTop);
            }
        }

        // When alpha video is unsupported, animationPath and the pending state keep their earlier
        // values; an empty resource path clears animationPath, so onReady plays nothing.
        if (AnimationSetting.getInstance().canUseAlphaVideo()) {
            String videoPath = GiftEffectResourceMgr.getInstance().getResourcePath(notice.getSAdrMP4Url());
            if (!TextUtils.isEmpty(videoPath)) {
                animationPath = videoPath;
                // Plays at once if the view is already ready; otherwise playback waits for
                // onReady.
                if (animationLoaded) {
                    pendingAnimation = false;
                    awesomeView.setVideoPath(videoPath);
                    awesomeView.playAnimation();
                } else {
                    pendingAnimation = true;
                }
            } else {
                animationPath = "";
            }
        }

        if (!CommonUtil.isNullOrEmpty(sAvatarUrl)) {
            ImageLoadManager.getInstance().with(context).asCircle().placeHolder(R.drawable.face).url(sAvatarUrl).into(avatarView);
        }
        // Only the first decoration URL is used, and only when it is non-empty.
        if (notice.vDecorationUrl != null && notice.vDecorationUrl.size() > 0 && !CommonUtil.isNullOrEmpty(notice.vDecorationUrl.get(0))) {
            ImageLoadManager.getInstance().with(context).url(notice.vDecorationUrl.get(0)).into(badgeView);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        // For the entry whose key matches the app language, item 0 replaces the nickname and item
        // 1 fills the content line. Further items are ignored, and if no language matches, both
        // views stay unchanged.
        Map<String, ArrayList<String>> mText = notice.mText;
        if (!mText.isEmpty()) {
            for (Map.Entry<String, ArrayList<String>> entry : mText.entrySet()) {
                String strLanCode = entry.getKey();
                String language = LanguageUtil.getAppLanguageId();
                if (strLanCode.equalsIgnoreCase(language)) {
                    ArrayList<String> values = entry.getValue();
                    if (values == null) {
                        break;
                    }

                    for (int i = 0; i < values.size(); i++) {
                        if (i == 0) {
                            nameView.setText(values.get(i));
                        }
                        if (i == 1) {
                            contentView.setText(values.get(i));
                        }
                    }
                    break;
                }
            }
        }

        //贵族进入动画
        String sVerticalUrlApp = notice.sVerticalUrlApp;
        // A downloaded Lottie effect replaces the default background when its files exist;
        // otherwise the default VIP background is set.
        if (!CommonUtil.isNullOrEmpty(sVerticalUrlApp)) {
            final GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath(sVerticalUrlApp);
            if (effectPath.isFileExist()) {
                this.lottieView.setBackgroundResource(0);
                this.lottieView.setResource(effectPath.json, effectPath.imagesFolder);
            } else {
                this.lottieView.setBackgroundResource(R.mipmap.background_enter_room_vip);
            }
        } else {
            this.lottieView.setBackgroundResource(R.mipmap.background_enter_room_vip);
        }
    }

    public void cancel() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    public void setListener(IEnterRoom listener) {
        this.listener = listener;
    }

    /**
     * Releases the alpha-video view's resources; unlike cancel, it leaves the slide animation
     * alone.
     */
    public void stopAwesomeAnimation() {
        if (awesomeView != null) {
            awesomeView.releaseAnimation();
        }
    }
}
