package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

/**
 * One barrage item waiting in a ShellQueue, before ShellBuilder draws it into a Shell.
 * speed is the time in ms the item takes to cross the view; direction 0 is a horizontal strip,
 * any other value a vertical column. Type 2 and above are queued at the head.
 */
public class GunPowder {
    public long timestamp;
    public String tag;
    public String text;
    public int type;
    public int textColor;
    public int strokeColor;
    public int direction;
    public float speed;
    public int style;
    public Object icon;
    public boolean trimQueue;
    public ShellCache.CacheObject cacheObject;

    public GunPowder(long timestamp, String tag, String text, int type, int textColor, int direction, int speed,
                     Object icon, int strokeColor) {
        this.timestamp = timestamp;
        this.tag = tag;
        this.text = text;
        this.type = type;
        this.textColor = textColor;
        this.direction = direction;
        this.speed = speed;
        this.icon = icon;
        this.strokeColor = strokeColor;
    }

    public GunPowder(long timestamp, String tag, String text, int textColor, int type, int direction, int speed) {
        this(timestamp, tag, text, type, textColor, direction, speed, null, 0);
    }

    public GunPowder(boolean trimQueue, String text, int type, int textColor, int direction, int speed,
                     Object icon, int strokeColor) {
        this(System.currentTimeMillis(), "", text, type, textColor, direction, speed, icon, strokeColor);
        this.trimQueue = trimQueue;
    }
}
