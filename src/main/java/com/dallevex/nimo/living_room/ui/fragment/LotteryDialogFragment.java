/*
 * Shows a lottery dialog whose content is a LotteryInfoFragment child, choosing a portrait or
 * landscape layout and the window width from displayMode and the live status. Callers set room,
 * displayMode, multiNode and eventData through setters before the view is created, and these feed
 * both the layout choice and the close analytics. LotteryDialogCountDownEvent on the event bus
 * drives a countdown shown in timerView, and a message-bus signal dismisses the dialog. The close
 * button and cancel track the same close event with the same properties.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.LotteryEventData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "LotteryDialogFragment";
    ImageView closeButton;
    ImageView questionButton;
    TextView timerView;
    /**
     * Only one timer is kept: startCountDown cancels the previous one, and onDestroy cancels it
     * and clears the field.
     */
    private CountDownTimer countDownTimer;
    /**
     * With displayMode 2 this room decides the layout and analytics; otherwise LivingRoomManager
     * supplies the room data.
     */
    private RoomBean room;
    /**
     * 2 with a room forces the portrait layout and room-based analytics; 1 allows a fixed 452 dp
     * width when live status is true.
     */
    private int displayMode;

    /**
     * Passed to the child info fragment and reported as activity multinode or normal.
     */
    private boolean multiNode = false;
    public LotteryDialogFragment() {
        // Required empty public constructor
    }

    /**
     * from goes into the arguments bundle, which survives fragment recreation, unlike the fields
     * set through setters.
     */
    public static LotteryDialogFragment newInstance(String from) {
        LotteryDialogFragment fragment = new LotteryDialogFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setMultiNode(boolean multiNode) {
        this.multiNode = multiNode;
    }
    /**
     * When null, closing tracks nothing; iEventType 1 to 4 maps to comment, share, fans and gift,
     * and other values leave the type key out.
     */
    private LotteryEventData eventData;
    /**
     * Observes with this fragment as owner; any non-null value, true or false, dismisses, unless
     * the activity is invalid or the fragment is detached.
     */
    private void observeCloseMessage() {

        NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean closed) {

                if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
                    return;
                }

                if (closed != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131821148);

        // Registered here and unregistered in onDestroy, so countdown events arrive even while the
        // view is hidden; the timer callbacks check isVisible.
        EventBusManager.register(this);
        //初始化监听器
        observeCloseMessage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null && getDialog().getWindow() != null) {
            //点击窗口外是否关闭窗口，默认true
            getDialog().setCanceledOnTouchOutside(true);
            if (getContext() != null && getContext().getResources() != null) {
                getDialog().getWindow().
                        setBackgroundDrawable(new ColorDrawable(getContext().getResources()
                                .getColor(2131100419)));
            }
        }

        View inflate = null;
        // displayMode 2 with a room always uses the portrait layout; otherwise a true live-status
        // property picks the landscape layout.
        if (room != null && displayMode == 2) {
            inflate = inflater.inflate(R.layout.fragment_lottery_main, container, false);
        } else {
            if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
                inflate = inflater.inflate(R.layout.fragment_lottery_main_land, container, false);
            } else {
                inflate = inflater.inflate(R.layout.fragment_lottery_main, container, false);
            }

        }
        // Both layouts must contain these ids, since the results are used without null checks.
        closeButton = inflate.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        questionButton = inflate.findViewById(R.id.iv_question);
        questionButton.setOnClickListener(this);
        timerView = inflate.findViewById(R.id.tv_timer);
        return inflate;
    }

    @Override
    public void onStart() {

        // Everything, including super.onStart, is wrapped so that any exception is printed, not
        // thrown; an exception before checkChildFragments skips it.
        try {
            super.onStart();

            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置宽高
            Dialog dialog = getDialog();

            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Only displayMode 1 with live status true sets a 452 dp width and
                    // wrap-content height; all other cases keep the window's default size.
                    if (displayMode == 1) {
                        if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
                            window.setLayout(DensityUtil.dip2px(NiMoApplication.getContext(), 452.0F), dialogHeight);
                        }
                    }
                }
            }

            checkChildFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds the info fragment only when no child fragment exists yet, so later onStart calls do not
     * stack copies.
     */
    private void checkChildFragments() {
        if (getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() == 0) {
                showInfoFragment();
            }
        }
    }

    /**
     * Reuses the fragment found by its class-name tag before creating one. commit only schedules
     * the transaction, so setMultiNode after it still takes effect before the child is attached.
     */
    private void showInfoFragment() {
        if (getChildFragmentManager() != null) {
            //内容区域
            LotteryInfoFragment fragment = (LotteryInfoFragment) (getChildFragmentManager()
                    .findFragmentByTag(LotteryInfoFragment.class.getName()));
            if (fragment == null) {
                fragment = new LotteryInfoFragment();
            }

            fragment.setRoomBean(room);

            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment, LotteryInfoFragment.class.getName()).commit();
            } else {
                getChildFragmentManager().beginTransaction()
                        .show(fragment).commit();
            }
            fragment.setMultiNode(multiNode);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering and stopping the timer ensure no tick touches timerView after destroy.
        super.onDestroy();
        EventBusManager.unregister(this);
        cancelCountDown();
    }

    /**
     * Runs on an outside tap or back press, which onCreateView enables; the close button dismisses
     * directly and tracks the same event itself.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (eventData != null) {
            Map<String, String> propertyValuePair = new HashMap<>();
            if (eventData.iEventType == 2) {
                propertyValuePair.put("type", "share");
            } else if (eventData.iEventType == 1) {
                propertyValuePair.put("type", "comment");
            } else if (eventData.iEventType == 3) {
                propertyValuePair.put("type", "fans");
            } else if (eventData.iEventType == 4) {
                propertyValuePair.put("type", "gift");
            }


            // With displayMode 2 and a room, from and livetype come from that room, and room sort
            // 1 maps to match, anything else to streamer; anchor 12345 in a sort 1 room gives
            // from=12345 and livetype=match.
            if (displayMode == 2 && room != null) {
                propertyValuePair.put("from", "" + room.getAnchorId());

                if (room.getRoomSort() == 1) {
                    propertyValuePair.put("livetype", "match");
                } else {
                    propertyValuePair.put("livetype", "streamer");
                }

            } else {
                // Otherwise LivingRoomManager supplies the anchor id and room, and the room bean
                // is used directly, so it has to be present.
                long audienceUuid = LivingRoomManager.getInstance().getAnchorId();

                propertyValuePair.put("from", "" + audienceUuid);

                String livetype = "";
                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                if (roomBean.getRoomSort() == 1) {
                    livetype = "match";
                } else {
                    livetype = "streamer";
                }

                propertyValuePair.put("livetype", livetype);
            }

            String uiChannelSource = multiNode ? "multinode" : "normal";
            propertyValuePair.put("activity", uiChannelSource);
            DataTrackerManager.getInstance().trackEvent("live_prizelist_closeclick", propertyValuePair);

        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // The close branch builds the same properties as onCancel and then dismisses; the question
        // branch tracks its own event and posts EventCenter code 1024 without closing.
        if (v.getId() == R.id.iv_close) {
            if (eventData != null) {
                Map<String, String> propertyValuePair = new HashMap<>();
                if (eventData.iEventType == 2) {
                    propertyValuePair.put("type", "share");
                } else if (eventData.iEventType == 1) {
                    propertyValuePair.put("type", "comment");
                } else if (eventData.iEventType == 3) {
                    propertyValuePair.put("type", "fans");
                } else if (eventData.iEventType == 4) {
                    propertyValuePair.put("type", "gift");
                }
                if (displayMode == 2 && room != null) {
                    propertyValuePair.put("from", "" + room.getAnchorId());
                    if (room.getRoomSort() == 1) {
                        propertyValuePair.put("livetype", "match");
                    } else {
                        propertyValuePair.put("livetype", "streamer");
                    }

                } else {
                    long audienceUuid = LivingRoomManager.getInstance().getAnchorId();
                    propertyValuePair.put("from", "" + audienceUuid);
                    String livetype = "";
                    RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                    if (roomBean.getRoomSort() == 1) {
                        livetype = "match";
                    } else {
                        livetype = "streamer";
                    }
                    propertyValuePair.put("livetype", livetype);
                }

                String uiChannelSource = multiNode ? "multinode" : "normal";
                propertyValuePair.put("activity", uiChannelSource);
                DataTrackerManager.getInstance().trackEvent("live_prizelist_closeclick", propertyValuePair);

            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.iv_question) {
            DataTrackerManager.getInstance().trackEvent("live_prizelist_joindocclick", null);
            EventBusManager.post(new EventCenter(1024));
        }
    }

    /**
     * currentTime is in seconds: 90 gives a 90000 ms timer ticking every 1000 ms. Cancelling the
     * previous timer first keeps repeated events from running two countdowns.
     */
    private void startCountDown(long currentTime) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(currentTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                //判断当前是否可见
                if (!isVisible() || timerView == null) {
                    return;
                }
                // The remaining time is floored to whole seconds. For example, 89500 ms shows 01:29.
                timerView.setText(TimeUtils.formatMinutesSeconds(millisUntilFinished / 1000 * 1000));
            }

            // If the dialog is not visible when the time runs out, neither the final text nor
            // EventCenter code 1023 is produced.
            @Override
            public void onFinish() {

                //判断当前是否可见
                if (!isVisible() || timerView == null) {
                    return;
                }
                timerView.setText(ResourceUtils.getString(2131756538));
                EventBusManager.post(new EventCenter(1023));

            }
        };

        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Accepts only code 1020 with positive seconds while attached; zero, negative or null data
     * leaves any running timer as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownEvent(LotteryDialogCountDownEvent eventCenter) {
        if (eventCenter != null && eventCenter.getCode() == 1020
                && eventCenter.getData() != null && isAdded()) {

            if (eventCenter.getData() > 0) {
                startCountDown(eventCenter.getData());
            }
        }
    }

    public LotteryEventData getEventData() {
        return eventData;
    }

    public void setEventData(LotteryEventData eventData) {
        this.eventData = eventData;
    }

    /**
     * Only fills an empty timer, so a running countdown's text is not overwritten; an empty
     * timerText shows the same string as onFinish. timerView is set in onCreateView, so this must
     * run after the view exists.
     */
    public void setTimerText(String timerText) {
        if (TextUtils.isEmpty(timerView.getText().toString())) {
            if (TextUtils.isEmpty(timerText)) {
                this.timerView.setText(ResourceUtils.getString(2131756538));
            } else {
                this.timerView.setText(timerText);
            }
        }
    }

}
