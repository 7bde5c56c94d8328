/*
 * Adds the airborne fragment and the landscape chat panel into transactions the caller supplies,
 * reusing fragments already registered under their tags, and switches the panel between shown and
 * hidden. The panel is shown only when the stored visible flag is true and the chat status helper
 * reports either normal or special chat mode. setPanelVisible stores the flag before anything
 * else, so a panel created later still picks it up.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.AirborneMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingLandChatPanelFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.utils.CommonViewUtil;

public class LivingChatPanelManager {
    private AirborneMainFragment airborneFragment;
    private LivingLandChatPanelFragment landChatPanel;
    private boolean chatPanelVisible;

    /**
     * Adds to ft without committing; the caller commits. Looking up the tag first avoids adding a
     * second copy when one is already registered.
     */
    public synchronized void showAirborneFragment(FragmentManager childFragmentManager, FragmentTransaction ft, long roomId) {
        if (airborneFragment == null) {
            airborneFragment = (AirborneMainFragment) childFragmentManager.findFragmentByTag("AirborneMainFragment");
        }
        if (airborneFragment == null) {
            airborneFragment = AirborneMainFragment.newInstance(roomId);
            airborneFragment.setDisplayMode(1);
            ft.add(R.id.flt_living_airborne, airborneFragment, "AirborneMainFragment");
        }
    }

    public synchronized void showLandChatPanel(FragmentManager childFragmentManager, FragmentTransaction ft) {
        if (landChatPanel == null) {
            landChatPanel = (LivingLandChatPanelFragment) childFragmentManager.findFragmentByTag(LivingLandChatPanelFragment.class.getSimpleName());
        }
        if (landChatPanel == null) {
            landChatPanel = LivingLandChatPanelFragment.getAttachNodeTags();
            ft.add(R.id.living_chat_land,landChatPanel,LivingLandChatPanelFragment.class.getSimpleName());
            boolean normalVisible = LandBarrageChatStatusHelper.getInstance().isChatModeVisible();
            boolean retractVisible = LandBarrageChatStatusHelper.getInstance().isChatModeSpecial();
            // Visibility is set only when the panel is newly added here; a panel found by tag
            // keeps its current state.
            if (chatPanelVisible && (normalVisible || retractVisible)){
                ft.show(landChatPanel);
            }else{
                landChatPanel.setVisibleToUser(false);
                ft.hide(landChatPanel);
            }
        }
    }

    /**
     * 设置聊天面板显示状态
     */
    public void setPanelVisible(boolean visible) {
        // Stored even while no panel exists, so showLandChatPanel applies it when the panel is
        // created.
        this.chatPanelVisible = visible;

        if (landChatPanel == null) {
            return;
        }

        boolean normalVisible = LandBarrageChatStatusHelper.getInstance().isChatModeVisible();
        boolean retractVisible = LandBarrageChatStatusHelper.getInstance().isChatModeSpecial();

        final FragmentManager fragmentManager = landChatPanel.getFragmentManager();
        // Skips the change when the panel has no fragment manager or its activity is destroyed.
        // commitAllowingStateLoss lets the change go through even after state has been saved.
        if (fragmentManager != null && !CommonViewUtil.isActivityDestroyed(landChatPanel.getActivity())) {
            if (visible && (normalVisible || retractVisible)){
                fragmentManager.beginTransaction().show(landChatPanel).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(landChatPanel).commitAllowingStateLoss();
            }
        }
    }

}
