/*
 * Builds the search landing page from three sections: history tags in a flex layout limited by
 * line count, a two-column hot-word grid and a two-column grid of recommended live rooms.
 * initViews sets up the views, then asks MainPresenter for history, hot words (unless
 * SearchHotWordTimer already holds them) and live rooms. The presenter answers through the
 * MainView callbacks showHistory, showHotSearch and showLiveRooms. Keywords arriving through
 * SearchManager's LiveData are saved to history and the history is reloaded, while tapping a
 * history tag hands its word back to SearchManager. The moreTagShown flag is shared between
 * showHistory and the expand icon, so a collapsed history stays collapsed across reloads.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.adapter.FlowTagAdapter;
import com.dallevex.nimo.search.adapter.SearchRecommendAdapter;
import com.dallevex.nimo.search.presenter.MainPresenter;
import com.dallevex.nimo.search.view.MainView;
import com.dallevex.nimo.search.widget.FlowLayoutManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import huya.com.libdatabase.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMainFragment extends BaseFragment<MainView, MainPresenter> implements MainView {
    public static final String TAG = "SearchMainFragment";
    @BindView(R.id.imv_more_tag)
    ImageView imv_more_tag;
    @BindView(R.id.fblt_search_history)
    MaxLinesFlexBoxLayout fblt_search_history;
    @BindView(R.id.lly_history)
    LinearLayout llyHistory;
    @BindView(R.id.search_hot)
    SnapPlayRecyclerView searchHot;
    @BindView(R.id.lly_hot)
    LinearLayout llyHot;

    @BindView(R.id.imv_history_clear)
    ImageView imv_history_clear;
    @BindView(R.id.lly_recommend)
    LinearLayout lly_recommend;
    @BindView(R.id.rlv_recommend_living)
    RecyclerView rlv_recommend_living;
    @BindView(R.id.srv_root)
    NestedScrollView srv_root;

    SearchRecommendAdapter recommendAdapter;

    FlowTagAdapter flowTagAdapter;

    FlowLayoutManager flowLayoutManager;

    /**
     * Tag dimensions are read once in initViews and reused by addHistoryTag for every history
     * TextView it creates.
     */
    int tagPaddingV;

    int tagMarginEnd;

    int tagPaddingH;

    int tagMarginTop;
    /**
     * Becomes true once the history needed more than one flex line, and keeps later reloads
     * collapsed to one line; only an empty history resets it.
     */
    boolean moreTagShown;


    @Override
    public MainPresenter createPresenter() {
        return newMainPresenter();
    }

    public static SearchMainFragment newInstance(){
        SearchMainFragment searchMainFragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        searchMainFragment.setArguments(bundle);
        return searchMainFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_main_layout;
    }

    @Override
    protected void initViews() {
        // These are read before loadSearchHistory runs so that addHistoryTag has its padding and
        // margins when showHistory builds tags.
        tagPaddingV = (int) getResources().getDimension(2131165949);
        tagMarginEnd = (int) getResources().getDimension(2131165971);
        tagPaddingH = (int) getResources().getDimension(2131165337);
        tagMarginTop = (int) getResources().getDimension(2131166016);

        flowLayoutManager = new FlowLayoutManager(3, getContext());
        flowLayoutManager.setEnabled(true);
        // Hot words use a fixed two-column grid with a 7 dp gap, converted to pixels for the
        // decoration.
        searchHot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        flowTagAdapter = new FlowTagAdapter(getActivity(), 2);
        searchHot.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(getContext(), 7), 0));
        searchHot.setAdapter(flowTagAdapter);

        rlv_recommend_living.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With nested scrolling off, the recommend grid scrolls as part of the enclosing srv_root
        // rather than on its own.
        rlv_recommend_living.setNestedScrollingEnabled(false);
        recommendAdapter = new SearchRecommendAdapter(getContext(), ScoreUtils.isNonOrganicNewUser());
        rlv_recommend_living.setAdapter(recommendAdapter);

        loadSearchHistory();

        loadHotWords();

        // The room request passes the room id from AppFlyerSdk, true for non-organic users, and
        // the flag from ScoreUtils.isNonOrganicNewUser().
        presenter.loadLiveRooms(AppFlyerSdk.getInstance().getDpRoomId(), !AppFlyerSdk.getInstance().isOrganicUser(), ScoreUtils.isNonOrganicNewUser());

        /** 监听搜索关键词的变化 */
        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String keyword) {
                // The LiveData can still deliver while the fragment is not attached, and returning
                // here keeps the presenter and views untouched in that state.
                if (!isAdded()){
                    return;
                }
                // A null or empty keyword is ignored. Otherwise the save is requested before the
                // reload, so the refreshed list can include the new word.
                if (!TextUtils.isEmpty(keyword)){
                    addSearchKeyword(keyword);
                    loadSearchHistory();
                }
            }
        });
        /** 向上滑动超过10像素时发送键盘状态消息 **/
        srv_root.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only a downward content scroll larger than 10 px in one callback posts true. For
                // example, 100 to 115 posts, while 100 to 108 or 115 to 100 does not.
                if (scrollY > oldScrollY){
                    if ((scrollY - oldScrollY) > 10){
                        NiMoMessageBus.getInstance().with("search_keyboard_status", Boolean.class).post(true);
                    }
                }
            }
        });

        // One page-show event is sent each time the views are initialised.
        DataTrackerManager.getInstance().onEvent("sys/show/search/home",null);
    }

    protected void onPageStart() {

    }

    protected void onPageStop() {

    }

    protected void onPageVisible(int visible) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }
    public MainPresenter newMainPresenter() {
        return new MainPresenter();
    }

    private void addSearchKeyword(String keyword){
        presenter.saveHistory(keyword);
    }

    /**
     * 清除搜索记录
     */
    private void clearSearchHistory(){
        presenter.clearHistory();
    }

    /**
     * 加载搜索历史记录
     */
    public void loadSearchHistory(){
        presenter.loadHistory();
    }

    /**
     * 加载热搜
     */
    public void loadHotWords(){
        // A non-empty cached list is shown directly. Otherwise the presenter fetches hot words and
        // replies via showHotSearch, with anchor id 0 unless the user is a non-organic new user.
        ArrayList list = SearchHotWordTimer.getHotWords();
        if (list == null || list.isEmpty()){
            long anchorId = 0;
            if (ScoreUtils.isNonOrganicNewUser()) {   // 如果是DP用户，传入dp 主播的id
                anchorId = AppFlyerSdk.getInstance().getDpAnchorId();
            }
            presenter.loadHot(anchorId);
        }else{
            llyHot.setVisibility(View.VISIBLE);
            flowTagAdapter.setHotList(list);
        }
    }

    @Override
    public void showHistory(final List<SearchHistoryBean> history) {

        // The limit is reset to 3 and both the child views and the cached flex lines are cleared,
        // so each call rebuilds the tags from scratch.
        fblt_search_history.setMaxLine(3);
        fblt_search_history.removeAllViews();
        fblt_search_history.getFlexLinesInternal().clear();

        if (history!=null && history.size()>0){
            llyHistory.setVisibility(View.VISIBLE);
            for (SearchHistoryBean bean : history){
                addHistoryTag(bean.getWord());
            }
            // Posted so that it runs after the new tags are laid out, when the flex lines are
            // filled in.
            fblt_search_history.post(new Runnable() {
                @Override
                public void run() {
                    // Sums the item counts of all flex lines and sends one history-show event for
                    // that many leading entries, capped by the list size. For example, lines of 4,
                    // 3 and 2 items with 12 words send 9 events.
                    int flexLines = fblt_search_history.getFlexLinesInternal().size();
                    if (flexLines > 0) {
                        int count = 0;
                        for (FlexLine f : fblt_search_history.getFlexLinesInternal()) {
                            count += f.getItemCount();
                        }
                        for (int i = 0; i < count && i < history.size(); i++) {
                            SearchHistoryBean bean = history.get(i);
                            HashMap<String,String> data = new HashMap<>();
                            data.put("query", bean.getWord());
                            DataTrackerManager.getInstance().onEvent("sys/show/search/history",data);
                        }
                    }

                    // More than one line, or an earlier collapse, forces a one-line limit and
                    // shows the expand icon. For example, tags spanning 2 lines collapse to 1.
                    if (flexLines > 1 || moreTagShown) {
                        moreTagShown = true;
                        setHistoryMaxLine(1);
                        imv_more_tag.setVisibility(View.VISIBLE);
                    } else {
                        imv_more_tag.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            // Resetting the flag here lets the next non-empty history start expanded.
            moreTagShown = false;
            llyHistory.setVisibility(View.GONE);
        }
    }
    /**
     * Builds one clickable single-line tag. A flex shrink of 0 keeps each tag at full width, so
     * tags that do not fit wrap to a new flex line instead of being squeezed.
     */
    private void addHistoryTag(String content){
        final TextView textView = new TextView(getContext());
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = tagMarginTop;
        lp.setMarginEnd(tagMarginEnd * 2);
        lp.setFlexShrink(0f);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        textView.setTextColor(getResources().getColor(2131100784));
        textView.setTextSize(14);
        textView.setLines(1);
        textView.setBackgroundResource(2131233309);
        textView.setText(content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped word becomes SearchManager's keyword with source type 2, and the
                // tag's current text is read again for each field.
                SearchManager.getInstance().setKeyword(textView.getText().toString());
                SearchManager.getInstance().setSourceType(2);

                HashMap<String,String> data = new HashMap<>();
                data.put("query", textView.getText().toString());
                DataTrackerManager.getInstance().onEvent("search_history_click",data);

                HashMap<String,String> data1 = new HashMap<>();
                data1.put("type","history");
                data1.put("apptype","1");
                data1.put("applang", LanguageUtil.getAppLanguage());
                data1.put("contentlang", RegionProvider.getContentLanguage());
                data1.put("searchword", textView.getText().toString());
                data1.put("source","0");
                data1.put("deviceid", com.dallevex.nimo.utils.CommonViewUtil.getDeviceId(NiMoApplication.getContext()));
                // The uid is the logged-in user's udbUserId, or "0" when UserMgr has no user info.
                data1.put("uid", UserMgr.getInstance().getUserInfo() != null ? "" + String.valueOf(UserMgr.getInstance().getUserInfo().udbUserId) : "0");
                DataTrackerManager.getInstance().onEvent("usr/click/home/search", data1);
            }
        });
        fblt_search_history.addView(textView);
    }

    @Override
    public void showHotSearch(SearchHotRsp rsp) {
        // A null or empty hot list hides the section. A non-empty one is shown and also stored in
        // SearchManager.
        if (rsp.searchHots !=null && rsp.searchHots.size()>0) {
            llyHot.setVisibility(View.VISIBLE);
            flowTagAdapter.setHotList(rsp.searchHots);
            SearchManager.getInstance().setHotList(rsp.searchHots);
        }else{
            llyHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLiveRooms(LiveRoomListView view) {
        // An empty or null room list leaves the section's visibility as it was instead of hiding
        // it.
        if (view.liveRoomViewList != null && view.liveRoomViewList.size() > 0) {
            lly_recommend.setVisibility(View.VISIBLE);
            recommendAdapter.setRooms(view.liveRoomViewList);
        }
    }

    @OnClick({R.id.imv_history_clear, R.id.imv_more_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_history_clear:
                // Clearing is followed by a reload, so showHistory sees an empty list and hides
                // the section.
                clearSearchHistory();
                loadSearchHistory();
                break;
            case R.id.imv_more_tag:
                // Expanding to 3 lines leaves moreTagShown true, so the next showHistory collapses
                // the history to one line again.
                imv_more_tag.setVisibility(View.GONE);
                setHistoryMaxLine(3);
                break;
        }
    }

    /**
     * requestLayout makes the new line limit take effect in the next layout pass.
     */
    private void setHistoryMaxLine(final int line){
        fblt_search_history.setMaxLine(line);
        fblt_search_history.requestLayout();
    }
}
