/*
 * Shows a one-time guide popup beside a given point and closes it after a delay. The constructor
 * inflates the guide layout into a content-sized popup that never takes focus. showAtAnchor shows
 * the popup, records in preferences that the guide has been shown, and hands a close task to
 * NiMoLoaderManager with a 5000 delay. dismiss closes the popup and asks the same manager to
 * remove that pending task, so the timer and a manual close share the dismissTask field.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

public class LinkGuideView extends PopupWindow implements View.OnClickListener {
    private View guideView;
    Context context;
    /**
     * Holds the close task created by the latest showAtAnchor call; stays null until the first
     * show.
     */
    Runnable dismissTask;

    public LinkGuideView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        guideView = inflater.inflate(R.layout.guide_link_view, null);
        setContentView(guideView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with setOutsideTouchable, lets the popup close when the
        // user touches outside it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
    }

    public void showAtAnchor(View anchor, int x, int y) {
        if (anchor != null) {
            // With NO_GRAVITY the offsets are window coordinates, and the anchor only supplies the
            // window; the popup starts 200 px left of x, so x = 500 opens it at 300.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x - 200, y);
            // The flag is written as soon as the popup appears, whether or not the user ever sees
            // it close.
            SharedPreferenceManager.put("living_preference", "link_empty_mic_guide", true);
            // Hide the guide automatically after 5 seconds
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    // The task may run after a manual close, so it only dismisses a popup that is
                    // still showing.
                    if (isShowing()) {
                        dismiss();
                    }
                }
            };
            NiMoLoaderManager.getInstance().execute(dismissTask, 5000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Guards the case where dismiss runs before any show, when no task exists yet; after a
        // timed close this call also runs from inside the task itself.
        if (dismissTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(dismissTask);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
