/*
 * Shows a fan-level-up notice (event type 24) as a system line. A level above 1 uses a format that
 * includes the level; otherwise the format has the name only. The result is wrapped in a shared
 * system-message template, and handleSysMsg decorates it at the template's placeholder.
 * onBindPosition recolours the text with the adapter's colour.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.FansLevelUpNotice;

/**
 * 粉丝升级消息
 */
public class LivingRoomShowFansLevelUpViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoView;

    public LivingRoomShowFansLevelUpViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        // The viewType argument is overwritten, so every instance uses 2 whatever the adapter
        // passes.
        this.viewType = 2;
        this.infoView = itemView.findViewById(R.id.tv_info);
        applyTextShadow(infoView);
    }


    @Override
    public void bindMessage(LivingRoomMessageEvent message) {
        if (message.type == 24) {
            FansLevelUpNotice notice = (FansLevelUpNotice) message.getData();
            if (notice != null) {
                String name = notice.sUserNick;

                name = truncateName(name);

                String info;
                // Example: level 3 fills the name and "3" into the level format; level 1 or 0 uses
                // the name-only format.
                if (notice.iFansLevel > 1) {
                    info = String.format(ResourceUtils.getString(2131755944), name, String.valueOf(notice.iFansLevel));
                } else {
                    info = String.format(ResourceUtils.getString(2131755943), name);
                }
                String listStr = ResourceUtils.getString(2131757799);
                // The index of the first "%" in the template is where the formatted info begins in
                // the final text, and handleSysMsg uses it as its position.
                int img_index = listStr.indexOf("%");
                String toast = String.format(listStr, info);
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(toast);
                handleSysMsg(img_index, stringBuilder);
                infoView.setText(stringBuilder);

                // Rows after the first lose their top margin. The first row keeps whatever margin
                // the layout gave it.
                if (getAdapterPosition() > 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
                    params.topMargin = 0;
                }
            }
        }
    }

    @Override
    public void onBindPosition(int textColor) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColor(context, textColor));
        }
    }

}
