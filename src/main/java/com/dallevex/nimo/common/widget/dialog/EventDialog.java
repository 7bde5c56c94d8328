/*
 * Shows a notification-permission prompt as a dialog fragment on a transparent window. It tracks a
 * page-show event when the view is created and a click event for each of its two buttons. All
 * three events share one map holding the event id from the fragment arguments and the current
 * user's id. Allow reports, opens the app settings, then dismisses. The close area dismisses first
 * and reports afterwards.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Notification permission prompt. Callers use newInstance, which keeps the event id in the
 * arguments; the public no-arg constructor is for the system's re-creation after a restore.
 */
public class EventDialog extends BaseDialogFragment {

    public static EventDialog newInstance(String eventId) {
        return new EventDialog(eventId);
    }

    public EventDialog() {
    }

    private EventDialog(String eventId) {
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window's default background so only the shapes drawn by the layout itself are
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, so the layout's root layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_event, null);
        ConstraintLayout constraintLayout = view.findViewById(R.id.root_event_dialog);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvAllow = view.findViewById(R.id.tv_allow);
        FrameLayout frameLayout = view.findViewById(R.id.fl_close);
        
        // Built once for each onCreateView call and captured by both listeners. Every event from
        // this view therefore carries the same id and user id. The id comes from the arguments
        // that newInstance stores.
        Map<String, String> dialogKV = new HashMap<>();
        dialogKV.put("id", getArguments().getString("eventId"));
        dialogKV.put("user_id", String.valueOf(UserMgr.getInstance().getUdbUserId()));


        String content = ResourceUtils.getString(R.string.activity_center12);
        // Fires on every onCreateView, including when the fragment is re-created.
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/notification_application", dialogKV);

        tvContent.setText(content);

        // The allow button gets a purple background with 8dp rounded corners, drawn in code rather
        // than from the layout.
        tvAllow.setBackground(new CornersDrawable(ResourceUtils.getColor(R.color.common_borderbutton_purple), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp8)));
        getDialog().setCanceledOnTouchOutside(true);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDialog.this.dismiss();
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notification_application/close", dialogKV);
            }
        });
        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before leaving for the settings screen, and the dialog is
                // dismissed last.
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notification_application", dialogKV);
                NotificationsUtils.openAppSettings();
                EventDialog.this.dismiss();
            }
        });
        return view;
    }
}
