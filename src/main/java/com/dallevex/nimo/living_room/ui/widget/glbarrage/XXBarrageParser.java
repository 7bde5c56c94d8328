package com.dallevex.nimo.living_room.ui.widget.glbarrage;

/**
 * Turns a barrage style id into the render type, colour and duration used by the GL barrage view,
 * and a speed setting into a duration.
 */
public class XXBarrageParser {

    public static final int DURATION_LANDSCAPE = 8500;
    public static final int DURATION_PORTRAIT = 6000;

    private static final XXBarrageParser INSTANCE = new XXBarrageParser();

    public static XXBarrageParser getInstance() {
        return INSTANCE;
    }

    /**
     * Returns {type, color, duration}. A numeric id names the type (for example 16 for a vertical
     * barrage, 256 for a flash one); any other id keeps the given type.
     */
    public int[] parse(String id, int type, int color, int duration) {
        int t = type;
        if (id != null) {
            try {
                t = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                t = type;
            }
        }
        return new int[]{t, color, duration};
    }

    /**
     * A speed setting of one second or more is a duration in ms and is kept; anything else (a
     * level or an unset value) gives the default duration of the orientation.
     */
    public int getDuration(int speedSetting, boolean landscape) {
        if (speedSetting >= 1000) {
            return speedSetting;
        }
        return landscape ? DURATION_LANDSCAPE : DURATION_PORTRAIT;
    }
}
