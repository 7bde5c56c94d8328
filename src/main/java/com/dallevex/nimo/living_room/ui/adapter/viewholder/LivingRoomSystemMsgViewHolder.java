/*
 * Shows a system message built by the inherited sysMsgHandler and colors it by whether landscape
 * barrage chat mode is visible. For type-1 notices it also sets the row's top margin and shortens
 * the notice content with truncateName before the text is built.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.calnorel.wup.nimobase.MessageNotice;

public class LivingRoomSystemMsgViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;

    /**
     * Recorded on the first type-1 bind. Later binds restore this value for the row at adapter
     * position 0.
     */
    private Integer originalTopMargin;

    public LivingRoomSystemMsgViewHolder(Context context, View view, int viewType) {
        super(context ,view , viewType);

        infoView = view.findViewById(R.id.tv_info);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent data) {
        if (data == null){
            return;
        }

        if (data.type == 1) {

            // The top margin is zeroed on the shared params for later rows and restored for the first row.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
            if (originalTopMargin == null){
                originalTopMargin = params.topMargin;
            }
            // Rows after the first sit flush with a zero margin. Position 0, and the -1 that
            // getAdapterPosition returns for an unattached holder, get the recorded margin.
            if (getAdapterPosition() > 0){

                params.topMargin = 0;
            } else {
                params.topMargin = originalTopMargin;
            }
            String oldSContent = ((MessageNotice)(data.getData())).sContent;
            // The shortened content is written back into the MessageNotice itself. buildMessage
            // below reads that text, and so does anything else holding the same event.
            String newSContent = truncateName(oldSContent);
            ((MessageNotice)data.getData()).sContent = newSContent;
        }

        infoView.setText(sysMsgHandler.buildMessage(data));
        // Color is set after the text on every bind, type 1 or not, so a mode change shows up on
        // the next bind.
        if (LandBarrageChatStatusHelper.getInstance().isChatModeVisible()){
            infoView.setTextColor(context.getResources().getColor(2131100650));
        }else {
            infoView.setTextColor(context.getResources().getColor(2131100679));
        }
    }
}
