/*
 * Shows every game category in a three-column grid, opens a category's room list on tap, and
 * reports page views and clicks to the data tracker. The presenter loads the list and answers
 * through showGameList or showError. Both clear the refreshing flag, which loadGames checks so
 * that a plain load is skipped while a pull-to-refresh is running. A failed load raises
 * pendingAutoLoad, which lets onRetry reload once, and finishing the screen reports a return
 * event.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.AllGameRecyclerViewAdapter;
import com.dallevex.nimo.room_list.ui.presenter.GameListPresenter;
import com.dallevex.nimo.room_list.ui.view.GameListView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimo_buss.GameEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllGameListActivity extends BaseActivity<GameListView,GameListPresenter>
        implements OnRefreshListener,GameListView {

    private ImageView backButton;
    private ImageView headerImage;
    /**
     * True from onRefresh until the presenter answers; while it is set, loadGames does nothing.
     */
    private boolean refreshing;
    /**
     * Set when a load failed, so a retry loads the list again.
     */
    private boolean pendingAutoLoad;

    @BindView(R.id.game_list)
    SnapPlayRecyclerView mGameList;

    @BindView(R.id.content)
    View mContentView;

    private AllGameRecyclerViewAdapter gameAdapter;

    /**
     * Launches this screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AllGameListActivity.class);
        context.startActivity(starter);
    }

    public GameListPresenter newPresenter() {
        return new GameListPresenter();
    }

    @Override
    public GameListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_game_layout;
    }

    @Override
    protected void initView() {
        initTitleBar();

        mGameList.setLayoutManager(new GridLayoutManager(this, 3));
        // The 12dp spacing is converted to pixels for the current screen density before it goes to
        // the decoration.
        int itemdecoration = DensityUtil.dip2px(AllGameListActivity.this, 12.0F);
        mGameList.addItemDecoration(new ItemSpacingDecoration(0, itemdecoration));
        gameAdapter = new AllGameRecyclerViewAdapter(this);
        mGameList.setRecycleViewAdapter(gameAdapter);

        gameAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<GameEntity>() {
            @Override
            public void onItemClick(View view, GameEntity data, int position) {
                // Extras handed to the category screen, which is opened by class name through
                // PageFly: the id as a string, origin code 1, the name, the business type and the
                // sub-game list.
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", String.valueOf(data.getId()));
                bundle.putInt("from", 1);
                bundle.putString("gameName", data.getName());
                bundle.putInt("businessType", data.getBusinessType());
                bundle.putParcelableArrayList("subGameItemList", data.getSubGameItemList());
                PageFly.start(AllGameListActivity.this, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                // Tracked after the navigation call, with the same fields as the page-show events.
                trackGameEvent(data, "usr/click/single_category");
            }
        });

        mGameList.setOnRefreshListener(this);
    }

    private void initTitleBar() {
        // The title bar views sit in the activity layout, found from the window's root view.
        View rootView = getWindow().getDecorView();
        setToolbarTitle(getString(2131756155));
        headerImage = rootView.findViewById(R.id.header_image);
        backButton = rootView.findViewById(R.id.back_button);
        headerImage.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Starts a load unless a pull-to-refresh is in flight. The initial load and the error view's
     * click listener use this path, while onRefresh and onRetry call the presenter directly.
     */
    public void loadGames(){
        if(!refreshing){
            presenter.loadGameList();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Returning false skips the initial load in loadData.
     */
    protected boolean shouldAutoLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        if (shouldAutoLoad()) {
            loadGames();
        }
    }

    protected void initListener() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * Reloads only after a failed load. The flag is cleared before the request, so a second retry
     * does nothing unless showError sets it again.
     */
    protected void onRetry(int from) {
        if(pendingAutoLoad){
            showLoading();
            pendingAutoLoad = false;
            presenter.loadGameList();
        }
    }

    @Override
    public void onRefresh() {
        // Set before loading so loadGames cannot start a second request until the result arrives.
        refreshing = true;
        mGameList.setRefreshing(true);
        presenter.loadGameList();
    }

    @Override
    public void showError(int code, String message) {
        // Ends the spinner and the in-flight flag first, so the error view's listener can load
        // again through loadGames.
        mGameList.setRefreshing(false);
        refreshing = false;
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGames();
            }
        });
        // Lets onRetry reload once after this failure.
        pendingAutoLoad = true;
    }

    @Override
    public void showGameList(List<GameEntity> data) {
        mGameList.setRefreshing(false);
        refreshing = false;
        // An empty result keeps whatever the grid already shows and tracks nothing.
        if(data.size() == 0){
            return;
        }
        if(gameAdapter != null){
            gameAdapter.replaceData(data);
        }
        // Sends one page-show event per category; for example, a list of 30 games sends 30 events.
        trackPageShow(data);
    }

    private void trackPageShow(List<GameEntity> data) {
        for(GameEntity d : data) {
            trackGameEvent(d, "sys/pageshow/single_category");
        }
    }

    /**
     * Sends the game name, the numeric id as a string, and "global" or "local" from isGlobal.
     */
    private void trackGameEvent(GameEntity gameEntity, String event) {
        HashMap<String, String> eventArr = new HashMap<>();
        eventArr.put("name",gameEntity.getName());
        eventArr.put("id", "" + gameEntity.getId());
        eventArr.put("part",gameEntity.isGlobal() ? "global":"local");
        DataTrackerManager.getInstance().onEvent(event,eventArr);
    }

    @Override
    public void finish() {
        // Records the return to home whenever finish is called, before the activity closes.
        trackReturn();
        super.finish();
    }

    private void trackReturn() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "all_games_return");
        DataTrackerManager.getInstance().onEvent("home_enter",map);
    }
}
