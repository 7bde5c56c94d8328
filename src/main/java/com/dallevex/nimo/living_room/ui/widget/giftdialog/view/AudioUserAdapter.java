/*
 * Adapter for a mixed list: position 0 holds the host as an AnchorSeat, and the following
 * positions hold MeetingSeat entries. It keeps one selected uid. Tapping a row stores that row's
 * uid, rebinds all rows so only the matching avatar ring is highlighted, and reports the uid to
 * GiftSelected.selectOnlyUid. setSeats rebuilds the list and moves the selection back to the host
 * when the selected uid is no longer present. setAnchor only changes the host object, so setSeats
 * must follow for the change to appear.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.repository.living_room.bean.AnchorSeat;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频直播间用户列表适配器
 *
 */
public class AudioUserAdapter  extends RecyclerView.Adapter<AudioUserAdapter.UserViewHolder> {

    /**
     * A raw List is used because it holds both AnchorSeat and MeetingSeat objects; binding and
     * setSeats tell them apart with instanceof.
     */
    private List seats;

    /**
     * The same instance is put back at index 0 on every setSeats, so values from setAnchor show up
     * at the next rebuild.
     */
    private AnchorSeat anchorSeat;

    /**
     * 0 means no explicit choice yet. In that case onBindViewHolder highlights position 0, the
     * host.
     */
    private long selectedLuid;

    Context context;

    public AudioUserAdapter(Context context) {
        this.context = context;
        seats = new ArrayList();
        anchorSeat = new AnchorSeat();
    }

    @NonNull
    @Override
    public AudioUserAdapter.UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.audio_user_item_layout, viewGroup, false);
        return new AudioUserAdapter.UserViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioUserAdapter.UserViewHolder holder, final int i) {
        if (seats == null || seats.size() < i + 1) {
            return;
        }

        final Object item = seats.get(i);
        long lUid = 0;
        // These params are changed in place. A recycled holder can move between host and seat
        // rows, so each branch removes the other branch's rule before adding its own.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.tagView.getLayoutParams();
        if (item instanceof AnchorSeat) {
            holder.itemView.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.width = DensityUtil.dip2px(context, 33);
            holder.tagView.setText("Host");
            holder.tagView.setBackgroundResource(R.drawable.audio_user_tag_background);
            AnchorSeat seat = (AnchorSeat)item;
            if (!TextUtils.isEmpty(seat.getsAvatar())) {
                ImageLoadManager.getInstance().with(context).url(seat.getsAvatar()).into(holder.avatarView);
            } else {
                holder.avatarView.setImageDrawable(null);
            }
            lUid = seat.getlUID();
        } else if (item instanceof MeetingSeat){
            MeetingSeat meetingSeat = (MeetingSeat)item;
            if (meetingSeat.getLUID() == 0) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            holder.tagView.setText(String.valueOf(meetingSeat.getIIndex()));
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.width = DensityUtil.dip2px(context, 14);

            lUid = meetingSeat.getLUID();
            if (meetingSeat.getTUserInfo() != null && !TextUtils.isEmpty(meetingSeat.getTUserInfo().getSAvatar())) {
                ImageLoadManager.getInstance().with(context).url(meetingSeat.getTUserInfo().getSAvatar()).into(holder.avatarView);
            } else {
                holder.avatarView.setImageDrawable(null);
            }
        }

        // Copied into a separate local so the click listener captures the uid of this bind.
        long showLuid = lUid;
        // The row is highlighted when its uid equals selectedLuid, or when nothing is selected and
        // this is the host row. Example: selectedLuid 0 highlights row 0. This also overrides the
        // tag background set for the host above.
        if (selectedLuid == lUid || (selectedLuid == 0 && i == 0) ) {
            holder.avatarRingView.setBorderColor(ResourceUtils.getColor(R.color.color_FC3562));
            holder.tagView.setBackgroundResource(R.drawable.audio_user_tag_background);
        } else {
            holder.avatarRingView.setBorderColor(ResourceUtils.getColor(R.color.color_4D000000));
            holder.tagView.setBackgroundResource(R.drawable.audio_host_tag_bg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // notifyDataSetChanged rebinds every row, which clears the previously highlighted
               // ring.
               selectedLuid = showLuid;
               notifyDataSetChanged();
               GiftSelected.getInstance().selectOnlyUid(selectedLuid);
           }
        });
    }

    /**
     * data must not be null, because addAll would throw. The host entry is always placed first,
     * ahead of the given seats.
     */
    public void setSeats(List<MeetingSeat> data) {
        if (seats != null) {
            seats.clear();
            seats.add(anchorSeat);
            if (seats.size() > 0) {
                seats.addAll(data);
            }

            // Checks whether the selected uid still belongs to a listed entry. Example: seat uid
            // 42 was selected and has left; no entry matches, so the selection moves to the host's
            // uid and GiftSelected is told.
            boolean isContain = false;
            for (int i = 0; i < seats.size(); i++ ) {
                Object object = seats.get(i);
                if (object instanceof AnchorSeat) {
                    AnchorSeat seat = (AnchorSeat)object;
                    if (seat.getlUID() == selectedLuid) {
                        isContain = true;
                        break;
                    }
                } else if (object instanceof MeetingSeat) {
                    MeetingSeat seat = (MeetingSeat)object;
                    if (seat.getLUID() == selectedLuid) {
                        isContain = true;
                        break;
                    }
                }
            }

            if (!isContain) {
                selectedLuid = anchorSeat.getlUID();
                GiftSelected.getInstance().selectOnlyUid(selectedLuid);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (seats != null) {
            return seats.size();
        }

        return 0;
    }

    /**
     * Nothing is notified here. A caller such as AudioListView.updateAnchor must call setSeats
     * afterwards.
     */
    public void setAnchor(long lUid, String avatar) {
        anchorSeat.setlUID(lUid);
        anchorSeat.setsAvatar(avatar);
    }

    /**
     * Caches the tag, avatar ring and avatar views so binding does not have to look them up again.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        NiMoShapeView avatarRingView;

        ImageView avatarView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            avatarRingView = itemView.findViewById(R.id.iv_avatar_ring);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
