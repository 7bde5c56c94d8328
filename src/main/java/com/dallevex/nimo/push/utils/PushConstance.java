package com.dallevex.nimo.push.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Service types of pushes that keep one notification per type: a new push of such a type posts
 * under the numeric service type as its notification id and so replaces the previous one.
 */
public class PushConstance {
    /**
     * 充值类推送的 service type
     */
    private static final Set<String> RECHARGE_CATEGORY =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("37")));

    public static boolean isRechargeCategory(String serviceType) {
        return serviceType != null && RECHARGE_CATEGORY.contains(serviceType.trim());
    }

    /**
     * 固定通知 id 的类型，即充值类推送
     */
    public static boolean isFixedIdType(String serviceType) {
        return isRechargeCategory(serviceType);
    }
}
