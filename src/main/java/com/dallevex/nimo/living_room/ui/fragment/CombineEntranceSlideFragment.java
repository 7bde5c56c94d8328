/*
 * Shows a panel fragment with a title and four image entries (pick me, quiz, vote, lottery). It is
 * laid out as a fixed-width strip pinned to the end edge of its FrameLayout parent. onCreateView
 * reshapes the container that the base class produced, initViews gives every entry the same
 * background and a grayscale filter, and createAnimator supplies a horizontal show or hide
 * animation. The fragment reports itself as an Attach note and opts out of a presenter and the
 * event bus.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.utils.ResourceUtils;

public class CombineEntranceSlideFragment extends LivingRoomNoteAnimatorFragment implements ILivingNode {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pick_me)
    ImageView ivPickMe;
    @BindView(R.id.iv_quiz)
    ImageView ivQuiz;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.iv_lottery)
    ImageView ivLottery;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view tree; only its root_constraint container is adjusted
        // here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup constraint = view.findViewById(R.id.root_constraint);
        // The cast requires root_constraint's parent to be a FrameLayout; any other parent type
        // throws ClassCastException. Editing the returned params in place is enough because the
        // view has not been laid out yet.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) constraint.getLayoutParams();
        layoutParams.width = (int) ResourceUtils.getDimension(getContext(), 2131165917);
        layoutParams.gravity = Gravity.END;
        // The width above and this background both come from hard-coded resource ids, so they do
        // not follow the layout file.
        constraint.setBackgroundResource(2131100061);
        return view;
    }

    @Override
    protected void initViews() {
        // All four entries share one background resource, so changing it here changes them
        // together.
        ivPickMe.setBackgroundResource(2131231143);
        ivQuiz.setBackgroundResource(2131231143);
        ivVote.setBackgroundResource(2131231143);
        ivLottery.setBackgroundResource(2131231143);

        // setColorFilter tints only the image drawable, so the background set above keeps its
        // colors while the icons turn gray.
        desaturate(ivPickMe);
        desaturate(ivQuiz);
        desaturate(ivVote);
        desaturate(ivLottery);
        // The title color is resolved without a Context argument, unlike the width lookup in
        // onCreateView.
        tvTitle.setTextColor(ResourceUtils.getColor(2131100317));
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View rootView, boolean isShow) {
        // A true isShow builds the forward horizontal animator with true; false builds the inverse
        // one with false, and both pass null as the third argument.
        return isShow ? LivingNoteVisible.createHorizontalAnimator(rootView,true, null) : LivingNoteVisible.createHorizontalInverseAnimator(rootView,false,null);
    }

    private void desaturate(ImageView imageView){
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the matrix a grayscale conversion; a value of 1 would leave colors
        // unchanged.
        colorMatrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Returning null means the fragment runs without a presenter; the empty hooks below
        // likewise ignore network and event changes.
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected void onNetConnected() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.combine_entrance_dialog;
    }
}
