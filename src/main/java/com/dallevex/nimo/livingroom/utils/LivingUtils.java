/*
 * Gathers static helpers for the live room: a pressed/normal state drawable, definition labels
 * read from and written back to the room's multi-line list in LivingRoomManager, a guarded flush
 * of pending fragment transactions, and layout math. The height path runs from getContentHeight
 * through getVideoScaleRatio, which uses the audience-link aspect ratio while a link session
 * exists and otherwise derives a ratio from the media session's video mode. Screen width times
 * that ratio gives the video height, and the area below is screen height minus video and fixed
 * chrome. extraOffset is shared static state set from outside and read only by the no-link height
 * path. Mic slot placement fills a caller's FrameLayout params from fractional rects.
 */
package com.dallevex.nimo.livingroom.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMicPosManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.ReflectUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;

import java.util.Arrays;
import java.util.List;

public class LivingUtils {

    /**
     * Read once in pixels when the class loads, so the application context must already exist
     * before any member of this class is first touched.
     */
    public static final int dp54Size = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp54);
    private static final String TAG = "LivingUtils";

    /**
     * 创建一个stateListDrawable
     *
     * @param normal_id  normal drawable
     * @param pressed_id pressed drawable
     */
    public static StateListDrawable createStateListDrawable(int normal_id, int pressed_id) {
        // A caller passes -1 for either id to leave that state without a drawable; the state is
        // still added, only with a null drawable.
        StateListDrawable stateListDrawable = new StateListDrawable();

        //正常情况
        Drawable compareDrawable = null;
        if (normal_id != -1)
            compareDrawable = CommonApplication.getContext().getResources().getDrawable (normal_id);

        //按下状态
        Drawable pressDrawable = null;
        if (pressed_id != -1) {
            pressDrawable = CommonApplication.getContext().getResources().getDrawable (pressed_id);
        }

        // A StateListDrawable uses the first entry whose states match, so pressed must be added
        // before enabled; with the order swapped, an enabled button would never show its pressed
        // image.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, compareDrawable);
        // The empty state set matches anything, so it is the fallback for disabled views and must
        // stay last.
        stateListDrawable.addState(new int[] {}, compareDrawable);

        return stateListDrawable;
    }

    /**
     * Maps a line's multi code to a label: 6, 2, 3 and 5 give the 1080P, 720P, 480P and 240P
     * strings, 1 gives the literal AUTO, and every other code, 0 included, falls through to 360P.
     */
    public static String getDefinitionName(int code) {
        String name;
        if (code == 6) {
            name = NiMoApplication.getContext().getResources().getString(R.string.living_definition_1080P);
        } else if (code == 2) {
            name = NiMoApplication.getContext().getResources().getString(R.string.living_definition_720P);
        } else if (code == 3) {
            name = NiMoApplication.getContext().getResources().getString(R.string.living_definition_480P);
        } else if (code == 5) {
            name = NiMoApplication.getContext().getResources().getString(R.string.living_definition_240P);
        } else if (code == 1) {
            name = "AUTO";
        } else {
            name = NiMoApplication.getContext().getResources().getString(R.string.living_definition_360P);
        }

        return name;
    }

    public static String getDefinitionText(LivingMultiLineBean item) {
        // A resolution name sent with the line wins; only when it is missing or empty is the label
        // built from the multi code. The item itself must not be null.
        if (item.getResolution() == null || TextUtils.isEmpty(item.getResolution().name)) {
            return getDefinitionName(item.getMultiCode());
        } else {
            return item.getResolution().name;
        }
    }

    public static String getCurrentDefinition() {
        List<LivingMultiLineBean> multiLineBeans = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
        String selectDefinition = getSelectedDefinition(multiLineBeans);
        // With no list, an empty list or no selected entry, the 240P label is shown instead of an
        // empty string.
        if (TextUtils.isEmpty(selectDefinition)) {
            selectDefinition = NiMoApplication.getContext().getResources().getString(R.string.living_definition_240P);
        }
        return selectDefinition;
    }

    public static String getSelectedDefinition(List<LivingMultiLineBean> multiLineBeans) {
        // Returns the label of the first selected entry and ignores any later ones; an empty
        // string means none was found.
        if (multiLineBeans != null && multiLineBeans.size() > 0) {
            for (LivingMultiLineBean multiLineBean : multiLineBeans) {
                if (multiLineBean.isSelected()) {
                    return getDefinitionText(multiLineBean);
                }
            }
        }
        return "";
    }

    public static void updateSelectedDefinition(String selectDefinition) {
        List<LivingMultiLineBean> multiLineBeans = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
        if (multiLineBeans != null && multiLineBeans.size() > 0) {
            for (LivingMultiLineBean multiLineBean : multiLineBeans) {
                // Matching is by display label, so every line whose text equals selectDefinition
                // is selected and all others are cleared; a null or unknown label clears the whole
                // list.
                if (getDefinitionText(multiLineBean).equals(selectDefinition)) {
                    multiLineBean.setSelected(true);
                } else {
                    multiLineBean.setSelected(false);
                }
            }
            LogUtil.info(TAG, "updateSelectMultiLineBean set propertiesvalue ");
            // The same list objects are changed in place and then written back so the property's
            // listeners see the change; a null or empty list skips both steps.
            LivingRoomManager.getInstance().getMultiLineBeansProperty().setPropertiesValue(multiLineBeans, true);
        }
    }

    /**
     * Flushes queued fragment transactions without ever throwing; a null manager is only logged.
     */
    public static void executePendingTransactionsSafely(String tag, FragmentManager fragmentManager){
        if(fragmentManager==null){
            LogUtil.error(tag,"executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try{
            fragmentManager.executePendingTransactions();
        } catch (Exception e){
            LogUtil.error(tag,Arrays.toString(e.getStackTrace()));
            try {
                // After a failure, the manager's executing flag is reset by reflection so that a
                // later flush is not refused as a re-entrant call; if the reflection fails too,
                // that is only logged.
                ReflectUtil.setFieldValue(fragmentManager, "mExecutingActions", false);
            }catch(Exception exception){
                LogUtil.errorFormatted(tag,"set field value fail",exception);
            }
            LogUtil.error(tag,"executePendingTransactionsSafely: " + e.getMessage());
        }
    }

    public static float getVideoScaleRatio(){
        // While a link session exists, the link manager's aspect ratio is returned as it is;
        // otherwise the ratio comes from the video mode.
        if (AudienceLinkManager.Companion.getInstance().getLinkSession() != null) {
            return getLinkScale();
        } else {
            return calcVideoScale();
        }
    }

    private static float calcVideoScale(){
        //根据视频模式计算缩放比例
        VideoSizeMode mode =LivingMediaSessionManager.getInstance().getVideoSizeMode ();
        // If getVideoRatio returns 0, float division gives Infinity, which fails every test
        // below and ends with a ratio of 1.
        float scale = 1.0f/LivingMediaSessionManager.getInstance().getVideoRatio();
        // A null mode, or one not tested below, keeps this 1, as HORIZONTAL does, and so the
        // method returns 1.
        float ratio = 1.0f;
        if (mode == VideoSizeMode.HORIZONTAL) {
            ratio = 1.0f;
        } else if (mode == VideoSizeMode.VERTICAL) {

            // Example: getVideoRatio 2 gives scale 0.5, which is kept, so the method returns
            // 2.0. A value of 1.5 gives about 0.667, outside both bands, so it returns 1.0. A
            // value of 1.1 gives about 0.909, within 0.18 of 1, so it returns 1.1.
            if (scale <= 0.616666666666f || Math.abs(scale-1.0f) < 0.18) {
                ratio = scale;
            } else {
                ratio = 1.0f;
            }

        } else if (mode == VideoSizeMode.OTHER) {

            // Unlike VERTICAL, there is no lower band here: a getVideoRatio of 2 gives scale 0.5,
            // which is replaced by 1, so the result is 1.0 rather than 2.0.
            if (Math.abs(scale-1.0f) < 0.18) {
                ratio = scale;
            } else {
                ratio = 1.0f;
            }
        }

        // Inverting gives back the getVideoRatio value whenever the scale was kept.
        ratio = 1.0f/ratio;

        return ratio;
    }

    private static float getLinkScale() {
        return AudienceLinkManager.Companion.getInstance().getAspectRatio();
    }

    /**
     * Extra pixels set through setExtraOffset and subtracted only in the no-link height; the value
     * is shared by every caller and stays until it is set again.
     */
    private static int extraOffset = 0;
    /**
     * isSticky picks postSticky, which keeps the event for subscribers that register later;
     * otherwise postIfSubscribed is used.
     */
    public static void postLivingStatusEvent(LivingStatus livingStatus, boolean isSticky, String introduction) {
        if (isSticky) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(livingStatus, introduction));
        } else {
            EventBusManager.postIfSubscribed(new LivingEvent.OnLivingStatusChanged(livingStatus, introduction));
        }
    }

    public static void setExtraOffset(int value) {
        extraOffset = value;
    }

    public static int getContentHeight() {
        // Picks the link layout while a link session exists; both paths return pixels and give the
        // fixed dp200 height whenever the ratio is above 1.
        if (AudienceLinkManager.Companion.getInstance().getLinkSession() != null) {
            return calcAudienceLinkHeight();
        } else {
            return calcLandscapeHeight();
        }
    }

    /**
     * 计算视频下方内容区域的高度
     * @return height
     */
    private  static int calcLandscapeHeight() {

        float ratio = getVideoScaleRatio ();

        int height = 0;
        int dp200 = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp200);
        // A ratio above 1 makes the video taller than the screen is wide, and the area is then
        // fixed at dp200 instead of being measured.
        if (ratio > 1.0f) {
            return dp200;
        }


        //可用为全屏高度
        int showFullScreenHeight = CommonUtil.getScreenHeight(NiMoApplication.getContext());

        //video高度
        float videoHeight = CommonUtil.getScreenWidth(NiMoApplication.getContext()) * ratio;

        int ctrlHeight = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp68);
        VideoSizeMode mode = LivingMediaSessionManager.getInstance().getVideoSizeMode();

        if (mode == VideoSizeMode.HORIZONTAL || mode == VideoSizeMode.OTHER) {
            int topMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.pk_container_top_margin) + SystemUI.getStatusBarHeight();

            // Example: on a 1080 by 2340 screen with ratio 0.5625 the video height is 607.5; with
            // a top margin of 100, extraOffset 0 and a control height of 204, this gives 2340 -
            // 607.5 - 100 - 0 - 204 = 1428.5, cast down to 1428.
            height = (int)(showFullScreenHeight - videoHeight - topMargin - extraOffset - ctrlHeight);
        } else {
            // VERTICAL mode, or a null mode, uses the fixed dp200 height.
            height = dp200;
        }

        return height;
    }

    private static int calcAudienceLinkHeight(){

        // This path runs only while a link session exists, so this is normally the link manager's
        // aspect ratio.
        float ratio = getVideoScaleRatio ();

        int height = 0;
        int dp200 = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp200);

        if (ratio > 1.0f) {
            return dp200;
        }

        //可用为全屏高度
        int showFullScreenHeight = CommonUtil.getScreenHeight(NiMoApplication.getContext());

        //video高度
        float videoHeight = CommonUtil.getScreenWidth(NiMoApplication.getContext()) * ratio;

        int ctrlHeight = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp68);

        // 连麦模式 9
        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 9) {
            int topMargin = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.pk_container_top_margin) + SystemUI.getStatusBarHeight();

            // Same formula as the no-link path, but without extraOffset.
            height = (int)(showFullScreenHeight - videoHeight - topMargin - ctrlHeight);
        } else {
            // Any other link mode gets the fixed dp200 height.
            height = dp200;
        }

        return height;
    }

    /**
     * Fills params with the place of a show-room mic slot inside a parent of the given size. The
     * slot box comes from the room's mic rects (LivingMicPosManager, defaults when the room has
     * none): its layout rect is a fraction of the parent, and a width below 0 makes the box as
     * wide as it is high. Inside the box the video rect (video mode) or the audio rect (audio
     * mode) picks the part the view takes. The view is inset by border on each side. Sequences
     * outside 1..micCount, or without rects, get an empty slot.
     */
    public static void computeMicLayoutParams(long roomId, LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE mode,
                                              int parentWidth, int parentHeight, int border,
                                              LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE sequence, int micCount,
                                              FrameLayout.LayoutParams params) {
        // Zeroing first means every early return leaves an empty slot at the origin rather than
        // the caller's old values.
        params.width = 0;
        params.height = 0;
        params.leftMargin = 0;
        params.topMargin = 0;
        if (sequence == null || sequence.getValue() < 1 || sequence.getValue() > micCount) {
            return;
        }
        LinkMicPosRectsInfo info = LivingMicPosManager.getInstance().getRoomRects(roomId);
        if (info == null) {
            // A room without its own rects falls back to a copy of the default set.
            info = LivingMicPosManager.getInstance().copyDefaultInfo();
        }
        LinkMicPosRectsInfo.LinkMicPosRects rects = info.getLinkMicPosRects(sequence);
        if (rects == null || rects.getLayoutRect() == null) {
            return;
        }
        LinkMicPosRectsInfo.LinkMicItemPosRect box = rects.getLayoutRect();
        float boxLeft = box.getX() * parentWidth;
        float boxTop = box.getY() * parentHeight;
        float boxHeight = box.getH() * parentHeight;
        // Example: a 1080 by 1920 parent with box x 0.5, y 0.1, w 0.5, h 0.25 gives left 540, top
        // 192, height 480 and width 540; with w -1 the width would be 480, equal to the height.
        float boxWidth = box.getW() < 0 ? boxHeight : box.getW() * parentWidth;

        LinkMicPosRectsInfo.LinkMicItemPosRect part =
                mode == LinkMicPosRectsInfo.SHOW_LIVING_MIC_MODE.LIVING_MIC_AUDIO_MODE ? rects.getaRect() : rects.getvRect();
        if (part == null) {
            // A missing audio or video part uses the fallback (0, 0, 1, 1).
            part = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0, 1, 1);
        }
        // Continuing the example with part x 0, y 0, w 1, h 1 and border 2: left 542, top 194,
        // width 540 - 4 = 536, height 480 - 4 = 476.
        int left = Math.round(boxLeft + part.getX() * boxWidth) + border;
        int top = Math.round(boxTop + part.getY() * boxHeight) + border;
        int width = Math.round(part.getW() * boxWidth) - 2 * border;
        int height = Math.round(part.getH() * boxHeight) - 2 * border;
        params.leftMargin = left;
        params.topMargin = top;
        // A border wider than half the part would give a negative size, so width and height are
        // clamped at 0; the margins are not clamped.
        params.width = Math.max(width, 0);
        params.height = Math.max(height, 0);
        LogUtil.d("TEST_POS", "computeMicLayoutParams sequence=" + sequence + ",mode=" + mode
                + ",left=" + left + ",top=" + top + ",width=" + params.width + ",height=" + params.height);
    }
}
