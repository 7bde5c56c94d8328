/*
 * Shows one seat of a voice meeting, with an avatar, a name line and icons for an empty seat, a
 * locked seat and a muted mic. The constructor inflates the seat layout into this FrameLayout and
 * looks up its children. setMeetingSeat then chooses which of them are visible from the seat's
 * user id, seat status and mic status. The view registers with EventBus while attached to a window
 * and unregisters when detached.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

public class VoiceMcView extends FrameLayout {

    private static final String TAG =VoiceMcView.class.getSimpleName() ;
    private Context context;

    private MeetingSeat meetingSeat;
    private int screenWidth;
    private int iconSize;

    AvatarViewV2 avatarView;
    TextView nameText;
    ImageView emptyIcon;
    ImageView lockIcon;
    ImageView offVoiceIcon;
    private int smallSpacing;
    private int spacing;


    public VoiceMcView(@NonNull Context context) {
        this(context, null);
    }


    public VoiceMcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceMcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Converts the dp sizes to pixels once at construction, and reads the screen width through the
     * application context.
     */
    private void initView() {
        screenWidth = CommonUtil.getScreenWidth(NiMoApplication.getContext());
        iconSize = DensityUtil.dip2px(context, 24);
        smallSpacing = DensityUtil.dip2px(context, 10);
        spacing = DensityUtil.dip2px(context, 20);

        // attachToRoot true adds the inflated layout under this FrameLayout, so the children are
        // found through the returned root.
        View root = LayoutInflater.from(context).inflate(R.layout.living_audio_mc_view, this,true);

        avatarView = root.findViewById(R.id.avt_mc);
        nameText = root.findViewById(R.id.txt_name);
        emptyIcon = root.findViewById(R.id.imv_empty_mc);
        lockIcon = root.findViewById(R.id.imv_lock_mc);
        offVoiceIcon = root.findViewById(R.id.imv_off_voice);
    }

    /**
     * The seat must be non-null; every branch reads its fields and changes only the views listed
     * in that branch.
     */
    public void setMeetingSeat(MeetingSeat meetingSeat) {
        this.meetingSeat = meetingSeat;

        // A seat with a user and status 1 shows only the lock icon, and the name line shows just
        // the seat index.
        if (meetingSeat.lUID != 0 && meetingSeat.iSeatStatus == 1) {
            emptyIcon.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            lockIcon.setVisibility(View.VISIBLE);
            offVoiceIcon.setVisibility(View.GONE);
            nameText.setText("" + meetingSeat.iIndex);
        } else if (meetingSeat.lUID != 0 && meetingSeat.iSeatStatus == 2) {
            emptyIcon.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            lockIcon.setVisibility(View.GONE);
            avatarView.setAvatar(meetingSeat.sAvatar);

            if (meetingSeat.iMicStatus == 1) {
                offVoiceIcon.setVisibility(View.VISIBLE);
            } else {
                offVoiceIcon.setVisibility(View.GONE);
            }

            nameText.setText(meetingSeat.iIndex + meetingSeat.sNickname);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            lockIcon.setVisibility(View.GONE);
            offVoiceIcon.setVisibility(View.GONE);
            nameText.setText("" + meetingSeat.iIndex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering in onAttachedToWindow and unregistering in onDetachedFromWindow keeps the
        // registration tied to the window, so a detached view is not left registered.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }
}
