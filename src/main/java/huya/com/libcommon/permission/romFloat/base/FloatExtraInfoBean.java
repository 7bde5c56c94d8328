/*
 * Serializable value object carrying the options for showing a floating window or the
 * permission-guide dialog. The forcing flag and the cover URL are fixed at construction. The
 * exit-channel, dialog, source-page and finish-activity values can still be changed through
 * setters after the object is built.
 */
package huya.com.libcommon.permission.romFloat.base;

import java.io.Serializable;

/**
 * 显示悬浮按钮或权限设置引导页需要的参数定义
 */
public class FloatExtraInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 3386330315434235848L;

    /**
     * 弹出权限设置引导框
     */
    public static final int PERMISSION_DIALOG = 1;

    public static final int LIVING_ROM_BACK = 2;

    /**
     * 是否强制悬浮
     */
    private final boolean mIsForceFloating;

    /**
     * 封面图 url
     */
    private final String mCoverPhotoUrl;

    /**
     * 是否强制退出频道
     */
    private boolean mIsForceExitChannel;

    /**
     * 是否要弹出权限设置引导框
     */
    private boolean mIsShowPermissionDialog;

    /**
     * 来自哪个页面
     */
    private int mForceCloseFrom;

    /**
     * The constructor does not set this, so it starts false, as mIsShowPermissionDialog does,
     * until its setter is called.
     */
    private boolean mShouldFinishActivity;

    /**
     * from is stored as the source page; the permission-dialog and finish-activity flags keep
     * their false defaults.
     */
    public FloatExtraInfoBean(boolean isForceFloating, String coverPhotoUrl, boolean isForceExitChannel, int from) {
        this.mIsForceFloating = isForceFloating;
        this.mCoverPhotoUrl = coverPhotoUrl;
        this.mIsForceExitChannel = isForceExitChannel;
        this.mForceCloseFrom = from;
    }

    public boolean isForceFloating() {
        return mIsForceFloating;
    }

    public String getCoverPhotoUrl() {
        return mCoverPhotoUrl;
    }

    public boolean isForceExitChannel() {
        return mIsForceExitChannel;
    }

    public void setForceExitChannel(boolean forceExitChannel) {
        mIsForceExitChannel = forceExitChannel;
    }

    public boolean isShowPermissionDialog() {
        return mIsShowPermissionDialog;
    }

    public void setShowPermissionDialog(boolean showPermissionDialog) {
        mIsShowPermissionDialog = showPermissionDialog;
    }

    public int getForceCloseFrom() {
        return mForceCloseFrom;
    }

    public void setForceCloseFrom(int forceCloseFrom) {
        this.mForceCloseFrom = forceCloseFrom;
    }

    public boolean shouldFinishActivity() {
        return mShouldFinishActivity;
    }

    public void setShouldFinishActivity(boolean shouldFinishActivity) {
        mShouldFinishActivity = shouldFinishActivity;
    }
}
