/*
 * Collects the options for showing a user card, and is the argument that UserCardApi.showUserCard
 * takes. The two user ids are fixed when the builder is constructed. Every other option has a
 * default value and a setter that returns this, so calls can be chained, for example new
 * UserCardBuilder(uid, targetUid).setRoomId(id).setShowMenu(true).
 */
package com.dallevex.nimo.card_api;

import com.dallevex.nimo.view.UserCardExtendView;

public class UserCardBuilder {

    public UserCardBuilder(long uid, long targetUid) {
        this.uid = uid;
        this.targetUid = targetUid;
    }

    public String getSource() {
        return source;
    }

    public UserCardBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public boolean getShowReport() {
        return showReport;
    }

    public UserCardBuilder setShowReport(boolean showReport) {
        this.showReport = showReport;
        return this;
    }

    private boolean showMenu = false;

    private boolean showReport = false;

    /**
     * Stays at -1 until setRoomId is called.
     */
    private long roomId = -1L;

    private String source = "";

    private boolean showFollowButton = false;

    /**
     * cardType starts at 1 and sceneType at 0. Neither setter checks the value it is given.
     */
    private int cardType = 1;
    private int sceneType = 0;
    /**
     * uid and targetUid are final and have no setters, so one builder always refers to the same
     * pair of users.
     */
    private final long uid;

    /**
     * 被显示信息的用户id
     */
    private final long targetUid;
    /**
     * extendView and callback stay null unless their setters are called, so code that reads them
     * through the getters has to handle null.
     */
    private UserCardExtendView extendView;
    private Callback2UserCard callback;

    public long getUid() {
        return uid;
    }

    public boolean getShowFollowButton() {
        return showFollowButton;
    }

    /**
     * 是否显示关注、取消关注按钮,默认不显示
     */
    public UserCardBuilder setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
        return this;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * @param roomId - 用户所在的房间id
     */
    public UserCardBuilder setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public boolean getShowMenu() {
        return showMenu;
    }

    /**
     * @param show 是否显示三点按钮
     */
    public UserCardBuilder setShowMenu(boolean show) {
        this.showMenu = show;
        return this;
    }

    public int getCardType() {
        return cardType;
    }

    public UserCardBuilder setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }


    public UserCardExtendView getExtendView() {
        return extendView;
    }

    /**
     * 设置用户卡片可以扩展的自定义视图
     *
     * @see UserCardExtendView
     */
    public UserCardBuilder setExtendView(UserCardExtendView extendView) {
        this.extendView = extendView;
        return this;
    }

    public Callback2UserCard getCallback() {
        return callback;
    }

    /**
     * 设置回调
     *
     * @see Callback2UserCard
     */
    public UserCardBuilder setCallback(Callback2UserCard callback) {
        this.callback = callback;
        return this;
    }

    public int getSceneType() {
        return sceneType;
    }

    /**
     * @param sceneType 指定UserCard被调用的场景
     */
    public UserCardBuilder setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }
}
