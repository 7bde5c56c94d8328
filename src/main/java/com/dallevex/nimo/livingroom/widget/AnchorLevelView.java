/*
 * Shows a level number over a medal image, filled from an AnchorLevelViewModel scoped to the
 * hosting activity. Each instance makes its own UUID and sends it with every load request. All
 * level views in the activity share the three LiveData streams, so each observer applies only
 * responses tagged with its own UUID. Two styled attributes pick the request path (anchor level or
 * user level) and whether the text margin flips in right-to-left layouts. The load methods need a
 * view model, so they require a FragmentActivity context.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 * 主播等级的控件
 */
public class AnchorLevelView extends FrameLayout {
    ImageView levelIcon;
    TextView levelText;
    /**
     * Random tag that matches responses to this view; set once in the constructor.
     */
    private String uuid;
    public AnchorLevelViewModel viewModel;
    /**
     * true requests the level of an anchor ID; false requests the user level instead.
     */
    private boolean autoFetch;
    /**
     * true only when the mirror attribute is set and the layout is right-to-left.
     */
    private boolean mirrored;
    private Observer anchorObserver;
    private Observer userObserver;
    private Observer roomObserver;

    public AnchorLevelView(Context context) {
        this(context, null);
    }

    public AnchorLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nimo_level_view_layout, this);
        levelIcon = findViewById(R.id.imv_level);
        levelText = findViewById(R.id.tv_level);
        uuid = CommonViewUtil.generateUuidNoDashes();
        // Attributes are read by index: index 1 enables mirroring (default false) and index 0
        // selects auto fetch (default true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusAnchorOffLineLayout);
        boolean mirror = typedArray.getBoolean(1, false);
        autoFetch = typedArray.getBoolean(0, true);
        typedArray.recycle();
        if (mirror) {
            mirrored = CommonUtil.isRtlLayout();
        } else {
            mirrored = false;
        }

        observeViewModel(context);
    }

    private void observeViewModel(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // Scoped to the activity, so every level view in it shares one view model and one set
            // of LiveData.
            viewModel = ViewModelProviders.of(activity).get(AnchorLevelViewModel.class);
            viewModel.anchorDetailLiveData.observe(activity, anchorObserver = new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleResponse((WarpResponse<AnchorLevelDetailData>) o);
                }

                public void handleResponse(WarpResponse<AnchorLevelDetailData> response) {
                    // The UUID check drops responses meant for other level views in the same
                    // activity. A response with null data is ignored, so the previous level stays
                    // shown.
                    if (response != null && response.uuid != null && response.uuid.equals(uuid) && response.data != null) {
                        setLevelData(response.data);
                    }
                }
            });
            viewModel.userDetailLiveData.observe(activity, userObserver = new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleResponse((WarpResponse<AnchorLevelDetailData>) o);
                }

                public void handleResponse(WarpResponse<AnchorLevelDetailData> response) {
                    if (response != null && response.uuid != null && response.uuid.equals(uuid) && response.data != null) {
                        setLevelData(response.data);
                    }
                }
            });
            viewModel.roomDetailLiveData.observe(activity, roomObserver = new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleResponse((WarpResponse<AnchorLevelDetailData>) o);
                }

                public void handleResponse(WarpResponse<AnchorLevelDetailData> response) {
                    if (response != null && response.uuid != null && response.uuid.equals(uuid) && response.data != null) {
                        setLevelData(response.data);
                    }
                }
            });
        }
     }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewModel != null) {
            FragmentActivity activity = (FragmentActivity) getContext();
            viewModel.anchorDetailLiveData.observe(activity, anchorObserver);
            viewModel.userDetailLiveData.observe(activity, userObserver);
            viewModel.roomDetailLiveData.observe(activity, roomObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.anchorDetailLiveData.removeObserver(anchorObserver);
            viewModel.userDetailLiveData.removeObserver(userObserver);
            viewModel.roomDetailLiveData.removeObserver(roomObserver);
        }
    }

     /**
      * anchorId is used only when autoFetch is true; otherwise the user level is loaded and the
      * argument is ignored.
      */
     public void loadLevel(long anchorId) {
        if (autoFetch) {
            viewModel.loadAnchorLevel(anchorId, uuid);
        } else {
            viewModel.loadUserLevel(uuid);
        }
     }

    /**
     * Same as loadLevel, but takes the anchor ID from the current living room.
     */
    public void getLevelData() {
        if (autoFetch) {
            viewModel.loadAnchorLevel(LivingRoomManager.getInstance().getAnchorId(), uuid);
        } else {
            viewModel.loadUserLevel(uuid);
        }
    }

    public void setLevelData(AnchorLevelDetailData detailData) {
        // Shows nothing unless a level detail is present; its level number and the medal URL go to
        // showLevel.
        if (detailData != null && detailData.levelDetail != null) {
            showLevel(detailData.levelDetail.iLevel, detailData.sMedal);
        }
    }

    public void showLevel(int level, String iconUrl) {
        if (this.levelText != null) {
            // 17 dp of margin goes on the right of the text when mirrored and on the left
            // otherwise.
            int xOffset = DensityUtil.dpToPx(NiMoApplication.getContext(), 17.0F);
            if (mirrored) {
                CommonUtil.setMarginsCompat(this.levelText, 0, 0, xOffset, 0);
            } else {
                CommonUtil.setMarginsCompat(this.levelText, xOffset, 0, 0, 0);
            }
            this.levelText.setVisibility(VISIBLE);
            this.levelText.setText(level + "");
        }

        if (this.levelIcon != null) {
            this.levelIcon.setVisibility(VISIBLE);
            // The URL passes through the shared replacement hook before the image loads into the
            // icon.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(iconUrl)
                    .into(this.levelIcon);
        }
    }
}
