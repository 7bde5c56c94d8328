/*
 * Hosts a child top-fans fragment inside a PK rank screen and carries a serialized SyncPKTop3Fans
 * payload to it through fragment arguments. newInstance stores the payload under the
 * "syncPKTop3Fans" key, and onNetConnected reads it back into pkTop3Fans. initViews then hands
 * that field to the child fragment it adds. This fragment uses no presenter, loading view or data
 * load.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;

public class LivingShowPKRankFragment extends LivingRoomBaseFragment {
    /**
     * Assigned only in onNetConnected, so it stays null until that callback has run with arguments
     * present.
     */
    private SyncPKTop3Fans pkTop3Fans;

    @Override
    protected void onNetConnected() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pkTop3Fans = (SyncPKTop3Fans) arguments.getSerializable("syncPKTop3Fans");
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public static LivingShowPKRankFragment newInstance(SyncPKTop3Fans syncPKTop3FansEvent) {
        LivingShowPKRankFragment fragment = new LivingShowPKRankFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments bundle so it survives fragment recreation; the
        // key must match the one read in onNetConnected.
        bundle.putSerializable("syncPKTop3Fans", syncPKTop3FansEvent);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_pk_rank_fragment;
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // commitAllowingStateLoss does not throw if the host's state has already been saved, but
        // the add may then be lost when the state is restored.
        getChildFragmentManager().beginTransaction().add(R.id.rank_fragment, LivingShowRankPKTopFragment.newInstance(pkTop3Fans)).commitAllowingStateLoss();
    }
}
