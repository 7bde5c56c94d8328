/*
 * Holds one process-wide, lazily created instance with a shared emoticon list, and the pool key
 * that ExpressionFilter uses for its default bitmap. getInstance uses double-checked locking on
 * the volatile field.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.expression;

import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理器
 */
public class ExpressionManager {
    public final static String DEFAULT_BITMAP_CACHE_KEY = "expression_default_bitmap_cache";
    private static volatile ExpressionManager instance = null;

    public static ExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ExpressionManager.class) {
                if (instance == null) {
                    instance = new ExpressionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public and mutable; it starts empty.
     */
    public List<EmoticonInfo> emoticons = new ArrayList<>();

    private ExpressionManager() {
    }

}
