/*
 * Shows a small popup with a countdown, a reminder line, an animated icon and a close button. The
 * constructor inflates the layout, fixes the width at 190dp, and makes the window non-focusable
 * and not dismissed by outside touches. The caller drives the popup by calling updateCountDown
 * with the milliseconds left. At zero or below, that call posts a SetTreasureCountEvent with count
 * 1, marks the first-reward countdown as finished, and shows the receive text. Closing the popup
 * marks the countdown as finished in the same way. updateLayout picks the background for
 * orientation and night mode, and updateRemindText colours the digits of the reminder.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.SetTreasureCountEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class RewardReminderPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View rootView;
    private RelativeLayout rootLayout;
    private TextView countDownTimeView;
    private TextView remindView;
    private NiMoAnimationView iconView;
    private ImageView closeView;
    private long countDownTime;
    private boolean landscape;

    public TextView getCountDownTimeView() {
        return countDownTimeView;
    }

    /**
     * Only the content view is hidden or shown. The PopupWindow itself stays shown.
     */
    public void setViewVisible(boolean visible) {
        if (null != rootView) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCountDownTimeView(TextView countDownTimeView) {
        this.countDownTimeView = countDownTimeView;
    }

    public RewardReminderPop(Context context) {
        super(context);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.treasure_remind_layout, null);
        rootLayout = rootView.findViewById(R.id.treasure_root);
        countDownTimeView = rootView.findViewById(R.id.count_down_time);
        remindView = rootView.findViewById(R.id.count_down_remind);
        iconView = rootView.findViewById(R.id.count_down_icon);
        closeView = rootView.findViewById(R.id.count_down_close);

        setContentView(rootView);
        // The width is a fixed 190dp converted to pixels, and the height wraps the content.
        setWidth(DensityUtil.dpToPx(context, 190));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not focusable, so the popup does not take key events or focus away from the activity
        // behind it.
        setFocusable(false);
        // Touches outside the window do not dismiss it. Dismissal happens only through the close
        // button or a direct dismiss() call.
        setOutsideTouchable(false);

        iconView.playAnimation();
        closeView.setOnClickListener(v -> onCloseClicked(v));
        // Registering a listener makes rootView clickable. Because onClick does nothing, taps on
        // the body of the popup are absorbed and do nothing.
        rootView.setOnClickListener(this);
    }

    private void onCloseClicked(View v) {
        // Same DailyRewardViewModel.setFirstRewardCountdownFinished(true) call that updateCountDown makes when the countdown
        // ends.
        DailyRewardViewModel.setFirstRewardCountdownFinished(true);
        dismiss();
    }

    /**
     * countDownTime is in milliseconds. Every call with a value of 0 or less posts the event and
     * calls DailyRewardViewModel.setFirstRewardCountdownFinished(true) again.
     */
    public void updateCountDown(long countDownTime) {
        // The stored value is the raw millisecond figure, not seconds.
        this.countDownTime = countDownTime;
        if (countDownTime <= 0) {
            SetTreasureCountEvent event = new SetTreasureCountEvent();
            event.count = 1;
            EventBusManager.postIfSubscribed(event);

            DailyRewardViewModel.setFirstRewardCountdownFinished(true);
            countDownTimeView.setText(context.getResources().getString(R.string.recreation_activity_receive_treasure));
        } else {
            // Integer division truncates. For example, 4999 ms shows "4s" and 999 ms shows "0s".
            countDownTimeView.setText(countDownTime / 1000 + "s");
        }
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public boolean isLandscape() {
        return landscape;
    }

    /**
     * The horizontal background is used in landscape and also whenever night mode is on. The
     * vertical one appears only in portrait day mode. Passing absolute = true skips RTL mirroring.
     */
    public void updateLayout(boolean land, boolean absolute) {
        this.landscape = land;

        if (landscape || NightShiftManager.getInstance().isNightMode()) {
            rootLayout.setBackgroundResource(R.drawable.bg_treasure_remind_horizontal);
        } else {
            rootLayout.setBackgroundResource(R.drawable.bg_treasure_remind_vertical);
        }

        // CommonUtil.isRtl() is the same check RewardTreasureItem stores as isRtl. Mirroring is only
        // ever turned on here, on rootView's background rather than rootLayout's.
        if (CommonUtil.isRtl() && !absolute) {
            rootView.getBackground().setAutoMirrored(true);
        }

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Formats the reminder string with interval, then gives each character its own colour span.
     * Digits get the blue colour. Every other character gets a brown tone in night mode or a dark
     * grey in day mode. For example, with interval 10 the two characters '1' and '0' are coloured
     * blue.
     */
    public void updateRemindText(int type, int interval) {
        String remindStr = ResourceUtils.getString(R.string.recreation_activity_continous_watch);
        remindStr = CommonUtil.formatString(remindStr, interval);
        SpannableString spannable = new SpannableString(remindStr);
        for (int i = 0; i < remindStr.length(); ++i) {
            char c = remindStr.charAt(i);
            if (c >= '0' && c <= '9') {
                // Each span covers exactly one character, [i, i+1), so multi-digit numbers are
                // coloured digit by digit.
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF4D85F5)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF805631)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
                } else {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF363533)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
                }
            }
        }

        remindView.setText(spannable);
    }

}
