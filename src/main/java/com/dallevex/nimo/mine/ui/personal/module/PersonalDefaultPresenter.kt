package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter

/**
 * Presenter of a personal page screen that loads nothing itself: it only holds the attached view
 * and the disposables of the base presenter.
 */
class PersonalDefaultPresenter<V> : AbsBasePresenter<V>()
