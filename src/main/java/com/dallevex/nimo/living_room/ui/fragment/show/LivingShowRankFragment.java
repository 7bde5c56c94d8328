/*
 * Rank screen that hosts a PK rank child fragment built from its arguments when the type value
 * matches. Two factories fill the arguments bundle, and initViews reads the values back through
 * readArguments before deciding whether to add the child. This fragment uses no presenter, loading
 * view or data load.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;

public class LivingShowRankFragment extends LivingRoomBaseFragment {
    long roomId;
    long anchorId;
    String avatarUrl;
    int type;
    boolean side;

    /**
     * Keys missing from the bundle fall back to Bundle defaults: 0 for the longs and the int,
     * false for side and null for avatarUrl. With null arguments, the fields keep the same Java
     * defaults.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            anchorId = arguments.getLong("anchorId");
            avatarUrl = arguments.getString("avatarUrl");
            type = arguments.getInt("type");
            side = arguments.getBoolean("side");
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Never sets side, so a fragment made here reads side as false.
     */
    public static LivingShowRankFragment newInstanceByRoom(int type, long roomId, long anchorId, String avatarUrl) {
        LivingShowRankFragment fragment = new LivingShowRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", avatarUrl);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Never sets roomId, so a fragment made here reads roomId as 0.
     */
    public static LivingShowRankFragment newInstanceBySide(int type, boolean side, long anchorId, String avatarUrl) {
        LivingShowRankFragment fragment = new LivingShowRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("side", side);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("avatarUrl", avatarUrl);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_rank_fragment;
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    protected void onUpdateType(int type) {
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
        // Arguments are read here, so the fields hold their bundle values only from this point on.
        readArguments();

        // For example, newInstanceBySide(2, true, 7, url) adds the child with side true and
        // anchorId 7. newInstanceByRoom(2, ...) adds it with side false. Any type other than 2
        // adds nothing and leaves rank_fragment empty.
        if (type == 2) {
            // A plain commit, unlike the PK rank host, so it throws if the host's state has
            // already been saved.
            getChildFragmentManager().beginTransaction().add(R.id.rank_fragment, LivingShowRankPKFragment.newInstance(side, anchorId, avatarUrl)).commit();
        }
    }
}
