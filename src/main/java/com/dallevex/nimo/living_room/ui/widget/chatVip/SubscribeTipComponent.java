/*
 * Builds the subscribe guide tip view for the guide-component system. createView inflates a
 * layout, shows the caller's tip text and wires two buttons. Each button click first reads the
 * platform id and subscribe status from LivingRoomManager and, when both are in range, sends a
 * SUBSCRIBE_GUIDE_CLICK tracking event tagged with a type. It then reports which button was
 * pressed to the optional OnClick listener. The tip is read once when the view is made, but the
 * listener is read at each click.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import java.util.HashMap;
import java.util.Map;

public class SubscribeTipComponent implements IUiComponent {
    public OnClick listener;
    public String tip;


    @Override
    public View createView(LayoutInflater inflater) {
        // The cast requires the layout's root to be a RelativeLayout, or it throws
        // ClassCastException.
        View view = (RelativeLayout) inflater.inflate(R.layout.subscribe_tip_guide, null);
        TextView tip = view.findViewById(R.id.tv_guide_tip);
        // With a null or empty tip, the text set in the layout is kept. The local TextView shadows
        // the field, so the field is reached through this.tip.
        if (!TextUtils.isEmpty(this.tip)){
           tip.setText(this.tip);
        }
        TextView know = view.findViewById(R.id.know);
        TextView see = view.findViewById(R.id.see);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int platformId = (int) LivingRoomManager.getInstance().getPlatformIdProperty().getPropertiesValue();
                int subStatus = (int) LivingRoomManager.getInstance().getSubscribeStatusProperty().getPropertiesValue();
                // Tracking needs a positive platform id and a non-negative status. Otherwise the
                // click still reaches the listener, with no event sent.
                if (platformId > 0 && subStatus >= 0){
                    Map<String, String> propMap = new HashMap<>();
                    // Platform 3 gives "vip". Platform 2 splits on status: for example, 5 gives
                    // "novip" and 8 or more gives "fans". Any other positive platform sends the
                    // event with an empty map.
                    if (platformId == 3){
                        propMap.put("type","vip");
                    }else if(platformId == 2){
                        if (subStatus < 8){
                            propMap.put("type","novip");
                        }else {//粉丝团
                            propMap.put("type","fans");
                        }
                    }
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.SUBSCRIBE_GUIDE_CLICK, propMap);
                }
                // The listener is optional and is called only after tracking, so it sees the event
                // already sent.
                if (listener != null){
                    listener.onChoice(OnClick.BUTTON_KNOW);
                }
            }
        });
        // Same tracking as the first button; only the choice passed on differs.
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int platformId = (int) LivingRoomManager.getInstance().getPlatformIdProperty().getPropertiesValue();
                int subStatus = (int) LivingRoomManager.getInstance().getSubscribeStatusProperty().getPropertiesValue();
                if (platformId > 0 && subStatus >= 0){
                    Map<String, String> propMap = new HashMap<>();
                    if (platformId == 3){
                        propMap.put("type","vip");
                    }else if(platformId == 2){
                        if (subStatus < 8){
                            propMap.put("type","novip");
                        }else {//粉丝团
                            propMap.put("type","fans");
                        }
                    }
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.SUBSCRIBE_GUIDE_CLICK, propMap);
                }
                if (listener != null){
                    listener.onChoice(OnClick.BUTTON_SEE);
                }
            }
        });
        return view;
    }


    public OnClick getListener() {
        return listener;
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Must be set before createView, since the text is copied into the view only there.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Placement values are fixed constants returned through the IUiComponent contract.
     */
    @Override
    public int getLayoutGravity() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 15;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * onChoice receives BUTTON_KNOW (0) or BUTTON_SEE (1).
     */
    public interface OnClick {
        int BUTTON_KNOW = 0;
        int BUTTON_SEE = 1;
        /**
         * 选取了的状态
         */
        void onChoice(int choice);
    }
}
