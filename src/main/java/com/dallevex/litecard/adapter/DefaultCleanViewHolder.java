/*
 * Placeholder holder that inflates the default card layout and binds nothing. Its public ViewGroup
 * constructor fits the reflective construction in AbstractViewHolderFactory.
 */
package com.dallevex.litecard.adapter;

import android.view.ViewGroup;

import com.dallevex.litecard.R;

public class DefaultCleanViewHolder extends BaseCleanViewHolder<Object> {

    public static final int INVALID_VIEW_TYPE = -1;

    public DefaultCleanViewHolder(ViewGroup parent) {
        super(parent, R.layout.default_card_view_holder);
    }

    @Override
    public void onBind(Object item) {
    }
}
