/*
 * Shows the arrival stage of an air raid in one of two forms: an "arriving" panel where a
 * parachute slides along a progress bar, or an "arrived" panel that fades and drops into place.
 * initViews reads the room id and picks the track length for the layout (raidStatus 3 is
 * landscape). It then calls bindArrivalInfo, which fills both users' names and avatars from
 * airRaidEvent and picks the panel from its event type. onAirRaidStop switches from arriving to
 * arrived, and bindArrivalInfo calls it directly for event type 4. maxProgress must be set before
 * bindArrivalInfo runs, because the progress bar and the parachute animation are sized from it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.AirborneBaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 *  Airborne stage: user from and to arrived
 */
public class AirborneArriveFragment extends AirborneBaseFragment {

    @BindView(R.id.flt_arrive)
    FrameLayout flt_arrive;
    @BindView(R.id.flt_anim_arrived)
    FrameLayout flt_anim_arrived;
    @BindView(R.id.rlt_arrived)
    RelativeLayout rlt_arrived;
    @BindView(R.id.imv_left_parachute)
    ImageView imv_left_parachute;
    @BindView(R.id.imv_right_parachute)
    ImageView imv_right_parachute;
    @BindView(R.id.av_arrived)
    AvatarViewV2 av_arrived;
    @BindView(R.id.txt_arrived_name)
    TextView txt_arrived_name;
    @BindView(R.id.txt_arrived_tips)
    TextView txt_arrived_tips;

    @BindView(R.id.rlt_arriving)
    RelativeLayout rlt_arriving;
    @BindView(R.id.imv_parachute)
    ImageView imv_parachute;
    @BindView(R.id.pgb_time)
    ProgressBar pgb_time;

    @BindView(R.id.anim_arrow)
    NiMoAnimationView anim_arrow;
    @BindView(R.id.av_from)
    AvatarViewV2 av_from;
    @BindView(R.id.txt_from_name)
    TextView txt_from_name;
    @BindView(R.id.av_to)
    AvatarViewV2 av_to;
    @BindView(R.id.txt_to_name)
    TextView txt_to_name;
    @BindView(R.id.txt_arrive_tips)
    TextView txt_arrive_tips;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.imv_close)
    ImageView imv_close;

    /**
     * Track length in pixels for the parachute and the progress bar. It is set in initViews
     * before bindArrivalInfo reads it, so it is 0 until then.
     */
    int maxProgress;

    private long roomId;

    /**
     * The room id is stored under "roomId", and initViews reads it back from the same key.
     */
    public static AirborneArriveFragment newInstance(long roomId) {
        AirborneArriveFragment fragment = new AirborneArriveFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The same raidStatus == 3 test reappears in initViews and playArrivedAnimation to pick
     * landscape dimensions, so the layout chosen here must match what those methods assume.
     */
    @Override
    protected int getLayoutId() {
        // 3: landscape layout
        return raidStatus == 3 ? R.layout.fragment_airborne_arrive_land : R.layout.fragment_airborne_arrive;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An anonymous presenter that only forwards attachView to AbsBasePresenter, so the
        // fragment keeps no presenter-side logic.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public void onRaidProgress(int progress) {
        //do nothing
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
        return flt_arrive;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAirRaidStart() {
    }

    /**
     * Runs both from the raid-stop callback and from bindArrivalInfo for event type 4. The
     * activity and isAdded check keeps it from touching views once the fragment is detached; when
     * the check fails, nothing changes and no animation plays.
     */
    @Override
    public void onAirRaidStop() {
        if (!CommonViewUtil.isInvalidActivity(getActivity()) && isAdded()) {
            rlt_arriving.setVisibility(View.GONE);
            rlt_arrived.setVisibility(View.VISIBLE);
            playArrivedAnimation();
        }
    }

    /**
     * Fades flt_anim_arrived from invisible to opaque while sliding it from a negative vertical
     * offset down to its layout position, both over 1000 ms. Landscape (raidStatus 3) starts from
     * the large margin and every other status from the small one; for example, a small margin of
     * 24 px starts the view 24 px above its final place.
     */
    private void playArrivedAnimation() {
        int parachuteMarginSmall = ResourceUtils.getDimensionPixelSize(R.dimen.air_raid_parachute_margin_small);
        int parachuteMarginLarge = ResourceUtils.getDimensionPixelSize(R.dimen.air_raid_parachute_margin_large);

        ObjectAnimator parachuteAlpha = ObjectAnimator.ofFloat(flt_anim_arrived, "alpha", 0f, 1f);
        parachuteAlpha.setDuration(1000);

        ObjectAnimator parachuteTrans = raidStatus == 3 ? ObjectAnimator.ofFloat(flt_anim_arrived, "translationY", -parachuteMarginLarge, 0f)
                : ObjectAnimator.ofFloat(flt_anim_arrived, "translationY", -parachuteMarginSmall, 0f);
        parachuteTrans.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        // with() makes both animators start together, so the fade and the slide finish at the same
        // moment.
        animatorSet.play(parachuteAlpha).with(parachuteTrans);
        animatorSet.start();
    }

    /**
     * Places the parachute at the share of the track already elapsed, then moves it to the end
     * over the remaining time. With iShowAllDurationMs 60000, iShowCountDownMs 45000, maxProgress
     * 300 and a 40 px parachute, the elapsed value is 15000 and progress is 300 * 15000 / 60000 =
     * 75. The parachute jumps to 75, then glides to 260 over 45000 ms. iShowAllDurationMs must be
     * nonzero, since it is the divisor.
     */
    private void startParachuteAnimation() {
        int raidingSeconds = airRaidEvent.iShowAllDurationMs - airRaidEvent.iShowCountDownMs;
        int progress = maxProgress * raidingSeconds / airRaidEvent.iShowAllDurationMs;
        int parachuteSize = ResourceUtils.getDimensionPixelSize(R.dimen.air_airborne_parachute_size);
        // Clamps the start so the parachute's far edge never passes the track end; its left edge
        // may reach at most maxProgress minus its own width.
        if (progress > maxProgress - parachuteSize) {
            progress = maxProgress - parachuteSize;
        }
        ObjectAnimator progressAnimShort = ObjectAnimator.ofFloat(imv_parachute, "translationX", 0, progress);
        // A 10 ms animation is used instead of a direct setTranslationX so that the shared update
        // listener also moves the progress bar to the starting position.
        progressAnimShort.setDuration(10);
        ObjectAnimator progressAnimLong = ObjectAnimator.ofFloat(imv_parachute, "translationX", progress, maxProgress - parachuteSize);
        progressAnimLong.setDuration(airRaidEvent.iShowCountDownMs);
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields a boxed Float, which is unboxed and then truncated to whole
                // pixels.
                int updateProgress = (int)(float)animation.getAnimatedValue();
                // Adding the parachute width keeps the bar's filled end at the parachute's far
                // edge, so at the end 40 + 260 reaches 300, the bar's max.
                pgb_time.setProgress(parachuteSize + updateProgress);
            }
        };
        progressAnimShort.addUpdateListener(animatorUpdateListener);
        progressAnimLong.addUpdateListener(animatorUpdateListener);

        AnimatorSet animatorSet = new AnimatorSet();
        // before() starts the long glide only after the short jump ends, so the glide begins from
        // the jumped position.
        animatorSet.play(progressAnimShort).before(progressAnimLong);
        animatorSet.start();
    }

    /**
     * Order matters: maxProgress is computed before bindArrivalInfo, which hands it to the
     * progress bar and the parachute animation.
     */
    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            roomId = args.getLong("roomId");
        }

        int maxProgressPortrait = ResourceUtils.getDimensionPixelSize(R.dimen.air_airborne_progress_max);
        int maxProgressLand = ResourceUtils.getDimensionPixelSize(R.dimen.air_airborne_progress_max_land);
        maxProgress = raidStatus == 3 ? maxProgressLand : maxProgressPortrait;

        bindArrivalInfo();
        setupCloseListener();
    }


    /**
     * raidStatus 2 turns the root frame into an inset card, and any status other than 3 gets the
     * looping arrow. airRaidEvent decides which panel is visible; event types other than 2, 3 and
     * 4 leave both panels as the layout defines them.
     */
    private void bindArrivalInfo() {
        if (raidStatus == 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flt_arrive.getLayoutParams();
            // The same dimension is used for start and end, so the card is inset evenly on both
            // sides; getDimension returns a float that the cast truncates.
            layoutParams.setMarginStart((int) this.getResources().getDimension(R.dimen.air_airborne_margin_start));
            layoutParams.setMarginEnd((int) this.getResources().getDimension(R.dimen.air_airborne_margin_start));
            flt_arrive.setBackground(getResources().getDrawable(R.drawable.shape_airborne_bg));
        }

        if (raidStatus != 3) {
            // Night mode picks a separate asset set, and the JSON file and the images folder must
            // come from the same set.
            if (NightShiftManager.getInstance().isNightMode()) {
                anim_arrow.setAnimation("anim/arrow_arriving_night/data.json");
                anim_arrow.setImageAssetsFolder("anim/arrow_arriving_night/images/");
            } else {
                anim_arrow.setAnimation("anim/arrow_arriving/data.json");
                anim_arrow.setImageAssetsFolder("anim/arrow_arriving/images/");
            }

            anim_arrow.loop(true);
            anim_arrow.playAnimation();
        }

        // With no event, the names, avatars and panel visibility keep their layout defaults.
        if (airRaidEvent != null) {
            txt_from_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_from.setAvatar(airRaidEvent.tFromInfo.sAvatar);
            txt_to_name.setText(airRaidEvent.tToInfo.sNickName);
            av_to.setAvatar(airRaidEvent.tToInfo.sAvatar);
            txt_arrived_name.setText(airRaidEvent.tFromInfo.sNickName);
            av_arrived.setAvatar(airRaidEvent.tFromInfo.sAvatar);

            // Type 4 goes straight to the arrived panel through onAirRaidStop, so that method's
            // guard and animation apply here too.
            if (airRaidEvent.iEventType == 4) {
                onAirRaidStop();
            } else if (airRaidEvent.iEventType == 2
                    || airRaidEvent.iEventType == 3) {
                rlt_arriving.setVisibility(View.VISIBLE);
                rlt_arrived.setVisibility(View.GONE);
                // setMax runs before the animation starts, so the pixel values the listener writes
                // map onto a bar whose max equals the track length.
                pgb_time.setMax(maxProgress);
                startParachuteAnimation();
            }
        }

    }

    /**
     * The close button only posts true on the message bus; this fragment changes none of its own
     * views in response.
     */
    private void setupCloseListener() {
        imv_close.setOnClickListener(v -> {
            NiMoMessageBus.getInstance().with("messagebus_living_close_airborne_panel", Boolean.class).post(true);
        });
    }

}
