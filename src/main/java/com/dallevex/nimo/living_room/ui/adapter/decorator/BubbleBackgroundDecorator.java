/*
 * Styles living-room chat rows in one of two ways. When enabled, messages whose type is not 1 get
 * a bubble background with 10dp padding on every side; otherwise the background and padding are
 * cleared. It also hands the holder a position value and colour resource ids that depend only on
 * enabled.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.utils.DensityUtil;

public class BubbleBackgroundDecorator extends ChatViewDecorator {
    int paddingPx;
    int marginPx;
    public boolean enabled;

    private int style;

    /**
     * The dp to px conversion happens once here using the application context's density.
     */
    public BubbleBackgroundDecorator() {
        paddingPx = DensityUtil.dip2px(NiMoApplication.getContext(), 10.0F);
        marginPx = DensityUtil.dip2px(NiMoApplication.getContext(), 12.0F);
    }

    @Override
    public void decorate(BaseLivingRoomViewHolder holder, LivingRoomMessageEvent msg) {
        if (holder == null || msg == null) return;

        // Type 1 messages never get the bubble. The else branch clears background and padding so
        // that a recycled row which had a bubble does not keep it.
        if (enabled && msg.type != 1) {
            holder.itemView.setBackgroundResource(2131232891);
            holder.itemView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        } else {
            holder.itemView.setBackgroundResource(0);
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // These run for every non-null holder and message, whatever the message type, and only
        // switch on enabled.
        holder.setPosition(enabled ? 3 : 2);
        holder.onBindPosition(enabled ? 2131100619 : 2131100643);
        holder.setNickNameColors(enabled ? 2131100627 : 2131100651, enabled ? 2131100628 : 2131100652);
    }

    /**
     * Nothing to undo here, because decorate itself resets background and padding on each call.
     */
    @Override
    public void clear(BaseLivingRoomViewHolder holder) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
