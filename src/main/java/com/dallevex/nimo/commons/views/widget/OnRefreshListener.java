package com.dallevex.nimo.commons.views.widget;

/**
 * Told when the person pulls a SnapPlayRecyclerView down far enough to refresh it.
 */
public interface OnRefreshListener {

    void onRefresh();
}
