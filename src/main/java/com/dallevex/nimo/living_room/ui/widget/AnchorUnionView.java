/*
 * Shows an anchor's union label, loaded through a view model shared by the whole activity; tapping
 * the label opens a detail dialog. Each instance tags its requests with its own id. The observer
 * shows the label for a matching successful response and hides the view for other matching
 * responses, or for responses with no id. A show tracking event is logged when each instance is
 * built.
 */
package com.dallevex.nimo.living_room.ui.widget;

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
import java.util.Map;

public class AnchorUnionView extends RelativeLayout {
    @BindView(R.id.tv_union)
    TextView tvUnion;
    @BindView(R.id.imv_union)
    ImageView imvUnion;

    /**
     * The observer keeps only responses tagged with this id. It is assigned after bindViewModel,
     * so until then equals(null) fails and every tagged response is ignored.
     */
    String requestId;

    public AnchorUnionViewModel viewModel;
    private Context context;
    private View container;

    public AnchorUnionView(Context context) {
        this(context, null);
    }

    public AnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorUnionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Because inflate is given this as the root, container is this view itself, so its
        // visibility and click listener act on the whole widget.
        container = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        ButterKnife.bind(container);
        bindViewModel(context);
        requestId = CommonViewUtil.createUuid();
    }

    /**
     * Needs a FragmentActivity context, since viewModel is only assigned in bindViewModel.
     */
    public void requestUnion(long anchorId) {
        viewModel.clearAnchorUnion();
        viewModel.loadAnchorUnion(anchorId, requestId);
    }

    private void bindViewModel(final Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            viewModel = ViewModelProviders.of(activity).get(AnchorUnionViewModel.class);

            // The observer stays registered until the activity is destroyed; it is not removed
            // when the view detaches.
            viewModel.anchorUnionLiveData.observe(activity, new Observer<WarpResponse<AnchorUnionResponse>>() {
                @Override
                public void onChanged(@Nullable WarpResponse<AnchorUnionResponse> response) {
                    handleResponse(response);
                }

                public void handleResponse(@Nullable WarpResponse<AnchorUnionResponse> response) {
                    if (response != null && response.uuid != null && response.uuid.equals(requestId)) {
                        // Shows the label only for code 200 with data present and a non-zero guild
                        // id. For example, a guild id of 0 hides the view with GONE, which also
                        // frees its layout space.
                        if ( response.data != null && response.data.code == 200
                                && response.data.getData() != null
                                && response.data.getData().getGuildId() != 0) {
                            showUnion(response.data);
                        } else {
                            container.setVisibility(GONE);
                        }
                    } else if (response == null || response.uuid == null) {
                        container.setVisibility(GONE);
                    }
                }

            });
        }
        // Runs on every construction, even when the context is not a FragmentActivity and before
        // any union data arrives.
        trackShow();
    }

    private void trackShow() {
        // The event carries one entry, show set to 1.
        Map<String, String> map = new HashMap<>();
        map.put("show", "1");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.ANCHOR_UNION_SHOW, map);
    }

    /**
     * The label is a string resource, then ":", then the guild name; if the name is empty, the
     * guild id is used instead. For example, an empty name with id 42 gives the prefix followed by
     * ":42".
     */
    private void showUnion(final AnchorUnionResponse union) {
        String unionName = union.getData().getGuildName();
        long unionId = union.getData().getGuildId();
        container.setVisibility(VISIBLE);
        // The listener is replaced on each show, so a tap opens the latest union data.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openUnionDetail(union.getData());
            }
        });
        if (!CommonUtil.isNullOrEmpty(unionName)) {
            String text = ResourceUtils.getString(2131755525) + ":" + unionName;
            tvUnion.setText(text);
        } else {
            String text = ResourceUtils.getString(2131755525) + ":" + unionId;
            tvUnion.setText(text);
        }
    }

    private void openUnionDetail(AnchorUnionResponse.UnionAnchor union) {
        FragmentActivity activity = (FragmentActivity) context;
        // Returns without showing anything when the activity is already destroyed; canShowDialog
        // is a second check before the dialog is shown.
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        UnionDetailDialog gameTypeDialog = UnionDetailDialog.newInstance(union);
        if (gameTypeDialog.canShowDialog(activity)) {
            gameTypeDialog.show(activity.getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }

}
