/*
 * Holds the barrage settings as statics: fixed limits, type codes and pixel sizes, a set of speed
 * tunables with the speed-level formula, and getters and setters that persist user choices through
 * ChannelConfig. Pixel sizes are converted from dp or sp when the class loads, using
 * CommonApplication's context, so that context must exist before BarrageConfig is first touched.
 * Static initializers run top to bottom. The tunables first get their literal defaults and the two
 * double-speed levels are computed from them. The static block then replaces the tunables from
 * ChannelConfig and recomputes both levels.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.ChannelConfig;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class BarrageConfig {
    public static final int MIN_DURATION_MS = 1000;
    public static final int DEFAULT_DURATION_MS = 8500;
    public static final int DEFAULT_DELAY_MS = 6000;

    /**
     * barrage config
     */
    public static final int MAX_LINE_COUNT = 10;
    public static final int MAX_DISPLAY_COUNT = 5; // 最多显示5条
    public static final int MAX_RETRY_COUNT = 5;  // 最多尝试5次
    /**
     * Equals the number of TYPE_ constants below, whose values run from 1 to 3.
     */
    public static final int MAX_TYPE_COUNT = 3;

    /**
     * Legacy barrage sizes (percent of the default text size) that ChannelConfig maps to the size
     * types 3, 2 and 1.
     */
    public static final int SIZE_SMALL = 60;
    public static final int SIZE_MIDDLE = 80;
    public static final int SIZE_BIG = 100;

    private static boolean enabled;

    //---------弹幕配置项-------------------
    public static final String TAG = "[Barrage]";
    public static final float DEFAULT_ALPHA = .75f;
    /* ----------- 弹幕类型   --------*/
    public static final int TYPE_NORMAL = 0x1; // 普通弹幕
    public static final int TYPE_TOP = 0x2;  // 顶部弹幕
    public static final int TYPE_BOTTOM = 0x3;  // 底部弹幕
    /**
     * Base level that calcSpeedLevel adds to every result; an average of exactly 8.5 seconds maps
     * to this value.
     */
    public static int activateAccSize = 1;

    // 按弹幕平均时长换算加速挡位
    public static int calcSpeedLevel(float avgSecond) {
        final float avg = 8.5f;
        // With the defaults, 5.7 gives (2.8 / 8.5) * 75 / 0.35 + 1 ≈ 71.6, cast to 71, and 8.0
        // gives ≈ 13.6, so 13. Averages above 8.5 make the first term negative and the cast
        // truncates toward zero: 10 gives about -36.8, so -36.
        return (int) ((avg - avgSecond) / avg * accDenominator / accelerate + activateAccSize);
    }

    /**
     * These tunables, like activateAccSize, are only fallbacks: the static block overwrites each
     * with the value stored under its KEY_ constant.
     */
    public static int accDenominator = 75;
    public static int openRandomSpeedSize = 35;
    public static float accelerate = .35f;

    public static float openDoubleSpeed = 5.7f;
    public static float closeDoubleSpeed = 8.0f;
    /**
     * Computed here from the literal defaults, since these fields initialize before the static
     * block; the block recomputes both once the stored values are loaded.
     */
    public static int openDoubleSpeedLevel = calcSpeedLevel(openDoubleSpeed);
    public static int closeDoubleSpeedLevel = calcSpeedLevel(closeDoubleSpeed);
    public static int defaultSpeedLevel = 7;
    public static final int MODE_DEFAULT = 1;
    public static final int DEFAULT_STYLE = 1;

    // normal padding
    public static final int PADDING_SMALL = DensityUtil.dpToPx(CommonApplication.getContext(), 8);

    // line height
    public static final int LINE_HEIGHT_LARGE = DensityUtil.dpToPx(CommonApplication.getContext(), 24);

    // start padding
    public static final int PADDING_START = DensityUtil.dpToPx(CommonApplication.getContext(), 8);
    /**
     * Each dp or sp value is converted once into a static final, so none of them is recomputed
     * later in the process.
     */
    public static final int NO_MARGIN = DensityUtil.dpToPx(CommonApplication.getContext(), 0);

    // line spacing
    public static final int SPACING_TYPE3 = DensityUtil.dpToPx(CommonApplication.getContext(), 22);
    public static final int SPACING_TYPE_OTHER = DensityUtil.dpToPx(CommonApplication.getContext(), 17);
    public static final int SPACING_TYPE1 = DensityUtil.dpToPx(CommonApplication.getContext(), 16);
    public static final int SPACING_TYPE3_SMALL = DensityUtil.dpToPx(CommonApplication.getContext(),17);
    public static final int SPACING_DEFAULT = DensityUtil.dpToPx(CommonApplication.getContext(),16);
    public static final int SPACING_TYPE1_SMALL = DensityUtil.dpToPx(CommonApplication.getContext(),15);

    // text size
    public static final int TEXT_SIZE_LARGE = DensityUtil.spToPx(CommonApplication.getContext(), 18);
    public static final int TEXT_SIZE_MEDIUM = DensityUtil.spToPx(CommonApplication.getContext(), 16);
    public static final int TEXT_SIZE_SMALL = DensityUtil.spToPx(CommonApplication.getContext(), 14);

    // 描边宽度
    public static final int STROKE_WIDTH = DensityUtil.spToPx(CommonApplication.getContext(), 0.5f);

    // offset
    public static final int OFFSET_SMALL = DensityUtil.dpToPx(CommonApplication.getContext(), 10);
    public static final int OFFSET_LARGE = DensityUtil.dpToPx(CommonApplication.getContext(), 20);
    public static final int OFFSET_TINY = DensityUtil.dpToPx(CommonApplication.getContext(), 5);
    public static final int OFFSET_MINIMAL = DensityUtil.dpToPx(CommonApplication.getContext(), 2);

    public static final int MARGIN_MICRO = DensityUtil.dpToPx(CommonApplication.getContext(), 5);

    static {
        // Runs after every field above has its default, so each lookup gets the literal as its
        // fallback. The KEY_ constants are declared further down but are compile-time constants,
        // so they are already usable here.
        activateAccSize = ChannelConfig.getIntByKey(BarrageConfig.KEY_ACTIVATE_ACC_SIZE, activateAccSize);
        accDenominator = ChannelConfig.getIntByKey(BarrageConfig.KEY_ACC_DENOMINATOR, accDenominator);
        openRandomSpeedSize = ChannelConfig.getIntByKey(BarrageConfig.KEY_OPEN_RANDOM_SPEED_SIZE, openRandomSpeedSize);
        accelerate = ChannelConfig.getFloatValue(BarrageConfig.KEY_ACCELERATE, accelerate);
        openDoubleSpeed = ChannelConfig.getFloatValue(BarrageConfig.KEY_OPEN_DOUBLE_SPEED, openDoubleSpeed);
        closeDoubleSpeed = ChannelConfig.getFloatValue(BarrageConfig.KEY_CLOSE_DOUBLE_SPEED, closeDoubleSpeed);
        // Recomputed because calcSpeedLevel reads accDenominator, accelerate and activateAccSize,
        // which may have just changed, and the two thresholds may no longer be 5.7 and 8.0.
        openDoubleSpeedLevel = calcSpeedLevel(openDoubleSpeed);
        closeDoubleSpeedLevel = calcSpeedLevel(closeDoubleSpeed);
    }


    // 动态配置项 key
    public static final String KEY_ACTIVATE_ACC_SIZE = "ACTIVATE_ACC_SIZE";
    public static final String KEY_ACC_DENOMINATOR = "ACC_DENOMINATOR";
    public static final String KEY_OPEN_RANDOM_SPEED_SIZE = "OPEN_RANDOM_SPEED_SIZE";
    // 加速度
    public static final String KEY_ACCELERATE = "ACCLERATE";
    public static final String KEY_OPEN_DOUBLE_SPEED = "OPEN_DOUBLE_SPEED";
    public static final String KEY_CLOSE_DOUBLE_SPEED = "CLOSE_DOUBLE_SPEED";
    private static final String KEY_BARRAGE_SPEED = "barrage_speed";


    //动态获取弹幕透明度
    public static float getAlpha() {
        return ChannelConfig.getBarrageAlpha(DEFAULT_ALPHA);
    }

    //设置弹幕透明度
    public static void setAlpha(float alpha) {
        ChannelConfig.setBarrageAlpha(alpha);
    }

    //获取弹幕个数限制
    public static int getBarrageLimit() {
        return ChannelConfig.getBarrageSizeNew();
    }

    //设置弹幕个数限制
    public static void setBarrageLimit(int type) {
        ChannelConfig.setBarrageSizeNew(type);
    }

    //动态获取弹幕行高
    public static int getLineHeight() {
        // Reads the size type through the same call as getChannelType, so the line height follows
        // the current size setting.
        int type = ChannelConfig.migrateBarrageSize();
        return getLineHeightByType(type);
    }

    /**
     * Type 1 gets 15 dp and type 3 gets 17 dp; every other value, including 2, falls through to
     * the 16 dp default.
     */
    private static int getLineHeightByType(int type) {
        switch (type) {
            case 1:
                return BarrageConfig.SPACING_TYPE1_SMALL;
            case 3:
                return BarrageConfig.SPACING_TYPE3_SMALL;
        }
        return BarrageConfig.SPACING_DEFAULT;
    }

    //动态获取弹幕行间距
    public static int getSpacingByType(int type) {
        // Type 1 gives 16 dp and type 3 gives 22 dp; 2 and any other value share the 17 dp
        // spacing.
        switch (type) {
            case 1:
                return BarrageConfig.SPACING_TYPE1;
            case 3:
                return BarrageConfig.SPACING_TYPE3;
        }
        return BarrageConfig.SPACING_TYPE_OTHER;
    }

    //获取弹幕大小
    public static int getChannelType() {
        return ChannelConfig.migrateBarrageSize();
    }

    //设置弹幕大小
    public static void setChannelType(int type) {
        ChannelConfig.setBarrageSizeType(type);
    }

    //获取弹幕加速模式
    public static int getRandomSpeedMode() {
        // Returns the value setAccelerateLevel stores, since both go through ChannelConfig's
        // barrage model.
        return ChannelConfig.getBarrageModel();
    }

    //设置弹幕加速模式
    public static void setAccelerateLevel(int accelerateLevel) {
        ChannelConfig.setBarrageModel(accelerateLevel);
    }

    //获取视频弹幕模式
    public static int getBarrageStyle() {
        // Returns the value setDoubleSpeedLevel stores, since both go through ChannelConfig's
        // video barrage model.
        return ChannelConfig.getVideoBarrageModel();
    }

    // 设置视频弹幕模式
    public static void setDoubleSpeedLevel(int doubleSpeedLevel) {
        ChannelConfig.setVideoBarrageModel(doubleSpeedLevel);
    }

    // 获取弹幕速度
    public static int getBarrageSpeed() {
        // Falls back to 8500 when nothing is stored. This literal equals DEFAULT_DURATION_MS but
        // is not tied to it, so changing one leaves the other as it is.
        return ChannelConfig.getIntValue(KEY_BARRAGE_SPEED, 8500);
    }
    // 设置弹幕速度
    public static void setBarrageSpeed(int speed){
        ChannelConfig.putIntValue(KEY_BARRAGE_SPEED,speed);
    }

    public static boolean isEnabled() {
        // Starts false; BarrageRender.onDrawFrame reports the current speed to its view only while
        // this is true.
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        BarrageConfig.enabled = enabled;
    }

    /**
     * How many rows hasRoom fills in one frame.
     */
    public static int maxFillLines = MAX_LINE_COUNT;

    private static final String KEY_BARRAGE_ALPHA_SWITCH = "barrage_alpha_switch";

    /**
     * 1 (the default) lets the stored alpha apply; 0 keeps barrages fully transparent.
     */
    public static int getAlphaSwitch() {
        return ChannelConfig.getIntValue(KEY_BARRAGE_ALPHA_SWITCH, 1);
    }

    /**
     * Writes the key getAlphaSwitch reads, with no range check, so any int is persisted.
     */
    public static void setAlphaSwitch(int value) {
        ChannelConfig.putIntValue(KEY_BARRAGE_ALPHA_SWITCH, value);
    }
}
