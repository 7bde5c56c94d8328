// Stand-in for Yoga's com.facebook.yoga.YogaConstants (React Native's layout engine, native code
// that can't run here): the value of an unset dimension.
package com.facebook.yoga;

public class YogaConstants {

    public static final float UNDEFINED = Float.NaN;

    public static boolean isUndefined(float value) {
        return Float.compare(value, UNDEFINED) == 0;
    }
}
