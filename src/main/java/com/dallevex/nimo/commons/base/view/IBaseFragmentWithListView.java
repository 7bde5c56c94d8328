package com.dallevex.nimo.commons.base.view;

/**
 * View of a fragment screen that shows a list.
 */
public interface IBaseFragmentWithListView extends IBaseFragmentView {

    /**
     * Shows or stops the list's refreshing indicator.
     */
    void showRefreshing(boolean isRefresh);
}
