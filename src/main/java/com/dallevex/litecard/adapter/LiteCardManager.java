package com.dallevex.litecard.adapter;

import com.dallevex.mtp.api.MTPApi;

/**
 * Settings of the card lists.
 */
public final class LiteCardManager {

    private static final LiteCardManager INSTANCE = new LiteCardManager();

    public static LiteCardManager getInstance() {
        return INSTANCE;
    }

    private LiteCardManager() {
    }

    /**
     * In a debuggable build a card holder that can't be made fails loudly instead of showing an
     * empty card.
     */
    public boolean isDebug() {
        return MTPApi.environment.isDebuggable();
    }
}
