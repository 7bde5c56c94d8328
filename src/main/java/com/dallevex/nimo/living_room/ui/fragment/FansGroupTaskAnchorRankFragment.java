/*
 * Shows a full-screen dialog with the fan-group anchor ranking for the current room, loaded page
 * by page from index 0. It reads the room from LivingRoomManager and shares the activity-scoped
 * FansViewModel. The list's refresh and load-more callbacks send requests through loadData.
 * Results arrive on fanGroupAnchorRank and failures on fanGroupAnchorRankError. A footer with an
 * underlined description link is appended to the list and shown only when the last page has
 * arrived and the rows are taller than the list; otherwise the same link is shown through
 * emptyDescView. Both links record a click event and open the description page in
 * WebBrowserActivity.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Paint;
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

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.FanGroupAnchorRankAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

/**粉丝团主播榜
 */
public class FansGroupTaskAnchorRankFragment extends BaseDialogFragment implements OnLoadMoreListener, OnRefreshListener {
    private LinearLayoutManager layoutManager;
    private SnapPlayRecyclerView recyclerView;
    private View holderView;
    private FrameLayout emptyView;
    private ImageView closeButton;
    private FanGroupAnchorRankAdapter adapter;
    private FansViewModel viewModel;

    private RoomBean roomBean;

    private TextView descView;
    private TextView emptyDescView;
    private TextView rankDescView;

    /**
     * 0-based page sent with each request. The observer compares this local value with 0 to decide
     * whether to clear the list, so it must be reset before a refresh request goes out.
     */
    private int pageIndex = 0;

    private View footerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, 2131820785);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fan_group_anchor_rank_fragment, null, false);

        // The footer is inflated once here and stays hidden until the observer decides the rows
        // are long enough to need it.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.fan_group_anchor_rank_footer, null, false);
        footerView.setVisibility(View.GONE);
        descView = footerView.findViewById(R.id.tv_fan_group_desc);
        // setFlags replaces all paint flags with underline plus anti-alias, so the link text is
        // drawn underlined.
        descView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
        descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with from = "1" before opening the page; emptyDescView below
                // repeats the same handler.
                HashMap<String, String> map = new HashMap<>();
                map.put("from", "1");
                DataTrackerManager.getInstance().trackEvent("liveroom/fanclubdescription/click", map);
                WebBrowserActivity.startPage(getContext(),
                        Constant.FANS_GROUP_TIPS_URL + "multi/fans-level-description.html", "");
            }
        });

        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        // The anchor id and room id sent with every request come from this room value, read once
        // when the view is built.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // Scoped to the activity, so this dialog shares one FansViewModel instance with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        adapter = new FanGroupAnchorRankAdapter(getActivity());

        holderView = rootView.findViewById(R.id.view_holder);
        recyclerView = rootView.findViewById(R.id.rcv_anchor_rank);
        emptyView = rootView.findViewById(R.id.fl_rank_empty);
        closeButton = rootView.findViewById(R.id.iv_close);
        rankDescView = rootView.findViewById(R.id.tv_rank_desc);
        emptyDescView = rootView.findViewById(R.id.tv_empty_fan_group_desc);
        emptyDescView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线

        emptyDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("from", "1");
                DataTrackerManager.getInstance().trackEvent("liveroom/fanclubdescription/click", map);
                WebBrowserActivity.startPage(getContext(),
                        Constant.FANS_GROUP_TIPS_URL + "multi/fans-level-description.html", "");
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycleViewAdapter(adapter);
        recyclerView.addFooterView(footerView);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        viewModel.fanGroupAnchorRank.observe(this, new Observer<FanGroupAnchorRankRsp>() {
            @Override
            public void onChanged(FanGroupAnchorRankRsp fanGroupRankRsp) {
                if (fanGroupRankRsp != null) {
                    recyclerView.setRefreshing(false);
                    if (fanGroupRankRsp.data != null) {
                        // On a refresh the old rows and the footer are cleared before this page's
                        // rows are added further down.
                        if (pageIndex == 0) {
                            footerView.setVisibility(View.GONE);
                            adapter.setData(null);
                        }

                        // While the server reports more pages, load-more is enabled and the footer
                        // stays hidden because more rows may follow.
                        if (fanGroupRankRsp.data.more) {
                            recyclerView.setLoadMoreEnabled(true);
                            footerView.setVisibility(View.GONE);
                        }else {
                            recyclerView.setLoadMoreEnabled(false);

                            if (fanGroupRankRsp.data.ranks != null && fanGroupRankRsp.data.ranks.size() > 0) {
                                // Estimates the full list height as rows already shown plus this
                                // page's rows, times one row height. For example, (10 + 8) × 60 px
                                // = 1080 px against an 800 px list shows the footer and hides
                                // emptyDescView, while 12 × 60 = 720 px shows emptyDescView
                                // instead. getItemCount is read before addData below, which is why
                                // this page's size is added.
                                if ((adapter.getItemCount() + fanGroupRankRsp.data.ranks.size()) * ResourceUtils.getDimensionPixelSize(2131166017) > recyclerView.getHeight()) {
                                    footerView.setVisibility(View.VISIBLE);
                                    emptyDescView.setVisibility(View.GONE);
                                }else {
                                    emptyDescView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                footerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Rows are appended only for a non-empty page; an empty page shows the empty
                    // view and its link only when the adapter holds no rows.
                    if (fanGroupRankRsp.data != null && fanGroupRankRsp.data.ranks != null && !fanGroupRankRsp.data.ranks.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        adapter.addData(fanGroupRankRsp.data.ranks);
                    }else {
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyDescView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Resets the LiveData so this response is not delivered again when the
                    // observer becomes active again; the posted null is skipped by the null check
                    // above.
                    viewModel.fanGroupAnchorRank.postValue(null);
                }
            }
        });

        // A non-null error stops the refresh indicator and shows the empty view with its
        // description link; rows already loaded stay in the adapter.
        viewModel.fanGroupAnchorRankError.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null) {
                    recyclerView.setRefreshing(false);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyDescView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Shows the refresh indicator while the list waits for its first page.
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    private void loadData() {
        // With no room value, no request is sent.
        if (roomBean == null) {
            return;
        }

        // Load-more stays off while a request is pending; the observer turns it back on only when
        // data.more is true.
        recyclerView.setLoadMoreEnabled(false);
        viewModel.loadFanGroupAnchorRank(roomBean.anchorId, roomBean.id, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the observer clear the old rows and footer when the response
        // arrives.
        pageIndex = 0;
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
