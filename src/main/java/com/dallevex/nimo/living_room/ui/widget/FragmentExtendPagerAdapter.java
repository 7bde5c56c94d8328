/*
 * Supplies ViewPager pages as fragments kept in a FragmentManager. Each fragment is tagged by
 * container id and item id, so a page that scrolls away is detached and later reattached instead
 * of rebuilt. instantiateItem and destroyItem only queue work on one shared pending transaction;
 * finishUpdate commits and clears it, so the calls between startUpdate and finishUpdate land in a
 * single commit. setPrimaryItem tracks the one fragment whose menu and user-visible hint are on,
 * and every other fragment handed out is switched off. Subclasses provide getItem and may override
 * getItemId and shouldRemoveFragment.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * FragmentPagerAdapter
 * fragment页面适配器控制类
 *
 */
public abstract class FragmentExtendPagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager mFragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem. It is null when nothing is
     * queued and is created lazily by whichever of them runs first.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * The one fragment left with menu visibility and user-visible hint on. It is compared by
     * reference.
     */
    private Fragment mCurrentPrimaryItem = null;

    public FragmentExtendPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // The container id is part of every fragment tag and is the target of add(), so a pager
        // without an id cannot hold pages.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        // For example, container id 7 and item id 2 look up "android:switcher:7:2". The lookup
        // finds a fragment only if an earlier call added it under that tag and it was not removed
        // since.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // When this hook returns true, the cached fragment is removed in the same transaction.
            // The code then falls through to build a fresh one from getItem under the same tag.
            if (shouldRemoveFragment(fragment)) {
                mCurTransaction.remove(fragment);
                fragment = null;
            } else {
                mCurTransaction.attach(fragment);
            }
        }
        if (fragment == null) {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(),
                    fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // A new or reattached page starts switched off unless it is already the primary item, so
        // only setPrimaryItem turns pages on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    /**
     * By default every cached fragment is reused. Override this to return true for fragments that
     * must be rebuilt.
     */
    public boolean shouldRemoveFragment(Fragment fragment) {
        return false;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach rather than remove keeps the fragment and its tag in the manager, so
        // instantiateItem can find and reattach it later.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    @SuppressWarnings({"ReferenceEquality", "deprecation"})
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Repeated calls for the same page do nothing. On a change, the old primary is switched
        // off before the new one is switched on.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Allowing state loss lets paging after the host has saved its state commit without
            // throwing, though that change may not be kept.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // The adapter keeps no state of its own; its fragments are found again by tag.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return a unique identifier for the item at the given position.
     * <p>
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId(int position) {
        // Identity follows position by default, so a tag points at the right page only while pages
        // do not move.
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
