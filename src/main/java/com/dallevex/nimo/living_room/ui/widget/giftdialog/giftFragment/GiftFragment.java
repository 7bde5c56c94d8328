/*
 * Shows a room's gift category in a panel inside the fragment's root frame, creating a
 * GiftCategoryView on first use and only updating it afterwards. The arguments from newInstance
 * set the template, the full-live flag and a gift to preselect. initViews reads them, snapshots
 * the current room and its cached category, then subscribes to message-bus category posts and to
 * package gift pages so the view is redrawn or refreshed. refresh keeps the view while the room is
 * unchanged, and otherwise reloads the category or requests the gift list. rootView is bound in
 * onCreateView and released in onDestroyView, which also drops the category view so a later
 * showCategory builds a fresh one.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiftCategoryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;

import java.util.List;

public class GiftFragment extends BaseFragment implements FragmentLifecycle{

    @BindView(R.id.gift_root)
    FrameLayout rootView;
    GiftCategoryView giftCategoryView;
    Unbinder unbinder;
    private GiftCategory category;
    long roomId;
    long roomType;
    String lcid;
    private int templateType;
    private boolean fullLiveEnter;
    int jumpGiftId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_dialog;
    }

    /**
     * The keys written here must match those read in initViews; jumpGiftId is the gift to
     * preselect on first show.
     */
    public static GiftFragment newInstance(int templateType, boolean fullLiveEnter, int jumpGiftId) {
    
        GiftFragment giftFragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("templateType", templateType);
        bundle.putBoolean("full_live_enter", fullLiveEnter);
        bundle.putInt("jump_gift_id", jumpGiftId);
        giftFragment.setArguments(bundle);
        return giftFragment;
    }
    @Override
    protected void initViews() {
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The -1 fallbacks apply only when the arguments lack these keys, for example when the
            // fragment was built without newInstance.
            templateType = bundle.getInt("templateType", -1);
            fullLiveEnter = bundle.getBoolean("full_live_enter");
            jumpGiftId = bundle.getInt("jump_gift_id", -1);
        }
        // roomId is a snapshot of the current room; refresh compares against it to detect a room
        // switch.
        roomId = LivingRoomManager.getInstance().getRoomId();
        roomType = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomType();
        lcid = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getLcid();
        // This may be null when no list is cached for the room; showCategory then does nothing
        // until a bus post or refresh supplies one.
        category = GiftDataListManager.getInstance().getGiftCategory(roomId);
        showCategory(category);
        // Posts to "gift_panel_list" replace the category and redraw. Null posts are ignored.
        // Delivery is tied to this fragment's view lifecycle.
        NiMoMessageBus.getInstance().with("gift_panel_list", GiftCategory.class).observe(getViewLifecycleOwner(),new Observer<GiftCategory>() {
            @Override
            public void onChanged(@Nullable GiftCategory category) {
                if (category != null) {
                    GiftFragment.this.category = category;
                    showCategory(GiftFragment.this.category);
                }
            }
        });

        // The model is scoped to the activity, so it is shared with that activity's other users; a
        // new page of package gifts only refreshes an existing view and never builds one.
        PackageViewModel mPackageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        mPackageViewModel.getPagedGifts().observe(getViewLifecycleOwner(), new Observer<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>>() {
            @Override
            public void onChanged(@Nullable SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> listSparseArray) {
                updatePackageView();
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills rootView, which showCategory and setPanelVisible add to and hide; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rootView, and a second unbind throws; clearing giftCategoryView makes the
        // next showCategory attach a new view instead of updating a detached one.
        unbinder.unbind();
        giftCategoryView = null;
    }

    @Override
    public void refresh() {
        // Same room with a category: only redraw. Otherwise reload for the stored roomId, which
        // setRoomId may have changed, and request the list when nothing is cached.
        if (LivingRoomManager.getInstance().getRoomId() == roomId && category != null) {
            if (giftCategoryView != null) {
                giftCategoryView.refresh();
            }
        } else {
            category = GiftDataListManager.getInstance().getGiftCategory(roomId);
            if (category != null) {
                showCategory(category);
            } else {
                GiftDataListManager.getInstance().requestGiftList(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue());
            }
        }
    }

    /**
     * This takes effect only once the view exists; jumpGiftId is then reset to -1, so later
     * showCategory calls pass -1 instead of reselecting the jump gift.
     */
    public void selectGift(int giftId) {
        if (giftCategoryView != null) {
            giftCategoryView.setGiftId(giftId);
            jumpGiftId = -1;
        }
    }

    /**
     * refresh loads for this id and treats the room as switched while it differs from
     * LivingRoomManager's current id.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void showCategory(GiftCategory category) {
        if(category == null){
            return;
        }
        // The first call builds a view that fills the frame, using the flags from the arguments.
        // Later calls only swap its data, so fullLiveEnter and templateType are fixed when the
        // view is created.
        if (giftCategoryView == null) {
            giftCategoryView = new GiftCategoryView(getContext(), category,
                    fullLiveEnter, templateType);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            giftCategoryView.setLayoutParams(params);
            rootView.addView(giftCategoryView);
        } else {
            giftCategoryView.setData(category);
        }
        // This applies the pending jump gift: newInstance(t, f, 42) selects gift 42 on first show,
        // after which jumpGiftId is -1.
        selectGift(jumpGiftId);
    }

    public void setPanelVisible(boolean show) {
        // INVISIBLE keeps the panel's layout space, unlike GONE.
        rootView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * This runs on every package page change and does nothing before the category view exists.
     */
    public void updatePackageView() {
        if (giftCategoryView != null) {
            giftCategoryView.refresh();
        }
    }
}
