/*
 * Keeps one floating live-room video window as shared static state: a params object holding
 * position, size and alpha, a floating manager picked by the any-place flag, and the layout view.
 * initWindow reads the template type and video ratio, builds or swaps the params and manager pair,
 * then creates the layout or refreshes the existing one. showWindow restores the saved size and
 * position before attaching. Each persistWindow call moves the zoom level 0→1→2→1→0, re-centres
 * and clamps the window, and saves position, size, zoom state and template type so the next
 * restore can reproduce them.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.livingroom.floating.bean.AnyPlaceParams;
import com.dallevex.nimo.livingroom.floating.bean.InsideParams;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.livingroom.floating.view.LivingGameFloatingLayout;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatingManager;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.LivingBaseFloatingLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.List;

public class LivingFloatingWindowManager {
    private static final String TAG = "LivingFloatingWindowManager";

    /**
     * Created once in initParams and replaced only when the any-place mode changes, with its
     * values copied into the new object.
     */
    private static IFloatParams floatParams;
    private static IFloatingManager floatingManager;
    /**
     * Holds the last created game layout even after release nulls floatingLayout; floatingLayout
     * is the attached view and is null whenever no window exists.
     */
    private static LivingGameFloatingLayout gameLayout;
    private static LivingBaseFloatingLayout floatingLayout;
    /**
     * Set by restorePosition and cleared by release.
     */
    private static boolean isPositioned;

    private static boolean isAnyPlace;
    public static boolean isEnabled;

    /**
     * type1Width is computed once and cached, type2Width is recomputed on every getTemplateWidth
     * call because it depends on currentRatio, and type3Width falls back to DEFAULT_WIDTH.
     */
    private static int type1Width, type2Width, type3Width;
    private static float defaultRatio = 16.f / 9; //默认比例
    /**
     * Set in initWindow: it stays defaultRatio unless the template is 2 and the session reports a
     * nonzero video ratio.
     */
    private static float currentRatio = defaultRatio;
    public static final int DEFAULT_WIDTH = DensityUtil.dpToPx(NiMoApplication.getContext(), 96);
    public static final int SMALL_WIDTH = DensityUtil.dpToPx(NiMoApplication.getContext(), 76); //小屏窗口高度
    public static final int BOTTOM_MARGIN = DensityUtil.dpToPx(NiMoApplication.getContext(), 48);//底部margin
    public static final int MARGIN = DensityUtil.dpToPx(NiMoApplication.getContext(), 16); //整个边框
    public static final int EDGE_PADDING = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp6);//view边距距离
    public static final int TOP_OFFSET = DensityUtil.dpToPx(NiMoApplication.getContext(), 6);//上方margin
    /**
     * Smallest allowed y, so the window may reach TOP_OFFSET pixels into the status bar area.
     */
    public static final int TOP_LIMIT = SystemUI.getStatusBarHeight() - TOP_OFFSET;//上边界

    private static final float type1Ratio = 0.6f;//整个模板1占比（使用边框，不包含margin）
    private static final float type2Ratio = 0.28f;//整个模板2占比
    private static final float rightScale = 1.8f;//swipe展示放到模板2的右边大小
    private static final float centerScale = 1.4f;//swipe放大展示大小
    /**
     * Stays 0 until createFloatingLayout sets it to display height minus BOTTOM_MARGIN or
     * setBottomLimit overrides it; getMaxTopY measures from it.
     */
    private static int bottomLimit = 0;//下边界
    private static int templateType;//直播间模板

    public static void initWindow(Context mContext, boolean isAny, ILivingFloatingVideoCallback callback) {
        LogUtil.info(TAG, "enter init Window");
        templateType = LivingRoomManager.getInstance().getTemplateType();
        // A ratio of 0 from the session means it is unknown, so the default 16:9 is kept.
        currentRatio  =  templateType != 2 ? defaultRatio : LivingMediaSessionManager.getInstance().getVideoRatio() == 0 ? defaultRatio : LivingMediaSessionManager.getInstance().getVideoRatio();
        // An existing layout is reset to the last game layout before being refreshed.
        if (floatingLayout != null) {
            floatingLayout = gameLayout;
        }
        // Must run before the null check, because a mode switch inside it calls release, which
        // nulls floatingLayout and forces a new layout to be created.
        initParams(mContext, isAny);
        if (floatingLayout == null) {
            createFloatingLayout(mContext, callback);
            LogUtil.error("Xd.initWindow", "init from LivingFloatingWindowManager");
        } else {
            refreshLayoutIfNeeded();
            LogUtil.error("Xd.initWindow", "refresh from LivingFloatingWindowManager");
        }
        FloatLivingReporter.INSTANCE.reportShow();
    }

    /**
     * The first call creates a params and manager pair for the requested mode; later calls change
     * nothing unless the mode differs from isAnyPlace.
     */
    private static void initParams(Context mContext, boolean isAny) {
        if (floatParams == null) {
            if (isAny) {
                floatParams = new AnyPlaceParams();
                floatingManager = new AnyPlaceWindowManager(mContext);
            } else {
                floatParams = new InsideParams();
                floatingManager = new InsideWindowManager(mContext);
            }
        } else if (isAny != isAnyPlace) {
            // The current layout is detached from the old manager before a manager of the other
            // kind replaces it.
            release();

            IFloatParams tempParams = null;
            if (isAny) {
                tempParams = new AnyPlaceParams();
                floatingManager = new AnyPlaceWindowManager(mContext);
            } else {
                tempParams = new InsideParams();
                floatingManager = new InsideWindowManager(mContext);
            }
            // Copying carries the previous position and size into the new params type, so the
            // window keeps its place across the mode switch.
            tempParams.copyFrom(floatParams);
            floatParams = tempParams;
        }
        isAnyPlace = isAny;
    }

    /**
     * 初始化浮窗并展示
     */
    private static void createFloatingLayout(Context mContext, ILivingFloatingVideoCallback callback) {
        try {
            // Fixes the lower edge that getMaxTopY and clampPosition measure against.
            bottomLimit = SystemUI.getDisplayHeight() - BOTTOM_MARGIN;
            gameLayout = new LivingGameFloatingLayout(mContext, floatParams, templateType, callback);
            floatingLayout = gameLayout;
            floatingLayout.floatingManager = floatingManager;

            floatingManager.addFloatWithParams(floatingLayout, floatParams);
        } catch (Exception e) {
            LogUtil.debugFormatted(TAG, "initFloatingVideoWindow fail:%s", e.getMessage());
        }
    }

    public static void refresh() {
        // Requires an existing layout; call it only after initWindow has created one.
        floatingLayout.onAttachReady();
    }

    public static boolean needsReload() {
        // Reloads when playback stopped or when the game layout had to pull itself back inside its
        // bounds.
        boolean clamp = gameLayout != null && gameLayout.clampPosition();
        return !LivingMediaSessionManager.getInstance().isPlaying() || clamp;
    }

    public static synchronized void showWindow() {
        // Size and position are restored first so the view attaches at its saved place.
        restorePosition();
        floatingLayout.attachFloating(true, true);
    }

    public static boolean isLayoutShown() {
        return floatingLayout != null && floatingLayout.isShown();
    }

    public static void stopVideo(boolean isESWindowShow) {
        // A shown layout releases itself; otherwise, when the flag is set, PiP is turned off,
        // notices cleared, the room unsubscribed and the channel left here directly.
        if (floatingLayout != null && floatingLayout.isShown()) {
            floatingLayout.release(isESWindowShow);
        } else {
            if (isESWindowShow) {
                LogUtil.info(TAG, "stopVideo but mFloatingBaseLayout not shown");
                AVLivePlayerManager.getInstance().setPip(false);
                List<?> noticeHeadList = LivingRoomManager.getInstance().getNoticeList();
                if (noticeHeadList != null) {
                    noticeHeadList.clear();
                }

                RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getValue();
                WsSubscriber.getInstance().unsubscribeRoom(roomBean);
                LivingMediaSessionManager.getInstance().leaveChannel2();
            }
        }
    }

    /**
     * 初始化时从记录中恢复位置
     */
    private static void restorePosition() {
        LivingFloatingRecordPosition localPosition = LivingFloatingPreferenceManager.getFloatingPosition();
        // Size is set first because getRecordedX, getMaxLeftX and getMaxTopY all depend on the
        // current width and height.
        restoreFromRecord(localPosition);

        // 默认右下角位置
        if (localPosition != null && localPosition.getWidth() != 0 && localPosition.getHeight() != 0) {
            floatParams.setX(getRecordedX(localPosition));
            floatParams.setY(localPosition.getY());
        } else {
            // With no usable record the window starts at the bottom-right corner: x = display
            // width − width, y = getMaxTopY().
            floatParams.setX(getMaxLeftX());
            floatParams.setY(getMaxTopY());
        }
        floatParams.setAlpha(51);

        //判断y轴位置是否超出下边界
        int maxTopY = getMaxTopY();
        if (floatParams.getY() > maxTopY) {
            floatParams.setY(maxTopY);
        }
        // Hands the updated params to the floating manager for this layout.
        floatingManager.removeFloatWithParams(floatingLayout, floatParams);
        isPositioned = true;
    }

    /**
     * 根据windows类型判断修正从preference中取出的X值，
     * 需要保证与出现时位置一致
     */
    private static int getRecordedX(LivingFloatingRecordPosition position) {
        // Same template type returns the stored x. Otherwise a window centred on the left half
        // keeps its left edge, and one on the right keeps its right edge, e.g. x 700, w 300,
        // display 1080, new width 400 → 700 + 300 − 400 = 600.
        int recordX = position.getX();
        if (position.getLivingRoomType() == templateType) {
            return recordX;
        }

        int recordW = position.getWidth();
        if (recordX + recordW / 2 <= SystemUI.getDisplayWidth() / 2) {
            return recordX;
        }
        return recordX + recordW - getRecordedSize(position, position.getCurrentType())[0];
    }

    /**
     * 初始化时记录位置信息不存在的情况下，使用默认放大比例的宽高
     */
    private static void applyDefaultSize() {
        // Called for its side effect of filling the cached type widths used below.
        getTemplateWidth();
        //默认小屏窗口
        if (templateType == 1) {
            floatParams.setWidth(type1Width + MARGIN);
            // Template 1 divides by the ratio and template 2 multiplies, e.g. 648 / 1.778 ≈ 364,
            // then MARGIN is added to both sides.
            floatParams.setHeight((int) (type1Width / currentRatio) + MARGIN);
        } else if (templateType == 2) {
            floatParams.setWidth(type2Width + MARGIN);
            floatParams.setHeight((int) (type2Width * currentRatio) + MARGIN);
        } else if (templateType == 3) {
            // Template 3 uses a fixed size with no border margin.
            floatParams.setWidth(type3Width);
            floatParams.setHeight(SMALL_WIDTH);
        }
    }

    /**
     * 布局放大时计算出来的初始化宽度
     */
    private static float getTemplateWidth() {
        int width;
        if (templateType == 1) {
            if (type1Width <= 0) {
                // E.g. display width 1080 × 0.6 = 648, cached for later calls.
                type1Width = (int) (SystemUI.getDisplayWidth() * type1Ratio);
            }
            width = type1Width;
        } else if (templateType == 2) {
            type2Width = (int) (SystemUI.getDisplayWidth() * type2Ratio);
            if (defaultRatio != currentRatio) {
                // Keeps the area of the default-ratio window, e.g. 302 with ratio 0.5625: √(302² ×
                // 1.778 / 0.5625) ≈ 536.
                type2Width = (int) (Math.sqrt(type2Width * type2Width * defaultRatio / currentRatio));
            }
            width = type2Width;
        } else {
            if (type3Width <= 0) {
                type3Width = DEFAULT_WIDTH;
            }
            width = type3Width;
        }
        return width;
    }

    /**
     * 在应用有保存位置信息的情况下，根据记录findType使用对应到放大比例的宽度
     */
    private static int[] getRecordedSize(LivingFloatingRecordPosition position, int findType) {
        int recordType = position.getLivingRoomType();
        // Only template 1 restores the stored size verbatim, and only if it was recorded under the
        // same template; everything else is recomputed.
        if (recordType == templateType && templateType == 1) {
            return new int[]{position.getWidth(), position.getHeight()};
        }
        return calcSizeForScale(findType);
    }

    /**
     * 获取指定等级的缩放尺寸
     */
    private static int[] calcSizeForScale(int findType) {
        float templateWidth = getTemplateWidth();
        int width = 0;
        int height = 0;
        //默认小屏窗口
        if (templateType == 3) {
            width = (int) templateWidth;
            height = SMALL_WIDTH;
        } else if (templateType == 2) {
            // Step 0 keeps the base width, step 1 multiplies it by 1.4 and step 2 by 1.8; the
            // height follows the video ratio plus MARGIN.
            width = (int) (templateWidth * (findType == 2 ? rightScale : findType == 1 ? centerScale : 1));
            height = (int) ((width * currentRatio) + MARGIN);
            //默认
        } else {
            // With display 1080 and base 648: step 2 ends at 1080 − EDGE_PADDING, step 1 at (1080
            // + 648) / 2 = 864, and step 0 at 648 + MARGIN after the margin is added below.
            if (findType == 2) {
                width = SystemUI.getDisplayWidth() - EDGE_PADDING - MARGIN;
            } else if (findType == 1) {
                width = (int) ((SystemUI.getDisplayWidth() + templateWidth) / 2 - MARGIN);
            } else {
                width = (int) templateWidth;
            }
            // Height uses the width before MARGIN is added, so the video area stays 16:9 inside
            // the border.
            height = (int) ((width / defaultRatio) + MARGIN);
        }
        // 模板3的宽度不含边框
        if (templateType != 3) {
            width += MARGIN;
        }
        return new int[]{width, height};
    }

    private static void restoreFromRecord(LivingFloatingRecordPosition position) {
        // type3不做缩放，使用默认尺寸
        if (templateType == 3 || position == null || position.getWidth() == 0 || position.getHeight() == 0) {
            applyDefaultSize();
        } else {
            int[] findSize = getRecordedSize(position, position.getCurrentType());
            floatParams.setWidth(findSize[0]);
            floatParams.setHeight(findSize[1]);

            // Restores the zoom direction and level so the next persistWindow continues the
            // sequence from where it was saved.
            scaleUp = position.isBigger();
            scaleStep = position.getCurrentType();
        }
    }

    /**
     * 获取所使用的WindowManager Params type
     */
    public static int getWindowType() {
        int mWindowType;
        // API 19–23 uses TYPE_TOAST, except API 23 on one specific ROM type, which gets
        // TYPE_PHONE; API 24–25 and below 19 get TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String mobile = RomPreferenceManager.getMobileRomType();
                if (23 == Build.VERSION.SDK_INT && "xiaomi".equals(mobile)) {
                    mWindowType = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    mWindowType = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 onward overlay windows must use TYPE_APPLICATION_OVERLAY.
                mWindowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mWindowType = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else {
            mWindowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return mWindowType;
    }

    public synchronized static void persistWindow() {
        // Zooms the params even when no layout exists; the early return only skips the view update
        // and the save.
        nextScaleStep();
        if (floatingLayout == null) {
            LogUtil.debug(TAG, "mFloatingBaseLayout is null");
            return;
        }
        floatingManager.removeFloatWithParams(floatingLayout, floatParams);
        InsideViewAdapter.Companion.requestLayout(floatingLayout);

        // The resize can push the window past the bottom limit, so it is clamped before the
        // position is recorded.
        clampPosition();
        //更新记录值
        LivingFloatingPreferenceManager.saveFloatingPosition(new LivingFloatingRecordPosition(
                floatParams.getX(),
                floatParams.getY(),
                floatParams.getWidth(),
                floatParams.getHeight(),
                isScaleUp(),
                getScaleStep(),
                templateType));
    }

    /**
     * From 0 going up: 0→1, 1→2, then at 2 the direction flips, 2→1, 1→0, and at 0 it flips back;
     * each step reports the new level.
     */
    private static void nextScaleStep() {
        if (templateType == 3) {
            return;
        }

        // Guards against a corrupted level restored from a record.
        if (scaleStep > 2) {
            LogUtil.debug(TAG, "mScale is more than 3");
            return;
        }

        if (scaleStep == 0) {
            applyScale(1);
        } else if (scaleStep == 1) {
            applyScale(scaleUp ? 2 : 0);
        } else if (scaleStep == 2) {
            applyScale(1);
        }

        // Reversing at the ends keeps scaleStep within 0–2.
        if (scaleStep == 0) {
            scaleUp = true;
        } else if (scaleStep == 2) {
            scaleUp = false;
        }

        if (scaleUp) {
            scaleStep += 1;
        } else {
            scaleStep -= 1;
        }

        FloatLivingReporter.INSTANCE.reportDoubleClick(scaleStep);
    }

    /**
     * Grows around the centre, e.g. width 300→500 at x 700 gives x = 600; maxLeftX = 1080 − 500 =
     * 580, so x is pulled back by 20 to 580, then floored at 0.
     */
    private static void applyScale(int goalScale) {
        int currentWidth = floatParams.getWidth();
        int currentHeight = floatParams.getHeight();

        int[] targetSize = calcSizeForScale(goalScale);
        floatParams.setWidth(targetSize[0]);
        floatParams.setHeight(targetSize[1]);
        LogUtil.debugFormatted(TAG, "currentWidth:%d currentHeight:%d", floatParams.getWidth(), floatParams.getHeight());
        //x位置向中点偏移,超过右边边界，要向左移动
        floatParams.setX(floatParams.getX() - (floatParams.getWidth() - currentWidth) / 2);
        int distance = floatParams.getX() - getMaxLeftX();
        if (distance > 0) {
            floatParams.setX(floatParams.getX() - distance);
        }
        if (floatParams.getX() < 0) {
            floatParams.setX(0);
        }

        // Only the top is clamped here; the bottom is clamped later by clampPosition in
        // persistWindow.
        floatParams.setY(floatParams.getY() - (floatParams.getHeight() - currentHeight) / 2);
        if (floatParams.getY() < TOP_LIMIT) {
            floatParams.setY(TOP_LIMIT);
        }
    }

    /**
     * Current zoom level (0–2) and direction, restored from and saved to the position record.
     */
    private static int scaleStep = 0;
    private static boolean scaleUp = true;

    public static boolean isScaleUp() {
        return scaleUp;
    }

    public static int getScaleStep() {
        return scaleStep;
    }

    public static int getTemplateType() {
        return templateType;
    }

    public static void onPause() {
        // Destroys the view's content but keeps the reference, so later calls still see a layout.
        if (floatingLayout != null) {
            floatingLayout.onDestroy();
        }
    }

    public static void refreshLayoutIfNeeded() {
        LogUtil.info(TAG, "refreshWindowLayoutIfNeed");
        // On API 26+ in any-place mode the view is detached and added again with the current
        // params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isAnyPlace) {
            floatingManager.detachFloat(floatingLayout);
            floatingManager.addFloatWithParams(floatingLayout, floatParams);
        }
        if (floatingLayout instanceof LivingGameFloatingLayout) {
            LivingGameFloatingLayout layout = (LivingGameFloatingLayout) floatingLayout;
            layout.setTemplateType(templateType);
            layout.savePosition();
        }
    }

    public static synchronized void release() {
        LogUtil.info(TAG, "enter release");
        isPositioned = false;
        if (floatingManager != null && floatingLayout != null) {
            // The layout is suspended before it is removed from its window.
            floatingLayout.suspend();

            try {
                floatingManager.removeFloat(floatingLayout);
            } catch (Exception e) {
                LogUtil.error(TAG, "low version could be exception when view is different width ViewAncestor e: " + e);
            }
            // Params and manager are kept so initParams can copy them on the next mode switch.
            floatingLayout = null;
        }
    }

    /**
     * 免权限悬浮窗隐藏或展示后刷新一下
     */
    public synchronized static void resumeWindow() {
        // Runs only in inside mode, and only after params, manager and layout all exist.
        if (floatingManager != null && floatingLayout != null && floatParams != null && !isAnyPlace) {
            if (LivingFloatingMediaManager.getInstance().isActive()) {
                try {
                    LogUtil.error("Xd.showWhenActivityChange", " from LivingFloatingWindowManager");
                    floatingManager.addFloatWithParams(floatingLayout, floatParams);
                    if (floatingLayout instanceof LivingGameFloatingLayout) {
                        ((LivingGameFloatingLayout) floatingLayout).savePosition();
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "low version could be exception when view is different width ViewAncestor e: " + e);
                }
            }
        }
    }

    public static void hideWindow() {
        if (floatingLayout != null) {
            // INVISIBLE hides the view without detaching it, so restoreWindow can show it again
            // without another add.
            floatingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public static void restoreWindow() {
        // Acts only when the view is not currently shown, then re-registers the network listener.
        if (floatingLayout != null && !floatingLayout.isShown()) {
            floatingLayout.setVisibility(View.VISIBLE);
            floatingLayout.registerNetListener();
        }
    }

    public static void setBottomLimit(int bottomLimit) {
        LivingFloatingWindowManager.bottomLimit = bottomLimit;
    }

    public static boolean clampPosition() {
        // Returns true only when a shown window was moved back inside TOP_LIMIT..getMaxTopY and
        // the params were pushed to the manager.
        if (floatingLayout != null && floatingLayout.isShown()) {
            int maxTopY = getMaxTopY();
            if (floatParams.getY() > maxTopY) {//底部超出，矫正
                floatParams.setY(maxTopY);
                floatingManager.removeFloatWithParams(floatingLayout, floatParams);
                return true;
            } else if (floatParams.getY() < TOP_LIMIT) {
                floatParams.setY(TOP_LIMIT);
                floatingManager.removeFloatWithParams(floatingLayout, floatParams);
                return true;
            }
        }

        return false;
    }

    private static int getMaxTopY() {
        // E.g. bottomLimit 1800, height 400: 1800 − 400 + TOP_OFFSET, so the window's bottom may
        // go TOP_OFFSET below the limit.
        return bottomLimit - floatParams.getHeight() + TOP_OFFSET;
    }

    private static int getMaxLeftX() {
        // The largest x that keeps the whole window on screen.
        return SystemUI.getDisplayWidth() - floatParams.getWidth();
    }

    public static boolean isPlaying() {
        if (floatingLayout != null) {
            // No layout counts as not playing.
            return floatingLayout.getPlayStatus();
        }
        return false;
    }

    public static boolean isAnyPlace() {
        return isAnyPlace;
    }

    public static boolean isPositioned() {
        return isPositioned;
    }
}
