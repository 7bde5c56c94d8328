/*
 * Manages two mic-slot containers and three one-shot animation views for a live room, placing them
 * not inside itself but inside a parent ViewGroup that the caller supplies. initLinkViews must run
 * first: it recreates the containers and animation views, then in a posted runnable sizes them
 * with LivingUtils.computeMicLayoutParams and adds them to the parent. confirmLinkLocation and
 * updateLinkLayout later recompute those positions on the UI queue. addLinkView, removeLinkView
 * and setLinkBorder put video views and a border into the slot chosen by 1 (first) or 2 (second).
 * Room id, mic mode and the last mic type are shared state read by the posted layout passes.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.McUser;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

public class NiMoLinkViewContainer extends FrameLayout{

    private static final String TAG = "NiMoLinkViewContainer";

    /**
     * Loading placeholder built once in initViews and never reassigned, so showLoading,
     * hideLoading and removeEmptyMicView can reach it after construction.
     */
    private LinkEmptyVideoView emptyVideoView;

    /**
     * PK tips view built once; confirmLinkLocation moves it into a slot container when the mic
     * type changes to 21, and removePkTipsView detaches or hides it.
     */
    private NiMoPkTipsVideoView pkTipsVideoView;

    /**
     * Added last in initLinkViews' posted runnable with default layout params, so it sits above
     * both slots in the parent.
     */
    private FrameLayout linkParentContainer;

    /**
     * Slot for sequence 1, recreated by every initLinkViews call; it is null before that, and
     * methods that use it then skip their work without error.
     */
    private FrameLayout firstLinkContainer;

    /**
     * Slot for sequence 2, recreated by every initLinkViews call and null before the first one.
     */
    private FrameLayout secondLinkContainer;

    /**
     * Animation over the first slot; it gets the same layout params as that slot and hides itself
     * when its single run ends.
     */
    private NiMoAnimationView firstAnimView;

    /**
     * Animation over the second slot, sized and hidden the same way as the first slot's.
     */
    private NiMoAnimationView secondAnimView;
    /**
     * Square animation, half the screen width, centered in the parent; playMicAnimation uses it
     * for any sequence not mapped to a slot.
     */
    private NiMoAnimationView centerAnimView;

    /**
     * Mic type from the last confirmLinkLocation pass that reached the end of its loop; it starts
     * at 0, so a first call with any type other than 0 or 1 counts as a change.
     */
    private int lastMicType;

    /**
     * Task executeGuide hands to NiMoLoaderManager when non-null; showGuide cancels it and clears
     * the field.
     */
    private Runnable guideRunnable;

    /**
     * Set by executeGuide and reset to false by every initLinkViews call.
     */
    private boolean guideExecuted = false;

    /**
     * Room id passed to every computeMicLayoutParams call; it is 0 until setRoomId.
     */
    private long roomId = 0;

    /**
     * Width read from a dimension resource and truncated to int.
     */
    private int linkViewWidth;

    /**
     * Height read from a dimension resource and truncated to int.
     */
    private int linkViewHeight;

    /**
     * Mode that confirmLinkLocation uses to size both slots, video by default. initLinkViews
     * derives a mode per slot from the mc user list instead, and updateLinkLayout takes one as an
     * argument.
     */
    private LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;

    public NiMoLinkViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the two helper views and the dimensions are set up here; the slot containers and
        // animation views wait for initLinkViews.
        initViews(context);
    }



    public NiMoLinkViewContainer(@NonNull Context context) {
        // Delegates with null attributes so both constructors share initViews.
        this(context, null);
    }

    private void initViews(Context context) {
        emptyVideoView = new LinkEmptyVideoView(context);
        pkTipsVideoView = new NiMoPkTipsVideoView(context);
        linkViewWidth = (int) (getResources().getDimension(R.dimen.room_scene_width));
        linkViewHeight = (int) (getResources().getDimension(R.dimen.room_scene_video_height_layer2));
    }

    public void setRoomId(long roomId) {
        // Only later layout passes use the new id; slots already placed keep their params until
        // one of those passes runs.
        this.roomId = roomId;
    }

    public void setMicMode(LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE micMode) {
        // Takes effect on the next confirmLinkLocation; it does not move any slot by itself.
        this.micMode = micMode;
    }

    public void playMicAnimation(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequnce,int animType,int id){
        NiMoAnimationView niMoAnimationView = null;
        // FIRST or ANCHOR_ORDER map to the first slot's animation and SECOND or ANCHOR_MY to the
        // second's; any other value, null included, falls through to the center view.
        if (sequnce == LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC || sequnce == LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_ORDER_MIC) {
            niMoAnimationView = firstAnimView;
        } else if (sequnce == LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC || sequnce == LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_ANCHOR_MY_MIC) {
            niMoAnimationView = secondAnimView;
        }else {
            niMoAnimationView = centerAnimView;
        }
        // The chosen view is null until initLinkViews has run, and then nothing plays.
        if (niMoAnimationView!=null) {
            // animType 1 loads a dice animation and 2 a boxing one from assets by id; for example
            // animType 1 with id 3 reads anim/dice/App_dice_3/data.json and its images folder.
            // Other types do nothing.
            if (animType == 1){
                niMoAnimationView.setAnimation("anim/dice/App_dice_"+id+"/data.json");
                niMoAnimationView.setImageAssetsFolder("anim/dice/App_dice_"+id+"/images/");
                // Made visible before playing; the end listener from initAnimViews sets it back to
                // GONE once the single, non-looping run finishes.
                niMoAnimationView.setVisibility(VISIBLE);
                niMoAnimationView.playAnimation();
            }else if (animType == 2){
                niMoAnimationView.setAnimation("anim/boxing/App_"+id+"/data.json");
                niMoAnimationView.setImageAssetsFolder("anim/boxing/App_"+id+"/images/");
                niMoAnimationView.setVisibility(VISIBLE);
                niMoAnimationView.playAnimation();
            }
        }
    }

    /**
     * Creates fresh animation views that neither autoplay nor loop, so each playMicAnimation call
     * plays once. Only the center view is added to the parent here. The two slot views get their
     * params and are added later, in initLinkViews' posted runnable.
     */
    private void initAnimViews(ViewGroup parent) {
        firstAnimView = new NiMoAnimationView(getContext());
        firstAnimView.setAdjustViewBounds(true);
        firstAnimView.setAutoPlay(false);
        firstAnimView.loop(false);
        secondAnimView = new NiMoAnimationView(getContext());
        secondAnimView.setAdjustViewBounds(true);
        secondAnimView.setAutoPlay(false);
        secondAnimView.loop(false);
        // For example, a 1080 px wide screen gives a center view of 540 by 540 px.
        int centerWidth = DensityUtil.getScreenWidth(AppProvider.getApplication())/2;
        FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(centerWidth, centerWidth);
        centerLayoutParams.gravity = Gravity.CENTER;
        centerAnimView = new NiMoAnimationView(getContext());
        centerAnimView.setLayoutParams(centerLayoutParams);
        centerAnimView.setAdjustViewBounds(true);
        centerAnimView.setAutoPlay(false);
        centerAnimView.loop(false);
        // Each end listener hides the view held in its field when the callback runs, so a finished
        // animation does not stay on screen.
        firstAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (firstAnimView != null) {
                    firstAnimView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        secondAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (secondAnimView != null) {
                    secondAnimView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        centerAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (centerAnimView != null) {
                    centerAnimView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        parent.addView(centerAnimView);
    }

    /**
     * Rebuilds the slots from scratch. Old containers and animation views are detached first,
     * because a View can have only one parent and addView throws if it already has one.
     */
    public void initLinkViews(ViewGroup parent) {
        detachFromParent(firstLinkContainer);
        detachFromParent(secondLinkContainer);
        detachFromParent(firstAnimView);
        detachFromParent(secondAnimView);
        detachFromParent(centerAnimView);
        detachFromParent(linkParentContainer);
        // New instances, so video views added to the old containers are not carried over.
        firstLinkContainer = new FrameLayout(getContext());
        secondLinkContainer = new FrameLayout(getContext());
        initAnimViews(parent);
        linkParentContainer = new FrameLayout(getContext());
        LogUtil.debug(TAG, "initialLinkViewLocation");
        // Sizing is deferred to the UI queue so the parent's measured width and height, zero
        // before layout, are usually set by the time it runs.
        post(new Runnable() {
            @Override
            public void run() {
                // Pass 0 places the second mic slot and pass 1 the first, following the sequence
                // chosen below.
                for (int i = 0; i < 2; i++) {
                    int radius = DensityUtil.dip2px(getContext(), 1f);
                    int linkMicParentViewWidth = 0;
                    int linkMicParentViewHeight = 0;
                    if (parent == null) {
                        linkMicParentViewWidth = getMeasuredWidth();
                        linkMicParentViewHeight = getMeasuredHeight();
                    } else {
                        linkMicParentViewWidth = parent.getMeasuredWidth();
                        linkMicParentViewHeight = parent.getMeasuredHeight();
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                    LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence = i == 1 ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
                    LogUtil.d("TEST_POS","initialLinkViewLocation parentWidth="+linkMicParentViewWidth+",parentHeight="+linkMicParentViewHeight);
                    LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                    // A slot's mode comes from the mc user whose iIndex equals 2 minus the pass,
                    // so pass 0 matches iIndex 2 and pass 1 matches iIndex 1. iType 2 gives audio,
                    // 1 gives video, and any other type or no match keeps video.
                    if (LivingShowLinkManager.getInstance().mcUsers!=null && LivingShowLinkManager.getInstance().mcUsers.size()>0){
                        for (McUser mcUser : LivingShowLinkManager.getInstance().mcUsers) {
                            LogUtil.d("TEST_POS","initialLinkViewLocation mcUser.itype="+mcUser.iType);
                            if ((2-mcUser.iIndex) == i){
                                if (mcUser.iType == 2){
                                    mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE;
                                }else if (mcUser.iType == 1){
                                    mode = LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE;
                                }
                                break;
                            }
                        }
                    }
                    // Fills params in place for a two-slot layout; the same object then goes to
                    // both the container and its animation view, so the animation covers the slot
                    // exactly.
                    LivingUtils.computeMicLayoutParams(roomId, mode,
                            linkMicParentViewWidth, linkMicParentViewHeight, radius,
                            sequence, 2, params);
                    if (i == 0) {
                        LogUtil.debug(TAG, "initialLinkViewLocation mSecondLinkViewContainer removeView");
                        // Removing before adding keeps a re-run from adding the same child twice;
                        // removeView leaves the parent unchanged when the view is not its child.
                        parent.removeView(secondLinkContainer);
                        parent.addView(secondLinkContainer, params);
                        parent.removeView(secondAnimView);
                        parent.addView(secondAnimView, params);
                    } else {
                        LogUtil.debug(TAG, "initialLinkViewLocation mFirstLinkViewContainer removeView");
                        parent.removeView(firstLinkContainer);
                        parent.addView(firstLinkContainer, params);
                        parent.removeView(firstAnimView);
                        parent.addView(firstAnimView, params);
                    }
                }
                // Re-added last with default params, so it is drawn over both slots and their
                // animation views.
                parent.removeView(linkParentContainer);
                parent.addView(linkParentContainer);
            }
        });
        // Reset immediately rather than in the runnable, so the flag is already false when
        // initLinkViews returns.
        guideExecuted = false;
    }

    /**
     * Acts only on a view whose parent is a ViewGroup; null or unattached views are left alone.
     */
    private static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // 更新麦位的位置
    public void confirmLinkLocation(ViewGroup parent, int micType) {
        // Re-sizes both slots with the shared micMode and reacts to a change of micType, all in a
        // posted runnable so that parent measurements are current. It expects initLinkViews to
        // have already given the containers margin layout params.
        LogUtil.d(TAG, "modMicLinkerView");
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 2; i++) {
                    int radius = DensityUtil.dip2px(getContext(), 1f);
                    int linkMicParentViewWidth = 0;
                    int linkMicParentViewHeight = 0;
                    if (parent == null) {
                        linkMicParentViewWidth = getMeasuredWidth();
                        linkMicParentViewHeight = getMeasuredHeight();
                    } else {
                        linkMicParentViewWidth = parent.getMeasuredWidth();
                        linkMicParentViewHeight = parent.getMeasuredHeight();
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                    LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence = i == 1 ? LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC : LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC;
                    LogUtil.d("TEST_POS","confirmLocation");
                    LivingUtils.computeMicLayoutParams(roomId, micMode,
                            linkMicParentViewWidth, linkMicParentViewHeight, radius,
                            sequence, 2, params);
                    if (i == 0) {
                        // A null parent ends the pass at once, so neither slot moves and
                        // lastMicType keeps its old value.
                        if (parent == null) {
                            return;
                        }
                        // indexOfChild is -1 when the container is not a direct child of parent;
                        // the skip check below then ignores the left margin.
                        int indexOfChild = parent.indexOfChild(secondLinkContainer);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) secondLinkContainer.getLayoutParams();
                        // Runs only when the type changed and is not 1: type 21 empties the slot
                        // and moves the PK tips view into it, any other type just hides the tips.
                        // lastMicType is updated only after the loop, so both passes see the
                        // change. With 21, pass 0 puts the tips in the second slot, then pass 1
                        // empties the first slot, detaches the tips and adds them there.
                        if (lastMicType != micType && micType!=1) {
                            if (micType == 21) {
                                LogUtil.debug(TAG, "confirmLocation mSecondLinkViewContainer removeAllViews");
                                secondLinkContainer.removeAllViews();
                                // The tips view must be detached before addView, since it may
                                // still be a child of another container.
                                removePkTipsView(true);
                                secondLinkContainer.addView(pkTipsVideoView);
                            } else {
                                if (pkTipsVideoView != null){
                                    pkTipsVideoView.hideTips();
                                }
                            }
                        }
                        // A slot that already matches is skipped and the loop moves on to the
                        // next slot, so the first slot is still checked and lastMicType is
                        // recorded.
                        if ((layoutParams.leftMargin == params.leftMargin || indexOfChild == -1) && layoutParams.leftMargin != 0
                                &&  layoutParams.topMargin == params.topMargin
                                ) {
                            continue;
                        }
                        // Reached when a margin differs or the current left margin is 0. For
                        // example, current margins (40, 100) against computed (40, 100) skip, but
                        // a slot still at left 0 is always re-applied. The new params go to both
                        // container and animation view to keep them aligned.
                        secondLinkContainer.setLayoutParams(params);
                        secondAnimView.setLayoutParams(params);
                    } else {
                        int indexOfChild = parent.indexOfChild(firstLinkContainer);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstLinkContainer.getLayoutParams();
                        if (lastMicType != micType && micType!=1) {
                            if (micType == 21) {
                                LogUtil.debug(TAG, "confirmLocation mFirstLinkViewContainer removeAllViews");
                                firstLinkContainer.removeAllViews();
                                removePkTipsView(true);
                                firstLinkContainer.addView(pkTipsVideoView);
                            } else {
                                if (pkTipsVideoView != null){
                                    pkTipsVideoView.hideTips();
                                }
                            }
                        }
                        // Same skip rule as for the second slot.
                        if ((layoutParams.leftMargin == params.leftMargin || indexOfChild == -1) && layoutParams.leftMargin != 0
                                && layoutParams.topMargin == params.topMargin
                                ) {
                            continue;
                        }
                        firstLinkContainer.setLayoutParams(params);
                        firstAnimView.setLayoutParams(params);
                    }
                }
                // This is recorded once both slots have been checked against a non-null parent.
                lastMicType = micType;
            }
        });
    }

    /**
     * The border is set through setLinkBorder, which also skips an unbuilt container. isVh inserts
     * the view at index 0, behind existing children such as the tips view; otherwise it is
     * appended on top. Sequences other than 1 and 2 add nothing.
     */
    public void addLinkView(int sequence, View videoView,boolean isVh) {
        setLinkBorder(sequence,true);
        switch (sequence) {
            case 1:
                if (firstLinkContainer != null) {
                    if (isVh){
                        firstLinkContainer.addView(videoView, 0);
                    }
                    else {
                        firstLinkContainer.addView(videoView);
                    }
                }
                break;
            case 2:
                if (secondLinkContainer != null) {
                    if (isVh){
                        secondLinkContainer.addView(videoView, 0);
                    }
                    else {
                        secondLinkContainer.addView(videoView);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Applies the linking border drawable when isAdd, otherwise clears the background with
     * resource 0; any sequence but 1 or 2, or a slot not yet built, is ignored.
     */
    public void setLinkBorder(int sequence,boolean isAdd){
        LogUtil.d(TAG, "addLinkBorder: " + sequence + " " + isAdd);
        switch (sequence){
            case 1:
                if (firstLinkContainer != null) {
                    if (isAdd){
                        firstLinkContainer.setBackgroundResource(R.drawable.shape_living_user_linking_bor);
                    } else{
                        firstLinkContainer.setBackgroundResource(0);
                    }
                }
                break;
            case 2:
                if (secondLinkContainer != null) {
                    if (isAdd){
                        secondLinkContainer.setBackgroundResource(R.drawable.shape_living_user_linking_bor);
                    } else{
                        secondLinkContainer.setBackgroundResource(0);
                    }
                }
                break;
            default:
                break;
        }
    }


    public void removeLinkView(int sequence, View videoView) {
        LogUtil.d(TAG, "removeLinkView");
        // The border is cleared first, so a slot shows none once its view is gone; removing a view
        // that is not in the container leaves it unchanged.
        setLinkBorder(sequence,false);
        switch (sequence) {
            case 1:
                if (firstLinkContainer != null) {
                    firstLinkContainer.removeView(videoView);
                }
                break;
            case 2:
                if (secondLinkContainer != null) {
                    secondLinkContainer.removeView(videoView);
                }
                break;
            default:
                break;
        }
    }

    public void removeAllLinkViews() {
        // Empties both slots, including any tips or placeholder views, but leaves their borders as
        // they are.
        LogUtil.d(TAG, "removeAllLinkView");
        if (firstLinkContainer != null) {
            firstLinkContainer.removeAllViews();
        }
        if (secondLinkContainer != null) {
            secondLinkContainer.removeAllViews();
        }
    }

    public void showLoading() {
        LogUtil.d(TAG, "showLoading");
        if (emptyVideoView != null) {
            emptyVideoView.showLoading();
        }
    }

    public void hideLoading() {
        LogUtil.d(TAG, "hideLoading");
        if (emptyVideoView != null) {
            emptyVideoView.hideLoading();
        }
    }

    /**
     * 显示引导
     */
    private void showGuide(int sequence) {
        // Posts a screen point on the guide channel: the slot's left edge moved left by its own
        // width, and its top moved down by a third of its height. For example, a 300 by 300 slot
        // at (500, 200) posts (200, 300). Any pending guideRunnable is then cancelled and cleared,
        // whatever the sequence.
        LogUtil.d(TAG, "showGuide");
        if (sequence == 1 && firstLinkContainer != null) {
            int[] location = new int[2];
            firstLinkContainer.getLocationOnScreen(location);
            NiMoMessageBus.getInstance().getChannel("messagebus_empty_mic_link_guide",Integer[].class).post(new Integer[] {location[0] - firstLinkContainer.getWidth(),location[1] + firstLinkContainer.getHeight() / 3});
        } else if (sequence == 2 && secondLinkContainer != null) {
            int[] location = new int[2];
            secondLinkContainer.getLocationOnScreen(location);
            NiMoMessageBus.getInstance().getChannel("messagebus_empty_mic_link_guide",Integer[].class).post(new Integer[] {location[0] - secondLinkContainer.getWidth(),location[1] + secondLinkContainer.getHeight() / 3});
        }
        if (guideRunnable != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(guideRunnable);
            guideRunnable = null;
        }
    }

    public void executeGuide() {
        // Marks the guide as executed and hands any pending guideRunnable to NiMoLoaderManager;
        // with none set, only the flag changes.
        LogUtil.d(TAG, "executeGuide");
        guideExecuted = true;
        if (guideRunnable != null) {
            NiMoLoaderManager.getInstance().execute(guideRunnable);
        }
    }

    public void updateLinkLayout(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence,LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE vmode){
        // Moves one slot to the layout for vmode inside the parent it is currently attached to.
        // The posted work stops unless LivingMediaSessionManager reports screen orientation 2, and
        // only the first and second mic sequences are handled.
        LogUtil.d(TAG, "modMicLinkerView");
        post(new Runnable() {
            @Override
            public void run() {
                if (LivingMediaSessionManager.getInstance().getScreenOrientation() != 2) {
                    return;
                }
                View view = null;
                NiMoAnimationView niMoAnimationView = null;
                if (LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC == sequence) {
                    view = firstLinkContainer;
                    niMoAnimationView = firstAnimView;
                } else if (LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC == sequence) {
                    view = secondLinkContainer;
                    niMoAnimationView = secondAnimView;
                }
                // A slot not yet built, or not attached to a ViewGroup, is left unchanged.
                if (view != null) {
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) viewParent;
                        int radius = DensityUtil.dip2px(NiMoLinkViewContainer.this.getContext(), 1f);
                        int linkMicParentViewWidth = parent.getMeasuredWidth();
                        int linkMicParentViewHeight = parent.getMeasuredHeight();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                        LivingUtils.computeMicLayoutParams(roomId, vmode,
                                linkMicParentViewWidth, linkMicParentViewHeight, radius,
                                sequence, 2, params);
                        view.setLayoutParams(params);
                        if (niMoAnimationView!=null) {
                            // In audio mode the container gets the audio layout, but the animation
                            // view still gets the video-mode layout for the same slot, so
                            // animations keep the video-slot size.
                            if (vmode != LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE){
                                niMoAnimationView.setLayoutParams(params);
                            }else {
                                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(0, 0);
                                LivingUtils.computeMicLayoutParams(roomId, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_VIDEO_MODE,
                                        linkMicParentViewWidth, linkMicParentViewHeight, radius,
                                        sequence, 2, params2);
                                niMoAnimationView.setLayoutParams(params2);
                            }

                        }
                    }
                }
            }
        });
    }

    public void removeEmptyMicView() {
        // Picks the slot from the placeholder's current parent: the first container maps to 1 and
        // any other parent to 2, and removeLinkView then also clears that slot's border.
        LogUtil.d(TAG, "removeEmptyMicLinkerView");
        if (emptyVideoView != null) {
            ViewGroup parent = (ViewGroup) emptyVideoView.getParent();
            if (parent != null) {
                removeLinkView(parent == firstLinkContainer ? 1 : 2, emptyVideoView);
            }
        }
    }


    public void setPkTipsText(String content){
        // Relies on pkTipsVideoView, which initViews always creates.
        pkTipsVideoView.showTips(content);
    }

    public void removePkTipsView(boolean isDelete) {
        // true detaches the tips view from whatever ViewGroup holds it; false keeps it attached
        // and only hides the tips.
        LogUtil.debug(TAG, "removePkNoLinkView");
        if (isDelete){
            ViewParent parent = pkTipsVideoView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) parent;
                parentView.removeView(pkTipsVideoView);
            }
        }else {
            if (pkTipsVideoView != null) {
                pkTipsVideoView.hideTips();
            }
        }
    }
}
