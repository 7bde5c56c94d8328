/*
 * A full-screen dialog fragment that shows the voice room's waiting queue. onCreate gets a
 * LivingVoiceViewModel, observes its meetingWaitingList and requests the list for the current
 * anchor. Each non-null response replaces waitSeats and calls updateEmptyView. That method
 * switches the empty text, reports the count to an enclosing InviteUserDialog and refreshes the
 * adapter, which reads waitSeats directly. Tapping a row's avatar posts that seat's user id on the
 * "show_user_info_dialog" message bus channel.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.KotlinExtensionsKt;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;

import java.util.List;

public class InviteWaitingFragment extends SafeDialogFragment {

    public static final String TAG = "InviteWaitingFragment";

    private LivingVoiceViewModel viewModel;
    private TextView emptyView;
    private RecyclerView recyclerView; // 上麦列表
    private AudioWaitingRoomAdapter adapter;

    /**
     * Each response replaces this whole list. It stays null until the first response arrives, and
     * getItemCount treats null as zero rows.
     */
    private List<MeetingWaitSeat> waitSeats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A style of 0 is DialogFragment.STYLE_NORMAL, so only the theme changes how the dialog
        // looks.
        setStyle(0, R.style.LandInputFullScreen);

        // Scoped to this fragment through ViewModelProviders.of(this), so this instance lives as
        // long as this fragment does.
        viewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);
        viewModel.meetingWaitingList.observe(this, new Observer<GetMeetingWaitingListRsp>() {
            @Override
            public void onChanged(@Nullable GetMeetingWaitingListRsp getMeetingWaitingListRsp) {
                onWaitingListChanged(getMeetingWaitingListRsp);
            }

            public void onWaitingListChanged(GetMeetingWaitingListRsp rsp) {
                if (rsp == null) return;
                waitSeats = rsp.getVWaitSeat();
                // The wait position minus one is passed as an index into waitSeats. For example, a
                // position of 3 becomes index 2, and a position of 0 becomes -1, which
                // updateEmptyView ignores.
                updateEmptyView(rsp.getIWaitPos() - 1);
            }
        });
        // The result comes back through the observer above. The observer is registered before this
        // request so it does not miss the reply.
        viewModel.loadMeetingWaitingList(LivingRoomManager.getInstance().getAnchorId());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater lf = LayoutInflater.from(getActivity());
        // With a null parent, the root's layout_* attributes are not resolved against a container.
        View view = lf.inflate(com.dallevex.nimo.living_room.R.layout.invite_waiting_fragment, null, false);
        emptyView = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_empty);
        recyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view);
        adapter = new AudioWaitingRoomAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    /**
     * An inner class, so it reads the outer waitSeats field on every call; updateEmptyView calls
     * notifyDataSetChanged after the list is replaced.
     */
    class AudioWaitingRoomAdapter extends RecyclerView.Adapter<AudioWaitingRoomAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View item = inflater.inflate(com.dallevex.nimo.living_room.R.layout.audio_invite_waiting_item, null);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // waitSeats cannot be null here, because getItemCount returns 0 while it is null. A
            // null seat or null user info skips all binding for that row.
            MeetingWaitSeat seat = waitSeats.get(i);
            MeetingUserInfo tUserInfo = seat != null ? seat.getTUserInfo() : null;
            if (tUserInfo != null) {
                bindUserInfo(i, tUserInfo, viewHolder.placeNumText, viewHolder.nicknameText, viewHolder.avatarView, viewHolder.sexIcon);
                KotlinExtensionsKt.setNobleVipImage(viewHolder.royalIcon, tUserInfo.iRoyalLevel);
                viewHolder.levelView.updateLevel(tUserInfo.iUserLevel);
                //话术处理
                viewHolder.firstPlaceText.setText(i == 0 ? String.format("%s",( ResourceUtils.getString(R.string.voice_next_one)))  : "");

                viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id posted is read from the seat, not from the user info.
                        NiMoMessageBus.getInstance().getChannel("show_user_info_dialog", Long.class).post(seat.getLUID());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return waitSeats != null ? waitSeats.size() : 0;
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView placeNumText;
            AvatarView avatarView;
            ImageView sexIcon;
            TextView nicknameText;
            TextView firstPlaceText;
            ImageView royalIcon;
            NiMoUserLevelView levelView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                placeNumText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.place_num_tv);
                avatarView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar);
                sexIcon = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_sex);
                nicknameText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.nickname_tv);
                firstPlaceText = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_first_place);
                royalIcon = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_royal);
                levelView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.user_level_view);
            }
        }
    }

    //展示是否有排队的视图
    private void updateEmptyView(int pos) {
        // Does nothing until onCreateView has created the adapter. emptyView is also assigned
        // there.
        if (adapter != null) {
            if(adapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
                // The waiting count goes to the parent only when this fragment sits inside an
                // InviteUserDialog.
                if (getParentFragment() instanceof InviteUserDialog){
                    ((InviteUserDialog) getParentFragment()).setWaitingCount(waitSeats.size());
                }
                // The heartbeat restore is posted only when the index points inside the list. With
                // 4 seats, index 2 posts it, while -1 or 4 does not.
                if(pos >= 0 && pos < waitSeats.size()) {
                    NiMoMessageBus.getInstance().getChannel("messagebus_living_audio_restore_heartbeat", Boolean.class).post(true);
                }
                adapter.notifyDataSetChanged();
            }else {
                emptyView.setVisibility(View.VISIBLE);
                if (getParentFragment() instanceof InviteUserDialog){
                    ((InviteUserDialog) getParentFragment()).setWaitingCount(0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }



    public void bindUserInfo(int position, MeetingUserInfo userInfo, TextView posTv, TextView nicknameTv, AvatarView avatarView, ImageView sexion) {
        // Row numbers 1 to 9 get a leading zero: index 0 shows "01", index 8 shows "09" and index
        // 9 shows "10".
        posTv.setText(position + 1 <= 9 ? "0" + (position + 1) : String.valueOf(position + 1));
        nicknameTv.setText(userInfo.getSNickname());
        int sex = userInfo.getISex();
        int sexResource = R.drawable.icon_sex_other;
        // A sex code of 1 picks the male icon and 2 the female icon; any other value, including 0,
        // keeps the "other" icon.
        switch (sex) {
            case 1:
                sexResource = R.drawable.icon_sex_male;
                break;
            case 2:
                sexResource = R.drawable.icon_sex_female;
                break;
            default:
                sexResource = R.drawable.icon_sex_other;
        }
        sexion.setImageResource(sexResource);
        avatarView.loadAvatar(userInfo.getSAvatar(),userInfo.getSDynamicAvatarBox());
    }
}
