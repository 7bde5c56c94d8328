/*
 * Turns counts into short display strings such as 1.5k, 2.3M or 4.5w, each method with its own
 * thresholds, suffix case and decimal places, plus two parsers that fall back to zero on bad
 * input. Every format call uses Locale.ENGLISH, so the decimal separator is a dot on any device
 * locale, and %.1f rounds rather than truncates, so 1999 becomes 2.0k. Each method promotes the
 * long count to float to compare it with a threshold constant, then divides by the matching scale
 * constant.
 */
package com.dallevex.nimo.homepage.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 数字转字符串工具类，KMB后缀转换
 */

public class NumberConvertUtil {
    /**
     * Thresholds decide which branch applies; the scale fields below hold the divisors, several
     * with the same values as thresholds.
     */
    private static final float tenThousandThreshold = 10000f;
    public static final float thousandThreshold = 1000f;
    private static final float hundredThousandThreshold = 100000f;
    private static final float tenMillionThreshold = 10_000_000f;
    public static final float millionThreshold = 1_000_000f;
    public static final float billionThreshold = 1_000_000_000f;
    public static final float trillionThreshold = 1_000_000_000_000f;


    private static final float kiloScale = 1000f;
    private static final float millionScale = 1_000_000f;
    private static final float trillionScale = 1_000_000_000_000f;



    /**
     * value / 10000 > 0 holds only from 10000 up, so 9999 stays 9999 while 12345 gives 12.3 k;
     * negative values are never abbreviated.
     */
    public static String formatCountWithSpacedK(long value) {
        if (value / 10000 > 0) {
            return String.format(Locale.ENGLISH, "%.1f", value / 1000f) + " k";
        }
        return String.valueOf(value);
    }

    /**
     * Integer division puts the cut at 1000: 999 stays 999 and 1500 gives 1.5k.
     */
    public static String formatCountWithK(long count) {
        if (count / 1000 > 0) {
            return String.format(Locale.ENGLISH, "%.1f", count / 1000f) + "k";
        }
        return String.valueOf(count);
    }

    /**
     * Branches run from largest down; 2,500,000 gives 2.5M and 1234 gives 1.2K.
     */
    public static String formatCountUpperSuffix(long count) {
        if (count >= trillionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / trillionScale) + "B+";
        } else if (count >= billionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / billionThreshold) + "B";
        } else if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "M";
        } else if (count >= thousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * Lower-case suffixes; 1234 gives 1.2k and 3,400,000 gives 3.4m.
     */
    public static String formatCountLowerSuffix(long count) {
        if (count >= trillionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / trillionScale) + "b";
        } else if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "m";
        } else if (count >= thousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "k";
        }
        return String.valueOf(count);
    }

    /**
     * Any exception falls back to the plain number; 1234 passes through roundToOneDecimal as
     * 1234.0 and gives 1.2k.
     */
    public static String formatCountRounded(long count) {
        try {
            double value = roundToOneDecimal(count);
            if (count >= trillionThreshold) {
                return String.format(Locale.ENGLISH, "%.1f", value / 999_999_995_904d) + "b";
            } else if (count >= millionThreshold) {
                return String.format(Locale.ENGLISH, "%.1f", value / millionThreshold) + "m";
            } else if (count >= thousandThreshold) {
                return String.format(Locale.ENGLISH, "%.1f", value / 1000d) + "k";
            }
            return String.valueOf(count);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(count);
        }
    }

    /**
     * Abbreviation starts at 10000, not 1000, so 5000 stays 5000 and 12345 gives 12.3k.
     */
    public static String formatCountLowerK(long count) {
        if (count >= trillionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / trillionScale) + "b";
        } else if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "m";
        } else if (count >= tenThousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "k";
        }
        return String.valueOf(count);
    }

    /**
     * The middle band uses ten-thousand units with a w suffix: 45000 gives 4.5w, 4500 gives 4.5k
     * and 2,000,000 gives 2.0m.
     */
    public static String formatCountWithWan(long count) {
        if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "m";
        } else if (count >= tenThousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / 10000f) + "w";
        } else if (count >= thousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "k";
        }
        return String.valueOf(count);
    }

    /**
     * Two decimals: 1234 gives 1.23K and 1,234,567 gives 1.23M.
     */
    public static String formatCountTwoDecimals(long count) {
        if (count >= trillionThreshold) {
            return String.format(Locale.ENGLISH, "%.2f", count / trillionScale) + "B";
        } else if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.2f", count / millionScale) + "M";
        } else if (count >= thousandThreshold) {
            return String.format(Locale.ENGLISH, "%.2f", count / kiloScale) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * Counts below 10000 are returned in full. Between 10000 and 999,999 a remainder under 100
     * drops the decimal: 12050 gives 12K, while 12345 gives 12.3K.
     */
    public static String formatCountTruncatedK(long count) {
        if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "M";
        } else if (count >= tenThousandThreshold) {
            int remainder = (int) (count % 1000);
            return remainder >= 100 ?
                    String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "K" :
                    String.format(Locale.ENGLISH, "%.0f", count / kiloScale) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * Same branches and output as formatCountTruncatedK.
     */
    public static String formatCountTruncatedKShort(long count) {
        if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "M";
        } else if (count >= tenThousandThreshold) {
            int remainder = (int) (count % 1000);
            return remainder >= 100 ?
                    String.format(Locale.ENGLISH, "%.1f", count / kiloScale) + "K" :
                    String.format(Locale.ENGLISH, "%.0f", count / kiloScale) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * Null or non-numeric input gives 0 because parseDouble throws. Below 10000 the parsed double
     * is printed as is, so 42 becomes 42.0, while 25000 gives 25.0K.
     */
    public static String formatCountString(String countString) {
        double count;
        try {
            count = Double.parseDouble(countString);
        } catch (Exception e) {
            return "0";
        }
        if (count >= millionThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", count / millionScale) + "M";
        } else if (count >= tenThousandThreshold) {
            return String.format(Locale.ENGLISH, "%.1f", (count / 1000)) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * Null, empty, decimal or out-of-range text all give 0; for example 1.5 gives 0.
     */
    public static long parseCountSafely(String countString) {
        if (TextUtils.isEmpty(countString)) {
            return 0;
        }
        try {
            return Long.parseLong(countString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A long has no fraction, so scale 1 with HALF_UP leaves the value unchanged, and the result
     * is the count as a double.
     */
    private static double roundToOneDecimal(long value) {
        BigDecimal decimal = new BigDecimal(value);
        return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
