package com.dallevex.nimo.commons.base.view;

/**
 * View of a fragment screen.
 */
public interface IBaseFragmentView extends IBaseView {
}
