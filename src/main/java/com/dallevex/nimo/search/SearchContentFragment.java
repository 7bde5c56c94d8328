/*
 * Shows the combined search results in one tab: an 8-column grid whose item types pick their span
 * width, an optional activity banner as its header, and a recommendation list shown when the
 * presenter offers it. showSearchResult makes the grid visible and hides the recommendations and
 * the no-result layout, while showRecommends shows the recommendation list and turns its exposure
 * reporting on. Booking an activity goes to the presenter from the banner's click, or in onResume
 * from a subscription left in EventActivityMrg. It searches through ContentPresenter and follows
 * keyword changes through the base class.
 */
package com.dallevex.nimo.search;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.event.EventBannerView;
import com.dallevex.nimo.common.widget.event.EventClickListener;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.list.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.SearchRoomBean;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.adapter.RecommendUserAdapter;
import com.dallevex.nimo.search.presenter.ContentPresenter;
import com.dallevex.nimo.search.reporter.SearchRecommendReporter;
import com.dallevex.nimo.search.view.ISearchContentView;

import java.util.List;

public class SearchContentFragment extends SearchBaseFragment<ISearchContentView, ContentPresenter>
        implements ISearchContentView {

  public static String TAG = "SearchContentFragment";
  @BindView(R.id.content_rcv)
    SnapPlayRecyclerView contentRcv;
  
  @BindView(R.id.layout_empty)
    View layEmpty;
  /**
   * Holds the grid's items; showEmpty and onSearchError clear it, and showSearchResult replaces
   * its content.
   */
  ContentAdapter contentAdapter;
  @BindView(R.id.search_content_lly)
    FrameLayout searchContentLly;
  /**
   * Created once, on the first showActivityBanner with a context, and then reused as the list
   * header.
   */
  EventBannerView bannerView;
    @BindView(R.id.recommend_rcv)
    SnapPlayRecyclerView recommendRcv;

    @Override
    public ContentPresenter createPresenter() {
        return newContentPresenter();
    }

    public static SearchContentFragment newInstance(){
        SearchContentFragment fragment = new SearchContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public ContentPresenter newContentPresenter() {
        return new ContentPresenter();
    }

    @Override
    public void search(String keyword) {
        presenter.search(keyword);
    }

    protected void onSearchAction(int action) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void initData() {

    }

    protected void initListeners() {
        // Calls the base markInitialLoaded, which clears isFirstLoad, so keyword changes search from
        // here on.
        markInitialLoaded();
    }

    @Override
    protected View getLoadingTargetView() {
        return searchContentLly;
    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

        contentAdapter = new ContentAdapter(this);
        contentRcv.setRecycleViewAdapter(contentAdapter);

        // Each row has 8 span units, which the lookup below shares out by item view type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),8);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 8-column grid: type 1 takes a full row, types 2 and 3 a quarter, type 4 half
                int itemViewType = contentRcv.getAdapter().getItemViewType(position);
                // Example: a type 2 item takes 2 of 8 units, so four fit in a row, and type 4
                // takes 4, so two fit; type 1 and any unknown type fill the whole row.
                switch (itemViewType){
                    case 1: return 8;
                    case 2:
                    case 3:
                        return 2;
                    case 4: return 4;
                    default: return 8;
                }
            }
        });

        contentRcv.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh on, load-more off, and reload when the hidden tab is shown again with an
        // empty list.
        initRecyclerView(contentRcv, true, false, true);
        observeSearchKeyword();
    }

  @Override
  public void resetData() {
  }

  @Override
    public void showSearchResult(AllContentBean contentBean, boolean clearOld) {
        if(contentBean != null) {
            // A null bean is ignored, so the previous view stays; any real answer ends the
            // first-load phase so later keyword changes search directly.
            markInitialLoaded();
            showContentView();
            contentAdapter.setContent(contentBean);
            showActivityBanner(contentBean.getActivityEventBean());
        }
    }

    /**
     * Switches the tab to the result grid: the load-more footer, the recommendation list and the
     * no-result layout are hidden.
     */
    public void showContentView() {
        hideLoading();
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
        contentRcv.setVisibility(View.VISIBLE);
        recommendRcv.setVisibility(View.GONE);
        layEmpty.setVisibility(View.GONE);
        // Recommendation exposure reporting stays off while real results are shown; showRecommends
        // turns it back on.
        SearchRecommendReporter.INSTANCE.setEnabled(false);
    }

    @Override
    public void showRecommends(List<SearchRoomBean> searchRoomBeanList) {
        // A new adapter and layout manager are built on every call, so the earlier recommendation
        // list is replaced, not extended.
        recommendRcv.setVisibility(View.VISIBLE);
        RecommendUserAdapter adapter = new RecommendUserAdapter();
        recommendRcv.setAdapter(adapter);
        recommendRcv.setLayoutManager(adapter.getLayoutManager(requireContext(), 2));
        adapter.loadItems(searchRoomBeanList);

        // Reporting is enabled before the exposure report so that the report for this list is
        // counted.
        SearchRecommendReporter.INSTANCE.setEnabled(true);
        SearchRecommendReporter.INSTANCE.reportRecommendExposure(searchRoomBeanList);

        adapter.setItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped room with the source tag for recommendations after an empty
                // search, then reports the click with its position.
                SearchRoomBean searchRoomBean = (SearchRoomBean) adapter.getItemData(position);
                new LivingRoomJumper(requireContext(), searchRoomBean.getRoomId(),
                        searchRoomBean.getAnchorId())
                        .from("search_noresult_recommand")
                        .templateType(searchRoomBean.getTemplateType())
                        .loadingPicUrl(searchRoomBean.getScreenShowUrl())
                        .roomType(searchRoomBean.getRoomType())
                        .streamPkg(searchRoomBean.getmStreamPkg())
                        .jump();

                SearchRecommendReporter.INSTANCE.reportRecommendClick(searchRoomBean, position);
            }
        });
    }

  @Override
  public void onActivitySubscribed(long activityId, String activityTitle, long startTime, long endTime) {
    // Only a created banner is updated; the notify dialog is shown only when EventActivityMrg
    // allows it.
    if(bannerView != null){
      bannerView.onActivityBooked(activityId);
        if(EventActivityMrg.getInstance().shouldShowNotify()) {
            EventDialog.newInstance(String.valueOf(activityId)).show(getCompatFragmentManager(), "BaseDialogFragment");
        }
    }
  }

  public void showActivityBanner(ActivityEventBean bean) {
    // Without a context the banner is not built, so it is created lazily on a later call.
    if (bannerView == null && getContext() != null) {
      bannerView = new EventBannerView(getContext(), true);

      bannerView.setType(1);

      bannerView.setEventClickListener(new EventClickListener() {
        @Override
        public void onSubscribeClick(long activityId, String link, long cid, long sid) {
          presenter.subscribeActivity(activityId, link, cid, sid);
        }

        @Override
        public void onEventUpdate(long activityId, String link, long cid, long sid) {
          if(bannerView != null){
            bannerView.onActivityBooked(activityId);
          }
        }
      });
    }

    if (bean != null) {
      bannerView.setMarqueeViewData(bean.getActivityList());
      // The header is removed first so it is never added twice, and it is added back only when the
      // activity list has entries; an empty list leaves no banner.
      contentRcv.removeHeaderView(bannerView);
      if (bean.getActivityList() != null && bean.getActivityList().size() > 0) {
        contentRcv.addHeaderView(bannerView);
      }
    }
  }

  @Override
  public void showEmpty(String keyword) {
    // Shows the no-result layout over the grid and drops the old items so no results of the
    // previous keyword remain.
    layEmpty.setVisibility(View.VISIBLE);

    if(contentAdapter != null){
      contentAdapter.clearItems();
    }
  }

    @Override
    public void onSearchError(String errorMessage) {
        super.onSearchError(errorMessage);
        // The base shows the retry view first, then the items are cleared.
        if(contentAdapter != null){
            contentAdapter.clearItems();
        }
    }

    @Override
  public void onResume() {
    super.onResume();
    ActivitySubscribeBean bean = EventActivityMrg.getInstance().getSubscribeBean();
    if(bean != null){
      // A subscription left in EventActivityMrg is sent once and then cleared, so a later resume
      // does not send it again.
      presenter.subscribeActivity(bean.getActivityId(), bean.getTitle(), bean.getStartTime(), bean.getEndTime());
      EventActivityMrg.getInstance().setSubscribeBean(null);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.search_content_layout;
  }

    /**
     * No network: the tab shows the same retry view as a failed search.
     */
    @Override
    public void showNetworkError() {
        onSearchError(null);
    }
}
