/*
 * Hosts the air-raid panel of a living room and decides which child panel to show for each
 * air-raid event. Events arrive by two paths: a snapshot response from the activity-scoped view
 * model's airRaidLiveData, and live pushes through onEventCenter. Each event's source and target
 * room ids are compared with roomId, and an AirborneLaunchFragment or AirborneArriveFragment is
 * swapped into flt_airborne_main under one tag chosen by isLandLayout. The launch side runs a
 * once-per-second countdown that feeds currentFragment and removes a launch child when it reaches
 * zero, while the arrive side can schedule switchToBaseRunnable to remove the child later.
 * Message-bus signals close or leave the panel, and onDestroyView stops both the countdown and the
 * scheduled removal.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AirborneMainFragment extends LivingRoomBaseFragment {

    /**
     * Log tag. Events are logged only when the layout is not landscape.
     */
    public final static String TAG = "AirborneMainFragment";
    public final static String LAND_TAG = "AirborneMainFragmentLand";

    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity obtain.
     */
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    /**
     * Starts from the "roomId" argument and is replaced by the current room's id whenever that id
     * is positive. Every event's from and to room ids are compared against it.
     */
    private long roomId;
    private boolean isLandLayout;
    /**
     * Set to true only by the leave message, and the shown code never resets it. While it is true,
     * a type 4 event on the source side neither navigates nor tracks, and other types on that side
     * skip the toast.
     */
    private boolean isLeaving;
    /**
     * Handle of the latest countdown. It is disposed before a new countdown starts, on leave, on
     * type 4, on every other non-2/3 type, and in onDestroyView.
     */
    private Disposable countDownDisposable;
    /**
     * The child most recently placed in the container. It receives countdown progress and
     * onAirRaidStop.
     */
    private AirborneBaseFragment currentFragment;
    /**
     * Defaults to 1. initViews turns a value of 3 into the landscape layout, and each new child
     * receives the value through setRaidStatus.
     */
    private int displayMode = 1;

    /**
     * Posted on flt_airborne_main so that removeCallbacks on the same view cancels it. It removes
     * whichever child sits under the current layout's tag.
     */
    private Runnable switchToBaseRunnable = new Runnable() {
        @Override
        public void run() {
            removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
        }
    };


    /**
     * initData reads isLandLayout from this value once. A later call still reaches setRaidStatus
     * on new children, but not the tag choice or the landscape branches.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * roomId travels in the arguments bundle so that it is still present when the framework
     * re-creates the fragment. initViews reads it back.
     */
    public static AirborneMainFragment newInstance(long roomId) {
        AirborneMainFragment fragment = new AirborneMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returning true is what routes events to onEventCenter.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter adds nothing beyond the base attachView.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airborne_main;
    }

    @Override
    protected View getLoadingTargetView() {
        // The panel container is the view used as the loading target.
        return flt_airborne_main;
    }

    @Override
    public void onDestroyView() {
        // Disposing the countdown here stops further ticks from calling into currentFragment once
        // the view is gone. Removing the callback stops a pending removal from firing after
        // destruction.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        flt_airborne_main.removeCallbacks(switchToBaseRunnable);
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
        }
        // display mode 3 is the landscape layout
        isLandLayout = displayMode == 3;
        // Uses getActivity() as the scope, so the observed LiveData is shared at activity level.
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        // Must run after roomInfoViewModel is assigned, because it observes that view model's
        // LiveData. The observers are tied to this fragment's lifecycle.
        observeMessages();
    }


    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    //空投panel的关闭
    private void observeMessages() {
        // Close signal: only a true value removes the child. Null and false are ignored. This
        // signal neither hides the container nor stops the countdown.
        NiMoMessageBus.getInstance().with("messagebus_living_close_airborne_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                handleCloseAirborne(aBoolean);
            }

            private void handleCloseAirborne(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                }
            }
        });

        //关闭本次空投
        NiMoMessageBus.getInstance().with("messagebus_living_leave_airborne_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                handleLeaveAirborne(aBoolean);
            }

            // Leave signal: beyond removing the child as close does, it stops the countdown and
            // sets isLeaving, which later suppresses navigation on type 4 events.
            private void handleLeaveAirborne(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    isLeaving = true;
                    if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                        countDownDisposable.dispose();
                    }
                    removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                }
            }
        });

        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean roomBean) {
                updateRoomId(roomBean);
            }

            // A null room or a non-positive id leaves roomId unchanged.
            private void updateRoomId(@Nullable RoomBean roomBean) {
                if (roomBean != null && roomBean.getId() > 0) {
                    roomId = roomBean.getId();
                }
            }
        });

        roomInfoViewModel.airRaidLiveData.observe(this, new Observer<GetAirRaidEventRsp>() {
            @Override
            public void onChanged(GetAirRaidEventRsp response) {
                handleAirRaidEvent(response);
            }

            // Snapshot path. If the event comes from this room, types 2 and 3 show the launch
            // panel and any other type does nothing. If it targets this room, types 2, 3 and 4
            // show the arrive panel. If neither room matches, the panel is cleared and hidden.
            private void handleAirRaidEvent(GetAirRaidEventRsp response) {
                if (response != null && response.tEvent != null) {
                    if (!isLandLayout) {
                        LogUtil.log(TAG, response.tEvent.toString());
                    }
                    // The source side is checked first, so an event whose from and to rooms both
                    // equal roomId always takes the launch branch.
                    if (response.tEvent.tFromInfo.lRoomID == roomId) {
                        if (response.tEvent.iEventType == 2 || response.tEvent.iEventType == 3) {
                            // Cancels any pending delayed removal so it cannot remove the child
                            // about to be added.
                            flt_airborne_main.removeCallbacks(switchToBaseRunnable);
                            currentFragment = AirborneLaunchFragment.newInstance(roomId);
                            currentFragment.setRaidStatus(displayMode);
                            currentFragment.setAirRaidEvent(response.tEvent);
                            // The child is placed under the same tag that every removeFragment
                            // call in this class uses, so those calls find it.
                            replaceFragment(R.id.flt_airborne_main, currentFragment, isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.VISIBLE);
                            // Countdown length in whole seconds, from integer division plus one.
                            // For example, 9500 ms gives 9 + 1 = 10.
                            startCountDown(response.tEvent.iShowCountDownMs / 1000 + 1);
                        }
                    } else {
                        if (response.tEvent.tToInfo.lRoomID == roomId) {
                            if (response.tEvent.iEventType == 2 || response.tEvent.iEventType == 3 || response.tEvent.iEventType == 4) {
                                flt_airborne_main.removeCallbacks(switchToBaseRunnable);
                                currentFragment = AirborneArriveFragment.newInstance(roomId);
                                currentFragment.setRaidStatus(displayMode);
                                currentFragment.setAirRaidEvent(response.tEvent);
                                replaceFragment(R.id.flt_airborne_main, currentFragment, isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                                flt_airborne_main.setVisibility(View.VISIBLE);
                                if (response.tEvent.iEventType == 4) {
                                    // On type 4 the arrive child is removed after iDurationMs. The
                                    // input text is set only when the room source equals
                                    // "air_rain".
                                    flt_airborne_main.postDelayed(switchToBaseRunnable, response.tEvent.iDurationMs);
                                    if ("air_rain".equals(LivingRoomManager.getInstance().getRoomSource())) {
                                        LivingRoomManager.getInstance().setInputText(response.tEvent.sAirRaidMessage);
                                    }
                                }
                            }
                        } else {
                            // The event concerns neither room, so any child is removed and the
                            // container is hidden.
                            removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * interval(0, 1, SECONDS) emits 0, 1, 2, ..., starting immediately, and take(time + 1) stops
     * after time + 1 items. The map turns these into time down to 0. With time = 10 that is 10, 9,
     * ..., 0, which is eleven values over ten seconds, delivered on the main thread.
     */
    private void startCountDown(int time) {
        // Disposing any earlier countdown ensures only one timer drives currentFragment at a time.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return time - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is captured here so the countdown can be stopped from outside the
                // observer and from onNext itself.
                countDownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // The value reported is one less than the tick, floored at 0. Ticks 10, 2, 1 and 0
                // report 9, 1, 0 and 0.
                int timeStammp = (int) (aLong * 1.0f);
                currentFragment.onRaidProgress(timeStammp - 1 < 1 ? 0 : timeStammp - 1);
                // At zero the timer stops. Only a launch child is removed; an arrive child stays
                // in place.
                if (aLong == 0) {
                    countDownDisposable.dispose();
                    if (currentFragment instanceof AirborneLaunchFragment) {
                        removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after the last of the time + 1 items. It disposes the handle if it is still
                // live.
                if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                    countDownDisposable.dispose();
                }
            }
        });
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // event code 58 carries an AirRaidEvent
        if (!CommonViewUtil.isActivityDestroyed(getActivity()) && isAdded() && eventCenter.getCode() == 58) {
            // The cast relies on code 58 events carrying an AirRaidEvent.
            AirRaidEvent airRaidEvent = (AirRaidEvent) eventCenter.getData();
            if (!isLandLayout) {
                LogUtil.log(TAG, airRaidEvent.toString());
            }
            // Source side. Type 2 shows the launch panel with a countdown, and type 3 is ignored.
            // Type 4 stops the countdown and may open the target room. Any other type stops the
            // countdown, removes and hides the panel, and shows a toast for type 1.
            if (airRaidEvent.tFromInfo.lRoomID == roomId) {
                if (airRaidEvent.iEventType == 2) {
                    flt_airborne_main.removeCallbacks(switchToBaseRunnable);
                    currentFragment = AirborneLaunchFragment.newInstance(roomId);
                    currentFragment.setRaidStatus(displayMode);
                    currentFragment.setAirRaidEvent(airRaidEvent);
                    replaceFragment(R.id.flt_airborne_main, currentFragment, isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                    flt_airborne_main.setVisibility(View.VISIBLE);
                    // Same length rule as the snapshot path. For example, 4000 ms gives 4 + 1 = 5
                    // seconds.
                    startCountDown(airRaidEvent.iShowCountDownMs / 1000 + 1);
                } else if (airRaidEvent.iEventType == 3) {

                } else if (airRaidEvent.iEventType == 4) {
                    //停止倒计时
                    if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                        countDownDisposable.dispose();
                    }
                    // Navigation and tracking happen only in portrait and only if the user has not
                    // left this raid. The child panel is not removed here.
                    if (!isLeaving && !isLandLayout) {
                        Intent intent = new Intent();
                        // The activity is named by its class-name string. Extras give the target
                        // room id, the target anchor's uid, and "air_rain" as the origin.
                        intent.setClassName(getContext(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "air_rain");
                        bundle.putLong("roomId", airRaidEvent.tToInfo.lRoomID);
                        bundle.putLong("anchorId", airRaidEvent.tToInfo.lUID);
                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getContext(), intent);

                        //上报数据
                        Map<String, String> dataMap = new HashMap<>();
                        // Tracking payload: the event id, the source uid and the target uid, sent
                        // as strings.
                        dataMap.put("event_id", airRaidEvent.sEventID);
                        dataMap.put("from_id", String.valueOf(airRaidEvent.tFromInfo.lUID));
                        dataMap.put("user_id", String.valueOf(airRaidEvent.tToInfo.lUID));
                        DataTrackerManager.getInstance().trackEvent("sys/pageshow/airraid/arrived", dataMap);
                    }
                } else {
                    if (!isLeaving && !isLandLayout) {
                        // The toast is shown only for type 1, in portrait, and when the user has
                        // not left.
                        if (airRaidEvent.iEventType == 1) {
                            ToastUtil.showShort(getResources().getString(2131756434));
                        }
                    }

                    //停止倒计时
                    if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                        countDownDisposable.dispose();
                    }
                    removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                    flt_airborne_main.setVisibility(View.GONE);
                }
            } else {
                // Target side. Type 2 shows the arrive panel and type 3 is ignored. Type 4 ends
                // the raid and schedules removal. Any other type stops the countdown and clears
                // the panel.
                if (airRaidEvent.tToInfo.lRoomID == roomId) {
                    if (airRaidEvent.iEventType == 2) {
                        flt_airborne_main.removeCallbacks(switchToBaseRunnable);
                        currentFragment = AirborneArriveFragment.newInstance(roomId);
                        currentFragment.setRaidStatus(displayMode);
                        currentFragment.setAirRaidEvent(airRaidEvent);
                        replaceFragment(R.id.flt_airborne_main, currentFragment, isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        flt_airborne_main.setVisibility(View.VISIBLE);
                    } else if (airRaidEvent.iEventType == 3) {

                    } else if (airRaidEvent.iEventType == 4) {
                        // Type 4 reuses an arrive child that is still attached by calling
                        // onAirRaidStop. Otherwise it builds a fresh arrive child that carries
                        // this event.
                        if (currentFragment != null && currentFragment.isAdded()) {
                            currentFragment.onAirRaidStop();
                        } else {
                            currentFragment = AirborneArriveFragment.newInstance(roomId);
                            currentFragment.setRaidStatus(displayMode);
                            currentFragment.setAirRaidEvent(airRaidEvent);
                            replaceFragment(R.id.flt_airborne_main, currentFragment, isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                            flt_airborne_main.setVisibility(View.VISIBLE);
                        }
                        // In both cases the panel is removed after iDurationMs, using the tag that
                        // matches isLandLayout.
                        flt_airborne_main.removeCallbacks(switchToBaseRunnable);
                        flt_airborne_main.postDelayed(switchToBaseRunnable, airRaidEvent.iDurationMs);
                        // Stops any countdown still running from an earlier launch.
                        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                            countDownDisposable.dispose();
                        }

                    } else {
                        // On this side the type 1 toast depends only on the layout, not on
                        // isLeaving.
                        if (!isLandLayout) {
                            if (airRaidEvent.iEventType == 1) {
                                ToastUtil.showShort(getResources().getString(2131756434));
                            }
                        }

                        //停止倒计时
                        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                            countDownDisposable.dispose();
                        }
                        removeFragment(isLandLayout ? "AirborneBaseFragment_land" : "AirborneBaseFragment");
                        flt_airborne_main.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Assigned by AirborneMainFragment_ViewBinding and nulled on unbind. Every panel change,
     * delayed removal and visibility toggle goes through this container.
     */
    @BindView(R.id.flt_airborne_main)
    FrameLayout flt_airborne_main;
}
