/*
 * Shows a full-screen dialog listing fan group user ranks for the current room's anchor, paged
 * through a FansViewModel shared with the activity. The list's refresh and load-more callbacks set
 * the shared page counter and call requestRanks, which asks the view model for that page. Results
 * and errors come back through two LiveData observers registered in initView. Page 0 replaces the
 * list and later pages append to it; a failed later page rolls the counter back so that page is
 * asked for again.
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
import com.dallevex.nimo.living_room.ui.adapter.FanGroupTaskUserRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.utils.DensityUtil;

public class FansGroupTaskUserRankFragment extends BaseDialogFragment implements OnLoadMoreListener, OnRefreshListener {
    private RoomBean roomBean;
    private TextView titleView;
    private FrameLayout emptyView;
    /**
     * Zero-based page index shared by onRefresh, onLoadMore and both observers; it is the value
     * sent with each request.
     */
    private int page = 0;
    private FansViewModel viewModel;
    private View holderView;
    private SnapPlayRecyclerView rankList;
    private ImageView closeButton;
    private FanGroupTaskUserRankAdapter rankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131820785);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fan_group_user_rank_fragment, null, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to match parent in both directions; the dialog and its window
        // are each null-checked before use.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }

    private void initView(View view) {
        // The room bean is fetched once here and reused by every requestRanks call.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Scoped to the activity, so its LiveData values outlive this dialog; that is why each
        // observer posts null after handling a value.
        viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        rankAdapter = new FanGroupTaskUserRankAdapter(getActivity());
        holderView = view.findViewById(R.id.fl_holder);
        rankList = view.findViewById(R.id.list_fan_rank);
        emptyView = view.findViewById(R.id.list_rank_empty);
        closeButton = view.findViewById(R.id.iv_fan_rank_close);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(2131755984);
        rankList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rankList.setRecycleViewAdapter(rankAdapter);
        rankList.setOnRefreshListener(this);
        rankList.setOnLoadMoreListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Holder height is screen height / 1.8, e.g. 1920 px gives 1066 px; tapping it dismisses
        // just like the close icon.
        holderView.getLayoutParams().height = (int) (DensityUtil.getScreenHeight(NiMoApplication.getContext()) / 1.8f);
        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        viewModel.fanGroupUserRank.observe(this, new Observer<FanGroupUserRankRsp>() {
            @Override
            public void onChanged(@Nullable FanGroupUserRankRsp rsp) {
                handleRanks(rsp);
            }

            private void handleRanks(FanGroupUserRankRsp rsp) {
                // A null value is the cleared state posted at the end of this handler and is
                // ignored.
                if (rsp != null) {
                    rankList.setRefreshing(false);

                    if(rsp.data != null){
                        // A page 0 response clears the old rows before adding new ones; when data
                        // is null nothing is cleared and load more stays off from requestRanks.
                        if (page == 0) {
                            rankAdapter.clear();
                        }
                        rankList.setLoadMoreEnabled(rsp.data.more);
                    }
                    // With no rows, the empty view appears only if nothing is already listed, so
                    // an empty later page keeps earlier rows visible.
                    if (rsp.data == null || rsp.data.ranks == null || rsp.data.ranks.isEmpty()) {
                        //显示空界面
                        if(rankAdapter.isEmpty()){
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rankAdapter.addRanks(rsp.data.ranks);
                        emptyView.setVisibility(View.GONE);
                    }

                    // Clears the held value so a later dialog observing the same activity's view
                    // model does not replay this response.
                    viewModel.fanGroupUserRank.postValue(null);
                }
            }
        });
        viewModel.fanGroupUserRankError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable error) {
                handleError(error);
            }

            private void handleError(Throwable error) {
                if (error != null) {
                    rankList.setRefreshing(false);
                    // Undoes the increment from onLoadMore: if loading page 2 fails, page returns
                    // to 1 and the next onLoadMore asks for 2 again.
                    if (page > 0) {
                        page--;
                        rankList.setLoadMoreEnabled(true);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    viewModel.fanGroupUserRankError.postValue(null);
                }
            }
        });
        // Puts the list into its refreshing state on open; both observers clear it when a response
        // or error arrives.
        rankList.setRefreshing(true);
    }

    private void requestRanks() {
        // Off during a request so a second load more cannot bump page before the response; the
        // observers turn it back on.
        rankList.setLoadMoreEnabled(false);
        viewModel.loadFanGroupUserRank(roomBean.getAnchorId(), page);
    }

    @Override
    public void onRefresh() {
        page = 0;
        requestRanks();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestRanks();
    }

    @Override
    public void onPositionChanged(int firstVisiblePos) {

    }

    @Override
    public void onScrollUpdate(int fVisibleItem, int visibleItemCount, boolean forwardDirection) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation change closes the dialog.
        if (isOrientationChanged(getActivity())) {
            dismissAllowingStateLoss();
        }
    }
}
