/*
 * Shows an options sheet for an active link. The options offered depend on
 * LivingShowLinkManager.isLinkEnabled(). Each option posts a LinkFragmentEvent with its own code
 * and then dismisses. Ending the link also records a tracking event. Tapping the shadow or cancel
 * closes the sheet without posting anything, and turning to landscape closes it as well.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;

import java.util.HashMap;

public class LivingShowLinkDialog extends BaseDialogFragment{

    public static final String TAG = "LivingShowLinkDialog";

    /**
     * The arguments Bundle is empty, because the sheet reads its state from LivingShowLinkManager
     * when the view is built.
     */
    public static LivingShowLinkDialog newInstance() {
        LivingShowLinkDialog fragment = new LivingShowLinkDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public LivingShowLinkDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is applied in onCreate, before the dialog is built. The sheet is cancelable,
        // unlike the invite dialog.
        setStyle(STYLE_NORMAL, 2131820785);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the root's layout params from XML are not
        // resolved against a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.living_show_linking_dialog_layout, null, false);
        LinearLayout audioModeLayout = view.findViewById(R.id.llt_audio_mode);
        LinearLayout cameraModeLayout = view.findViewById(R.id.llt_camera_mode);
        LinearLayout toggleCameraLayout = view.findViewById(R.id.llt_toggle_camera);
        // When the link is enabled, audio mode and toggle camera are shown and camera mode is
        // hidden. When it is disabled, only camera mode is offered. Exactly one of audio or camera
        // mode is ever visible.
        if (LivingShowLinkManager.getInstance().isLinkEnabled()) {
            audioModeLayout.setVisibility(View.VISIBLE);
            cameraModeLayout.setVisibility(View.GONE);
            toggleCameraLayout.setVisibility(View.VISIBLE);
        } else {
            audioModeLayout.setVisibility(View.GONE);
            cameraModeLayout.setVisibility(View.VISIBLE);
            toggleCameraLayout.setVisibility(View.GONE);
        }

        // The shadow area acts as an outside touch: it closes the sheet without posting an event.
        view.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.llt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        audioModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 103 (audio), 104 (camera), 126 (toggle camera) and 102 (end link) tell the
                // subscriber which option was picked.
                EventBusManager.post(new LinkFragmentEvent(103));
                dismissAllowingStateLoss();
            }
        });

        cameraModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent(104));
                dismissAllowingStateLoss();
            }
        });

        toggleCameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent(126));
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.llt_end_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new LinkFragmentEvent(102));
                // The "way" value records that the link was ended from this popup.
                HashMap<String, String> values = new HashMap<>();
                values.put("way","popup");
                DataTrackerManager.getInstance().trackEvent("starshow_guestlive_leave", values);
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // Exceptions from the base onStart are caught and printed, so a failure there does not
        // propagate out of the lifecycle call.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to landscape closes the sheet. A change that stays in portrait keeps it
        // open.
        if (isLandscape(getActivity())) {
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
