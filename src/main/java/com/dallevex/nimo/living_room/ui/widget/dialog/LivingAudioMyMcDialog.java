/*
 * A dialog whose buttons post LivingVoiceFragmentEvent codes through EventBusManager and then
 * dismiss. One of two toggle buttons, picked from LivingAudioManager's voice state, posts 132 or
 * 133, and the down button posts 131. Both toggles are refused with a toast while
 * LivingAudioManager reports all mics muted. Tapping the shadow or cancel only dismisses, and a
 * configuration change to landscape also dismisses. Every dismissal allows state loss.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.ToastUtil;

public class LivingAudioMyMcDialog extends BaseDialogFragment {
    public static final String TAG = "LivingAudioMyMcDialog";



    /**
     * No arguments are passed. The dialog reads all of its state from LivingAudioManager when its
     * view is created.
     */
    public static LivingAudioMyMcDialog newInstance() {
        LivingAudioMyMcDialog fragment = new LivingAudioMyMcDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131820839);
        setCancelable(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent container.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.living_audio_my_mc_dialog, null, false);
        root.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        TextView txtVoiceOn = root.findViewById(R.id.txt_voice_on);
        txtVoiceOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mute-all check runs at tap time rather than when the view was built, so it
                // reflects the current state. When it blocks, the dialog stays open after the
                // toast.
                if (LivingAudioManager.getInstance().isAllMicMuted()) {
                    ToastUtil.showShort(2131758079);
                    return;
                }
                EventBusManager.post(new LivingVoiceFragmentEvent(132));
                dismissAllowingStateLoss();
            }
        });

        TextView txtVoiceOff = root.findViewById(R.id.txt_voice_off);
        txtVoiceOff.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (LivingAudioManager.getInstance().isAllMicMuted()) {
                    ToastUtil.showShort(2131758079);
                    return;
                }

                EventBusManager.post(new LivingVoiceFragmentEvent(133));
                dismissAllowingStateLoss();
            }
        });

        /*静音*/
        if (LivingAudioManager.getInstance().getVoiceState() == 0) {
            txtVoiceOff.setVisibility(View.VISIBLE);
            txtVoiceOn.setVisibility(View.GONE);
        } else {
            txtVoiceOff.setVisibility(View.GONE);
            txtVoiceOn.setVisibility(View.VISIBLE);
        }

        TextView cancel = root.findViewById(R.id.txt_cancel);
        cancel.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        TextView down = root.findViewById(R.id.txt_down);
        down.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted without the mute-all check that guards the two toggles.
                EventBusManager.post(new LivingVoiceFragmentEvent(131));
                dismissAllowingStateLoss();
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        // super.onStart and the style reset to 0, 0 share one try block, so an exception from
        // either is printed and swallowed.
        try {
            super.onStart();
            setStyle(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the dialog stays open; only a change that isLandscape reports as landscape
        // dismisses it.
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
