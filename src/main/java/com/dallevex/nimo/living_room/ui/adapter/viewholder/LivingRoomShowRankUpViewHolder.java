/*
 * Binds a rank-up notice (message type 11) into a row showing the user's avatar, truncated
 * nickname and rank number, and makes the whole row tappable. A tap sets the living-room manager's
 * scroll-to-self-rank flag, records a click event, and posts 1 on the "show_user_rank" message-bus
 * channel. The rank label's color is set separately through onBindPosition.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomShowRankUpViewHolder extends BaseLivingRoomViewHolder {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView rankView;
    private TextView rankTextView;

    public LivingRoomShowRankUpViewHolder(Context context, View view, int viewType) {
        super(context , view , viewType);

        avatarView = view.findViewById(R.id.iv_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        rankView = view.findViewById(R.id.tv_rank);
        rankTextView = view.findViewById(R.id.txt_rank);

        applyTextShadow(nicknameView);
        applyTextShadow(rankView);
        applyTextShadow(rankTextView);

        // The scroll flag is set before the bus value is posted, so an observer of
        // "show_user_rank" that reads the manager finds it already set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingRoomManager.getInstance().setScrollToSelfRank(true);
                DataTrackerManager.getInstance().trackEvent("live_rank_message_click", null);
                NiMoMessageBus.getInstance().with("show_user_rank").setValue(1);
            }
        });
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {
        // Events of any other type leave the views as the previous bind left them. The payload is
        // cast only after the type check, so a type-11 event must carry a TransDownRankUpRsp.
        if (data.type == 11) {
            TransDownRankUpRsp rankSortRsp = (TransDownRankUpRsp) data.getData();
            String name = truncateName(rankSortRsp.getNickName());
            nicknameView.setText(name);
            // An int passed straight to setText would be read as a resource id, so the rank is
            // turned into text first, e.g. 7 becomes "7".
            rankView.setText(String.valueOf(rankSortRsp.getRank()));
            String avatarUrl = rankSortRsp.getAvatarUrl();
            // With an empty avatar URL nothing is loaded, so the image from the previous bind
            // is cleared from the view.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(context).url(avatarUrl).into(avatarView);
            } else {
                avatarView.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        // txt_rank may be missing from this layout, so the lookup can be null. The color is the
        // given resource.
        if (rankTextView != null) {
            rankTextView.setTextColor(ResourceUtils.getColor(context,colorRes));
        }
    }
}
