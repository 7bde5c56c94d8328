/*
 * A non-cancelable voice-room invitation prompt with refuse and agree buttons. It shows the anchor
 * name in red, inside a message that includes the wait count when it is positive. When it closes
 * through dismissAllowingStateLoss, it posts a LivingVoiceFragmentEvent on the event bus: 127
 * after agree and 128 otherwise. The answer reaches other code through that event rather than a
 * callback.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 语音房麦位邀请跟上麦状态通知
 */
public class AudioInviteDialog extends DialogFragment implements View.OnClickListener {

    private String anchorName;
    private int waitNum;
    /**
     * Starts false, so any close not made by the agree button reports 128.
     */
    private boolean agreed = false;
    public static final String TAG = "AudioInviteDialog";

    public static AudioInviteDialog newInstance(String anchorName, int waitNum) {
        AudioInviteDialog dialog = new AudioInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("anchorName", anchorName);
        bundle.putInt("waitNum", waitNum);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.none_dialog);
        // Back presses and outside touches do not close the dialog, so the two buttons are the way
        // out.
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            anchorName = arguments.getString("anchorName");
            waitNum = arguments.getInt("waitNum");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_invite_dialog, null, false);
        TextView inviteText = view.findViewById(R.id.tv_invite_text);
        String content = "";
        // A wait count of zero or less picks the message without a count.
        if (waitNum > 0) {
            content = String.format(ResourceUtils.getString(R.string.voice_anchor_invite_normal), anchorName, waitNum);
        } else {
            content = String.format(ResourceUtils.getString(R.string.voice_anchor_invite_normal_no_wait), anchorName);
        }
        SpannableStringBuilder content_span = new SpannableStringBuilder(content);
        // Colors only the first occurrence of the name. If the formatted text does not contain the
        // name as given, no span is set.
        if (content.contains(anchorName)) {
            content_span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(getContext(), R.color.red)),
                    content.indexOf(anchorName), content.indexOf(anchorName) + anchorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        inviteText.setText(content_span);
        view.findViewById(R.id.tv_refuse).setOnClickListener(this);
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_refuse) {
            agreed = false;
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_agree) {
            agreed = true;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The event is posted before the dialog is dismissed. Only closes through this method post
        // it; plain dismiss() does not.
        EventBusManager.post(new LivingVoiceFragmentEvent(agreed ? 127 : 128));
        super.dismissAllowingStateLoss();
    }
}
