/*
 * Records the floating window's position, size, enlarged state and two type codes, and converts
 * them to and from a seven-field string separated by "|". toInfoString writes the fields in a
 * fixed order, and parseInfoString reads them back by position in the same order. The enlarged
 * flag is kept as the int 1 or 0 so that it survives the round trip as a plain number.
 */
package com.dallevex.nimo.livingroom.floating.bean;

import com.dallevex.nimo.utils.LogUtil;

public class LivingFloatingRecordPosition
{
    private final String tag = "LivingFloatingRecordPosition";
    /**
     * Must equal the number of fields written by toInfoString and read by parseInfoString.
     */
    private final int fieldCount = 7;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * These defaults (enlarged, type 0, room type 1) apply to the no-argument constructor and stay
     * in place when parsing rejects the input.
     */
    private int bigger = 1;
    private int currentType = 0;
    private int livingRoomType = 1;

    public LivingFloatingRecordPosition()
    {

    }

    public LivingFloatingRecordPosition(int x, int y, int width, int height, boolean bigger, int currentType, int livingRoomType)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.bigger = bigger ? 1 : 0;
        this.currentType = currentType;
        this.livingRoomType = livingRoomType;
    }

    public int getCurrentType()
    {
        return currentType;
    }

    public int getLivingRoomType()
    {
        return livingRoomType;
    }

    public boolean isBigger()
    {
        return bigger == 1;
    }

    public int getX()
    {
        return x;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public int getY()
    {
        return y;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public String toInfoString()
    {
        // For example, x 10, y 20, 300 by 200, enlarged, type 0, room type 1 gives
        // "10|20|300|200|1|0|1".
        return x + "|" + y + "|" + width + "|" + height + "|" + bigger + "|" + currentType + "|" + livingRoomType;
    }

    public void parseInfoString(String infoString)
    {
        // The pipe is escaped because split takes a regex. String.split drops trailing empty
        // parts, so "1|2|3|4|1|0|" gives six parts and fails the count check.
        String[] array = infoString.split("\\|");
        // On a wrong field count the method returns and leaves every field unchanged.
        if (array.length != fieldCount)
        {
            return;
        }

        // Fields are assigned one at a time, so a bad number partway through keeps the earlier
        // updates. For example, "1|2|x|4|1|0|1" sets x to 1 and y to 2, then stops, leaving the
        // other fields at their old values.
        try
        {
            x = Integer.valueOf(array[0]);
            y = Integer.valueOf(array[1]);
            width = Integer.valueOf(array[2]);
            height = Integer.valueOf(array[3]);
            // Any integer is accepted here, but isBigger treats only exactly 1 as enlarged.
            bigger = Integer.valueOf(array[4]);
            currentType = Integer.valueOf(array[5]);
            livingRoomType = Integer.valueOf(Integer.valueOf(array[6]));
        } catch (Exception e)
        {
            // The parse error is logged together with the input and then swallowed, so callers get
            // no signal of failure.
            LogUtil.debugFormatted(tag, "infoString:%s", infoString);
        }
    }

    @Override
    public String toString()
    {
        return "LivingFloatingRecordPosition{" +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", isBigger=" + bigger +
                ", currentType=" + currentType +
                ", livingRoomType" + livingRoomType +
                '}';
    }
}
