/*
 * Lets living room fragments take part in the note visibility system: show and hide requests go to
 * LivingNoteVisible, and the fragment's transition animators come from a NodeAnimator that
 * setVisibleFlag turns on or off. It also keeps at most one guide popup, which is dismissed and
 * dropped whenever the fragment is set invisible.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.animation.Animator;
import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.GuidePop;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.libcommon.CommonApplication;

public abstract class LivingRoomNoteAnimatorFragment<T,R extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T,R> implements ILivingNode{

    /**
     * Its enabled state, set by setVisibleFlag, is used by every animator built in
     * onCreateAnimator.
     */
    private NodeAnimator nodeAnimator = new NodeAnimator();

    protected GuidePop guidePop;

    @Override
    public void setVisibleAnimated(boolean visible, boolean animated) {
        // The fragment is passed both as the fragment and as the node it represents.
        LivingNoteVisible.setFragmentVisible(visible, animated, this, this);
        onVisibilityChanged(visible);
    }

    @Override
    public boolean isVisible2() {
        return isVisible();
    }

    @Override
    public boolean isIgnored() {
        return false;
    }

    @Override
    public boolean isActive() {
        // Active means not hidden, which can differ from isVisible2 while the view is not
        // attached.
        return !isHidden();
    }

    @Override
    public String getTag2() {
        return getTag();
    }

    @Override
    public Animator createAnimator(View view, boolean visible) {
        // The view argument is ignored; the fade is built from the visibility alone.
        return LivingNoteVisible.createFadeAnimator(visible, null);
    }

    @Override
    public void setVisibleFlag(boolean animated) {
        nodeAnimator.setEnabled(animated);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Without a view there is nothing to animate, so the default transition is used.
        if(getView() == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        // Animates the note view toward !isHidden(), the state being entered. Cancel does not call
        // onNodeAnimationEnd.
        Animator animator = nodeAnimator.animate(getNoteView(), this, !isHidden());
        // A null animator is returned unchanged, which the fragment framework treats as no
        // animation and no hooks.
        if(animator != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onNodeAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onNodeAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return animator;
    }


    /**
     * Only hiding affects the guide; a later show starts with no popup.
     */
    public void onVisibilityChanged(boolean visible) {
        if(!visible) {
            dismissGuide();
            guidePop = null;
        }
    }

    public void showGuideByResId(View target,int msgResId, int maxWidth, int posId) {
        // Nothing is shown for an invalid activity or while a guide is already showing, so only
        // one popup is up at a time.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if(guidePop!=null && guidePop.isShowing()){
            return;
        }
        String tips = CommonApplication.getContext().getString(msgResId);
        guidePop= new GuidePop(getContext(),tips, maxWidth);
        // Placed below the target, while showGuide places its text above.
        guidePop.showBelow(target,posId);
    }

    public void showGuide(View target,String tips, int maxWidth, int posId) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if(guidePop!=null && guidePop.isShowing()){
            return;
        }
        guidePop = new GuidePop(getContext(),tips, maxWidth);
        guidePop.showAbove(target,posId);
    }

    public void dismissGuide(){
        // The reference is kept after dismissal; only onVisibilityChanged clears it.
        if (guidePop != null) {
            guidePop.dismiss();
        }
    }

    /**
     * Empty hooks that subclasses override; the start and end listener calls them, but cancel
     * calls neither.
     */
    protected void onNodeAnimationStart() {}

    protected void onNodeAnimationEnd() {}

    /**
     * The view that the show and hide animators move; the whole fragment view unless a subclass
     * names a part of it.
     */
    protected View getNoteView() {
        return getView();
    }
}
