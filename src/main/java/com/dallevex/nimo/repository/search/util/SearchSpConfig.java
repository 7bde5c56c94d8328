package com.dallevex.nimo.repository.search.util;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 搜索SP管理类
 */
public class SearchSpConfig {

    /**
     * True until the guide is shown, that is until true is stored under these same two keys.
     */
    public static boolean shouldShowAnchorGuide(){
        return !SharedPreferenceManager.getBoolean(SearchConstant.anchorIdentifierRecord,
                SearchConstant.anchorIdentifierGuide, false);
    }

    /**
     * Whether the certified-streamer guide of the search results was shown already (stored true
     * under the same two keys when it is shown).
     */
    public static boolean isAnchorGuideShown() {
        return SharedPreferenceManager.getBoolean(SearchConstant.anchorIdentifierRecord,
                SearchConstant.anchorIdentifierGuide, false);
    }
}
