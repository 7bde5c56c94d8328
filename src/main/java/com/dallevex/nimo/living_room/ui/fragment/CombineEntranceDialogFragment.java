/*
 * Bottom dialog showing four entry icons, every one of them drawn desaturated to gray. On top of
 * the base bottom setup it sets a window background drawable. It dismisses itself when a
 * configuration change leaves the activity in landscape. Arguments are accepted but not read.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class CombineEntranceDialogFragment extends BaseBottomDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.combine_entrance_dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @BindView(R.id.iv_pick_me)
    ImageView ivPickMe;
    @BindView(R.id.iv_quiz)
    ImageView ivQuiz;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.iv_lottery)
    ImageView ivLottery;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the style, gravity and width are already set.
        setWindowBackground(ResourceUtils.getDrawable(2131165474));

    }

    /**
     * Called with the four icon fields already bound, so each can be filtered directly.
     */
    @Override
    protected void initViews() {
        applyGrayscale(ivPickMe);
        applyGrayscale(ivQuiz);
        applyGrayscale(ivVote);
        applyGrayscale(ivLottery);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape dismisses the dialog. Allowing state loss lets the dismiss go through
        // even after instance state has been saved.
        if(CommonViewUtil.isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    private void applyGrayscale(ImageView targetView) {
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 removes all colour, so each icon renders in grayscale. Each view gets
        // its own matrix and filter.
        matrix.setSaturation(0);
        targetView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
