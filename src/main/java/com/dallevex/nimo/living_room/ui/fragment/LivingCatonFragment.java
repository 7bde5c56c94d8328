/*
 * Shows a live-room note with a tappable line label. A tap posts a LivingClickEvent with code
 * 2014, whose second value is 1 when clickType is 1 and 0 otherwise, then hides the note with an
 * animation. The note is registered as LivingNoteType.Attach and keeps the base class's animator.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;

public class LivingCatonFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    public static final String TAG = "LivingCatonFragment";

    @BindView(R.id.living_caton_container)
    LinearLayout mCatonContainer;

    @BindView(R.id.txt_multiline)
    TextView mTxtMultiline;

    /**
     * Set by callers before the label is tapped; any value other than 1 is sent as 0.
     */
    private int clickType;

    public static LivingCatonFragment newInstance() {
        return new LivingCatonFragment();
    }

    public void setClickType(int clickType){
        this.clickType = clickType;
    }

    @Override
    protected View getLoadingTargetView() {
        return mCatonContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_caton_view;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onVisibilityChanged(int visibility) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The label is the only view with a listener, so onClick only ever sees this id.
        mTxtMultiline.setOnClickListener(this);
    }

    protected void onRefresh() {

    }

    protected void onRelease() {

    }

    protected boolean isLayoutEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.txt_multiline){
            EventBusManager.post(clickType == 1 ? new LivingClickEvent(2014, 1)
                    : new LivingClickEvent(2014, 0));

            // The note is hidden through the base class only after the event has been posted.
            setVisibleAnimated(false, true);
        }
    }


    @Override
    public AbsBasePresenter createPresenter() {
        // Returns null; this fragment creates no presenter.
        return null;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View container, boolean visible) {

        return super.createAnimator(container, visible);
    }
}
