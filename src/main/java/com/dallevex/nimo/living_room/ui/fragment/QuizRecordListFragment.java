/*
 * Lists the user's quiz records for one currency type in a refreshable, pageable list, 20 records
 * per page. Paging is driven through an activity-scoped QuizViewModel: loadPage asks it for a
 * page, and the observer set up in loadData receives each page. lastOffset remembers the offset of
 * the last page appended, so pages that are stale or repeated are ignored. Errors and an empty
 * first page hide the list and show a message in fltContainer, the base class's loading target.
 * loadPage does nothing until loadData has created the view model.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizRecordAdapter;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

/**
 * Description: 用户当前的游戏记录 直播观看页面
 */
public class QuizRecordListFragment extends BaseFragment implements OnLoadMoreListener,
    OnRefreshListener {

  public static final String TAG = "QuizRecordListFragment";

  @BindView(R.id.rcl_record)
  SnapPlayRecyclerView rclRecord;
  @BindView(R.id.flt_container)
  FrameLayout fltContainer;

  //是否横屏
  boolean isLandscape;
  QuizRecordAdapter adapter;
  private CommonLoaderMoreView loadMoreView;
  private QuizViewModel viewModel;
  /**
   * Sent with every request and used to pick the LiveData, so each currency type has its own
   * stream.
   */
  private int currencyType;//货币类型

  //上一个页面的offst
  private int lastOffset = -1;

  public QuizRecordListFragment() {
  }

  public static QuizRecordListFragment newInstance(boolean isLandscape, int currencyType) {
    QuizRecordListFragment fragment = new QuizRecordListFragment();
    Bundle args = new Bundle();
    args.putBoolean("isLand", isLandscape);
    args.putInt("currencyType", currencyType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (null != bundle) {
      isLandscape = bundle.getBoolean("isLand");
      currencyType = bundle.getInt("currencyType");
    }
  }

  /**
   * Asks for the page after the last one shown. For example, after the pages at 0 and 20,
   * lastOffset is 20 and the request is for offset 40.
   */
  @Override
  public void onLoadMore() {//加载更多
    loadPage(lastOffset + 20);
  }

  @Override
  public void onRefresh() {//刷新
    loadPage(0);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_quiz_record_list;
  }

  @Override
  protected boolean isEventBusEnabled() {
    return false;
  }

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = super.onCreateView(inflater, container, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);

    if (isLandscape) {
      rclRecord.setBackgroundResource(0);
      fltContainer.setBackgroundResource(0);
    }

    // The footer belongs to the recycler view; setLoadMoreStatus checks it for null before using
    // it.
    loadMoreView = (CommonLoaderMoreView) rclRecord.getLoadMoreFooterView();
    return view;
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected View getLoadingTargetView() {
    return fltContainer;
  }

  /**
   * The adapter and listeners are set before the activity check, so the list is wired up even if
   * the view model is never created.
   */
  @Override
  protected void loadData() {
    adapter = new QuizRecordAdapter(isLandscape);
    rclRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
        false));
    rclRecord.setRecycleViewAdapter(adapter);
    rclRecord.setOnLoadMoreListener(QuizRecordListFragment.this);
    rclRecord.setOnRefreshListener(QuizRecordListFragment.this);

    if (CommonViewUtil.isActivityInvalid(getActivity())) {
      return;
    }

    // The view model is scoped to the activity, so it and its LiveData are shared with any other
    // fragment in that activity that asks for QuizViewModel.
    viewModel = ViewModelProviders.of(getActivity()).get(QuizViewModel.class);
    viewModel.getRecordLiveData(currencyType)
        .observe(QuizRecordListFragment.this, new Observer<QuizRecordBean.DataBean>() {
          @Override
          public void onChanged(@Nullable QuizRecordBean.DataBean data) {

            // The refresh spinner and load-more footer are reset on every result, including a null
            // one, so neither stays stuck showing progress.
            if (rclRecord != null) {
              rclRecord.setRefreshing(false);
              setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
            }

            if (data == null) {
              return;
            }

            int offset = data.getPageInfo().getOffset();

            // Offset 0 is always accepted, so a refresh gets through. A later page is accepted
            // only if it lies past lastOffset; with lastOffset at 20, a second delivery of offset
            // 20 is dropped.
            if (offset == 0 || (offset > 0 && offset > lastOffset)) {

              if (data.getPageList() != null && !data.getPageList().isEmpty()) {
                appendPage(offset, data.getPageList());
              } else if (offset == 0) {
                QuizRecordListFragment.this.showEmptyView(ResourceUtils.getString(R.string.lr_no_record));
              }
            }

          }
        });

    viewModel.getQuizError().observe(QuizRecordListFragment.this, new Observer<Throwable>() {
      @Override
      public void onChanged(@Nullable Throwable throwable) {

        // A Throwable whose message is the empty string is not shown.
        if (throwable != null && !"".equals(throwable.getMessage())) {
          showError(throwable.getMessage());
        }
      }
    });

    loadPage(0);
  }


  @Override
  public void onPositionChanged(int dy) {

  }

  @Override
  public AbsBasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void onEventCenter(EventCenter evenCenter) {

  }

  @Override
  protected void onNetConnected() {

  }

  @Override
  protected void onNetStateChanged(int netState) {

  }

  @Override
  public void onScrollUpdate(int pageIndex, int pageSize, boolean hasSetData) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public void showError(String message) {
    rclRecord.setVisibility(View.GONE);

    // The retry action reloads from the first page, but only while the network is reported as
    // available; otherwise the tap does nothing.
    toggleLoading(true, message, new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
          loadPage(0);
        }
      }
    });
  }

  @Override
  public void showEmptyView(String message) {
    rclRecord.setVisibility(View.GONE);
    super.showEmptyView(message);
  }

  private void loadPage(int offset) {

    // viewModel is null before loadData runs, and rclRecord is null after onDestroyView, so in
    // either case the call is dropped.
    if (viewModel == null || rclRecord == null) {
      return;
    }

    // A first-page load shows the pull-to-refresh spinner, and any later page shows the load-more
    // footer.
    if (offset == 0) {
      rclRecord.setRefreshing(true);
    } else {
      setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
    }

    // The page size of 20 must match the step used in onLoadMore.
    viewModel.loadRecords(currencyType, offset, 20);
  }

  private void appendPage(int offset, List<QuizRecordBean.DataBean.PageListBean> list) {
    if (adapter != null) {
      hideLoading();
      rclRecord.setVisibility(View.VISIBLE);
      adapter.addRecords(offset, list);
      // lastOffset moves only when a page is really handed to the adapter, and that happens only
      // while the adapter exists.
      lastOffset = offset;
    }
  }

  public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {

    if (loadMoreView != null) {
      loadMoreView.setStatus(status);
    }
  }
}
