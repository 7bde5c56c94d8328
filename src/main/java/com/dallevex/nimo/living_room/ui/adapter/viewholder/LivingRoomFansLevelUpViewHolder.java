/*
 * Shows a fan-level-up notice (event type 24) as one system text line. The level-up sentence is
 * nested inside the join-tips pattern, and the resulting text is passed to `handleSysMsg` in game
 * mode. The top margin is restored only for the first adapter row.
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

public class LivingRoomFansLevelUpViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoText;
    private Integer defaultTopMargin;
    public LivingRoomFansLevelUpViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        infoText =itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent value) {
        // Any other event type or a null notice leaves the holder's previous text untouched.
        if (value.type != 24) return;
        FansLevelUpNotice notice = (FansLevelUpNotice) value.getData() ;

        if (notice == null) {
            return;
        }
        String nickName = truncateName(notice.sUserNick);
        // Levels above 1 use the string that also shows the level number; level 1 or lower uses
        // the plain upgrade string.
        String levelUpMsg =  notice.iFansLevel>1 ?
                String.format(ResourceUtils.getString(R.string.glv_fanslevelup_upgrade_info_fans_level_mul) , nickName ,String.valueOf(notice.iFansLevel)):
                String.format(ResourceUtils.getString(R.string.glv_fanslevelup_upgrade_info) , nickName);
        String msgPattern = ResourceUtils.getString(R.string.glv_gp_com_activity_join_tips);

        String msg = String.format(msgPattern, levelUpMsg);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        // This is the index of the first '%' in the pattern, which is also where the inserted
        // level-up text begins in `msg`; it is -1 if the pattern has none.
        int nickNameSpanEnd = msgPattern.indexOf("%");
        if (isGameMode()) {
            handleSysMsg(nickNameSpanEnd, spannableStringBuilder);
        }

        infoText.setText(spannableStringBuilder);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoText.getLayoutParams();
        // The layout's original top margin is captured on the first bind, with null meaning not
        // yet captured, so it can be restored after later binds set it to 0.
        if (defaultTopMargin == null) {
            defaultTopMargin = params.topMargin;
        }
        // Rows after adapter position 0 get no top margin; the first row gets the captured default
        // back.
        if(getAdapterPosition()>0){
            params.topMargin = 0;
        } else {
            params.topMargin = defaultTopMargin;
        }
    }

    @Override
    public void onBindPosition(int colorRes) {
        // Converts the given color resource and applies it to the whole text; spans set in
        // `bindMessage` still override it.
        infoText.setTextColor(ResourceUtils.getColor(context,colorRes));
    }
}
