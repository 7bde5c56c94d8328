/*
 * Shows a full-screen dialog with a fan-group ranking for the current room's anchor, loaded 20
 * rows per page. initView reads the room from LivingRoomManager and subscribes to the
 * activity-scoped FansViewModel. The list widget's refresh and load-more callbacks set pageIndex
 * and call loadData, and each page comes back through the fanGroupRank LiveData to an observer
 * that clears, appends or shows the empty view. Each handled response is reset to null so it is
 * not handled twice. The dialog closes on the close button, on a tap in the top holder area, or
 * when the device turns to landscape.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.utils.DensityUtil;

/**粉丝团排行榜
 */
public class FansGroupRankFragment  extends BaseDialogFragment implements OnLoadMoreListener, OnRefreshListener {
    private TextView titleView;
    private SnapPlayRecyclerView recyclerView;
    private ImageView closeButton;
    private View holderView;
    private FrameLayout emptyView;
    private FanGroupRankAdapter adapter;
    private FansViewModel viewModel;

    private RoomBean roomBean;

    /**
     * 1-based page number sent with each request; onRefresh resets it to 1 and onLoadMore adds
     * one.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, 2131820785);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied here; onStart
        // sizes the dialog window instead.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fan_group_user_rank_fragment, null, false);

        initView(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to fill the screen in both directions; the dialog, its
        // window and its attributes are each checked because any of them may be absent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    private void initView(View rootView) {
        // The anchor name for the title and the anchor id for every request both come from this
        // room value, which is read once when the view is built.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Scoped to the activity, so this dialog shares one FansViewModel instance with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        adapter = new FanGroupRankAdapter(getActivity());

        holderView = rootView.findViewById(R.id.fl_holder);
        titleView = rootView.findViewById(R.id.tv_fan_rank_title);
        recyclerView = rootView.findViewById(R.id.list_fan_rank);
        emptyView = rootView.findViewById(R.id.list_rank_empty);
        closeButton = rootView.findViewById(R.id.iv_fan_rank_close);

        titleView.setText(roomBean.getAnchorName());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setRecycleViewAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The holder takes the screen height divided by 1.8, e.g. a 1800 px screen gives a 1000 px
        // holder, and the list gets the rest; tapping the holder dismisses the dialog.
        holderView.getLayoutParams().height = (int) (DensityUtil.getScreenHeight(NiMoApplication.getContext()) / 1.8f);
        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        viewModel.fanGroupRank.observe(this, new Observer<FanGroupRankRsp>() {
            @Override
            public void onChanged(FanGroupRankRsp fanGroupRankRsp) {
                // Null values are the resets posted at the end of this method and are skipped.
                if (fanGroupRankRsp != null) {
                    recyclerView.setRefreshing(false);
                    if (fanGroupRankRsp.data != null && fanGroupRankRsp.data.pageControlView != null) {
                        // Uses the page index returned in the response, not the local field, so
                        // the first page replaces the list and later pages append to it.
                        if (fanGroupRankRsp.data.pageControlView.pageIndex == 1) {
                            adapter.clearRankList();
                        }
                        // Load-more stays on only while pageIndex < pageCount: page 2 of 3 enables
                        // it and page 3 of 3 turns it off.
                        recyclerView.setLoadMoreEnabled(fanGroupRankRsp.data.pageControlView.pageIndex < fanGroupRankRsp.data.pageControlView.pageCount);
                    }
                    if (fanGroupRankRsp.data != null && fanGroupRankRsp.data.content != null && !fanGroupRankRsp.data.content.isEmpty()) {
                        adapter.appendRankList(fanGroupRankRsp.data.content);
                        emptyView.setVisibility(View.GONE);
                    }else {
                        // An empty page keeps the rows already shown; the empty view appears only
                        // when the adapter holds no rows at all.
                        if (adapter.isRankEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Resets the LiveData so this response is not delivered again when the
                    // observer becomes active again; the posted null arrives later and the null
                    // check above ignores it.
                    viewModel.fanGroupRank.postValue(null);
                }
            }
        });

        // Shows the refresh indicator while the list waits for its first page.
        recyclerView.setRefreshing(true);
    }

    private void loadData() {
        // Load-more stays off while a request is pending; the observer turns it back on from the
        // response's page counts.
        recyclerView.setLoadMoreEnabled(false);
        viewModel.loadFanGroupRank(roomBean.getAnchorId(), pageIndex, 20);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public void onScrollUpdate(int dx, int dy, boolean scrolling) {

    }

    @Override
    public void onPositionChanged(int state) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is closed when the new configuration is landscape.
        if (isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
