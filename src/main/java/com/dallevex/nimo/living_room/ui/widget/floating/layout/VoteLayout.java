/*
 * Floating vote button that inflates its own layout in every constructor and shows a red dot and a
 * countdown. A click records an analytics event, hides the red dot, stores that the vote was
 * opened, posts an event-bus event and then calls the optional ClickListener. The red dot reads
 * the same "first_in_vote" preference that the click sets to false, so it shows only until the
 * first click. setScreenState should come before attachment, since onAttachedToWindow reads the
 * stored flag and layout type to pick the background.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

public class VoteLayout extends FrameLayout {
    /**
     * Optional listener; the click handler checks it for null, so the button works without one.
     */
    ClickListener clickListener;
    private View redPoint;
    private StorkeTextView countDownText;
    boolean isFullScreen;
    int layoutType;

    public VoteLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.vote_floating_layout, this);
        redPoint = findViewById(R.id.red_point);
        countDownText = findViewById(R.id.count_down);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trackClick();
                setRedPointVisible(false);
                // Writing false here keeps refreshRedPoint from showing the dot on later shows.
                SharedPreferenceManager.writeValue("living_preference", "first_in_vote", false);
                // Event code 1030 is posted before the listener runs, so subscribers are notified
                // even when no listener is set.
                EventBusManager.post(new EventCenter(1030));
                if (clickListener != null) {
                    clickListener.onVoteClick();
                }
            }
        });
    }

    public void setRedPointVisible(boolean state) {
        if (redPoint != null) {
            redPoint.setVisibility(state ? VISIBLE : GONE);
        }
    }

    public void setCountdownText(String countdown) {
        if (countDownText != null) {
            countDownText.setText(countdown);
        }
    }

    /**
     * Positive values are divided by 1000 and formatted as a duration, so 90000 shows as 90
     * seconds; zero or negative shows the check-result string.
     */
    public void setCountdownText(long countdown) {
        if (countdown > 0) {
            countDownText.setText(TimeUtils.formatDuration(countdown / 1000));
        } else {
            countDownText.setText(ResourceUtils.getString(R.string.check_to_get_the_result));
        }
    }

    /**
     * Refreshes the red dot from the stored preference and records a show event with the given
     * user id.
     */
    public void showVoteButton(long uid) {
        refreshRedPoint();
        trackShow(uid);
    }

    /**
     * 展示第一次进投票活动的时候的红点
     */
    private void refreshRedPoint() {
        // The default of true shows the dot until a click has stored false.
        setRedPointVisible(SharedPreferenceManager.readValue("living_preference", "first_in_vote", true));
    }

    private void trackClick() {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("screen", (isFullScreen ? "full" : "non-full"));
        DataTrackerManager.getInstance().trackEvent("live_votebutton_click", map);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Same background rule as TreasureChestLayout.setup: full-screen or type 2 gets the full
        // background, type 3 the pk one, and others the square one.
        if (!isFullScreen) {
            if (layoutType != 2) {
                if (layoutType == 3) {
                    setBackgroundResource(R.drawable.bg_square_chest_pk_layout);
                } else {
                    setBackgroundResource(R.drawable.bg_square_chest_layout);
                }
            } else {
                setBackgroundResource(R.drawable.bg_square_chest_full_layout);
            }
        } else {
            setBackgroundResource(R.drawable.bg_square_chest_full_layout);
        }
        // The stroke is set again on every attach.
        countDownText.setStroke("#FFA94917", "#FFA94917", "#FFFFFFFF", 2.0f, 5);
    }

    public void setScreenState(boolean isFullScreen, int layoutType) {
        this.isFullScreen = isFullScreen;
        this.layoutType = layoutType;
    }

    private void trackShow(long uid) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("from", String.valueOf(uid));
        DataTrackerManager.getInstance().trackEvent("live_votebutton_show", map);
    }


    public interface ClickListener {
        void onVoteClick();
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }
}
