/*
 * Shows a guide message in a small, non-focusable popup placed above or below an anchor view, with
 * an optional custom background. A touch outside closes it. A tap on the popup closes it and posts
 * a SingleTapEvent on the app event bus.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;

public class GuidePop extends PopupWindow implements View.OnClickListener{
    Context context;
    private View contentView;

    public GuidePop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_guide, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touches lets a touch outside close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is not focusable, so the window behind it keeps key input.
        setFocusable(false);
        setOutsideTouchable(true);
        contentView.setOnClickListener(this);
    }

    public GuidePop(Context context, String msg){
        this(context);
        TextView tv_guide =  (TextView) contentView.findViewById(R.id.tv_guide);
        tv_guide.setText(msg);
    }

    public GuidePop(Context context, String msg, int resId){
        // resId must name a drawable; it replaces the root background after the message text is
        // set.
        this(context, msg);
        View llt_pop_root = contentView.findViewById(R.id.llt_pop_root);
        Resources resources = context.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        llt_pop_root.setBackground(drawable);
    }

    public void showAbove(View v, int DpYOffset){
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup's top-left corner goes to the anchor's screen x, and to the anchor's top minus
        // the dp offset in pixels. The popup's own height is not subtracted, so the popup starts
        // at that point and extends down from it.
        this.showAtLocation(v, Gravity.NO_GRAVITY , location[0],
                location[1] - DensityUtil.dip2px(context, DpYOffset));
    }

    public void showBelow(View v, int DpYOffset){
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        this.showAsDropDown(v, DensityUtil.dip2px(context, DpYOffset), 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The event is posted after dismiss, so subscribers run with the popup already closed.
        EventBusManager.post(new SingleTapEvent(1000, false));
    }
}
