package com.dallevex.nimo.common.utils;

import java.util.Map;

public class GiftUtil {

    // true when the map holds the given value for the key, or when there is no map
    public static boolean isGiftValueEqual(Map<Integer, Long> giftValueHashMap, int key, long value) {
        if (giftValueHashMap != null) {
            // Compares unboxed values, and a missing key gives false. With {3: 10}, key 3 and
            // value 10 give true, while key 4 gives false.
            return giftValueHashMap.get(key) != null && giftValueHashMap.get(key) == value;
        }

        return true;
    }
}
