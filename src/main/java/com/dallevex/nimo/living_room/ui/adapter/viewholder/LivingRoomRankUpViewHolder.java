/*
 * Shows a clickable rank-up row for events of type 11. The row has an avatar image, a truncated
 * nickname and the numeric rank, each in its own view. Tapping anywhere on the item sets a flag on
 * the living-room manager to scroll to the user's own rank, records a tracking event and posts an
 * event-bus notice. There is no onBindPosition override here.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomRankUpViewHolder extends BaseLivingRoomViewHolder{
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView rankView;

    public LivingRoomRankUpViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        rankView = itemView.findViewById(R.id.tv_rank);

        // The listener is attached once in the constructor, so it applies to every message later
        // bound to this recycled item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivingRoomManager.getInstance().setScrollToSelfRank(true);
                DataTrackerManager.getInstance().trackEvent("live_rank_message_click",null);
                // The order matters: the scroll flag is set before the event is posted, so a
                // receiver that reacts to the event already sees the flag.
                EventBusManager.post(new EventCenter(14, 2));
            }
        });
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent event) {
        if (event.type == 11) {
            // The cast is unchecked, so type 11 events must carry a TransDownRankUpRsp.
            TransDownRankUpRsp data = (TransDownRankUpRsp) event.getData();
            nicknameView.setText(truncateName(data.getNickName()));
            // The rank is shown as a bare number, with no "No." or "Top" label as in the guest
            // variant.
            rankView.setText(String.valueOf(data.getRank()));
            String avatarUrl = data.getAvatarUrl();
            // With an empty URL no load is started, and the view's current image is cleared.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(context).url(avatarUrl).into(avatarView);
            } else {
                avatarView.setImageDrawable(null);
            }
        }
    }
}
