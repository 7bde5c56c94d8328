/*
 * Overlays a PK video area with an optional tip text and turns touches on it into message bus
 * events. Every touch event is forwarded under showPkTouch. A touch that ends without moving past
 * the system touch slop also posts which half of the screen was tapped, under pkVideoClickDetail.
 * isClick and the down coordinates carry state from ACTION_DOWN through ACTION_MOVE to ACTION_UP.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoPkTipsVideoView extends FrameLayout implements View.OnTouchListener {
    private static final String TAG = "NiMoPkTipsVideoView";

    private TextView tipsText;
    private boolean isClick;
    private int touchDownY;
    private int touchDownX;
    /**
     * Scaled system distance, in pixels, that a touch may drift and still count as a tap.
     */
    private int touchSlop;

    public NiMoPkTipsVideoView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoPkTipsVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.living_show_pk_tip, this, true);

        initViews();
        initListeners();
    }

    private void initViews() {
        tipsText = this.findViewById(R.id.living_show_pk_tips_tv);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void hideTips() {
        tipsText.setVisibility(GONE);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.log(TAG, "onTouch:%d", event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts as a tap and records its down point in view coordinates.
                isClick = true;
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                LogUtil.log(TAG, "ACTION_DOWN:isClick:%b", isClick);
                break;
            case MotionEvent.ACTION_MOVE:
                int toOffsetX = (int) (event.getX() - touchDownX);
                int toOffsetY = (int) (event.getY() - touchDownY);
                // Distance is measured from the down point, not from the last move, and isClick
                // turns true again when the finger returns; with a slop of 8, a drift of 12
                // followed by a return to 3 still ends as a tap.
                if (Math.abs(toOffsetX) > touchSlop || Math.abs(toOffsetY) > touchSlop) {
                    isClick = false;
                } else {
                    isClick = true;
                }
                LogUtil.log(TAG, "ACTION_MOVE:isClick:%b", isClick);
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    // Uses the raw x so the half-screen test is done in screen coordinates, not
                    // view-local ones.
                    reportClickPosition((int) event.getRawX());
                }
                LogUtil.log(TAG, "ACTION_UP:isClick:%b", isClick);
                break;
        }
        // Posted for every action, including ones the switch does not handle. Returning true
        // consumes the gesture, so the later events of the gesture keep arriving here.
        NiMoMessageBus.getInstance().with("showPkTouch", MotionEvent.class).post(event);
        return true;
    }


    public void showTips(String tips) {
        // A null or empty tip hides the text instead of showing a blank label.
        if (CommonUtil.isNullOrEmpty(tips)) {
            tipsText.setVisibility(GONE);
        } else {
            tipsText.setVisibility(VISIBLE);
            tipsText.setText(tips);
        }
    }


    private void initListeners() {
        setOnTouchListener(this);
    }

    // 点击位置在屏幕右半边为1，左半边为0
    private void reportClickPosition(int rawX) {
        // Ties go to the right: with a screen width of 1080, rawX 540 reports 1 and 539 reports 0.
        int position = 0;
        int screenWidth = CommonUtil.getScreenWidth(getContext());
        if (rawX >= screenWidth / 2)
            position = 1;
        LogUtil.log(TAG, "Current View Position:%d", position);
        NiMoMessageBus.getInstance().with("pkVideoClickDetail", Integer.class).post(position);
    }
}
