/*
 * Shows a paged emoticon panel made of a ViewPager of ExpressionPageFragment pages, a row of
 * indicator dots and an empty-state view. initEmoticons or setEmoticons fill the emoticons list
 * and the page count. initViews sizes the dots and calls setupPager, which builds the adapter, one
 * page fragment per page, the dots and the empty state. Each time the pager instantiates a page,
 * the adapter reorders the list, cuts out that page's slice, pads it and hands it to the page
 * fragment. setLandscape must come before layout inflation, and initEmoticons before initViews,
 * for the layout and page count to match.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressionFragment extends BaseFragment {
    public static final String TAG = "ExpressionFragment";
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.llt_dot_container)
    LinearLayout llt_dot_container;

    @BindView(R.id.llt_no_content)
    LinearLayout llt_no_content;

    private ExpressionPageAdapter pageAdapter;
    /**
     * Stays 1 unless initEmoticons runs first, so setupPager builds one page by default.
     */
    private int pageCount = 1;//分页数量
    /**
     * initEmoticons raises this to 17; refreshPages and instantiateItem use whatever value is
     * current.
     */
    private int pageSize = 14;//单页Item数量
    /**
     * Read by getLayoutId, so it only takes effect if set before the layout is inflated; each page
     * also receives it through setFullScreen.
     */
    private boolean landscape = false;
    private boolean showDelete = false;
    /**
     * refreshPages replaces this with the caller's list by reference, so the reordering done by
     * sortItems then acts on that caller's list.
     */
    private List<EmoticonInfo> emoticons = new ArrayList<>();
    /**
     * Passed to newInstance for pages created afterwards, so it must be set before setupPager or
     * setEmoticons adds pages.
     */
    private boolean compact = false;

    private int dotSize;//指示点大小
    private LinearLayout.LayoutParams dotLayoutParams;

    public static ExpressionFragment newInstance(){
        return new ExpressionFragment();
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }


    @Override
    protected int getLayoutId() {
        return landscape?R.layout.expression_land_fragment:R.layout.expression_fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object popupViewM) {
                super.attachView(popupViewM);
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Builds 5 dp square dots with a 6 dp left margin, shared by every dot; these must exist
        // before setupPager calls createDots.
        dotSize = DensityUtil.dpToPx(getContext(), 5);
        dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        dotLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 6);

        setupPager();

        DataTrackerManager.getInstance().trackEvent("sys/show/emoji/panel", null);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int mPanelHeight) {

    }

    public void initEmoticons(List<EmoticonInfo> list) {
        emoticons.clear();
        emoticons.addAll(list);
        pageSize = 17;
        // Ceiling division: 40 emoticons give 40 / 17 = 2 with remainder 6, so 3 pages; an empty
        // list gives 0 pages, so setupPager adds none and shows the empty view.
        pageCount = emoticons.size() % pageSize == 0 ? emoticons.size() / pageSize : emoticons.size() / pageSize + 1;
    }


    /**
     * Serves fragments from its own pages list, which the outer class grows and shrinks; a page
     * only receives its data when the pager instantiates it.
     */
    class ExpressionPageAdapter extends FragmentPagerAdapter{

        private FragmentManager fragmentManager;

        private List<ExpressionPageFragment> pages = new ArrayList<>();

        public ExpressionPageAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        public List<ExpressionPageFragment> getPages() {
            return pages;
        }

        public void refresh(){

        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.d(TAG, "getItem:"+position);
            return pages.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged re-instantiate every visible page, so new
            // data and page counts reach the fragments.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reorders the list before slicing, so every page is cut from the same order.
            sortItems();
            int startIndex = pageSize * position;
            // The last page runs to the end of the list, and every other page takes exactly
            // pageSize items; with 40 items and pageSize 17, page 2 spans 34 to 40.
            int endIndex = position == pageCount-1?emoticons.size():pageSize * (position + 1);
            // Copied, so the padding below does not write into the emoticons list.
            List<EmoticonInfo> pageList = new ArrayList<>(emoticons.subList(startIndex, endIndex));
            // Pads with blank entries so each page has pageSize cells; page 2 above gets 11 blanks
            // and then the delete entry, 18 entries in all.
            int gap = pageSize - pageList.size();
            for (int i = 0; i < gap; i++) {
                EmoticonInfo emoticonInfo = new EmoticonInfo();
                emoticonInfo.sName = "";
                emoticonInfo.sUrl = "";
                pageList.add(emoticonInfo);
            }
            // Every page ends with a delete entry whose name and url both hold the marker string.
            EmoticonInfo emoticonInfo = new EmoticonInfo();
            emoticonInfo.sName = "expression_delete_item";
            emoticonInfo.sUrl = emoticonInfo.sName;
            pageList.add(emoticonInfo);
            ExpressionPageFragment fragment = pages.get(position);
            fragment.setFullScreen(landscape);
            fragment.setStarShow(showDelete);
            fragment.setEmoticons(pageList);
            LogUtil.d(TAG, "instantiateItem:"+position);
            // super attaches or adds the fragment through the child FragmentManager; its return
            // value is ignored in favour of the list's fragment for this position.
            super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            LogUtil.d(TAG, "destroy:"+position);
            // Detaches immediately instead of removing, so the fragment stays in the manager and
            // super.instantiateItem can reattach it later.
            fragmentManager.beginTransaction().detach((Fragment)object).commitNowAllowingStateLoss();
        }

        // Moves unusable type-2 items from the front to the end and usable type-2 items from the end to the front
        private void sortItems(){
            int rotated = 0;
            // The counter bounds the loop, so a list made only of unusable type-2 items stops
            // after one pass instead of cycling forever.
            while (emoticons.size()>rotated){
                EmoticonInfo emoticon = emoticons.get(0);
                if(emoticon.bCanUse || emoticon.type != 2){
                    break;
                }
                emoticons.remove(emoticon);
                emoticons.add(emoticon);
                rotated++;
            }
            rotated = 0;
            // i is never decremented: each move puts the last item at the front, so index size-1
            // then holds the next candidate, and rotated caps the moves at the list size. [Y, Z],
            // with Z a usable type-2 item and Y not, becomes [Z, Y] and then stops at Y.
            for (int i = emoticons.size() - 1; i >= 0 && i < emoticons.size() && rotated < emoticons.size(); rotated++) {
                EmoticonInfo emoticon = emoticons.get(i);
                if(!emoticon.bCanUse || emoticon.type != 2){
                    break;
                }
                emoticons.remove(emoticon);
                emoticons.add(0, emoticon);
            }
        }

    }

    public ExpressionFragment() {
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setEmoticons(List<EmoticonInfo> emoticons){
        // refreshPages always touches the bound views, and it uses the adapter whenever the page
        // count changes, so this must be called after initViews.
        refreshPages(emoticons);
        if(pageAdapter != null){
            pageAdapter.notifyDataSetChanged();
        }
    }

    private void refreshPages(List<EmoticonInfo> emoticons){
        this.emoticons = emoticons;
        // Uses the current pageSize; fragments are then added to or trimmed from the tail until
        // the list holds newCount pages.
        int newCount = emoticons.size() % pageSize ==0 ? emoticons.size() / pageSize :  emoticons.size() / pageSize+ 1;
        if(newCount > pageCount){
            for (int i = 0; i < newCount - pageCount; i++) {
                addPage();
            }
        }else if(newCount < pageCount){
            for (int i = 0; i < pageCount - newCount; i++) {
                removePage();
            }
        }
        pageCount = newCount;
        createDots(newCount);
        updateEmptyState();
    }

    /**
     * An empty list shows the empty view; a non-empty list shows the pager, and the dots are left to createDots.
     */
    private void updateEmptyState() {
        if (emoticons.size() == 0) {
            llt_no_content.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.GONE);
            llt_dot_container.setVisibility(View.GONE);
        } else {
            llt_no_content.setVisibility(View.GONE);
            view_pager.setVisibility(View.VISIBLE);
        }
    }

    public void setupPager(){
        pageAdapter = new ExpressionPageAdapter(getChildFragmentManager());
        // With the default pageCount of 1, one page is built even before any emoticons arrive.
        if(pageCount > 0){
            createDots(pageCount);
            for (int i = 0; i < pageCount; i++) {
                addPage();
            }
        }

        // Runs after createDots so that an empty list hides the dots again.
        updateEmptyState();
        view_pager.setAdapter(pageAdapter);
        view_pager.addOnPageChangeListener(new PageChangedListener());
    }

    class PageChangedListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // refresh has an empty body, so a page change only moves the dots and logs.
            pageAdapter.refresh();
            LogUtil.d(TAG, pageAdapter.toString() + " " + pageAdapter.getPages().get(position).toString());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    private void updateDots(int i) {
        // A hidden container means fewer than two pages, so there are no dots to update.
        if (llt_dot_container.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int j = 0, size = llt_dot_container.getChildCount(); j < size ; j++) {
            TextView dotView = (TextView) llt_dot_container.getChildAt(j);
            // The enabled state marks the current page, just as createDots enables only the first
            // dot.
            dotView.setEnabled(j == i);
        }
    }

    private void createDots(int count){
        llt_dot_container.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setBackgroundResource(2131231053);
            view.setEnabled(i == 0);
            view.setLayoutParams(dotLayoutParams);
            llt_dot_container.addView(view);
        }
        // A single page or none shows no dots; INVISIBLE rather than GONE keeps the row's space in
        // the layout.
        if (count < 2) {
            llt_dot_container.removeAllViews();
            llt_dot_container.setVisibility(View.INVISIBLE);
        } else {
            llt_dot_container.setVisibility(View.VISIBLE);
        }
    }

    private void addPage(){
        ExpressionPageFragment fragment = ExpressionPageFragment.newInstance(compact);
        pageAdapter.getPages().add(fragment);
    }

    private void removePage(){
        // Always drops the last page, which is the tail that refreshPages trims.
        pageAdapter.getPages().remove(pageAdapter.getCount()-1);
    }

}
