/*
 * Holds lazily built, process-wide tables of chat comment styles for noble levels, one table per
 * look: default, night, game landscape and live show. Each style getter creates its table on first
 * use and then calls initStyles with the matching constant, which builds six VipStyle entries
 * keyed by level, 1 to 5 plus -99, and puts them into that same static table. The table field must
 * be assigned before initStyles runs, because initStyles writes into it directly. Later calls
 * return the same instance. The two string tables and the two icon URL tables are only created
 * empty here; nothing in this class fills them.
 */
package com.dallevex.nimo.livingroom.utils;

import android.util.SparseArray;

import com.dallevex.nimo.R;

/**
 * 类说明：贵族评论样式相关的工具类
 */

public class NobleVipStyleUtil {

    /**
     * Created empty on first request; the same instance is returned to every caller, and anything
     * one caller adds is seen by all.
     */
    private static SparseArray<String> sStyleNames;
    private static SparseArray<String> sStyleDescs;
    /**
     * Style tables keyed by VipStyle.level; each stays null until its getter first runs.
     */
    private static SparseArray<VipStyle> sDefaultStyles;
    private static SparseArray<VipStyle> sNightStyles;
    private static SparseArray<VipStyle> sGameStyles;
    private static SparseArray<VipStyle> sLiveShowStyles;

    /**
     * Type codes passed to initStyles to choose which table to fill and which resources to use.
     */
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_NIGHT = 2;
    public static final int STYLE_GAME_LAND = 3;
    public static final int STYLE_LIVESHOW = 4;


    public static SparseArray<String> getStyleNames() {
        if (sStyleNames == null) {
            sStyleNames = new SparseArray<>();
        }
        return sStyleNames;
    }

    public static SparseArray<String> getStyleDescs() {
        if (sStyleDescs == null) {
            sStyleDescs = new SparseArray<>();
        }
        return sStyleDescs;
    }

    public static SparseArray<VipStyle> getDefaultStyles() {
        if (sDefaultStyles == null) {
            // The field is assigned before initStyles because initStyles puts entries straight
            // into sDefaultStyles; the initial capacity of 5 grows as needed for the six entries.
            sDefaultStyles = new SparseArray<>(5);
            initStyles(STYLE_DEFAULT);
        }
        return sDefaultStyles;
    }

    public static SparseArray<VipStyle> getNightStyles() {
        if (sNightStyles == null) {
            // Same order as the default table: assign first, then fill, or initStyles would write
            // into a null table.
            sNightStyles = new SparseArray<>(5);
            initStyles(STYLE_NIGHT);
        }
        return sNightStyles;
    }

    public static SparseArray<VipStyle> getGameStyles() {
        if (sGameStyles == null) {
            sGameStyles = new SparseArray<>(5);
            initStyles(STYLE_GAME_LAND);
        }
        return sGameStyles;
    }
    public static SparseArray<VipStyle> getLiveShowStyles() {
        if (sLiveShowStyles == null) {
            sLiveShowStyles = new SparseArray<>(5);
            initStyles(STYLE_LIVESHOW);
        }
        return sLiveShowStyles;
    }

    /**
     * Builds a fresh set of six styles and puts them into the table for type; for any type other
     * than the four constants, the styles are built and then discarded.
     */
    private static void initStyles(int type) {
        VipStyle style1 = new VipStyle();
        style1.level = 1;
        VipStyle style2 = new VipStyle();
        style2.level = 2;
        VipStyle style3 = new VipStyle();
        style3.level = 3;
        VipStyle style4 = new VipStyle();
        style4.level = 4;
        VipStyle style5 = new VipStyle();
        style5.level = 5;
        VipStyle vipStyle99 = new VipStyle();
        vipStyle99.level = -99;//@消息样式
        switch (type) {
            // Default day look: dark text, the at-message background for -99, and no background or
            // watermark for level 1; levels 2 to 5 each get their own background and watermark.
            case STYLE_DEFAULT:
                vipStyle99.textColorRes = R.color.color_1A1A1A;
                vipStyle99.bgRes = R.drawable.bg_public_item_at;
                vipStyle99.watermarkRes = 0;
                style1.textColorRes = R.color.color_1A1A1A;
                style1.bgRes = 0;
                style1.watermarkRes = 0;
                style2.textColorRes = R.color.liveroom_game_comment_text_royal_wolf;
                style2.bgRes = R.drawable.bg_living_chat_vip_2;
                style2.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_wolf;
                style3.textColorRes = R.color.liveroom_game_comment_text_royal_lion;
                style3.bgRes = R.drawable.bg_living_chat_vip_3;
                style3.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_lion;
                style4.textColorRes = R.color.liveroom_game_comment_text_royal_phoenix;
                style4.bgRes = R.drawable.bg_living_chat_vip_4;
                style4.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_phoenix;
                style5.textColorRes = R.color.liveroom_game_comment_text_royal_dragon;
                style5.bgRes = R.drawable.bg_living_chat_vip_5;
                style5.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_dragon;
                // put on an existing key replaces that entry, so running this again for the same
                // type would only overwrite the same six entries.
                sDefaultStyles.put(vipStyle99.level, vipStyle99);
                sDefaultStyles.put(style1.level, style1);
                sDefaultStyles.put(style2.level, style2);
                sDefaultStyles.put(style3.level, style3);
                sDefaultStyles.put(style4.level, style4);
                sDefaultStyles.put(style5.level, style5);
                break;
            // The night look mirrors the default, with light text for -99 and level 1 and the
            // night variants of the backgrounds and watermarks.
            case STYLE_NIGHT:
                vipStyle99.textColorRes = R.color.color_d9ffffff;
                vipStyle99.bgRes = R.drawable.bg_public_item_at;
                vipStyle99.watermarkRes = 0;
                style1.textColorRes = R.color.color_d9ffffff;
                style1.bgRes = 0;
                style1.watermarkRes = 0;
                style2.textColorRes = R.color.liveroom_game_comment_text_royal_wolf;
                style2.bgRes = R.drawable.living_game_chat_bg_black_vip2;
                style2.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_wolf_night;
                style3.textColorRes = R.color.liveroom_game_comment_text_royal_lion;
                style3.bgRes = R.drawable.living_game_chat_bg_black_vip3;
                style3.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_lion_night;
                style4.textColorRes = R.color.liveroom_game_comment_text_royal_phoenix;
                style4.bgRes = R.drawable.living_game_chat_bg_black_vip4;
                style4.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_phoenix_night;
                style5.textColorRes = R.color.liveroom_game_comment_text_royal_dragon;
                style5.bgRes = R.drawable.living_game_chat_bg_black_vip5;
                style5.watermarkRes = R.drawable.liveroom_comment_icon_royal_watermark_dragon_night;
                sNightStyles.put(vipStyle99.level, vipStyle99);
                sNightStyles.put(style1.level, style1);
                sNightStyles.put(style2.level, style2);
                sNightStyles.put(style3.level, style3);
                sNightStyles.put(style4.level, style4);
                sNightStyles.put(style5.level, style5);
                break;
            // Game landscape styles give every level, level 1 included, a bubble background and
            // set no watermark for any level.
            case STYLE_GAME_LAND:
                vipStyle99.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_horse;
                vipStyle99.bgRes = R.drawable.living_public_game_land_chat_bg_at;
                vipStyle99.watermarkRes = 0;
                style1.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_horse;
                style1.bgRes = R.drawable.living_public_game_land_chat_bg_vip1;
                style1.watermarkRes = 0;
                style2.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_wolf;
                style2.bgRes = R.drawable.living_public_game_land_chat_bg_vip2;
                style2.watermarkRes = 0;
                style3.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_lion;
                style3.bgRes = R.drawable.living_public_game_land_chat_bg_vip3;
                style3.watermarkRes = 0;
                style4.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_phoenix;
                style4.bgRes = R.drawable.living_public_game_land_chat_bg_vip4;
                style4.watermarkRes = 0;
                style5.textColorRes = R.color.liveroom_game_bubblemode_comment_text_royal_dragon;
                style5.bgRes = R.drawable.living_public_game_land_chat_bg_vip5;
                style5.watermarkRes = 0;
                sGameStyles.put(vipStyle99.level, vipStyle99);
                sGameStyles.put(style1.level, style1);
                sGameStyles.put(style2.level, style2);
                sGameStyles.put(style3.level, style3);
                sGameStyles.put(style4.level, style4);
                sGameStyles.put(style5.level, style5);
                break;
            // Live show styles follow the game landscape layout, with the show backgrounds and
            // text colors and no watermarks.
            case STYLE_LIVESHOW:
                vipStyle99.textColorRes = R.color.liveroom_liveshow_comment_text_royal_horse;
                vipStyle99.bgRes = R.drawable.bg_public_item_at_show;
                vipStyle99.watermarkRes = 0;
                style1.textColorRes = R.color.liveroom_liveshow_comment_text_royal_horse;
                style1.bgRes = R.drawable.living_show_chat_bg_vip1;
                style1.watermarkRes = 0;
                style2.textColorRes = R.color.liveroom_liveshow_comment_text_royal_wolf;
                style2.bgRes = R.drawable.living_show_chat_bg_vip2;
                style2.watermarkRes = 0;
                style3.textColorRes = R.color.liveroom_liveshow_comment_text_royal_lion;
                style3.bgRes = R.drawable.living_show_chat_bg_vip3;
                style3.watermarkRes = 0;
                style4.textColorRes = R.color.liveroom_liveshow_comment_text_royal_phoenix;
                style4.bgRes = R.drawable.living_show_chat_bg_vip4;
                style4.watermarkRes = 0;
                style5.textColorRes = R.color.liveroom_liveshow_comment_text_royal_dragon;
                style5.bgRes = R.drawable.living_show_chat_bg_vip5;
                style5.watermarkRes = 0;
                sLiveShowStyles.put(vipStyle99.level, vipStyle99);
                sLiveShowStyles.put(style1.level, style1);
                sLiveShowStyles.put(style2.level, style2);
                sLiveShowStyles.put(style3.level, style3);
                sLiveShowStyles.put(style4.level, style4);
                sLiveShowStyles.put(style5.level, style5);
                break;
            default:
                break;
        }
    }

    /**
     * One comment style: level is the table key, and the other fields are Android resource ids,
     * with 0 where no background or watermark is set.
     */
    public static class VipStyle {
        public int level;
        public int textColorRes;
        public int bgRes;
        public int watermarkRes;

    }

    /**
     * Icon URLs of the noble (royal) levels and of the sub-noble (subscribe) levels, keyed by
     * level. Created empty on demand and filled from the decoration list; every caller shares
     * the same instances.
     */
    private static SparseArray<String> sNobleIconUrls;
    private static SparseArray<String> sSubNobleIconUrls;

    public static SparseArray<String> getNobleIconUrls() {
        if (sNobleIconUrls == null) {
            sNobleIconUrls = new SparseArray<>();
        }
        return sNobleIconUrls;
    }

    public static SparseArray<String> getSubNobleIconUrls() {
        if (sSubNobleIconUrls == null) {
            sSubNobleIconUrls = new SparseArray<>();
        }
        return sSubNobleIconUrls;
    }
}
