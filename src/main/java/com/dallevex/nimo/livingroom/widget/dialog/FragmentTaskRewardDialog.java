/*
 * Shows a reward popup for a completed task segment, built from an ActivityTaskBean and an in-live
 * flag passed through fragment arguments. newInstance stores both values. onCreate reads them
 * back, marks FragmentTaskManager busy and tracks a show event, or dismisses at once when the
 * arguments or the bean are absent. onCreateView picks a landscape or portrait layout and wires
 * three dismiss paths; the confirm button also posts event code 8000 and tracks a click.
 * onViewCreated fills in the reward count and task description, and onDismiss clears the busy flag
 * set in onCreate.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;

import java.util.HashMap;

public class FragmentTaskRewardDialog extends BaseDialogFragment {
    public static final String TAG25 = "FansRewardDialog";

    /**
     * Filled from the arguments in onCreate, which keeps these values across fragment recreation.
     */
    public boolean inLive;
    private LinearLayout rootLayout;
    private TextView rewardNameView;
    private TextView desView;
    private TextView numView;
    public ActivityTaskBean taskBean;
    private TextView confirmView;

    public FragmentTaskRewardDialog() {
    }

    /**
     * Stores the bean as a Serializable and the flag as a boolean, under keys that onCreate reads
     * back; both sides must use the same keys.
     */
    public static FragmentTaskRewardDialog newInstance(ActivityTaskBean activityTaskVo, boolean inLive) {
        FragmentTaskRewardDialog fragment = new FragmentTaskRewardDialog();
        Bundle data = new Bundle();
        data.putSerializable("activityTaskVo", activityTaskVo);
        data.putBoolean("isInLive", inLive);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the arguments are checked; onDismiss clears it again.
        FragmentTaskManager.getInstance().setBusy(true);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.Dialog_FragmentTaskDialog);
        Bundle data = getArguments();
        if (data != null) {
            this.inLive = data.getBoolean("isInLive");
            taskBean = (ActivityTaskBean) data.getSerializable("activityTaskVo");

            if (taskBean != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", taskBean.getTaskId() + "");
                // "scenes" is "inLive" or "outlive" depending on the flag; the click event below
                // sends a map of the same shape.
                map.put("scenes", inLive ? "inLive" : "outlive");
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/shard_popup", map);
            }else{
                // Without a bean there is nothing to show, so the popup closes itself.
                dismissAllowingStateLoss();
            }
        }else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chooses the _land layout when the live-status property value is true, otherwise the
        // portrait layout; both layouts must contain every ID looked up below.
        View mRootView = LayoutInflater.from(getActivity()).inflate(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? R.layout.fragment_task_reward_land_dialog : R.layout.fragment_task_reward_dialog, null, false);

        mRootView.findViewById(R.id.imv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        this.rewardNameView = mRootView.findViewById(R.id.reward_name);
        this.desView = mRootView.findViewById(R.id.des);
        this.numView = mRootView.findViewById(R.id.num);
        this.confirmView = mRootView.findViewById(R.id.confirm);
        this.rootLayout = mRootView.findViewById(R.id.root);

        // Tapping anywhere on the root view also closes the popup.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then posts event code 8000 to any subscriber and tracks the
                // click with the same type and scenes fields as the show event.
                dismissAllowingStateLoss();
                EventCenter eventCenter = new EventCenter();
                eventCenter.setCode(8000);
                EventBusManager.postIfSubscribed(eventCenter);

                HashMap<String, String> map = new HashMap<>();
                map.put("type", taskBean.getTaskId() + "");
                map.put("scenes", inLive ? "inLive" : "outlive");
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/shard_popup", map);
            }
        });

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are filled only for a positive reward value; otherwise they keep what the
        // layout defines.
        if (taskBean != null && taskBean.getRewardValue() > 0) {
            // For example, a reward value of 3 shows "x3".
            numView.setText("x" + taskBean.getRewardValue());
            String des = getResources().getString(R.string.segments_complete);
            // Task IDs 1 to 9 each put their own task name into the segments_complete format; any
            // other ID leaves the description text as laid out.
            if (taskBean.getTaskId() == 1) {
                desView.setText(String.format(des, getString(R.string.segments_task1)));
            } else if (taskBean.getTaskId() == 2) {
                desView.setText(String.format(des, getString(R.string.segments_task2)));
            } else if (taskBean.getTaskId() == 3) {
                desView.setText(String.format(des, getString(R.string.segments_task3)));
            } else if (taskBean.getTaskId() == 4) {
                desView.setText(String.format(des, getString(R.string.segments_task4)));
            } else if (taskBean.getTaskId() == 5) {
                desView.setText(String.format(des, getString(R.string.segments_task5)));
            } else if (taskBean.getTaskId() == 6) {
                desView.setText(String.format(des, getString(R.string.segments_task6)));
            } else if (taskBean.getTaskId() == 7) {
                desView.setText(String.format(des, getString(R.string.segments_task7)));
            } else if (taskBean.getTaskId() == 8) {
                desView.setText(String.format(des, getString(R.string.segments_task8)));
            } else if (taskBean.getTaskId() == 9) {
                desView.setText(String.format(des, getString(R.string.segments_task9)));
            }
        }
    }


    @Override
    public void onStart() {
        try {
            super.onStart();
            // Runs after super.onStart. Exceptions from either call are printed rather than
            // thrown.
            setStyle(BaseDialogFragment.STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the popup when the base class's canShowDialog check passes for the activity,
        // instead of laying it out again for the new configuration.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the busy flag that onCreate set.
        FragmentTaskManager.getInstance().setBusy(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
