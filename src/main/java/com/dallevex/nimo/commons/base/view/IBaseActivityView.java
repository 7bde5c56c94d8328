package com.dallevex.nimo.commons.base.view;

/**
 * View of an activity screen.
 */
public interface IBaseActivityView extends IBaseView {
}
