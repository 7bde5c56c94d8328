/*
 * Shows a floating ad for the current live room and reports show and click tracking events. Ad
 * data and a hidden flag come from an AdvertiseViewModel scoped to the activity, while room and
 * live-status streams come from LivingRoomManager. A room change clears the ad, re-arms the show
 * reports and reloads data. The advertise observer then fills the image and reveals the layout
 * unless the ad is marked hidden. Show events fire at most once per room and orientation, and only
 * when live status matches orientation. The static closedAdRoomId outlives instances so float mode
 * can keep a closed room's ad hidden.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.AdvertiseViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wup.nimo_buss.AdvertiseManager;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LivingFloatAdFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = "LivingFloatAdFragment";
    private int roomType;
    private boolean isLand;
    @BindView(R.id.fl_ad_layout)
    FrameLayout mAdLayout;
    // Room whose ad was closed; in float mode the ad stays hidden when that room is shown again.
    public static long closedAdRoomId;
    /**
     * Read once in onCreate, so a change to the manager's display mode later does not affect this
     * instance.
     */
    private boolean isFloatMode;
    private RoomBean room;
    private long roomId;
    /**
     * The pending flags are true while the show event for that orientation is still unreported for
     * the current room. They start false, so nothing is reported until a room change calls
     * resetAdShowFlags.
     */
    private boolean pendingShowPortrait;
    private boolean pendingShowLand;
    /**
     * Mirrors the latest non-null value of the visible LiveData, where true means hidden. The
     * float-mode check also forces it to true for a closed room.
     */
    private boolean adHidden;
    private String adName;
    @BindView(R.id.shape_ad_icon)
    NiMoShapeView shapeAdIcon;

    /**
     * onCreate reads these arguments back, and roomType falls back to 1 and isLand to false when
     * they are absent.
     */
    public static LivingFloatAdFragment newInstance(int roomType, boolean isLand) {
        LivingFloatAdFragment fragment = new LivingFloatAdFragment();
        Bundle args = new Bundle();
        args.putInt("roomType", roomType);
        args.putBoolean("isLand", isLand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            roomType = args.getInt("roomType", 1);
            isLand = args.getBoolean("isLand", false);
        }
        // Calling equals on the literal makes a null display mode count as not float.
        isFloatMode = "float".equals(LivingRoomManager.getInstance().getAdDisplayMode());
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_float_ad;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void initViews() {
        setupAdViews();
        observeRoomChanges();
    }

    @Override
    protected void onNetStateChanged(int roomType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the ad is hidden when the fragment is destroyed, the current room is remembered,
        // otherwise the value is reset to 0. For example, closing the ad in room 42 leaves 42, and
        // a new float-mode instance that shows room 42 then keeps the ad hidden.
        if (adViewModel != null && (adViewModel.getVisibleLiveData().getValue() != null && adViewModel.getVisibleLiveData().getValue())) {
            closedAdRoomId = roomId;
        } else {
            closedAdRoomId = 0;
        }
    }

    private AdvertiseViewModel adViewModel;

    private void setupAdViews() {
        // Scoping the ViewModel to the activity lets its ad data and hidden state outlive this
        // fragment's view and be shared with other users of the same activity.
        adViewModel = ViewModelProviders.of(getActivity()).get(AdvertiseViewModel.class);
        ImageView closeBtn = mAdLayout.findViewById(R.id.ad_close_btn);
        ImageView adImage = mAdLayout.findViewById(R.id.ad_image);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedAdRoomId = roomId;
                // postValue delivers true later on the main thread, and the visible observer then
                // hides the layout.
                adViewModel.getVisibleLiveData().postValue(true);
            }
        });


        adViewModel.getVisibleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean aBoolean) {
                if (aBoolean != null) {
                    adHidden = aBoolean;
                    // A false value only updates adHidden and does not show the layout here.
                    // Showing is left to the advertise observer, which checks adHidden.
                    if (isAdded() && aBoolean && mAdLayout != null) {
                        mAdLayout.setVisibility(View.GONE);
                    }
                }
            }
        });


        adViewModel.getAdvertiseLiveData().observe(this, new Observer<AdvertiseManager>() {
            @Override
            public void onChanged(@Nullable final AdvertiseManager manager) {
                if (!isAdded()) {
                    return;
                }

                // adHidden is set directly because postValue is asynchronous, and the check
                // further down in this same call must already see the hidden state.
                if (LivingFloatAdFragment.this.isFloatMode && roomId == closedAdRoomId) {
                    adHidden = true;
                    adViewModel.getVisibleLiveData().postValue(true);
                }

                if (manager != null) {
                    adName = manager.name;
                    ImageLoadManager.getInstance().with(getContext()).url(manager.icon).placeHolder(R.drawable.covermetro).error(R.drawable.covermetro).into(adImage);
                    adImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click reports the room, the ad name and full or non_full, then
                            // posts the ad on the bus channel for the current orientation.
                            Map<String, String> reportParams = new HashMap<>();
                            reportParams.put("roomid", "" + roomId);
                            reportParams.put("adname", manager.name);
                            reportParams.put("status", isLand ? "full" : "non_full");
                            DataTrackerManager.getInstance().trackEvent("usr/click/ad/liveroom", reportParams);
                            if (isLand) {
                                NiMoMessageBus.getInstance().getChannel("messagebus_living_land_click_ad", AdvertiseManager.class).postValue(manager);
                            } else {
                                NiMoMessageBus.getInstance().getChannel("messagebus_living_click_ad", AdvertiseManager.class).postValue(manager);
                            }
                        }
                    });
                    // The layout appears only when the ad is not hidden. The show event is
                    // reported only when the live status matches this fragment's orientation.
                    if (mAdLayout != null && !adHidden) {
                        mAdLayout.setVisibility(View.VISIBLE);
                        if (shouldShowAd()) {
                            reportAdShow(isLand);
                        }
                    }
                } else {
                    // Emptying adName makes reportAdShow skip reporting until a new ad arrives.
                    adName = "";
                    if (mAdLayout != null) {
                        mAdLayout.setVisibility(View.GONE);
                    }
                }
            }
        });



        // When live status changes, a show report is attempted for the orientation that now
        // matches. reportAdShow's pending flags drop repeats within the same room.
        addDisposable(LivingRoomManager.getInstance().getLiveStatusProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (adHidden) {
                    return;
                }

                if (aBoolean && isLand) {
                    reportAdShow(true);
                } else if (!aBoolean && !isLand) {
                    reportAdShow(false);
                }
            }
        }));
    }

    /**
     * Trace: after a room change both flags are true. A portrait fragment with live status false
     * and adName "X" reports once and sets pendingShowPortrait to false, and later portrait calls
     * return early until the flags are reset.
     */
    private void reportAdShow(boolean landMode) {
        if (landMode && !pendingShowLand) {
            return;
        } else if (!landMode && !pendingShowPortrait) {
            return;
        }
        if (TextUtils.isEmpty(adName)) {
            return;
        }
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("roomid", "" + roomId);
        reportParams.put("adname", adName);
        DataTrackerManager.getInstance().trackEvent("sys/show/ad/liveroom", reportParams);

        if (landMode) {
            pendingShowLand = false;
        } else {
            pendingShowPortrait = false;
        }
    }

    private void resetAdShowFlags() {
        pendingShowLand = true;
        pendingShowPortrait = true;
    }

    private void observeRoomChanges() {
        // An update with the same id as the current room is ignored, and so is an id of 0 or less.
        // roomId is updated before the load, so the advertise observer compares the new room
        // against closedAdRoomId.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                if (roomBean != null) {
                    if (roomBean.getId() == roomId) {
                    } else {
                        if (roomBean.getId() > 0) {
                            LivingFloatAdFragment.this.adViewModel.clearAdvertise();
                            resetAdShowFlags();
                            // With closedAdRoomId 42, switching to room 7 resets it to 0, while
                            // switching to room 42 keeps it.
                            if (roomBean.getId() != closedAdRoomId) {
                                closedAdRoomId = 0;
                            }
                            room = roomBean;
                            roomId = room.getId();

                            if (shouldShowAd()) {
                                if (LivingFloatAdFragment.this.adViewModel != null) {
                                    LivingFloatAdFragment.this.adViewModel.loadAdvertiseData(roomBean.getAnchorCountryCode(), roomBean.getId());
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * True when isLand equals the live status value. For example, landscape with status true or
     * portrait with status false gives true, and either mismatch gives false.
     */
    private boolean shouldShowAd() {
        return (isLand && LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue())
                || (!isLand && !LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createAnimator(View view, boolean noteVisible) {
        // Landscape and portrait use mirrored animators: landscape uses the inverse animator to
        // show the note and the plain one to hide it, and portrait does the opposite.
        if (isLand) {
            if (noteVisible) {
                return LivingNoteVisible.createHorizontalInverseAnimator(view, true, null);
            }
            return LivingNoteVisible.createHorizontalAnimator(view, false, null);
        }

        if (noteVisible) {
            return LivingNoteVisible.createHorizontalAnimator(view, true, null);
        }
        return LivingNoteVisible.createHorizontalInverseAnimator(view, false, null);
    }
}
