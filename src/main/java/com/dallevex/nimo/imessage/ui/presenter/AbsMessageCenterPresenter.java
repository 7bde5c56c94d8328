/*
 * Abstract presenter bound to IMessageCenterView that adds no members to AbsBasePresenter.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageCenterView;

public abstract class AbsMessageCenterPresenter extends AbsBasePresenter<IMessageCenterView> {
}
