package com.dallevex.nimo.commons.base.view;

/**
 * View of a fragment screen that shows a list.
 */
public interface IBaseFragmentWithListView extends IBaseFragmentView {
}
