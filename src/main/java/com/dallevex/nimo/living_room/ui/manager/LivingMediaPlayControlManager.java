/*
 * Places the barrage and touch fragments into transactions the caller supplies, each at most once
 * per manager, reusing fragments found by tag. reloadBarrage swaps in a fresh barrage fragment
 * through its own transaction and commits it itself.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingBarrageFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomTouchFragment;
import com.dallevex.nimo.utils.LogUtil;

public class LivingMediaPlayControlManager {

    private LivingRoomTouchFragment touchFragment;
    private LivingBarrageFragment barrageFragment;
    private static final String TAG = "LivingMediaPlayControlManager";

    public  void showBarrage(FragmentManager childFragmentManager, FragmentTransaction ft){
        if (barrageFragment == null) {
            Fragment f = childFragmentManager.findFragmentByTag("LivingBarrageFragment");
            // instanceof also rejects a null lookup, so a missing or differently typed fragment
            // falls through to creating a new one.
            if (f instanceof LivingBarrageFragment){
                this.barrageFragment = (LivingBarrageFragment)f;
            }
        }

        if(barrageFragment == null){
            this.barrageFragment = LivingBarrageFragment.newInstance(true);
            // Cached now but not committed here; the caller commits ft.
            ft.add(R.id.living_barrage_area,barrageFragment,"LivingBarrageFragment");
        }

    }

    public  void showTouch(FragmentManager childFragmentManager, FragmentTransaction ft){
        if(touchFragment == null){
            Fragment f = childFragmentManager.findFragmentByTag(LivingRoomTouchFragment.TAG);
            if (f instanceof LivingRoomTouchFragment){
                this.touchFragment =(LivingRoomTouchFragment)f;
            }
        }

        if(touchFragment == null){
            this.touchFragment = LivingRoomTouchFragment.newInstance();
            ft.add(R.id.living_media_touch_container,touchFragment,LivingRoomTouchFragment.TAG);
        }
    }

    public void reloadBarrage(FragmentManager getCompatFragmentManager) {
        LogUtil.e(TAG, "enter reloadSomeView");
        // Nothing is replaced until showBarrage has set the cached fragment; before that the call
        // only logs.
        if (barrageFragment != null) {
            if (getCompatFragmentManager == null) {
                LogUtil.d(TAG, "getCompatFragmentManager is null");
                return;
            }
            FragmentTransaction ft = getCompatFragmentManager.beginTransaction();
            this.barrageFragment = LivingBarrageFragment.newInstance(true);
            // replace removes whatever the container holds and installs the new instance, which
            // also becomes the cached fragment.
            ft.replace(R.id.living_barrage_area, barrageFragment, "LivingBarrageFragment");
            ft.commit();
        }
    }
}
