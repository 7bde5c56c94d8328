/*
 * Provides float versions of java.lang.Math functions by casting the double results down, along
 * with clamping, min and max, interpolation, remapping, angle conversion and small 2D/3D vector
 * helpers. The class keeps no state and cannot be instantiated, so every method depends only on
 * its arguments.
 */
package com.dallevex.nimo.utils;

public final class MathUtils {
    /**
     * The conversion factors are about pi/180 and 180/pi as float values, so toRadians(180) is
     * about 3.1415927 and toDegrees(3.1415927) is about 180.
     */
    private static final float DEG_TO_RAD = 0.017453292F;
    private static final float RAD_TO_DEG = 57.295784F;

    private MathUtils() {
    }

    public static float log(float value) {
        // Follows Math.log: a negative input gives NaN and zero gives negative infinity.
        return (float) Math.log(value);
    }

    public static float exp(float value) {
        return (float) Math.exp(value);
    }

    public static float pow(float base, float exponent) {
        return (float) Math.pow(base, exponent);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * The second point is passed first; the order does not change the result, because hypot gives
     * the same value for either sign of each difference.
     */
    public static float distance2D(float x2, float y2, float x1, float y1) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public static float distance3D(float x1, float y1, float z1, float x2, float y2, float z2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static float hypot(float a, float b) {
        return (float) Math.hypot(a, b);
    }

    public static float length3D(float x, float y, float z) {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public static float acos(float value) {
        return (float) Math.acos(value);
    }

    public static float asin(float value) {
        return (float) Math.asin(value);
    }

    public static float atan(float value) {
        return (float) Math.atan(value);
    }

    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float tan(float value) {
        return (float) Math.tan(value);
    }

    /**
     * Tests for overflow before adding, using bounds that cannot overflow themselves. For example,
     * MAX_VALUE plus 1 fails a <= MAX_VALUE - 1 and throws, while -5 plus -3 passes -5 >=
     * MIN_VALUE + 3 and returns -8.
     */
    public static int addExact(int a, int b) throws IllegalArgumentException {
        if (b == 0) {
            return a;
        }
        if (b > 0 && a <= Integer.MAX_VALUE - b) {
            return a + b;
        }
        if (b < 0 && a >= Integer.MIN_VALUE - b) {
            return a + b;
        }
        throw new IllegalArgumentException("Addition overflow: " + a + " + " + b);
    }

    public static float abs(float value) {
        // For -0.0F the test value > 0 is false, so -(-0.0F) returns 0.0F, and NaN stays NaN.
        return value > 0.0F ? value : -value;
    }

    /**
     * The method does not check that min <= max. When min > max, a value below min returns min, so
     * clamp(5, 10, 0) gives 10.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static float remap(float oldMin, float oldMax, float newMin, float newMax, float value) {
        // The result is not clamped, so remap(0, 10, 0, 100, 2.5) gives 25 and a value of 20 gives
        // 200. Equal oldMin and oldMax divide by zero, which in float gives infinity or NaN, not
        // an exception.
        float fraction = (value - oldMin) / (oldMax - oldMin);
        return newMin + (newMax - newMin) * fraction;
    }

    public static float maxAsFloat(int a, int b) {
        if (a > b) {
            return (float) a;
        }
        return (float) b;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static long clampLong(long value, long min, long max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static float max(float a, float b) {
        if (a > b) {
            return a;
        }
        return b;
    }

    public static float max3(float a, float b, float c) {
        // When a and b are equal the else branch is taken, and b or c is returned, both of which
        // equal the largest value.
        if (a > b) {
            if (a > c) {
                return a;
            }
        } else if (b > c) {
            return b;
        }
        return c;
    }

    public static float dot2D(float x1, float y1, float x2, float y2) {
        return x1 * x2 + y1 * y2;
    }

    public static float minAsFloat(int a, int b) {
        if (a < b) {
            return (float) a;
        }
        return (float) b;
    }

    // Largest of the three values.
    public static float clampIntUpper(int value, int min, int max) {
        // For example, with (1, 5, 3) value > min is false and 5 > 3, so 5.0 is returned.
        if (value > min) {
            return (float) (value > max ? value : max);
        }
        return min > max ? (float) min : (float) max;
    }

    public static float min(float a, float b) {
        if (a < b) {
            return a;
        }
        return b;
    }

    public static float min3(float a, float b, float c) {
        if (a < b) {
            if (a < c) {
                return a;
            }
        } else if (b < c) {
            return b;
        }
        return c;
    }

    public static float cross2D(float x1, float y1, float x2, float y2) {
        // This is the z part of the 3D cross product. It is positive when the second vector lies
        // counterclockwise of the first in standard axes, and 0 when they are parallel.
        return x1 * y2 - y1 * x2;
    }

    // Smallest of the three values.
    public static float clampIntToFloat(int value, int min, int max) {
        // For example, with (7, 2, 9) value < min is false and 2 < 9, so 2.0 is returned.
        if (value < min) {
            return (float) (value < max ? value : max);
        }
        return min < max ? (float) min : (float) max;
    }

    public static float square(float a) {
        return a * a;
    }

    public static float lerp(float a, float b, float t) {
        // t is not clamped, so t = 0 gives a, t = 1 gives b and t = 2 goes past b by the full
        // difference.
        return a + (b - a) * t;
    }

    public static float toRadians(float degrees) {
        return degrees * DEG_TO_RAD;
    }

    // Interpolates along the shorter way around the circle.
    public static float lerpAngle(float currentAngle, float targetAngle, float t) {
        float diff = targetAngle - currentAngle;
        // Wraps the difference into the range from -180 to 180 degrees; adding 360 before the
        // second % keeps Java's remainder from staying negative. For example, from 350 to 10: diff
        // -340, then -160, then 200, then 200 again, then 20, so the angle moves +20*t instead of
        // -340*t.
        float wrapped = ((diff + 180.0F) % 360.0F + 360.0F) % 360.0F - 180.0F;
        return currentAngle + wrapped * t;
    }

    public static float toDegrees(float radians) {
        return radians * RAD_TO_DEG;
    }

    public static float inverseLerp(float targetValue, float sourceValue, float sourceRange) {
        // For example, inverseLerp(0, 10, 5) gives (5 - 0) / (10 - 0) = 0.5. Equal first and
        // second arguments divide by zero and give infinity or NaN.
        return (sourceRange - targetValue) / (sourceValue - targetValue);
    }
}
