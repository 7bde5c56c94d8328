/*
 * Styles show-room chat rows by a mode fixed at construction. Follow-guide, speak-guide and
 * show-chat holders keep their own background. Every other holder loses its background in mode 3,
 * or gets a background resource with 10dp horizontal and 4dp vertical padding in mode 2. Any other
 * mode leaves the background alone. Each holder then receives one of two colour resource ids,
 * chosen by the same holder-type test.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowSpeakGuideViewHolder;
import com.dallevex.nimo.utils.DensityUtil;

public class BubbleBackgroundDecoratorShow extends ChatViewDecorator {
    private static final String TAG = "BubbleBackgroundDecoratorShow";
    private int mode;

    public BubbleBackgroundDecoratorShow(int mode) {
        this.mode = mode;
    }

    @Override
    public void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent msg) {
        // This branch is empty on purpose, so these three holder kinds are never restyled here.
        if (holder instanceof livingRoomShowFollowGuideViewHolder ||
                holder instanceof livingRoomShowSpeakGuideViewHolder ||
                holder instanceof LivingRoomShowChatViewHolder) {

        } else {
            // Mode 3 changes only the background and does not touch padding.
            if (mode == 3) {
                holder.itemView.setBackground(null);
            } else if (mode == 2) {
                holder.itemView.setBackgroundResource(2131231177);
                // The px sizes are recomputed on every bind, from the application context's
                // density.
                int default10 = DensityUtil.dip2px(NiMoApplication.getContext(), 10.0F);
                int default4 = DensityUtil.dip2px(NiMoApplication.getContext(), 4.0F);
                holder.itemView.setPadding(default10, default4, default10, default4);
            }
        }

        // The same three holder types as above pick the first colour id, and every other holder
        // gets the second.
        if (holder instanceof livingRoomShowFollowGuideViewHolder ||
                holder instanceof livingRoomShowSpeakGuideViewHolder ||
                holder instanceof LivingRoomShowChatViewHolder) {
            holder.onBindPosition(2131100524);
        } else {
            holder.onBindPosition(2131100079);
        }

    }

    /**
     * No cleanup is done; styling is reapplied on each decorate call instead.
     */
    @Override
    public void clear(BaseLivingRoomViewHolder holder) {
    }
}
