/*
 * Shows the audio-link waiting queue for one room as a dialog. onCreate reads the anchor id from
 * the arguments, asks LivingVoiceViewModel to load the waiting list and observes the response.
 * Each response replaces waitSeats and recomputes where the current user sits in the queue. The
 * RecyclerView adapter and the pinned "mine" row both read that shared waitSeats list and fill
 * their rows through bindUserInfo, so the list, the header count and the pinned row reflect the
 * same response. Clicks either just dismiss the dialog, or post a LivingVoiceFragmentEvent and
 * then dismiss, leaving the apply or cancel itself to whoever handles that event.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class AudioWaitingRoomDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "AudioWaitingRoomDialog";

    private AvatarViewV2 avatarView;
    private ImageView vipDecoration;
    private TextView nicknameTv, placeNumTv;
    private TextView cancelTv, applyTv;
    private RecyclerView recyclerView;
    private TextView userCountTv, emptyTv;
    private View mineLayout;

    private AudioWaitingRoomAdapter adapter;
    /**
     * Latest queue from the server, replaced wholesale by each response. It is null until the
     * first response arrives, and getItemCount treats null as an empty list.
     */
    private List<MeetingWaitSeat> waitSeats;
    private LivingVoiceViewModel viewModel;
    /**
     * Room id passed to newInstance under the "anchorId" key; it stays 0 if the dialog is created
     * without arguments.
     */
    private long anchorId;

    /**
     * The id goes into the arguments bundle rather than a field, so the framework restores it when
     * the fragment is recreated.
     */
    public static AudioWaitingRoomDialog newInstance(long roomId) {
        AudioWaitingRoomDialog dialog = new AudioWaitingRoomDialog();
        Bundle args = new Bundle();
        args.putLong("anchorId", roomId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131820786);
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorId = bundle.getLong("anchorId");
        }
        // The view model is scoped to this dialog, so the observer and the load request are tied
        // to its lifecycle.
        viewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);
        viewModel.meetingWaitingList.observe(this, wrapper -> handleWaitingList(wrapper));
        viewModel.loadMeetingWaitingList(anchorId);
    }

    public void handleWaitingList(GetMeetingWaitingListRsp rsp) {
        if (rsp == null) return;
        waitSeats = rsp.getVWaitSeat();
        // The server position is one-based. For example, iWaitPos 3 becomes index 2, while 0
        // becomes -1, which updateWaitPosition treats as not being in the queue.
        int waitPos = rsp.getIWaitPos() - 1;
        updateWaitPosition(waitPos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.audio_waiting_room_dialog, null, false);
        mineLayout = view.findViewById(R.id.mine_layout);
        applyTv = view.findViewById(R.id.tv_apply);
        userCountTv = view.findViewById(R.id.tv_user_count);
        emptyTv = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.recycler_view);

        this.adapter = new AudioWaitingRoomAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        placeNumTv = mineLayout.findViewById(R.id.place_num_tv);
        avatarView = mineLayout.findViewById(R.id.iv_avatar);
        vipDecoration = mineLayout.findViewById(R.id.imv_vip_decoration);
        nicknameTv = mineLayout.findViewById(R.id.nickname_tv);
        cancelTv = mineLayout.findViewById(R.id.tv_cancel);

        view.findViewById(R.id.shadow).setOnClickListener(this);
        applyTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        return view;
    }

    private void updateWaitPosition(int position) {
        // The adapter and every view field are created in onCreateView, so a response that arrives
        // before then only updates waitSeats and shows nothing.
        if (adapter == null) return;
        // The item count is waitSeats.size(), so this branch means the queue has at least one
        // seat.
        if (adapter.getItemCount() > 0) {
            emptyTv.setVisibility(View.GONE);
            userCountTv.setText(String.format("(%s)", waitSeats.size()));

            // Only an index inside the list counts as queued. With five seats, index 2 pins that
            // seat's row and hides the apply button, while index -1 or 5 shows the apply button
            // instead.
            if (position >= 0 && position < waitSeats.size()) {
                applyTv.setVisibility(View.GONE);
                mineLayout.setVisibility(View.VISIBLE);
                MeetingWaitSeat waitSeat = waitSeats.get(position);
                MeetingUserInfo userInfo = waitSeat.getTUserInfo();
                if (userInfo != null) {
                    bindUserInfo(position, userInfo, placeNumTv, nicknameTv, avatarView, vipDecoration);
                    cancelTv.setVisibility(View.VISIBLE);
                }
                /* 发送排麦成功消息，恢复心跳 */
                NiMoMessageBus.getInstance().with("messagebus_living_audio_restore_heartbeat", Boolean.class).post(true);
            } else {
                applyTv.setVisibility(View.VISIBLE);
                mineLayout.setVisibility(View.GONE);
            }
            // The adapter reads waitSeats directly and keeps no copy, so this one call is enough
            // to redraw every row from the new response.
            adapter.notifyDataSetChanged();
        } else {
            // An empty or missing queue hides the pinned row, so the user can only apply.
            emptyTv.setVisibility(View.VISIBLE);
            applyTv.setVisibility(View.VISIBLE);
            mineLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The shadow area outside the panel closes the dialog without posting any event.
        if (viewId == R.id.shadow){
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_apply) {
            // Logged-out users are sent to login and the dialog stays open, so no apply event is
            // posted for them; the bundle tells the login screen where it was opened from.
            if (!UserMgr.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "audio_link");
                bundle.putInt("templateType", 3);
                LoginUtil.launchLogin(getActivity(), bundle);
                return;
            }
            // The dialog does not apply by itself; the receiver of this event does, and it tells
            // apply (130) from cancel (129) by the code.
            EventBusManager.post(new LivingVoiceFragmentEvent(130));
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_cancel) {
            EventBusManager.post(new LivingVoiceFragmentEvent(129));
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shared by the pinned row and every list row, so both render a seat the same way. The
     * position is the zero-based index, shown one-based and padded to two digits.
     */
    public void bindUserInfo(int position, MeetingUserInfo userInfo, TextView placeNumTv, TextView nicknameTv, AvatarViewV2 avatarView, ImageView vipDecoration) {
        position = position + 1;
        // Index 0 shows "01", index 8 shows "09", index 9 shows "10" and index 99 shows "100".
        String positionText = position <= 9 ? "0" + position : String.valueOf(position);
        placeNumTv.setText(positionText);

        nicknameTv.setText(userInfo.getSNickname());
        int drawableRes;
        // Sex values 1, 2 and 3 each select a different drawable, shown to the right of the
        // nickname.
        switch (userInfo.getISex()) {
            case 1:
                drawableRes = 2131232409;
                break;
            case 2:
                drawableRes = 2131232219;
                break;
            case 3:
                drawableRes = 2131232609;
                break;
            default:
                drawableRes = 0;
        }
        // For other sex values the nickname's compound drawable is cleared.
        nicknameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        avatarView.loadAvatar(userInfo.getSAvatar(), userInfo.getSDynamicAvatarBox());

        if (userInfo.getIRoyalLevel() > 0) {
            // Levels above 5 are clamped to 5 on the userInfo object itself, so later reads of
            // that object also see 5; a level of 7 therefore uses the key NobleVIP_5.
            if (userInfo.getIRoyalLevel() > 5) {
                userInfo.setIRoyalLevel(5);
            }
            // A pooled bitmap is used when it exists and has not been recycled. Otherwise the icon
            // URL for that level is loaded and drawn as a circle.
            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + userInfo.getIRoyalLevel());
            if (bitmap != null && !bitmap.isRecycled()) {
                vipDecoration.setImageBitmap(bitmap);
            } else {
                String url = NobleVipStyleUtil.getNobleIconUrls().get(userInfo.getIRoyalLevel());
                ImageLoadManager.getInstance().with(getActivity()).url(url).asCircle().into(vipDecoration);
            }
            vipDecoration.setVisibility(View.VISIBLE);
        } else {
            vipDecoration.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the dialog's waitSeats on every call instead of keeping its own list, so replacing
     * waitSeats and calling notifyDataSetChanged refreshes it.
     */
    class AudioWaitingRoomAdapter extends RecyclerView.Adapter<AudioWaitingRoomAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_waiting_room_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click listener below captures this seat, so each row posts the user id of the
            // seat it was last bound to.
            MeetingWaitSeat waitSeat = waitSeats.get(position);
            MeetingUserInfo userInfo = waitSeat != null ? waitSeat.getTUserInfo() : null;
            if (userInfo != null) {
                bindUserInfo(position, userInfo, holder.placeNumTv, holder.nicknameTv, holder.avatarView, holder.vipDecoration);
                holder.avatarView.setVisibility(View.VISIBLE);
                // Only the first row gets a parenthesised label from a string resource. Other rows
                // get empty text, so a recycled holder does not keep the label.
                String text = position == 0 ? String.format("(%s)", ResourceUtils.getString(2131758117)) : "";
                holder.firstPlaceTv.setText(text);
                /* 点击 avatar 展示 user info */
                holder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog does not open the profile itself; it posts the seat's user id
                        // on the message bus so a listener can show it.
                        NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(waitSeat.getLUID());
                    }
                });
            } else {
                // A recycled holder may still show an earlier seat, so every field bindUserInfo
                // would set is cleared and the click listener is removed.
                holder.nicknameTv.setText("");
                holder.nicknameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.avatarView.setOnClickListener(null);
                holder.avatarView.setVisibility(View.INVISIBLE);
                holder.vipDecoration.setVisibility(View.GONE);
                holder.firstPlaceTv.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return waitSeats != null ? waitSeats.size() : 0;
        }

        /**
         * Looks up the row's views once, when the holder is created, so binding only sets their
         * contents.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            AvatarViewV2 avatarView;
            ImageView vipDecoration;
            TextView nicknameTv, placeNumTv;
            TextView firstPlaceTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                placeNumTv = itemView.findViewById(R.id.place_num_tv);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                vipDecoration = itemView.findViewById(R.id.imv_vip_decoration);
                nicknameTv = itemView.findViewById(R.id.nickname_tv);
                firstPlaceTv = itemView.findViewById(R.id.tv_first_place);
            }
        }
    }

}
