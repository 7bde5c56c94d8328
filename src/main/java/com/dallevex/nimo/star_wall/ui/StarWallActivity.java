/*
 * Shows a tabbed star wall with one page per country, and keeps a blurred background image matched
 * to the selected page. loadData shows a loading overlay and asks StarWallTabPresenter for the
 * tabs, which answers through showCountries or showTabError. Each page is a StarWallFragment.
 * Selecting a page records its country code, asks the page to load or publish its background, and
 * preloads the next page. Pages report back over the event bus: LoadStarWallDataEvent hides the
 * overlay, and StarWallBgEvent changes the background when its title matches the current country
 * code.
 */
package com.dallevex.nimo.star_wall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LoadStarWallDataEvent;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallTabAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallTabPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallTabView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StarWallActivity extends BaseActivity<StarWallTabView, StarWallTabPresenter> implements StarWallTabView {

    /**
     * Request code for screens whose OK result should refresh the country pages; onActivityResult
     * refreshes only when both this code and RESULT_OK match.
     */
    public static final int REQUEST_CODE = 110;

    @BindView(R.id.llt_root_container)
    LinearLayout llt_root_container;
    @BindView(R.id.tab_star_wall)
    NiMoPagerSlidingTabStrip tab_star_wall;
    @BindView(R.id.page_star_wall)
    NiMoViewPager page_star_wall;
    @BindView(R.id.imv_star_wall_bg)
    ImageView imv_star_wall_bg;
    @BindView(R.id.flt_star_wall)
    FrameLayout flt_star_wall;

    private StarWallTabAdapter tabAdapter;
    /**
     * Entry source that start() passes under the "from" extra; it is sent with the show tracking
     * event.
     */
    private String fromSource;
    /**
     * Code of the page now shown: set from the first tab when tabs arrive and on each page
     * selection, then used to drop background events from other pages.
     */
    private String currentCountryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wall_layout;
    }

    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, 2131099808), 45, 1.0f);
    }

    /**
     * The page's loading and background events come by the event bus (see the @Subscribe methods).
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void initView() {
        // fromSource is filled by initWithExtras, so the tracked "from" is null if the extras were
        // not read first.
        Map<String, String> dataParams = new HashMap<>();
        dataParams.put("from", fromSource);
        DataTrackerManager.getInstance().trackEvent("app_starwall_show", dataParams);
        // The toolbar may be absent, so its title, colors and right icon are set only when it
        // exists.
        if (toolbar != null) {
            setToolbarTitle(2131755273);
            setToolbarBackground(2131100419);
            setTitleTextColor(getResources().getColor(2131100465));
            setRightIcon(getResources().getDrawable(2131231584));
        }
        tabAdapter = new StarWallTabAdapter(getSupportFragmentManager(), this);
        page_star_wall.setAdapter(tabAdapter);
        page_star_wall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a position past the current tab count, such as a selection before
                // setTabs has filled the adapter.
                if (tabAdapter != null && tabAdapter.getCount() > position) {
                    Fragment currentFragment = tabAdapter.getItem(position);
                    if (currentFragment != null && currentFragment instanceof StarWallFragment) {
                        StarWallFragment fragment = (StarWallFragment) currentFragment;
                        // The new page's code is recorded before it posts its background, so
                        // onStarWallBgChanged accepts that page's event.
                        currentCountryCode = fragment.getCountryCode();
                        fragment.showCountryBackground();
                    }
                    // preload the next page
                    int nextIndex = position + 1;
                    // With 3 tabs and position 1, nextIndex is 2 and that page loads. At position
                    // 2, nextIndex 3 equals the count, so nothing is preloaded.
                    if (nextIndex < tabAdapter.getCount()) {
                        Fragment nextFragment = tabAdapter.getItem(nextIndex);
                        if (nextFragment != null && nextFragment instanceof StarWallFragment) {
                            StarWallFragment fragment = (StarWallFragment) nextFragment;
                            fragment.loadWhenVisible();
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab_star_wall.setViewPager(page_star_wall);
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root_container;
    }

    public int getMenuResId() {
        return -1;
    }

    @Override
    protected void loadData() {
        // The overlay covers llt_root_container until showTabError runs or the first page posts a
        // LoadStarWallDataEvent.
        toggleLoading(true, "");
        presenter.loadTabs();
    }

    protected void setListeners() {

    }

    @Override
    public StarWallTabPresenter createPresenter() {
        return new StarWallTabPresenter();
    }

    /**
     * Puts the entry source under "from", which initWithExtras reads back into fromSource.
     */
    public static void start(Context context, String from) {
        Intent i = new Intent(context, StarWallActivity.class);
        Bundle b = new Bundle();
        b.putString("from", from);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void initWithExtras(Bundle arguments) {
        super.initWithExtras(arguments);
        fromSource = arguments.getString("from");
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        // The pages are refreshed only for this screen's request code with an OK result; anything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (tabAdapter != null) {
                tabAdapter.refreshFragments();
            }
        }
    }

    public void setRightButton(String str) {
        // Shows the loading view with a click listener that reruns loadData, so a tap retries the
        // tab request.
        toggleLoading(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Subscribe
    public void onLoadStarWallData(LoadStarWallDataEvent event) {
        LogUtil.log("RxBaseActivity", "event:" +event.refresh);
        // Any LoadStarWallDataEvent, with refresh true or false, ends the overlay; pages post it
        // only from position 0.
        hideLoading();
    }

    @Subscribe
    public void onStarWallBgChanged (StarWallBgEvent event){
        LogUtil.log("RxBaseActivity", "event:" +event.imageUrl);
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        // An event from a preloaded neighbour carries a different title from the current code and
        // is dropped, so only the selected country sets the background.
        if (event.title.equals(currentCountryCode)) {
            // An empty URL falls back to a default drawable. Otherwise the image loads blurred,
            // with that same drawable shown while loading and on error.
            if (StringUtil.isEmpty(event.imageUrl)) {
                imv_star_wall_bg.setImageDrawable(getResources().getDrawable(2131231352));
            } else {
                ImageLoadManager.getInstance()
                        .with(this)
                        .placeHolder(2131231352)
                        .scale(1)
                        .error(2131231352)
                        .url(event.imageUrl)
                        .blur(10)
                        .into(imv_star_wall_bg);
            }
        }
    }

    @Override
    public void showCountries(List<StarTabBean> list) {
        showContent();
        // Expects a non-empty list: the first tab is shown first, so its code becomes current
        // before any page selection.
        currentCountryCode = list.get(0).countryCode;
        // A limit equal to the tab count keeps every country page alive, so with 5 tabs all 5
        // pages stay in memory.
        page_star_wall.setOffscreenPageLimit(list.size());
        tabAdapter.setTabs(list);
    }

    @Override
    public void showTabError() {
        hideLoading();
        // After the overlay is hidden, the loading view comes back with a retry click that reruns
        // loadData.
        setRightButton("");
    }
}
