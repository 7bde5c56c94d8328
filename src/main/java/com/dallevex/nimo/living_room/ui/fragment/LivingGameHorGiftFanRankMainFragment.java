/*
 * Hosts a two-page ViewPager with a tab strip, showing a top-fan page and a gift-ranking page. The
 * starting tab comes from the arguments. On every page change, it tracks the tab and posts the
 * page index on "messagebus_fans_rank_horization_fragment" and true on
 * "messagebus_vip_rank_fragment", so observing fragments can load their data. It also takes VIP
 * count events on the main thread to update a count label.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVipCountEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This view is horizontal, and contains information about the fans of the streamer and gifts.
 */
public class LivingGameHorGiftFanRankMainFragment extends BaseFragment {
    public static final int GIFT_TAB = 0;
    public static final int FAN_TAB = 1;
    private static final String KEY_FROM = "from";
    /**
     * FAN_TAB (1) when no argument is given. Only the value 2 moves the pager at startup.
     */
    private int initialTab = FAN_TAB;
    private TextView fansCountText;

    @BindView(R.id.tabView_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;

    /**
     * selectedId is stored under KEY_FROM and read back by readArguments when initViews runs.
     */
    public static LivingGameHorGiftFanRankMainFragment newInstance(int selectedId) {
        LivingGameHorGiftFanRankMainFragment fragment = new LivingGameHorGiftFanRankMainFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FROM, selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Animated switch that does nothing while the pager is not yet bound.
     */
    public void selectTab(int tab) {

        if (viewPager != null) {
            viewPager.setCurrentItem(tab, true);
        }

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_FROM)) {
            initialTab = bundle.getInt(KEY_FROM);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter, because this fragment loads no data of its own.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_horization_rank_fan;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void initViews() {
        readArguments();

        // The pager is built only for a valid activity; otherwise initViews returns with no
        // adapter set. The context is cast to Activity for this check.
        if (CommonViewUtil.isActivityInvalid((Activity)getContext())) {
            return;
        }

        // Page order: index 0 is top_fan (LivingGameHorRoyalAudienceFragment) and index 1 is
        // gift_ranking (LivingRoomHorizontalRankFragment).
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString(R.string.top_fan), LivingGameHorRoyalAudienceFragment.class)
                .add(ResourceUtils.getString(R.string.gift_ranking), LivingRoomHorizontalRankFragment.class)
                .create());


        viewPager.setAdapter(adapter);
        tabViewRankFan.setViewPager(viewPager);


        // The listener is added before the startup setCurrentItem, so that jump also fires
        // onPageSelected, tracking the tab and posting index 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.logFormat("LivingGameHorGiftFanRankMainFragment", "position=%s", position);
                trackTabClick(position);
                // The index goes out on the key that LivingGameFanRankHorDetailFragment observes,
                // and that fragment loads only for index 1.
                NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).post(position);
                NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean.class).post(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only argument 2, with at least two pages, selects index 1 at startup. Any other
        // argument, including 0 and 1, leaves the pager on index 0.
        if (initialTab == 2 && adapter.getCount() > 1) {
            try {
                viewPager.setCurrentItem(FAN_TAB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void trackTabClick(int position) {
        Map<String, String> properties = new HashMap<>();
        properties.put("screen", "full");
        // Index 0 sends the giftlist event and index 1 the fanlist event; other indices send
        // nothing.
        if (position == 0) {
            DataTrackerManager.getInstance().trackEvent("usr/click/giftlist/rank", properties);

        } else if (position == 1) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fanlist/rank", properties);


        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipCountEvent(LivingVipCountEvent livingVipCountEvent) {
        // Writes the formatted count inside parentheses. It is skipped while fansCountText is
        // unset.
        if (livingVipCountEvent != null && fansCountText != null) {
            fansCountText.setText("(" + NumberConvertUtil.formatCountUpperSuffix(livingVipCountEvent.getCount()) + ")");
        }
    }


    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

}
