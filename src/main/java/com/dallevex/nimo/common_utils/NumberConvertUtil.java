package com.dallevex.nimo.common_utils;

import android.text.TextUtils;

import java.util.Locale;

public class NumberConvertUtil {

    public NumberConvertUtil() {
    }

    // Public constants
    public static final float TRILLION = 1000000000000f;
    public static final float BILLION = 1000000000f;
    public static final float MILLION = 1000000f;
    public static final float THOUSAND = 1000f;
    
    // Internal constants
    private static final float THOUSAND_PRIVATE = 1000f;
    private static final float TEN_THOUSAND = 10000f;
    private static final float HUNDRED_THOUSAND = 100000f;
    private static final float MILLION_LIMIT = 1000000f;
    private static final float TEN_MILLION = 10000000f;
    private static final float TRILLION_LIMIT = 1000000000000f;


    /**
     * The threshold is 10000 but the divisor is 1000. So 12345 gives "12.3 k" and 9999 gives
     * "9999". Negative counts are always shown plainly.
     */
    public static String formatCountWithSpaceK(long count) {
        String ret;
        if ((count / 10000) > 0) {
            ret = String.format(Locale.ENGLISH, "%.1f", count / THOUSAND) + " k";
        } else {
            ret = String.valueOf(count);
        }
        return ret;
    }

    /**
     * 1000 gives "1.0k" and 999 gives "999".
     */
    public static String formatCountK(long count) {
        String ret;
        if ((count / 1000) > 0) {
            ret = String.format(Locale.ENGLISH, "%.1f", count / THOUSAND) + "k";
        } else {
            ret = String.valueOf(count);
        }
        return ret;
    }

    /**
     * Format number with compact suffix
     * >= 1T: value in trillions with a "B+" suffix
     * >= 1B: displays 1.1B
     * >= 1M: displays 1.1M
     * >= 1K: displays 1.1K
     * < 1K: displays as original number
     * Uses Locale.ENGLISH to avoid locale-specific decimal separator issues
     */
    public static String formatCountCompactPlus(long count) {
        // Trillion-range values are divided by a trillion but labelled "B+". For example,
        // 2,500,000,000,000 gives "2.5B+".
        if (count >= TRILLION_LIMIT) {
            String value = String.format(Locale.ENGLISH, "%.1f", count / TRILLION_LIMIT);
            return  value + "B+";
        } else if (count >= BILLION) {
            return String.format(Locale.ENGLISH, "%.1f", count / BILLION) + "B";
        } else if (count >= MILLION_LIMIT) {
            return String.format(Locale.ENGLISH, "%.1f", count / MILLION_LIMIT) + "M";
        } else if (count >= THOUSAND) {
            // The value is rounded to one decimal, so 1,234 gives "1.2K".
            return String.format(Locale.ENGLISH, "%.1f", count / THOUSAND_PRIVATE) + "K";
        }
        // Below 1000 returns original number
        return String.valueOf(count);
    }

    /**
     * Format number with compact suffix, without a billion step
     * >= 1T: value in trillions with a "B" suffix
     * >= 1M: displays 1.1M
     * >= 1K: displays 1.1K
     * < 1K: displays as original number
     * Uses Locale.ENGLISH to avoid locale-specific decimal separator issues
     */
    public static String formatCountSkipBillion(long count) {
        // There is no billion step. 5,000,000,000 gives "5000.0M", and only from a trillion does
        // the "B" label appear.
        if (count >= TRILLION_LIMIT) {
            return String.format(Locale.ENGLISH, "%.1f", count / TRILLION_LIMIT) + "B";
        } else if (count >= MILLION_LIMIT) {
            return String.format(Locale.ENGLISH, "%.1f", count / MILLION_LIMIT) + "M";
        } else if (count >= THOUSAND) {
            return String.format(Locale.ENGLISH, "%.1f", count / THOUSAND_PRIVATE) + "K";
        }
        // Below 1000 returns original number
        return String.valueOf(count);
    }

    /**
     * Format number with compact suffix, using "W" (ten thousand) between K and M
     * >= 1M: displays 1.1M
     * >= 10000: displays 2.3W
     * >= 1K: displays 1.1K
     * < 1K: displays as original number
     * Uses Locale.ENGLISH to avoid locale-specific decimal separator issues
     */
    public static String formatCountWithWan(long count) {
        // The "W" step covers 10,000 up to a million. 12,345 gives "1.2W", and 9,999 gives "10.0K"
        // after rounding.
        if (count >= MILLION_LIMIT) {
            return String.format(Locale.ENGLISH, "%.1f", count / MILLION_LIMIT) + "M";
        } else if (count >= TEN_THOUSAND) {
            return String.format(Locale.ENGLISH, "%.1f", count / TEN_THOUSAND) + "W";
        } else if (count >= THOUSAND) {
            return String.format(Locale.ENGLISH, "%.1f", count / THOUSAND_PRIVATE) + "K";
        }
        // Below 1000 returns original number
        return String.valueOf(count);
    }

    /**
     * Format number with compact display (max 1 decimal place)
     * >= 1M: displays 1.6M
     * >= 10000: displays 23.8K, or 23K when the hundreds digit is zero
     * < 10000: displays as original number
     * Uses Locale.ENGLISH to avoid locale-specific decimal separator issues (e.g., German uses comma)
     */
    public static String formatCountWithPrecision(long count) {
        if (count >= MILLION_LIMIT) {
            // >= 1M, display with 1 decimal place
            String value = String.format(Locale.ENGLISH, "%.1f", count / MILLION_LIMIT);
            return value + "M";
        } else if (count >= TEN_THOUSAND) {
            // Use 1 decimal place only when the hundreds digit is non-zero
            String value;
            // count % 1000 keeps the last three digits, so >= 100 means the hundreds digit is
            // non-zero. 23,800 gives "23.8K" and 23,050 gives "23K". 23,960 gives "24.0K" after
            // rounding.
            if ((int)(count % (long)THOUSAND) >= 100) {
                value = String.format(Locale.ENGLISH, "%.1f", count / THOUSAND_PRIVATE);
            } else {
                value = String.format(Locale.ENGLISH, "%.0f", count / THOUSAND_PRIVATE);
            }
            return value + "K";
        }
        // Below 10000 returns original number
        return String.valueOf(count);
    }

    /**
     * Format number with compact display (max 1 decimal place)
     * >= 1M: displays 1.2M
     * >= 10000: displays 22.4K, or 22K when the hundreds digit is zero
     * < 10000: displays as original number
     * Uses Locale.ENGLISH to avoid locale-specific decimal separator issues (e.g., German uses comma)
     */
    public static String formatCountCompact(long count) {
        if (count >= MILLION_LIMIT) {
            // >= 1M, display with 1 decimal place
            String value = String.format(Locale.ENGLISH, "%.1f", count / MILLION_LIMIT);
            return value + "M";
        } else if (count >= TEN_THOUSAND) {
            // Use 1 decimal place only when the hundreds digit is non-zero
            String value;
            // Same hundreds-digit rule as formatCountWithPrecision. 22,400 gives "22.4K" and
            // 22,000 gives "22K".
            if ((int)(count % (long)THOUSAND) >= 100) {
                value = String.format(Locale.ENGLISH, "%.1f", count / THOUSAND_PRIVATE);
            } else {
                value = String.format(Locale.ENGLISH, "%.0f", count / THOUSAND_PRIVATE);
            }
         return value + "K";
        }
        
        // Below 10000 returns original number
        return String.valueOf(count);
    }

    /**
     * Input that is null or not numeric gives "0". Below 10000 the double's own text is returned,
     * so "12" gives "12.0". "12345" gives "12.3K".
     */
    public static String formatDoubleString(String count) {
        String ret;
        try {
            double value = Double.parseDouble(count);
            if (value >= MILLION_LIMIT) {
                ret = String.format(Locale.ENGLISH, "%.1f", value / MILLION_LIMIT) + "M";
            } else if (value >= TEN_THOUSAND) {
                ret = String.format(Locale.ENGLISH, "%.1f", value / THOUSAND_PRIVATE) + "K";
            } else {
                ret = String.valueOf(value);
            }
        } catch (Exception e) {
            ret = "0";
        }
        return ret;
    }

    /**
     * Safe parse string to long, empty string or parse error returns 0
     */
    public static long parseLongSafe(String value) {
        // Null, empty, non-numeric and out-of-range input, such as "9223372036854775808", all give
        // 0.
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The same as {@link #formatCountWithSpaceK(long)}.
     */
    public static String formatCountWithSpacedK(long count) {
        return formatCountWithSpaceK(count);
    }

    /**
     * The same as {@link #formatCountK(long)} (lower-case "k").
     */
    public static String formatCountLowerSuffix(long count) {
        return formatCountK(count);
    }
}
