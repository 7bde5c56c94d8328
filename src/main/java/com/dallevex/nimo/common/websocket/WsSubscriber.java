/*
 * Remembers the one room id and lcid last recorded through setSubscription and uses them when
 * asking the PushNoticeUtil sender to subscribe or unsubscribe a room. subscribeRoom passes the
 * recorded lcid only when the room id matches the recorded id; unsubscribeRoom passes it and then
 * resets the record to an empty lcid and id 0.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.Singleton;

public class WsSubscriber {
    private long subscribedRoomId;
    private String subscribedLcid = "";
    
    
    private static Singleton<WsSubscriber, Void> singleton = new Singleton<WsSubscriber, Void>() {
        @Override
        protected WsSubscriber newInstance(Void aVoid) {
            return new WsSubscriber();
        }
    };
    
    public static WsSubscriber getInstance() {
        return singleton.getInstance(null);
    }
    
    public String getSubscribedLcid() {
        return subscribedLcid;
    }
    
    /**
     * Recording is left to callers; subscribeRoom itself does not update these fields.
     */
    public void setSubscription(String lcid, long id) {
        this.subscribedLcid = lcid;
        this.subscribedRoomId = id;
    }
    
    private void clearSubscription() {
        setSubscription("", 0);
    }
    
    
    public void subscribeRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        
        String lcid = roomBean.getLcid();
        
        // A room with an empty lcid or room type 0 is not subscribed; a null lcid is not equal to
        // the empty string, so it passes this check.
        if ("".equals(lcid) || roomBean.getRoomType() == 0) {
            return;
        }
        
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) {
            return;
        }
        // 仅当仍是已订阅的同一房间时才带上已订阅的lcid
        sender.subscribeRoom(roomBean, roomBean.getId() == subscribedRoomId ? subscribedLcid : "");
    }
    
    
    public void unsubscribeRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) {
            return;
        }
        
        sender.unsubscribeRoom(roomBean, subscribedLcid);
        clearSubscription();
    }
    
    
}
