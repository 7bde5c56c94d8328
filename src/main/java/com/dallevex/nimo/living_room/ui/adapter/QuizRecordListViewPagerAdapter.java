/*
 * Supplies the two pages of the quiz record screen, each a QuizRecordListFragment, together with
 * their tab titles and custom tab views for NiMoPagerSlidingTabStrip. The constructor fills
 * titles, fragments and tab-view slots in step, so one position indexes all three lists alike.
 * getTabView inflates a tab, caches it through a weak reference, and inflates it again if the view
 * has been collected.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.QuizRecordListFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录-房间竞猜
 */
public class QuizRecordListViewPagerAdapter  extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider{
    private final String logTag = "QuizRecordListAdapter";
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    /**
     * Holds one full-width entry per page; getPageWidth indexes it directly, so it must stay as
     * long as titles.
     */
    private static final float pageWidths[] = {1.0f, 1.0f};

    private List<BaseFragment> fragments = new ArrayList<>();
    private Context context;
    private List<String> titles = new ArrayList<>();
    private List<WeakReference<View>> tabViews;

    public QuizRecordListViewPagerAdapter(FragmentManager fm, Context context, boolean isDarkTheme) {
        super(fm);
        this.context = context;

        titles.add(ResourceUtils.getString(R.string.quiz_update_tab4));
        titles.add(ResourceUtils.getString(R.string.quiz_update_tab3));
        // This only reserves capacity; the list stays empty until the adds below fill its slots.
        tabViews = new ArrayList<>(titles.size());

        // Fragment order must follow title order: the first tab's fragment is created with 2, the
        // second with 1.
        fragments.add(QuizRecordListFragment.newInstance(isDarkTheme, 2));
        // These null slots let set() in getTabView store a view for every position.
        tabViews.add(TAB_FIRST, null);
        fragments.add(QuizRecordListFragment.newInstance(isDarkTheme, 1));
        tabViews.add(TAB_SECOND, null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTabView(int position) {
        // A cached view is reused only while its weak reference still holds it. A collected view
        // falls through and is inflated again.
        if (tabViews.size() > position) {
            WeakReference<View> reference = tabViews.get(position);
            if (reference != null && reference.get() != null) {
                return reference.get();
            }
        }
        // Inflated with no parent, so the root's layout_ attributes are not applied at this point.
        View convertView = LayoutInflater.from(context).inflate(R.layout.activity_sport_tab_layout, null);
        TextView textView = (TextView) convertView.findViewById(R.id.quiz_tab_text);
        textView.setText(titles.get(position));

        // set needs an existing slot; a position at or past the list size throws instead of
        // growing the list.
        tabViews.set(position, new WeakReference<View>(convertView));
        return convertView;
    }

    public float getPageWidth(int position) {
          return pageWidths[position];
    }

    /**
     * Tab标题
     */
    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
