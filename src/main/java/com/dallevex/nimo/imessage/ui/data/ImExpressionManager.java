/*
 * Lazily creates one shared instance that carries a mutable emoticon list, and defines the bitmap
 * pool key prefix and placeholder key that ImExpressionFilter uses.
 */
package com.dallevex.nimo.imessage.ui.data;

import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

public class ImExpressionManager {

    public static final String CACHE_KEY_PREFIX = "im_expression_cache";
    public static final String DEFAULT_BITMAP_CACHE_KEY = "im_expression_default_bitmap_cache";

    private volatile static ImExpressionManager instance;

    public List<EmoticonInfo> expressionList = new ArrayList<>();

    private ImExpressionManager() {

    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the locked
     * second check stops two threads from each creating one.
     */
    public static ImExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ImExpressionManager.class) {
                if (instance == null) {
                    instance = new ImExpressionManager();
                }
            }
        }
        return instance;
    }
}
