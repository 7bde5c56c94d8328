package com.dallevex.litecard.adapter;

import android.view.View;

/**
 * A click on the item at that adapter position.
 */
public interface OnCleanAdapterItemClickListener {

    void onItemClick(View view, int position);
}
