/*
 * Adds the media info fragment into the caller's transaction at most once, reusing a fragment
 * already registered under its simple class name; the caller commits.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMediaInfoFragment;

public class LivingMediaInfoManager {

    private LivingRoomMediaInfoFragment mediaInfoFragment;

    /**
     * Once the field is set, whether found or created, later calls add nothing; synchronized
     * serializes that check-and-set.
     */
    public synchronized void showMediaInfo(FragmentManager childFragmentManager, FragmentTransaction ft) {
        if (mediaInfoFragment == null) {
            mediaInfoFragment = (LivingRoomMediaInfoFragment) childFragmentManager.findFragmentByTag(LivingRoomMediaInfoFragment.class.getSimpleName());
        }
        if (mediaInfoFragment == null) {
            mediaInfoFragment = LivingRoomMediaInfoFragment.getAttachNodeTags();
            ft.add(R.id.living_media_info_container, mediaInfoFragment, LivingRoomMediaInfoFragment.class.getSimpleName());
        }
    }
}
