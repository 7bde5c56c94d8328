/*
 * Shows the in-flight stage of an air raid in one of two forms: a full card with both users, a
 * countdown and a slogan, or a small floating chip with the destination user. The close button and
 * the chip swap between the two. initViews reads the room id, loads the localized default slogan
 * and then binds the event data, which also starts a 10-second timer that alternates the slogan
 * between the event's message and the default text. onRaidProgress writes the remaining time as
 * mm:ss into both the card and the chip. The leave and copy buttons post a message-bus event or
 * copy the message, and each logs a tracking event; onDestroyView cancels the pending slogan
 * toggle.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

/**
 *  Airborne stage: user from and to floating view
 */
public class AirborneLaunchFragment extends AirborneBaseFragment {

    @BindView(R.id.flt_airborne)
    FrameLayout flt_airborne;
    @BindView(R.id.rlt_card)
    RelativeLayout rlt_card;
    @BindView(R.id.av_from)
    AvatarViewV2 av_from;
    @BindView(R.id.txt_from_name)
    TextView txt_from_name;
    @BindView(R.id.anim_arrow)
    NiMoAnimationView anim_arrow;
    @BindView(R.id.av_to)
    AvatarViewV2 av_to;
    @BindView(R.id.txt_to_name)
    TextView txt_to_name;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_slogan)
    TextView txt_slogan;
    @BindView(R.id.txt_leave)
    TextView txt_leave;
    @BindView(R.id.txt_copy)
    TextView txt_copy;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.rlt_float)
    RelativeLayout rlt_float;
    @BindView(R.id.av_float)
    AvatarViewV2 av_float;
    @BindView(R.id.txt_float_name)
    TextView txt_float_name;
    @BindView(R.id.txt_float_time)
    TextView txt_float_time;

    /**
     * This English text is replaced with the string resource in initViews. The slogan toggle
     * compares the slogan against whichever value is current.
     */
    private String defaultSlogan = "Dupliacte our Air Raid message, to let them know we're arrived when we raided the channel.";

    private long roomId;

    public static AirborneLaunchFragment newInstance(long roomId) {
        AirborneLaunchFragment fragment = new AirborneLaunchFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // 3: landscape layout
        return raidStatus == 3 ? R.layout.fragment_airborne_launch_land : R.layout.fragment_airborne_launch;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected View getLoadingTargetView() {
        return flt_airborne;
    }

    /**
     * Removes the pending toggle before the view is torn down; otherwise the runnable could fire
     * later against a view whose fields have been cleared.
     */
    @Override
    public void onDestroyView() {
        txt_slogan.removeCallbacks(sloganRefresher);
        super.onDestroyView();
    }

    @Override
    public void onAirRaidStart() {

    }

    @Override
    public void onAirRaidStop() {
    }

    /**
     * timeLeft is split into whole minutes and leftover seconds, each zero-padded below 10: 125
     * gives 02:05 and 59 gives 00:59. Minutes of 100 or more print with three digits, so 6000
     * gives 100:00.
     */
    @Override
    public void onRaidProgress(int timeLeft) {
        // Returns early when the bindings are cleared (the fields are null) or the fragment is
        // detached.
        if (txt_time == null || txt_float_name == null || !isAdded()) {
            return;
        }
        StringBuilder timeMin = new StringBuilder();
        StringBuilder timeSec = new StringBuilder();
        int minutes = timeLeft / 60;
        int seconds = timeLeft % 60;
        if (minutes < 10) {
            timeMin.append(0);
        }
        timeMin.append(minutes);
        if (seconds < 10) {
            timeSec.append(0);
        }
        timeSec.append(seconds);
        txt_time.setText(timeMin + ":" + timeSec);
        txt_float_time.setText(timeMin + ":" + timeSec);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getLong("roomId");
        }
        // Must run before bindLaunchInfo, so the placeholder text never takes part in the toggle
        // comparison.
        defaultSlogan = this.getResources().getString(R.string.air_airborne_slogan_copy_content);
        bindLaunchInfo();
        setupClickListeners();
    }


    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    /**
     * raidStatus 2 insets the card with equal start and end margins, gives it the card background
     * and pulls the floating chip up to the top edge.
     */
    private void bindLaunchInfo() {
        if (raidStatus == 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlt_card.getLayoutParams();
            layoutParams.setMarginStart((int) this.getResources().getDimension(R.dimen.air_airborne_margin_start));
            layoutParams.setMarginEnd((int) this.getResources().getDimension(R.dimen.air_airborne_margin_start));

            ((FrameLayout.LayoutParams) rlt_float.getLayoutParams()).topMargin = 0;
            rlt_card.setBackground(getResources().getDrawable(R.drawable.shape_airborne_bg));
        }

        if (airRaidEvent != null) {
            txt_from_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_from.setAvatar(airRaidEvent.tFromInfo.sAvatar);
            txt_to_name.setText(airRaidEvent.tToInfo.sNickName);
            av_to.setAvatar(airRaidEvent.tToInfo.sAvatar);
            txt_float_name.setText(airRaidEvent.tToInfo.sNickName);
            av_float.setAvatar(airRaidEvent.tToInfo.sAvatar);

            // The slogan starts as the event's message; the first toggle, 10 s later, switches it
            // to the default text.
            txt_slogan.setText(airRaidEvent.sAirRaidMessage);
            scheduleSloganRefresh();
        }

    }

    /**
     * Each run flips the slogan: when the shown text equals defaultSlogan it switches to the
     * event's message, otherwise to defaultSlogan. It then schedules itself again, so the flip
     * repeats every 10 s.
     */
    private Runnable sloganRefresher = new Runnable() {
        @Override
        public void run() {
            // When the activity is invalid or the fragment is detached, it neither changes the
            // text nor reschedules, which ends the loop.
            if (!CommonViewUtil.isInvalidActivity(getActivity()) && isAdded()) {
                if (defaultSlogan.equals(txt_slogan.getText())) {
                    txt_slogan.setText(airRaidEvent.sAirRaidMessage);
                } else {
                    txt_slogan.setText(defaultSlogan);
                }
                scheduleSloganRefresh();
            }
        }
    };

    /**
     * Posts to txt_slogan's message queue, which is why onDestroyView removes the callback from
     * that same view.
     */
    private void scheduleSloganRefresh() {
        if (!CommonViewUtil.isInvalidActivity(getActivity()) && isAdded()) {
            txt_slogan.postDelayed(sloganRefresher, 10_000);
        }
    }

    private void setupClickListeners() {
        // Close collapses the card into the chip, and tapping the chip restores the card.
        imv_close.setOnClickListener(v -> {
            rlt_card.setVisibility(View.GONE);
            rlt_float.setVisibility(View.VISIBLE);
        });

        rlt_float.setOnClickListener(v -> {
            rlt_float.setVisibility(View.GONE);
            rlt_card.setVisibility(View.VISIBLE);
        });

        // Whoever listens on this message-bus key handles the leave; the fragment only posts true
        // and logs the click.
        txt_leave.setOnClickListener(v -> {
            NiMoMessageBus.getInstance().with("messagebus_living_leave_airborne_panel", Boolean.class).post(true);

            //datatrack: user leave airborne detail
            DataTrackerManager.getInstance().trackEvent("usr/click/airraid-viwer/leave", null);
        });

        // copy slogan.
        txt_copy.setOnClickListener(v -> {
            // Without an event there is nothing to copy, so neither the toast nor the tracking
            // call happens.
            if (airRaidEvent == null) {
                return;
            }
            CommonUtil.copyToClipboard(getContext(), airRaidEvent.sAirRaidMessage);
            ToastUtil.showShort(getResources().getString(R.string.air_airborne_copy_result));

            //datatrack: user click copy airborne message
            DataTrackerManager.getInstance().trackEvent("usr/click/airraid-viwer/copy", null);
        });
    }

}
