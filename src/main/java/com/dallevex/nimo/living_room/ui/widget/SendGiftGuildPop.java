/*
 * Shows a small non-focusable popup that holds a reminder line and a send button, placed just
 * above an anchor view. The constructor inflates the layout, sets up the window and wires the
 * button. showAtTop fills the reminder with the host name, measures the content and uses that size
 * to position it. A button tap waits 700 ms on the main-thread handler, then posts an EventCenter
 * event and dismisses. setContentVisible hides only the inner layout, so the window keeps its size
 * while hidden.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 送礼引导弹窗
 */
public class SendGiftGuildPop extends PopupWindow {
    private View rootView;

    private RelativeLayout rootLayout;

    private TextView remindText;

    private TextView sendGiftButton;

    /**
     * Bound to the main looper, so the delayed post-and-dismiss runs on the UI thread whichever
     * thread created the popup.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    Context context;

    public SendGiftGuildPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            rootView = inflater.inflate(R.layout.layout_send_gift_guide, null, false);
            rootLayout = rootView.findViewById(R.id.ll_fg_root);
            remindText = rootView.findViewById(R.id.send_gift_remind);
            sendGiftButton = rootView.findViewById(R.id.send_gift);
        }

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable lets a tap outside close the
        // popup, while the non-focusable window leaves input focus with the screen underneath.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(true);

        sendGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 700 ms delay is scheduled regardless of the popup's state, so if an outside
                // tap closes it first, the event is still posted when the delay ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.post(new EventCenter(5001,0));
                        dismiss();
                    }
                }, 700);
            }
        });
    }

    public void showAtTop(View anchor, String hostName) {
        // A null or empty host name becomes "" so the formatted reminder never receives null.
        String content = "";
        if (!TextUtils.isEmpty(hostName)) {
            content = hostName;
        }
        remindText.setText(ResourceUtils.getString(context,2131757153,content));
        // AT_MOST with the screen width lets the content wrap but caps it at the screen, and
        // measuring before showing gives the size the offsets below need.
        int screenWidthSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST);

        rootView.measure(screenWidthSpec,height);

        LogUtil.d("showAtTop",anchor.getMeasuredWidth()+" "+rootView.getMeasuredHeight()+" "+rootView.getMeasuredWidth()+" "+anchor.getMeasuredHeight());

        // The x offset moves the popup left by its own width and back by 45dp, and the y offset
        // lifts it by its own height plus the anchor's height; e.g. 300x80 px content, a 100 px
        // anchor and density 2 give xoff -210 and yoff -180.
        showAsDropDown(anchor, -rootView.getMeasuredWidth() + DensityUtil.dip2px(context, 45), -(rootView.getMeasuredHeight() + anchor.getMeasuredHeight()));
    }

    public void setContentVisible(boolean visible) {
        if (rootView != null) {
            // INVISIBLE keeps the layout's space, so the popup does not resize when it is shown
            // again.
            rootLayout.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }
}
