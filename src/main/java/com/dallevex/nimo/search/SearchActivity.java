/*
 * Hosts the search screen: its layout's container holds a SearchRootFragment, and it reads an
 * optional hot word from the launch extras for the fragments to fetch through getHotWord. On
 * closing, finish first logs a return event and, when SearchManager holds a non-empty hot list,
 * hands that list back as the activity result. Only after the activity is finishing does onPause
 * reset the shared SearchManager, so the search state lives exactly as long as the screen.
 */
package com.dallevex.nimo.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.manager.SearchManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity {

    /**
     * Keyword handed in by the caller under "hot_word_to_search"; read once in initWithExtras and
     * exposed through getHotWord.
     */
    private String hotWord;
    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected void onActionBack(int id) {
    }

    protected int getMenuId() {
        return -1;
    }

    protected View getToolbarView() {
        return null;
    }

    /**
     * Returns a fresh SearchRootFragment on every call, so initView is the one place meant to add
     * it.
     */
    public Fragment getRootFragment() {
        return createRootFragment();
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // getString yields null when the extra is absent, so getHotWord can return null.
        hotWord = bundle.getString("hot_word_to_search");
    }

    protected int getContainerId() {
        return R.id.search_root_container;
    }

    public BaseFragment createRootFragment() {
        return SearchRootFragment.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initView() {
        // The root fragment fills the container of the layout.
        addFragment(getContainerId(), getRootFragment(), SearchRootFragment.class.getSimpleName());
    }

    protected void onInitData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onPostInit() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also happens when another screen covers this one; resetting only while finishing
        // keeps the search state for a return.
        if(isFinishing()){
            SearchManager.getInstance().reset();
        }
    }

    public String getHotWord() {
        return hotWord;
    }

    /**
     * finish runs before the onPause that resets SearchManager, so the hot list is still readable
     * here.
     */
    @Override
    public void finish() {
        // 上报搜索返回
        trackSearchReturn();
        // 跳转到首页是传递热搜列表
        ArrayList hotWordBeanArrayList = SearchManager.getInstance().getHotList();
        // With a null or empty list no result is set, and the caller receives the default
        // cancelled result.
        if(null != hotWordBeanArrayList && !hotWordBeanArrayList.isEmpty()){
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("hot_word_list_to_home", hotWordBeanArrayList);
            // The result has to be set before super.finish, or it is not delivered to the caller.
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * 上报搜索返回
     */
    private void trackSearchReturn() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("from", "search_return");
        DataTrackerManager.getInstance().onEvent("home_enter", paramMap);
    }
}
