/*
 * Shows a system message on one bold, shadowed line, with text from the inherited sysMsgHandler
 * and color from onBindPosition. Type-1 messages below the first adapter position get a zero top
 * margin; other binds restore the margin the layout had at first.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowSystemMsgViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;

    /**
     * Holds the top margin from the first bind that has layout params. It stays null until then
     * and is never overwritten.
     */
    private Integer defaultTopMargin;

    public LivingRoomShowSystemMsgViewHolder(Context context, View view, int viewType) {
        super(context , view ,viewType);

        // Forces viewType to 2 whatever the caller passed; the base constructor has already
        // received the original value.
        this.viewType = 2;

        infoView = view.findViewById(R.id.tv_info);

        applyTextShadow(infoView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {
        if (data == null){
            return;
        }

        infoView.getPaint().setFakeBoldText(true);

        // For msgType 1 with a positive getAdapterPosition(), the top margin is zeroed on the shared params object.
        // Other binds restore the margin the view had before it was first changed.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
        if (defaultTopMargin == null && params != null) {
            defaultTopMargin = params.topMargin;
        }
        if (data.type == 1 &&  getAdapterPosition() > 0){

            params.topMargin = 0;
        } else if (defaultTopMargin != null) {
            params.topMargin = defaultTopMargin;
        }
        infoView.setText(sysMsgHandler.buildMessage(data));
    }
    @Override
    public void onBindPosition(int colorRes) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColor(context,colorRes));
        }
    }
}
