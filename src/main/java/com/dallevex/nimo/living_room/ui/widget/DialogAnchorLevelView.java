/*
 * Shows a level number and a medal image, loaded through a shared AnchorLevelViewModel.
 * setLevelViewModel has to be called first: it fetches the activity's view model and observes its
 * anchor and user level data. loadLevelData or getLevelData then ask for either the anchor's level
 * or the user's level. Every instance in an activity shares the view model, so each request
 * carries this view's own uuid, and only responses with that uuid reach setLevelData.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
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
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.AnchorLevelViewModel;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

public class DialogAnchorLevelView extends RelativeLayout {
    /**
     * Package-visible so the generated DialogAnchorLevelView_ViewBinding can assign it.
     */
    @BindView(R.id.imv_level)
    ImageView imv_level;
    @BindView(R.id.tv_level)
    TextView tv_level;
    public AnchorLevelViewModel levelViewModel;
    /**
     * Id created once per instance; it tags each level request and filters the shared responses.
     */
    private String uuid;

    /**
     * true 时按主播ID获取等级
     */
    private boolean useLiveRoomInfo;

    private boolean showLevel;

    public DialogAnchorLevelView(Context context) {
        this(context, null);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so binding the returned root binds this view's
        // fields.
        View layout = LayoutInflater.from(context).inflate(2131493055, this);
        ButterKnife.bind(layout);
        uuid = CommonViewUtil.createUuid();

        // Reads two booleans from the StatusAnchorOffLineLayout attributes: index 1 defaults to
        // false and index 0 to true when the attribute is not set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusAnchorOffLineLayout);
        showLevel = ta.getBoolean(1, false);
        useLiveRoomInfo = ta.getBoolean(0, true);
        ta.recycle();

        // The compact margin is used only when showLevel is set and the screen counts as small.
        if(showLevel){
            isCompact = DensityUtil.isSmallScreen(context);
        }else{
            isCompact = false;
        }
    }

    public void setLevelViewModel(Activity activity) {
        // Nothing is set up for an invalid activity or for one that is not a FragmentActivity;
        // both load methods need the levelViewModel assigned here.
        if (!CommonViewUtil.isActivityInvalid(activity)) {
            if (activity instanceof FragmentActivity) {
                FragmentActivity fActivity = (FragmentActivity) activity;
                levelViewModel = ViewModelProviders.of(fActivity).get(AnchorLevelViewModel.class);
                // Both observers follow the activity's lifecycle and apply the same uuid filter;
                // only the anchor observer also logs the level.
                levelViewModel.anchorDetailLiveData.observe(fActivity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                    @Override
                    public void onChanged(@Nullable WarpResponse<AnchorLevelDetailData> data) {
                        handleLevel(data);
                    }

                    private void handleLevel(@Nullable WarpResponse<AnchorLevelDetailData> data) {
                        if (null != data && null != data.uuid && data.uuid.equals(uuid) && null != data.data) {
                            LogUtil.info("dev1001","iLevel=%d",data.data.levelDetail.iLevel);
                            setLevelData(data.data);
                        }
                    }

                });

                levelViewModel.userDetailLiveData.observe(fActivity, new Observer<WarpResponse<AnchorLevelDetailData>>() {
                    @Override
                    public void onChanged(@Nullable WarpResponse<AnchorLevelDetailData> data) {
                        handleLevelDetail(data);
                    }

                    private void handleLevelDetail(@Nullable WarpResponse<AnchorLevelDetailData> data) {
                        if (null != data && null != data.uuid && data.uuid.equals(uuid) && null != data.data) {
                            setLevelData(data.data);
                        }
                    }

                });

            }
        }
    }

    /**
     * 获取主播等级
     *
     * @param anchorID 主播ID
     */
    public void loadLevelData(long anchorID) {
        // useLiveRoomInfo chooses the request: either the anchor's level for the given id, or the
        // user's level, in which case anchorID is not used.
        if (useLiveRoomInfo) {
            levelViewModel.loadAnchorLevel(anchorID, uuid);
        } else {
            levelViewModel.loadUserLevel(uuid);
        }
    }

    public void getLevelData(){
        if (useLiveRoomInfo) {
            // Same as loadLevelData, except that the anchor id comes from the current room in
            // LivingRoomManager.
            levelViewModel.loadAnchorLevel(LivingRoomManager.getInstance().getAnchorId(), uuid);
        } else {
            levelViewModel.loadUserLevel(uuid);
        }
    }


    /**
     * 主播等级
     */
    public void setLevelData(AnchorLevelDetailData data) {
        if (tv_level != null) {
            // The text's left margin is 6 dp in compact mode and 17 dp otherwise, converted to
            // pixels for the current density.
            if(isCompact){
                int left = DensityUtil.dip2px(NiMoApplication.getContext(), 6);
                CommonUtil.setMarginsCompat(tv_level,left,0,0,0);
            }else{
                int left = DensityUtil.dip2px(NiMoApplication.getContext(), 17);
                CommonUtil.setMarginsCompat(tv_level,left,0,0,0);
            }
            tv_level.setVisibility(VISIBLE);
            tv_level.setText((data.levelDetail.iLevel) + "");
        }
        if (imv_level != null) {
            // Both views are made visible whenever level data is applied; the medal is loaded from
            // the sMedal URL.
            imv_level.setVisibility(VISIBLE);
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(data.sMedal).into(imv_level);
        }
    }

    /**
     * Set once in the constructor and read by setLevelData.
     */
    private boolean isCompact;
}
