/*
 * Holds process-wide mutable link-mic settings and the seat layouts, given as rectangles in 0..1
 * of the frame keyed by slot index. ClientSeiHelper reads linkMode and seatOrderEnabled to pick
 * layouts and slot counts, and resetDefaults restores those two flags plus two others. The three-
 * and seven-seat layouts are built on first request and cached. getSeatRect returns a right-side
 * seat rectangle chosen from AudienceLinkManager's mode and layout flag, not from linkMode.
 */
package com.dallevex.nimo.livingroom.utils.link;

import android.graphics.RectF;

import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;

public class LinkConfig {
    public static final String PREFS_NAME = "nimouserlinkmic";
    public static final String LOG_TAG = "nimo";

    public static final String KEY_LINK_MODE = "audience_link_mode";
    public static final String KEY_ALLOW_VIDEO_LINK = "is_allow_video_link";
    public static final String KEY_FIXED_LAYOUT = "is_fixed_layout";
    public static final String KEY_AUTO_UP_MIC = "is_auto_up_mic";
    public static final String KEY_MICROPHONE_OPTION = "microphone_option";
    public static final String KEY_CAMERA_OPTION = "camera_option";

    public static float ratio = 0.20197044f;

    /**
     * Starts at NORMAL, so getLayoutParams returns the three-seat layout until the mode is
     * changed.
     */
    public static int linkMode = AudienceLinkMode.NORMAL;

    public static boolean allowVideoLink = false;

    public static boolean fixedLayout = true;

    /**
     * When true, users keep their pos as render slot, and NINE_SEATS encoding always writes nine
     * slots.
     */
    public static boolean seatOrderEnabled = true;

    public static int timeoutMs = 800;
    public static int frameRate = 20;
    public static long heartbeatIntervalMs = 10000;

    /**
     * Only these four flags are reset; timeoutMs, frameRate, bitrate and the other tunables keep
     * their current values.
     */
    public static void resetDefaults() {
        linkMode = AudienceLinkMode.NORMAL;
        allowVideoLink = false;
        fixedLayout = true;
        seatOrderEnabled = true;
    }

    /**
     * This and the following four fixed layouts are used only in NINE_SEATS with seat ordering
     * off. This one places two halves side by side.
     */
    public final static LinkLayoutParams twoSeatLayout = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0f, 0f, 0.5f, 1f))
            .putRect(1, new RectF(.5f, 0f, 1f, 1f))
            .setAspectRatio(3, 2)
            .setPriority(3)
            .build();
    public final static LinkLayoutParams threeSeatLayout = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0f, 0f, 0.5f, 1f))
            .putRect(1, new RectF(.5f, 0f, 1f, .5f))
            .putRect(2, new RectF(.5f, .5f, 1f, 1f))
            .setAspectRatio(3, 2)
            .setPriority(3)
            .build();
    public final static LinkLayoutParams fourSeatLayout = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0f, 0f, 0.5f, 0.5f))
            .putRect(1, new RectF(.5f, 0f, 1f, 0.5f))
            .putRect(2, new RectF(0f, 0.5f, 0.5f, 1f))
            .putRect(3, new RectF(.5f, .5f, 1f, 1f))
            .setAspectRatio(3, 2)
            .setPriority(3)
            .build();
    /**
     * Slot 0 is a 2/3 by 2/3 block at the top-left, and slots 1 to 5 are one-third cells down the
     * right and along the bottom.
     */
    public final static LinkLayoutParams sixSeatLayout = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0f, 0f, 0.6666667f, 0.6666667f))
            .putRect(1, new RectF(.6666667f, 0f, 1f, 0.33333334f))
            .putRect(2, new RectF(.6666667f, 0.33333334f, 1f, 0.6666667f))
            .putRect(3, new RectF(0f, 0.6666667f, 0.33333334f, 1f))
            .putRect(4, new RectF(.33333334f, 0.6666667f, 0.6666667f, 1f))
            .putRect(5, new RectF(.6666667f, .6666667f, 1f, 1f))
            .setAspectRatio(1, 1)
            .setPriority(3)
            .build();
    /**
     * A 3x3 grid numbered row by row, so slot = row*3 + column; slot 4 is the centre.
     */
    public final static LinkLayoutParams nineSeatLayout = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0f, 0f, 0.33333334f, 0.33333334f))
            .putRect(1, new RectF(0.33333334f, 0f, 0.6666667f, 0.33333334f))
            .putRect(2, new RectF(.6666667f, 0f, 1f, 0.33333334f))
            .putRect(3, new RectF(0f, 0.33333334f, 0.33333334f, 0.6666667f))
            .putRect(4, new RectF(0.33333334f, 0.33333334f, 0.6666667f, 0.6666667f))
            .putRect(5, new RectF(.6666667f, 0.33333334f, 1f, 0.6666667f))
            .putRect(6, new RectF(0f, 0.6666667f, 0.33333334f, 1f))
            .putRect(7, new RectF(0.33333334f, 0.6666667f, 0.6666667f, 1f))
            .putRect(8, new RectF(.6666667f, .6666667f, 1f, 1f))
            .setAspectRatio(1, 1)
            .setPriority(3)
            .build();

    /**
     * Null until the first getThreeSeatLayout call builds it.
     */
    private static LinkLayoutParams threeSeatLayoutCache;

    /**
     * Slot 0 fills the whole frame, with slots 1 and 2 as boxes stacked at the right (0.202 to
     * 0.362 and 0.362 to 0.522).
     */
    public static LinkLayoutParams getThreeSeatLayout() {
        if (threeSeatLayoutCache != null) {
            return threeSeatLayoutCache;
        }
        threeSeatLayoutCache = new LinkLayoutParams.Builder()
                .putRect(0, new RectF(0f, 0f, 1f, 1f))
                .putRect(1, new RectF(.68f, .202f, 1f, .362f))
                .putRect(2, new RectF(.68f, .362f, 1f, .522f))
                .setAspectRatio(1, 2)
                .setPriority(3)
                .build();
        return threeSeatLayoutCache;
    }

    private static LinkLayoutParams sevenSeatLayoutCache;

    /**
     * The right column starts at left = 1 - (5/6)/4, about 0.7917, and holds slots 1 to 6, each
     * 1/6 tall; slot i starts at top (i-1)/6, so slot 3 spans 0.333 to 0.5. Slot 0 takes
     * everything to the column's left.
     */
    public static LinkLayoutParams getSevenSeatLayout() {
        if (sevenSeatLayoutCache != null) {
            return sevenSeatLayoutCache;
        }
        LinkLayoutParams.Builder builder= new LinkLayoutParams.Builder();
        builder.setPriority(3);
        builder.setAspectRatio(4,5);
        float left=1-5f*(1f/6)/ 4f;
        // bottom ends the loop at 6/6 = 1, so slot 0 spans the full height.
        float top, bottom = 0;
        for (int i = 1; i <= 6; i++) {
            top = (i - 1) * (1f/6);
            bottom = top + 1f/6;
            builder.putRect(i, new RectF(left, top, 1f, bottom));
        }
        builder.putRect(0, new RectF(0f, 0f, left, bottom));
        sevenSeatLayoutCache=builder.build();
        return sevenSeatLayoutCache;
    }

    /**
     * NINE_SEATS gives the top-right grid cell when the layout is fixed, otherwise the middle of
     * the right half. SEVEN_SEATS gives slot 1 of the seven-seat column, and every other mode
     * gives slot 1 of the three-seat layout.
     */
    public static RectF getSeatRect() {
        float left = 0;
        float top = 0;
        float bottom = 0;
        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == AudienceLinkMode.NINE_SEATS) {
            if (AudienceLinkManager.Companion.getInstance().isFixedLayout()) {
                left = .6666667f;
                top = 0;
                bottom = 0.33333334f;
            } else {
                left = .5f;
                top = 0.25f;
                bottom = 0.75f;
            }
        } else if(AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == AudienceLinkMode.SEVEN_SEATS) {
            left = 1-5f*(1f/6)/ 4f;
            bottom = 1f/6f;
            top = 0;
        }else {
            left = 0.68f;
            top = 0.202f;
            bottom = 0.362f;
        }
        return new RectF(left, top, 1f, bottom);
    }

    /** Push bitrate of the link stream; the dynamic config "link_push_stream_config" overrides it. */
    public static int bitrate = 800;

    /** Auto leave-mic timeout in ms ("autoDownMcTimeOutMill" of the dynamic config). */
    public static long heartbeatTimeout = 10000;

    /** Whether audience users join the mic automatically in PK. */
    public static boolean autoJoinMic = false;
}
