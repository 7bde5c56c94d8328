/*
 * Mutable holder of full-screen and rotation flags, a first-entry flag, a VIP level, and four
 * flags that say whether certain dialogs should be shown. The only logic is in construction;
 * everything else is a plain getter or setter.
 */
package com.dallevex.nimo.entity.common;

public class FullScreenBean {
    private boolean fullScreen;//是否全屏
    private boolean enableRotate;//是否旋转
    private boolean isFirstIn;//是否第一次进入这个activity
    private int vipLevelNum;//vip等级
    /**
     * 是否展示订阅弹框
     */
    private boolean shouldShowSubscribe;

    /**
     * 是否展示vip订阅弹框
     */
    private boolean shouldShowSubscribeVip;

    /**
     * 是否展示强制拍照弹框
     */
    private boolean shouldShowExpression;
    /**
     * 是否展示进入粉丝群弹框
     */
    private boolean shouldShowJoinFansGroupDialog;


    /**
     * Sets only the three screen flags; vipLevelNum stays 0 and the four dialog flags stay false
     * until their setters are called.
     */
    public FullScreenBean(boolean fullScreen, boolean enableRotate, boolean isFirstIn) {
        this.fullScreen = fullScreen;
        this.enableRotate = enableRotate;
        this.isFirstIn = isFirstIn;
    }

    /**
     * Leaves every flag false and vipLevelNum 0; callers fill it in through the setters.
     */
    public FullScreenBean() {
    }

    /**
     * Returns 0 unless setVipLevelNum was called, so 0 cannot be told apart from an unset level.
     */
    public int getVipLevelNum() {
        return vipLevelNum;
    }

    public void setVipLevelNum(int vipLevelNum) {
        this.vipLevelNum = vipLevelNum;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isEnableRotate() {
        return enableRotate;
    }

    public void setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
    }

    /**
     * Getter and setter are named isFirstIn and setFirstIn, without the "Is" prefix a bean tool
     * might expect for the field isFirstIn.
     */
    public boolean isFirstIn() {
        return isFirstIn;
    }

    public void setFirstIn(boolean firstIn) {
        isFirstIn = firstIn;
    }

    /**
     * Each dialog flag below is independent; nothing here stops several from being true at once.
     */
    public boolean isShouldShowSubscribe() {
        return shouldShowSubscribe;
    }

    public void setShouldShowSubscribe(boolean shouldShowSubscribe) {
        this.shouldShowSubscribe = shouldShowSubscribe;
    }

    public boolean isShouldShowSubscribeVip() {
        return shouldShowSubscribeVip;
    }

    public void setShouldShowSubscribeVip(boolean shouldShowSubscribeVip) {
        this.shouldShowSubscribeVip = shouldShowSubscribeVip;
    }

    public boolean isShouldShowExpression() {
        return shouldShowExpression;
    }

    public void setShouldShowExpression(boolean shouldShowExpression) {
        this.shouldShowExpression = shouldShowExpression;
    }

    public boolean isShouldShowJoinFansGroupDialog() {
        return shouldShowJoinFansGroupDialog;
    }

    public void setShouldShowJoinFansGroupDialog(boolean shouldShowJoinFansGroupDialog) {
        this.shouldShowJoinFansGroupDialog = shouldShowJoinFansGroupDialog;
    }
}
