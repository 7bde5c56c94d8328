/*
 * Supplies the three living-room pages (public chat, anchor and rank) to a ViewPager and builds
 * their custom tab views for NiMoPagerSlidingTabStrip. The constructor fills tabs, fragments and
 * tabViews in the same order, so TAB_PUBLIC, TAB_ANCHOR and TAB_RANK address matching entries in
 * all three lists. Tab views are cached through weak references and rebuilt once they are
 * collected. The rank tab shows an unread badge from GuideManager: touching the tab hides the
 * badge, and dismissRankGuide hides it and clears the flag.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingGameVerticalGiftRankFanMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomAnchorFragment;
import com.dallevex.nimo.repository.living_room.bean.LivingRoomTabBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间+公聊+主播+榜单
 */

public class LivingRoomPublicAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    private final String TAG = "LivingRoomPublicAdapter";
    /**
     * These indices are used for tabs, fragments, tabViews and tabWeights alike, so the
     * constructor's add order must match them.
     */
    public static final int TAB_PUBLIC = 0;
    public static final int TAB_ANCHOR = 1;
    public static final int TAB_RANK = 2;

    /**
     * getPageWeight indexes this array by position, so it needs one entry for each tab.
     */
    private static final float[] tabWeights = {1, 1, 1};
    /**
     * A slot stays null until getTabView first builds the view for that position.
     */
    private List<WeakReference<View>> tabViews;
    private Context context;
    private List<BaseFragment> fragments = new ArrayList<>();

    private List<LivingRoomTabBean> tabs = new ArrayList<>();

    public LivingRoomPublicAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        LivingRoomTabBean tab = new LivingRoomTabBean(ResourceUtils.getString(R.string.common_public_chat), R.drawable.chat_111);
        tabs.add(tab);
        tab = new LivingRoomTabBean(ResourceUtils.getString(R.string.common_anchor), R.drawable.broadcaster_111_);
        tabs.add(tab);

        // The rank title is the literal "Rank", not a resource string, and the touch handler
        // matches on that same literal.
        tab = new LivingRoomTabBean("Rank", R.drawable.game_rank_111);
        tabs.add(tab);
        // The argument only sets initial capacity and the list starts empty, so the placeholders
        // below must be added in index order.
        tabViews = new ArrayList<WeakReference<View>>(tabs.size());
        fragments.add(LivingPublicFragment.newInstance());
        // Each add uses an index equal to the current size, so it appends and keeps tabViews
        // aligned with fragments.
        tabViews.add(TAB_PUBLIC, null);
        fragments.add(LivingRoomAnchorFragment.newInstance());
        tabViews.add(TAB_ANCHOR, null);
        fragments.add(LivingGameVerticalGiftRankFanMainFragment.newInstance());
        tabViews.add(TAB_RANK,null);
    }
    @Override
    public Fragment getItem(int position){
        // Returns the same fragment built in the constructor each time for a position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getTabView( final int position) {
        LogUtil.log( TAG, "getCustomTabView position:%d", position);
        // A null slot or a collected view falls through, and a fresh tab is inflated.
        if (tabViews.size() > position) {
            //如果已经创建过，则直接复用
            WeakReference<View> reference = tabViews.get(position);
            if (reference != null) {
                View view = reference.get();
                if (view != null) {
                    return view;
                }
            }
        }
        final View tab = LayoutInflater.from(context).inflate(R.layout.view_tab_live_strip, null);
        ImageView img = (ImageView) tab.findViewById(R.id.tab_main_icon);
        img.setBackgroundResource(tabs.get(position).getRes());
        // The badge is turned on only if GuideManager reports unread rank content at the moment
        // the rank tab view is built.
        if (position == TAB_RANK && GuideManager.getInstance().hasUnreadRank()) {
            TextView count = (TextView) tab.findViewById(R.id.anchor_tab_count);
            count.setVisibility(View.VISIBLE);
        }
        tabViews.set(position, new WeakReference<View>(tab));

        tab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is checked, so each gesture reports its events once. Tabs are
                // told apart by title: the anchor tab by its localized string, the rank tab by the
                // literal.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (tabs.get(position).getTitle().equals(ResourceUtils.getString(R.string.common_anchor))) {
                        DataTrackerManager.getInstance().trackEvent("live_streamertab_click", null);
                    } else if (tabs.get(position).getTitle().equals("Rank")) {
                        DataTrackerManager.getInstance().trackEvent("live_rank_tab_click",null);
                        Map map = new HashMap();
                        map.put("type","click");
                        map.put("way","game");
                        DataTrackerManager.getInstance().trackEvent("live_rank_enter",map);
                        // Hides the badge on this view only; GuideManager's unread flag is cleared
                        // in dismissRankGuide.
                        TextView count = (TextView) tab.findViewById(R.id.anchor_tab_count);
                        count.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the touch unconsumed, so the tab strip still receives it.
                return false;
            }
        });
        return tab;
    }

    @Override
    public float getPageWeight(int position) {
        return tabWeights[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * Acts only for TAB_RANK and only while its tab view can still be reached; if the view was
     * collected, neither the badge nor GuideManager's unread flag changes.
     */
    public void dismissRankGuide(int position){
        if (position == TAB_RANK) {
            WeakReference<View> reference = tabViews.get(position);
            if (reference != null) {
                View view = reference.get();
                if (view != null) {
                    TextView count = (TextView) view.findViewById(R.id.anchor_tab_count);
                    count.setVisibility(View.GONE);
                    GuideManager.getInstance().clearUnreadRank();
                }
            }
        }
    }
}
