/*
 * Shows an anchor's level number and medal image, loaded through a view model shared by the whole
 * activity. Each instance makes its own request id and tags its loads with it. The LiveData
 * observer fills the views only from responses that carry that id, so several of these views can
 * share one view model without taking each other's results. Call requestLevel after construction.
 * The observer is registered again on attach and removed on detach.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 * 顶部 主播等级显示的View
 */

public class AnchorLevelShowTopView extends RelativeLayout{


    @BindView(R.id.imv_level)
    ImageView imv_level;
    @BindView(R.id.tv_level)
    TextView tv_level;

    private String requestId ;
    private boolean compactMode;
    private  boolean smallScreen;

    public AnchorLevelViewModel viewModel;
    private Observer<WarpResponse<AnchorLevelDetailData>> levelObserver;
    public AnchorLevelShowTopView(Context context) {
        this(context, null);
    }

    public AnchorLevelShowTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLevelShowTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // ButterKnife binds the child views into these fields.
        ButterKnife.bind(LayoutInflater.from(context).inflate(2131493055  ,this));
        // The id is made before bindViewModel, so the observer always has an id to compare
        // against.
        this.requestId = CommonViewUtil.createUuid();
        // Reads the boolean at index 1 of this styleable as the compact flag, defaulting to false;
        // recycle returns the TypedArray to the framework.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusAnchorOffLineLayout);
        compactMode = ta.getBoolean(1, false);
        ta.recycle();
        // smallScreen can be true only in compact mode, and it is fixed for the life of the view.
        if (compactMode) {
            smallScreen = DensityUtil.isSmallScreen(context);
        }else {
            smallScreen = false;
        }
        bindViewModel(context);
    }

    /**
     * The view model and observer are only set up when the context is a FragmentActivity.
     * requestLevel needs that, because it uses viewModel directly.
     */
    private void bindViewModel(final Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            viewModel = ViewModelProviders.of(activity).get(AnchorLevelViewModel.class);

            levelObserver = new Observer<WarpResponse<AnchorLevelDetailData>>() {
                @Override
                public void onChanged(@Nullable WarpResponse<AnchorLevelDetailData> response) {
                    handleResponse(response);
                }

                public void handleResponse(@Nullable WarpResponse<AnchorLevelDetailData> response) {
                    // A response with no id hides the view but keeps its space (INVISIBLE); one
                    // for another view is ignored. A matching response with null data leaves
                    // visibility unchanged.
                    if (response != null && response.uuid != null && response.uuid.equals(requestId)) {
                        if (response.data != null) {
                            setVisibility(View.VISIBLE);
                            setLevelData(response.data);
                        }
                    } else if (response == null || response.uuid == null) {
                        setVisibility(View.INVISIBLE);
                    }
                }

            };
            // Tied to the activity's lifecycle, so LiveData stops delivering updates when the
            // activity is destroyed.
            viewModel.anchorDetailLiveData.observe(activity, levelObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewModel != null && levelObserver != null) {
            // The cast holds because viewModel is only non-null when the context is a
            // FragmentActivity.
            viewModel.anchorDetailLiveData.observe((FragmentActivity) getContext(), levelObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewModel != null && levelObserver != null) {
            // Once detached, the view gets no updates until it is attached again.
            viewModel.anchorDetailLiveData.removeObserver(levelObserver);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Clears the shared value first, then loads with this view's id, so only this instance accepts
     * the result.
     */
    public void requestLevel(long anchorId  ){
        viewModel.clearAnchorLevel();
        viewModel.loadAnchorLevel(anchorId, requestId);
    }

    /**
     * Needs data.levelDetail to be non-null. The first margin of tv_level is 6 dp on small screens
     * and 17 dp otherwise. For example, at density 2.0, 17 dp becomes about 34 px.
     */
    public void setLevelData(AnchorLevelDetailData data) {
        if (tv_level != null) {
            if (smallScreen) {
                int verticalBias = DensityUtil.dpToPx(NiMoApplication.getContext(), 6.0f);
                CommonUtil.setMarginsCompat(tv_level, verticalBias, 0, 0, 0);
            } else {
                int verticalBias = DensityUtil.dpToPx(NiMoApplication.getContext(), 17.0f);
                CommonUtil.setMarginsCompat(tv_level, verticalBias, 0, 0, 0);
            }
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setText(data.levelDetail.iLevel + "");
        }
        if (imv_level != null) {
            imv_level.setVisibility(View.VISIBLE);
            // Loads the medal image from the sMedal URL into imv_level.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(data.sMedal).into(imv_level);
        }
    }
}
