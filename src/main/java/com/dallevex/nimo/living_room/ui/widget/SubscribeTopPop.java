/*
 * Shows a subscribe guide popup above and to the left of an anchor view, and records a tracking
 * event each time it is shown. Only the two-argument constructor sets the guide text and measures
 * the content, and showGuide relies on that measured height. A tap anywhere on the content
 * dismisses the popup and posts a SingleTapEvent.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.HashMap;

/**
 * 订阅引导弹窗
 */

public class SubscribeTopPop extends PopupWindow implements View.OnClickListener {

    Context context;
    TextView guideText;
    private View rootView;

    public SubscribeTopPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the layout's root layout params are not applied; the
        // window sizes itself through WRAP_CONTENT instead.
        rootView = inflater.inflate(R.layout.subscribe_guide,
                null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(true);

        rootView.setOnClickListener(this);
    }

    public SubscribeTopPop(Context context, String guideName) {
        this(context);
        guideText = rootView.findViewById(R.id.tv_guide);
        guideText.setText(guideName);
        // UNSPECIFIED specs let the content take its natural size, so getMeasuredHeight is ready
        // before the popup is shown. With the one-argument constructor it stays 0 until layout.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public void showGuide(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Moves the popup 145dp left and lifts it by 45dp plus its own height; e.g. density 2 and
        // a 60 px tall popup give offsets -290 and -150.
        showAsDropDown(anchor, -DensityUtil.dip2px(getContentView().getContext(), 145), -DensityUtil.dip2px(getContentView().getContext(), 45) - rootView.getMeasuredHeight());
        HashMap params = new HashMap<>();
        DataTrackerManager.getInstance().trackEvent("sys/show/subscribe_next_stream_button",params);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        // The popup is dismissed before the event is posted, so subscribers run with the guide
        // already closed.
        EventBusManager.post(new SingleTapEvent(1000,false));
    }
}
