/*
 * A note panel that supplies only a layout resource, an attach note type and slide animators
 * picked by visibility. Its lifecycle hooks, listener setup, event binding and click handler are
 * all empty, so it shows static content with no data loading or interaction. Its TAG constant is
 * public.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;

public class LivingLandTreasureIntroFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingLandTreasureIntroFragment";


    public static LivingLandTreasureIntroFragment newInstance() {
        return new LivingLandTreasureIntroFragment();
    }

    protected void onPositionChanged(int position) {

    }

    /**
     * The anonymous presenter only forwards attachView to the superclass. This gives the base
     * fragment a non-null presenter with no behaviour of its own.
     */
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object event) {
                super.attachView(event);
            }
        };
    }

    protected View getContentView() {
        return null;
    }

    protected void initListener() {


    }

    protected void bindEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {

    }

    protected void initData() {

    }

    protected int getLayoutId() {
        return R.layout.living_room_treashure_introduction_land;
    }

    protected boolean isFullScreen4() {
        return false;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    /**
     * Showing uses the horizontal animator with true, and hiding uses the inverse animator with
     * false. Both pass null as the third argument.
     */
    @Override
    public Animator createAnimator(View view, boolean isShow) {
        return isShow ? LivingNoteVisible.createHorizontalAnimator(view, true, null) : LivingNoteVisible.createHorizontalInverseAnimator(view, false, null);
    }

    @Override
    public void onClick(View view) {


    }
}
