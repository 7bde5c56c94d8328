package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.utils.VersionUtils;

import java.util.Comparator;

/**
 * Orders bundle configs newest version first (major, then minor, then patch); configs of one
 * version keep their order.
 */
final class VersionComparator implements Comparator<HYRNAppBundleConfig> {

    @Override
    public int compare(HYRNAppBundleConfig a, HYRNAppBundleConfig b) {
        int[] va = VersionUtils.parseVersion(a == null ? null : a.version);
        int[] vb = VersionUtils.parseVersion(b == null ? null : b.version);
        for (int i = 0; i < va.length && i < vb.length; i++) {
            if (va[i] != vb[i]) {
                return Integer.compare(vb[i], va[i]);
            }
        }
        return 0;
    }
}
