/*
 * Shows the anchor's union entry in a dialog and opens a union detail dialog when it is tapped.
 * The host first calls setUnionViewModel with a FragmentActivity. That call fetches the
 * activity-scoped AnchorUnionViewModel and observes its anchorUnionLiveData. requestUnion then
 * asks the view model to load a guild by id, tagged with this view's own requestUuid, and the
 * observer ignores responses carrying any other uuid. An accepted successful response makes the
 * view visible, reports a show event and fills the label; any other accepted response hides the
 * view.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.content.Context;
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

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

/**
 * 主持人公会
 */
public class DialogAnchorUnionView extends RelativeLayout {
    @BindView(R.id.tv_union)
    TextView tvUnion;
    @BindView(R.id.imv_union)
    ImageView imvUnion;
    private Activity activity;
    /**
     * Generated once per instance in the constructor, it tags each load request and is matched
     * against response.uuid, so responses requested through the same shared view model by another
     * source are dropped.
     */
    private final String requestUuid;
    public AnchorUnionViewModel viewModel;
    private View layoutView;
    private Observer<WarpResponse<AnchorUnionResponse>> unionObserver;

    public DialogAnchorUnionView(Context context) {
        this(context, null);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because a root is passed, inflate attaches the layout to this view and returns this view
        // itself, so layoutView is this widget and hiding it hides the whole widget.
        layoutView = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        // Binds tvUnion and imvUnion through DialogAnchorUnionView_ViewBinding, with this view as
        // both target and source.
        ButterKnife.bind(layoutView);
        requestUuid = CommonViewUtil.generateUuid();
    }

    /**
     * 请求公会信息
     */
    public void requestUnion(long guildId) {
        // Does nothing until setUnionViewModel has stored a valid FragmentActivity; since activity
        // is only stored just before viewModel is assigned, passing this check also means
        // viewModel is set.
        if (CommonViewUtil.isActivityInvalid(activity) || !(activity instanceof FragmentActivity)) {
            return;
        }
        viewModel.loadAnchorUnion(guildId, requestUuid);
    }

    /**
     * 初始化公会UI及ViewModel
     */
    public void setUnionViewModel(Activity activity) {
        if (CommonViewUtil.isActivityInvalid(activity) || !(activity instanceof FragmentActivity)) {
            return;
        }
        this.activity = activity;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Removes the observer from an earlier call first, so calling this again does not leave
        // two observers binding the view for one response.
        if (viewModel != null && unionObserver != null) {
            viewModel.anchorUnionLiveData.removeObserver(unionObserver);
        }
        viewModel = ViewModelProviders.of(fragmentActivity).get(AnchorUnionViewModel.class);
        // The observer is tied to the activity's lifecycle and is also removed while this view
        // is detached.
        unionObserver = new Observer<WarpResponse<AnchorUnionResponse>>() {
            @Override
            public void onChanged(@Nullable WarpResponse<AnchorUnionResponse> response) {
                // Drops null responses and those whose uuid is missing or belongs to another
                // requester.
                if (response == null || response.uuid == null || !response.uuid.equals(requestUuid)) {
                    return;
                }
                // Binds only on code 200 with a data body whose guild id is non-zero; a guild id
                // of 0 is treated as having no union and hides the view.
                if (response.data != null && response.data.code == 200 && response.data.getData() != null
                        && response.data.getData().getGuildId() != 0) {
                    bindUnion(response.data);
                } else {
                    layoutView.setVisibility(GONE);
                }
            }
        };
        viewModel.anchorUnionLiveData.observe(fragmentActivity, unionObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the observer removed on detach; LiveData then delivers its latest value to it,
        // so the view catches up with a response that arrived while it was detached, still subject
        // to the uuid filter.
        if (viewModel != null && unionObserver != null && activity instanceof FragmentActivity) {
            viewModel.anchorUnionLiveData.observe((FragmentActivity) activity, unionObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed here even though the observer is lifecycle bound, so a detached view gets no
        // updates.
        if (viewModel != null && unionObserver != null) {
            viewModel.anchorUnionLiveData.removeObserver(unionObserver);
        }
    }

    /**
     * 上报
     */
    private void reportShow() {
        HashMap<String, String> data = new HashMap<>();
        data.put("show", "1"); //show:1（显示公会倒卡）
        DataTrackerManager.getInstance().trackEvent(LivingConstant.ANCHOR_UNION_SHOW, data);
    }

    private void bindUnion(AnchorUnionResponse response) {
        String guildName = response.getData().getGuildName();
        long guildId = response.getData().getGuildId();
        layoutView.setVisibility(VISIBLE);
        // Runs on every accepted response, so each successful load reports one show event.
        reportShow();
        // Replaces any earlier listener, so a tap opens the details from the response bound last.
        layoutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUnionDetail(response.getData());
            }
        });
        // The label is a string resource, a colon and the guild name, or the guild id when the
        // name is null or empty; for example, an empty name with id 42 gives the resource text
        // followed by ":42".
        if (!CommonUtil.isNullOrEmpty(guildName)) {
            tvUnion.setText(ResourceUtils.getString(2131755525) + ":" + guildName);
        } else {
            tvUnion.setText(ResourceUtils.getString(2131755525) + ":" + guildId);
        }
    }

    private void openUnionDetail(AnchorUnionResponse.UnionAnchor response) {
        // The cast below relies on activity being a FragmentActivity, which setUnionViewModel is
        // the only place to store.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        UnionDetailDialog detailDialog = UnionDetailDialog.newInstance(response);
        // canShowDialog decides whether the dialog may be shown on this activity; the class name
        // serves as the fragment tag.
        if (detailDialog.canShowDialog(activity)) {
            detailDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }
}
